/*
 * Binds a password-settings layout to a LoginPasswordCheckViewModel by comparing the model's
 * checkResult string with the R.string.errcode resource. A match shows the error-hint layout,
 * labels the status text with the change-password string, and makes the change-password row call
 * onChangePasswordClick. A mismatch hides the hint, shows the set-password string, and routes the
 * row to onFindPasswordClick. The model sits in observed slot 0 (bit 0x1), checkResult in slot 1
 * (bit 0x2), and 0x4 forces a full rebind. The error-hint layout's listener depends only on the
 * model and is reapplied under mask 0x5.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.LoginPasswordCheckViewModel;

public class ActivityLoginPasswordBinding extends ViewDataBinding {

    private long dirtyFlags = -1;

    private PasswordClickListenerOne clickListenerOne;
    private PasswordClickListenerTwo clickListenerTwo;
    private PasswordClickListenerThree clickListenerThree;
    private LoginPasswordCheckViewModel viewModel;

    private final LinearLayout rootLayout;
    private final RelativeLayout changePasswordLayout;
    private final TextView passwordStatusText;
    private final RelativeLayout errorHintLayout;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id lookup is needed: all four views, the root included, are found through binding tags.
     */
    private static final SparseIntArray viewIndexMap = null;
    
    public ActivityLoginPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the view model and 1 for its checkResult field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changePasswordLayout = (RelativeLayout) bindings[1];
        this.changePasswordLayout.setTag(null);
        this.passwordStatusText = (TextView) bindings[2];
        this.passwordStatusText.setTag(null);
        this.errorHintLayout = (RelativeLayout) bindings[3];
        this.errorHintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LoginPasswordCheckViewModel) object, fieldId);
            case 1 :
                return onErrorCodeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LoginPasswordCheckViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change to checkResult raises 0x2, which reruns the comparison but leaves the error-hint
     * listener alone.
     */
    private boolean onErrorCodeChanged(ObservableField<String> ErrorCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 84 is handled; other ids return false.
            case 84 :
                setViewModel((LoginPasswordCheckViewModel) variable);
                return true;
        }
        return false;
    }

  public void setViewModel(LoginPasswordCheckViewModel ViewModel) {
    // Slot 0 is switched to the new model, so its property-0 changes now arrive at
    // onViewModelChanged.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginPasswordCheckViewModel viewModel = this.viewModel;
        PasswordClickListenerTwo forgotPasswordClickListener = null;
        String passwordStatusTextValue = null;
        int errorHintVisibility = 0;
        boolean changePasswordMatches;

        if ((dirtyFlags & 0x7L) != 0) {
            // The forgot-password listener needs only the model, so it is rebuilt on bit 0x1 or
            // 0x4, not on a checkResult change.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                forgotPasswordClickListener = ((clickListenerTwo == null) ? (clickListenerTwo = new PasswordClickListenerTwo()) : clickListenerTwo).setViewModel(viewModel);
            } else {
                forgotPasswordClickListener = null;
            }

            ObservableField<String> errorCode = (viewModel != null) ? viewModel.checkResult : null;
            // Registered on every pass, so slot 1 tracks the checkResult object of the current
            // model, or stops observing when there is none.
            updateRegistration(1, errorCode);

            // A null model, field or value gives null, and equals(null) is false, so that case
            // counts as a mismatch.
            String checkResult = errorCode != null ? errorCode.get() : null;

            // Each of the three flags compares against the same errcode string, looked up through
            // a different view's resources.
            boolean errorHintMatches = errorHintLayout.getResources().getString(R.string.errcode).equals(checkResult);
            boolean statusTextMatches = passwordStatusText.getResources().getString(R.string.errcode).equals(checkResult);
            changePasswordMatches = changePasswordLayout.getResources().getString(R.string.errcode).equals(checkResult);
            // records which side of each errcode condition was taken
            if((dirtyFlags & 0x7L) != 0) {
                if(errorHintMatches) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(statusTextMatches) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(changePasswordMatches) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: if checkResult equals the errcode string, the hint is VISIBLE and the
            // status text uses change_login_pwd. Any other value, or null, gives GONE and
            // set_login_pwd.
            errorHintVisibility = errorHintMatches ? View.VISIBLE : View.GONE;
            passwordStatusTextValue = statusTextMatches ? passwordStatusText.getResources().getString(R.string.change_login_pwd)
                    : passwordStatusText.getResources().getString(R.string.set_login_pwd);
        } else {
            changePasswordMatches = false;
        }

        PasswordClickListenerOne changePasswordClickListener;
        // Bits 0x10 and 0x8 exist only in this local copy and record whether changePasswordMatches
        // was true or false. As a result, at most one of the two row listeners is prepared per
        // pass.
        if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
            changePasswordClickListener = ((clickListenerOne == null) ? (clickListenerOne = new PasswordClickListenerOne()) : clickListenerOne).setViewModel(viewModel);
        } else {
            changePasswordClickListener = null;
        }

        View.OnClickListener changePasswordLayoutListener;
        if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
            changePasswordLayoutListener = ((clickListenerThree == null) ? (clickListenerThree = new PasswordClickListenerThree()) : clickListenerThree).setViewModel(viewModel);
        } else {
            changePasswordLayoutListener = null;
        }

        // On a dirty pass, a match selects the onChangePasswordClick listener; otherwise the row
        // keeps the onFindPasswordClick listener prepared under bit 0x8.
        if ((dirtyFlags & 0x7L) != 0) {
            if (changePasswordMatches) {
                changePasswordLayoutListener = changePasswordClickListener;
            }
        } else {
            // With nothing dirty the listener would be null, but the guarded update below skips
            // it.
            changePasswordLayoutListener = null;
        }

        // The row listener, status text and hint visibility all follow checkResult, so they are
        // rewritten for any bit in 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            this.changePasswordLayout.setOnClickListener(changePasswordLayoutListener);
            TextViewBindingAdapter.setText(this.passwordStatusText, passwordStatusTextValue);
            this.errorHintLayout.setVisibility(errorHintVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.errorHintLayout.setOnClickListener(forgotPasswordClickListener);
        }
    }

    public static ActivityLoginPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag can be bound; any other tag throws.
        if (!"layout/activity_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginPasswordBinding(bindingComponent, view);
    }

   /**
    * Forwards a click to onFindPasswordClick; setViewModel returns null for a null model, so no
    * handler is installed in that case.
    */
   public static class PasswordClickListenerThree implements android.view.View.OnClickListener{

        private LoginPasswordCheckViewModel value;
        public PasswordClickListenerThree setViewModel(LoginPasswordCheckViewModel value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onFindPasswordClick(arg0); 
        }
    }


     /**
      * Forwards to onChangePasswordClick, with the same null rule.
      */
     public static class PasswordClickListenerOne implements android.view.View.OnClickListener{

        private LoginPasswordCheckViewModel value;
        public PasswordClickListenerOne setViewModel(LoginPasswordCheckViewModel value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onChangePasswordClick(arg0); 
        }
    }


     /**
      * Forwards to onForgotPasswordClick, with the same null rule.
      */
     public static class PasswordClickListenerTwo implements android.view.View.OnClickListener{

        private LoginPasswordCheckViewModel value;
        public PasswordClickListenerTwo setViewModel(LoginPasswordCheckViewModel value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onForgotPasswordClick(arg0); 
        }
    }
}
