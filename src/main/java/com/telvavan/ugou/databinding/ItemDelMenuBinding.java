/*
 * Gives row code a reference to the delete button of a menu item layout; nothing in this layout is
 * driven by data. The constructor finds the button through the single registered id and the root
 * through slot 0, then invalidateAll schedules a pass that only clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemDelMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView deleteButton;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemDelMenuBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: 0 for the root and 1 for the button id registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.deleteButton = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemDelMenuBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects views not inflated from the matching layout, so the constructor's slot casts run
        // only on a root carrying the expected tag.
        if (!"layout/item_del_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDelMenuBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
    	// No variables are declared, so every id is refused.
    	return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemDelMenuBinding.sViewsWithIds.put(R.id.btDelete, 1);
    }
}
