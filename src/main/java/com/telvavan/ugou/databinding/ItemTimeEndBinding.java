/*
 * Wraps a LinearLayout row of eight TextViews so callers can reach them as public fields, and
 * binds nothing from data. The static block assigns each view id a slot, and mapBindings fills a
 * nine-entry array from those ids plus the root at slot 0. The constructor then casts each slot
 * into its field. executeBindings, reached through requestRebind, only clears the dirty mask.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemTimeEndBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 8 in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvDay;
    public final TextView tvDay1;
    private final LinearLayout llRoot;
    public final TextView tvHour;
    public final TextView tvHour1;
    public final TextView tvMin;
    public final TextView tvMin1;
    public final TextView tvSec;
    public final TextView time;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(R.id.day, 2);
        sViewsWithIds.put(R.id.day1, 3);
        sViewsWithIds.put(R.id.hour, 4);
        sViewsWithIds.put(R.id.hour1, 5);
        sViewsWithIds.put(R.id.min, 6);
        sViewsWithIds.put(R.id.min1, 7);
        sViewsWithIds.put(R.id.sec, 8);
    }

    public ItemTimeEndBinding(DataBindingComponent component, View root) {
        super(component, root, 0);

        // The size 9 must exceed the highest slot in sViewsWithIds, or reading bindings[8] below
        // would fall outside the array.
        Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. For example, the field time comes from slot 1, which belongs to the
        // id time.
        tvDay = (TextView) bindings[2];
        tvDay1 = (TextView) bindings[3];
        tvHour = (TextView) bindings[4];
        tvHour1 = (TextView) bindings[5];
        llRoot = (LinearLayout) bindings[0];
        // Only the root is tag-cleared here, because the other eight views were located by id
        // through sViewsWithIds.
        llRoot.setTag(null);
        tvMin = (TextView) bindings[6];
        tvMin1 = (TextView) bindings[7];
        tvSec = (TextView) bindings[8];
        time = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemTimeEndBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_time_end_0".equals(view.getTag())) {
            return new ItemTimeEndBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
