/*
 * Binds a coupon screen to a MemberCouponViewModel2, driving a coupon RecyclerView adapter and a
 * text view that shows the emptyTip text only when there are no member coupons. Slot 0 observes
 * the view model, slot 1 its emptyTip ObservableField<String> and slot 2 its memberCoupons list
 * field. Each slot's change sets its own dirty bit, and executeBindings uses masks combining that
 * bit with the view-model and full-invalidation bits. As a result, one field changing refreshes
 * only the views that depend on it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.ui.coupon.adapter.CouponAdapter2;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.MemberCouponViewModel2;

import java.util.List;

public class UCouponBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    static {
        // All views are found through their binding tags, so no id map is used.
        sViewsWithIds = null;
    }
    // views
    public final TextView couponCountText;
    private final LinearLayout rootLayout;
    public final RecyclerView couponList;
    // variables
    private MemberCouponViewModel2 mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public UCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 view model, 1 emptyTip, 2 memberCoupons.
        super(bindingComponent, root, 3);
        // Three views are mapped: root at 0, list at 1, text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.couponCountText = (android.widget.TextView) bindings[2];
        this.couponCountText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.couponList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and is part of every mask tested in
                // executeBindings (0xb, 0x9, 0xd).
                mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // Variable id 136 is the only one accepted.
            case 136 :
                setViewModel((MemberCouponViewModel2) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(MemberCouponViewModel2 viewModel) {
        // Moves the slot-0 observer to the new model before storing it and marking bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MemberCouponViewModel2) object, fieldId);
            case 1 :
                // Slot 1 holds the emptyTip field registered during binding; its changes set 0x2.
                return onChangeCouponText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                // Slot 2 holds the memberCoupons field; its changes set 0x4.
                return onChangeMemberCoupons((android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.MemberCouponsBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MemberCouponViewModel2 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCouponText(android.databinding.ObservableField<java.lang.String> CouponText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMemberCoupons(android.databinding.ObservableField<java.util.List<com.telvavan.ugou.model.MemberCouponsBean>> MemberCoupons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberCouponViewModel2 viewModel = mViewModel;
        java.lang.String couponTextGet = null;
        ObservableField<String> couponText = null;
        CouponAdapter2 viewModelCouponAdapter = null;
        int viewModelMemberCouponsGetSize0VISIBLEGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is view model, text field or full invalidation, the cases where the displayed
            // text may differ.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponText
                    couponText = viewModel.emptyTip;
                }
                // Re-registering keeps slot 1 on the current model's emptyTip; with no model the
                // slot is cleared and the text becomes null.
                updateRegistration(1, couponText);


                if (couponText != null) {
                    // read viewModel.couponText.get()
                    couponTextGet = couponText.get();
                }
            }

            // 0x9 is view model or full invalidation; only then is the adapter read again.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                // read viewModel.couponAdapter
                viewModelCouponAdapter = viewModel.couponAdapter;
            }

            // 0xd is view model, coupon list or full invalidation, the cases that can change the
            // empty check.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<List<MemberCouponsBean>> viewModelMemberCoupons = null;
                List<MemberCouponsBean> viewModelMemberCouponsGet = null;

                if (viewModel != null) {
                    // read viewModel.memberCoupons
                    viewModelMemberCoupons = viewModel.memberCoupons;
                }
                // Re-registering slot 2 follows the current model's list field, so replacing that
                // list triggers onChangeMemberCoupons.
                updateRegistration(2, viewModelMemberCoupons);


                if (viewModelMemberCoupons != null) {
                    // read viewModel.memberCoupons.get()
                    viewModelMemberCouponsGet = viewModelMemberCoupons.get();
                }


                // read viewModel.memberCoupons.get().size() == 0
                boolean integerEquals = ((viewModelMemberCouponsGet != null) ? viewModelMemberCouponsGet.size() : 0) == 0;
            // Records the empty-check outcome in local bits 0x10 and 0x20.
            if((dirtyFlags & 0xdL) != 0) {
                if(integerEquals) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.memberCoupons.get().size() == 0 ? View.VISIBLE : View.GONE
                viewModelMemberCouponsGetSize0VISIBLEGONE = ((integerEquals) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a null or empty coupon list counts as size 0 and shows the text; a list of
            // 3 coupons hides it.
            this.couponCountText.setVisibility(viewModelMemberCouponsGetSize0VISIBLEGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text is only rewritten when the emptyTip field, the model or everything changed.
            TextViewBindingAdapter.setText(this.couponCountText, couponTextGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null model passes a null adapter here.
            BindingAdapters.bindAdapter(this.couponList, viewModelCouponAdapter);
        }
    }

    public static UCouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string, otherwise a RuntimeException is
        // thrown.
        if (!"layout/fragment_u_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.couponText
        flag 2 (0x4L): viewModel.memberCoupons
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.memberCoupons.get().size() == 0 == false
        flag 5 (0x20L): viewModel.memberCoupons.get().size() == 0 == true
    flag mapping end*/
}
