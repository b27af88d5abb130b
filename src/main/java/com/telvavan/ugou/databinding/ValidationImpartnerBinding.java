/*
 * Binds the friend request list layout, a LinearLayout root holding an XRecyclerView, to a
 * FriendRequestViewModel. setViewModel registers the model as observed local field 0, sets flag
 * 0x1L and requests a rebind, and executeBindings then re-reads the adapter from the model. A
 * change notification from the model with fieldId 0 sets the same flag, so the adapter is pushed
 * again on the next pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.ui.message.adapter.ValidationAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.FriendRequestViewModel;

/**
 * Binds the friend request list. It hands viewModel.adapter to the XRecyclerView through
 * BindingAdapters.bindAdapter.
 */
public class ValidationImpartnerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the two views by their binding tags, which the
     * constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final XRecyclerView recyclerView;
    private final LinearLayout mboundView0;
    // variables
    private FriendRequestViewModel mViewModel;

    public ValidationImpartnerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, id 0, which setViewModel registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        switch(variableId) {
        case 139 :
            setViewModel((FriendRequestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(FriendRequestViewModel ViewModel) {
        // Registering under id 0 routes later change notifications from this model to
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 139, the same id setVariable maps to this model.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidationAdapter viewModelAdapter = null;
        FriendRequestViewModel viewModel = mViewModel;
        // 0x3L covers both the view model flag and the invalidateAll flag. For example, after
        // setViewModel dirtyFlags is 0x1L, and 0x1L & 0x3L is nonzero, so the adapter is read and
        // bound.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.adapter
            viewModelAdapter = viewModel.adapter;
        }
        // This check has no null test, so a null model still runs bindAdapter, with a null
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FriendRequestViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FriendRequestViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the flag. Notifications for any other property id return false
            // and change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static ValidationImpartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is cast.
        if (!"layout/activity_validation_impartner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ValidationImpartnerBinding(bindingComponent, view);
    }
}
