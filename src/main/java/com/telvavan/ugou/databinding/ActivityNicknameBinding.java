/*
 * Shows the nickname from a NicknameViewModel in a ClearEditText. setViewModel stores and observes
 * the model. executeBindings follows model.userInformation, then the UserInformationData it holds,
 * then that data's nickname, and writes the result into the edit field. Each of the three observed
 * objects owns one dirty bit: 0x1 for the observable field, 0x2 for the model and 0x4 for the
 * data, while invalidateAll uses 0x8. Every pass re-registers the field and the data, so the
 * listeners follow whichever objects are current.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.view.ClearEditText;
import com.telvavan.ugou.viewModel.NicknameViewModel;

public class ActivityNicknameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; the root and the edit field are both found through their binding
     * tags, which are cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final ClearEditText nickNameEdit;
    // variables
    private NicknameViewModel viewModel;

    private long mDirtyFlags = -1L;

    public ActivityNicknameBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the observable field, 1 for the view model and 2 for the
        // data object, matching the onFieldChange cases.
        super(bindingComponent, root, 3);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameEdit = (ClearEditText) bindings[1];
        this.nickNameEdit.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is set by no change handler, so it marks a full invalidation; it still lies
                // inside the 0xf mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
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
        switch (variableId) {
            // Only id 101 is accepted; a value of another type fails the cast with
            // ClassCastException.
            case 101 :
                setViewModel((NicknameViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((android.databinding.ObservableField<UserInformation.UserInformationData>) object, fieldId);
            case 1 :
                return onChangeViewModel((NicknameViewModel) object, fieldId);
            case 2 :
                return onChangeUserInformation((UserInformation.UserInformationData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(android.databinding.ObservableField<UserInformation.UserInformationData> ViewModelUserInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; any other property id returns false and requests no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(NicknameViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserInformation(UserInformation.UserInformationData UserInformation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(NicknameViewModel ViewModel) {
        // Registering in slot 1 first means later notifications from this model set bit 0x2;
        // putting a different object in the slot replaces the old listener.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

	public static ActivityNicknameBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
	    if (!"layout/activity_nickname_0".equals(view.getTag()))  {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
        return new ActivityNicknameBinding(bindingComponent, view);
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one model.
        NicknameViewModel viewModel = this.viewModel;
        UserInformation.UserInformationData androidDatabindingObservableFieldUserInfoGetUserInformationData = null;
        android.databinding.ObservableField<UserInformation.UserInformationData> viewModelUserInfo = null;
        java.lang.String androidDatabindingTrimAndroidWidgetTextViewGetText1 = null;

        // The 0xf mask covers all four bits, so any change re-reads the full chain. For example,
        // if the data object reports a change, bit 0x4 is set, 0x4 & 0xf is nonzero, and the
        // nickname is read again.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.userInfo
                    viewModelUserInfo = viewModel.userInformation;
                }
                // Re-registered on each pass so that slot 0 tracks the model's current field; with
                // no model the value is null and the old listener is dropped.
                updateRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read ViewModel.userInfo.get()
                    androidDatabindingObservableFieldUserInfoGetUserInformationData = viewModelUserInfo.get();
                }
                updateRegistration(2, androidDatabindingObservableFieldUserInfoGetUserInformationData);


                // A null model, field value or data leaves the text null, so the edit field
                // receives null instead of the pass throwing.
                if (androidDatabindingObservableFieldUserInfoGetUserInformationData != null) {
                    // read ViewModel.userInfo.get().getNickName()
                    androidDatabindingTrimAndroidWidgetTextViewGetText1 = androidDatabindingObservableFieldUserInfoGetUserInformationData.getNickName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, androidDatabindingTrimAndroidWidgetTextViewGetText1);
        }
    }
}
