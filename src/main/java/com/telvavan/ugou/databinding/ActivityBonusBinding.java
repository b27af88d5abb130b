/*
 * Wraps the bonus screen layout, a RelativeLayout holding a list and a text view, and hands those
 * two child views to callers to fill in themselves. No variables or observed fields are bound, so
 * the dirty flag only records whether the first binding pass has run.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ActivityBonusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array returned by mapBindings. Slot 0 is taken by the
        // root, so the list goes to slot 1 and the text view to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_bonus, 1);
        sViewsWithIds.put(R.id.tv_no_star, 2);
    }

    public final ListView listView;
    public final TextView noStarText;

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityBonusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the result array: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.listView = (ListView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker that bind checks; clearing it before setRootTag
        // lets the root carry this binding instead.
        this.rootLayout.setTag(null);
        this.noStarText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report pending work until
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a concurrent invalidateAll is
        // either seen now or left set for the next pass. Nothing is written to views here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBonusBinding bind(View view, DataBindingComponent component) {
        // A null or foreign tag fails this check, because equals on the literal returns false, and
        // the thrown message includes the tag that was found.
        if (!"layout/activity_bonus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusBinding(component, view);
    }
}
