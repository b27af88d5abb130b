/*
 * Binds the pay screen layout without any data variables. The constructor looks up sixteen
 * id-matched child views plus the root ScrollView once, exposes the children as public final
 * fields, and then schedules a first binding pass. Because setVariable and onFieldChange accept
 * nothing and executeBindings only clears the dirty flag, that pass changes no views. Callers read
 * and set the views directly through the fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ActivityPayBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array returned by mapBindings; slot 0 is
     * taken by the root, which is why numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tv_order_total, 2);
        sViewsWithIds.put(R.id.et_pay_vouchers, 3);
        sViewsWithIds.put(R.id.tv_vouchers, 4);
        sViewsWithIds.put(R.id.et_pay_can_withdrawal, 5);
        sViewsWithIds.put(R.id.tv_withdrawal, 6);
        sViewsWithIds.put(R.id.et_pay_ub, 7);
        sViewsWithIds.put(R.id.tv_ub, 8);
        sViewsWithIds.put(R.id.tv_less_money, 9);
        sViewsWithIds.put(R.id.tv_pay_money, 10);
        sViewsWithIds.put(R.id.rl_weixin, 11);
        sViewsWithIds.put(R.id.item_choose_pay_method_name, 12);
        sViewsWithIds.put(R.id.weixin_item_choose_pay_method_check, 13);
        sViewsWithIds.put(R.id.rl_zhifubao, 14);
        sViewsWithIds.put(R.id.zhifubao_item_choose_pay_method_check, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }

    public final EditText canWithdrawalInput;
    public final LinearLayout contentLayout;
    public final TextView itemPayMethodName;
    public final TextView lessMoneyView;
    public final CheckBox weixinCheck;
    public final RelativeLayout weixinLayout;
    public final TextView orderTotalView;
    public final TextView payMoneyView;
    public final TextView submitButton;
    public final EditText ubInput;
    public final TextView ubView;
    public final EditText vouchersInput;
    public final TextView vouchersView;
    public final TextView withdrawalView;
    public final CheckBox zhifubaoCheck;
    public final RelativeLayout zhifubaoLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    /**
     * Root of the layout, kept only so its binding tag can be cleared; it is not exposed to
     * callers.
     */
    private final ScrollView scrollView;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 17 slots cover the root at index 0 plus indices 1 to 16 from sViewsWithIds; each
        // cast below must match the view type the layout declares for that id, otherwise it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.canWithdrawalInput = (EditText) bindings[5];
        this.ubInput = (EditText) bindings[7];
        this.vouchersInput = (EditText) bindings[3];
        this.itemPayMethodName = (TextView) bindings[12];
        this.contentLayout = (LinearLayout) bindings[1];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag the layout put on the root once mapBindings has used it; setRootTag then
        // attaches this binding to the root.
        this.scrollView.setTag(null);
        this.weixinLayout = (RelativeLayout) bindings[11];
        this.zhifubaoLayout = (RelativeLayout) bindings[14];
        this.lessMoneyView = (TextView) bindings[9];
        this.orderTotalView = (TextView) bindings[2];
        this.payMoneyView = (TextView) bindings[10];
        this.submitButton = (TextView) bindings[16];
        this.ubView = (TextView) bindings[8];
        this.vouchersView = (TextView) bindings[4];
        this.withdrawalView = (TextView) bindings[6];
        this.weixinCheck = (CheckBox) bindings[13];
        this.zhifubaoCheck = (CheckBox) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries that tag; any other view, including one
        // with a null tag, is refused with a RuntimeException.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the only flag this class ever sets, and it stands for a full
            // rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while a pass has been requested but executeBindings has not yet consumed the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {


        // This layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag under the lock so that a concurrent invalidateAll is not lost;
        // with no bound expressions, nothing follows.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
