/*
 * Connects the goods-comments layout to a CommentSubmitViewModel. It looks up four views and wires
 * the publish button to the view model's onSubmitClick. It also passes the view model's
 * evaluateAdapter to the comments RecyclerView through BindingAdapters.bindAdapter. Only the view
 * model object itself is observed, in slot 0, so both outputs refresh together when it is replaced
 * through setViewModel or reports a change with fieldId 0. Setters and change callbacks set bits
 * in mDirtyFlags and request a rebind, and executeBindings consumes those bits later.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityGoodsCommentsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The publish layout has no binding tag, so it is located by id into slot 3.
        sViewsWithIds.put(R.id.goods_comments_publish_layout, 3);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;
    public final android.widget.Button mPublishButton;
    /**
     * Receives evaluateAdapter on each rebind; that value is read from a plain view model field,
     * not an observable, so assigning a new adapter there reaches this view only after a change
     * notice or a new setViewModel.
     */
    private final android.support.v7.widget.RecyclerView mCommentsRecyclerView;
    public final android.widget.LinearLayout mCommentsPublishLayout;
    // variables
    private com.telvavan.ugou.viewModel.CommentSubmitViewModel mViewModel;
    private SubmitClickListener mGoodsCommentsListener;

    public ActivityGoodsCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Registers one observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPublishButton = (android.widget.Button) bindings[1];
        this.mPublishButton.setTag(null);
        this.mCommentsRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mCommentsRecyclerView.setTag(null);
        // Its tag is not cleared because it was found by id rather than by a binding tag.
        this.mCommentsPublishLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityGoodsCommentsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_comments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCommentsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit; together with the view model bit 0x1 it forms the
                // 0x3 mask used throughout executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; setViewModel reports the same id through
        // notifyPropertyChanged.
        if (58 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.CommentSubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.CommentSubmitViewModel ViewModel) {
        // Re-registering slot 0 moves the change listener from the old view model to the new one,
        // and null just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.CommentSubmitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.CommentSubmitViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the view model dirty; other property ids return false and
            // trigger no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes made during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.order.adapter.EvaluateRecyclerAdapter viewModelEvaluateAdapter = null;
        com.telvavan.ugou.viewModel.CommentSubmitViewModel viewModel = mViewModel;
        SubmitClickListener viewModelOnSubmitClickAndroidViewViewOnClickListener = null;

        // With only two flags, every change passes 0x3, so the listener and the adapter are always
        // re-read together; a null view model leaves both null, which clears the click handler and
        // passes a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSubmitClick(android.view.View)
                        if (mGoodsCommentsListener == null) {
                            mGoodsCommentsListener = new SubmitClickListener();
                        }
                        viewModelOnSubmitClickAndroidViewViewOnClickListener = mGoodsCommentsListener.setViewModel(viewModel);
                    }

                if (viewModel != null) {
                    // read viewModel.evaluateAdapter
                    viewModelEvaluateAdapter = viewModel.evaluateAdapter;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both outputs are written in the same pass, so the button and the list always reflect
            // the same view model.
            this.mPublishButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
            com.telvavan.ugou.utils.BindingAdapters.bindAdapter(this.mCommentsRecyclerView, viewModelEvaluateAdapter);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.CommentSubmitViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }

        /**
         * Returns null for a null view model so setOnClickListener receives null and removes the
         * handler.
         */
        public SubmitClickListener setViewModel(com.telvavan.ugou.viewModel.CommentSubmitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
