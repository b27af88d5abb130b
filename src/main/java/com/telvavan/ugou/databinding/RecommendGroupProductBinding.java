/*
 * Binds the recommend group product layout, exposing the root, a RecyclerView and the sum,
 * add-to-cart and buy-now text views for the caller to set up. There are no variables or observed
 * objects; a bind pass only clears the single invalidate bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class RecommendGroupProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child ids to slots 1 through 4 so mapBindings places them in bindings[1..4].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_sum, 2);
        sViewsWithIds.put(R.id.tv_add_mart, 3);
        sViewsWithIds.put(R.id.tv_buy_now, 4);
    }
    // views
    public final LinearLayout root;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView addMartText;
    public final android.widget.TextView buyNowText;
    public final android.widget.TextView sumText;
    private long dirtyFlags = -1;

    public RecommendGroupProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the binding tag on the root only; the children are found by id.
        this.root.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.addMartText = (android.widget.TextView) bindings[3];
        this.buyNowText = (android.widget.TextView) bindings[4];
        this.sumText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static RecommendGroupProductBinding bind(View view, DataBindingComponent component) {
        // Throws with the actual tag unless the view is tagged for this layout.
        if (!"layout/activity_recommend_group_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendGroupProductBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit in use, so hasPendingBindings stays true until the next pass
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
