/*
 * Binds a row whose root LinearLayout holds a SwipeView with two included layouts, bound by
 * ShoppingCarProductContentBinding and ItemDelMenuBinding. This binding declares no variables; its
 * work is keeping the two child bindings in step with it. invalidateAll, hasPendingBindings and
 * executeBindings each pass on to productContent first and delMenu second. onFieldChange maps
 * observed slot 0 to productContent and slot 1 to delMenu, and each sets its own bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.SwipeView;

public class ViewShoppingCarGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, SwipeView 1, and the two includes inside the SwipeView at 2 and 3.
        // The layout names and ids here must stay in the same order as the slot numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_shopping_car_product_content", "item_del_menu"},
            new int[] {2, 3},
            new int[] {R.layout.item_shopping_car_product_content, R.layout.item_del_menu});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final com.telvavan.ugou.databinding.ItemDelMenuBinding delMenu;
    public final com.telvavan.ugou.databinding.ShoppingCarProductContentBinding productContent;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    public final SwipeView swipeView;

    public ViewShoppingCarGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for productContent and 1 for delMenu, matching onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.delMenu = (com.telvavan.ugou.databinding.ItemDelMenuBinding) bindings[3];
        // Registers delMenu as a contained binding of this one; productContent gets the same call
        // below.
        setContainedBinding(this.delMenu);
        this.productContent = (com.telvavan.ugou.databinding.ShoppingCarProductContentBinding) bindings[2];
        setContainedBinding(this.productContent);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeView = (com.telvavan.ugou.ui.view.SwipeView) bindings[1];
        this.swipeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. A pending change in either included binding also counts, so
        // a parent with zero flags can still report true.
        if (productContent.hasPendingBindings()) {
            return true;
        }
        if (delMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Cascades so that both children redo their full pass; without it, an invalidated row
        // could keep stale child views.
        productContent.invalidateAll();
        delMenu.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductContentChanged((ShoppingCarProductContentBinding) object, fieldId);
            case 1 :
                return onDelMenuChanged((ItemDelMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDelMenuChanged(ItemDelMenuBinding DelMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is for delMenu; productContent uses 0x1 and invalidateAll uses
                        // 0x4, so the three sources never share a bit.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProductContentChanged(ShoppingCarProductContentBinding ProductContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending passes in order, productContent then delMenu; this binding
        // has no expressions of its own.
        executeBindingsOn(productContent);
        executeBindingsOn(delMenu);
    }
    public static ViewShoppingCarGoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view does not carry this
        // layout's marker.
        if (!"layout/view_shopping_car_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCarGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): productContent
        flag 1 (0x2L): delMenu
        flag 2 (0x4L): null
    flag mapping end*/
}
