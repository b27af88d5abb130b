/*
 * Binds the street picker dialog layout and exposes its ListView for the dialog code to fill with
 * an adapter. No variables are bound, so the rebind cycle only clears flags. A binding comes from
 * inflate, which goes through DataBindingUtil with the street_dialog layout, or from one of the
 * two bind overloads; the one-argument form falls back to DataBindingUtil's default component.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;

/**
 * Binding of street_dialog: the list of streets to pick from.
 */
public class StreetDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_streets, 1);
    }

    public final android.widget.ListView lvStreets;
    private final android.widget.LinearLayout rootLayout;
    /**
     * The int literal -1 widens to a long with all bits set, the same value as the other bindings'
     * -1L.
     */
    private long mDirtyFlags = -1;

    public StreetDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the street list at 1, taken from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lvStreets = (android.widget.ListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning from inside the synchronized block still releases the lock.
            return mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StreetDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.street_dialog, root, attachToRoot);
    }

    public static StreetDialogBinding bind(View view) {
        // Uses whatever component DataBindingUtil currently holds as its default, which is null if
        // none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StreetDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, throws with that tag in the message.
        if (!"layout/street_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StreetDialogBinding(bindingComponent, view);
    }
}
