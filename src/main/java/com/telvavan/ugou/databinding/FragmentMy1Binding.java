/*
 * Binds the personal-centre screen's 49 views to a PersonalCenterViewModel, filling in the avatar,
 * nickname and level, and four order-count badges with their visibility. Observable inputs report
 * changes through onFieldChange, which sets bits in mDirtyFlags and then asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the inputs whose
 * bits are set, and writes only the views those inputs feed. The included no-network layout is a
 * child binding: invalidation, pending checks and execution are all passed on to it.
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

import com.telvavan.ugou.BR;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.OrderTypeNum;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.ui.view.CircleTextImageView;
import com.telvavan.ugou.ui.view.ListeningScrollView;
import com.telvavan.ugou.ui.view.base.GoodsSellLikeHotCakes;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;

public class FragmentMy1Binding extends ViewDataBinding {
    /**
     * Sized to the 49 view slots that mapBindings fills; only slot 8 carries an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(49);
    /**
     * Maps each layout view id to its slot (10 to 48) in the bindings array, so views with no
     * binding expression can still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activityGoodsDetailTrans;
    public final CircleTextImageView avatar;
    public final LinearLayout llContainer;
    public final LinearLayout myPintuanLayout;
    public final LinearLayout myServiceMyagentLayout;
    /**
     * Root layout at slot 0.
     */
    private final RelativeLayout mboundView0;
    /**
     * Pending-payment count badge at slot 4, written from waitPay in executeBindings.
     */
    private final TextView mboundView14;
    /**
     * Pending-delivery count badge at slot 5, written from waitSend.
     */
    private final TextView mboundView16;
    /**
     * Pending-receipt count badge at slot 6, written from waitReceive.
     */
    private final TextView mboundView18;
    /**
     * Pending-comment count badge at slot 7, written from waitJudge.
     */
    private final TextView mboundView20;
    public final LinearLayout myFavoriteLayout;
    public final LinearLayout myFootprintsLayout;
    public final LinearLayout myIntegralLayout;
    public final LinearLayout myOrderLayout;
    public final TextView myOrderWaitCommentsText;
    public final RelativeLayout myOrderWaitCommentsLayout;
    public final TextView myOrderWaitDeliveryText;
    public final RelativeLayout myOrderWaitDeliveryLayout;
    public final RelativeLayout myOrderWaitGoodsLayout;
    public final TextView myOrderWaitPaymentText;
    public final RelativeLayout myOrderWaitPaymentLayout;
    public final RelativeLayout myOrderWaitReturnLayout;
    public final TextView nickname;
    public final LinearLayout serviceFeedback;
    public final LinearLayout serviceInviateMypartner;
    public final ImageView serviceMyagentImage;
    public final LinearLayout serviceMypartner;
    public final LinearLayout shared;
    public final LinearLayout uCollege;
    public final LinearLayout uCoupons;
    public final RelativeLayout navTrans;
    public final RelativeLayout navTrans2;
    public final TextView navTrans2Home;
    public final ImageView navTrans2Left;
    public final ImageView navTrans2Right;
    public final ImageView navTransLeft;
    public final ImageView navTransRight;
    public final NoNetworkViewBinding noNetworkView;
    public final GoodsSellLikeHotCakes orderSuccHotGoods;
    public final RelativeLayout rlStatus;
    public final RelativeLayout rlTop;
    public final ListeningScrollView scrollView;
    public final TextView tvCouponMsg;
    public final TextView tvLevel;
    public final TextView tvNum;
    public final TextView tvNum2;
    public final View vStatusBar;
    public final View vStatusBar1;
    public final TextView waitingReceiveGoods;
    /**
     * Bits 0x1 to 0x20 mark changes in the six observed inputs, by local field id 0 to 5, and 0x40
     * marks a full invalidation. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll call narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Set only through setViewModel. Read once per pass in executeBindings, which tolerates null
     * by leaving all counts at 0 and all user strings null.
     */
    private PersonalCenterViewModel mViewModel;

    static {
        // The no_network_view layout is included inside the view at slot 8, and its binding is
        // placed at slot 9.
        sIncludes.setIncludes(8, new String[]{"no_network_view"}, new int[]{9}, new int[]{R.layout.no_network_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.my_service_myagent, 13);
        sViewsWithIds.put(R.id.my_order, 14);
        sViewsWithIds.put(R.id.my_order_wait_payment_Layout, 15);
        sViewsWithIds.put(R.id.my_order_wait_payment, 16);
        sViewsWithIds.put(R.id.my_order_wait_delivery_Layout, 17);
        sViewsWithIds.put(R.id.my_order_wait_delivery, 18);
        sViewsWithIds.put(R.id.my_order_wait_goods_layout, 19);
        sViewsWithIds.put(R.id.waiting_receive_goods, 20);
        sViewsWithIds.put(R.id.my_order_wait_comments_layout, 21);
        sViewsWithIds.put(R.id.my_order_wait_comments, 22);
        sViewsWithIds.put(R.id.my_order_wait_return, 23);
        sViewsWithIds.put(R.id.ll_my_pintuan, 24);
        sViewsWithIds.put(R.id.my_u_coupons, 25);
        sViewsWithIds.put(R.id.tv_coupon_msg, 26);
        sViewsWithIds.put(R.id.my_integral, 27);
        sViewsWithIds.put(R.id.my_favoriate, 28);
        sViewsWithIds.put(R.id.my_footprints, 29);
        sViewsWithIds.put(R.id.my_shared, 30);
        sViewsWithIds.put(R.id.my_service_mypartner, 31);
        sViewsWithIds.put(R.id.my_service_invite_mypartner, 32);
        sViewsWithIds.put(R.id.my_u_college, 33);
        sViewsWithIds.put(R.id.my_service_feedback, 34);
        sViewsWithIds.put(R.id.order_succ_hot_goods, 35);
        sViewsWithIds.put(R.id.activity_goods_detail_trans, 36);
        sViewsWithIds.put(R.id.rl_status, 37);
        sViewsWithIds.put(R.id.v_status_bar1, 38);
        sViewsWithIds.put(R.id.v_status_bar, 39);
        sViewsWithIds.put(R.id.nav_trans2, 40);
        sViewsWithIds.put(R.id.nav_trans2_right, 41);
        sViewsWithIds.put(R.id.nav_trans2_home, 42);
        sViewsWithIds.put(R.id.nav_trans2_left, 43);
        sViewsWithIds.put(R.id.tv_num2, 44);
        sViewsWithIds.put(R.id.nav_trans, 45);
        sViewsWithIds.put(R.id.nav_trans_right, 46);
        sViewsWithIds.put(R.id.nav_trans_left, 47);
        sViewsWithIds.put(R.id.tv_num, 48);
    }

    /**
     * Must receive the root of an inflated fragment_my1 layout; bind checks the root tag before
     * calling this.
     */
    public FragmentMy1Binding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree once and returns the views in slot order, with the included binding
        // at its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.activityGoodsDetailTrans = (RelativeLayout) bindings[36];
        this.avatar = (CircleTextImageView) bindings[1];
        // Each view that has a binding expression has its marker tag cleared after mapping, so it
        // cannot be matched again as a binding target.
        this.avatar.setTag(null);
        this.llContainer = (LinearLayout) bindings[11];
        this.myPintuanLayout = (LinearLayout) bindings[24];
        this.myServiceMyagentLayout = (LinearLayout) bindings[8];
        this.myServiceMyagentLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (TextView) bindings[4];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[5];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[6];
        this.mboundView18.setTag(null);
        this.mboundView20 = (TextView) bindings[7];
        this.mboundView20.setTag(null);
        this.myFavoriteLayout = (LinearLayout) bindings[28];
        this.myFootprintsLayout = (LinearLayout) bindings[29];
        this.myIntegralLayout = (LinearLayout) bindings[27];
        this.myOrderLayout = (LinearLayout) bindings[14];
        this.myOrderWaitCommentsText = (TextView) bindings[22];
        this.myOrderWaitCommentsLayout = (RelativeLayout) bindings[21];
        this.myOrderWaitDeliveryText = (TextView) bindings[18];
        this.myOrderWaitDeliveryLayout = (RelativeLayout) bindings[17];
        this.myOrderWaitGoodsLayout = (RelativeLayout) bindings[19];
        this.myOrderWaitPaymentText = (TextView) bindings[16];
        this.myOrderWaitPaymentLayout = (RelativeLayout) bindings[15];
        this.myOrderWaitReturnLayout = (RelativeLayout) bindings[23];
        this.nickname = (TextView) bindings[3];
        this.nickname.setTag(null);
        this.serviceFeedback = (LinearLayout) bindings[34];
        this.serviceInviateMypartner = (LinearLayout) bindings[32];
        this.serviceMyagentImage = (ImageView) bindings[13];
        this.serviceMypartner = (LinearLayout) bindings[31];
        this.shared = (LinearLayout) bindings[30];
        this.uCollege = (LinearLayout) bindings[33];
        this.uCoupons = (LinearLayout) bindings[25];
        this.navTrans = (RelativeLayout) bindings[45];
        this.navTrans2 = (RelativeLayout) bindings[40];
        this.navTrans2Home = (TextView) bindings[42];
        this.navTrans2Left = (ImageView) bindings[43];
        this.navTrans2Right = (ImageView) bindings[41];
        this.navTransLeft = (ImageView) bindings[47];
        this.navTransRight = (ImageView) bindings[46];
        this.noNetworkView = (NoNetworkViewBinding) bindings[9];
        // Links the child binding so this binding can track and drive its rebinds.
        setContainedBinding(this.noNetworkView);
        this.orderSuccHotGoods = (GoodsSellLikeHotCakes) bindings[35];
        this.rlStatus = (RelativeLayout) bindings[37];
        this.rlTop = (RelativeLayout) bindings[12];
        this.scrollView = (ListeningScrollView) bindings[10];
        this.tvCouponMsg = (TextView) bindings[26];
        this.tvLevel = (TextView) bindings[2];
        this.tvLevel.setTag(null);
        this.tvNum = (TextView) bindings[48];
        this.tvNum2 = (TextView) bindings[44];
        this.vStatusBar = (View) bindings[39];
        this.vStatusBar1 = (View) bindings[38];
        this.waitingReceiveGoods = (TextView) bindings[20];
        setRootTag(root);
        // Forces the first pass to compute every expression, because 0x40 is part of both the
        // order mask 0x69 and the user mask 0x74.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any earlier bits, including the initial -1, with the single
                // full-refresh bit.
                mDirtyFlags = 64L;
        }
        // The included layout is refreshed together with this one.
        noNetworkView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or if the included binding has work of
            // its own.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 98 is the only one this binding accepts; any other id returns false so
            // the caller knows it was not handled.
            case 98 :
                setViewModel((PersonalCenterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PersonalCenterViewModel ViewModel) {
        // Moves the slot-5 listener to the new model and drops it from the old one, so later
        // property changes on the model set bit 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in both masks, so a new model recomputes both the order badges and the
            // user fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 98 changed.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number used in updateRegistration. The return value reports
        // whether the change made this binding dirty, and any slot not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderNum((ObservableField<OrderTypeNum>) object, fieldId);
            case 1 :
                return onChangeNoNetworkView((NoNetworkViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserInfo((ObservableField<UserInformation.UserInformationData>) object, fieldId);
            case 3 :
                return onChangeOrderTypeNum((OrderTypeNum) object, fieldId);
            case 4 :
                return onChangeUserInfo((UserInformation.UserInformationData) object, fieldId);
            case 5 :
                return onChangeViewModel((PersonalCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderNum(ObservableField<OrderTypeNum> ViewModelOrderNum, int fieldId) {
        switch (fieldId) {
            // Every handler below reacts only to a whole-object change (BR._all); a change to a
            // single named property returns false and sets no bit.
            case BR._all: {
                synchronized (this) {
                    // Bit 0x1 is the orderTypeNum field holder, and is part of the order mask
                    // 0x69.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoNetworkView(NoNetworkViewBinding NoNetworkView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x2 is in neither mask, so a change to the included binding alone causes
                    // no recompute here.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField<UserInformation.UserInformationData> ViewModelUserInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x4 is the userInfo field holder, and is part of the user mask 0x74.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderTypeNum(OrderTypeNum OrderTypeNum, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x8 is the OrderTypeNum value itself, so replacing the holder's content
                    // and changing the content both refresh the badges.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInformation.UserInformationData UserInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Bit 0x10 is the UserInformationData value, part of the user mask 0x74.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalCenterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so that a change arriving during this pass
        // sets fresh bits and triggers another pass, rather than being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<OrderTypeNum> viewModelOrderNum = null;
        PersonalCenterViewModel viewModel = mViewModel;
        int waitPay = 0;
        int waitSend = 0;
        int waitReceive = 0;
        int waitJudge = 0;
        boolean waitPayOver99 = false;
        boolean waitSendOver99 = false;
        boolean waitReceiveOver99 = false;
        boolean waitJudgeOver99 = false;
        int waitPayVisibility = 0;
        int waitSendVisibility = 0;
        int waitReceiveVisibility = 0;
        int waitJudgeVisibility = 0;
        String userInfoNickName = null;
        String userInfoLevelStr = null;
        String userInfoIconUrl = null;

        // 0x7d is the union of the order mask 0x69 and the user mask 0x74. It excludes 0x2, so a
        // change only to the included layout skips all reads here.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderTypeNum
                    viewModelOrderNum = viewModel.orderTypeNum;
                }
                // Re-registers slot 0 on whatever holder the model now has. A null holder ends
                // observation, which is how a model swap stops listening to the old holder.
                updateRegistration(0, viewModelOrderNum);
                OrderTypeNum orderTypeNum = null;
                if (viewModelOrderNum != null) {
                    // read viewModel.orderTypeNum.get()
                    orderTypeNum = viewModelOrderNum.get();
                }
                // The value inside the holder is also observed, in slot 3, so that in-place
                // changes to the order counts trigger a rebind.
                updateRegistration(3, orderTypeNum);
                OrderTypeNum.DataBean dataBean = null;
                if (orderTypeNum != null) {
                    // read orderTypeNum.data
                    dataBean = orderTypeNum.getData();
                }
                // When any link in viewModel, orderTypeNum, get() or data is null, every count
                // stays 0, and every badge below ends up GONE.
                if (dataBean != null) {
                    waitJudge = dataBean.getWaitJudge();
                    waitReceive = dataBean.getWaitReceive();
                    waitSend = dataBean.getWaitSend();
                    waitPay = dataBean.getWaitPay();
                }
                // Each count is tested twice: above 0 decides visibility, and above 99 decides
                // whether the digits or the add99 string are shown. For example, 150 is both
                // visible and over 99.
                waitJudgeOver99 = waitJudge > 99;
                boolean hasWaitJudge = waitJudge > 0;
                waitReceiveOver99 = waitReceive > 99;
                boolean hasWaitReceive = waitReceive > 0;
                boolean hasWaitSend = waitSend > 0;
                waitSendOver99 = waitSend > 99;
                boolean hasWaitPay = waitPay > 0;
                waitPayOver99 = waitPay > 99;

                // The 0x69 check is always true at this point, since this block runs only under
                // the same test. Each pair of bits above 0x40 records which branch was taken, for
                // example 0x2000 when waitPay is 99 or less and 0x4000 when it is above.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (waitJudgeOver99) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (hasWaitJudge) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (waitReceiveOver99) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (hasWaitReceive) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (hasWaitSend) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (waitSendOver99) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (hasWaitPay) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    if (waitPayOver99) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // badges are shown only for non-zero counts
                waitJudgeVisibility = hasWaitJudge ? View.VISIBLE : View.GONE;
                waitReceiveVisibility = hasWaitReceive ? View.VISIBLE : View.GONE;
                waitSendVisibility = hasWaitSend ? View.VISIBLE : View.GONE;
                waitPayVisibility = hasWaitPay ? View.VISIBLE : View.GONE;
            }
            // The user fields are read only when the model, the userInfo holder, the user data or
            // full invalidation is dirty.
            if ((dirtyFlags & 0x74L) != 0) {
                ObservableField<UserInformation.UserInformationData> userInfo = null;
                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfo = viewModel.userInfo;
                }
                // Slot 2 watches the userInfo holder and slot 4 watches its current value,
                // mirroring the order side.
                updateRegistration(2, userInfo);
                UserInformation.UserInformationData userInfoData = null;
                if (userInfo != null) {
                    // read viewModel.userInfo.get()
                    userInfoData = userInfo.get();
                }
                updateRegistration(4, userInfoData);
                if (userInfoData != null) {
                    userInfoNickName = userInfoData.getNickName();
                    userInfoLevelStr = userInfoData.getLevelStr();
                    userInfoIconUrl = userInfoData.getIconUrl();
                }
            }
        }

        // The count becomes digits only when its at-most-99 bit was set above; otherwise the text
        // starts null. For example, waitPay = 5 sets 0x2000, giving "5"; waitPay = 150 sets
        // 0x4000, leaving null until the add99 branch fills it in.
        String waitSendText = (dirtyFlags & 0x200L) != 0 ? String.valueOf(waitSend) : null;
        String waitJudgeText = (dirtyFlags & 0x80L) != 0 ? String.valueOf(waitJudge) : null;
        String waitPayText = (dirtyFlags & 0x2000L) != 0 ? String.valueOf(waitPay) : null;
        String waitReceiveText = (dirtyFlags & 0x8000L) != 0 ? String.valueOf(waitReceive) : null;
        // Texts are assigned only when the order inputs were dirty; otherwise they are nulled,
        // which does no harm because the setters below run under the same test.
        if ((dirtyFlags & 0x69L) != 0) {
            // counts above 99 are replaced by the add99 text
            if (waitJudgeOver99) {
                // The string is looked up through each badge's own resources, so the current
                // configuration's translation is used.
                waitJudgeText = mboundView20.getResources().getString(R.string.add99);
            }
            if (waitSendOver99) {
                waitSendText = mboundView16.getResources().getString(R.string.add99);
            }
            if (waitPayOver99) {
                waitPayText = mboundView14.getResources().getString(R.string.add99);
            }
            if (waitReceiveOver99) {
                waitReceiveText = mboundView18.getResources().getString(R.string.add99);
            }
        } else {
            waitReceiveText = null;
            waitPayText = null;
            waitSendText = null;
            waitJudgeText = null;
        }

        // A change only to the order side leaves the avatar and names untouched. With null user
        // data all three receive null.
        if ((dirtyFlags & 0x74L) != 0) {
            // The avatar is loaded from a URL through the app's shared image adapter.
            BindingAdapters.bindImageUrl(this.avatar, userInfoIconUrl);
            TextViewBindingAdapter.setText(this.nickname, userInfoNickName);
            TextViewBindingAdapter.setText(this.tvLevel, userInfoLevelStr);
        }
        // Text and visibility are set together per badge. A count of 0 still gets the text "0" but
        // is hidden by GONE.
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, waitPayText);
            this.mboundView14.setVisibility(waitPayVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, waitSendText);
            this.mboundView16.setVisibility(waitSendVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, waitReceiveText);
            this.mboundView18.setVisibility(waitReceiveVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, waitJudgeText);
            this.mboundView20.setVisibility(waitJudgeVisibility);
        }
        // Runs any pending bindings of the included no-network layout after this one's views are
        // updated.
        executeBindingsOn(noNetworkView);
    }

    public static FragmentMy1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one this layout's root carries, so a view
        // from another layout cannot be bound here.
        if (!"layout/fragment_my1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMy1Binding(bindingComponent, view);
    }

}
