/*
 * Fills one category cell from a LayoutDatas: the image URL goes to categoryImage through
 * BindingAdapters.bindImageUrl and the title goes into categoryTitle. setLayoutDatas raises bit 1
 * and invalidateAll sets bit 2; each asks for a rebind. executeBindings takes and clears the bits
 * under the lock. It then applies the image and the title, each under the same test of any bit set
 * and a non-null value.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds item_home_category: one category cell, its image and title.
 */
public class ItemHomeCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Image and title map to slots 1 and 2 of the three-slot array; the root is slot 0.
        sViewsWithIds.put(R.id.category_image, 1);
        sViewsWithIds.put(R.id.category_title, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView categoryImage;
    public final android.widget.TextView categoryTitle;
    // variables
    private com.telvavan.ugou.model.LayoutDatas layoutDatas;
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryImage = (android.widget.ImageView) bindings[1];
        this.categoryTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1; this is harmless because both bits trigger the
            // same updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 78 is the id that setLayoutDatas also passes to notifyPropertyChanged; a caller
            // using any other id gets false.
            case 78:
                setLayoutDatas((com.telvavan.ugou.model.LayoutDatas) variable);
                return true;
        }
        return false;
    }

    public void setLayoutDatas(com.telvavan.ugou.model.LayoutDatas layoutDatas) {
        // Stored even when null. The pass that follows then changes neither view, so the old image
        // and title remain.
        this.layoutDatas = layoutDatas;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public com.telvavan.ugou.model.LayoutDatas getLayoutDatas() {
        return layoutDatas;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 matches either bit: new data (0x1) or a full invalidate (0x2), e.g. 0x1 & 0x3 =
        // 0x1 after setLayoutDatas.
        if ((dirtyFlags & 0x3L) != 0 && layoutDatas != null) {
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.categoryImage, layoutDatas.getImgUrl());
        }
        if ((dirtyFlags & 0x3L) != 0 && layoutDatas != null) {
            // The title is set straight on the TextView, with no binding adapter in between.
            this.categoryTitle.setText(layoutDatas.getTitle());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemHomeCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; otherwise a RuntimeException is
        // thrown.
        if (!"layout/item_home_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeCategoryBinding(bindingComponent, view);
    }
}
