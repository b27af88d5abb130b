/*
 * Gives typed access to the six coupon information text views of a dialog layout, all resolved by
 * id when the binding is built. There are no bound variables or observed objects, so the dirty
 * flag only goes from set, by its initial value or invalidateAll, to cleared in executeBindings;
 * the texts themselves are set by callers through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class DialogCouponSharingInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 hold the six info views in order; slot 0 is the root layout.
        sViewsWithIds.put(R.id.coupon_info1, 1);
        sViewsWithIds.put(R.id.coupon_info2, 2);
        sViewsWithIds.put(R.id.coupon_info3, 3);
        sViewsWithIds.put(R.id.coupon_info4, 4);
        sViewsWithIds.put(R.id.coupon_info5, 5);
        sViewsWithIds.put(R.id.coupon_info6, 6);
    }

    // views
    public final TextView couponInfo1;
    public final TextView couponInfo2;
    public final TextView couponInfo3;
    public final TextView couponInfo4;
    public final TextView couponInfo5;
    public final TextView couponInfo6;
    private final LinearLayout rootLayout;

    public DialogCouponSharingInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots are reserved, since nothing is registered for change notifications.
        super(bindingComponent, root, 0);
        // The 7 is the array size: the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.couponInfo1 = (TextView) bindings[1];
        this.couponInfo2 = (TextView) bindings[2];
        this.couponInfo3 = (TextView) bindings[3];
        this.couponInfo4 = (TextView) bindings[4];
        this.couponInfo5 = (TextView) bindings[5];
        this.couponInfo6 = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogCouponSharingInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from a different layout fails this tag check with a RuntimeException that
        // includes the tag actually found.
        if (!"layout/dialog_coupon_sharing_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCouponSharingInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
