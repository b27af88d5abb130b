/*
 * Exposes the title text and right arrow of a qualification check group row without binding any
 * data. Variables are rejected, no fields are observed, and a bind pass only resets the pending
 * flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class QualificationCheckGroupBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * group_title is placed in slot 1 and right_arrow in slot 2; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView groupTitle;
    public final ImageView rightArrow;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.right_arrow, 2);
    }

    public QualificationCheckGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.groupTitle = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightArrow = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone stands for pending work; hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false, so the title has to be set through the public
        // groupTitle field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static QualificationCheckGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_qualification_check_group layout tag; another tag or none
        // throws a RuntimeException.
        if ("layout/item_qualification_check_group_0".equals(view.getTag())) {
            return new QualificationCheckGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
