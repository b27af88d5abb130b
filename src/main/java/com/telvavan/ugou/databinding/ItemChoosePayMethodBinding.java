/*
 * Holds a pay-method row's name text and check box without binding any model data to them.
 * setVariable accepts no id and onFieldChange reports no change. executeBindings only takes and
 * clears the dirty flag, so content must be set through the public cbCheck and tvName fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ItemChoosePayMethodBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both child views are found by id at indexes 1 and 2, after the tagged root at index 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.item_choose_pay_method_name, 1);

        sViewsWithIds.put(R.id.item_choose_pay_method_check, 2);

    }

    public final android.widget.CheckBox cbCheck;

    public final android.widget.TextView tvName;

    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public ItemChoosePayMethodBinding(DataBindingComponent bindingComponent, View root) {

        // Zero observed objects, as no model is ever registered.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.cbCheck = (android.widget.CheckBox) bindings[2];

        this.tvName = (android.widget.TextView) bindings[1];

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {
            // 0x1 is the only bit; clearing it in executeBindings is all a rebind does.
            mDirtyFlags = 0x1L;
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

        // Always false, whatever the id, since the layout declares no variables.
        return false;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

    public static ItemChoosePayMethodBinding inflate(View view, DataBindingComponent bindingComponent) {

        // A null or different tag throws instead of wrapping the wrong view.
        if (!"layout/item_choose_pay_method_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ItemChoosePayMethodBinding(bindingComponent, view);

    }

}
