/*
 * Connects a layout tagged "layout/activity_choose_pay_account_0" to a PayWayViewModel: two
 * balance texts, four check boxes, four clickable rows and the visibility of two of those rows
 * follow the model's observable fields. setViewModel and the onChange handlers only set bits in
 * mDirtyFlags (0x1 model, 0x2 cash balance, 0x4 payMode, 0x8 chosenWay, 0x10 u-currency balance,
 * 0x20 full refresh) and schedule a rebind. executeBindings then takes a snapshot of the bits,
 * re-registers each observable it reads under the slot that onFieldChange expects, computes the
 * values and writes only the views whose bits are set. Clicks on the rows go through
 * ViewModelClickListener to the model's onPayWayClick.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ChoosePayAccountBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bound expressions get id slots here. Slots 0 to 10 carry bindings, so
        // mapBindings fills them from their tags and the constructor then clears those tags.
        sViewsWithIds.put(R.id.icon_raise_cash, 11);
        sViewsWithIds.put(R.id.raise_cash, 12);
        sViewsWithIds.put(R.id.icon_u_currency, 13);
        sViewsWithIds.put(R.id.u_currency, 14);
        sViewsWithIds.put(R.id.choose_pay_account_weixin_name, 15);
        sViewsWithIds.put(R.id.choose_pay_account_alipay_name, 16);
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout layoutRow1;
    public final android.widget.CheckBox checkBox1;
    public final android.widget.TextView alipayNameText;
    public final android.widget.CheckBox checkBox2;
    public final android.widget.TextView weixinNameText;
    public final android.widget.ImageView iconRaiseCash;
    public final android.widget.ImageView iconUCurrency;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView balanceText;
    private final android.widget.TextView balanceText2;
    public final android.widget.TextView raiseCashText;
    public final android.widget.CheckBox checkBox3;
    public final android.widget.RelativeLayout layoutRow2;
    public final android.widget.TextView uCurrencyText;
    public final android.widget.CheckBox checkBox4;
    public final android.widget.RelativeLayout layoutRow3;
    public final android.widget.RelativeLayout layoutRow4;
    // variables
    private com.telvavan.ugou.viewModel.PayWayViewModel mViewModel;
    /**
     * Created the first time a model is bound and reused afterwards. setValue points it at the
     * current model.
     */
    private ViewModelClickListener mClickListener;

    public ChoosePayAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots: 0 model, 1 cashBalance, 2 payMode, 3 chosenWay and 4
        // uCurrencyBalance. They match the updateRegistration calls in executeBindings and the
        // cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.layoutRow1 = (android.widget.RelativeLayout) bindings[9];
        this.layoutRow1.setTag(null);
        this.checkBox1 = (android.widget.CheckBox) bindings[10];
        this.checkBox1.setTag(null);
        this.alipayNameText = (android.widget.TextView) bindings[16];
        this.checkBox2 = (android.widget.CheckBox) bindings[8];
        this.checkBox2.setTag(null);
        this.weixinNameText = (android.widget.TextView) bindings[15];
        this.iconRaiseCash = (android.widget.ImageView) bindings[11];
        this.iconUCurrency = (android.widget.ImageView) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.balanceText2 = (android.widget.TextView) bindings[5];
        this.balanceText2.setTag(null);
        this.raiseCashText = (android.widget.TextView) bindings[12];
        this.checkBox3 = (android.widget.CheckBox) bindings[3];
        this.checkBox3.setTag(null);
        this.layoutRow2 = (android.widget.RelativeLayout) bindings[1];
        this.layoutRow2.setTag(null);
        this.uCurrencyText = (android.widget.TextView) bindings[14];
        this.checkBox4 = (android.widget.CheckBox) bindings[6];
        this.checkBox4.setTag(null);
        this.layoutRow3 = (android.widget.RelativeLayout) bindings[4];
        this.layoutRow3.setTag(null);
        this.layoutRow4 = (android.widget.RelativeLayout) bindings[7];
        this.layoutRow4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full refresh
                // recomputes and writes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 35 is accepted and forwarded, and a wrongly typed object under that id throws
     * ClassCastException. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 35 :
                setViewModel((com.telvavan.ugou.viewModel.PayWayViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.PayWayViewModel ViewModel) {
        // Moves the slot-0 listener from the previous model to this one. Null only removes the old
        // listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case turns its slot into
        // one dirty bit. Changing a registration index in executeBindings therefore requires
        // changing the matching case here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.telvavan.ugou.viewModel.PayWayViewModel) object, fieldId);
            case 1:
                return onChangeBalance((android.databinding.ObservableDouble) object, fieldId);
            case 2:
                return onChangePayType((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeCheckedState((android.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeSecondBalance((android.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A change reported after this point sets
            // bits again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.PayWayViewModel viewModel = mViewModel;
        android.databinding.ObservableDouble viewModelCashBalance = null;
        ViewModelClickListener viewModelClickListener = null;
        // Stays 0 when payMode is null or is not read in this pass. 0 counts as none of 3, 4 or 5,
        // which leaves both rows visible.
        int viewModelPayModeValue = 0;
        boolean payModeIsThree = false;
        boolean chosenWayIsZero = false;
        boolean chosenWayIsOne = false;
        boolean chosenWayIsThree = false;
        boolean chosenWayIsFour = false;
        java.lang.String cashBalanceText = null;
        java.lang.String uCurrencyBalanceText = null;

        // 0x3f covers all six input bits, and the value computations are skipped when none of them
        // is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 means the model, the cash balance or a full refresh changed.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cashBalance
                    viewModelCashBalance = viewModel.cashBalance;
                }
                // Re-registers slot 1 on every pass so a model swap moves the listener to the new
                // observable. A null observable drops the listener.
                updateRegistration(1, viewModelCashBalance);

                // read @string/balance + CommonUtils.formatDecimal(viewModel.cashBalance.get())
                java.lang.String formattedCashBalance = com.telvavan.ugou.utils.CommonUtils.formatDecimal(viewModelCashBalance != null ? viewModelCashBalance.get() : 0.0);
                // A missing model or observable yields 0.0, so the text becomes the balance string
                // followed by formatDecimal(0.0).
                cashBalanceText = balanceText.getResources().getString(R.string.balance) + formattedCashBalance;
            }
            // The listener is only prepared when a model exists. Otherwise viewModelClickListener
            // stays null and all four rows lose their listeners below.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                if (mClickListener == null) {
                    mClickListener = new ViewModelClickListener();
                }
                viewModelClickListener = mClickListener.setValue(viewModel);
            }
            // 0x25 means the model, payMode or a full refresh changed.
            if ((dirtyFlags & 0x25L) != 0) {
                android.databinding.ObservableInt viewModelPayMode = null;
                if (viewModel != null) {
                    // read viewModel.payMode
                    viewModelPayMode = viewModel.payMode;
                }
                updateRegistration(2, viewModelPayMode);

                if (viewModelPayMode != null) {
                    viewModelPayModeValue = viewModelPayMode.get();
                }
                // The branch bits 0x10000 and 0x40000 mean "payMode is not 3". They are set only
                // on this local copy, never on mDirtyFlags, and they gate the checks for 4 and 5
                // below. When payMode is 3 those checks are skipped because 3 alone already
                // decides both rows.
                payModeIsThree = viewModelPayModeValue == 3;
                if(payModeIsThree) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0x29 means the model, chosenWay or a full refresh changed.
            if ((dirtyFlags & 0x29L) != 0) {
                android.databinding.ObservableInt chosenWay = null;
                if (viewModel != null) {
                    // read viewModel.chosenWay
                    chosenWay = viewModel.chosenWay;
                }
                updateRegistration(3, chosenWay);

                int chosenWayValue = 0;
                if (chosenWay != null) {
                    chosenWayValue = chosenWay.get();
                }
                // At most one of these four is true. A value such as 2 or -1 leaves all four
                // false, so every check box ends up unchecked.
                chosenWayIsZero = chosenWayValue == 0;
                chosenWayIsThree = chosenWayValue == 3;
                chosenWayIsOne = chosenWayValue == 1;
                chosenWayIsFour = chosenWayValue == 4;
                if(chosenWayIsZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if(chosenWayIsThree) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                if(chosenWayIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(chosenWayIsFour) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x31 means the model, the u-currency balance or a full refresh changed.
            if ((dirtyFlags & 0x31L) != 0) {
                android.databinding.ObservableDouble viewModelUCurrencyBalance = null;
                if (viewModel != null) {
                    // read viewModel.uCurrencyBalance
                    viewModelUCurrencyBalance = viewModel.uCurrencyBalance;
                }
                // Re-registers slot 4 for the same reason as slot 1. With no model the text falls
                // back to formatDecimal(0.0).
                updateRegistration(4, viewModelUCurrencyBalance);

                // read @string/balance + CommonUtils.formatDecimal(viewModel.uCurrencyBalance.get())
                java.lang.String formattedUCurrencyBalance = com.telvavan.ugou.utils.CommonUtils.formatDecimal(viewModelUCurrencyBalance != null ? viewModelUCurrencyBalance.get() : 0.0);
                uCurrencyBalanceText = balanceText2.getResources().getString(R.string.balance) + formattedUCurrencyBalance;
            }
        }
        // payMode 3 or 4
        boolean payModeIsThreeOrFour = false;
        // Runs only when payMode is not 3. For example, payMode 4 sets payModeIsThreeOrFour to
        // true here.
        if ((dirtyFlags & 0x10000L) != 0) {
            payModeIsThreeOrFour = viewModelPayModeValue == 4;
        }
        // payMode 5, later widened to 3, 4 or 5
        boolean hideLayoutRow3 = false;
        // Also runs only when payMode is not 3, and it is true for payMode 5.
        if ((dirtyFlags & 0x40000L) != 0) {
            hideLayoutRow3 = viewModelPayModeValue == 5;
        }
        int viewModelPayModeInt3Visi = 0;
        if ((dirtyFlags & 0x25L) != 0) {
            // For 3 the check above was skipped, so the flag is forced here and then covers both 3
            // and 4.
            if (payModeIsThree) {
                payModeIsThreeOrFour = true;
            }
            // layoutRow2 is hidden for payMode 3 or 5. For example, payMode 4 leaves this false,
            // so layoutRow2 stays VISIBLE.
            boolean payModeIsThreeOrFive = payModeIsThree || hideLayoutRow3;
            if(payModeIsThreeOrFour) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if(payModeIsThreeOrFive) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }

            // payMode 3 or 5 ? View.GONE : View.VISIBLE
            viewModelPayModeInt3Visi = payModeIsThreeOrFive ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x1000 is set just above when payMode is neither 3 nor 4. This repeats the test for 5
        // and gives the same result as the 0x40000 branch.
        if ((dirtyFlags & 0x1000L) != 0) {
            hideLayoutRow3 = viewModelPayModeValue == 5;
        }
        int viewModelPayModeInt5Visi = 0;
        if ((dirtyFlags & 0x25L) != 0) {
            // Folds 3 and 4 into the row-3 flag so layoutRow3 is hidden for 3, 4 or 5. Traced
            // through: payMode 4 shows row 2 and hides row 3, payMode 5 or 3 hides both rows, and
            // payMode 0 or 1 shows both.
            if (payModeIsThreeOrFour) {
                hideLayoutRow3 = true;
            }
            if(hideLayoutRow3) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }

            // payMode 3, 4 or 5 ? View.GONE : View.VISIBLE
            viewModelPayModeInt5Visi = hideLayoutRow3 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With no model every row receives a null listener, which removes any earlier click
        // handling.
        if ((dirtyFlags & 0x21L) != 0) {

            this.layoutRow1.setOnClickListener(viewModelClickListener);
            this.layoutRow2.setOnClickListener(viewModelClickListener);
            this.layoutRow3.setOnClickListener(viewModelClickListener);
            this.layoutRow4.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The pairing is not in order: checkBox1 shows 1, checkBox2 shows 0, checkBox3 shows 3
            // and checkBox4 shows 4.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox1, chosenWayIsOne);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, chosenWayIsZero);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox3, chosenWayIsThree);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox4, chosenWayIsFour);
        }
        // Each text is written only when one of its own inputs changed, which avoids redundant
        // updates.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, cashBalanceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText2, uCurrencyBalanceText);
        }
        // The visibilities are written only when a payMode bit is set. Otherwise the rows keep
        // their earlier visibility.
        if ((dirtyFlags & 0x25L) != 0) {

            this.layoutRow2.setVisibility(viewModelPayModeInt3Visi);
            this.layoutRow3.setVisibility(viewModelPayModeInt5Visi);
        }
    }
    // Listeners
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on every rebind that has a model.
         */
        private com.telvavan.ugou.viewModel.PayWayViewModel value;
        /**
         * Returns this for a non-null model and null otherwise. The caller can pass the result
         * straight to setOnClickListener, so listeners are cleared when the model is gone.
         */
        public ViewModelClickListener setValue(com.telvavan.ugou.viewModel.PayWayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the shown flow, setValue is called only with a non-null model, so value is set
            // whenever a row holds this listener.
            this.value.onPayWayClick(arg0);
        }
    }
    /**
     * Only fieldId 0 marks bit 0x1, and other property ids on the model return false without a
     * rebind.
     */
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.PayWayViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1, cashBalance. ObservableDouble.set reports fieldId 0, so each balance change
     * marks 0x2 and refreshes balanceText.
     */
    private boolean onChangeBalance(android.databinding.ObservableDouble Balance, int fieldId) {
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
    /**
     * Handles slot 2, the payMode observable, and marks 0x4, which recomputes the visibility of
     * rows 2 and 3.
     */
    private boolean onChangePayType(android.databinding.ObservableInt PayType, int fieldId) {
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
    /**
     * Handles slot 3, the chosenWay observable, and marks 0x8, which recomputes all four check
     * boxes.
     */
    private boolean onChangeCheckedState(android.databinding.ObservableInt CheckedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4, uCurrencyBalance, and marks 0x10, which refreshes balanceText2.
     */
    private boolean onChangeSecondBalance(android.databinding.ObservableDouble SecondBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The view's plain tag must equal "layout/activity_choose_pay_account_0". Otherwise a
     * RuntimeException naming the tag found is thrown.
     */
    public static ChoosePayAccountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_pay_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePayAccountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.cashBalance
        flag 2 (0x4L): viewModel.payMode
        flag 3 (0x8L): viewModel.chosenWay
        flag 4 (0x10L): viewModel.uCurrencyBalance
        flag 5 (0x20L): null
    flag mapping end*/
}
