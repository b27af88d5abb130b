/*
 * Wraps the view_root layout: a root LinearLayout and an inner LinearLayout exposed as
 * vrLlContent. setVariable accepts only id 2 and passes it to setAdapter, which stores the adapter
 * without marking anything dirty. executeBindings only clears the flag, so the views receive no
 * bound values.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter;

public class ViewRootBinding extends ViewDataBinding {

    private CategoryVerticalAdapter adapter;

    public final LinearLayout vrLlContent;
    private final LinearLayout rootLayout;

    /**
     * invalidateAll sets it to 2; hasPendingBindings is true until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // vr_ll_content has no binding expression and is found by id in slot 1.
        viewIdMap.put(R.id.vr_ll_content, 1);
    }

    public ViewRootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vrLlContent = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewRootBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException.
        if (!"layout/view_root_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRootBinding(bindingComponent, view);
    }

    public void setAdapter(CategoryVerticalAdapter Adapter) {
        // Stores the reference only; no rebind is requested.
        this.adapter = Adapter;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variable id 2 is the adapter.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A null value is stored as is; a value of another type fails the cast.
            setAdapter((CategoryVerticalAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
