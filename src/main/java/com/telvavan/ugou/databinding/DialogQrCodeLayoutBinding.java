/*
 * Drives a QR code dialog from a QrCodeViewModel. It fills the avatar and the name text from the
 * view model's user info, the QR image and the end-date text from its QR data, and the time text's
 * visibility from its isWechatQrShown flag, and it wires the close text to onSwitchQrClick.
 * setViewModel and the five change handlers only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the groups whose mask
 * matches, re-registers what it read and then writes to the views. Each observable is watched
 * under a local id from 0 to 4, which onFieldChange uses to choose the handler and bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.QrCodeBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.viewModel.QrCodeViewModel;

public class DialogQrCodeLayoutBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, every one of the six views is found through the tags the layout gives it,
   * which is why the constructor clears each tag after the lookup.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final LinearLayout rootLayout;
  public final TextView closeButton;
  private final CircleImageView avatarImage;
  private final TextView nameText;
  private final ImageView qrCodeImage;
  private final TextView timeText;
  // variables
  private QrCodeViewModel mViewModel;
  /**
   * Created on the first pass that has a non-null view model and reused after that; each pass only
   * rebinds it to the current view model.
   */
  private QrCodeClickListener mClickHandler;

  // 0x1 user data, 0x2 QR code field, 0x4 hide-time flag, 0x8 user info field, 0x10 view model, 0x20 full rebind
  private long mDirtyFlags = -1L;

  public DialogQrCodeLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the number of observer slots available to updateRegistration, matching local field ids
    // 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.avatarImage = (CircleImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.qrCodeImage = (ImageView) bindings[3];
    this.qrCodeImage.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.closeButton = (TextView) bindings[5];
    this.closeButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is part of every mask in executeBindings (0x30, 0x39, 0x32, 0x34), so a full
      // invalidation refreshes all four view groups.
      mDirtyFlags = 0x20L;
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
    // 111 is the id of the viewModel variable. Any other id leaves the binding unchanged and
    // returns false, so a caller can tell that the variable does not belong to this layout.
    if (111 == variableId) {
      setViewModel((QrCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(QrCodeViewModel ViewModel) {
    // Moves observer slot 4 from the previous view model to this one, so its own change
    // notifications arrive as local field 4.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in all four masks, so setting a view model refreshes every view and re-registers
      // each nested observable.
      mDirtyFlags |= 0x10L;
    }
    // 111 matches the id checked in setVariable.
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 user data object, 1 QR data field,
    // 2 hide flag, 3 user info field, 4 view model. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onUserDataChanged((UserInformation.UserInformationData) object, fieldId);
      case 1 :
        return onQrCodeDataChanged((ObservableField<QrCodeBean.QrCodeData>) object, fieldId);
      case 2 :
        return onFlagChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onUserInfoChanged((ObservableField<UserInformation.UserInformationData>) object, fieldId);
      case 4 :
        return onViewModelChanged((QrCodeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onUserDataChanged(UserInformation.UserInformationData UserData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the binding dirty. A change reported for any other field id returns
      // false, and nothing is refreshed.
      case 0: {
        synchronized(this) {
          // 0x1 is only in mask 0x39, so a change inside the user data refreshes just the avatar
          // and the name.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onQrCodeDataChanged(ObservableField<QrCodeBean.QrCodeData> QrCodeData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // 0x2 is only in mask 0x32, so replacing the QR data refreshes just the QR image and the
          // time text.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // 0x4 is only in mask 0x34, so a flag change touches nothing but the time text's
          // visibility.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onViewModelChanged(QrCodeViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Like setViewModel, this bit forces all groups to re-read the view model's fields.
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onUserInfoChanged(ObservableField<UserInformation.UserInformationData> UserInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // 0x8 shares mask 0x39 with 0x1, so swapping the user info value re-reads the new user
          // data and registers it in slot 0.
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  public static DialogQrCodeLayoutBinding inflate(View root, DataBindingComponent bindingComponent) {
    if (!"layout/dialog_qr_code_layout_0".equals(root.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new DialogQrCodeLayoutBinding(bindingComponent, root);
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. Bits set by another thread after this point
    // stay in mDirtyFlags for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QrCodeViewModel ViewModel = mViewModel;
    android.databinding.ObservableField<com.telvavan.ugou.model.UserInformation.UserInformationData> UserInfo = null;
    com.telvavan.ugou.model.UserInformation.UserInformationData UserData = null;
    java.lang.String UserNickName = null;
    java.lang.String UserInfoGetIconUrl = null;
    java.lang.String qrCodeDataEndDateStrIsQrCodeTimeTvRe0 = null;
    android.databinding.ObservableField<com.telvavan.ugou.model.QrCodeBean.QrCodeData> QrCodeData = null;
    com.telvavan.ugou.model.QrCodeBean.QrCodeData qrCodeData = null;
    android.databinding.ObservableBoolean HideTime = null;
    boolean HideTimeGet = false;
    int timeTextVisibility = 0;
    QrCodeClickListener ViewModelOnSwitchQrClickAndroidViewViewOnClickListener = null;
    java.lang.String UserDataGetNickNameIsQrCodeNameTvRe = null;
    java.lang.String qrCodeDataGetUrl = null;

    // 0x3f is the union of all six bits; when none is set, nothing is read or written.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x30L) != 0) {

          // With a null view model the listener stays null, and the close text's click listener is
          // cleared below.
          if (ViewModel != null) {
              // read viewModel::onSwitchQrClick
              if (mClickHandler == null) {
                  mClickHandler = new QrCodeClickListener();
              }
              // The view model is non-null here, so bind returns the shared handler and not null.
              ViewModelOnSwitchQrClickAndroidViewViewOnClickListener = mClickHandler.bind(ViewModel);
          }
      }

      // 0x39 is user data, user info, view model or full rebind; any of them re-reads the whole
      // user info chain.
      if ((dirtyFlags & 0x39L) != 0) {

            if (ViewModel != null) {
                // read viewModel.userInfo
                UserInfo = ViewModel.userInfo;
            }
            // Re-registering on each pass points slot 3 at whatever field the current view model
            // holds, so later set calls on it reach onUserInfoChanged.
            updateRegistration(3, UserInfo);

            if (UserInfo != null) {
                // read viewModel.userInfo.get()
                UserData = UserInfo.get();
            }
            // The user data object is itself observed in slot 0, so property changes inside it
            // mark bit 0x1 without the field being replaced.
            updateRegistration(0, UserData);


            if ((dirtyFlags & 0x39L) != 0) {
                
                    // If there is no user data, both strings stay null: the avatar adapter gets a
                    // null url, and the name text shows the resource prefix followed by "null",
                    // because Java string concatenation writes a null as "null".
                    if (UserData != null) {
                        // read viewModel.userInfo.get().nickName
                        UserNickName = UserData.getNickName();
                        // read viewModel.userInfo.get().iconUrl
                        UserInfoGetIconUrl = UserData.getIconUrl();
                    }


                    // read @{@string/qr_code_dialog_name}{viewModel.userInfo.get().nickName}
                    UserDataGetNickNameIsQrCodeNameTvRe = nameText.getResources().getString(R.string.qr_code_dialog_name) + UserNickName;
            }
      }

      // 0x32 is the QR data field, the view model or a full rebind.
      if ((dirtyFlags & 0x32L) != 0) {

            if (ViewModel != null) {
                // read viewModel.qrCodeData
                QrCodeData = ViewModel.qrCodeData;
            }
            // Only the field is registered, not the QrCodeData inside it, so a change within that
            // object does not refresh the image or the time; only a new value in the field or a
            // new view model does.
            updateRegistration(1, QrCodeData);

            if (QrCodeData != null) {
                // read viewModel.qrCodeData.get()
                qrCodeData = QrCodeData.get();
            }


            // Without QR data the url stays null and the time text becomes the resource prefix
            // followed by "null", for the same concatenation reason as the name text.
            if (qrCodeData != null) {
                // read viewModel.qrCodeData.get().endDateStr
                qrCodeDataEndDateStrIsQrCodeTimeTvRe0 = qrCodeData.getEndDateStr();
                // read viewModel.qrCodeData.get().url
                qrCodeDataGetUrl = qrCodeData.getUrl();
            }


        // read @{@string/qr_code_dialog_time}{viewModel.qrCodeData.get().endDateStr}
        qrCodeDataEndDateStrIsQrCodeTimeTvRe0 = timeText.getResources().getString(R.string.qr_code_dialog_time) + qrCodeDataEndDateStrIsQrCodeTimeTvRe0;
      }

      // 0x34 is the hide flag, the view model or a full rebind.
      if ((dirtyFlags & 0x34L) != 0) {

            if (ViewModel != null) {
                // read viewModel.hideTime
                HideTime = ViewModel.isWechatQrShown;
            }
            // Slot 2 watches the flag, so toggling it reaches onFlagChanged and sets bit 0x4.
            updateRegistration(2, HideTime);

            if (HideTime != null) {
                // read viewModel.hideTime.get()
                HideTimeGet = HideTime.get();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (HideTimeGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: flag true gives GONE; flag false, or no flag at all because HideTimeGet
            // starts false, gives VISIBLE.
            timeTextVisibility = HideTimeGet ? View.GONE : View.VISIBLE;
      }
    }
    // All view writes come after all reads, and each one is guarded by the same mask as its read
    // group, so the values written in a pass come only from that pass's reads.
    if ((dirtyFlags & 0x30L) != 0) {

      this.closeButton.setOnClickListener(ViewModelOnSwitchQrClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x39L) != 0) {

      // Both values were computed in this pass under mask 0x39; they are null when no user data
      // was read.
      com.telvavan.ugou.utils.BindingAdapters.bindCircleImageUrl(this.avatarImage, UserInfoGetIconUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, UserDataGetNickNameIsQrCodeNameTvRe);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.qrCodeImage, qrCodeDataGetUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, qrCodeDataEndDateStrIsQrCodeTimeTvRe0);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // GONE also frees the layout space of the time text, not just hides it.
      this.timeText.setVisibility(timeTextVisibility);
    }
  }
  // Listener Stub Implementations
  public static class QrCodeClickListener implements android.view.View.OnClickListener{
    /**
     * Set only through bind; one instance is shared for the binding's lifetime, and each rebind
     * overwrites the target.
     */
    private QrCodeViewModel value;
    @Override
        public void onClick(android.view.View view) {

      // Forwards every click on the close text to the bound view model. The listener is only
      // installed when bind returned this instance, which means value was non-null.
      value.onSwitchQrClick(view);
    }

    public QrCodeClickListener bind(QrCodeViewModel value) {
      this.value = value;
          // Returning null for a null view model makes setOnClickListener remove the listener
          // rather than install one with nothing to call.
          return value == null ? null : this;
    }
  }
}
