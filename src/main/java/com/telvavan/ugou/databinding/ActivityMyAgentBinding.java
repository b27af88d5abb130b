/*
 * Holds typed references to the my-agent screen's views, a TabLayout and a ViewPager inside a
 * LinearLayout root, which the constructor finds through mapBindings. No fields are observed and
 * no variables are accepted. invalidateAll sets one dirty bit and executeBindings clears it, so
 * the binding writes nothing to its views.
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

public class ActivityMyAgentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its index in the bindings array. Index 0 is kept for the root, so the
     * tab layout gets 1 and the pager 2, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activiy_myAgentViewModel_tl_title, 1);
        sViewsWithIds.put(R.id.activiy_myAgentViewModel_vp, 2);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMyAgentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three entries: the root plus the two id-mapped views. If a mapped view has another type,
        // the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain layout tag, the one bind() checks, before setRootTag attaches
        // this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyAgentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also lands here, since equals(null) is false; the message then prints
        // "null".
        if (!"layout/activity_myagent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAgentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flags is the whole pass and makes
            // hasPendingBindings return false.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Every variable id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
