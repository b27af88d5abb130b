/*
 * Binds a report row to one InList item, showing its name and its amount. The amount is formatted
 * by CommonUtils.formatPrice with the add resource string in front. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, and the constructor calls it once.
 * The item is not observed, since onFieldChange returns false and super gets 0 fields. Later edits
 * to its fields therefore show only after another setItem or invalidateAll.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class MonthAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final TextView amountView;
    // variables
    private com.telvavan.ugou.model.MonthBillReportDataBean.Data.InList item;
    // runtime
    private long dirtyFlags = -1L;

    public MonthAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the name and 2 the amount, all located by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[2];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces any pending bits; 0x2 falls inside the 0x3 mask that gates
                // all work in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 73 is the item variable; other ids return false so callers know it is not handled
        // here.
        if (73 == variableId) {
            setItem((com.telvavan.ugou.model.MonthBillReportDataBean.Data.InList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvavan.ugou.model.MonthBillReportDataBean.Data.InList Item) {
        this.item = Item;
        synchronized(this) {
            // The flag is changed under the lock that executeBindings also takes when it reads and
            // clears the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under one lock, so a setItem arriving during binding
            // sets a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvavan.ugou.model.MonthBillReportDataBean.Data.InList item = this.item;
        java.lang.String addPrefix = null;
        double amount = 0;
        java.lang.String formattedAmount = null;
        java.lang.String amountText = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, amount stays 0 and the name stays null. The amount view still
                // shows the add text followed by formatPrice(0), while the name view goes blank.
                if (item != null) {
                    // read item.amount
                    amount = item.amount;
                    // read item.name
                    itemName = item.name;
                }

                // read com.telvavan.ugou.utils.CommonUtils.formatPrice(item.amount)
                formattedAmount = com.telvavan.ugou.utils.CommonUtils.formatPrice(amount);

                // The prefix is read from amountView's resources on every bind rather than being
                // cached.
                addPrefix = amountView.getResources().getString(R.string.add);

                // Example: an amount of 12.5 yields the add text immediately followed by whatever
                // formatPrice(12.5) returns.
                amountText = (addPrefix) + (formattedAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set together whenever either dirty bit is present.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountText);
        }
    }

    public static MonthAccountBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException instead of being bound.
        if (!"layout/item_month_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MonthAccountBinding(bindingComponent, view);
    }
}
