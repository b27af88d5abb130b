/*
 * Binds a LoginViewModel to a layout with an avatar, a nickname, two edit texts and two buttons.
 * Three objects are observed: the view model (local slot 1), its userInfo field (slot 0) and the
 * user data held in that field (slot 2). A change to any of them sets its own dirty bit and
 * schedules executeBindings. That pass re-reads the head and nickname, and re-wires submit to
 * onSendCodeClick and cancel to onBindClick. The two edit texts are only exposed; nothing is
 * written into them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.LoginViewModel;

public class MobilePhoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two edit texts are found by id, in slots 5 and 6. Slots 1 to 4 are filled from
        // the views' own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_mobile_phone, 5);
        sViewsWithIds.put(R.id.binding_phone_verify, 6);
    }

    public final Button submitButton;
    public final EditText mobilePhone;
    public final EditText phoneVerify;

    private ViewModelClickListenerA mListenerA;
    private ViewModelClickListenerB mListenerB;

    private final LinearLayout rootLayout;

    private final CircleImageView headImage;

    private final TextView nicknameText;

    private final Button cancelButton;
    /**
     * Dirty bits: 0x1 the userInfo field changed, 0x2 the view model was set or changed, 0x4 the
     * user data changed, 0x8 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    private LoginViewModel mViewModel;

    public MobilePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves the observer slots 0, 1 and 2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.mobilePhone = (EditText) bindings[5];
        this.phoneVerify = (EditText) bindings[6];
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headImage = (CircleImageView) bindings[1];
        this.headImage.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both masks tested in executeBindings, 0xf and 0xa, so a full
            // invalidate refreshes the images, text and listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 23 is accepted, and it is cast to LoginViewModel, so a different type under
     * that id throws ClassCastException. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                setViewModel((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel viewModel) {
        // Re-registering slot 1 moves the change observer from any previous view model to the new
        // one; a null argument leaves the slot unobserved.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local slot chooses the handler. Each handler sets a different dirty bit, so
        // executeBindings can skip work the change does not touch.
        switch (localFieldId) {
            case 0:
                return onChangeUserField((ObservableField<UserLoginBean.UserLoginData>) object, fieldId);
            case 1:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 2:
                return onChangeUser((UserLoginBean.UserLoginData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(UserLoginBean.UserLoginData Object, int fieldId) {
        // Only field id 0 counts as a change here; any other id returns false and schedules
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserField(ObservableField<UserLoginBean.UserLoginData> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        ObservableField<UserLoginBean.UserLoginData> userInfo = null;
        com.telvavan.ugou.viewModel.LoginViewModel viewModel = mViewModel;
        ViewModelClickListenerA viewModelOnBindClickAndroidViewViewAViewModel = null;
        ViewModelClickListenerB viewModelOnSendCodeClickAndroidViewViewBViewModel = null;
        com.telvavan.ugou.model.UserLoginBean.UserLoginData userInfoUser = null;
        java.lang.String userHead = null;

        // 0xf matches any dirty bit. If only the user data changed (0x4), this block runs and
        // refreshes the avatar and nickname, while the listener blocks, which test 0xa, are
        // skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                userInfo = viewModel.userInfo;
            }
            // Registers slot 0 on every pass, so replacing the view model moves observation to the
            // new model's userInfo field, and null drops it.
            updateRegistration(0, userInfo);

            userInfoUser = userInfo != null ? userInfo.get() : null;
            // Observing the current user object means edits inside it (bit 0x4) trigger a rebind,
            // not only the field being set to a new user.
            updateRegistration(2, userInfoUser);

            if (userInfoUser != null) {
                userNickname = userInfoUser.getNickname();
                userHead = userInfoUser.getHead();
            }
        }

        // 0xa is the view model bit 0x2 plus the invalidate bit 0x8. The listeners depend only on
        // the view model, so user changes leave them alone.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // Each listener is created once and reused; only its target view model is replaced
                // on later passes.
                if (mListenerA == null) {
                    mListenerA = new ViewModelClickListenerA();
                }
                mListenerA.setViewModel(viewModel);
                viewModelOnBindClickAndroidViewViewAViewModel = mListenerA;
                if (mListenerB == null) {
                    mListenerB = new ViewModelClickListenerB();
                }
                mListenerB.setViewModel(viewModel);
                viewModelOnSendCodeClickAndroidViewViewBViewModel = mListenerB;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When the view model is null both locals are still null here, so the buttons' click
            // listeners are cleared.
            this.submitButton.setOnClickListener(viewModelOnSendCodeClickAndroidViewViewBViewModel);
            this.cancelButton.setOnClickListener(viewModelOnBindClickAndroidViewViewAViewModel);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Both values stay null when there is no view model, no userInfo or no user, so the
            // avatar and nickname are reset rather than left stale.
            BindingAdapters.bindCircleImageUrl(this.headImage, userHead);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
        }
    }

    public static MobilePhoneBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_binding_mobile_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MobilePhoneBinding(component, view);
    }

    public static class ViewModelClickListenerA implements android.view.View.OnClickListener {
        private LoginViewModel viewModel;

        /**
         * Returns this, or null when given null.
         */
        public ViewModelClickListenerA setViewModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model last set by executeBindings.
            this.viewModel.onBindClick(arg0);
        }
    }

    public static class ViewModelClickListenerB implements android.view.View.OnClickListener {
        private LoginViewModel viewModel;

        public ViewModelClickListenerB setViewModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSendCodeClick; this listener is attached to the submit
            // button.
            this.viewModel.onSendCodeClick(arg0);
        }
    }
}
