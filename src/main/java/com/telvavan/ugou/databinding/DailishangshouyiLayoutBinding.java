/*
 * Data binding for the profit layout, whose root is a NoScrollExpandableListView exposed as
 * expandableListView. A WealthProfitViewModel can be stored through setViewModel or through
 * setVariable with id 44. onFieldChange sets dirty bit 1 when a registered model reports a
 * whole-object change. executeBindings only reads and clears the dirty flags; no view property is
 * set from the model.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.ui.view.NoScrollExpandableListView;
import com.telvavan.ugou.viewModel.wealth.WealthProfitViewModel;

public class DailishangshouyiLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public final NoScrollExpandableListView expandableListView;

    private WealthProfitViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public DailishangshouyiLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and onFieldChange routes its local id 0 to
        // onViewModelChanged.
        super(bindingComponent, root, 1);

        // A single slot: the tagged root is the expandable list itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.expandableListView = (NoScrollExpandableListView) bindings[0];
        this.expandableListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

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
        boolean variableSet = true;
        switch (variableId) {
            // Id 44 is the only accepted variable id. Values of any other type fail the cast.
            case 44:
                setViewModel((com.telvavan.ugou.viewModel.wealth.WealthProfitViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. No registration, dirty bit or rebind request follows, so the
     * call does not schedule executeBindings on its own.
     */
    public void setViewModel(WealthProfitViewModel ViewModel) {

        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WealthProfitViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(WealthProfitViewModel ViewModel, int fieldId) {
        // Only field id 0 sets dirty bit 1 and reports the change as handled.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false
        // afterwards. Nothing is pushed to the list.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DailishangshouyiLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/dailishangshouyi_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DailishangshouyiLayoutBinding(bindingComponent, root);
    }
}
