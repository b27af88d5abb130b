/*
 * Binds a single NoScrollListView, which is the layout root, to the ruleAdapter of a
 * ShoppingCartDatasBean. setCartDatas, or setVariable with id 123, stores the bean, registers it
 * as observed field 0, sets flag 0x1 and requests a rebind. A later change callback for that bean
 * sets 0x1 again. executeBindings then reads ruleAdapter and hands it to the list. Flag 0x2 comes
 * from invalidateAll and forces the same pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.model.RuleContent;
import com.telvavan.ugou.model.ShoppingCartDatasBean;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;

public class ViewShoppingCarDiscountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; the only mapped view is the root at slot 0.
        sViewsWithIds = null;
    }
    private ShoppingCartDatasBean cartDatas;
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final com.telvavan.ugou.ui.view.NoScrollListView discountList;

    public ViewShoppingCarDiscountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, which setCartDatas fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.discountList = (com.telvavan.ugou.ui.view.NoScrollListView) bindings[0];
        this.discountList.setTag(null);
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
        // localFieldId 0 is the cart bean registered in setCartDatas; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onCartDataChanged((ShoppingCartDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onCartDataChanged(ShoppingCartDatasBean CartDatas, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; changes reported for other properties of the
            // bean are ignored and return false.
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
        // Registers before storing so that change callbacks follow the new bean; passing null
        // drops the observer from slot 0.
        updateRegistration(0, CartDatas);
        this.cartDatas = CartDatas;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingCartDatasBean cartDatas = this.cartDatas;
        ComonAdapter<RuleContent> cartDatasRuleAdapter = null;

        // 0x3 covers both the bean flag 0x1 and the invalidateAll flag 0x2, so either one triggers
        // this read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves cartDatasRuleAdapter null, and that null is what the list
                // receives.
                if (cartDatas != null) {
                    // read cartDatas.ruleAdapter
                    cartDatasRuleAdapter = cartDatas.ruleAdapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.discountList.setAdapter(cartDatasRuleAdapter);
        }
    }
    public static ViewShoppingCarDiscountBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_shopping_car_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCarDiscountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartDatas
        flag 1 (0x2L): null
    flag mapping end*/
}
