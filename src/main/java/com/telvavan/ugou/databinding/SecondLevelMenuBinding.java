/*
 * Binds frag_second_leve_menu and exposes its PullToRefreshListView plus a RelativeLayout loading
 * overlay with its ImageView; nothing here updates them. Its single variable is a
 * SecondLevelMenuPresenter set through setViewModel, or through setVariable with id 139. Setting
 * it marks bit 0x1, notifies id 139 and requests a rebind. executeBindings resets the flags
 * without writing any view, so hasPendingBindings turns false after each pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds frag_second_leve_menu: the pull-to-refresh section list of one column, with its loading overlay.
 */
public class SecondLevelMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.loading_image, 3);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshListView listView;
    public final android.widget.RelativeLayout loadingView;
    public final android.widget.ImageView loadingImage;
    // variables
    private com.telvavan.ugou.viewModel.SecondLevelMenuPresenter viewModel;
    private long mDirtyFlags = -1L;

    public SecondLevelMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root RelativeLayout at 0, then list_view, loading_view and loading_image
        // at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout marker tag checked by bind before setRootTag ties the binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.listView = (com.handmark.pulltorefresh.library.expand.PullToRefreshListView) bindings[1];
        this.loadingView = (android.widget.RelativeLayout) bindings[2];
        this.loadingImage = (android.widget.ImageView) bindings[3];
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
        switch (variableId) {
            // Any other id falls through to return false; a wrong object type for 139 fails the
            // cast with ClassCastException.
            case 139:
                setViewModel((com.telvavan.ugou.viewModel.SecondLevelMenuPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.SecondLevelMenuPresenter viewModel) {
        // Stored without an observer registration, so only another setViewModel call signals a
        // change.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.SecondLevelMenuPresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock; bits set after this point make
            // hasPendingBindings true again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SecondLevelMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, or that has no tag, makes bind throw
        // instead of mapping the wrong views.
        if (!"layout/frag_second_leve_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondLevelMenuBinding(bindingComponent, view);
    }
}
