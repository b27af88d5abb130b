/*
 * Maps a bill screen's views into public fields for screen code to use directly: a title bar, back
 * and calendar text views, a fragment frame and a pull-to-refresh expandable list. It accepts a
 * BillViewModel through setVariable or setViewModel, but no view reads from it. setViewModel only
 * stores the reference, and executeBindings only takes and clears the dirty bits.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.viewModel.BillViewModel;

public class ActivityBillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding indices 1 to 5. These views have ids but carry no binding
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.telvavan.ugou.R.id.title, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.back, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.calender, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.fr, 4);
        sViewsWithIds.put(com.telvavan.ugou.R.id.activity_bill_ptr, 5);
    }
    // views
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView pullRefreshList;
    public final android.widget.TextView tvBack;
    public final android.widget.TextView tvCalendar;
    public final android.widget.FrameLayout flFragment;
    // variables
    private BillViewModel viewModel;

    private final android.widget.LinearLayout llRoot;
    public final android.widget.RelativeLayout rlTitle;
    private long mDirtyFlags = -1L;

    public ActivityBillBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, handled by case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        // 6 views: the root at index 0 and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.pullRefreshList = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[5];
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvCalendar = (android.widget.TextView) bindings[3];
        this.flFragment = (android.widget.FrameLayout) bindings[4];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag; the id-mapped views are found by id, so there is
        // nothing to clear on them.
        this.llRoot.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];


        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit so hasPendingBindings reports work until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the viewModel variable id; any other id returns false.
        if (21 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.BillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.BillViewModel viewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so no view
        // changes from this call.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.BillViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.BillViewModel object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                // Marks the binding dirty. executeBindings has no view to update and only clears
                // the bit.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until a flag is set again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout and throws a RuntimeException that shows
        // the actual tag.
        if (!"layout/activity_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillBinding(bindingComponent, view);
    }

}
