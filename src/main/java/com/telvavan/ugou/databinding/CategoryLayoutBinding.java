/*
 * Binds the category layout's single grid view to a CategoryVerticalAdapter through Android data
 * binding. The constructor maps the root view into one slot and then calls invalidateAll to
 * request a first rebind. setAdapter, or setVariable with id 2, stores the adapter, sets dirty bit
 * 1 and requests a rebind. executeBindings copies the adapter into the grid whenever bit 1 or the
 * invalidate bit 2 is pending. Nothing observable is registered, so only explicit setter calls
 * schedule a rebind.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter;
import com.telvavan.ugou.ui.view.NoScrollGridView;

public class CategoryLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    public final NoScrollGridView gridView;

    private CategoryVerticalAdapter mAdapter;
    /**
     * Bit 1 marks a newly set adapter and bit 2 a full invalidation. The starting value of -1
     * keeps every bit pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public CategoryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // One slot only: the root is itself the grid view, so slot 0 is both the tagged root and
        // gridView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.gridView = (NoScrollGridView) bindings[0];
        this.gridView.setTag(null);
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
            case 2:
                setAdapter((com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(CategoryVerticalAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.home.adapter.CategoryVerticalAdapter adapter = mAdapter;

        // Mask 3 covers both bits. After construction the flags are 2; if setAdapter runs before
        // the first pass they become 3. In either case the grid receives the current adapter,
        // which is null when none has been set.
        if ((dirtyFlags & 3) != 0) {
            this.gridView.setAdapter(adapter);
        }
    }

    public static CategoryLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including none, throws
        // before a binding is built.
        if (!"layout/category_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CategoryLayoutBinding(bindingComponent, root);
    }
}
