/*
 * Binds the group-buy detail layout to one GoodsDetailV2 variable and shows the nested goods
 * record's cover picture, name and a prefixed, formatted ubean amount in three views. Setting the
 * variable, or a change reported by it, its data object or the inner goods details, sets one dirty
 * bit each (0x2, 0x1, 0x4); invalidateAll sets 0x8. requestRebind then has the framework call
 * executeBindings. That method takes the flags under the lock and walks
 * goodsDetail.data.goodsDetails with a null check at every step. It also re-registers watchers on
 * the two nested objects so their later changes reach onFieldChange, then writes the three views.
 * The other views are only exposed as public fields for the screen to fill itself.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class FightGroupDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 34 come from view ids; slots 0 to 3 are the root and the three views that receive
     * data, located through their layout tags, so they need no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_market_price, 5);
        sViewsWithIds.put(R.id.tv_group_goods_msg, 6);
        sViewsWithIds.put(R.id.tv_group_goods_msg1, 7);
        sViewsWithIds.put(R.id.fl_service, 8);
        sViewsWithIds.put(R.id.group_detail_service_shouhouzhonglei, 9);
        sViewsWithIds.put(R.id.rl_1, 10);
        sViewsWithIds.put(R.id.iv1, 11);
        sViewsWithIds.put(R.id.tv_is_tuanzhang1, 12);
        sViewsWithIds.put(R.id.rl_2, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.tv_is_tuanzhang2, 15);
        sViewsWithIds.put(R.id.rl_3, 16);
        sViewsWithIds.put(R.id.iv3, 17);
        sViewsWithIds.put(R.id.tv_is_tuanzhang3, 18);
        sViewsWithIds.put(R.id.rl_4, 19);
        sViewsWithIds.put(R.id.iv4, 20);
        sViewsWithIds.put(R.id.tv_is_tuanzhang4, 21);
        sViewsWithIds.put(R.id.rl_5, 22);
        sViewsWithIds.put(R.id.iv5, 23);
        sViewsWithIds.put(R.id.tv_is_tuanzhang5, 24);
        sViewsWithIds.put(R.id.rl_6, 25);
        sViewsWithIds.put(R.id.iv6, 26);
        sViewsWithIds.put(R.id.tv_is_tuanzhang6, 27);
        sViewsWithIds.put(R.id.tv_record_count, 28);
        sViewsWithIds.put(R.id.tv_time, 29);
        sViewsWithIds.put(R.id.tv_can_tuan, 30);
        sViewsWithIds.put(R.id.ll_home, 31);
        sViewsWithIds.put(R.id.ll_pintuan_more, 32);
        sViewsWithIds.put(R.id.hot_goods_title, 33);
        sViewsWithIds.put(R.id.goods_list_gv, 34);
    }

    // views
    public final android.widget.TextView leaderText1;
    public final android.widget.TextView leaderText2;
    public final android.widget.TextView leaderText3;
    public final android.widget.TextView leaderText4;
    public final android.widget.TextView leaderText5;
    public final android.widget.TextView leaderText6;
    public final android.widget.RelativeLayout member3Layout;
    public final android.widget.ScrollView scrollView;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.FrameLayout serviceLayout;
    public final android.widget.TextView marketPriceText;
    public final com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout serviceTags;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar1;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView goodsMsg1Text;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView goodsMsgText;
    public final android.widget.RelativeLayout member5Layout;
    public final android.widget.RelativeLayout member4Layout;
    public final android.widget.RelativeLayout member1Layout;
    public final android.widget.TextView recordCountText;
    public final com.telvavan.ugou.ui.view.NoScrollGridView goodsGrid;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar2;
    public final android.widget.RelativeLayout member2Layout;
    public final android.widget.TextView hotGoodsTitle;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar3;
    public final android.widget.TextView priceText;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar5;
    public final android.widget.RelativeLayout member6Layout;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar4;
    public final com.telvavan.ugou.ui.view.CircleImageView avatar6;
    public final android.widget.LinearLayout homeLayout;
    public final android.widget.TextView canTuanText;
    public final android.widget.LinearLayout moreLayout;
    // variables
    private GoodsDetailV2 mGoodsDetail;
    /**
     * Starts at -1, all bits set, so a pass is pending from the start; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FightGroupDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 reserves the observer slots later used with updateRegistration: 0 for data, 1 for
        // the GoodsDetailV2 variable, 2 for the inner goods details.
        super(bindingComponent, root, 3);
        // 35 is the root plus slots 1 to 34; a wrong count or slot number would give an
        // out-of-range index or a bad cast in the lines below.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.leaderText1  = ((android.widget.TextView) bindings[12] ) ;
        this.leaderText2  = ((android.widget.TextView) bindings[15] ) ;
        this.leaderText3  = ((android.widget.TextView) bindings[18] ) ;
        this.leaderText4  = ((android.widget.TextView) bindings[21] ) ;
        this.leaderText5  = ((android.widget.TextView) bindings[24] ) ;
        this.leaderText6  = ((android.widget.TextView) bindings[27] ) ;
        this.member3Layout  = ((android.widget.RelativeLayout) bindings[16] ) ;
        this.scrollView  = ((android.widget.ScrollView) bindings[0] ) ;
        this.scrollView.setTag(null);
        this.mboundView1  = ((android.widget.ImageView) bindings[1] ) ;
        this.mboundView1.setTag(null);
        this.mboundView2  = ((android.widget.TextView) bindings[2] ) ;
        this.mboundView2.setTag(null);
        this.serviceLayout  = ((android.widget.FrameLayout) bindings[8] ) ;
        this.marketPriceText  = ((android.widget.TextView) bindings[5] ) ;
        this.serviceTags  = ((com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout) bindings[9] ) ;
        this.avatar1  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[11] ) ;
        this.tvTime  = ((android.widget.TextView) bindings[29] ) ;
        this.goodsMsg1Text  = ((android.widget.TextView) bindings[7] ) ;
        this.mboundView3  = ((android.widget.TextView) bindings[3] ) ;
        this.mboundView3.setTag(null);
        this.goodsMsgText  = ((android.widget.TextView) bindings[6] ) ;
        this.member5Layout  = ((android.widget.RelativeLayout) bindings[22] ) ;
        this.member4Layout  = ((android.widget.RelativeLayout) bindings[19] ) ;
        this.member1Layout  = ((android.widget.RelativeLayout) bindings[10] ) ;
        this.recordCountText  = ((android.widget.TextView) bindings[28] ) ;
        this.goodsGrid  = ((com.telvavan.ugou.ui.view.NoScrollGridView) bindings[34] ) ;
        this.avatar2  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[14] ) ;
        this.member2Layout  = ((android.widget.RelativeLayout) bindings[13] ) ;
        this.hotGoodsTitle  = ((android.widget.TextView) bindings[33] ) ;
        this.avatar3  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[17] ) ;
        this.priceText  = ((android.widget.TextView) bindings[4] ) ;
        this.avatar5  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[23] ) ;
        this.member6Layout  = ((android.widget.RelativeLayout) bindings[25] ) ;
        this.avatar4  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[20] ) ;
        this.avatar6  = ((com.telvavan.ugou.ui.view.CircleImageView) bindings[26] ) ;
        this.homeLayout  = ((android.widget.LinearLayout) bindings[31] ) ;
        this.canTuanText  = ((android.widget.TextView) bindings[30] ) ;
        this.moreLayout  = ((android.widget.LinearLayout) bindings[32] ) ;
        setRootTag(root);
        invalidateAll();
    }

    public static FightGroupDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from the detail layout carries this tag; any other view makes bind
        // throw before any view is cast.
        if (!"layout/activity_hbg_fight_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FightGroupDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set by nothing but this method and only forces a full pass; it lies
                // inside the 0xf mask that executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 62 is the id of the goodsDetail variable, the same value passed to
            // notifyPropertyChanged below; any other id returns false.
            case 62 :
                setGoodsDetail((GoodsDetailV2) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGoodsDetail(GoodsDetailV2 GoodsDetail) {
        // Registering under slot 1 moves the change watcher from the previous object to the new
        // one, so a replaced object no longer marks this binding dirty.
        updateRegistration(1, GoodsDetail);
        this.mGoodsDetail = GoodsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the binding itself that the variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under in updateRegistration; true
        // makes the framework schedule a rebind, false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsDetailData((GoodsDetailV2.Goodsdetail2) object, fieldId);
            case 1 :
                return onChangeGoodsDetail((GoodsDetailV2) object, fieldId);
            case 2 :
                return onChangeGoodsDetailData2((GoodsDetailV2.Goodsdetail2.GoodsDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsDetailData(GoodsDetailV2.Goodsdetail2 GoodsDetailData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit; every other property id falls through to false and
            // triggers no rebind. The other two handlers follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGoodsDetail(GoodsDetailV2 GoodsDetail, int fieldId) {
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
    private boolean onChangeGoodsDetailData2(GoodsDetailV2.Goodsdetail2.GoodsDetail GoodsDetailData, int fieldId) {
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
        java.lang.String goodsDetailDataGoodsDetailsStrStrGoodsDetailDataGoodsDetailsStrUbean = null;
        java.lang.Object goodsDetailDataGoodsDetailsUbean = null;
        java.lang.String goodsDetailDataGoodsDetailsStrCoverpic;
        java.lang.String goodsDetailDataGoodsDetailsStrName;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are swapped out, so the whole pass works on one reference even
        // if setGoodsDetail runs meanwhile.
        GoodsDetailV2 goodsDetail = mGoodsDetail;

        // 0xf is the union of all four bits, so any variable set, nested change or invalidateAll
        // recomputes all three values; there is no finer split.
        if ((dirtyFlags & 0xfL) != 0) {
            GoodsDetailV2.Goodsdetail2 goodsDetailData = null;
            if (goodsDetail != null) {
                // read goodsDetail.data
                goodsDetailData = goodsDetail.data;
            }
            // Re-registering on every pass follows the chain. If data was replaced, the watcher
            // moves to the new object, and a null value leaves slot 0 watching nothing.
            updateRegistration(0, goodsDetailData);

            GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetailDataGoodsDetails = null;
            if (goodsDetailData != null) {
                // read goodsDetail.data.goodsDetails
                goodsDetailDataGoodsDetails = goodsDetailData.goodsDetails;
            }
            updateRegistration(2, goodsDetailDataGoodsDetails);

            // If any link in the chain is null, name and cover stay null and ubean stays null, so
            // the views are cleared rather than keeping old content.
            if (goodsDetailDataGoodsDetails != null) {
                // read goodsDetail.data.goodsDetails.coverpic
                goodsDetailDataGoodsDetailsStrCoverpic = goodsDetailDataGoodsDetails.coverpic;
                // read goodsDetail.data.goodsDetails.name
                goodsDetailDataGoodsDetailsStrName = goodsDetailDataGoodsDetails.name;
                // read goodsDetail.data.goodsDetails.ubean
                goodsDetailDataGoodsDetailsUbean = goodsDetailDataGoodsDetails.ubean;
            } else {
                goodsDetailDataGoodsDetailsStrName = null;
                goodsDetailDataGoodsDetailsStrCoverpic = null;
            }

            // ubean is handed over as an Object and may be null here; the label is the u_bean1
            // string resource followed by whatever formatDecimal returns.
            java.lang.String formattedUbean = CommonUtils.formatDecimal(goodsDetailDataGoodsDetailsUbean);
            goodsDetailDataGoodsDetailsStrStrGoodsDetailDataGoodsDetailsStrUbean = this.mboundView3.getResources().getString(R.string.u_bean1) + formattedUbean;
        } else {
            goodsDetailDataGoodsDetailsStrName = null;
            goodsDetailDataGoodsDetailsStrCoverpic = null;
        }

        // Same mask as the computation above, so the three views are written in exactly the passes
        // that computed their values.
        if ((dirtyFlags & 0xfL) != 0) {
            // Image loading is left to the app's adapter, which receives the cover URL even when
            // it is null.
            BindingAdapters.bindImageUrl(this.mboundView1, goodsDetailDataGoodsDetailsStrCoverpic);
            TextViewBindingAdapter.setText(this.mboundView2, goodsDetailDataGoodsDetailsStrName);
            TextViewBindingAdapter.setText(this.mboundView3, goodsDetailDataGoodsDetailsStrStrGoodsDetailDataGoodsDetailsStrUbean);
        }
    }
}
