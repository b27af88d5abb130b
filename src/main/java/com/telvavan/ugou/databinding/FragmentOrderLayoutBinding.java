/*
 * Binds the fragment_order_layout view tree, which has a root LinearLayout and one pull-to-refresh
 * expandable list, and holds an OrderListViewModel variable. viewsWithIds places the list at slot
 * 1, and the constructor casts the two mapped slots into rootLayout and orderListView. dirtyFlags
 * uses bit 0x1 for a change reported by the model through onFieldChange and bit 0x2 for
 * invalidateAll. executeBindings only clears those bits, and bind checks the layout tag before
 * constructing.
 */
package com.telvavan.ugou.databinding;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.OrderListViewModel;

public class FragmentOrderLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The list's resource id maps to slot 1; slot 0 is the root, so mapBindings needs an array
        // of 2 entries.
        viewsWithIds.put(R.id.my_order_elv, 1);
    }
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView orderListView;
    private OrderListViewModel mViewModel;
    /**
     * Initial -1 is replaced with 0x2 by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;

    public FragmentOrderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The final 1 reserves one observable slot, numbered 0, which onFieldChange routes to
        // onViewModelChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the layout placed on the root before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        this.orderListView = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 0x2, the all-invalid bit, dropping any pending 0x1, and requests
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    /**
     * Only variable id 94 is accepted, and it must be an OrderListViewModel or the cast throws.
     * Any other id returns false, so the caller knows the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 94 :
                setViewModel((com.telvavan.ugou.viewModel.OrderListViewModel) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the model in mViewModel.
     */
    public void setViewModel(com.telvavan.ugou.viewModel.OrderListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /**
     * Local field 0 is the single observable slot reserved in the constructor; any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.telvavan.ugou.viewModel.OrderListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other property id is ignored and returns
     * false.
     */
    private boolean onViewModelChange(com.telvavan.ugou.viewModel.OrderListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the mask out under the lock so that hasPendingBindings becomes false; no view here
     * takes data, so nothing is applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Wraps an existing view whose tag must name fragment_order_layout; otherwise a
     * RuntimeException reports the wrong tag.
     */
    public static FragmentOrderLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderLayoutBinding(bindingComponent, view);
    }
}
