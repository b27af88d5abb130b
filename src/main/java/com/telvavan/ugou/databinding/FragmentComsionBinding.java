/*
 * Holds typed references to the views of one fragment layout and binds no data to them. The
 * constructor walks the inflated tree once through mapBindings, keeps the six id-mapped views and
 * the root, and marks the binding dirty. setVariable accepts no variable and onFieldChange tracks
 * no field, so executeBindings only clears the dirty bits. bind is the checked way to build it
 * from a view that is already inflated.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class FragmentComsionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 belongs to
        // the root, so these ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ketixian_tishi, 1);
        sViewsWithIds.put(R.id.ketixian_yue, 2);
        sViewsWithIds.put(R.id.ketixian_yue_sm, 3);
        sViewsWithIds.put(R.id.ketixian_tixian, 4);
        sViewsWithIds.put(R.id.tab_title, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    public final android.widget.Button btnTixian;
    public final android.widget.TextView tvTishi;
    public final android.widget.TextView tvYue;
    public final android.widget.TextView tvYueSm;
    private final android.widget.LinearLayout rootLayout;
    public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip tabTitle;
    public final android.support.v4.view.ViewPager viewPager;

    public FragmentComsionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields this binding listens to, which is
        // zero here.
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 plus the six ids registered in the static block; each
        // cast below must use the same slot number as its put call.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnTixian = (android.widget.Button) bindings[4];
        this.tvTishi = (android.widget.TextView) bindings[1];
        this.tvYue = (android.widget.TextView) bindings[2];
        this.tvYueSm = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is the view whose tag bind() checks; clearing that tag means a second bind() on
        // the same view fails the check and throws.
        this.rootLayout.setTag(null);
        this.tabTitle = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only bit 0x1 (rebind all) before
                // requestRebind schedules a pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Setting the flags to zero under the lock is what makes hasPendingBindings return
            // false after a pass; no view is written because nothing here is bound.
            mDirtyFlags = 0;
        }
    }

    public static FragmentComsionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails as well, because equals on a null argument is false, and the message
        // then shows "null".
        if (!"layout/fragment_comsion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentComsionBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; invalidateAll in
     * the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebind all
    flag mapping end*/
}
