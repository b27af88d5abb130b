/*
 * Wraps a list item that holds a grid of child categories and exposes the grid as a public field
 * for outside code to fill. It keeps a ClassDatas reference, set through setVariable with id 36 or
 * through setClassDatas, but writes no view from it; executeBindings only reads and clears the
 * dirty flags. onFieldChange routes slot 0 changes to onChangeClassDatas, which marks bit 0x1 for
 * field id 0.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.ui.view.NoScrollGridView;

public class ItemGoodsCategoryChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final NoScrollGridView categoryGrid;
    private ClassDatas classDatas;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemGoodsCategoryChildBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observable slot is reserved, and onFieldChange handles it as slot 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Two slots: the root at 0 and, at 1, the grid id registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.categoryGrid = (NoScrollGridView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemGoodsCategoryChildBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_category_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsCategoryChildBinding(bindingComponent, view);
    }

    private boolean onChangeClassDatas(final ClassDatas classDatas, final int fieldId) {
        // Returns true only for field id 0, after setting bit 0x1; any other field id leaves the
        // flags alone.
        boolean updated = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    public void setClassDatas(final ClassDatas classDatas) {
        // Only stores the reference: this call sets no dirty bit, registers no listener and
        // requests no rebind.
        this.classDatas = classDatas;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stays distinct from the 0x1 bit that onChangeClassDatas sets; either one
            // makes hasPendingBindings true until the next pass clears it.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean updated = false;
        switch (localFieldId) {
            case 0:
                updated = this.onChangeClassDatas((ClassDatas) object, fieldId);
                break;
        }
        return updated;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 36 is the only variable accepted, and the cast expects a ClassDatas.
            case 36:
                this.setClassDatas((ClassDatas) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemGoodsCategoryChildBinding.sViewsWithIds.put(R.id.gv_level3_category, 1);
    }
}
