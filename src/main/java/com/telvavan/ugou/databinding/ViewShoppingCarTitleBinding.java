/*
 * Fills a header from a ShoppingCartDatasBean. isSelectShop sets a CheckBox, coverpic goes to
 * BindingAdapters.bindImageUrl for an ImageView, and supplier becomes a TextView's text. The bean
 * arrives through setCartDatas, or setVariable with id 123, which registers it as observed field
 * 0, sets flag 0x1 and requests a rebind. executeBindings reads all three fields when 0x1, or the
 * invalidateAll flag 0x2, is set, and writes them together.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.model.ShoppingCartDatasBean;

public class ViewShoppingCarTitleBinding extends ViewDataBinding {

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
     * Private, and written only by executeBindings; selectCheckBox below is the only public view.
     */
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView supplierText;
    private ShoppingCartDatasBean cartDatas;
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.CheckBox selectCheckBox;

    public ViewShoppingCarTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots, all found without ids: root, check box, image and text. Each one has its tag
        // cleared after the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.selectCheckBox = (android.widget.CheckBox) bindings[1];
        this.selectCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.supplierText = (android.widget.TextView) bindings[3];
        this.supplierText.setTag(null);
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
        // fieldId 0 sets 0x1 so that the next pass rereads all three fields; other property ids
        // return false.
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
        // Registration comes first so that a change on the new bean reaches onFieldChange; null
        // drops the old observer.
        updateRegistration(0, CartDatas);
        this.cartDatas = CartDatas;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 123 changed, then requests the pass.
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
        // Defaults for a null bean: unchecked, no image URL, no text.
        boolean cartDatasIsSelectShop = false;
        java.lang.String cartDatasCoverpic = null;
        java.lang.String cartDatasSupplier = null;
        ShoppingCartDatasBean cartDatas = this.cartDatas;

        // 0x3 is the bean flag 0x1 plus the invalidateAll flag 0x2. For instance, a change
        // callback alone gives 0x1; 0x1 & 0x3 is nonzero, so all three fields are reread.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cartDatas != null) {
                    // read cartDatas.isSelectShop
                    cartDatasIsSelectShop = cartDatas.isSelectShop;
                    // read cartDatas.coverpic
                    cartDatasCoverpic = cartDatas.coverpic;
                    // read cartDatas.supplier
                    cartDatasSupplier = cartDatas.supplier;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three writes share one mask, so a change to any one field rewrites all three
            // views, and bindImageUrl runs again even when coverpic is unchanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, cartDatasIsSelectShop);
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.coverImage, cartDatasCoverpic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, cartDatasSupplier);
        }
    }
    public static ViewShoppingCarTitleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag raises a RuntimeException naming the tag found.
        if (!"layout/view_shopping_car_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShoppingCarTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cartDatas
        flag 1 (0x2L): null
    flag mapping end*/
}
