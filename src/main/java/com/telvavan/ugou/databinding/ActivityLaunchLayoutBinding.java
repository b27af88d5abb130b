/*
 * Binds the launch layout, a root LinearLayout holding a status-bar view found by id, and accepts
 * a LaunchActivity as its one variable. executeBindings applies nothing to the views and only
 * clears the dirty flags, which invalidateAll sets to 0x2.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityLaunchLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The status-bar view has an id but no bound attribute, so it is placed at slot 1.
        sViewsWithIds.put(R.id.v_status_bar, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.view.View statusBarView;
    // variables
    private com.telvavan.ugou.ui.activity.LaunchActivity activity;
    private long mDirtyFlags = -1L;

    public ActivityLaunchLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 2 entries: the root at index 0 and the status-bar view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBarView = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 19 is accepted, and its value is cast to LaunchActivity; any other id
            // returns false.
            if (19 == variableId) {
                setActivity((com.telvavan.ugou.ui.activity.LaunchActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(com.telvavan.ugou.ui.activity.LaunchActivity Activity) {
        // Stores the activity without setting a dirty bit or requesting a rebind.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    public static com.telvavan.ugou.databinding.ActivityLaunchLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_launch_layout_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityLaunchLayoutBinding(bindingComponent, view);
    }
}
