/*
 * Shows a user's avatar and nickname in a dialog bound to UserLoginBean.UserLoginData.
 * setUserLoginData, or setVariable with id 138, registers the data as observable slot 0, sets
 * dirty bit 1 and requests a rebind; a whole-object change notification sets the same bit.
 * executeBindings reads head and nickname and pushes them into the CircleImageView through
 * BindingAdapters.bindImageUrl and into the TextView through TextViewBindingAdapter.setText. The
 * cancel and confirm buttons are only mapped by id and exposed.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;

public class DialogBindingWechatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The two buttons take slots 3 and 4. Slots 0 to 2 (the root, the avatar and the nickname)
     * come from binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.dialog_cancel, 3);
        VIEWS_WITH_IDS.put(R.id.dialog_confirm, 4);
    }

    public final Button cancelButton;
    public final Button confirmButton;
    private final LinearLayout mboundView0;
    private final CircleImageView mboundView1;
    private final TextView mboundView2;
    private UserLoginBean.UserLoginData mUserLoginData;
    private long mDirtyFlags = -1L;

    public DialogBindingWechatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);

        // Five slots in total, and the casts below rely on these exact positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.cancelButton = (Button) bindings[3];
        this.confirmButton = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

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
        boolean variableSet = true;
        switch (variableId) {
            // Id 138 is the only accepted variable. A value that is not UserLoginData fails the
            // cast, while null passes through.
            case 138:
                setUserLoginData((com.telvavan.ugou.model.UserLoginBean.UserLoginData) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUserLoginData(UserLoginBean.UserLoginData UserLoginData) {
        // Registering first ensures that the data's later change events arrive as local id 0 in
        // onFieldChange.
        updateRegistration(0, UserLoginData);
        this.mUserLoginData = UserLoginData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserLoginDataChanged((UserLoginBean.UserLoginData) object, fieldId);
        }
        return false;
    }

    private boolean onUserLoginDataChanged(UserLoginBean.UserLoginData UserLoginData, int fieldId) {
        // Only field id 0 sets dirty bit 1. Other property ids return false and do not rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both values start as null, so null user data gives a null image URL and null text in the
        // views.
        String userLoginDataHead = null;
        String userLoginDataNickname = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.model.UserLoginBean.UserLoginData userLoginData = mUserLoginData;

        if ((dirtyFlags & 3) != 0) {

            if (userLoginData != null) {
                // read userLoginData.head
                userLoginDataHead = userLoginData.getHead();
                // read userLoginData.nickname
                userLoginDataNickname = userLoginData.getNickname();
            }
        }
        // Both views update together under mask 3, for example after invalidateAll (2) or after
        // new user data is set (1).
        if ((dirtyFlags & 3) != 0) {

            BindingAdapters.bindImageUrl(this.mboundView1, userLoginDataHead);
            TextViewBindingAdapter.setText(this.mboundView2, userLoginDataNickname);
        }
    }

    public static DialogBindingWechatBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout tag, or is missing, throws instead of being bound.
        if (!"layout/dialog_binding_wechat_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogBindingWechatBinding(bindingComponent, root);
    }
}
