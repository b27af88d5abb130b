/*
 * Binds an account form to an AlipayBindViewModel. The name and account EditTexts are exposed as
 * public fields for screen code to read, and the next-step button's clicks go to the view model.
 * Setting or changing the view model sets bit 0x1 and schedules executeBindings. That pass lazily
 * creates one AlipayInfoClickListener, points it at the current view model and sets it on the
 * button, or clears the listener when the view model is null.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.AlipayBindViewModel;

public class ActivityBindingAlipayInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two id-only EditTexts go to binding indices 2 and 3.
        sViewsWithIds.put(R.id.binding_alipay_name, 2);
        sViewsWithIds.put(R.id.binding_alipay_account, 3);
    }
    // views
    public final android.widget.EditText etAlipayAccount;
    public final android.widget.EditText etAlipayName;
    // variables
    private AlipayBindViewModel viewModel;
    /**
     * Created once in executeBindings and reused; only the view model it forwards to changes.
     */
    private AlipayInfoClickListener clickListener;

    private final android.widget.LinearLayout llRoot;
    private final android.widget.Button btnNextStep;
    /**
     * Bits are 0x1 for the view model and 0x2 for a full rebind; both fall inside mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public ActivityBindingAlipayInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // 4 views: the root, the button, and the two EditTexts mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etAlipayAccount = (android.widget.EditText) bindings[3];
        this.etAlipayName = (android.widget.EditText) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.btnNextStep = (android.widget.Button) bindings[1];
        // Clears the placeholder tag used to find the button, leaving its tag null.
        this.btnNextStep.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit makes the first pass install the button listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the viewModel variable id, matching notifyPropertyChanged below.
        if (22 == variableId) {
            setViewModel((AlipayBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AlipayBindViewModel viewModel) {
        // Replaces the registration in slot 0, so property changes from the new model reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AlipayBindViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AlipayBindViewModel object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // Any property change reinstalls the listener, pointed at the same model.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes made during binding wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        AlipayInfoClickListener viewModelOnNextStepClickListener = null;
        AlipayBindViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the local listener null.
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new AlipayInfoClickListener();
                    }
                    // read viewModel::onNextStepClick
                    viewModelOnNextStepClickListener = clickListener.setViewModel(viewModel);
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier listener from the button.
            this.btnNextStep.setOnClickListener(viewModelOnNextStepClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityBindingAlipayInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout and throws a RuntimeException that shows
        // the actual tag.
        if (!"layout/activity_binding_alipay_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingAlipayInfoBinding(bindingComponent, view);
    }

    public static class AlipayInfoClickListener implements android.view.View.OnClickListener{
        private AlipayBindViewModel viewModel;
        public AlipayInfoClickListener setViewModel(AlipayBindViewModel viewModel)
        {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller can pass the result straight to
            // setOnClickListener.
            return (viewModel) == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The model is non-null here, because the listener is only handed out after a non-null
            // model was set. The clicked view goes on to onNextStepClick.
            this.viewModel.onNextStepClick(arg0);
        }
    }
}
