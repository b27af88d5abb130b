/*
 * Binds a sub-category layout that holds an expandable list, and accepts a BrandViewModel
 * variable. The constructor maps the list and root, then schedules one rebind. The view model
 * reference is only stored, and executeBindings writes nothing to the views, so the list is
 * reached through the public subCategoryList field.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.classify.BrandViewModel;

public class SubCategoryBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list gets index 1; index 0 is the root LinearLayout, whose tag the constructor
        // clears.
        sViewsWithIds.put(R.id.elv_sub_category, 1);
    }
    // views
    public final ExpandableListView subCategoryList;
    private final LinearLayout rootLayout;
    // variables
    private BrandViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SubCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; slot 0 is the one onFieldChange maps to the view model.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.subCategoryList = (android.widget.ExpandableListView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is the bit for a view model change.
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
        switch (variableId) {
            // Variable id 128 is the only one accepted; other ids return false.
            case 128 :
                setViewModel((BrandViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(BrandViewModel viewModel) {
        // Stores the reference only; it neither registers slot 0, sets a dirty bit nor requests a
        // rebind, and executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BrandViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BrandViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change on slot 0 sets 0x1; any other property id is reported as no
            // change.
            case 0: {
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
            // The snapshot and clear empty the pending state, but no view is updated from it.
            mDirtyFlags = 0;
        }
    }

    public static SubCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException is thrown.
        if (!"layout/fragment_sub_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
