/*
 * Ties the layout tagged layout/include_activity_detail_heading_0 to a GoodsDetailViewModel and
 * binds three of its views: the sales text, the visibility of the presale tag, and a click
 * listener on detailButton that calls the view model's onShareClick. executeBindings walks a
 * chain: the view model's goodsDetailObservable, the GoodsDetailV2 it holds, that object's data,
 * and the data's goodsDetails. Each link is registered in its own observable slot, so a change at
 * any level sets that slot's bit and brings a rebind. setViewModel and invalidateAll only set
 * flags and request a pass, and the views change when executeBindings runs. The remaining views
 * are found by id and exposed as public fields for callers.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class ActivityDetailHeadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 39 must stay below the 40 passed to mapBindings. Slots 0 to 3 are the root
        // and the three bound views, which are found by tag.
        sViewsWithIds.put(R.id.rl_u_h, 4);
        sViewsWithIds.put(R.id.tv_time_msg, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.tv_d, 7);
        sViewsWithIds.put(R.id.tv_d_msg, 8);
        sViewsWithIds.put(R.id.tv_h, 9);
        sViewsWithIds.put(R.id.tv_m, 10);
        sViewsWithIds.put(R.id.tv_s, 11);
        sViewsWithIds.put(R.id.remind1, 12);
        sViewsWithIds.put(R.id.rl_u_h1, 13);
        sViewsWithIds.put(R.id.tv_time_msg1, 14);
        sViewsWithIds.put(R.id.ll_time1, 15);
        sViewsWithIds.put(R.id.tv_d1, 16);
        sViewsWithIds.put(R.id.tv_d1_msg, 17);
        sViewsWithIds.put(R.id.tv_h1, 18);
        sViewsWithIds.put(R.id.tv_m1, 19);
        sViewsWithIds.put(R.id.tv_s1, 20);
        sViewsWithIds.put(R.id.include_activity_detail_heading_gongyi, 21);
        sViewsWithIds.put(R.id.tv_goods_title, 22);
        sViewsWithIds.put(R.id.include_activity_detail_heading_jiage, 23);
        sViewsWithIds.put(R.id.include_activity_detail_heading_jiage_hui, 24);
        sViewsWithIds.put(R.id.include_activity_detail_heading_couponprice, 25);
        sViewsWithIds.put(R.id.include_activity_detail_heading_shichangjia, 26);
        sViewsWithIds.put(R.id.include_activity_detail_heading_udou, 27);
        sViewsWithIds.put(R.id.include_activity_detail_heading_yipin, 28);
        sViewsWithIds.put(R.id.include_activity_detail_heading_shengyu, 29);
        sViewsWithIds.put(R.id.rl_cuxiao, 30);
        sViewsWithIds.put(R.id.tv_cuxiao_title, 31);
        sViewsWithIds.put(R.id.tv_cuxiao_arrow, 32);
        sViewsWithIds.put(R.id.tv_cuxiao_content_one, 33);
        sViewsWithIds.put(R.id.tv_cuxiao_content_two, 34);
        sViewsWithIds.put(R.id.tv_cuxiao_content_three, 35);
        sViewsWithIds.put(R.id.v_line_cx, 36);
        sViewsWithIds.put(R.id.v_status_bar, 37);
        sViewsWithIds.put(R.id.tv_share_num, 38);
        sViewsWithIds.put(R.id.tv_join_count, 39);
    }

    // views
    public final TextView couponDescText;
    public final TextView detailButton;
    public final TextView gongyi;
    public final TextView priceText;
    public final TextView jiageHui;
    public final TextView stockText;
    public final TextView marketPriceText;
    public final TextView ubeanText;
    public final TextView salesCount;
    public final TextView presaleTag;
    public final TextView yipin;
    public final LinearLayout rootLayout;
    public final LinearLayout timeLayout;
    public final LinearLayout timeLayout1;
    public final ImageView remindButton;
    public final RelativeLayout promotionButton;
    public final RelativeLayout promotionUpcomingContainer;
    public final RelativeLayout promotionStartedContainer;
    public final ImageView cuxiaoArrow;
    public final TextView firstRuleText;
    public final TextView thirdRuleText;
    public final TextView secondRuleText;
    public final TextView cuxiaoTitle;
    public final TextView upcomingDayText;
    public final TextView startedDayText;
    public final TextView startedDayLabel;
    public final TextView upcomingDayLabel;
    public final TextView titleText;
    public final TextView upcomingHourText;
    public final TextView startedHourText;
    public final TextView upcomingMinuteText;
    public final TextView startedMinuteText;
    public final TextView upcomingSecondText;
    public final TextView startedSecondText;
    public final TextView timeMsg;
    public final TextView timeMsg1;
    public final View promotionDivider;
    public final View statusBarView;
    public final TextView shareNumText;
    public final TextView joinCountText;
    /**
     * Created on the first bind with a view model and reused afterwards. setValue swaps in the
     * current view model.
     */
    private ViewModelClickListener mClickListener;
    private GoodsDetailViewModel mViewModel;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow observable slots 0 to 4: data, goodsDetails,
     * GoodsDetailV2, the ObservableField and the view model. Bit 0x20 means rebind all. The value
     * -1 sets every bit until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailHeadingBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves observable slots 0 to 4, one for each link that executeBindings or
        // setViewModel registers.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.couponDescText = (TextView) bindings[25];
        this.detailButton = (TextView) bindings[2];
        // The root and the three bound views, in slots 0 to 3, lose their lookup tags once they
        // are held in fields.
        this.detailButton.setTag(null);
        this.gongyi = (TextView) bindings[21];
        this.priceText = (TextView) bindings[23];
        this.jiageHui = (TextView) bindings[24];
        this.stockText = (TextView) bindings[29];
        this.marketPriceText = (TextView) bindings[26];
        this.ubeanText = (TextView) bindings[27];
        this.salesCount = (TextView) bindings[3];
        this.salesCount.setTag(null);
        this.presaleTag = (TextView) bindings[1];
        this.presaleTag.setTag(null);
        this.yipin = (TextView) bindings[28];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[6];
        this.timeLayout1 = (LinearLayout) bindings[15];
        this.remindButton = (ImageView) bindings[12];
        this.promotionButton = (RelativeLayout) bindings[30];
        this.promotionUpcomingContainer = (RelativeLayout) bindings[4];
        this.promotionStartedContainer = (RelativeLayout) bindings[13];
        this.cuxiaoArrow = (ImageView) bindings[32];
        this.firstRuleText = (TextView) bindings[33];
        this.thirdRuleText = (TextView) bindings[35];
        this.secondRuleText = (TextView) bindings[34];
        this.cuxiaoTitle = (TextView) bindings[31];
        // Fields follow the slots, not the names. upcomingDayText is slot 7 (tv_d), startedDayText is slot 16
        // (tv_d1), startedDayLabel is slot 17 (tv_d1_msg) and upcomingDayLabel is slot 8 (tv_d_msg).
        this.upcomingDayText = (TextView) bindings[7];
        this.startedDayText = (TextView) bindings[16];
        this.startedDayLabel = (TextView) bindings[17];
        this.upcomingDayLabel = (TextView) bindings[8];
        this.titleText = (TextView) bindings[22];
        this.upcomingHourText = (TextView) bindings[9];
        this.startedHourText = (TextView) bindings[18];
        this.upcomingMinuteText = (TextView) bindings[10];
        this.startedMinuteText = (TextView) bindings[19];
        this.upcomingSecondText = (TextView) bindings[11];
        this.startedSecondText = (TextView) bindings[20];
        this.timeMsg = (TextView) bindings[5];
        this.timeMsg1 = (TextView) bindings[14];
        this.promotionDivider = (View) bindings[36];
        this.statusBarView = (View) bindings[37];
        this.shareNumText = (TextView) bindings[38];
        this.joinCountText = (TextView) bindings[39];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes both the 0x3f and 0x30 masks. A full rebind therefore reapplies
            // the text, the visibility and the listener.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                setViewModel((GoodsDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        // Slot 4 watches the view model itself. The new reference replaces any earlier
        // registration in that slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 falls inside the 0x30 mask, so the share listener is rebuilt along with the
            // chain values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes made while the views update
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoodsDetailSalesText = null;
        ViewModelClickListener viewModelOnShareClickAndroidViewViewAndroidViewViewOnClickListener = null;
        GoodsDetailViewModel viewModel = mViewModel;
        ObservableField<GoodsDetailV2> viewModelGoodsDetailObservable = null;
        GoodsDetailV2.Goodsdetail2.GoodsDetail viewModelGoodsDetailGoodsDetails = null;
        GoodsDetailV2 viewModelGoodsDetailGet = null;
        // These defaults stand when any link of the chain is null. Sales 0 gives the label
        // followed by 0, and goodsType 0 leaves the presale tag GONE.
        int viewModelGoodsDetailSales = 0;
        int viewModelGoodsDetailGoodsType = 0;
        GoodsDetailV2.Goodsdetail2 viewModelGoodsDetailData = null;
        int viewModelGoodsDetailGoodsTypeInt2 = 0;
        int presaleTagVisibility = View.VISIBLE;
        // field mViewModel.goodsDetail
        // field mViewModel.goodsDetail.goodsDetails
        // field mViewModel.goodsDetail.goodsDetails.goodsType
        if ((dirtyFlags & 0x3fL) != 0) {

            // The listener depends only on the view model, so it is rebuilt just for bits 0x10 and
            // 0x20, not for changes deeper in the chain.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read mViewModel::onShareClick
                    viewModelOnShareClickAndroidViewViewAndroidViewViewOnClickListener = (mClickListener == null) ? (mClickListener = new ViewModelClickListener()) : mClickListener;
                    // setValue returns the listener itself here because viewModel is non-null.
                    // With a null view model the local stays null, and detailButton loses its
                    // click handler.
                    viewModelOnShareClickAndroidViewViewAndroidViewViewOnClickListener = viewModelOnShareClickAndroidViewViewAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

            if (viewModel != null) {
                // read mViewModel.goodsDetail
                viewModelGoodsDetailObservable = viewModel.goodsDetailObservable;
            }
            // Also called with null, so when the view model or its field is gone, the slot's
            // listener on the former ObservableField is dropped.
            updateRegistration(3, viewModelGoodsDetailObservable);


            if (viewModelGoodsDetailObservable != null) {
                // read mViewModel.goodsDetail.get()
                viewModelGoodsDetailGet = viewModelGoodsDetailObservable.get();
            }
            // Slot 3 sees a new object being put into the field. Slot 2 sees changes reported by
            // the GoodsDetailV2 that is held now.
            updateRegistration(2, viewModelGoodsDetailGet);


            if (viewModelGoodsDetailGet != null) {
                // read mViewModel.goodsDetail.get().data
                viewModelGoodsDetailData = viewModelGoodsDetailGet.data;
            }
            // Slots 0 and 1 do the same for data and goodsDetails. Every pass re-registers each
            // link, so the listeners follow whichever objects the chain holds now.
            updateRegistration(0, viewModelGoodsDetailData);
            if (viewModelGoodsDetailData != null) {
                // read mViewModel.goodsDetail.get().data.goodsDetails
                viewModelGoodsDetailGoodsDetails = viewModelGoodsDetailData.goodsDetails;
            }
            updateRegistration(1, viewModelGoodsDetailGoodsDetails);


            if (viewModelGoodsDetailGoodsDetails != null) {
                // read mViewModel.goodsDetail.get().data.goodsDetails.sales
                viewModelGoodsDetailSales = viewModelGoodsDetailGoodsDetails.sales;
                // read mViewModel.goodsDetail.get().data.goodsDetails.goodsType
                viewModelGoodsDetailGoodsType = viewModelGoodsDetailGoodsDetails.goodsType;
            }

            // Appends the sales count to the string resource xiaoliang. For example, sales 125
            // gives that text followed by 125.
            viewModelGoodsDetailSalesText = this.salesCount.getResources().getString(R.string.xiaoliang) + viewModelGoodsDetailSales;
            // read mViewModel.goodsDetail.get().data.goodsDetails.goodsType == 2
            viewModelGoodsDetailGoodsTypeInt2 = ((viewModelGoodsDetailGoodsType) == (2)) ? 1 : 0;
            if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModelGoodsDetailGoodsTypeInt2 != 0) {
                    // Bits 0x80 and 0x40 are set only on the local copy, recording which way the
                    // goodsType test went. They are not written back to mDirtyFlags.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read mViewModel.goodsDetail.get().data.goodsDetails.goodsType == 2 ? View.VISIBLE : View.GONE
            if (viewModelGoodsDetailGoodsTypeInt2 == 0) {
                presaleTagVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes null when the view model is null, which clears any earlier handler on
            // detailButton.
            this.detailButton.setOnClickListener(viewModelOnShareClickAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // The text and the visibility are written together whenever any chain bit or the
            // rebind-all bit is set, even if only one of them changed.
            TextViewBindingAdapter.setText(this.salesCount, viewModelGoodsDetailSalesText);
            this.presaleTag.setVisibility(presaleTagVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodsDetailData((GoodsDetailV2.Goodsdetail2) object, fieldId);
            case 1:
                return onChangeGoodsDetail((GoodsDetailV2.Goodsdetail2.GoodsDetail) object, fieldId);
            case 2:
                return onChangeGoodsDetailV2((GoodsDetailV2) object, fieldId);
            case 3:
                return onChangeGoodsField((ObservableField<GoodsDetailV2>) object, fieldId);
            case 4:
                return onChangeViewModel((GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoodsDetailData(GoodsDetailV2.Goodsdetail2 GoodsDetailData, int fieldId) {
        // This handler and the four below share one rule: only field id 0, the whole-object
        // change, sets the slot's bit. Any other field id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodsDetail(GoodsDetailV2.Goodsdetail2.GoodsDetail GoodsDetailDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodsDetailV2(GoodsDetailV2 GoodsDetailV20, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodsField(ObservableField<GoodsDetailV2> GoodsDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(GoodsDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityDetailHeadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout and puts the actual tag into the message.
        if (!"layout/include_activity_detail_heading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailHeadingBinding(bindingComponent, view);
    }

    /**
     * Lets detailButton forward clicks to a view model that can be swapped without building a new
     * listener.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private GoodsDetailViewModel value;

        public ViewModelClickListener setValue(GoodsDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click handler instead
            // of installing this one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view model given in the most recent setValue call.
            this.value.onShareClick(view);
        }
    }
}
