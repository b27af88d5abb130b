/*
 * Wraps an inflated hot-goods layout so callers reach its title text and goods grid through typed
 * fields. The constructor runs mapBindings once to fill a three-slot array (root at slot 0, then
 * the two views at the slots given in sViewsWithIds) and then calls invalidateAll. No variables
 * exist, so setVariable refuses every id and executeBindings only clears the dirty flag.
 * hasPendingBindings stays true from construction until that first pass. bind is the entry point
 * for an existing view and rejects any root whose tag does not name this layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binding of the hot goods block: its title and the goods grid. No variables.
 */
public class GoodsSellLikeHotCakesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are slots in the array that mapBindings returns; they must match the casts in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_hot_goods_title, 1);
        sViewsWithIds.put(R.id.gv_goods, 2);
    }
    // views
    public final android.widget.TextView tvHotGoodsTitle;
    public final com.telvavan.ugou.ui.view.NoScrollGridView gvGoods;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public GoodsSellLikeHotCakesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size: slot 0 for the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvHotGoodsTitle = (android.widget.TextView) bindings[1];
        this.gvGoods = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind checked; setRootTag then ties the root view to this
        // binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public static GoodsSellLikeHotCakesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout throws here instead of failing later on a cast in
        // the constructor.
        if (!"layout/base_goods_sell_like_hot_cakes_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSellLikeHotCakesBinding(bindingComponent, view);
    }
}
