/*
 * Binds activity_shopping_cart, exposing its WebView as shoppingCartWv and holding a
 * ShoppingCartFragmentViewModel as its one variable, which is also observed. setViewModel
 * registers the view model as local field 0, stores it, sets bit 0x1, notifies id 125 and requests
 * a rebind. Change notifications from the view model come back through onFieldChange, which sets
 * the same bit. executeBindings clears the flags and reads the view model but sets no view from
 * it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.ShoppingCartFragmentViewModel;

/**
 * Binding of activity_shopping_cart: the H5 cart page.
 */
public class ShoppingCartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopping_cart_wv, 1);
    }

    public final android.webkit.WebView shoppingCartWv;
    private final android.widget.LinearLayout rootLayout;
    private ShoppingCartFragmentViewModel mViewModel;
    private long mDirtyFlags = -1;

    public ShoppingCartBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument tells the base class there is one observed local field, the view model
        // at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shoppingCartWv = (android.webkit.WebView) bindings[1];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 125) {
            setViewModel((ShoppingCartFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(ShoppingCartFragmentViewModel viewModel) {
        // Registering before storing moves observation from any earlier view model to this one;
        // passing null drops the registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public ShoppingCartFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // With only field 0 registered, this sets bit 0x1, the same bit setViewModel uses;
            // returning true asks the base class to rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingCartFragmentViewModel viewModel = mViewModel;
    }

    public static ShoppingCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_shopping_cart with the default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, root, attachToRoot);
    }

    public static ShoppingCartBinding bind(View view) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries the activity_shopping_cart marker tag.
        if (!"layout/activity_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartBinding(bindingComponent, view);
    }
}
