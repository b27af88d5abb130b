/*
 * Binds the friend-detail screen to a FriendDetailViewModel. The model's observable detailData
 * holds a DetailedInfoData, which wraps a DetailedInfo. From these the screen shows a head image,
 * nick name and mobile, plus a send button whose label and click target depend on the data.
 * Setting the model, or a change in any of the four observed objects, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits, walks the chain from model down
 * to DetailedInfo re-registering each level, and writes only the views the bits select.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.DetailedInfo;
import com.telvavan.ugou.model.DetailedInfoData;
import com.telvavan.ugou.ui.message.presenter.FriendDetailViewModel;
import com.telvavan.ugou.utils.BindingAdapters;

/**
 * Dirty bits: 1 DetailedInfo, 2 view model, 4 DetailedInfoData, 8 the detailData field, 16 full
 * invalidation. The masks 31, 18 and 30 in executeBindings combine them.
 */
public class ActivityDetailedInformationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView image;
    /**
     * Cached across rebinds, so each pass points one listener at the current model instead of
     * allocating a new one.
     */
    private ClickListener mClickListener;
    private FriendDetailViewModel mViewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 16, which still
     * falls inside every mask and so selects every update block.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView mobileText;
    public final TextView name;
    private final Button sendButton;

    public ActivityDetailedInformationBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding can register, local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Five views are located by their binding tags: index 0 is the root layout and 1 to 4 are
        // the bound children.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Clears the tag the layout used to let mapBindings locate this view.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.sendButton = (Button) bindings[4];
        this.sendButton.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a view model is
        // set.
        invalidateAll();
    }

    public static ActivityDetailedInformationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout variant. Any other tag, including null, throws instead of
        // binding a view of the wrong layout.
        if ("layout/activity_detailed_information_0".equals(view.getTag())) {
            return new ActivityDetailedInformationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelVariableSet = true;
        // Variable id 46 is the only one this layout accepts. The boolean tells the caller whether
        // the id was handled.
        switch (variableId) {
            case 46:
                setViewModel((FriendDetailViewModel) variable);
                break;
            default:
                viewModelVariableSet = false;
                break;
        }
        return viewModelVariableSet;
    }

    public void setViewModel(FriendDetailViewModel ViewModel) {
        // Registers the model under local id 1 so its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 falls in masks 31, 18 and 30, so a new model refreshes the texts, the click
            // listener and the button label.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered under: 0 DetailedInfo, 1 view model,
        // 2 DetailedInfoData, 3 detailData field.
        switch (localFieldId) {
            case 0:
                return onChangeInfo((DetailedInfo) object, fieldId);
            case 1:
                return onChangeViewModel((FriendDetailViewModel) object, fieldId);
            case 2:
                return onChangeInfoData((DetailedInfoData) object, fieldId);
            case 3:
                return onChangeDataField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInfo(DetailedInfo info, int fieldId) {
        // Only field id 0 marks the object dirty. A notification for any other property id returns
        // false and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(FriendDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInfoData(DetailedInfoData infoData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDataField(ObservableField<DetailedInfoData> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int isFriendInt;
        boolean isFriend;
        DetailedInfoData info;
        DetailedInfo detailedInfo;
        String text;
        String detailedInfoNickName;
        String detailedInfoMobile;
        String detailedInfoHead;
        String sendButtonSendButtonMobileName = null;
        synchronized (this) {
            // Snapshot and reset under the lock. A change arriving while views are being written
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FriendDetailViewModel ViewModel = this.mViewModel;
        ClickListener clickListener = null;

        // With no bit set, every value stays null and the writes below are skipped.
        if ((dirtyFlags & 31) != 0) {
            ObservableField<DetailedInfoData> dataField = null;
            // Mask 18 is the view model or a full invalidation. With a null model, clickListener
            // stays null and the button's listener is cleared.
            if ((dirtyFlags & 18) != 0 && ViewModel != null) {
                clickListener = this.mClickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.mClickListener = clickListener;
                }
                clickListener = clickListener.setModel(ViewModel);
            }
            if (ViewModel != null) {
                dataField = ViewModel.detailData;
            }
            // Each level is registered again on every pass, so replacing detailData, its value or
            // the inner DetailedInfo triggers a rebind. A null level leaves every deeper value
            // null.
            updateRegistration(3, dataField);
            if (dataField != null) {
                info = dataField.get();
            } else {
                info = null;
            }
            updateRegistration(2, info);
            if (info != null) {
                detailedInfo = info.getData();
            } else {
                detailedInfo = null;
            }
            updateRegistration(0, detailedInfo);
            if (detailedInfo != null) {
                detailedInfoNickName = detailedInfo.getNick_name();
                detailedInfoMobile = detailedInfo.getMobile();
                detailedInfoHead = detailedInfo.getHead();
            } else {
                detailedInfoNickName = null;
                detailedInfoMobile = null;
                detailedInfoHead = null;
            }
            // Mask 30 skips the label when only bit 1 (DetailedInfo) changed, because the label
            // depends on is_friend from DetailedInfoData.
            if ((dirtyFlags & 30) != 0) {
                if (info != null) {
                    isFriendInt = info.getIs_friend();
                } else {
                    isFriendInt = 0;
                }
                // Only is_friend equal to 1 counts as a friend. For example, a null info gives 0
                // and the button shows the partner-request string.
                if (isFriendInt == 1) {
                    isFriend = true;
                } else {
                    isFriend = false;
                }
                if ((dirtyFlags & 30) != 0) {
                    if (isFriend) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if (isFriend) {
                    text = this.sendButton.getResources().getString(R.string.send_message);
                } else {
                    text = this.sendButton.getResources().getString(R.string.send_partner_request);
                }
                sendButtonSendButtonMobileName = text;
                // text is reused: once the label is saved, it carries the nick name for the name
                // view.
                text = detailedInfoNickName;
            } else {
                text = detailedInfoNickName;
            }
        } else {
            text = null;
            detailedInfoMobile = null;
            detailedInfoHead = null;
        }
        // Image, mobile and name are rewritten on any dirty bit, with nulls when the chain is
        // broken.
        if ((dirtyFlags & 31) != 0) {
            BindingAdapters.bindImageUrl(this.image, detailedInfoHead);
            TextViewBindingAdapter.setText(this.mobileText, detailedInfoMobile);
            TextViewBindingAdapter.setText(this.name, text);
        }
        if ((dirtyFlags & 18) != 0) {
            this.sendButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 30) != 0) {
            TextViewBindingAdapter.setText(this.sendButton, sendButtonSendButtonMobileName);
        }
    }

    /**
     * Forwards a click on the send button to the bound model's onChatClick.
     */
    public static class ClickListener implements View.OnClickListener {
        private FriendDetailViewModel viewModel;

        public ClickListener setModel(FriendDetailViewModel ViewModel) {
            this.viewModel = ViewModel;
            // Returning null for a null model leaves the view without a listener.
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onChatClick(arg0);
        }
    }
}
