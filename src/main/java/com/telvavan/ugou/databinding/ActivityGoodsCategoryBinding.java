/*
 * Binds a goods category screen to a CategoryViewModel. The model's adapter and data list are
 * pushed onto a SuperRecyclerView through BindingAdapters helpers, and an included title layout
 * gets its own child binding. The model sits in observed slot 1 and sets bit 0x2 for a
 * whole-object change or 0x4 for the property with field id 45, while invalidateAll uses 0x8.
 * Invalidation and pending-binding checks are passed on to the child, and each executeBindings
 * pass ends by running the child's bindings.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityGoodsCategoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for four slots. The title_category_list layout is included inside slot 0, the
        // root, and its binding lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_category_list"},
            new int[] {2},
            new int[] {R.layout.title_category_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_child_category, 3);
    }
    // views
    public final android.widget.FrameLayout childCategoryLayout;
    public final com.telvavan.ugou.databinding.TitleCategoryListBinding titleCategoryLayout;
    private final android.widget.LinearLayout rootLayout;
    public final com.telvavan.ugou.ui.view.recyclerview.SuperRecyclerView categoryRecyclerView;
    // variables
    private com.telvavan.ugou.viewModel.classify.CategoryViewModel viewModel;

    public ActivityGoodsCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the title child binding at 0 and the model at 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.childCategoryLayout = (android.widget.FrameLayout) bindings[3];
        this.titleCategoryLayout = (com.telvavan.ugou.databinding.TitleCategoryListBinding) bindings[2];
        // Links the child to this binding, so rebind requests raised by the child are routed
        // through this one.
        setContainedBinding(this.titleCategoryLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryRecyclerView = (com.telvavan.ugou.ui.view.recyclerview.SuperRecyclerView) bindings[1];
        this.categoryRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityGoodsCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCategoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags apart from mDirtyFlags, so without this call the included
        // title would not be refreshed by a full invalidate.
        titleCategoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while either it or the child still has work.
        if (titleCategoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 27 :
                setViewModel((com.telvavan.ugou.viewModel.classify.CategoryViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.classify.CategoryViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.telvavan.ugou.databinding.TitleCategoryListBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.classify.CategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.telvavan.ugou.databinding.TitleCategoryListBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.classify.CategoryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 45 sets bit 0x4, which lies in the 0xe mask but not in 0xa. The data list
            // is re-read and rebound, while the adapter is left as it was.
            case 45: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field id 0, a whole-object change, sets 0x2. That bit is inside both masks, so the
            // adapter and the data are both refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.classify.adapter.CategoryAdapter viewModelAdapter = null;
        java.util.List<com.telvavan.ugou.model.BaseEntity> viewModelData = null;
        com.telvavan.ugou.viewModel.classify.CategoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xeL) != 0) {



                // With a null model, both the adapter and the data stay null and are passed on as
                // null below.
                if (viewModel != null) {
                    // Example: after setViewModel the flags are 0x2, and 0x2 & 0xa is non-zero, so
                    // the adapter is read. After a field 45 change the flags are 0x4, and this
                    // read is skipped.
                    if ((dirtyFlags & 0xaL) != 0) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
        }
        // On a pass where both are dirty, the adapter is applied before the data list.
        if ((dirtyFlags & 0xaL) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindSuperAdapter(this.categoryRecyclerView, viewModelAdapter);
        }
        // Also runs for bit 0x4 alone, so a property change refreshes the list contents without
        // touching the adapter.
        if ((dirtyFlags & 0xeL) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindData(this.categoryRecyclerView, viewModelData);
        }
        // Runs after this binding's own views on every pass, whether or not any of these bits were
        // set, so the child's pending work is flushed in the same pass.
        executeBindingsOn(titleCategoryLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleCategoryLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
