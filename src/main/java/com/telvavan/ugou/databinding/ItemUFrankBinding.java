/*
 * Holds the views of a RelativeLayout-rooted coupon row as public fields: a content
 * RelativeLayout, an ImageView and a show-detail LinearLayout. No coupon data is written to them
 * here. setVariable accepts id 88 and hands the bean to setCoupon, which keeps the reference.
 * executeBindings clears the dirty mask and writes nothing.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MemberCouponsBean;

public class ItemUFrankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rlContent;
    public final LinearLayout llShowDetail;
    public final ImageView ivIcon;
    private final RelativeLayout rlRoot;
    private MemberCouponsBean mCoupon;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows the mask to bit 2, and
     * onChangeCoupon may add bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.show_detail, 3);
    }

    public ItemUFrankBinding(DataBindingComponent component, View root) {
        // One observable slot is reserved, matching local id 0 in onFieldChange.
        super(component, root, 1);

        // Four slots are used: the root at 0 and the three id-mapped views at 1 to 3.
        Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        rlContent = (RelativeLayout) bindings[1];
        ivIcon = (ImageView) bindings[2];
        rlRoot = (RelativeLayout) bindings[0];
        rlRoot.setTag(null);
        llShowDetail = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for id 88 whatever the value, while a value that is not a MemberCouponsBean
        // throws ClassCastException. Any other id is refused with false.
        switch (variableId) {
            case 88:
                setCoupon((MemberCouponsBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCoupon(MemberCouponsBean Coupon) {
        this.mCoupon = Coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoupon((MemberCouponsBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and returns true; every other field id returns false.
     */
    private boolean onChangeCoupon(MemberCouponsBean Coupon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The tag check requires the root inflated from this layout; any other view throws a
     * RuntimeException.
     */
    public static ItemUFrankBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_u_frank_0".equals(view.getTag())) {
            return new ItemUFrankBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
