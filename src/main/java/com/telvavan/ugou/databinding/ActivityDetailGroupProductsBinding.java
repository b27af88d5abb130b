/*
 * Finds the views of the layout tagged layout/include_activity_detail_group_products_0 and exposes
 * them as public fields, which callers fill themselves. No view here takes a value from the view
 * model. setViewModel only stores the reference, without registering it or setting flags.
 * executeBindings just takes and clears mDirtyFlags under the lock. As a result,
 * hasPendingBindings is true from construction until that first pass runs.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class ActivityDetailGroupProductsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root container takes slot 0 by tag. These ids fill slots 1 to 3, which stay below
        // the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.ll_group_product, 1);
        sViewsWithIds.put(R.id.iv_tuijian_group, 2);
        sViewsWithIds.put(R.id.horizontal_group_product_rv, 3);
    }

    // views
    public final RecyclerView setMealList;
    public final ImageView groupIcon;
    public final LinearLayout setMealContainer;
    public final LinearLayout moreSetMealButton;
    private GoodsDetailViewModel mViewModel;
    /**
     * Starts with all bits set. invalidateAll narrows it to 0x2, and onChangeViewModel adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailGroupProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.setMealList = (RecyclerView) bindings[3];
        this.groupIcon = (ImageView) bindings[2];
        this.setMealContainer = (LinearLayout) bindings[0];
        // Clears the root's lookup tag now that the root is held in the field.
        this.setMealContainer.setTag(null);
        this.moreSetMealButton = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits rather than adding to them.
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
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                setViewModel((GoodsDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until a flag is set again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GoodsDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityDetailGroupProductsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout and reports the tag it found.
        if (!"layout/include_activity_detail_group_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailGroupProductsBinding(bindingComponent, view);
    }
}
