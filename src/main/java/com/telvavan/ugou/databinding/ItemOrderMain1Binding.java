/*
 * Wraps an inflated order-item layout so callers reach its nineteen views through typed fields
 * instead of repeated lookups. The constructor resolves every view once through mapBindings, using
 * the id-to-slot table built in the static block, and then marks the binding dirty so the
 * framework schedules a pass. No variables are accepted and executeBindings writes nothing to the
 * views, so callers must set all content through the public fields. The dirty flag only records
 * whether a pass is pending.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemOrderMain1Binding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its index in the array mapBindings returns; index 0 is reserved
     * for the root, so slots 1 through 18 come from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ulick, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv_order_coupon, 3);
        sViewsWithIds.put(R.id.iv_bon, 4);
        sViewsWithIds.put(R.id.tv_bon, 5);
        sViewsWithIds.put(R.id.sug, 6);
        sViewsWithIds.put(R.id.words, 7);
        sViewsWithIds.put(R.id.amount, 8);
        sViewsWithIds.put(R.id.del, 9);
        sViewsWithIds.put(R.id.ll_pintuan, 10);
        sViewsWithIds.put(R.id.tv_shenfen, 11);
        sViewsWithIds.put(R.id.tv_pintuan_amount, 12);
        sViewsWithIds.put(R.id.ll_star, 13);
        sViewsWithIds.put(R.id.star, 14);
        sViewsWithIds.put(R.id.cd_tv_content, 15);
        sViewsWithIds.put(R.id.tv_go_cd, 16);
        sViewsWithIds.put(R.id.num, 17);
        sViewsWithIds.put(R.id.price, 18);
    }

    public final TextView amountText;
    public final TextView cdContentText;
    public final TextView deleteText;
    public final ImageView bonIcon;
    public final RelativeLayout pintuanLayout;
    public final RelativeLayout starLayout;
    private final LinearLayout rootLayout;
    public final TextView numText;
    public final TextView priceText;
    public final TextView starText;
    public final TextView sugText;
    public final TextView tv1Text;
    public final TextView bonText;
    public final TextView goCdText;
    public final TextView orderCouponText;
    public final TextView pintuanAmountText;
    public final TextView shenfenText;
    public final RelativeLayout clickLayout;
    public final EditText wordsEdit;
    /**
     * Starts with every bit set; the constructor's invalidateAll immediately narrows it to the
     * single bit this class uses.
     */
    private long dirtyFlags = -1;

    public ItemOrderMain1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 19 must be one more than the highest slot in sViewsWithIds, since slot 0 holds
        // the root; raising a slot without raising the size would overrun the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[8];
        this.cdContentText = (TextView) bindings[15];
        this.deleteText = (TextView) bindings[9];
        this.bonIcon = (ImageView) bindings[4];
        this.pintuanLayout = (RelativeLayout) bindings[10];
        this.starLayout = (RelativeLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag now that it has been resolved.
        this.rootLayout.setTag(null);
        this.numText = (TextView) bindings[17];
        this.priceText = (TextView) bindings[18];
        this.starText = (TextView) bindings[14];
        this.sugText = (TextView) bindings[6];
        this.tv1Text = (TextView) bindings[2];
        this.bonText = (TextView) bindings[5];
        this.goCdText = (TextView) bindings[16];
        this.orderCouponText = (TextView) bindings[3];
        this.pintuanAmountText = (TextView) bindings[12];
        this.shenfenText = (TextView) bindings[11];
        this.clickLayout = (RelativeLayout) bindings[1];
        this.wordsEdit = (EditText) bindings[7];
        // Attaches this binding to the root view so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x1 is the only flag here;
            // requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 if invalidateAll had
            // not run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the same lock so a flag set concurrently is not lost; nothing
            // follows because no expressions are bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemOrderMain1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag does not match this layout, for example a view inflated from
        // another layout, by throwing before any cast in the constructor could fail.
        if (!"layout/item_order_main1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderMain1Binding(bindingComponent, view);
    }
}
