/*
 * Maps a screen made of a title bar with three text buttons and a pull-to-refresh expandable list
 * into typed public fields. No variables or observable fields exist, so setVariable always returns
 * false, and a rebind only clears the dirty flag that invalidateAll set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;
import com.telvavan.ugou.R;

public class ActivityDealerincomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView backButton;
    public final TextView calendarButton;
    public final TextView chooseButton;
    private long mDirtyFlags = -1L;
    public final PullToRefreshExpandableListView voucherList;
    private final RelativeLayout mRoot;
    public final RelativeLayout titleBar;

    static {
        // Slot 1 is the title bar and slots 2 to 5 the remaining ids; slot 0 is the root relative
        // layout passed to the constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.choose, 3);
        sViewsWithIds.put(R.id.calender, 4);
        sViewsWithIds.put(R.id.elv_voucher, 5);
    }

    public ActivityDealerincomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above; each cast below must match the view type
        // declared at that id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (TextView) bindings[2];
        this.calendarButton = (TextView) bindings[4];
        this.chooseButton = (TextView) bindings[3];
        this.voucherList = (PullToRefreshExpandableListView) bindings[5];
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the root's layout marker tag after mapping means a second bind on this root
        // sees null and throws.
        this.mRoot.setTag(null);
        this.titleBar = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only pending state this binding has; executeBindings resets it to
            // 0 without touching any view.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDealerincomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker string is accepted; any other tag,
        // including null, throws.
        if ("layout/activity_dealerincome_0".equals(view.getTag())) {
            return new ActivityDealerincomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
