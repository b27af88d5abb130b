/*
 * Data binding for the bank-info dialog layout, with no variables. It maps the root LinearLayout
 * and the RecyclerView found by id, and exposes the list as recyclerView. invalidateAll sets the
 * only dirty bit and executeBindings just clears it, because no view takes a bound value.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class DialogBankInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.dialog_bank_info_rv, 1);
    }

    public final RecyclerView recyclerView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogBankInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots: nothing is ever registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // Two slots: the tagged root at 0 and the RecyclerView mapped by id at 1. Only the root
        // has a binding tag to clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock leaves hasPendingBindings false after the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogBankInfoBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, otherwise a RuntimeException names the tag it found.
        if (!"layout/dialog_bank_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogBankInfoBinding(bindingComponent, root);
    }
}
