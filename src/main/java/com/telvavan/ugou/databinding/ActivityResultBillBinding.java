/*
 * Binds the bill-list screen layout. The constructor finds the title bar, back button,
 * pull-to-refresh expandable list and empty view through mapBindings and exposes them as fields. A
 * view model can be stored through setVariable or setViewModel, but executeBindings only clears
 * the dirty flags and writes to no view. Callers therefore drive every widget directly through the
 * public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;
import com.telvavan.ugou.R;

public class ActivityResultBillBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is the root,
     * so these four ids fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.activity_bill_ptr, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    public final PullToRefreshExpandableListView billListPtr;
    public final ImageView backButton;
    public final FrameLayout emptyView;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleLayout;
    // variables
    private com.telvavan.ugou.viewModel.wealth.BillGroupViewModel binding;

    public ActivityResultBillBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots; onFieldChange routes only slot 0.
        super(bindingComponent, root, 1);
        // The array has five slots, the root plus the four ids above, so every index read below
        // from 0 to 4 is filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.billListPtr = (PullToRefreshExpandableListView) bindings[3];
        this.backButton = (ImageView) bindings[2];
        this.emptyView = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityResultBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not the one generated for this layout throws, so the binding is
        // never built over a different layout.
        if (!"layout/activity_result_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResultBillBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2; any nonzero value makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            switch(variableId) {
        
            // Only this id is accepted; any other id returns false, so the caller can tell the
            // variable is not part of this layout.
            case 21 :
                setViewModel((com.telvavan.ugou.viewModel.wealth.BillGroupViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.wealth.BillGroupViewModel binding) {
        this.binding = binding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.telvavan.ugou.viewModel.wealth.BillGroupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.telvavan.ugou.viewModel.wealth.BillGroupViewModel ViewModel, int fieldId ) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // A change on slot 0 with field id 0 marks bit 0x1; other field ids are
                    // ignored and reported as unhandled.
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
            // Reads and clears the flags under the lock, so a change that arrives during a pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
