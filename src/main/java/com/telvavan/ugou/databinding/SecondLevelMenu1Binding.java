/*
 * Binds frag_second_leve_menu1, exposing the scroll view and its content layout as fields and
 * holding a MenuPagePresenter as its one variable. setViewModel, or setVariable with id 139,
 * stores the presenter, sets dirty bit 0x1, notifies listeners of id 139 and requests a rebind.
 * executeBindings only clears the flags, so the presenter is kept for getViewModel and is not
 * applied to any view here.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds frag_second_leve_menu1: a pull-to-refresh scroll view whose content layout holds the section views.
 */
public class SecondLevelMenu1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.handmark.pulltorefresh.library.PullToRefreshScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    // variables
    private com.telvavan.ugou.viewModel.MenuPagePresenter viewModel;
    private long mDirtyFlags = -1L;

    public SecondLevelMenu1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, scroll_view at 1 and content_layout at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit used by invalidateAll; 0x1 is set by setViewModel.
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
            // Only id 139 is accepted. A non-null object of another type throws
            // ClassCastException, and a null one sets the presenter to null.
            case 139:
                setViewModel((com.telvavan.ugou.viewModel.MenuPagePresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.MenuPagePresenter viewModel) {
        this.viewModel = viewModel;
        // Setting the flag under the lock keeps it from being lost if executeBindings is clearing
        // flags at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The presenter is not registered for observation, so later changes inside it reach no
        // callback here; onFieldChange also returns false.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.MenuPagePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SecondLevelMenu1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/frag_second_leve_menu1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondLevelMenu1Binding(bindingComponent, view);
    }
}
