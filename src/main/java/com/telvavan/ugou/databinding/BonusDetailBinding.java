/*
 * Holds direct references to the 33 views of the layout tagged layout/activity_bonus_detail_0. The
 * static id table tells the data binding library which array slot each view id fills. The
 * constructor lets mapBindings walk the view tree once and then casts each slot into a public
 * field. The layout declares no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings do no work beyond keeping the dirty flag consistent.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class BonusDetailBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root and
        // is not listed, so the slots run from 1 to 32; for example, R.id.title goes to slot 3 and
        // ends up in the title field.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ipvo_line, 1);
        sViewIds.put(R.id.title1, 2);
        sViewIds.put(R.id.title, 3);
        sViewIds.put(R.id.up_container, 4);
        sViewIds.put(R.id.title2, 5);
        sViewIds.put(R.id.recordtime, 6);
        sViewIds.put(R.id.title3, 7);
        sViewIds.put(R.id.consumeamount, 8);
        sViewIds.put(R.id.title4, 9);
        sViewIds.put(R.id.reword, 10);
        sViewIds.put(R.id.unit_and_number, 11);
        sViewIds.put(R.id.title5, 12);
        sViewIds.put(R.id.value, 13);
        sViewIds.put(R.id.address_contain, 14);
        sViewIds.put(R.id.title6, 15);
        sViewIds.put(R.id.company, 16);
        sViewIds.put(R.id.title7, 17);
        sViewIds.put(R.id.logisticsno, 18);
        sViewIds.put(R.id.title8, 19);
        sViewIds.put(R.id.receiver, 20);
        sViewIds.put(R.id.title9, 21);
        sViewIds.put(R.id.phone, 22);
        sViewIds.put(R.id.title10, 23);
        sViewIds.put(R.id.address, 24);
        sViewIds.put(R.id.time_container, 25);
        sViewIds.put(R.id.title11, 26);
        sViewIds.put(R.id.sendtime, 27);
        sViewIds.put(R.id.send_container, 28);
        sViewIds.put(R.id.title12, 29);
        sViewIds.put(R.id.sender, 30);
        sViewIds.put(R.id.title13, 31);
        sViewIds.put(R.id.remark, 32);
    }

    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout addressContain;
    @NonNull
    public final TextView company;
    @NonNull
    public final TextView consumeAmount;
    @NonNull
    public final View ipvoLine;
    @NonNull
    public final TextView logisticsNo;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to the single bit 1.
     */
    private long dirtyFlags = -1;
    /**
     * The layout's root view, taken from slot 0.
     */
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView receiver;
    @NonNull
    public final TextView recordTime;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView reword;
    @NonNull
    public final RelativeLayout sendContainer;
    @NonNull
    public final TextView sender;
    @NonNull
    public final TextView sendTime;
    @NonNull
    public final RelativeLayout timeContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title10;
    @NonNull
    public final TextView title11;
    @NonNull
    public final TextView title12;
    @NonNull
    public final TextView title13;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final TextView title5;
    @NonNull
    public final TextView title6;
    @NonNull
    public final TextView title7;
    @NonNull
    public final TextView title8;
    @NonNull
    public final TextView title9;
    @NonNull
    public final RelativeLayout unitAndNumber;
    @NonNull
    public final RelativeLayout upContainer;
    @NonNull
    public final TextView value;

    public BonusDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observed local fields, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0);
        // 33 is the array length: the root plus the 32 ids in sViewIds. Each cast below must match
        // the view type in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewIds);
        this.address = (TextView) bindings[24];
        this.addressContain = (LinearLayout) bindings[14];
        this.company = (TextView) bindings[16];
        this.consumeAmount = (TextView) bindings[8];
        this.ipvoLine = (View) bindings[1];
        this.logisticsNo = (TextView) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.phone = (TextView) bindings[22];
        this.receiver = (TextView) bindings[20];
        this.recordTime = (TextView) bindings[6];
        this.remark = (TextView) bindings[32];
        this.reword = (TextView) bindings[10];
        this.sendContainer = (RelativeLayout) bindings[28];
        this.sender = (TextView) bindings[30];
        this.sendTime = (TextView) bindings[27];
        this.timeContainer = (RelativeLayout) bindings[25];
        this.title = (TextView) bindings[3];
        this.title1 = (TextView) bindings[2];
        this.title10 = (TextView) bindings[23];
        this.title11 = (TextView) bindings[26];
        this.title12 = (TextView) bindings[29];
        this.title13 = (TextView) bindings[31];
        this.title2 = (TextView) bindings[5];
        this.title3 = (TextView) bindings[7];
        this.title4 = (TextView) bindings[9];
        this.title5 = (TextView) bindings[12];
        this.title6 = (TextView) bindings[15];
        this.title7 = (TextView) bindings[17];
        this.title8 = (TextView) bindings[19];
        this.title9 = (TextView) bindings[21];
        this.unitAndNumber = (RelativeLayout) bindings[11];
        this.upContainer = (RelativeLayout) bindings[4];
        this.value = (TextView) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; executeBindings later just clears the
        // flag.
        invalidateAll();
    }

    public static BonusDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from the bonus detail layout carries this tag. Any other tag, null
        // included, fails at once with a RuntimeException naming the tag found.
        if (!"layout/activity_bonus_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BonusDetailBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags under the same lock that invalidateAll and hasPendingBindings
        // use; the layout has no expressions, so nothing is applied afterward.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings resets the flags to zero.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * There are no observed fields, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
