/*
 * Binds a login screen to a LoginViewModel2: the code-or-password hint, the visibility of the
 * send-code button and the toggle text, the mode-switch label, and five click listeners that
 * forward to the view model. setLoginViewModel registers the model as observed slot 1 and raises
 * dirty bit 0x2. executeBindings then registers the model's smsLoginMode as slot 0, so flipping
 * that flag raises bit 0x1 through onFieldChange. Bit 0x4 means rebind everything. executeBindings
 * takes and clears the flags under the lock, derives every value from smsLoginMode, and writes
 * only the view groups whose bits are set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.LoginViewModel2;

public class ActivityLoginLayoutBinding extends ViewDataBinding {

    private long dirtyFlags = -1;

    private ClickListenerOne clickListenerOne;
    private ClickListenerTwo clickListenerTwo;
    private ClickListenerThree clickListenerThree;
    private ClickListenerFour clickListenerFour;
    private ClickListenerFive clickListenerFive;
    private LoginViewModel2 loginViewModel;
    
    public final  EditText mobilePhoneInput;
    public final  EditText verificationInput;
    public final  Button sendCodeButton;
    private final LinearLayout rootLayout;
    private final Button loginButton;
    private final TextView switchLoginModeText;
    private final TextView toggleText;
    private final ImageView closeIcon;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    static {
        // Only the phone input is found by id, at index 7; indices 1 to 6 are views located
        // through their binding tags, which the constructor then clears.
        viewIndexMap.put(com.telvavan.ugou.R.id.login_mobile_phone, 7);
    }
    
    public ActivityLoginLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for smsLoginMode and 1 for the view model itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap);
        this.mobilePhoneInput = (EditText) bindings[7];
        this.verificationInput = (EditText) bindings[1];
        this.verificationInput.setTag(null);
        this.sendCodeButton = (Button) bindings[2];
        this.sendCodeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.switchLoginModeText = (TextView) bindings[4];
        this.switchLoginModeText.setTag(null);
        this.toggleText = (TextView) bindings[5];
        this.toggleText.setTag(null);
        this.closeIcon = (ImageView) bindings[6];
        this.closeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside both masks used in executeBindings,
                // 0x7 and 0x6, so every text, visibility and listener is rewritten.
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
                return onSmsModeChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoginViewModelChanged((LoginViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 on the view model counts. It raises 0x2, the same bit as replacing the
     * model, so both listeners and texts are recomputed.
     */
    private boolean onLoginViewModelChanged(LoginViewModel2 LoginViewModel, int fieldId) {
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
    /**
     * A change reported on smsLoginMode raises 0x1, which refreshes texts and visibilities but not
     * listeners.
     */
    private boolean onSmsModeChanged(ObservableBoolean SmsMode, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 85 is handled; any other id returns false, so the caller knows it
            // was not applied.
            case 85 :
                setLoginViewModel((LoginViewModel2) variable);
                return true;
        }
        return false;
    }

  public void setLoginViewModel(LoginViewModel2 LoginViewModel) {
    // Updating the registration in slot 1 stops observing the previous model and starts observing
    // this one, which may be null.
    updateRegistration(1, LoginViewModel);
    this.loginViewModel = LoginViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once keeps every value below derived from the same model, even if
        // setLoginViewModel runs meanwhile.
        LoginViewModel2 loginViewModel = this.loginViewModel;
        ClickListenerFive weChatLoginClickListener = null;
        ClickListenerThree toggleLoginModeClickListener;
        ClickListenerOne loginClickListener;
        ClickListenerTwo sendSmsClickListener;
        int toggleTextVisibility;
        String verificationInputHint;
        String switchLoginModeTextValue;
        int sendCodeButtonVisibility;
        ClickListenerFour forgotPasswordClickListener;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && loginViewModel != null) {
                // Each listener object is created on first use and then reused, retargeted at the
                // current model.
                loginClickListener = ((clickListenerOne == null) ? (clickListenerOne = new ClickListenerOne()) : clickListenerOne).setViewModel(loginViewModel);
                sendSmsClickListener = ((clickListenerTwo == null) ? (clickListenerTwo = new ClickListenerTwo()) : clickListenerTwo).setViewModel(loginViewModel);
                toggleLoginModeClickListener = ((clickListenerThree == null) ? (clickListenerThree = new ClickListenerThree()) : clickListenerThree).setViewModel(loginViewModel);
                forgotPasswordClickListener = ((clickListenerFour == null) ? (clickListenerFour = new ClickListenerFour()) : clickListenerFour).setViewModel(loginViewModel);
                weChatLoginClickListener = ((clickListenerFive == null) ? (clickListenerFive = new ClickListenerFive()) : clickListenerFive).setViewModel(loginViewModel);
            } else {
                forgotPasswordClickListener = null;
                toggleLoginModeClickListener = null;
                loginClickListener = null;
                sendSmsClickListener = null;
                weChatLoginClickListener = null;
            }

            ObservableBoolean smsLoginMode = loginViewModel != null ? loginViewModel.smsLoginMode : null;
            // Registration runs on every pass, so slot 0 follows whatever smsLoginMode object the
            // current model holds, or drops observation when there is none.
            updateRegistration(0, smsLoginMode);

            // A missing model or flag reads as false, which selects the password-login
            // presentation.
            boolean viewModelSmsMode = smsLoginMode != null ? smsLoginMode.get() : false;
            // records which side of each smsMode condition was taken
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelSmsMode) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }

            // Example: with smsLoginMode true, the toggle text is GONE, the send-code button is
            // VISIBLE, the hint asks for the verification code and the switch label reads as
            // account login. With false, each of these choices is reversed.
            toggleTextVisibility = viewModelSmsMode ? View.GONE : View.VISIBLE;
            verificationInputHint = viewModelSmsMode ? verificationInput.getResources().getString(R.string.please_enter_the_verification_code)
                    : verificationInput.getResources().getString(R.string.please_enter_the_password);
            sendCodeButtonVisibility = viewModelSmsMode ? View.VISIBLE : View.GONE;
            switchLoginModeTextValue = viewModelSmsMode ? switchLoginModeText.getResources().getString(R.string.account_login)
                    : switchLoginModeText.getResources().getString(R.string.mobile_phone_quick_login);
        } else {
            // These placeholders are never written to views, because every update below is guarded
            // by a mask that is zero on this path.
            forgotPasswordClickListener = null;
            switchLoginModeTextValue = null;
            sendCodeButtonVisibility = 0;
            toggleLoginModeClickListener = null;
            sendSmsClickListener = null;
            verificationInputHint = null;
            toggleTextVisibility = 0;
            loginClickListener = null;
        }

        // Text and visibility depend on smsLoginMode, so any of bits 0x1, 0x2 or 0x4 reapplies
        // them.
        if ((dirtyFlags & 0x7L) != 0) {
            this.verificationInput.setHint(verificationInputHint);
            this.sendCodeButton.setVisibility(sendCodeButtonVisibility);
            TextViewBindingAdapter.setText(this.switchLoginModeText, switchLoginModeTextValue);
            this.toggleText.setVisibility(toggleTextVisibility);
        }
        // Listeners depend only on which model is bound. A flag flip alone gives flags 0x1, and
        // 0x1 & 0x6 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sendCodeButton.setOnClickListener(sendSmsClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.switchLoginModeText.setOnClickListener(toggleLoginModeClickListener);
            // The toggle text forwards to onForgotPasswordClick and the close icon forwards to
            // onWeChatLoginClick, as the listener classes below show.
            this.toggleText.setOnClickListener(forgotPasswordClickListener);
            this.closeIcon.setOnClickListener(weChatLoginClickListener);
        }
    }

    public static ActivityLoginLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag can be bound; any other tag, or none, throws.
        if (!"layout/activity_login_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginLayoutBinding(bindingComponent, view);
    }

   /**
    * Forwards a click to onLoginClick on the stored model. setViewModel returns null for a null
    * model, so passing its result to setOnClickListener removes the handler when there is no
    * model.
    */
   public static class ClickListenerOne implements android.view.View.OnClickListener{

        private LoginViewModel2 value;
        public ClickListenerOne setViewModel(LoginViewModel2 value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onLoginClick(arg0); 
        }
    }


     /**
      * Same pattern as ClickListenerOne, forwarding to onSendSmsClick.
      */
     public static class ClickListenerTwo implements android.view.View.OnClickListener{

        private LoginViewModel2 value;
        public ClickListenerTwo setViewModel(LoginViewModel2 value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSendSmsClick(arg0); 
        }
    }


     /**
      * Same pattern, forwarding to onToggleLoginModeClick.
      */
     public static class ClickListenerThree implements android.view.View.OnClickListener{

        private LoginViewModel2 value;
        public ClickListenerThree setViewModel(LoginViewModel2 value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onToggleLoginModeClick(arg0); 
        }
    }


     /**
      * Same pattern, forwarding to onForgotPasswordClick.
      */
     public static class ClickListenerFour implements android.view.View.OnClickListener{

        private LoginViewModel2 value;
        public ClickListenerFour setViewModel(LoginViewModel2 value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onForgotPasswordClick(arg0); 
        }
    }


     /**
      * Same pattern, forwarding to onWeChatLoginClick.
      */
     public static class ClickListenerFive implements android.view.View.OnClickListener{

        private LoginViewModel2 value;
        public ClickListenerFive setViewModel(LoginViewModel2 value) { 
            this.value = value;
            return value  == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onWeChatLoginClick(arg0); 
        }
    }
}
