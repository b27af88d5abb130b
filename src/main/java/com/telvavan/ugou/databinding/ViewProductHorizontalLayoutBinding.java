/*
 * Wraps the view_product_horizontal_layout layout: a root LinearLayout and a NoScrollListView
 * exposed as noScrollLv. setVariable routes id 2 to setAdapter and id 106 to setOrientation. Both
 * setters only store the value and request no rebind, and executeBindings writes nothing to the
 * views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter;
import com.telvavan.ugou.ui.view.NoScrollListView;

public class ViewProductHorizontalLayoutBinding extends ViewDataBinding {

    private CategoryHorizontalAdapter adapter;

    private final LinearLayout rootLayout;
    public final NoScrollListView noScrollLv;
    /**
     * invalidateAll sets it to 4; any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1;
    private int orientation;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The list has no binding expression, so it is found by id in slot 1.
        viewIdMap.put(R.id.no_scroll_lv, 1);
    }

    public ViewProductHorizontalLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noScrollLv = (NoScrollListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewProductHorizontalLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException.
        if (!"layout/view_product_horizontal_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProductHorizontalLayoutBinding(bindingComponent, view);
    }

    public void setAdapter(CategoryHorizontalAdapter Adapter) {
        // Stores the reference only; no dirty bit or rebind follows.
        this.adapter = Adapter;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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

    // Variable ids: 2 is the adapter, 106 the orientation.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((CategoryHorizontalAdapter) variable);
        }
        else if (106 == variableId) {
            // The cast to Integer and the unboxing mean a null value throws NullPointerException
            // and a non-Integer throws ClassCastException.
            setOrientation((Integer) variable);
        }
        else {
            // Unknown ids return false without side effects.
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
