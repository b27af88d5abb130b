/*
 * Exposes the tab strip and view pager of the order list screen under a root LinearLayout. Nothing
 * is bound or observed, so a rebind only clears the dirty flag. The calling screen connects the
 * pager to the tabs through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class MyOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final ViewPager orderPager;
    public final TabLayout orderTabs;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The tab strip and the pager are located by id into slots 2 and 1 of the three-slot
        // array.
        viewIdIndex.put(R.id.tab_my_order_title, 1);
        viewIdIndex.put(R.id.my_order_pager, 2);
    }

    public MyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed sources; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdIndex);
        this.orderPager = (ViewPager) bindings[2];
        this.orderTabs = (TabLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/activity_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderBinding(bindingComponent, view);
    }
}
