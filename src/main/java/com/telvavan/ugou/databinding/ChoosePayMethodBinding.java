/*
 * Gives typed access to the two ChoosePayMethodView children and the root of a layout tagged
 * "layout/activity_choose_pay_method_0". bind checks that tag before the constructor maps the
 * three views by slot. No variables or observables exist, so executeBindings only clears the flag
 * that invalidateAll set, and hasPendingBindings then returns false.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ChoosePayMethodBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must agree with the casts in the constructor: the weixin view is slot
        // 1, the alipay view is slot 2 and the root is slot 0.
        sViewsWithIds.put(R.id.choose_pay_method_weixin, 1);
        sViewsWithIds.put(R.id.choose_pay_method_alipay, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.telvavan.ugou.ui.view.ChoosePayMethodView alipayMethodView;
    public final com.telvavan.ugou.ui.view.ChoosePayMethodView weixinMethodView;
    private final android.widget.LinearLayout rootLayout;

    public ChoosePayMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing is registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.alipayMethodView = (com.telvavan.ugou.ui.view.ChoosePayMethodView) bindings[2];
        this.weixinMethodView = (com.telvavan.ugou.ui.view.ChoosePayMethodView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which is the kind of tag bind checks, so this view would no
        // longer pass bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * The layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the only work done, and it ends the pending state that the
        // constructor started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The view's plain tag must equal "layout/activity_choose_pay_method_0". Any other tag, null
     * included, throws a RuntimeException naming it.
     */
    public static ChoosePayMethodBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_pay_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoosePayMethodBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
