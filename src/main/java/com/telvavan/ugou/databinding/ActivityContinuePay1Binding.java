/*
 * Binds a payment screen: the constructor collects ten views into public fields, and the view
 * model supplied through setViewModel drives the submit button's click handling. Setting the model
 * registers it as observable field 0, sets dirty bit 1 and requests a rebind, and a change the
 * model reports sets the same bit. executeBindings then takes and clears the flags under the lock.
 * When bit 1 or 2 is set, it attaches a listener that forwards clicks to the model's onPayClick,
 * or removes the listener when no model is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.ChoosePayMethodView;
import com.telvavan.ugou.viewModel.ContinuePayViewModel;

public class ActivityContinuePay1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ChoosePayMethodView chooseAlipay;
    public final ChoosePayMethodView chooseWeixin;
    /**
     * Cached listener reused on every rebind, so the button keeps one instance; withViewModel only
     * repoints it at the current model.
     */
    private ViewModelClickListener clickHandler;
    public final EditText payCanWithdrawal;
    public final EditText payUb;
    public final EditText payVouchers;
    public final LinearLayout root;
    public final TextView lessMoney;
    public final TextView orderTotal;
    public final TextView payMoney;
    public final TextView submitButton;
    private ContinuePayViewModel viewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidation; -1 marks everything
     * pending until the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_order_total, 2);
        sViewsWithIds.put(R.id.et_pay_vouchers, 3);
        sViewsWithIds.put(R.id.et_pay_can_withdrawal, 4);
        sViewsWithIds.put(R.id.et_pay_ub, 5);
        sViewsWithIds.put(R.id.tv_less_money, 6);
        sViewsWithIds.put(R.id.tv_pay_money, 7);
        sViewsWithIds.put(R.id.choose_pay_method_weixin, 8);
        sViewsWithIds.put(R.id.choose_pay_method_alipay, 9);
    }

    public ActivityContinuePay1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Ten slots: the root in 0, the submit button in 1 (it has no entry in the id table and
        // gets its tag cleared like the root), and the eight ids above in slots 2 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chooseAlipay = (ChoosePayMethodView) bindings[9];
        this.chooseWeixin = (ChoosePayMethodView) bindings[8];
        this.payCanWithdrawal = (EditText) bindings[4];
        this.payUb = (EditText) bindings[5];
        this.payVouchers = (EditText) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.lessMoney = (TextView) bindings[6];
        this.orderTotal = (TextView) bindings[2];
        this.payMoney = (TextView) bindings[7];
        this.submitButton = (TextView) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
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
            case 39:
                setViewModel((ContinuePayViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ContinuePayViewModel viewModel) {
        // Registering the new model as local field 0 is what lets its change notifications reach
        // onFieldChange and onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that the variable handled by setVariable changed, then
        // schedules executeBindings.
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
            // The flags are copied and cleared together under the lock, so a change arriving
            // during the rebind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContinuePayViewModel viewModel = this.viewModel;
        ViewModelClickListener viewModelClickListener = null;
        // Example: after setViewModel(model) the flags are 1, and 1 & 3 is non-zero, so the cached
        // listener is pointed at model; with a null model the listener stays null.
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
            // A null listener here clears any earlier click handler, so taps do nothing while no
            // model is set.
            this.submitButton.setOnClickListener(viewModelClickListener);
        }
    }

    public static ActivityContinuePay1Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_continue_pay1_0".equals(view.getTag())) {
            return new ActivityContinuePay1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class ViewModelClickListener implements View.OnClickListener {
        private ContinuePayViewModel viewModel;

        /**
         * Returns null for a null model, so the caller clears the click listener instead of
         * installing one whose onClick would dereference null.
         */
        public ViewModelClickListener withViewModel(ContinuePayViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        public void onClick(View v) {
            this.viewModel.onPayClick(v);
        }
    }
}
