/*
 * Wraps a swipe-menu row that includes the address content layout and the address menu layout, and
 * exposes each as a child binding. The parent passes its presenter down to the content binding.
 * Each executeBindings also runs both children's pending bindings, so binding the parent refreshes
 * the whole row. invalidateAll and hasPendingBindings reach into both children as well, so callers
 * can treat the row as one unit.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.ui.address.adapter.AddressAdapter;

public class ItemAddressLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit under view index 0 and take binding slots 1 and 2, which match
        // the casts in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"item_address_content", "item_address_menu"},
            new int[] {1, 2},
            new int[] {com.telvavan.ugou.R.layout.item_address_content,
                com.telvavan.ugou.R.layout.item_address_menu});
        sViewsWithIds = null;
    }
    // views
    public final com.telvavan.ugou.databinding.ItemAddressContentBinding contentBinding;
    public final com.telvavan.ugou.databinding.ItemAddressMenuBinding menuBinding;
    private final com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout swipeLayout;
    // variables
    private AddressAdapter presenter;

    public ItemAddressLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that onFieldChange tells apart: slot 0 for the
        // menu binding and slot 1 for the content binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.swipeLayout = (com.telvavan.ugou.ui.view.swipemenu.SwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.contentBinding = (com.telvavan.ugou.databinding.ItemAddressContentBinding) bindings[1];
        // Links the child to this parent, so a rebind the child requests is scheduled through this
        // binding.
        setContainedBinding(this.contentBinding);
        this.menuBinding = (com.telvavan.ugou.databinding.ItemAddressMenuBinding) bindings[2];
        setContainedBinding(this.menuBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation bit. The children are reset too, so all three
                // bindings redo their work on the next pass.
                mDirtyFlags = 0x8L;
        }
        contentBinding.invalidateAll();
        menuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if any one of the three bindings has dirty bits.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9 :
                setPresenter((AddressAdapter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(AddressAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 marks a presenter change. executeBindings tests it together with 0x8 through
            // the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuBinding((com.telvavan.ugou.databinding.ItemAddressMenuBinding) object, fieldId);
            case 1 :
                return onChangeContentBinding((com.telvavan.ugou.databinding.ItemAddressContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuBinding(com.telvavan.ugou.databinding.ItemAddressMenuBinding MenuBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Changes from the menu binding set 0x1 and changes from the content binding
                    // set 0x2. Neither bit is in the 0xc mask, so these changes only lead to the
                    // children running again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentBinding(com.telvavan.ugou.databinding.ItemAddressContentBinding ContentBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.address.adapter.AddressAdapter presenter = this.presenter;

        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the presenter down only on a presenter change or a full invalidation. The
            // content binding stores it without scheduling a rebind of its own.
            this.contentBinding.setPresenter(presenter);
        }
        // The children run after the presenter has been passed down, and they run on every pass
        // even when no parent bit was set. Each child then applies only what its own dirty bits
        // mark.
        executeBindingsOn(contentBinding);
        executeBindingsOn(menuBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
