/*
 * Binds a ShoppingCartFragmentViewModel to a cart row but reads only its loading
 * ObservableBoolean. While loading is true the state layout is visible and the stock text is gone,
 * and otherwise the reverse. There are two registrations: the view model under local id 0, which
 * sets dirty bit 0x1, and its loading field under local id 1, which sets 0x2. The loading
 * registration is renewed on every binding pass, so replacing the view model or its loading field
 * moves the listener to the current object. The nine views looked up by id are only exposed as
 * fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.ShoppingCartFragmentViewModel;

public class ShoppingCartItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 3 to 11. The root, the stock text and the state layout come from
     * binding tags in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shopping_cart_checkbox, 3);
        sViewsWithIds.put(R.id.shopping_cart_goods_img, 4);
        sViewsWithIds.put(R.id.right_layout, 5);
        sViewsWithIds.put(R.id.shopping_cart_goods_name, 6);
        sViewsWithIds.put(R.id.shopping_cart_goods_price, 7);
        sViewsWithIds.put(R.id.shopping_cart_goods_ubean, 8);
        sViewsWithIds.put(R.id.goods_reduce, 9);
        sViewsWithIds.put(R.id.goods_count, 10);
        sViewsWithIds.put(R.id.goods_add, 11);
    }

    public final ImageView addButton;
    public final TextView goodsCount;
    public final ImageView reduceButton;
    public final RelativeLayout rightLayout;
    public final CheckBox checkBox;
    public final ImageView goodsImage;
    public final TextView goodsName;
    public final TextView goodsPrice;
    public final TextView stockText;
    public final TextView ubeanText;
    private ShoppingCartFragmentViewModel mViewModel;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final LinearLayout stateLayout;

    public ShoppingCartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved, one for the view model and one for its loading flag.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addButton = (ImageView) bindings[11];
        this.goodsCount = (TextView) bindings[10];
        this.reduceButton = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateLayout = (LinearLayout) bindings[2];
        this.stateLayout.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[5];
        this.checkBox = (CheckBox) bindings[3];
        this.goodsImage = (ImageView) bindings[4];
        this.goodsName = (TextView) bindings[6];
        this.goodsPrice = (TextView) bindings[7];
        this.stockText = (TextView) bindings[1];
        this.stockText.setTag(null);
        this.ubeanText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, and with bits 0x1 and 0x2 it makes up the mask 0x7
            // checked in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Only variable id 125 is accepted, and any other id returns false.
        if (125 == variableId) {
            setViewModel((ShoppingCartFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShoppingCartFragmentViewModel ViewModel) {
        // Registering under local id 0 moves the listener from the previous view model to this
        // one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShoppingCartFragmentViewModel) object, fieldId);
            // Local id 1 reaches this switch only after executeBindings has registered the loading
            // observable.
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShoppingCartFragmentViewModel ViewModel, int fieldId) {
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

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports each change of value with field id 0, so every real flip
            // of loading marks bit 0x2 and schedules a rebind.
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
            mDirtyFlags = 0;
        }
        int viewGONEViewVISIBLE = 0;
        com.telvavan.ugou.viewModel.ShoppingCartFragmentViewModel viewModel = this.mViewModel;
        int viewGONEViewVISIBLE1 = 0;
        boolean viewModelLoadingGet = false;
        ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.loading;
            }
            // This runs even when the value is null, so the listener is removed from an earlier
            // loading observable whenever the view model or its field has changed.
            updateRegistration(1, viewModelLoading);


            // A null view model or null loading field counts as false, which shows the stock text
            // and hides the state layout.
            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelLoadingGet = viewModelLoading.get();
            }


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read viewModel.loading.get() ? View.GONE : View.VISIBLE
            viewGONEViewVISIBLE1 = viewModelLoadingGet ? View.GONE : View.VISIBLE;
            // read viewModel.loading.get() ? View.VISIBLE : View.GONE
            viewGONEViewVISIBLE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.stateLayout.setVisibility(viewGONEViewVISIBLE);
            this.stockText.setVisibility(viewGONEViewVISIBLE1);
        }
    }

    public static ShoppingCartItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted, and any other view throws.
        if (!"layout/item_shopping_cart_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartItemBinding(bindingComponent, view);
    }
}
