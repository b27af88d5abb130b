/*
 * Binds the transfer confirmation screen. Recipient head image, nickname and phone come from a
 * TransferMoneyData object, the money field's hint comes from the view model's observable money,
 * and the confirm button is wired to the view model's onConfirmClick. Three registration slots
 * track changes: 0 for transferMoneyData, 1 for viewModel.money and 2 for the view model.
 * executeBindings splits its work by mask: 0x9 drives the recipient views, 0xe the hint and 0xc
 * the button, and the full-invalidation bit 0x8 falls inside all three masks.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.TransferMoneyBean;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.StretchScrollView;
import com.telvavan.ugou.viewModel.TransferMoneyViewModel;

public class ActivityTransferMoneyConfirmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The remark input is found by id at index 6. It keeps its tag and receives no binding.
        sViewsWithIds.put(R.id.transfer_money_confirm_remark, 6);
    }

    public final EditText remarkInput;
    public final EditText moneyInput;
    private final StretchScrollView scrollView;
    private final CircleImageView headImage;
    private final TextView nickNameText;
    private final TextView phoneText;
    private final Button confirmButton;
    private ConfirmClickListener confirmClickListener;
    private TransferMoneyBean.TransferMoneyData transferMoneyData;
    private TransferMoneyViewModel viewModel;
    /**
     * Bits: 0x1 transferMoneyData, 0x2 viewModel.money, 0x4 viewModel, 0x8 full invalidation.
     */
    private long dirtyFlags = -1L;

    public ActivityTransferMoneyConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Seven views by index: 0 scroll view, 1 head image, 2 nickname, 3 phone, 4 money input, 5
        // confirm button, 6 remark input.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.scrollView = (StretchScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headImage = (CircleImageView) bindings[1];
        this.headImage.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.remarkInput = (EditText) bindings[6];
        this.moneyInput = (EditText) bindings[4];
        this.moneyInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTransferMoneyConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_transfer_money_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferMoneyConfirmBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 133 sets the recipient data and id 134 the view model; any other id returns
            // false.
            case 133:
                setTransferMoneyData((TransferMoneyBean.TransferMoneyData) variable);
                break;
            case 134:
                setViewModel((TransferMoneyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the registration slot, and each handler raises only its own dirty
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeTransferMoneyData((TransferMoneyBean.TransferMoneyData) object, fieldId);
            case 1:
                return onChangeViewModelMoney((ObservableDouble) object, fieldId);
            case 2:
                return onChangeViewModel((TransferMoneyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTransferMoneyData(TransferMoneyBean.TransferMoneyData transferMoneyData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(TransferMoneyViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableDouble viewModelMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setTransferMoneyData(TransferMoneyBean.TransferMoneyData transferMoneyData) {
        updateRegistration(0, transferMoneyData);
        this.transferMoneyData = transferMoneyData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setViewModel(TransferMoneyViewModel viewModel) {
        // The view model takes slot 2; slot 1 is left for its money field, which executeBindings
        // registers.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String transferMoneyDataNickName = null;
        com.telvavan.ugou.model.TransferMoneyBean.TransferMoneyData transferMoneyData = this.transferMoneyData;
        java.lang.String transferMoneyDataPhoneNum = null;
        java.lang.String transferMoneyDataHead = null;
        android.databinding.ObservableDouble viewModelMoney = null;
        double viewModelMoneyGet = 0;
        java.lang.String moneyHint = null;
        com.telvavan.ugou.viewModel.TransferMoneyViewModel viewModel = this.viewModel;
        java.lang.String moneyWithUnit = null;
        android.view.View.OnClickListener viewModelOnConfirmClickAndroidViewViewOnClickListener = null;

        // The mask 0x9 means the recipient data changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null data object leaves all three strings null, so the image and texts are reset
            // together.
            if (transferMoneyData != null) {
                // read transferMoneyData.nickName
                transferMoneyDataNickName = transferMoneyData.getNickName();
                // read transferMoneyData.phoneNum
                transferMoneyDataPhoneNum = transferMoneyData.getPhoneNum();
                // read transferMoneyData.head
                transferMoneyDataHead = transferMoneyData.getHead();
            }
        }
        // The mask 0xe covers a money change, a view model change or a full invalidation, since
        // each can alter the hint.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.money
                viewModelMoney = viewModel.money;
            }
            // Slot 1 follows the current view model's money field on every pass, so changes to it
            // keep arriving after the view model is replaced.
            updateRegistration(1, viewModelMoney);


            // A null view model or field leaves the amount at 0.0.
            if (viewModelMoney != null) {
                // read viewModel.money.get()
                viewModelMoneyGet = viewModelMoney.get();
            }


            // The amount is concatenated as a Java double followed by the R.string.ub text, and
            // the hint is then R.string.transfer_money_txt1 followed by that. For example, 12.5
            // gives the txt1 text, then "12.5", then the ub text; a missing amount shows as "0.0".
            if ((dirtyFlags & 0xeL) != 0) {
                // read (viewModel.money.get()) + (@string/ub)
                moneyWithUnit = (viewModelMoneyGet) + (moneyInput.getResources().getString(R.string.ub));
            }


            // read @string/transfer_money_txt1
            moneyHint = moneyInput.getResources().getString(R.string.transfer_money_txt1) + moneyWithUnit;
        }
        // The mask 0xc means the view model changed or everything was invalidated. A money-only
        // change (0x2) leaves the listener in place.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onConfirmClick
                    viewModelOnConfirmClickAndroidViewViewOnClickListener = (((confirmClickListener == null) ? (confirmClickListener = new ConfirmClickListener()) : confirmClickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The head URL goes through the project's bindImageUrl adapter; the two texts go
            // through the library's TextView adapter.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.headImage, transferMoneyDataHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, transferMoneyDataNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, transferMoneyDataPhoneNum);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmButton.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the hint is set, so whatever the user has typed into the money field is not
            // overwritten.
            this.moneyInput.setHint(moneyHint);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        /**
         * The view model whose onConfirmClick receives each press of the confirm button.
         */
        private TransferMoneyViewModel value;

        public ConfirmClickListener setViewModel(TransferMoneyViewModel value) {
            this.value = value;
            // One instance is reused across passes; a null view model returns null and clears the
            // button's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): transferMoneyData
        flag 1 (0x2L): viewModel.money
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
