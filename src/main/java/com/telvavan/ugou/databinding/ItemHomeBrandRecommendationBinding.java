/*
 * Shows the image of one LayoutDatas in a single ImageView under a LinearLayout root.
 * setLayoutDatas stores the value, raises bit 1 and requests a rebind; invalidateAll replaces the
 * flags with bit 2. executeBindings snapshots and clears the flags under the lock. When either bit
 * is set and a value is present, it hands getImgUrl to BindingAdapters.bindImageUrl. The
 * constructor's invalidateAll guarantees a first pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds item_home_brand_recommendation: one brand image of a 105 grid.
 */
public class ItemHomeBrandRecommendationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image is found by id and stored in slot 1 of a two-slot array; the root takes slot
        // 0.
        sViewsWithIds.put(R.id.brand_image, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView brandImage;
    // variables
    private com.telvavan.ugou.model.LayoutDatas layoutDatas;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites this with 2 before
     * any pass.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeBrandRecommendationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.brandImage = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Id 78 is the same id setLayoutDatas passes to notifyPropertyChanged; the two must
            // stay in step.
            case 78:
                setLayoutDatas((com.telvavan.ugou.model.LayoutDatas) variable);
                return true;
        }
        return false;
    }

    public void setLayoutDatas(com.telvavan.ugou.model.LayoutDatas layoutDatas) {
        // A null value is stored and still schedules a pass, but that pass skips the image, so the
        // previous picture stays.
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
            // Clearing inside the lock means a setter racing this pass records its bit for the
            // next one.
            mDirtyFlags = 0;
        }
        // Mask 0x3 joins bit 1 (new data) and bit 2 (invalidate). For example, flags 0x2 after
        // construction give 0x2 & 0x3 = 0x2, so the image loads as soon as layoutDatas is
        // non-null.
        if ((dirtyFlags & 0x3L) != 0 && layoutDatas != null) {
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.brandImage, layoutDatas.getImgUrl());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemHomeBrandRecommendationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException.
        if (!"layout/item_home_brand_recommendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBrandRecommendationBinding(bindingComponent, view);
    }
}
