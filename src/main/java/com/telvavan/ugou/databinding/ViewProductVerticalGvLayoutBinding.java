/*
 * Wraps the view_product_vertical_gv_layout layout: a root LinearLayout and a NoScrollGridView
 * exposed as classifyGrid. setVariable accepts only id 2 and routes it to setAdapter, which stores
 * the adapter without requesting a rebind. executeBindings just clears the dirty flag and writes
 * nothing to the views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter;
import com.telvavan.ugou.ui.view.NoScrollGridView;

public class ViewProductVerticalGvLayoutBinding extends ViewDataBinding {

    private CategoryVerticalAdapter adapter;

    public final NoScrollGridView classifyGrid;
    private final LinearLayout rootLayout;
    /**
     * invalidateAll sets it to 2; any nonzero value keeps hasPendingBindings true.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // classifyGrid is the view with id classify_layout, found by id in slot 1 since it carries
        // no binding expression.
        viewIdMap.put(R.id.classify_layout, 1);
    }

    public ViewProductVerticalGvLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.classifyGrid = (NoScrollGridView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewProductVerticalGvLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException.
        if (!"layout/view_product_vertical_gv_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProductVerticalGvLayoutBinding(bindingComponent, view);
    }

    public void setAdapter(CategoryVerticalAdapter Adapter) {
        // Only stores the reference; no dirty bit is set.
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
            // A null value is stored as is; a value of another type fails the cast with
            // ClassCastException.
            setAdapter((CategoryVerticalAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
