/*
 * Binds a favorites-style screen to a FootprintsViewModel, whose only bound value is the adapter
 * placed on the non-scrolling list. Views are looked up once in the constructor through
 * mapBindings. The view model is observed in local field slot 0, and both setViewModel and a
 * whole-object change from the model set dirty bit 0x1 and request a rebind. executeBindings takes
 * and clears the dirty bits under the lock, then reapplies the adapter whenever bit 0x1 or the
 * full-invalidate bit 0x2 is set.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityFavoriteSimpleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot 1,
     * the list, has no entry here, so both are found through their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_favorite_num, 2);
        sViewsWithIds.put(R.id.activity_footprints_rl_edit, 3);
        sViewsWithIds.put(R.id.checkbox_selectall, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }
    // views
    public final android.widget.TextView activityFavoriteNum;
    public final com.telvavan.ugou.ui.view.NoScrollListView favoriteListView;
    public final android.widget.RelativeLayout editLayout;
    public final android.widget.Button btnDelete;
    public final android.widget.CheckBox checkboxSelectall;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.telvavan.ugou.viewModel.FootprintsViewModel viewModel;

    public ActivityFavoriteSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local field slots; only slot 0, the view model, is used.
        super(bindingComponent, root, 1);
        // The 6 sizes the bindings array for slots 0 to 5, matching the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityFavoriteNum = (android.widget.TextView) bindings[2];
        this.favoriteListView = (com.telvavan.ugou.ui.view.NoScrollListView) bindings[1];
        // Clears the binding tag once the view has been mapped, leaving the tag free on the list
        // view.
        this.favoriteListView.setTag(null);
        this.editLayout = (android.widget.RelativeLayout) bindings[3];
        this.btnDelete = (android.widget.Button) bindings[5];
        this.checkboxSelectall = (android.widget.CheckBox) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFavoriteSimpleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. With any other tag, or none, construction is
        // refused with a RuntimeException before any cast below is tried.
        if (!"layout/activity_favorite_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFavoriteSimpleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-ones start value becomes 0x2, and 0x2 alone
                // matches the 0x3 mask in executeBindings, so the adapter is reapplied even if the
                // view model never changed.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 52 :
                setViewModel((com.telvavan.ugou.viewModel.FootprintsViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.FootprintsViewModel viewModel) {
        // Moves the observable listener in slot 0 to the new model, so notifications from the
        // previous model stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.FootprintsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object notification, marks the adapter as stale. Any other
     * property change returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.FootprintsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.my.adapter.FavoriteSimpleBaseAdapter viewModelAdapter = null;
        com.telvavan.ugou.viewModel.FootprintsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the adapter stays null, so the list is cleared rather than
                // keeping the previous adapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.favoriteListView.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
