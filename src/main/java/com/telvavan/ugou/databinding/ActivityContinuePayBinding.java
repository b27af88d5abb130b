/*
 * Binds a longer payment screen: a scroll view holding order totals, three amount inputs, two
 * payment-method rows and two check boxes. Only the submit button is wired to the view model.
 * setViewModel registers the model as observable field 0, sets dirty bit 1 and requests a rebind,
 * and onChangeViewModel sets the same bit when the model reports field 0. executeBindings copies
 * and clears the flags and, when bit 1 or 2 is set, points the single cached click listener at the
 * current model, or removes the listener if there is none. Every other view is reached only
 * through the public final fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.ContinuePayViewModel;

public class ActivityContinuePayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText canWithdrawalInput;
    private ViewModelClickListener clickHandler;
    public final TextView itemChooseName;
    public final LinearLayout contentLayout;
    public final RelativeLayout rlWeixin;
    public final RelativeLayout rlZhifubao;
    public final TextView lessMoney;
    public final TextView orderTotal;
    public final TextView payMoney;
    /**
     * The root scroll view is kept private; callers reach the tree through getRoot or the public
     * fields.
     */
    private final ScrollView scrollView;
    public final TextView submitButton;
    public final EditText ubInput;
    public final EditText vouchersInput;
    private ContinuePayViewModel viewModel;
    /**
     * Bit 1 marks a view model change and bit 2 a full invalidation; -1 keeps every bit set until
     * the constructor stores 2.
     */
    private long mDirtyFlags = -1L;
    public final TextView tvUb;
    public final TextView tvVouchers;
    public final TextView tvWithdrawal;
    public final CheckBox weixinCheck;
    public final CheckBox zhifubaoCheck;

    static {
        // Slots follow this table, from ll in 2 to the last check box in 16; slot 0 is the root
        // scroll view and slot 1 the submit button, which has no entry here.
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tv_order_total, 3);
        sViewsWithIds.put(R.id.continue_pay_vouchers, 4);
        sViewsWithIds.put(R.id.tv_vouchers, 5);
        sViewsWithIds.put(R.id.continue_pay_can_withdrawal, 6);
        sViewsWithIds.put(R.id.tv_withdrawal, 7);
        sViewsWithIds.put(R.id.continue_pay_ub, 8);
        sViewsWithIds.put(R.id.tv_ub, 9);
        sViewsWithIds.put(R.id.tv_less_money, 10);
        sViewsWithIds.put(R.id.tv_pay_money, 11);
        sViewsWithIds.put(R.id.rl_weixin, 12);
        sViewsWithIds.put(R.id.item_choose_pay_method_name, 13);
        sViewsWithIds.put(R.id.weixin_item_choose_pay_method_check, 14);
        sViewsWithIds.put(R.id.rl_zhifubao, 15);
        sViewsWithIds.put(R.id.zhifubao_item_choose_pay_method_check, 16);
    }

    public ActivityContinuePayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seventeen slots: the root, the submit button and the fifteen ids above; each cast below
        // must match the view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.canWithdrawalInput = (EditText) bindings[6];
        this.ubInput = (EditText) bindings[8];
        this.vouchersInput = (EditText) bindings[4];
        this.itemChooseName = (TextView) bindings[13];
        this.contentLayout = (LinearLayout) bindings[2];
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag was the layout marker that bind checked; after it is cleared, a second
        // bind on this root sees null and throws.
        this.scrollView.setTag(null);
        this.rlWeixin = (RelativeLayout) bindings[12];
        this.rlZhifubao = (RelativeLayout) bindings[15];
        this.lessMoney = (TextView) bindings[10];
        this.orderTotal = (TextView) bindings[3];
        this.payMoney = (TextView) bindings[11];
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        this.tvUb = (TextView) bindings[9];
        this.tvVouchers = (TextView) bindings[5];
        this.tvWithdrawal = (TextView) bindings[7];
        this.weixinCheck = (CheckBox) bindings[14];
        this.zhifubaoCheck = (CheckBox) bindings[16];
        setRootTag(root);
        // invalidateAll sets bit 2 and requests a rebind, so the submit button's listener is
        // resolved on the first pass even if setViewModel is never called; with no model it is set
        // to null.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id is left unhandled and reported with false.
            case 39:
                setViewModel((ContinuePayViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ContinuePayViewModel viewModel) {
        // Registration comes first so that notifications from the new model arrive through
        // onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding learn the variable changed; requestRebind then schedules
        // executeBindings, which reads the stored model.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContinuePayViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ContinuePayViewModel viewModel, int fieldId) {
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

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a bit set by another thread mid-pass
            // survives for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContinuePayViewModel viewModel = this.viewModel;
        ViewModelClickListener viewModelClickListener = null;
        // Example: with flags 2 from invalidateAll and a model set, 2 & 3 is 2, so the cached
        // listener is created if needed and bound to the model.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            if (this.clickHandler == null) {
                viewModelClickListener = new ViewModelClickListener();
                this.clickHandler = viewModelClickListener;
            } else {
                viewModelClickListener = this.clickHandler;
            }
            viewModelClickListener = viewModelClickListener.withViewModel(viewModel);
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs whenever bit 1 or 2 was set, even with a null listener, which detaches the
            // earlier handler.
            this.submitButton.setOnClickListener(viewModelClickListener);
        }
    }

    public static ActivityContinuePayBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_continue_pay_0".equals(view.getTag())) {
            return new ActivityContinuePayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class ViewModelClickListener implements View.OnClickListener {
        private ContinuePayViewModel viewModel;

        /**
         * Stores the model and returns this, or null for a null model, so executeBindings never
         * attaches a listener without a model.
         */
        public ViewModelClickListener withViewModel(ContinuePayViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            // Reached only after withViewModel returned this, so the model here is non-null at the
            // time it was attached.
            this.viewModel.onPayClick(v);
        }
    }
}
