/*
 * Binds the old-password screen: the password field is mapped by id and the next button by its
 * binding tag. The only variable is an OldPasswordViewModel, set under
 * BR.changeLoginPasswordViewModel. On each rebind, a single reusable NextClickListener is aimed at
 * that view model and put on the button, or the listener is removed when the view model is null.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Old-password input; the next button goes to OldPasswordViewModel.onNextStepClick.
 */
public class ChangeLoginPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the password field has an id entry, in slot 2. Slot 1 holds the next button, which
        // is found by its binding tag, and the constructor clears that tag.
        sViewsWithIds.put(R.id.password_edit_text, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button nextButton;
    public final android.widget.EditText passwordEditText;
    private com.telvavan.ugou.viewModel.OldPasswordViewModel viewModel;
    private long mDirtyFlags = -1;

    public ChangeLoginPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton = (android.widget.Button) bindings[1];
        this.nextButton.setTag(null);
        this.passwordEditText = (android.widget.EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit and 0x1 the view model bit. executeBindings checks
            // both through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one id is recognised. Any other id returns false and leaves the view model
        // unchanged.
        if (variableId == com.telvavan.ugou.BR.changeLoginPasswordViewModel) {
            setViewModel((com.telvavan.ugou.viewModel.OldPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.OldPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.changeLoginPasswordViewModel);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.OldPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener stays null unless a view model is present, so clearing the view model also
        // removes the handler from the button.
        NextClickListener listener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // One listener object is created on first use and reused after that. For example,
                // after setViewModel(a) and then setViewModel(b), the second bind points that same
                // listener at b.
                listener = (mNextClickListener == null ? (mNextClickListener = new NextClickListener()) : mNextClickListener).setValue(viewModel);
            }
            this.nextButton.setOnClickListener(listener);
        }
    }
    private NextClickListener mNextClickListener;

    /** Forwards the next-step click to the view model. */
    public static class NextClickListener implements View.OnClickListener {
        private com.telvavan.ugou.viewModel.OldPasswordViewModel value;

        public NextClickListener setValue(com.telvavan.ugou.viewModel.OldPasswordViewModel value) {
            this.value = value;
            // Returns null for a null target, so the result can go straight to setOnClickListener
            // and unhook the button.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The target is read when the click happens, so the click reaches whichever view model
            // the last bind stored.
            this.value.onNextStepClick(arg0);
        }
    }

    public static ChangeLoginPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeLoginPasswordBinding(bindingComponent, view);
    }
}
