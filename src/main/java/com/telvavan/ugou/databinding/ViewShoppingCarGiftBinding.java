/*
 * Wraps a single NoScrollListView, the layout root, and accepts a ShoppingCartDatasBean through
 * setCartDatas or setVariable with id 123. setCartDatas only stores the reference and
 * executeBindings only clears the flags, so nothing from the bean reaches the list here. Change
 * callbacks for a bean in observed slot 0 still set flag 0x1, which keeps hasPendingBindings true
 * until the next pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.model.ShoppingCartDatasBean;

public class ViewShoppingCarGiftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private ShoppingCartDatasBean cartDatas;
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final com.telvavan.ugou.ui.view.NoScrollListView giftList;

    public ViewShoppingCarGiftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, handled by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.giftList = (com.telvavan.ugou.ui.view.NoScrollListView) bindings[0];
        this.giftList.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Routes id 123 to setCartDatas; any other id returns false with no change.
            case 123 :
                setCartDatas((ShoppingCartDatasBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCartDataChanged((ShoppingCartDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onCartDataChanged(ShoppingCartDatasBean CartDatas, int fieldId) {
        // fieldId 0 sets 0x1 and reports a change; other property ids return false.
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

    public void setCartDatas(ShoppingCartDatasBean CartDatas) {
        // Stores the reference only: no registration, no flag and no rebind request happen in this
        // method.
        this.cartDatas = CartDatas;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, which is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ViewShoppingCarGiftBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as null, raises a RuntimeException
        // naming that tag.
        if (!"layout/view_shopping_car_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCarGiftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartDatas
        flag 1 (0x2L): null
    flag mapping end*/
}
