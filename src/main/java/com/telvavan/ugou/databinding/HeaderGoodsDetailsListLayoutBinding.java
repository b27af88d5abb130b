/*
 * Shows a promotion's name and description. setSaleModel stores the model, marks bit 0x1 and
 * schedules a rebind; executeBindings later copies getName and getDesc into the two text views.
 * invalidateAll uses the same bit, so every rebind rewrites both texts. setVariable accepts no id,
 * so the model can only arrive through setSaleModel. bind checks the root tag before the
 * constructor maps the three views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Header of a promotion goods list: the promotion's name and description (variable saleModel).
 */
public class HeaderGoodsDetailsListLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sale_name, 1);
        sViewsWithIds.put(R.id.tv_sale_desc, 2);
    }

    /**
     * Bit 0x1 is the only flag; the initial -1 lasts only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.TextView nameText;
    public final android.widget.TextView descText;
    private final android.widget.LinearLayout rootLayout;
    private com.telvavan.ugou.model.SalesInfo.SalesInfoData.SaleModelBean mSaleModel;

    public HeaderGoodsDetailsListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 the name text and 2 the description text, as listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[1];
        this.descText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a model passed this way is dropped; setSaleModel is the
        // only route.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSaleModel(com.telvavan.ugou.model.SalesInfo.SalesInfoData.SaleModelBean saleModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mSaleModel = saleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No property-change notice is sent here; only the rebind is requested.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setSaleModel arriving during
            // the pass sets the flag again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null model passes null to both texts, which leaves them empty; a model with name
            // "A" and a null description shows "A" and an empty description.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mSaleModel == null ? null : mSaleModel.getName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, mSaleModel == null ? null : mSaleModel.getDesc());
        }
    }

    /**
     * The tag check guards the casts of slots 0 to 2 in the constructor.
     */
    public static HeaderGoodsDetailsListLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_goods_details_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderGoodsDetailsListLayoutBinding(bindingComponent, view);
    }
}
