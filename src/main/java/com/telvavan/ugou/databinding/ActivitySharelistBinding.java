/*
 * Maps the share-list layout's bottom bar into public fields for the screen to drive: its
 * container, the select-all box and the delete button. It declares no variables and observes
 * nothing: setVariable rejects every id, and a pass only clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Shared-goods list screen: the select-all box and delete button in the bottom bar, shown in edit mode.
 */
public class ActivitySharelistBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_delete, 1);
        sViewsWithIds.put(R.id.checkbox_selectall_share, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout deleteLayout;
    public final android.widget.CheckBox selectAllCheckBox;
    public final android.widget.Button btnDelete;
    /**
     * Every bit is set at start and the constructor's invalidateAll replaces that with 0x2. After
     * the first pass the flags stay at zero until invalidateAll runs again, since no setter or
     * observer sets them.
     */
    private long mDirtyFlags = -1;

    public ActivitySharelistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three bottom-bar views at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deleteLayout = (android.widget.RelativeLayout) bindings[1];
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[2];
        this.btnDelete = (android.widget.Button) bindings[3];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false, including ids that other bindings
        // accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound to any view. Clearing the flags is what lets hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ActivitySharelistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else is refused with its actual tag in
        // the message.
        if (!"layout/activity_sharelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySharelistBinding(bindingComponent, view);
    }
}
