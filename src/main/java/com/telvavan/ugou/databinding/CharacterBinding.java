/*
 * Wraps the fragment_character layout: a root LinearLayout holding a ListView, a TextView and a
 * SideBar, which are exposed as fields for callers to fill and drive. No variables or observables
 * exist, so invalidation only sets one flag and executeBindings clears it without touching any
 * view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.sortlistview.SideBar;

public class CharacterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps views found by resource id to their slots: lv_sort to 1, dialog to 2 and sidrbar to 3.
     * Slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lv_sort, 1);
        sViewsWithIds.put(R.id.dialog, 2);
        sViewsWithIds.put(R.id.sidrbar, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView dialogText;
    public final ListView listView;
    public final SideBar sideBar;

    private long mDirtyFlags = -1L;

    public CharacterBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are needed since nothing is bound.
        super(bindingComponent, root, 0);
        // Four slots, 0 through 3, which match the map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        // Only the root's binding tag is cleared; setTag is not called on the three id-mapped
        // views.
        this.dialogText = (TextView) bindings[2];
        this.listView = (ListView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sideBar = (SideBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // Binds an already inflated layout after checking its layout tag
    public static CharacterBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_character_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CharacterBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag; hasPendingBindings reports true until the first executeBindings pass
            // resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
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
        // Every variable id returns false, since the layout declares none.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
