/*
 * Binds the personal-center layout to a PersonalCenterViewModel. It fills four order-count badges
 * and the member header (nickname, member id, level text, rank icon, avatar), and attaches four
 * click-forwarding wrappers to the menu views. setViewModel, and change callbacks from the
 * observables registered in executeBindings, set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits and recomputes and applies only the groups whose masks
 * match. The included no-network binding is invalidated, checked and executed together with this
 * one. mDirtyFlags is only touched under the binding's own lock, so bits set while a pass runs
 * stay for the next pass.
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
import com.telvavan.ugou.model.OrderTypeNum;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.ui.view.GetFocusScrollView;
import com.telvavan.ugou.ui.view.base.GoodsSellLikeHotCakes;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;

/**
 * Binds the "fragment_my" layout to a PersonalCenterViewModel. Bits of mDirtyFlags: 0x1 orderTypeNum
 * field, 0x2 noNetworkView, 0x4 userInfo field, 0x8 the OrderTypeNum value, 0x10 the
 * UserInformationData value, 0x20 the view model, 0x40 full invalidation.
 */
public class MyFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llMemberInfo;
    public final LinearLayout llMyCollect;
    public final ImageView ivHonourRank;
    public final ImageView myIcon15;
    public final TextView tvAddress;
    public final TextView tvNickName;
    public final ImageView myNext;
    public final RelativeLayout rlOrderPayment;
    public final TextView myOrderWaitComments;
    public final RelativeLayout rlOrderWaitReceive;
    public final TextView myOrderWaitDelivery;
    public final RelativeLayout rlOrderWaitSend;
    public final RelativeLayout rlOrderWaitJudge;
    public final TextView myOrderWaitPayment;
    public final RelativeLayout rlOrderAll;
    public final TextView tvAllOrders;
    public final TextView tvCoupon;
    public final ImageView ivCoupon;
    public final TextView tvFavourite;
    public final TextView tvFootprint;
    public final TextView tvCoins;
    public final TextView tvPoints;
    public final TextView tvGrade;
    public final ImageView ivGrade;
    public final TextView tvService;
    public final TextView tvFeedback;
    public final TextView tvAbout;
    public final RelativeLayout navTrans2;
    public final TextView navTrans2Home;
    public final ImageView navTrans2Left;
    public final ImageView navTrans2Right;
    /**
     * Binding of the included no_network_view layout, placed in slot 32 by mapBindings. Its views
     * are updated by executeBindingsOn at the end of each pass, not through this class's masks.
     */
    public final NoNetworkViewBinding noNetworkView;
    public final GoodsSellLikeHotCakes orderSuccHotGoods;
    public final CircleImageView ivAvatar;
    public final RelativeLayout rlContent;
    public final GetFocusScrollView sv;
    public final TextView tvNum2;
    public final View vStatus;
    public final TextView waitingReceiveGoods;
    private final LinearLayout llMemberHeader;
    private final TextView tvWaitPayCount;
    private final TextView tvWaitSendCount;
    private final TextView tvWaitReceiveCount;
    private final TextView tvWaitJudgeCount;
    private final TextView tvMemberId;
    private final TextView tvLevel;
    public final TextView tvSettings;
    public final TextView tvMessages;
    /**
     * The wrappers are created on the first pass with a non-null view model and cached in these
     * four fields. Later passes only repoint them with setValue, so views keep the same listener
     * objects across rebinds.
     */
    private OnProfileClickAndroidViewViewOnClickListener mViewModelOnMyHeadClickAndroidViewViewOnClickListener;
    private PersonalCenterViewModel viewModel;
    private OnNavigationClickAndroidViewViewOnClickListener mViewModelOnWealthClickAndroidViewViewOnClickListener;
    private OnOrderClickAndroidViewViewOnClickListener mViewModelOnOrderClickAndroidViewViewOnClickListener;
    private OnMenuClickAndroidViewViewOnClickListener mViewModelOnServiceClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40
     * before any pass runs. Bits 0x80 to 0x4000 are only ever set on the local copy inside
     * executeBindings and never stored here.
     */
    private long mDirtyFlags = -1;

    static {
        // 48 slots in total. The include inside the view at slot 1 (llMemberInfo) is built from
        // R.layout.no_network_view and placed in slot 32.
        includedLayouts = new ViewDataBinding.IncludedLayouts(48);
        includedLayouts.setIncludes(1, new String[]{"no_network_view"}, new int[]{32}, new int[]{R.layout.no_network_view});
        // Views without a binding tag are located by ID and placed in slots 33 to 47. Slots 0 to
        // 31 are views tagged by the layout, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 33);
        sViewsWithIds.put(R.id.nav_trans2, 34);
        sViewsWithIds.put(R.id.nav_trans2_right, 35);
        sViewsWithIds.put(R.id.nav_trans2_home, 36);
        sViewsWithIds.put(R.id.nav_trans2_left, 37);
        sViewsWithIds.put(R.id.tv_num2, 38);
        sViewsWithIds.put(R.id.rl_content, 39);
        sViewsWithIds.put(R.id.sv, 40);
        sViewsWithIds.put(R.id.my_icon15, 41);
        sViewsWithIds.put(R.id.my_next, 42);
        sViewsWithIds.put(R.id.my_order_wait_payment, 43);
        sViewsWithIds.put(R.id.my_order_wait_delivery, 44);
        sViewsWithIds.put(R.id.waiting_receive_goods, 45);
        sViewsWithIds.put(R.id.my_order_wait_comments, 46);
        sViewsWithIds.put(R.id.order_succ_hot_goods, 47);
    }

    public MyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six local observable slots, matching onFieldChange cases 0 to 5: order field, included
        // binding, user field, order value, user value and view model.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 48, includedLayouts, sViewsWithIds);
        this.llMemberInfo = (LinearLayout) bindings[1];
        // Tagged views have their binding tag cleared after mapping. The ID-found views in slots
        // 33 to 47, such as myIcon15 below, were never tagged and are left as they are.
        this.llMemberInfo.setTag(null);
        this.llMemberHeader = (LinearLayout) bindings[0];
        this.llMemberHeader.setTag(null);
        this.tvWaitPayCount = (TextView) bindings[12];
        this.tvWaitPayCount.setTag(null);
        this.tvWaitSendCount = (TextView) bindings[14];
        this.tvWaitSendCount.setTag(null);
        this.tvWaitReceiveCount = (TextView) bindings[16];
        this.tvWaitReceiveCount.setTag(null);
        this.tvWaitJudgeCount = (TextView) bindings[18];
        this.tvWaitJudgeCount.setTag(null);
        this.tvMemberId = (TextView) bindings[7];
        this.tvMemberId.setTag(null);
        this.tvLevel = (TextView) bindings[8];
        this.tvLevel.setTag(null);
        this.tvSettings = (TextView) bindings[24];
        this.tvSettings.setTag(null);
        this.tvMessages = (TextView) bindings[25];
        this.tvMessages.setTag(null);
        this.llMyCollect = (LinearLayout) bindings[2];
        this.llMyCollect.setTag(null);
        this.ivHonourRank = (ImageView) bindings[4];
        this.ivHonourRank.setTag(null);
        this.myIcon15 = (ImageView) bindings[41];
        this.tvAddress = (TextView) bindings[22];
        this.tvAddress.setTag(null);
        this.tvNickName = (TextView) bindings[5];
        this.tvNickName.setTag(null);
        this.myNext = (ImageView) bindings[42];
        this.rlOrderPayment = (RelativeLayout) bindings[10];
        this.rlOrderPayment.setTag(null);
        this.myOrderWaitComments = (TextView) bindings[46];
        this.rlOrderWaitReceive = (RelativeLayout) bindings[17];
        this.rlOrderWaitReceive.setTag(null);
        this.myOrderWaitDelivery = (TextView) bindings[44];
        this.rlOrderWaitSend = (RelativeLayout) bindings[13];
        this.rlOrderWaitSend.setTag(null);
        this.rlOrderWaitJudge = (RelativeLayout) bindings[15];
        this.rlOrderWaitJudge.setTag(null);
        this.myOrderWaitPayment = (TextView) bindings[43];
        this.rlOrderAll = (RelativeLayout) bindings[11];
        this.rlOrderAll.setTag(null);
        this.tvAllOrders = (TextView) bindings[19];
        this.tvAllOrders.setTag(null);
        this.tvCoupon = (TextView) bindings[23];
        this.tvCoupon.setTag(null);
        this.ivCoupon = (ImageView) bindings[9];
        this.ivCoupon.setTag(null);
        this.tvFavourite = (TextView) bindings[31];
        this.tvFavourite.setTag(null);
        this.tvFootprint = (TextView) bindings[29];
        this.tvFootprint.setTag(null);
        this.tvCoins = (TextView) bindings[27];
        this.tvCoins.setTag(null);
        this.tvPoints = (TextView) bindings[28];
        this.tvPoints.setTag(null);
        this.tvGrade = (TextView) bindings[26];
        this.tvGrade.setTag(null);
        this.ivGrade = (ImageView) bindings[6];
        this.ivGrade.setTag(null);
        this.tvService = (TextView) bindings[30];
        this.tvService.setTag(null);
        this.tvFeedback = (TextView) bindings[21];
        this.tvFeedback.setTag(null);
        this.tvAbout = (TextView) bindings[20];
        this.tvAbout.setTag(null);
        this.navTrans2 = (RelativeLayout) bindings[34];
        this.navTrans2Home = (TextView) bindings[36];
        this.navTrans2Left = (ImageView) bindings[37];
        this.navTrans2Right = (ImageView) bindings[35];
        // The included binding is typed from its slot and registered as contained by this binding,
        // which ties its rebinds to this one.
        this.noNetworkView = (NoNetworkViewBinding) bindings[32];
        setContainedBinding(this.noNetworkView);
        this.orderSuccHotGoods = (GoodsSellLikeHotCakes) bindings[47];
        this.ivAvatar = (CircleImageView) bindings[3];
        this.ivAvatar.setTag(null);
        this.rlContent = (RelativeLayout) bindings[39];
        this.sv = (GetFocusScrollView) bindings[40];
        this.tvNum2 = (TextView) bindings[38];
        this.vStatus = (View) bindings[33];
        this.waitingReceiveGoods = (TextView) bindings[45];
        setRootTag(root);
        // Sets only the full-invalidation bit and schedules the first pass. That pass fills every
        // group even before a view model is set: counts 0 and hidden, header defaults, and no
        // listeners.
        invalidateAll();
    }

    public static MyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_my carries this tag. Any other view, or one with no
        // tag, throws instead of having its children cast into the wrong slots.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 is the data-binding library's whole-object id (BR._all), which ObservableField.set
     * raises. Replacing the OrderTypeNum inside the field sets 0x1, which is part of the 0x69
     * order-count mask. Any other property id returns false, so no rebind is requested.
     */
    private boolean onChangeOrderTypeField(ObservableField<OrderTypeNum> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }

        return false;
    }

    /**
     * Bit 0x2 lies outside every mask tested in executeBindings, so a change here redraws none of
     * this binding's own views. It only keeps hasPendingBindings true until the next pass, which
     * ends by running the included binding.
     */
    private boolean onChangeNoNetworkView(NoNetworkViewBinding noNetworkView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }

        return false;
    }

    /**
     * Replacing the UserInformationData inside the user field sets 0x4, which the 0x74 user-info
     * mask picks up.
     */
    private boolean onChangeUserInfoField(ObservableField<UserInformation.UserInformationData> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }

        return false;
    }

    /**
     * This is registered on the OrderTypeNum value itself (slot 3). A whole-object notification
     * from that value therefore redraws the counts through 0x8 even while the field still holds
     * the same object.
     */
    private boolean onChangeOrderTypeNum(OrderTypeNum orderTypeNum, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }

        return false;
    }

    /**
     * Same as for the order value: a whole-object notification from the user data sets 0x10, so
     * the header is redrawn without the field being replaced.
     */
    private boolean onChangeUserInfoData(UserInformation.UserInformationData userInformationData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }

        return false;
    }

    /**
     * A whole-object change on the view model sets 0x20. That bit is part of all three group masks
     * (0x69, 0x60, 0x74), so both fields are read again and the listeners are rebound.
     */
    private boolean onChangeViewModel(PersonalCenterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }

                return true;
        }

        return false;
    }

    /**
     * Order matters here. updateRegistration moves the slot-5 observer from the old model to the
     * new one, then the field is switched and 0x20 is set. Next, property 98 (the id that
     * setVariable routes here) is announced and a pass is scheduled. Passing null drops the
     * registration, and the next pass resets counts and header to defaults and detaches the
     * listeners.
     */
    public void setViewModel(PersonalCenterViewModel viewModel) {
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and zeroes the field under the lock, so anything flagged while
        // this pass runs is kept for the next one. The rest of the pass works from the local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts as null, 0 or false. When the view model, a field or its
        // contents is null, the reads below are skipped and these defaults reach the views.
        ObservableField<OrderTypeNum> viewModelOrderTypeNum = null;
        OrderTypeNum orderTypeNum = null;
        OrderTypeNum.DataBean orderTypeNumData = null;
        int viewModelOrderTypeNumDataGetWaitJudge = 0;
        int viewModelOrderTypeNumDataGetWaitReceive = 0;
        int viewModelOrderTypeNumDataGetWaitSend = 0;
        int viewModelOrderTypeNumDataGetWaitPay = 0;
        boolean orderTypeNumDataGetWaitJudgeInt1Int0 = false;
        boolean orderTypeNumDataGetWaitReceiveInt1Int0 = false;
        boolean orderTypeNumDataGetWaitSendInt1Int0 = false;
        boolean orderTypeNumDataGetWaitPayInt1Int0 = false;
        String orderTypeNumDataGetWaitJudgeJavaLangString = null;
        String orderTypeNumDataGetWaitReceiveJavaLangString = null;
        String orderTypeNumDataGetWaitSendJavaLangString = null;
        String orderTypeNumDataGetWaitPayJavaLangString = null;
        int orderTypeNumDataGetWaitJudgeVisibility = 0;
        int orderTypeNumDataGetWaitReceiveVisibility = 0;
        int orderTypeNumDataGetWaitSendVisibility = 0;
        int orderTypeNumDataGetWaitPayVisibility = 0;
        ObservableField<UserInformation.UserInformationData> viewModelUserInfo = null;
        UserInformation.UserInformationData userInfoData = null;
        String viewModelUserInfoNickName = null;
        int userInfoDataGetMebid = 0;
        String viewModelUserInfoLevelStr = null;
        int userInfoHonourRankLevel = 0;
        String userInfoIconUrl = null;
        String userInfoDataGetMebidJavaLangString = null;
        OnProfileClickAndroidViewViewOnClickListener viewModelOnMyHeadClickAndroidViewViewOnClickListener = null;
        OnMenuClickAndroidViewViewOnClickListener viewModelOnServiceClickAndroidViewViewOnClickListener = null;
        OnOrderClickAndroidViewViewOnClickListener viewModelOnOrderClickAndroidViewViewOnClickListener = null;
        OnNavigationClickAndroidViewViewOnClickListener viewModelOnWealthClickAndroidViewViewOnClickListener = null;
        PersonalCenterViewModel viewModel = this.viewModel;

        // 0x7d covers every bit except 0x2, so a change in the included binding alone skips all
        // reads.
        if ((0x7dL & dirtyFlags) != 0) {

            // Order-count group, mask 0x69: full invalidation, the view model, the OrderTypeNum
            // value or the field holding it.
            if ((0x69L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderTypeNum
                    viewModelOrderTypeNum = viewModel.orderTypeNum;
                }
                // Slot 0 is re-registered on every such pass, also with null, so a field belonging
                // to a replaced view model stops triggering this binding.
                updateRegistration(0, viewModelOrderTypeNum);

                if (viewModelOrderTypeNum != null) {
                    orderTypeNum = viewModelOrderTypeNum.get();
                }
                // Slot 3 follows whatever value the field holds now, so notifications from the
                // previous value are dropped.
                updateRegistration(3, orderTypeNum);

                if (orderTypeNum != null) {
                    // read viewModel.orderTypeNum.data
                    orderTypeNumData = orderTypeNum.getData();
                }

                // With no data, all four counts stay 0.
                if (orderTypeNumData != null) {
                    // read viewModel.orderTypeNum.data.waitJudge
                    viewModelOrderTypeNumDataGetWaitJudge = orderTypeNumData.getWaitJudge();
                    // read viewModel.orderTypeNum.data.waitReceive
                    viewModelOrderTypeNumDataGetWaitReceive = orderTypeNumData.getWaitReceive();
                    // read viewModel.orderTypeNum.data.waitSend
                    viewModelOrderTypeNumDataGetWaitSend = orderTypeNumData.getWaitSend();
                    // read viewModel.orderTypeNum.data.waitPay
                    viewModelOrderTypeNumDataGetWaitPay = orderTypeNumData.getWaitPay();
                }

                // Example: waitPay 3 gives the text 3 and, because 3 > 0, View.VISIBLE. waitPay 0,
                // or no data, gives the text 0 and View.GONE. A negative count such as -2 is
                // hidden like 0, though its text would still read -2.
                orderTypeNumDataGetWaitJudgeJavaLangString = String.valueOf(viewModelOrderTypeNumDataGetWaitJudge);
                // read viewModel.orderTypeNum.data.waitJudge > 0
                orderTypeNumDataGetWaitJudgeInt1Int0 = (viewModelOrderTypeNumDataGetWaitJudge) > (0);
                orderTypeNumDataGetWaitReceiveJavaLangString = String.valueOf(viewModelOrderTypeNumDataGetWaitReceive);
                // read viewModel.orderTypeNum.data.waitReceive > 0
                orderTypeNumDataGetWaitReceiveInt1Int0 = (viewModelOrderTypeNumDataGetWaitReceive) > (0);
                orderTypeNumDataGetWaitSendJavaLangString = String.valueOf(viewModelOrderTypeNumDataGetWaitSend);
                // read viewModel.orderTypeNum.data.waitSend > 0
                orderTypeNumDataGetWaitSendInt1Int0 = (viewModelOrderTypeNumDataGetWaitSend) > (0);
                // read viewModel.orderTypeNum.data.waitPay > 0
                orderTypeNumDataGetWaitPayInt1Int0 = (viewModelOrderTypeNumDataGetWaitPay) > (0);
                orderTypeNumDataGetWaitPayJavaLangString = String.valueOf(viewModelOrderTypeNumDataGetWaitPay);

                // These branch bits record which side of each > 0 test was taken: 0x100 or 0x80
                // for waitJudge, 0x4000 or 0x2000 for waitReceive, 0x400 or 0x200 for waitSend,
                // 0x1000 or 0x800 for waitPay. They go only into the local copy, and the
                // visibilities below are computed from the booleans directly.
                if ((0x69L & dirtyFlags) != 0) {
                    if (orderTypeNumDataGetWaitJudgeInt1Int0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((0x69L & dirtyFlags) != 0) {
                    if (orderTypeNumDataGetWaitReceiveInt1Int0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((0x69L & dirtyFlags) != 0) {
                    if (orderTypeNumDataGetWaitSendInt1Int0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((0x69L & dirtyFlags) != 0) {
                    if (orderTypeNumDataGetWaitPayInt1Int0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.orderTypeNum.data.waitJudge > 0 ? View.VISIBLE : View.GONE
                orderTypeNumDataGetWaitJudgeVisibility = ((orderTypeNumDataGetWaitJudgeInt1Int0) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.orderTypeNum.data.waitReceive > 0 ? View.VISIBLE : View.GONE
                orderTypeNumDataGetWaitReceiveVisibility = ((orderTypeNumDataGetWaitReceiveInt1Int0) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.orderTypeNum.data.waitSend > 0 ? View.VISIBLE : View.GONE
                orderTypeNumDataGetWaitSendVisibility = ((orderTypeNumDataGetWaitSendInt1Int0) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.orderTypeNum.data.waitPay > 0 ? View.VISIBLE : View.GONE
                orderTypeNumDataGetWaitPayVisibility = ((orderTypeNumDataGetWaitPayInt1Int0) ? (View.VISIBLE) : (View.GONE));
            }
            // Listener group, mask 0x60: only full invalidation or a new view model rebuilds it.
            // Changes to the order or user fields leave the attached listeners as they are.
            if ((0x60L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // read viewModel::onMyHeadClick
                    viewModelOnMyHeadClickAndroidViewViewOnClickListener = (mViewModelOnMyHeadClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMyHeadClickAndroidViewViewOnClickListener = new OnProfileClickAndroidViewViewOnClickListener()) : mViewModelOnMyHeadClickAndroidViewViewOnClickListener;
                    // setValue repoints the cached wrapper at the current model and returns the
                    // wrapper itself, because the model is non-null inside this block.
                    viewModelOnMyHeadClickAndroidViewViewOnClickListener = viewModelOnMyHeadClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel::onServiceClick
                    viewModelOnServiceClickAndroidViewViewOnClickListener = (mViewModelOnServiceClickAndroidViewViewOnClickListener == null) ? (mViewModelOnServiceClickAndroidViewViewOnClickListener = new OnMenuClickAndroidViewViewOnClickListener()) : mViewModelOnServiceClickAndroidViewViewOnClickListener;
                    viewModelOnServiceClickAndroidViewViewOnClickListener = viewModelOnServiceClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel::onOrderClick
                    viewModelOnOrderClickAndroidViewViewOnClickListener = (mViewModelOnOrderClickAndroidViewViewOnClickListener == null) ? (mViewModelOnOrderClickAndroidViewViewOnClickListener = new OnOrderClickAndroidViewViewOnClickListener()) : mViewModelOnOrderClickAndroidViewViewOnClickListener;
                    viewModelOnOrderClickAndroidViewViewOnClickListener = viewModelOnOrderClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel::onWealthClick
                    viewModelOnWealthClickAndroidViewViewOnClickListener = (mViewModelOnWealthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnWealthClickAndroidViewViewOnClickListener = new OnNavigationClickAndroidViewViewOnClickListener()) : mViewModelOnWealthClickAndroidViewViewOnClickListener;
                    viewModelOnWealthClickAndroidViewViewOnClickListener = viewModelOnWealthClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // User-info group, mask 0x74: full invalidation, the view model, the user data value
            // or the field holding it.
            if ((0x74L & dirtyFlags) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                // Slots 2 and 4 are re-registered here the same way slots 0 and 3 are for the
                // order counts.
                updateRegistration(2, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    userInfoData = viewModelUserInfo.get();
                }
                updateRegistration(4, userInfoData);

                // With no user data, nickname, level text and icon URL stay null and rank level
                // and mebid stay 0. The member id line then becomes the member_id string followed
                // by 0.
                if (userInfoData != null) {
                    // read viewModel.userInfo.nickName
                    viewModelUserInfoNickName = userInfoData.getNickName();
                    // read viewModel.userInfo.mebid
                    userInfoDataGetMebid = userInfoData.getMebid();
                    // read viewModel.userInfo.levelStr
                    viewModelUserInfoLevelStr = userInfoData.getLevelStr();
                    // read viewModel.userInfo.honourRankLevel
                    userInfoHonourRankLevel = userInfoData.getHonourRankLevel();
                    // read viewModel.userInfo.iconUrl
                    userInfoIconUrl = userInfoData.getIconUrl();
                }

                // read @string/member_id + viewModel.userInfo.mebid
                userInfoDataGetMebidJavaLangString = tvMemberId.getResources().getString(R.string.member_id) + userInfoDataGetMebid;
            }
        }
        // Each group's views are written only when its mask matched above, so a pass caused by
        // user data alone leaves the order badges untouched.
        if ((0x69L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvWaitPayCount, orderTypeNumDataGetWaitPayJavaLangString);
            this.tvWaitPayCount.setVisibility(orderTypeNumDataGetWaitPayVisibility);
            TextViewBindingAdapter.setText(this.tvWaitSendCount, orderTypeNumDataGetWaitSendJavaLangString);
            this.tvWaitSendCount.setVisibility(orderTypeNumDataGetWaitSendVisibility);
            TextViewBindingAdapter.setText(this.tvWaitReceiveCount, orderTypeNumDataGetWaitReceiveJavaLangString);
            this.tvWaitReceiveCount.setVisibility(orderTypeNumDataGetWaitReceiveVisibility);
            TextViewBindingAdapter.setText(this.tvWaitJudgeCount, orderTypeNumDataGetWaitJudgeJavaLangString);
            this.tvWaitJudgeCount.setVisibility(orderTypeNumDataGetWaitJudgeVisibility);
        }
        // Level and nickname go straight to text. The rank level and the avatar URL are handed to
        // BindingAdapters.bindMemberLevel and bindCircleImageUrl.
        if ((0x74L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberId, userInfoDataGetMebidJavaLangString);
            TextViewBindingAdapter.setText(this.tvLevel, viewModelUserInfoLevelStr);
            BindingAdapters.bindMemberLevel(this.ivHonourRank, userInfoHonourRankLevel);
            TextViewBindingAdapter.setText(this.tvNickName, viewModelUserInfoNickName);
            BindingAdapters.bindCircleImageUrl(this.ivAvatar, userInfoIconUrl);
        }
        // When the view model is null every listener local is null, so this block detaches all
        // click handling. All four wrapper types forward to the same
        // PersonalCenterViewModel.onClick, which receives the clicked view to tell the entries
        // apart.
        if ((0x60L & dirtyFlags) != 0) {
            this.tvSettings.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvMessages.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.llMyCollect.setOnClickListener(viewModelOnMyHeadClickAndroidViewViewOnClickListener);
            this.tvAddress.setOnClickListener(viewModelOnWealthClickAndroidViewViewOnClickListener);
            this.rlOrderPayment.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.rlOrderWaitReceive.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.rlOrderWaitSend.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.rlOrderWaitJudge.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.rlOrderAll.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.tvAllOrders.setOnClickListener(viewModelOnOrderClickAndroidViewViewOnClickListener);
            this.tvCoupon.setOnClickListener(viewModelOnWealthClickAndroidViewViewOnClickListener);
            this.ivCoupon.setOnClickListener(viewModelOnMyHeadClickAndroidViewViewOnClickListener);
            this.tvFavourite.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvFootprint.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvCoins.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvPoints.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvGrade.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.ivGrade.setOnClickListener(viewModelOnMyHeadClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(viewModelOnServiceClickAndroidViewViewOnClickListener);
            this.tvFeedback.setOnClickListener(viewModelOnWealthClickAndroidViewViewOnClickListener);
            this.tvAbout.setOnClickListener(viewModelOnWealthClickAndroidViewViewOnClickListener);
        }

        // Runs the included no-network binding's own pending work at the end of every pass,
        // whatever bits were set.
        executeBindingsOn(this.noNetworkView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every group mask, so the next pass recomputes everything. The
            // included binding is invalidated as well so that it also redraws.
            mDirtyFlags = 0x40L;
        }
        noNetworkView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here, or if the included binding has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNetworkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 98 is the view model's variable id, the same one setViewModel announces. Any other
            // id is refused with false.
            case 98:
                setViewModel((PersonalCenterViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts the object to the
        // type kept in that slot and sets that slot's bit.
        switch (localFieldId) {
            case 0:
                return onChangeOrderTypeField((ObservableField<OrderTypeNum>) object, fieldId);
            case 1:
                return onChangeNoNetworkView((NoNetworkViewBinding) object, fieldId);
            case 2:
                return onChangeUserInfoField((ObservableField<UserInformation.UserInformationData>) object, fieldId);
            case 3:
                return onChangeOrderTypeNum((OrderTypeNum) object, fieldId);
            case 4:
                return onChangeUserInfoData((UserInformation.UserInformationData) object, fieldId);
            case 5:
                return onChangeViewModel((PersonalCenterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Wraps the view model as a View.OnClickListener. The instance is reused across passes,
     * repointed through setValue, and attached to llMyCollect, ivCoupon and ivGrade.
     */
    public static class OnProfileClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        private PersonalCenterViewModel value;

        public OnProfileClickAndroidViewViewOnClickListener setValue(PersonalCenterViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener at all, rather
            // than one holding null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this wrapper is attached, because executeBindings only
            // attaches it after setValue with a non-null model.
            this.value.onClick(view);
        }
    }

    /**
     * Attached to tvAddress, tvCoupon, tvFeedback and tvAbout; it forwards clicks the same way as
     * the wrapper above.
     */
    public static class OnNavigationClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        private PersonalCenterViewModel value;

        public OnNavigationClickAndroidViewViewOnClickListener setValue(PersonalCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Attached to tvSettings, tvMessages, tvFavourite, tvFootprint, tvCoins, tvPoints, tvGrade and
     * tvService.
     */
    public static class OnMenuClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        private PersonalCenterViewModel value;

        public OnMenuClickAndroidViewViewOnClickListener setValue(PersonalCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Attached to the five order rows (payment, wait send, wait receive, wait judge, all) and to
     * tvAllOrders.
     */
    public static class OnOrderClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        private PersonalCenterViewModel value;

        public OnOrderClickAndroidViewViewOnClickListener setValue(PersonalCenterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
}
