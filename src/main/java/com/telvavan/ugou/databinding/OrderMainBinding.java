/*
 * Holds typed references to the sixteen views of an order card layout, including a
 * NoScrollListView, the supplier name and the bonus, note, amount and star areas. The constructor
 * resolves them once through mapBindings and the id table, then marks the binding dirty. It
 * accepts no variables and executeBindings writes nothing, so callers fill the views through the
 * public fields; the flags only track whether a pass is pending.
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
import com.telvavan.ugou.ui.view.NoScrollListView;

public class OrderMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each layout id maps to a slot in the mapBindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.supname, 2);
        sViewsWithIds.put(R.id.nv, 3);
        sViewsWithIds.put(R.id.ulick, 4);
        sViewsWithIds.put(R.id.iv_bon, 5);
        sViewsWithIds.put(R.id.tv_bon, 6);
        sViewsWithIds.put(R.id.sug, 7);
        sViewsWithIds.put(R.id.words, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.del, 10);
        sViewsWithIds.put(R.id.ll_star, 11);
        sViewsWithIds.put(R.id.star, 12);
        sViewsWithIds.put(R.id.de3, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.num, 15);
    }

    public final TextView amountText;
    public final TextView de3Text;
    public final TextView deleteText;
    public final ImageView ivImage;
    public final ImageView bonIcon;
    public final RelativeLayout starLayout;
    private final LinearLayout rootLayout;
    public final TextView numText;
    public final NoScrollListView listView;
    public final TextView priceText;
    public final TextView starText;
    public final TextView sugText;
    public final TextView supnameText;
    public final TextView bonText;
    public final RelativeLayout clickLayout;
    public final EditText wordsEdit;
    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public OrderMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since the layout has no variables.
        super(bindingComponent, root, 0);
        // 16 must exceed the highest slot, 15, by one to leave room for the root slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[9];
        this.de3Text = (TextView) bindings[13];
        this.deleteText = (TextView) bindings[10];
        this.ivImage = (ImageView) bindings[1];
        this.bonIcon = (ImageView) bindings[5];
        this.starLayout = (RelativeLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it is resolved.
        this.rootLayout.setTag(null);
        this.numText = (TextView) bindings[15];
        this.listView = (NoScrollListView) bindings[3];
        this.priceText = (TextView) bindings[14];
        this.starText = (TextView) bindings[12];
        this.sugText = (TextView) bindings[7];
        this.supnameText = (TextView) bindings[2];
        this.bonText = (TextView) bindings[6];
        this.clickLayout = (RelativeLayout) bindings[4];
        this.wordsEdit = (EditText) bindings[8];
        // Attaches this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so any attempt to set one reports false.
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
            // Only clears the pending flags under the lock; there are no expressions to evaluate.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static OrderMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on a view tagged for another layout before any field is cast.
        if (!"layout/item_order_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderMainBinding(bindingComponent, view);
    }
}
