/*
 * Binds the set-login-password layout: it exposes the two password inputs and routes the next
 * button's click to the view model. Setting the view model marks bit 0 and schedules a pass. The
 * pass clears the flags under the lock and, when bit 0 or 1 is set, attaches one cached listener
 * aimed at the current view model. With no view model, the pass clears the button's listener
 * instead. The inputs are exposed as fields; this binding sets nothing on them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Password and confirmation inputs; the next button goes to SetPasswordViewModel.onNextStepClick.
 */
public class ActivitySetLoginPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The next button is not listed: it sits in slot 1 and is found by its binding tag. Only
        // the two inputs, which have ids, appear here.
        sViewsWithIds.put(R.id.password_edit, 2);
        sViewsWithIds.put(R.id.confirm_password_edit, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button nextButton;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText confirmPasswordEdit;
    private com.telvavan.ugou.viewModel.SetPasswordViewModel viewModel;
    /**
     * Every bit is set at start. invalidateAll then sets 0x2 (full refresh), and setViewModel adds
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivitySetLoginPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the button at 1, and the inputs at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton = (android.widget.Button) bindings[1];
        // The button's binding tag is cleared once it is mapped, as the root's is above.
        this.nextButton.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[2];
        this.confirmPasswordEdit = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the generated viewModel id is handled; any other id returns false.
        if (variableId == com.telvavan.ugou.BR.viewModel) {
            setViewModel((com.telvavan.ugou.viewModel.SetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.SetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full refresh, so a model set right after construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.SetPasswordViewModel getViewModel() {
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
        NextClickListener listener = null;
        // Right after construction the flags are 0x2, which is nonzero under the mask, so the
        // first pass always sets the button's listener, even to null if no view model is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // One listener is created lazily and retargeted on later passes instead of being
                // rebuilt.
                listener = (mNextClickListener == null ? (mNextClickListener = new NextClickListener()) : mNextClickListener).setValue(viewModel);
            }
            // A null listener here removes any handler attached by an earlier pass.
            this.nextButton.setOnClickListener(listener);
        }
    }
    private NextClickListener mNextClickListener;

    /** Forwards the next-step click to the view model. */
    public static class NextClickListener implements View.OnClickListener {
        private com.telvavan.ugou.viewModel.SetPasswordViewModel value;

        public NextClickListener setValue(com.telvavan.ugou.viewModel.SetPasswordViewModel value) {
            this.value = value;
            // Null for a null model, so the button never holds a listener that would call through
            // a missing target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The tapped button is passed through to the view model unchanged.
            this.value.onNextStepClick(arg0);
        }
    }

    public static ActivitySetLoginPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_set_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetLoginPasswordBinding(bindingComponent, view);
    }
}
