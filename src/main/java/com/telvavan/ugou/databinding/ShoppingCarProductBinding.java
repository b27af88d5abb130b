/*
 * Wraps a swipe-menu row that includes two layouts, a product content layout and an address menu,
 * and exposes their bindings as public fields. This binding has no variables of its own.
 * invalidateAll and hasPendingBindings pass through to both children. executeBindings only clears
 * its own flags and then runs the children's bindings, content first and menu second.
 * onFieldChange maps local ids 0 and 1 to the menu and the content, which set dirty bits 0x1 and
 * 0x2.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout;

public class ShoppingCarProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    public final ItemAddressMenuBinding addressMenu;
    public final ShoppingCarProductContentBinding productContent;
    private long mDirtyFlags = -1;
    private final SwipeMenuLayout mboundView0;

    static {
        // There are three slots: the root in slot 0 and the two includes in slots 1 and 2. Index 0
        // names the root as the parent that holds them, and the names, slot numbers and layout ids
        // in the three arrays pair up by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"item_shopping_car_product_content", "item_address_menu"},
                new int[]{1, 2},
                new int[]{R.layout.item_shopping_car_product_content, R.layout.item_address_menu});
    }

    public ShoppingCarProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // For included layouts, mapBindings places a child binding object in the slot instead of a
        // view. That is why slots 1 and 2 are cast to binding types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addressMenu = (ItemAddressMenuBinding) bindings[2];
        // Linking each child to this parent routes the child's rebind requests through the parent,
        // so both children are rebound in the parent's pass.
        setContainedBinding(this.addressMenu);
        this.productContent = (ShoppingCarProductContentBinding) bindings[1];
        setContainedBinding(this.productContent);
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, placed above the two child bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the children here means a full rebind of the row also rewrites every view
        // inside both included layouts.
        productContent.invalidateAll();
        addressMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if its own flags are non-zero or if either child has pending
        // work, with the children checked in that order.
        if (productContent.hasPendingBindings()) {
            return true;
        }
        if (addressMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressMenu((ItemAddressMenuBinding) object, fieldId);
            case 1:
                return onChangeProductContent((ShoppingCarProductContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddressMenu(ItemAddressMenuBinding AddressMenu, int fieldId) {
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

    private boolean onChangeProductContent(ShoppingCarProductContentBinding ProductContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only local work, because the views that carry data live in
            // the two child bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(productContent);
        // The children run in a fixed order, so the content views are written before the menu
        // views in the same pass.
        executeBindingsOn(addressMenu);
    }

    public static ShoppingCarProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_shopping_car_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCarProductBinding(bindingComponent, view);
    }
}
