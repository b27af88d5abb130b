/*
 * Connects a layout tagged "layout/activity_choose_coupon_0" to a MemberCouponViewModel so that
 * its RecyclerView shows the model's adapter. setViewModel registers the model in observable slot
 * 0, sets dirty bit 0x1 and schedules a rebind, and onFieldChange sets the same bit when the model
 * reports a change. executeBindings later reads viewModel.adapter and passes it to
 * BindingAdapters.bindAdapter. Bit 0x2 is the full refresh requested by invalidateAll, which the
 * constructor triggers once.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ChooseCouponBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the price text has an id slot. The RecyclerView in slot 1 is filled by mapBindings
        // from its tag instead, and the constructor then clears that tag.
        sViewsWithIds.put(R.id.tv_couponprice, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView couponPriceText;
    // variables
    private com.telvavan.ugou.viewModel.MemberCouponViewModel mViewModel;

    public ChooseCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which setViewModel and onFieldChange both use.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.couponPriceText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so a full refresh
                // rebinds the adapter even when no view model is set.
                mDirtyFlags = 0x2L;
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
     * Only id 34 is accepted and forwarded, and the cast throws ClassCastException if an object of
     * another type arrives under that id. Any other id returns false, telling the caller the
     * variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 34 :
                setViewModel((com.telvavan.ugou.viewModel.MemberCouponViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.MemberCouponViewModel ViewModel) {
        // Attaches a change listener to the new model in slot 0 and drops the one on the previous
        // model. Passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // The rebind runs later, not inside this call, so the RecyclerView keeps its old adapter
        // until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.telvavan.ugou.viewModel.MemberCouponViewModel) object, fieldId);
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
        com.telvavan.ugou.ui.coupon.adapter.CouponAdapter androidDatabindingBindingAdaptersRecyclerViewAdapter = null;
        com.telvavan.ugou.viewModel.MemberCouponViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    androidDatabindingBindingAdaptersRecyclerViewAdapter = viewModel.adapter;
                }
        }
        // For example, after setViewModel(null) the snapshot is 0x1, so this test passes,
        // viewModel is null and bindAdapter receives a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindAdapter(this.recyclerView, androidDatabindingBindingAdaptersRecyclerViewAdapter);
        }
    }
    /**
     * Only fieldId 0 marks the model dirty. A notification for any other property id returns false
     * and schedules nothing, so a new adapter reaches the RecyclerView only through a fieldId 0
     * notification or a new setViewModel call.
     */
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.MemberCouponViewModel ViewModel, int fieldId) {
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
    /**
     * The view's plain tag must equal "layout/activity_choose_coupon_0". Otherwise a
     * RuntimeException naming the tag found is thrown.
     */
    public static ChooseCouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
