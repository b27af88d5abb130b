/*
 * Binds the enterprise withdrawal form to a WithdrawViewModel. The balance text shows the model's
 * bankText field. The account-info view shows its shipName field and calls onShipClick when
 * tapped, and the withdraw-all container calls onRefreshClick. The model and both fields are
 * observed: each notification sets a dirty bit and requests a rebind, and executeBindings re-reads
 * only what the bits select. The EditText inputs and the other id-mapped views have no bound
 * values and are used through the public fields.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.withdraw.cash.WithdrawViewModel;

/**
 * Dirty bits: 1 bankText field, 2 shipName field, 4 view model, 8 full invalidation. Masks: 13
 * balance text, 14 account text, 12 click listeners, 15 any change.
 */
public class ActivityEnterprisewithdrawBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView accountInfo;
    public final TextView balanceText;
    public final Button commit;
    public final ScrollView content;
    public final LinearLayout fapiaoContainer;
    public final EditText invoiceTotal;
    public final EditText inputMoney;
    public final EditText expressNumberInput;
    private AccountClickListener mAccountClickListener;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    private WithdrawViewModel mViewModel;
    private WithdrawClickListener mWithdrawClickListener;
    public final LinearLayout saveAccountInfoContainer;
    public final RelativeLayout withdrawAllContainer;

    static {
        // Id-mapped views take slots 4 to 10. Slots 0 to 3 are the root and the three bound views,
        // which are found by their binding tags.
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.input_money, 5);
        sViewsWithIds.put(R.id.kuaididanhao, 6);
        sViewsWithIds.put(R.id.save_account_info_container, 7);
        sViewsWithIds.put(R.id.fapiaozonge, 8);
        sViewsWithIds.put(R.id.fapiao_container, 9);
        sViewsWithIds.put(R.id.commit, 10);
    }

    public ActivityEnterprisewithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the bankText field, 1 the shipName field, 2 the view model.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.commit = (Button) bindings[10];
        this.content = (ScrollView) bindings[4];
        this.fapiaoContainer = (LinearLayout) bindings[9];
        this.invoiceTotal = (EditText) bindings[8];
        this.inputMoney = (EditText) bindings[5];
        this.expressNumberInput = (EditText) bindings[6];
        this.accountInfo = (TextView) bindings[2];
        // Bound views have their lookup tag cleared; id-mapped views such as commit keep theirs.
        this.accountInfo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveAccountInfoContainer = (LinearLayout) bindings[7];
        this.balanceText = (TextView) bindings[1];
        this.balanceText.setTag(null);
        this.withdrawAllContainer = (RelativeLayout) bindings[3];
        this.withdrawAllContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEnterprisewithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_enterprisewithdraw_0".equals(view.getTag())) {
            return new ActivityEnterprisewithdrawBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in every mask, so the first pass binds both texts and both listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bankText field registered in executeBindings and goes to onChangeAmount.
        // Slot 1 is the shipName field and goes to onChangeRemark. Slot 2 is the view model.
        switch (localFieldId) {
            case 0:
                return onChangeAmount((ObservableField) object, fieldId);
            case 1:
                return onChangeRemark((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((WithdrawViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAmount(ObservableField<String> observableField, int fieldId) {
        // Only field id 0 sets bit 1, which makes the next pass re-read bankText. Other ids return
        // false.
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

    private boolean onChangeRemark(ObservableField<String> observableField, int fieldId) {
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

    private boolean onChangeViewModel(WithdrawViewModel ViewModel, int fieldId) {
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

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 139 is the only variable id accepted, and it installs the view model.
            case 139:
                setViewModel((WithdrawViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(WithdrawViewModel ViewModel) {
        // Registering under slot 2 lets the model's own notifications reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in every mask, so a new model refreshes both texts and both listeners.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so a notification arriving mid-pass sets fresh bits for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        ObservableField<String> bankTextField = null;
        WithdrawClickListener withdrawClickListener = null;
        String bankText = null;
        AccountClickListener accountClickListener = null;
        WithdrawViewModel ViewModel = this.mViewModel;
        String shipName;
        if ((dirtyFlags & 15) != 0) {
            // Bit 1, 4 or 8 re-reads bankText. The field is registered here, so a replaced field
            // object is observed in place of the old one.
            if ((dirtyFlags & 13) != 0) {
                if (ViewModel != null) {
                    bankTextField = ViewModel.bankText;
                }
                updateRegistration(0, bankTextField);
                if (bankTextField != null) {
                    bankText = bankTextField.get();
                }
            }
            // Both listeners are cached and pointed at the current model. With a null model both
            // stay null, and the views' click listeners are cleared.
            if ((dirtyFlags & 12) != 0 && ViewModel != null) {
                WithdrawClickListener withdrawListener;
                if (this.mWithdrawClickListener == null) {
                    withdrawListener = new WithdrawClickListener();
                    this.mWithdrawClickListener = withdrawListener;
                } else {
                    withdrawListener = this.mWithdrawClickListener;
                }
                withdrawClickListener = withdrawListener.setModel(ViewModel);
                AccountClickListener accountListener;
                if (this.mAccountClickListener == null) {
                    accountListener = new AccountClickListener();
                    this.mAccountClickListener = accountListener;
                } else {
                    accountListener = this.mAccountClickListener;
                }
                accountClickListener = accountListener.setModel(ViewModel);
            }
            // Mask 14: bit 2, 4 or 8 re-reads shipName for the account-info text.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> shipNameField;
                if (ViewModel != null) {
                    shipNameField = ViewModel.shipName;
                } else {
                    shipNameField = null;
                }
                updateRegistration(1, shipNameField);
                if (shipNameField != null) {
                    shipName = shipNameField.get();
                } else {
                    shipName = null;
                }
            } else {
                shipName = null;
            }
        } else {
            shipName = null;
            accountClickListener = null;
            bankText = null;
            withdrawClickListener = null;
        }
        // Listeners are written only when the model changed or everything was invalidated. A
        // change in a field alone leaves them as they are.
        if ((dirtyFlags & 12) != 0) {
            this.accountInfo.setOnClickListener(accountClickListener);
            this.withdrawAllContainer.setOnClickListener(withdrawClickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.accountInfo, shipName);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, bankText);
        }
    }

    /**
     * Sends a tap on the withdraw-all container to the model's onRefreshClick.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        private WithdrawViewModel viewModel;

        public WithdrawClickListener setModel(WithdrawViewModel ViewModel) {
            this.viewModel = ViewModel;
            // Returning null for a null model leaves the view with no listener.
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRefreshClick(arg0);
        }
    }

    /**
     * Sends a tap on the account-info view to the model's onShipClick.
     */
    public static class AccountClickListener implements View.OnClickListener {
        private WithdrawViewModel viewModel;

        public AccountClickListener setModel(WithdrawViewModel ViewModel) {
            this.viewModel = ViewModel;
            if (ViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onShipClick(arg0);
        }
    }
}
