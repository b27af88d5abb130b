/*
 * Holds the views of one third-level category item, an image and a name, for the caller to fill in
 * directly. It declares no variables, so setVariable refuses every id and executeBindings does
 * nothing but clear the dirty mask.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemLevel3SubCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both named views sit in slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cate_image, 1);
        sViewsWithIds.put(R.id.tv_cate_name, 2);
    }

    /**
     * invalidateAll replaces the -1 start value with 0x1. Because executeBindings writes no views,
     * the mask only decides what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    public final ImageView cateImage;
    public final TextView cateName;
    private final LinearLayout rootLayout;


    public ItemLevel3SubCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three view slots: the root, the image and the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cateImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cateName = (TextView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is all a pass does; hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemLevel3SubCategoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag names this layout.
        if (!"layout/item_level3_sub_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLevel3SubCategoryBinding(bindingComponent, view);
    }
}
