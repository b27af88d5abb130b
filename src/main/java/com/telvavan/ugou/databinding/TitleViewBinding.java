/*
 * Wraps the inflated title bar layout and exposes its root and seven id'd views as public fields,
 * which callers set and listen to themselves. No variables or observed fields are bound. The
 * constructor resolves every view once through mapBindings and then marks the binding dirty, and
 * the scheduled rebind only clears that flag. bind() is the entry point for an existing view and
 * refuses any view whose tag is not this layout's marker.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The app's title bar: back on the left, the title, a text or icon with a count on the right, and a slot for extra action views.
 */
public class TitleViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids fill
     * slots 1 through 7 in the order shown.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_container, 1);
        sViewsWithIds.put(R.id.tv_base_title_left, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_right, 4);
        sViewsWithIds.put(R.id.tv_base_title_right, 5);
        sViewsWithIds.put(R.id.tv_num2, 6);
        sViewsWithIds.put(R.id.right_plus_container, 7);
    }
    // views
    public final android.widget.RelativeLayout rlTitleContainer;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvTitle;
    public final android.widget.RelativeLayout rlRight;
    public final android.widget.TextView tvRight;
    public final android.widget.TextView tvNum2;
    public final android.widget.LinearLayout rightPlusContainer;
    public final android.widget.LinearLayout rootLayout;

    public TitleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that bind() checks, so a second bind()
        // on the same view throws.
        this.rootLayout.setTag(null);
        this.rlTitleContainer = (android.widget.RelativeLayout) bindings[1];
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.rlRight = (android.widget.RelativeLayout) bindings[4];
        this.tvRight = (android.widget.TextView) bindings[5];
        this.tvNum2 = (android.widget.TextView) bindings[6];
        this.rightPlusContainer = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a rebind only resets the flags, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    public static TitleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/base_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
