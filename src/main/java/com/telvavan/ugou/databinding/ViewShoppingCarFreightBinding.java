/*
 * Shows a ShoppingCartDatasBean's freightRule in one TextView and toggles a second TextView,
 * freightTag, by freightType. The bean arrives through setCartDatas, or setVariable with id 123,
 * which registers it as observed field 0, sets flag 0x1 and requests a rebind. executeBindings
 * reads both fields when flag 0x1, or the 0x2 from invalidateAll, is set. It then writes the text
 * and the visibility.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.model.ShoppingCartDatasBean;

public class ViewShoppingCarFreightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; private, and written only by executeBindings.
     */
    @NonNull
    private final android.widget.TextView freightRuleText;
    private ShoppingCartDatasBean cartDatas;
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView freightTag;

    public ViewShoppingCarFreightBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots, all found without ids: root, rule text and tag. Each one has its tag
        // cleared right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightRuleText = (android.widget.TextView) bindings[1];
        this.freightRuleText.setTag(null);
        this.freightTag = (android.widget.TextView) bindings[2];
        this.freightTag.setTag(null);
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
        switch (localFieldId) {
            case 0 :
                return onCartDataChanged((ShoppingCartDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onCartDataChanged(ShoppingCartDatasBean CartDatas, int fieldId) {
        // Only fieldId 0 sets the bean flag; other property ids return false and leave the views
        // as they are.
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
        // Passing null unregisters the previous bean; the pass that follows then writes null text
        // and hides freightTag.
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
        java.lang.String cartDatasFreightRule = null;
        // Defaults used when the bean is null: rule text null and type 0, which yields GONE below.
        int cartDatasFreightType = 0;
        ShoppingCartDatasBean cartDatas = this.cartDatas;
        boolean cartDatasFreightTypeJavaLangIntegerNumber1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (cartDatas != null) {
                    // read cartDatas.freightRule
                    cartDatasFreightRule = cartDatas.freightRule;
                    // read cartDatas.freightType
                    cartDatasFreightType = cartDatas.freightType;
                }


                // read cartDatas.freightType == 1
                cartDatasFreightTypeJavaLangIntegerNumber1 = (cartDatasFreightType) == (1);
            // Marks the local flags with the branch taken, 0x8 for type 1 and 0x4 otherwise,
            // matching flags 3 and 2 in the mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(cartDatasFreightTypeJavaLangIntegerNumber1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Worked case: freightType 1 gives VISIBLE, while 0, 2 or a null bean gives GONE, which
        // also removes freightTag from the layout space.
        int cartDatasFreightTypeJavaLangIntegerNumber1View = cartDatasFreightTypeJavaLangIntegerNumber1 ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through TextViewBindingAdapter.setText, which skips the write when the text
            // already shown is equal.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightRuleText, cartDatasFreightRule);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.freightTag.setVisibility(cartDatasFreightTypeJavaLangIntegerNumber1View);
        }
    }
    public static ViewShoppingCarFreightBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view does not carry this
        // layout's marker.
        if (!"layout/view_shopping_car_freight_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCarFreightBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartDatas
        flag 1 (0x2L): null
        flag 2 (0x4L): cartDatas.freightType == 1? View.VISIBLE : View.GONE
        flag 3 (0x8L): cartDatas.freightType == 1? View.VISIBLE : View.GONE
    flag mapping end*/
}
