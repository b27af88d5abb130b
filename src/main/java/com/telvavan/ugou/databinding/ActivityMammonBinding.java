/*
 * Gives typed access to a screen with a title bar, back and calendar text views, a tab layout and
 * a view pager, all found by id through viewIndexMap. There are no variables or observed fields,
 * so the binding cycle reduces to one flag. invalidateAll sets 0x1, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityMammonBinding extends ViewDataBinding {

    private long dirtyFlags = -1;

    public final  TabLayout tabLayout;
    public final  ViewPager viewPager;
    public final  TextView backView;
    public final  TextView calendarView;
    private final LinearLayout rootLayout;
    public final  RelativeLayout titleLayout;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    static {
        // Index 0 is the root; the five ids fill indices 1 to 5.
        viewIndexMap.put(com.telvavan.ugou.R.id.title, 1);
        viewIndexMap.put(com.telvavan.ugou.R.id.back, 2);
        viewIndexMap.put(com.telvavan.ugou.R.id.calender, 3);
        viewIndexMap.put(com.telvavan.ugou.R.id.activiy_mammon_tl_title, 4);
        viewIndexMap.put(com.telvavan.ugou.R.id.activiy_mammon_vp, 5);
    }
    
    public ActivityMammonBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap);
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.backView = (TextView) bindings[2];
        this.calendarView = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; every other view was found by id.
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every reported change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMammonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag can be bound; any other tag throws.
        if (!"layout/activity_mammon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMammonBinding(bindingComponent, view);
    }
}
