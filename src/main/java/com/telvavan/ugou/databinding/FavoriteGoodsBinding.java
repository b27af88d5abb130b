/*
 * Holds an optional FavoriteGoodsViewModel for the favorite goods layout, whose only mapped view
 * is its RelativeLayout root. The constructor reserves one observable slot, which onFieldChange
 * routes to onViewModelChange. setVariable accepts a single variable id and passes it on to
 * setViewModel. Dirty bit 0x1 stands for the model and 0x2 for a full rebind.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.viewModel.FavoriteGoodsViewModel;

/**
 * Holds a FavoriteGoodsViewModel for the favorite goods page. executeBindings sets nothing on the root
 * view.
 */
public class FavoriteGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views exist, so mapBindings fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private FavoriteGoodsViewModel viewModel;

    public FavoriteGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves local field id 0 for the view model, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FavoriteGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/frag_favorite_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteGoodsBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit from the mapping below; 0x1 stays reserved for model
            // changes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((FavoriteGoodsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is treated as a change to the whole model. It sets bit 0x1 and returns true, so
     * the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onViewModelChange(FavoriteGoodsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 139 is accepted and any other id returns false. A non-null value that isn't a
        // FavoriteGoodsViewModel throws ClassCastException at the cast.
        if (139 == variableId) {
            setViewModel((FavoriteGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Unlike FooterGoodsCategoryBinding.setViewModel, it does not
     * register the model for change callbacks, set a dirty bit or request a rebind.
     */
    public void setViewModel(FavoriteGoodsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The model is never read here; the pass only resets the flags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
