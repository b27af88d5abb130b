/*
 * Drives the goods detail screen. loadGoodsDetail starts the detail, hot-goods and favorite-status
 * requests on the io scheduler, and their callbacks run on the main thread. onGoodsDetailLoaded
 * stores the result in goodsDetail, then refreshDetailViews binds the title and price, service and
 * stock, promotion, set-meal and group sections, and a brand-goods request follows. Most binders
 * and click handlers dereference goodsDetail, so they must run after the first successful load.
 * Delivery checks feed into requestFreight, two CountDownTimers drive the promotion and group
 * countdowns, and onActivityDestroy unsubscribes the stored requests and cancels both timers.
 */
package com.telvavan.ugou.viewModel.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.udesk.UdeskSDKManager;
import cn.udesk.model.UdeskCommodityItem;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityGoodsDetailBinding;
import com.telvavan.ugou.databinding.ItemKaiTuanBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.model.AddCartGoodsData;
import com.telvavan.ugou.model.AddToShareData;
import com.telvavan.ugou.model.BaseModel;
import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.model.CartNumData;
import com.telvavan.ugou.model.CheckDeliverableData;
import com.telvavan.ugou.model.CheckFavoriteData;
import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.model.GoodsAstric;
import com.telvavan.ugou.model.GoodsDetailBrand;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.GoodsExpressData;
import com.telvavan.ugou.model.HotGoodsByGoodsData;
import com.telvavan.ugou.model.ShareBean;
import com.telvavan.ugou.model.TranslateAddressData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddCartApi;
import com.telvavan.ugou.retrofit.api.CartApi;
import com.telvavan.ugou.retrofit.api.FavoriteApi;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.fightGroup.activity.HBGFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.goodsDetail.RecommendGroupProductActivity;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsHotbaseAdapter;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsSetMealAdapter;
import com.telvavan.ugou.ui.goodsDetail.adapter.HorizontalGoodsAdapter;
import com.telvavan.ugou.ui.goodsDetail.adapter.ServicesSpeciesBaseApdater;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.BadgeView;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayout;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayoutAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.utils.EmojiSpanHelper;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.GoodsListWithDetail;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 商品详情页面
 */
public class GoodsDetailViewModel extends LoadingViewModel implements OnErrorListener {
    /**
     * Package-private so AlarmClickHandler can switch headingBinding.remindButton on and off from
     * its callbacks.
     */
    final ActivityGoodsDetailBinding binding;
    private GoodsDetailActivity activity;

    /**
     * These Subscription fields exist so onActivityDestroy can unsubscribe in-flight requests; a
     * request whose Subscription is not stored here or in mCompositeSubscription keeps running
     * after the screen is destroyed.
     */
    private Subscription detailSubscription;//商品详情请求
    private Subscription hotGoodsSubscription;
    private Subscription collectStatusSubscription;
    private Subscription favoriteSubscription;
    /**
     * Assigned by requestFreight, cancelFavorite, addCartItem and loadCartCount, so it holds
     * whichever of those requests was started last.
     */
    private Subscription expressSubscription;
    private Subscription shareSubscription;
    private Subscription brandSubscription;
    /**
     * One-second timer that restarts itself from onFinish; each pass advances serverTime and
     * redraws the group lists.
     */
    private CountDownTimer groupCountDownTimer;
    /**
     * Counts down to the promotion start or end; its onFinish reloads the detail, which rebuilds
     * this timer through bindSalePromotion.
     */
    private CountDownTimer promotionTimer;
    public ObservableField<GoodsDetailV2> goodsDetailObservable = new ObservableField<>();
    public ObservableField<Boolean> favoriteFlag = new ObservableField<>(); // 是否收藏了
    public ObservableField<String> headerText = new ObservableField<>();
    /**
     * Set only by onAddFavoriteResult and cleared by updateFavorite, so the toast appears after an
     * add but not after the status check in loadGoodsDetail.
     */
    private boolean favoriteToastPending;   //添加收藏以后的提示
    /**
     * Null until onGoodsDetailLoaded runs; requestFreight is the only method here that checks it
     * before use.
     */
    GoodsDetailV2 goodsDetail; // 商品详情信息
    /**
     * Replaced on every showCommonDialog call and set back to null by either dismiss handler, so
     * it refers only to the dialog currently open.
     */
    public Dialog dialog;   //优惠规则对话框  和 服务支持的对话框
    private View dialogView; //优惠规则对话框上添加的 view
    /**
     * Filled by bindSalePromotion from the promotion data; showPromotionDialog builds one row per
     * entry.
     */
    private List<GoodsDetailV2.Goodsdetail2.SalePromotionSimpleData.RuleContents> ruleContents = new ArrayList<>();

    public ObservableField<GoodsDetailBrand.GoodsDetailB.BrandDetailData> brandDetailObservable = new ObservableField<>();
    public ObservableField<BrandGoodsList.BrandGoodses.Page> goodsPageObservable = new ObservableField<>();
    public HorizontalGoodsAdapter topGoodsAdapter = new HorizontalGoodsAdapter();
    public GoodsSetMealAdapter setMealAdapter = new GoodsSetMealAdapter();
    private ComonAdapter<GoodsDetailV2.Goodsdetail2.GroupGoods.Group> groupAdapter;
    private ComonAdapter<GoodsDetailV2.Goodsdetail2.GroupGoods.Group> groupPreviewAdapter;
    public GoodsHotbaseAdapter hotGoodsAdapter = new GoodsHotbaseAdapter();

    /**
     * Built on the first share tap and then reused, so later taps show the same dialog.
     */
    private Dialog shareDialog;
    /**
     * Created only after generateSharePic answers with errcode 200; once set, the share dialog's
     * link button shows it again without another request.
     */
    private Dialog shareLinkDialog;

    /**
     * Saved by checkDelivery and reused by updateFreight; all three stay null until checkDelivery
     * has run.
     */
    private String province, mCity, mDistrict;

    /**
     * Taken from the top of ActivityStack when the view model is built, and used for dialogs, the
     * share API and the customer-service conversation.
     */
    private final Context mContext = ActivityStack.getCurrentActivity();
    private UMShareAPI umShareApi = UMShareAPI.get(mContext);

    /**
     * Share callbacks: a WEIXIN_FAVORITE result only shows a toast, any other platform also
     * reports the share through requestShareReward, which updates the share count.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.debug( "skonResult,,,platplatform" + platform);
            if ((platform.name()).equals("WEIXIN_FAVORITE")) {
                ToastUtils.showLongToast("");
            } else {
                requestShareReward(); //分享商品
                ToastUtils.showLongToast("");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showLongToast("");
            if (t != null) {
                LogUtils.debug( "throw:" + t.getMessage());
            } else {
                LogUtils.debug( "onErrorPlatform" + platform);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.debug( "onErrorPlatform" + platform);
        }
    };

    /**
     * Backing list for topGoodsAdapter; the brand item click reads it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    public List<BrandGoodsList.BrandGoodses.Page.BrandGoods> list = new ArrayList<>();
    /**
     * Bound unread badge value; initUnreadCount sets it from unreadNum.
     */
    public ObservableInt unreadCount = new ObservableInt();
    /**
     * Local unread count plus the RongIM total; initUnreadCount reassigns it each time before
     * adding, so repeated calls do not pile up.
     */
    private int unreadNum;

    private GoodsApi detailApi = ApiClient.createService(GoodsApi.class);
    /**
     * Holds a FavoriteApi and serves the favorite calls plus AlarmClickHandler's
     * setPromotionStartAlarm call.
     */
    FavoriteApi goodsApi = ApiClient.createService(FavoriteApi.class);
    /**
     * Holds an AddCartApi; addCartItem uses it.
     */
    private AddCartApi favoriteApi = ApiClient.createService(AddCartApi.class);
    private CartApi cartApi = ApiClient.createService(CartApi.class);
    /**
     * Holds a MemberApi; it makes the share picture and reports shares.
     */
    private MemberApi groupApi = ApiClient.createService(MemberApi.class);
    String goodsId; // 商品Id

    /**
     * Set to true by bindGroupInfo when the goods have an open group; nothing here sets it back to
     * false.
     */
    public boolean isPinTuan = false;   //当前是否是拼团的商品
    /**
     * Starts at 0 and grows by 1000 on each pass of groupCountDownTimer; group rows show
     * remainingTime minus this value, so a group with remainingTime 5000 shows 2000 after three
     * passes.
     */
    public long serverTime = 0;
    private BadgeView badgeView = new BadgeView(ActivityStack.getCurrentActivity());
    /**
     * Null until checkAstrictAndBuyNow is called for a group purchase, which copies
     * groupGoods.gsnum into it; the value is then kept for later calls.
     */
    private String gsnum = null;

    /**
     * The listener registered here is removed in onActivityDestroy; initUnreadCount reads the
     * current user's member id from the session, so a session must be available at construction.
     */
    public GoodsDetailViewModel(ActivityBaseViewBinding baseViewBinding, ActivityGoodsDetailBinding binding, GoodsDetailActivity activity) {
        super(baseViewBinding, false);
        this.binding = binding;
        this.activity = activity;

        initUnreadCount(); //初始化未读消息数量

        controller.addMessagesChangedListener(this);
        //---------------------------品牌商品的横向滚动视图-------------------------------------------

        LinearLayoutManager mGoodsLayoutManager = new LinearLayoutManager(ActivityStack.getCurrentActivity());// 创建一个线性布局管理器
        mGoodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置为横向排布
        binding.brandBinding.brandGoodsList.setLayoutManager(mGoodsLayoutManager);
        binding.brandBinding.brandGoodsList.setAdapter(topGoodsAdapter);
        // Fixes the horizontal brand list at 190dp high and full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(190));
        binding.brandBinding.brandGoodsList.setLayoutParams(params);
        topGoodsAdapter.setOnGoodsClickListener(new HorizontalGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Keeps the number of stacked goods detail screens bounded: when three or more are
                // recorded, the oldest is finished before the new one starts, so with three open
                // the new screen replaces the first.
                if (UgouApplication.getInstance().goodsDetailActivitys.size() >= 3) {
                    Activity remove = UgouApplication.getInstance().goodsDetailActivitys.removeFirst();
                    remove.finish();
                }

                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", list.get(position).godsid);
                bundle.putString("goodsPicUri", list.get(position).coverpic);
                bundle.putString("goodsTitle", list.get(position).name);
                // price and ubean are turned into text and parsed, so a value that is not numeric
                // throws NumberFormatException inside the click handler.
                bundle.putDouble("price", Double.parseDouble(list.get(position).price.toString()));
                bundle.putDouble("ubean", Double.parseDouble(list.get(position).ubean.toString()));
                bundle.putInt("stock", list.get(position).stock);

                // The tapped image's on-screen rectangle travels to the new activity as its source
                // bounds, and overridePendingTransition(0, 0) switches off the default window
                // animation.
                Rect rect = new Rect();
                v.findViewById(R.id.item_image).getGlobalVisibleRect(rect);
                Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.setSourceBounds(rect);
                ActivityStack.getCurrentActivity().startActivity(intent);
                ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
            }
        });

        //---------------------------一起购商品的横向滚动视图-------------------------------------------
        LinearLayoutManager mSetMealLayoutManager = new LinearLayoutManager(ActivityStack.getCurrentActivity());// 创建一个线性布局管理器
        mSetMealLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置为横向排布
        binding.groupProductsBinding.setMealList.setLayoutManager(mSetMealLayoutManager);
        binding.groupProductsBinding.setMealList.setAdapter(setMealAdapter);
        // The set-meal list is fixed at 125dp high.
        LinearLayout.LayoutParams setMealParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(125));
        binding.groupProductsBinding.setMealList.setLayoutParams(setMealParams);

        binding.groupProductsBinding.moreSetMealButton.setOnClickListener(new View.OnClickListener() {    //推荐拼团的点击更多
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads goodsDetail, so a tap before the detail has loaded throws a
                // NullPointerException.
                bundle.putInt( "goods_id", goodsDetail.data.goodsDetails.godsid );
                ActivityUtils.startActivity( RecommendGroupProductActivity.class, bundle );
            }
        });

    }

    //显示前两个开团信息
    private void showGroupPreview(List<GoodsDetailV2.Goodsdetail2.GroupGoods.Group> data) {
        List<GoodsDetailV2.Goodsdetail2.GroupGoods.Group> temp = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < 2 && i < data.size(); i++) {
                temp.add(data.get(i));
            }
        }
        groupPreviewAdapter = new ComonAdapter<>(activity.getLayoutInflater(), R.layout.item_kai_tuan, 65,
                temp, new ComonAdapter.BindDataPositionListener<GoodsDetailV2.Goodsdetail2.GroupGoods.Group>() {
            @Override
            public void onBind(ViewDataBinding dataBinding, GoodsDetailV2.Goodsdetail2.GroupGoods.Group data, final int position) {
                ItemKaiTuanBinding binding = (ItemKaiTuanBinding) dataBinding;
                binding.setGroup(data);

                // Places still open in the group, for example a groupSize of 5 with 3 members
                // gives 2.
                int reNum = data.groupSize - data.groupMembers.size();
                SpannableString content = HighlightUtils.highlightColor(Color.parseColor(""), "" + reNum + "", "");
                binding.msgLabel.setText(content);
                // Remaining time is recomputed on every bind from the current serverTime, so each
                // notifyDataSetChanged from the group timer shows a value one second lower.
                String timeContent = TimeUtils.formatDuration(data.remainingTime - serverTime);
                binding.tvMsg.setText("" + timeContent);
                if ("".equals(timeContent)) {
                    binding.goPintuanButton.setVisibility(View.GONE);
                } else {
                    // The join button is shown only when the group allows joining; in every other
                    // case it stays hidden.
                    if (data.joinGroup) {
                        binding.goPintuanButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.goPintuanButton.setVisibility(View.GONE);
                    }
                }


                binding.goPintuanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGroupDetail(position);
                    }
                });

                binding.goPintuanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGroupDetail(position);
                    }
                });
            }
        });
        binding.pintuanBinding.groupPreviewList.setAdapter(groupPreviewAdapter);
    }

    //更新分享数据
    void updateShareCount(AddToShareData shareData) {
        // Only the share count changes; it is left as it was when the response carries no
        // goodsDetails.
        if (null != shareData.data.goodsDetails) {
            binding.headingBinding.shareNumText.setText("" + shareData.data.goodsDetails.shareNum);
        }
    }

    //加载是否可配送
    void updateDeliverable(CheckDeliverableData deliverableData) {
        // A deliverable value of 0 marks the area as not served and shows the red notice; a null
        // response or any other value resets the colour and asks for freight at the application's
        // default address.
        if (null != deliverableData && deliverableData.data.deliverable == 0) {
            binding.serviceBinding.freightText.setText("该地区不支持配送");
            binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.red));
        } else {
            binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.textPrimary));
            updateFreightByAddress(UgouApplication.addressCodeBean.province, UgouApplication.addressCodeBean.city, UgouApplication.addressCodeBean.distric);
        }
    }

    //更新收藏状态
    void updateFavorite(CheckFavoriteData favoritesData) {
        // 请求收藏状态成功
        if (favoriteToastPending) {
            ToastUtils.showLongToast( "" );
            favoriteToastPending = false;
        }
        favoriteFlag.set(favoritesData.data.flag);
    }

    //成功 更新商品详情下面的热销商品信息数据
    void updateHotGoods(HotGoodsByGoodsData goodsByGoodsData) {
        // Replaces the hot-goods adapter content with the new list.
        hotGoodsAdapter.replaceData(goodsByGoodsData.data.goodsDatas);
    }

    //请求分享链接并显示分享对话框
    private void requestShareLink(final ShareBean shareBean) {
        // 对商品的价格进行比较
        double maxPrice, minPrice;

        // With an open group the shared range spans both price sets, the higher maximum and the
        // lower minimum: maxPrice 20 with maxGroupPrice 15 gives 20, and minPrice 10 with
        // minGroupPrice 8 gives 8.
        if (goodsDetail.data.groupGoods != null && goodsDetail.data.groupGoods.openGroup){
            maxPrice = goodsDetail.data.goodsDetails.maxPrice > goodsDetail.data.goodsDetails.maxGroupPrice ? goodsDetail.data.goodsDetails.maxPrice : goodsDetail.data.goodsDetails.maxGroupPrice;
            minPrice = goodsDetail.data.goodsDetails.minPrice > goodsDetail.data.goodsDetails.minGroupPrice ? goodsDetail.data.goodsDetails.minGroupPrice : goodsDetail.data.goodsDetails.minPrice;
        }else {
            minPrice = goodsDetail.data.goodsDetails.minPrice;
            maxPrice = goodsDetail.data.goodsDetails.maxPrice;
        }
        double  minMarket= goodsDetail.data.goodsDetails.minMarketPrice;
        double maxMarket =goodsDetail.data.goodsDetails.maxMarketPrice;

        String ubeanNum = goodsDetail.data.goodsDetails.ubeanUp ? CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.ubean) + "" :
                CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.ubean);

        showLoading();

        // Integer.parseInt(goodsId) relies on setGoodsIndex having run; a failed request only
        // hides the loading layer through onLoadFailed, and this subscription is not stored.
        groupApi.generateSharePic(Integer.parseInt(goodsId), maxMarket, maxPrice, minMarket,minPrice, ubeanNum, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBean -> showShareDialog(shareBean, commonBean), this::onLoadFailed);

    }

    //显示分享的对话框
    final void showShareDialog(ShareBean shareBean, CommonBean data) {
        // The loading layer is hidden for every reply; the link dialog is built and cached only
        // when errcode is 200.
        hideLoading();
        if (data.errcode == 200) {
            shareLinkDialog = DialogUtils.showShareQrDialog(shareBean, umShareListener, data.data.url);
            shareLinkDialog.show();
        }
    }

    //在商品详情界面的品牌商品列表 更新界面数据
    void updateBrandGoods(GoodsListWithDetail goodsListWithDetail) {
        // Refills list before handing it to topGoodsAdapter so click positions match; an empty
        // page or null data hides the brand block.
        if (null != goodsListWithDetail.data) {
            brandDetailObservable.set(goodsListWithDetail.data.brandDetailData);
            goodsPageObservable.set(goodsListWithDetail.data.page);
            list.clear();
            list.addAll(goodsListWithDetail.data.page.list);
            if (list.size() > 0) {
                binding.brandBinding.brandContainer.setVisibility(View.VISIBLE);
                topGoodsAdapter.replaceData(list);
            } else {
                binding.brandBinding.brandContainer.setVisibility(View.GONE);
            }
        } else {
            binding.brandBinding.brandContainer.setVisibility(View.GONE);
        }
    }

    //检查限购的结果  成功后跳转到订单页面  失败给出提示
    final void onAstrictChecked(String goodmoids, int sendType, boolean isPinTuan, GoodsAstric astric) {
        // On errcode 200, couDanMap is cleared before the order screen opens; gsnum is added to
        // the bundle only for group purchases, and other codes show the server's error message.
        hideLoading();
        if (astric.getErrcode() == 200) {
            UgouApplication.couDanMap.clear();
            Bundle mBundle = new Bundle();
            mBundle.putCharSequence("godmoids", goodmoids);
            mBundle.putInt("", sendType);
            if (isPinTuan) {
                mBundle.putBoolean("isPinTuan", true);
                mBundle.putString("", gsnum);
            }
            mBundle.putBoolean("isFromThred", activity.fromThread);
            ActivityUtils.startActivity(OrderActivity1.class, mBundle);
        } else {
            ToastUtils.showLongToast(astric.getData().getErrMsg());
        }
    }

    // 展示对话框
    private void showCommonDialog(int flag) {
        // Builds a new bottom-aligned, full-width dialog on each call. A flag of 0 uses
        // common_dialog_display1 at a fixed 350dp height; any other flag uses
        // common_dialog_display with wrap-content height. Callers fill the container and call show
        // themselves.
        dialog = new Dialog(mContext, R.style.Theme_Dialog_Base);
        if (0 == flag) {   //从底部弹出的对话框
            dialogView = UiUtils.inflateLayout(R.layout.common_dialog_display1);
        } else {
            dialogView = UiUtils.inflateLayout(R.layout.common_dialog_display);
        }
        dialog.getWindow().setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (0 == flag) {
            lp.height = UiUtils.dp2px(350);
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setWindowAnimations(R.style.DialogPopupAnimation);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The cancel and confirm buttons both close the dialog and clear the dialog field.
        dialogView.findViewById(R.id.common_dialog_display_cancel).setOnClickListener(this::dismissDialogOnClick);
        dialogView.findViewById(R.id.common_dialog_display_ensure).setOnClickListener(this::dismissCommonDialog);
    }

    //更新购物车的商品数量
    void updateCartNum(CartNumData cartNumData) {
        // errcode arrives as a String here. With 200 the badge caps at "99+" (120 shows "99+", 5
        // shows "5") and hides at 0. With 5004, the code onAddCartResult answers with the login
        // screen, the badge is hidden. Any other code leaves the badge unchanged.
        String code = cartNumData.getErrcode();
        if ("200".equals(code)) {
            int cartNum = cartNumData.data.cartNum;

            String num = cartNum > 99 ? "99+" : "" + cartNum;
            binding.tvCartNum.setVisibility(cartNum > 0 ? View.VISIBLE : View.GONE);
            binding.tvCartNum.setText(num);

        } else if ("5004".equals(code)) {
            binding.tvCartNum.setVisibility(View.GONE);
        }
    }

    //请求到相关商品的购买信息  更新界面数据
    private void onHotGoodsLoaded(HotGoodsByGoodsData hotGoodsByGoodsData) {
        LogUtils.debug( "请求商品详情页的热销商品||  成功了" );
        updateHotGoods(hotGoodsByGoodsData);
    }

    //添加进购物车的结果
    final void onAddCartResult(Integer goodsId, Integer goodsNum, AddCartGoodsData addCartGoodsData) {
        String code = addCartGoodsData.getErrcode();
        if ("200".equals(code)) {
            // 重新加载一次当前的商品个数
            loadCartCount();

            if (UgouApplication.couDanMap.get(goodsId) == null) {
                UgouApplication.couDanMap.put(goodsId, goodsNum);
            } else {
                int count = UgouApplication.couDanMap.get(goodsId) + goodsNum;
                UgouApplication.couDanMap.put(goodsId, count);
            }

            ToastUtils.showLongToast("添加购物车成功");
            controller.dispatchCartChanged(0);
            controller.dispatchReload();
        } else if ("5004".equals(code)) {
            LoginActivity.startWithError(code);
        } else if ("500".equals(code) && addCartGoodsData.getData().getFailType() == -1) {
            ToastUtils.showLongToast("您的购物车已存在该商品，" + addCartGoodsData.getData().getErrMsg());
        }
    }

    //商品详情数据回调
    final void onGoodsDetailLoaded(GoodsDetailV2 goodsDetails) {
        // goodsDetail must be assigned before refreshDetailViews because every binder reads the
        // field. The whole model is then posted on EventBus and the pictures go to the carousel.
        // Brand goods are requested only for a braid above 0; otherwise the brand block is hidden.
        activity.dataLoaded = true;
        hideLoading(); //加载完成
        LogUtils.debug( "请求商品详情数据||   成功了" );
        goodsDetail = goodsDetails;
        goodsDetailObservable.set(goodsDetails);

        refreshDetailViews(); //刷新页面的数据
        EventBus.getDefault().post(goodsDetails);

        activity.showPictures(goodsDetail.data.goodsDetails.pictures);//更新轮播图上的视图

        if (this.goodsDetail.data.goodsDetails.braid > 0) {
            brandSubscription = detailApi.getBrandGoodsListWithDetail(this.goodsDetail.data.goodsDetails.braid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateBrandGoods, GoodsDetailViewModel::printStack);
        } else {
            binding.brandBinding.brandContainer.setVisibility(View.GONE);
        }
    }

    //刷新商品的详细数据
    final void onGoodsDetailRefreshed(GoodsDetailV2 goodsDetails) {
        // Used after a promotion countdown ends: only the title, price and promotion sections are
        // rebound, while service, stock, set-meal and group sections keep their earlier state.
        goodsDetail = goodsDetails;
        bindTitleAndPrice();
        bindSalePromotion();
        hideLoading();
    }

    //网络请求失败
    final void onRequestError(Throwable throwable) {
        // Shows a toast, hides the loading layer and prints the stack trace; used for the
        // purchase-limit check.
        ToastUtils.showLongToast("");
        hideLoading();
        throwable.printStackTrace();
    }

    //检查配送失败  仍然请求邮费
    void onDeliveryCheckError(Throwable throwable) {
        // A failed delivery check is not shown as undeliverable: the text colour is reset and
        // freight is still requested for the default address.
        LogUtils.debug("是否支持配送 ||  失败了" + throwable.getMessage());
        binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.textPrimary));
        updateFreightByAddress(UgouApplication.addressCodeBean.province, UgouApplication.addressCodeBean.city, UgouApplication.addressCodeBean.distric);
    }

    //失败后的结果信息
    private static void logRequestError(Throwable throwable) {
        LogUtils.debug( "" + throwable.getMessage() );
    }

    private static void logAddCartError(Throwable throwable) {
        LogUtils.debug( "添加到购物车 请求数据||  失败了" + throwable.getMessage() );
    }

    private static void logMessageError(Throwable throwable) {
        LogUtils.debug( "" + throwable.getMessage() );
    }

    /**
     * Only hides the loading layer; no message is shown.
     */
    private void onLoadFailed(Throwable throwable) {
        hideLoading();
    }

    private static void onCancelCollectError(Throwable throwable) {
        LogUtils.debug("取消某个商品到收藏||  失败了" + throwable.getMessage());
        ToastUtils.showLongToast("");
    }

    private static void onAddCollectError(Throwable throwable) {
        LogUtils.debug("添加某个商品到收藏||  失败了" + throwable.getMessage());
        ToastUtils.showLongToast("");
    }

    private static void onCheckCollectError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.debug("请求检查是否收藏了某个商品||  失败了" + throwable.getMessage());
    }


    /**
     * Bound to the confirm button; it does the same as dismissDialogOnClick.
     */
    private void dismissCommonDialog(View v) {
        dialog.cancel();
        dialog = null;
    }

    private void onHotGoodsError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.error("请求商品详情页的热销商品||  失败了 " + throwable.getMessage());
        hideLoading();
    }

    /**
     * Bound to the cancel button.
     */
    private void dismissDialogOnClick(View view) {
        dialog.cancel();
        dialog = null;
    }

    //异常处理
    private void onNoDataError(Throwable throwable) {
        // Swaps the page for the no-data retry view when the main detail request fails.
        LogUtils.error("" + throwable.getMessage());
        hideLoading();
        showNoDataRetry();
    }

    /**
     * Static so it can serve as a method reference for the brand-goods request error.
     */
    static void printStack(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Error path of the refresh after a promotion ends: prints the trace and hides the loading
     * layer without a message.
     */
    final void onStackError(Throwable e) {
        e.printStackTrace();
        hideLoading();
    }

    //初始化聊天未读的数量
    private void initUnreadCount() {
        // 初始化未读消息数量
        unreadNum = controller.getDataRepository().getDaoProvider().getMessageDao().countUnread(controller.getSessionManager().getUserInformation().getMebid());

        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.error("获取指定用户消息的未读消息数出错了：" + e.getMessage());
                unreadCount.set(unreadNum);
            }

            @Override
            public void onSuccess(Integer integer) {
                LogUtils.error("" + integer);
                if (integer != null) {
                    unreadNum += integer;
                }
                unreadCount.set(unreadNum);
            }
        });
    }

    //绑定服务信息
    private void bindServiceInfo() {
        binding.serviceBinding.serviceContainer.setVisibility(View.VISIBLE);

        // The supplier name is shown when a supplier exists and its sendType is not 2; otherwise
        // the fixed store text is used.
        if (null != goodsDetail.data.goodsDetails.supplier && goodsDetail.data.goodsDetails.supplier.sendType != 2) {
            String merchantName = goodsDetail.data.goodsDetails.supplier.name;
            binding.serviceBinding.supplierText.setText("" + merchantName + "发货并提供售后服务");
        } else {
            binding.serviceBinding.supplierText.setText("由示例商城发货并提供售后服务");
        }
        //显示服务的种类
        if (0 == goodsDetail.data.goodsDetails.services.size()) {
            binding.serviceBinding.serviceFlowLayout.setVisibility(View.GONE);
        } else {
            binding.serviceBinding.serviceFlowLayout.setAdapter(new FlowLayoutAdapter<String>(goodsDetail.data.goodsDetails.services) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = UiUtils.inflateLayout(R.layout.item_include_activity_detail_service_shouhouzhonghlei);
                    TextView text = (TextView) view.findViewById(R.id.item_service_name);
                    text.setText(s);
                    return view;
                }
            });
        }
    }

    //显示服务种类的对话框
    private void showServiceDialog() {
        // Flag 1 selects the wrap-content layout, whose container is a FrameLayout, and a
        // non-scrolling list of the services is added to it.
        showCommonDialog(1);
        FrameLayout container = (FrameLayout) dialogView.findViewById(R.id.common_dialog_display_container);
        NoScrollListView view = new NoScrollListView(mContext);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setAdapter(new ServicesSpeciesBaseApdater(goodsDetail.data.goodsDetails, mContext));
        TextView title = (TextView) dialog.findViewById(R.id.common_dialog_display_title);
        title.setText("");
        dialog.show();
    }

    //绑定优惠促销信息
    private void bindSalePromotion() {
        // With no promotion or no rules, both promotion headers are hidden and the remind listener
        // is not attached. Status 1 or 2 shows the upcoming header and counts down to startTimeMS;
        // status 3 shows the started header and counts down to endTimeMS. Any other status starts
        // no timer and leaves both headers as they were.
        GoodsDetailV2.Goodsdetail2.SalePromotionSimpleData promotion = goodsDetail.data.salePromotionSimpleData;

        if (promotion == null || promotion.ruleContents == null || promotion.ruleContents.size() == 0) {
            // 活动数据为空或是规则内容为空
            binding.headingBinding.promotionStartedContainer.setVisibility(View.GONE);
            binding.headingBinding.promotionUpcomingContainer.setVisibility(View.GONE);
            return;
        }
        ruleContents = promotion.ruleContents;

        if (promotion.status == 1 || promotion.status == 2) {
            binding.headingBinding.promotionUpcomingContainer.setVisibility(View.VISIBLE);
            binding.headingBinding.promotionStartedContainer.setVisibility(View.GONE);

            // The remind button starts enabled only when the user has not set a notice yet.
            binding.headingBinding.remindButton.setEnabled(!promotion.noticeSetted);
            // Duration is start minus the server's current time, for example 60000 ms when the
            // start is one minute ahead. It ticks every second into updateCountdown, and on finish
            // onPromotionFinished reloads the detail so the header can switch to the started
            // state.
            promotionTimer = new CountDownTimer(promotion.startTimeMS - promotion.curruntTimeMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountdown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    onPromotionFinished();
                }
            };
            promotionTimer.start();

        } else if (promotion.status == 3) {
            binding.headingBinding.promotionStartedContainer.setVisibility(View.VISIBLE);
            binding.headingBinding.promotionUpcomingContainer.setVisibility(View.GONE);

            // Same countdown, measured to the end time; on finish the reload rebinds the promotion
            // with its new status.
            promotionTimer = new CountDownTimer(promotion.endTimeMS - promotion.curruntTimeMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountdown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    onPromotionFinished();
                }
            };
            promotionTimer.start();

        }
        // Attached for every status that reaches this point, including ones that started no timer.
        binding.headingBinding.remindButton.setOnClickListener(new AlarmClickHandler( this ));
    }

    //收藏状态
    private void requestFavoriteStatus() {
        // Errors are only logged, so favoriteFlag keeps its previous value.
        collectStatusSubscription = goodsApi.checkFavorite(goodsId, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateFavorite, GoodsDetailViewModel::onCheckCollectError);
    }


    //初始化商品的详情视图
    private void refreshDetailViews() {

        // The order matters only in that bindSalePromotion fills ruleContents, which the promotion
        // dialog opened from the title reads later.
        bindPriceAndTitle(); //绑定价格和亮点
        bindServiceAndStock(); //绑定库存和服务
        bindSalePromotion(); //绑定优惠活动
        bindSetMeal();//绑定套餐商品
        bindGroupInfo();//绑定拼团信息
    }


    //绑定拼团信息
    private void bindGroupInfo() {
        // Without groupGoods the method returns before any group view or timer is touched, so the
        // buy buttons keep their default labels.
        if (goodsDetail.data.groupGoods == null) return;
        if (goodsDetail.data.groupGoods.openGroup) {   //设置拼团按钮 和 参团的数量
            // An open group relabels addMart with the lowest group price and buyNow with the
            // normal minimum price, and shows the join count.
            isPinTuan = true;
            String minPrice = CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.minGroupPrice);
            String groupStr = "" + minPrice + "";

            binding.addMart.setText(groupStr);    //拼团
            binding.addMart.setBackgroundColor(Color.parseColor(""));

            binding.buyNow.setText("" + CommonUtils.formatDecimal(Double.valueOf(goodsDetail.data.goodsDetails.minPrice)) + "");
            binding.buyNow.setBackgroundColor(Color.parseColor(""));
            binding.headingBinding.joinCountText.setVisibility(View.VISIBLE);
            binding.headingBinding.joinCountText.setText("" + goodsDetail.data.groupGoods.joinCount + "");
        }

        binding.pintuanBinding.groupCountText.setText(goodsDetail.data.groupGoods.groupShoppingCount + "");
        binding.pintuanBinding.showAllGroupsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.kaiTuanDialog.show();
            }
        });


        // The full adapter lists every group and backs the list in the activity's kaiTuanDialog,
        // which showAllGroupsButton opens.
        groupAdapter = new ComonAdapter<>(activity.getLayoutInflater(), R.layout.item_kai_tuan, 65,
                goodsDetail.data.groupGoods.groups, new ComonAdapter.BindDataPositionListener<GoodsDetailV2.Goodsdetail2.GroupGoods.Group>() {
            @Override
            public void onBind(ViewDataBinding dataBinding, GoodsDetailV2.Goodsdetail2.GroupGoods.Group data, final int index) {
                ItemKaiTuanBinding binding = (ItemKaiTuanBinding) dataBinding;

                int reNum = data.groupSize - data.groupMembers.size();
                SpannableString content = HighlightUtils.highlightColor(Color.parseColor(""), "" + reNum + "", "");
                binding.msgLabel.setText(content);
                String timeContent;
                // Computed the same way as the preview rows, so both lists count down together.
                timeContent = TimeUtils.formatDuration(data.remainingTime - serverTime);
                binding.tvMsg.setText("" + timeContent);
                if ("".equals(timeContent)) {
                    binding.goPintuanButton.setVisibility(View.GONE);
                } else {
                    if (data.joinGroup) {
                        binding.goPintuanButton.setVisibility(View.VISIBLE);
                    } else {
                        binding.goPintuanButton.setVisibility(View.GONE);
                    }
                }


                binding.goPintuanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGroupDetail(index);
                    }
                });
            }
        });
        activity.kaiTuanBinding.listView.setAdapter(groupAdapter);


        // With at least one group, the section and the two-item preview are shown and the
        // one-second loop starts. A null or empty group list hides the section, starts no timer,
        // and still leaves groupAdapter set.
        if (null != goodsDetail.data.groupGoods.groups && goodsDetail.data.groupGoods.groups.size() > 0) {
            binding.pintuanBinding.groupContainer.setVisibility(View.VISIBLE);
            showGroupPreview(goodsDetail.data.groupGoods.groups);
            // A 1000 ms timer whose onFinish restarts it, so it runs about once a second until
            // onActivityDestroy cancels it. onTick does nothing; all work happens in onFinish.
            groupCountDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Advancing serverTime and redrawing both adapters is what makes each group's
                    // remaining time fall by one second per pass.
                    serverTime += 1000;
                    groupAdapter.notifyDataSetChanged();
                    if (groupPreviewAdapter != null) {
                        groupPreviewAdapter.notifyDataSetChanged();
                    }
                    start();
                }
            };
            groupCountDownTimer.start();
        } else {
            binding.pintuanBinding.groupContainer.setVisibility(View.GONE);
        }
    }


    private void bindSetMeal() {
        // The set-meal block is shown only for a non-empty list; null or empty hides it.
        if (null != goodsDetail.data.goodsSetMealInfos && goodsDetail.data.goodsSetMealInfos.size() > 0) {
            binding.groupProductsBinding.setMealContainer.setVisibility(View.VISIBLE);

            setMealAdapter.replaceData(goodsDetail.data.goodsSetMealInfos);
        } else {
            binding.groupProductsBinding.setMealContainer.setVisibility(View.GONE);
        }
    }


    //绑定价格和标题
    private void bindPriceAndTitle() {
        // Delegates to bindTitleAndPrice.
        bindTitleAndPrice();
    }

    //绑定服务和库存
    private void bindServiceAndStock() {
        // Service info is bound before stock status; the two touch separate views.
        bindServiceInfo();
        bindStockStatus();
    }

    //绑定标题和价格
    private void bindTitleAndPrice() {
        // Three title cases: an open group renders the name through buildSpannable and falls back
        // to the plain name on any exception; a non-empty salestag builds a tagged title with rule
        // lines and a tappable promotion image; otherwise the plain name is used.
        if (goodsDetail.data.groupGoods != null && goodsDetail.data.groupGoods.openGroup) {
            try {
                SpannableString spannableString = HighlightUtils.buildSpannable(UgouApplication.getContext(), "" + goodsDetail.data.goodsDetails.name);
                binding.headingBinding.titleText.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
                binding.headingBinding.titleText.setText(goodsDetail.data.goodsDetails.name);
            }
        } else if (!TextUtils.isEmpty(goodsDetail.data.goodsDetails.salestag)) {
            binding.headingBinding.promotionButton.setVisibility(View.VISIBLE);
            binding.headingBinding.promotionDivider.setVisibility(View.VISIBLE);

            binding.headingBinding.promotionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPromotionDialog();
                }
            });

            // promotion is not checked for null; if it or its ruleContents is null, the exception
            // is caught below and the plain name is shown instead.
            GoodsDetailV2.Goodsdetail2.SalePromotionSimpleData promotion = goodsDetail.data.salePromotionSimpleData;
            StringBuilder contentText = new StringBuilder();
            try {
                contentText.append(" " + goodsDetail.data.goodsDetails.salestag + " " + goodsDetail.data.goodsDetails.name + " ");
                for (int i = 0; i < promotion.ruleContents.size(); i++) {
                    // Only the first three rules get a visible rule line; later rules still add
                    // their part to the title text.
                    switch (i) {
                        case 0:
                            binding.headingBinding.firstRuleText.setVisibility(View.VISIBLE);
                            binding.headingBinding.firstRuleText.setText("" + promotion.ruleContents.get(i).ruleType + "" + promotion.ruleContents.get(i).content);
                            break;
                        case 1:
                            binding.headingBinding.secondRuleText.setVisibility(View.VISIBLE);
                            binding.headingBinding.secondRuleText.setText("" + promotion.ruleContents.get(i).ruleType + "" + promotion.ruleContents.get(i).content);
                            break;
                        case 2:
                            binding.headingBinding.thirdRuleText.setVisibility(View.VISIBLE);
                            binding.headingBinding.thirdRuleText.setText("" + promotion.ruleContents.get(i).ruleType + "" + promotion.ruleContents.get(i).content);
                            break;
                    }
                    switch (promotion.ruleContents.get(i).rtCode) {
                        case 1:
                            contentText.append("");
                            break;
                        case 2:
                            contentText.append("");
                            break;
                        case 3:
                            contentText.append("");
                            break;
                        case 4:
                            contentText.append("");
                            break;
                        case 5:
                            contentText.append("");
                            break;
                        case 6:
                            contentText.append("");
                            break;
                    }
                }

                // The salestag segment of the title is highlighted as a label, and the touch
                // listener below looks for the image span among these spans.
                SpannableString content = HighlightUtils.highlightLabel(Color.parseColor(""), Color.parseColor(""), contentText.toString(), " " + goodsDetail.data.goodsDetails.salestag + " ");
                binding.headingBinding.titleText.setText(content);
                // Maps a touch to a character offset: padding is taken off, scroll is added, then
                // the layout gives the line and offset. For example, a touch at x 50 with left
                // padding 16 and no scroll tests horizontal position 34. Returning true on DOWN
                // and UP over an image span claims the gesture, and the dialog opens on UP; other
                // touches return false and keep the default handling.
                binding.headingBinding.titleText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        TextView widget = (TextView) v;
                        CharSequence text = widget.getText();
                        // Wraps the displayed text as a Spannable so getSpans can be queried at
                        // the touched offset.
                        Spannable spanText = Spannable.Factory.getInstance().newSpannable(text);

                        int action = event.getAction();

                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();

                            x += widget.getScrollX();
                            y += widget.getScrollY();

                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            EmojiSpanHelper.CenteredImageSpan[] link = spanText.getSpans(off, off, EmojiSpanHelper.CenteredImageSpan.class);

                            if (link.length != 0) {
                                if (action == MotionEvent.ACTION_UP) {
                                    showPromotionDialog();
                                }
                                return true;
                            }
                        }

                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                binding.headingBinding.titleText.setText(goodsDetail.data.goodsDetails.name);
            }

        } else {
            binding.headingBinding.titleText.setText(goodsDetail.data.goodsDetails.name);
        }

        String getShareNum = "" + goodsDetail.data.goodsDetails.shareNum;
        SpannableString shareNum = new SpannableString(getShareNum);
        shareNum.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.colorPrimary)), 2, shareNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.headingBinding.shareNumText.setText(shareNum); //设置分享的数量

        // The shown price is one value when minimum and maximum are equal and a min-max range
        // otherwise; with an open group the range spans both price sets as in requestShareLink, so
        // min 8 with max 20 shows as a range from 8 to 20.
        String price_show = "";
        if (goodsDetail.data.groupGoods != null && goodsDetail.data.groupGoods.openGroup) {
            double maxP = goodsDetail.data.goodsDetails.maxPrice > goodsDetail.data.goodsDetails.maxGroupPrice ? goodsDetail.data.goodsDetails.maxPrice : goodsDetail.data.goodsDetails.maxGroupPrice;
            double minP = goodsDetail.data.goodsDetails.minPrice > goodsDetail.data.goodsDetails.minGroupPrice ? goodsDetail.data.goodsDetails.minGroupPrice : goodsDetail.data.goodsDetails.minPrice;
            if (maxP == minP) {
                price_show = "" + CommonUtils.formatDecimal(maxP);
            } else {
                price_show = "" + CommonUtils.formatDecimal(minP) + "-" + CommonUtils.formatDecimal(maxP);
            }
        } else {
            if (goodsDetail.data.goodsDetails.minPrice == goodsDetail.data.goodsDetails.maxPrice) {
                price_show = "" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.minPrice);
            } else {
                price_show = "" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.minPrice) + "-" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.maxPrice);
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(price_show);

        builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), price_show.indexOf(""), price_show.indexOf("") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Everything from the first decimal point to the end is drawn at 12sp, so in a range like
        // 8.50-20.00 the span starts at ".50" and covers the whole upper bound.
        if (price_show.contains(".")) {
            builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), price_show.indexOf("."), price_show.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }//小数点的前的单位小了

        binding.headingBinding.priceText.setText(builder); //设置价格

        binding.headingBinding.couponDescText.setText(goodsDetail.data.goodsDetails.useCouponPriceDesc1);
        if (goodsDetail.data.goodsDetails.ubeanUp) {
            binding.headingBinding.ubeanText.setText("" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.ubean) + "");
        } else {
            binding.headingBinding.ubeanText.setText("" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.ubean));
        }

        // A range is shown only when the minimum market price is strictly below the maximum;
        // otherwise only the minimum.
        String marketString = goodsDetail.data.goodsDetails.minMarketPrice < goodsDetail.data.goodsDetails.maxMarketPrice ?
                "" + CommonUtils.formatDecimal(Double.valueOf(goodsDetail.data.goodsDetails.minMarketPrice)) + "-" + CommonUtils.formatDecimal(Double.valueOf(goodsDetail.data.goodsDetails.maxMarketPrice))
                : "" + CommonUtils.formatDecimal(Double.valueOf(goodsDetail.data.goodsDetails.minMarketPrice));
        binding.headingBinding.marketPriceText.setText(marketString); //市场价格
        // ORs the strike-through flag into the existing paint flags so other flags stay set.
        binding.headingBinding.marketPriceText.getPaint().setFlags(binding.headingBinding.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.headingBinding.stockText.setText("" + goodsDetail.data.goodsDetails.stock + ""); //库存
    }


    //库存的状态
    private void bindStockStatus() {
        //库存等于0
        if (goodsDetail.data.goodsDetails.stock <= 0) {
            binding.unsoldOutContainer.setVisibility(View.GONE);
            binding.soldOutText.setVisibility(View.VISIBLE);
            binding.soldOutText.setText("该商品已售罄");
        }
        //下架
        if (goodsDetail.data.goodsDetails.status != 1) {
            binding.unsoldOutContainer.setVisibility(View.GONE);
            binding.soldOutText.setVisibility(View.VISIBLE);
            binding.soldOutText.setText("该商品已下架");
        }
    }


    private void shareGoods() {
        SHARE_MEDIA[] platform = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        //分享链接
        int shareUserId = controller.getSessionManager().getUserInformation().getMebid();
        // The share link is the member-binding URL carrying the sharer's member id, with the goods
        // page URL URL-encoded into its formurl parameter.
        String shareLink = ApiClient.shareUrl + "i/member_relation/bindMemberRelationByShare?fromMebid=" + shareUserId + "&formurl=";
        String code = CommonUtils.urlEncode(ApiClient.shareUrl + "wx_ugo/page/goods/c_goodsinfo.html?godsid=" + goodsDetail.data.goodsDetails.godsid);
        shareLink += code;
        try {
            LogUtils.debug( "商品详情页面分享的地址是：" + shareLink );
        } catch (Exception e) {
            LogUtils.debug( "" + e.toString() );
        }
        if ("".equals(goodsDetail.data.goodsDetails.effect)) {
            goodsDetail.data.goodsDetails.effect = "";
        }
        //分享内容
        final ShareBean share = new ShareBean(goodsDetail.data.goodsDetails.effect,
                goodsDetail.data.goodsDetails.name,
                shareLink,
                goodsDetail.data.goodsDetails.pictures.get(0).picUrl);

        // The dialog is built once with the ShareBean from the first tap and then only shown
        // again.
        if (null != shareDialog) {
            shareDialog.show();
        } else {
            shareDialog = DialogUtils.showShareDialog(share, umShareListener, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the cached link dialog when one exists; otherwise requestShareLink
                    // fetches the share picture first.
                    if (null != shareLinkDialog) {
                        shareLinkDialog.show();
                    } else {
                        requestShareLink(share);
                    }
                }
            });

            shareDialog.show();
        }
    }

    //分享成功后上报分享
    private void requestShareReward() {

        // After a share, the new count comes back through updateShareCount; failures are only
        // logged.
        shareSubscription = groupApi.addToShare(goodsDetail.data.goodsDetails.godsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateShareCount, GoodsDetailViewModel::logMessageError);
    }

    //显示优惠协议的信息
    private void showPromotionDialog() {
        // Flag 0 selects the 350dp layout, whose container is a LinearLayout.
        showCommonDialog(0);
        LinearLayout container = (LinearLayout) dialogView.findViewById(R.id.common_dialog_display_container);
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < ruleContents.size(); i++) {
            View view = UiUtils.inflateLayout(R.layout.item_goodsdetail_cuxiao);
            LinearLayout item_zen = (LinearLayout) view.findViewById(R.id.zen_container);
            ImageView rule = (ImageView) view.findViewById(R.id.iv_xiangou);
            // rtCode values 1 to 6 each pick an icon; any other code leaves the layout's default
            // image.
            switch (ruleContents.get(i).rtCode) {
                case 1:
                    rule.setImageResource(R.drawable.f026);
                    break;
                case 2:
                    rule.setImageResource(R.drawable.f027);
                    break;
                case 3:
                    rule.setImageResource(R.drawable.f022);
                    break;
                case 4:
                    rule.setImageResource(R.drawable.f025);
                    break;
                case 5:
                    rule.setImageResource(R.drawable.f024);
                    break;
                case 6:
                    rule.setImageResource(R.drawable.f023);
                    break;
            }

            TextView textView = (TextView) view.findViewById(R.id.item_goodsdetail_tv_xiangou);


            if (ruleContents.get(i).ruleType.equals("")) {
                // Content is split on ";" into entries and each entry on ":" into title and
                // detail: "A:1;B:2" gives two rows, A with 1 and B with 2, and the divider is
                // hidden on the last row. An entry without ":" throws
                // ArrayIndexOutOfBoundsException.
                String[] split = ruleContents.get(i).content.split(";");
                for (int j = 0; j < split.length; j++) {
                    View inflate = View.inflate(UgouApplication.getContext(), R.layout.item_zen, null);
                    TextView zen_title = (TextView) inflate.findViewById(R.id.zen_title);
                    zen_title.setText(split[j].split(":")[0]);
                    TextView zen_detail = (TextView) inflate.findViewById(R.id.zen_detail);
                    zen_detail.setText(split[j].split(":")[1]);
                    if (j == split.length - 1) {
                        inflate.findViewById(R.id.view).setVisibility(View.GONE);
                    }
                    item_zen.addView(inflate);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(ruleContents.get(i).content);
            }


            container.addView(view, layoutParams);
        }

        dialog.show();
    }

    //商品数据信息
    private void sendUdeskCommodity() {
        // Passes the current goods to UdeskSDKManager so the chat opened by onServiceChatClick
        // carries the title, description, cover and page link.
        UdeskCommodityItem commodity = new UdeskCommodityItem();
        commodity.setTitle(goodsDetail.data.goodsDetails.name);                  //商品标题
        commodity.setSubTitle(goodsDetail.data.goodsDetails.effect);             //商品描述
        commodity.setThumbHttpUrl(goodsDetail.data.goodsDetails.coverpic);              //商品图片url
        commodity.setCommodityUrl(ApiClient.shareUrl + "wx_ugo/page/goods/c_goodsinfo.html?godsid=" + goodsDetail.data.goodsDetails.godsid); //商品的链接地址
        UdeskSDKManager.getInstance().setCommodity(commodity);
    }

    //成功：取消该商品的收藏
    final void onCancelFavoriteResult(BaseModel baseModel) {

        // errcode is parsed with Integer.valueOf, so a non-numeric code throws
        // NumberFormatException; only 200 clears favoriteFlag.
        if (200 == Integer.valueOf(baseModel.getErrcode())) {
            LogUtils.debug( "取消某个商品到收藏||  成功了" );
            ToastUtils.showLongToast("取消收藏成功");
            favoriteFlag.set(false);
        } else {
            ToastUtils.showLongToast("");
        }
    }

    //成功  添加成功
    final void onAddFavoriteResult(BaseModel baseModel) {

        // The reply's code is not checked; the flag makes the next status update show the toast,
        // and the status request decides favoriteFlag.
        favoriteToastPending = true;
        requestFavoriteStatus();
    }

    //请求邮费
    public void requestFreight(final Float weight, String strProvince, String city, String district, final Float totalPrice) {
        // Returns without a request until the detail and its supplier are loaded, since the
        // express call needs supplier.gslid.
        if (null == goodsDetail || null == goodsDetail.data || null == goodsDetail.data.goodsDetails || null == goodsDetail.data.goodsDetails.supplier) {
            LogUtils.debug( "" );
            return;
        }
        // The address names are translated to codes first, and flatMap then asks for express cost
        // with those codes. weight and totalPrice may be null when called from
        // updateFreightByAddress. Errors are only logged, so the freight text keeps its previous
        // content.
        expressSubscription = detailApi.translateAddress(strProvince, city, district)
                .flatMap(new Func1<TranslateAddressData, Observable<GoodsExpressData>>() {
                    @Override
                    public Observable<GoodsExpressData> call(TranslateAddressData translateAddressData) {
                        return detailApi.getGoodsExpress(weight, goodsDetail.data.goodsDetails.supplier.gslid, translateAddressData.data.provinceCode, translateAddressData.data.cityCode, totalPrice);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsExpressData>() {
                    @Override
                    public void call(GoodsExpressData expressData) {
                        binding.serviceBinding.freightText.setText(expressData.data.freight_desc);    //设置快递的信息
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.debug( "" + throwable.getMessage() );
                    }
                });
    }

    //检查限购后下单
    public void checkAstrictAndBuyNow(String id, int sendType, boolean isPinTuan) {
        // The loading layer is skipped when the activity already has a picture URL.
        if (!activity.hasPicUrl) {
            showLoading();
        }
        if (isPinTuan) {
            // Requires groupGoods to be present for group purchases.
            gsnum = goodsDetail.data.groupGoods.gsnum;
        }
        GoodsApi apiService = ApiClient.createService(GoodsApi.class);
        // Added to mCompositeSubscription rather than a field; the lambda carries id, sendType and
        // isPinTuan through to onAstrictChecked.
        mCompositeSubscription.add(apiService.checkAstrictBuy(id, null, gsnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(astric -> onAstrictChecked(id, sendType, isPinTuan, astric), this::onRequestError));
    }

    //添加收藏的商品
    public void addFavorite(String goodsId) {
        favoriteSubscription = goodsApi.addFavorite(goodsId, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddFavoriteResult, GoodsDetailViewModel::onAddCollectError);
    }

    //取消小红心 取消收藏的商品
    public void cancelFavorite(String goodsId) {    //取消收藏
        expressSubscription = goodsApi.cancelFavorite(goodsId, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCancelFavoriteResult, GoodsDetailViewModel::onCancelCollectError);
    }

    //刷新费用
    public void updateFreight(float weight, float totalPrice, int quantity) {
        // Uses the address saved by checkDelivery; quantity is not passed on.
        requestFreight(weight, province, mCity, mDistrict, totalPrice);

    }

    //添加购物车商品数量
    public void addCartItem(Integer goodsId, Integer goodNum) {
        expressSubscription = favoriteApi.addCartGoods(goodsId, goodNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onAddCartResult(goodsId, goodNum, data), GoodsDetailViewModel::logAddCartError);
    }

    //打开开团
    public void openGroupDetail(int index) {
        Bundle bundle = new Bundle();
        // Passes the group index, the current serverTime and the whole detail model, so the detail
        // screen can start from the same countdown point.
        bundle.putInt("groupIndex", index);
        bundle.putLong("", serverTime);
        bundle.putSerializable("goodsDetail", goodsDetail);
        ActivityUtils.startActivity(HBGFightGroupDetailActivity.class, bundle);
    }

    public void setGoodsIndex(int goodsIndex) {
        // Must run before loadGoodsDetail and the delivery checks, which send goodsId or parse it
        // with Integer.valueOf.
        goodsId = "" + goodsIndex;
    }

    public void onFavoriteClick(View v) {
        if (!TextUtils.isEmpty( CommonUtils.getToken() )) {
            // The selected state of leftLabel decides whether a tap removes or adds the favorite;
            // without a token the login screen opens instead.
            if (binding.leftLabel.isSelected()) {   //已经是收藏状态
                cancelFavorite("" + goodsId);
            } else {
                addFavorite("" + goodsId);
            }
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    public void onShareClick(View v) {
        switch (v.getId()) {
            // Only the share button id is handled; other ids do nothing.
            case R.id.include_activity_detail_heading_fenxiang:     //分享
                if (!TextUtils.isEmpty( CommonUtils.getToken() )) {
                    shareGoods();
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
        }
    }

    public void onServiceSpeciesClick(View v) {
        switch (v.getId()) {
            case R.id.include_activity_detail_service_zhongleis:   //服务种类
                showServiceDialog();
                break;
        }
    }

    public void onMessageClick(View v) {
        if (!TextUtils.isEmpty( CommonUtils.getToken() )) {
            ActivityUtils.startActivity( MessageActivity.class );
        } else {
            ActivityUtils.startActivity( LoginActivity.class );
        }
    }

    public void onBackClick(View v) {
        activity.handleBack();
    }

    public void onCartClick(View v) {
        LogUtils.error("购物车的点击事件");

        if (!TextUtils.isEmpty( CommonUtils.getToken() )) {
            //通知首页跳转到购物车页面
            controller.dispatchMainTab(1);
            ActivityStack.backToMain();
        } else {
            ActivityUtils.startActivity( LoginActivity.class );
        }
    }

    public void onBuyClick(View v) {
        // Unlike the cart button, this needs no token; it selects tab 0 and returns to the main
        // screen.
        controller.dispatchMainTab(0);
        ActivityStack.backToMain();
    }

    public void onServiceChatClick(View v) {
        if (!TextUtils.isEmpty( CommonUtils.getToken() )) {
            // The commodity is set on the SDK before the conversation opens so the chat carries
            // this item.
            sendUdeskCommodity();
            UdeskSDKManager.getInstance().showRobotOrConversation(mContext);
        } else {
            ActivityUtils.startActivity( LoginActivity.class );
        }
    }

    @Override
    public void onMessagesChanged() {
        // Recomputes the unread total from scratch whenever the controller reports a message
        // change.
        initUnreadCount();
    }

    //通过地址请求邮费
    public void updateFreightByAddress(String province, String city, String district) {
        // Nulls for weight and total price let the express request run with the address alone.
        requestFreight(null, province, city, district, null);
    }

    public void onPromotionFinished() {
        // The loading layer gets a transparent background here, and the reply goes through
        // onGoodsDetailRefreshed rather than the full load path.
        mActivityBaseViewBinding.baseLoadingBinding.loadingLayout.setBackgroundResource(R.color.transparent);
        showLoading();
        detailSubscription = detailApi.getGoodsDetailV2(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程调用回掉函数
                .subscribe(this::onGoodsDetailRefreshed, this::onStackError);
    }

    //加载商品的详情数据
    public void loadGoodsDetail() {
        // The three requests run in parallel and may finish in any order. Only the detail request
        // hides the loading layer, and its failure shows the retry view.
        if (!activity.hasPicUrl) {
            showLoading();   //显示加载的数据
        }

        detailSubscription = detailApi.getGoodsDetailV2(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程调用回掉函数
                .subscribe(this::onGoodsDetailLoaded, this::onNoDataError
                );

        hotGoodsSubscription = detailApi.getHotGoodsByGoods(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程调用回掉函数
                .subscribe(this::onHotGoodsLoaded, this::onHotGoodsError);

        requestFavoriteStatus();
    }

    //加载购物车的商品数量
    public void loadCartCount() {
        // A failure is only logged and the badge keeps its old value.
        expressSubscription = cartApi.getCartNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCartNum, GoodsDetailViewModel::logRequestError);
    }

    //更新剩余启动的时间  这里一定传入的是毫秒数
    public void updateCountdown(long time) {
        // Both the upcoming and started rows are written on every tick, so whichever header is
        // visible shows the time. Zero or less shows all zeros.
        if (time <= 0) {  //0秒木有现实的了
            binding.headingBinding.upcomingDayText.setVisibility(View.GONE);
            binding.headingBinding.upcomingDayLabel.setVisibility(View.GONE);
            binding.headingBinding.startedDayText.setVisibility(View.GONE);
            binding.headingBinding.startedDayLabel.setVisibility(View.GONE);

            binding.headingBinding.upcomingHourText.setText("00");
            binding.headingBinding.upcomingMinuteText.setText("00");
            binding.headingBinding.upcomingSecondText.setText("00");
            binding.headingBinding.startedDayText.setText("0");
            binding.headingBinding.startedHourText.setText("00");
            binding.headingBinding.startedMinuteText.setText("00");
            binding.headingBinding.startedSecondText.setText("00");

        } else {
            // Whole units by truncation, for example 90061000 ms gives 90061 seconds, 1501
            // minutes, 25 hours and 1 day.
            long second = time / 1000;
            long minite = second / 60;
            long hour = minite / 60;
            long day = hour / 24;

            // Under a minute only the seconds field changes, for example 45000 ms shows 00:00:45.
            if (second < 60) { //小于一分钟
                binding.headingBinding.upcomingDayText.setVisibility(View.GONE);
                binding.headingBinding.upcomingDayLabel.setVisibility(View.GONE);
                binding.headingBinding.startedDayText.setVisibility(View.GONE);
                binding.headingBinding.startedDayLabel.setVisibility(View.GONE);

                binding.headingBinding.upcomingHourText.setText("00");
                binding.headingBinding.upcomingMinuteText.setText("00");
                binding.headingBinding.upcomingSecondText.setText(TimeUtils.padTwoDigits((int) second));
                binding.headingBinding.startedDayText.setText("0");
                binding.headingBinding.startedHourText.setText("00");
                binding.headingBinding.startedMinuteText.setText("00");
                binding.headingBinding.startedSecondText.setText(TimeUtils.padTwoDigits((int) second));

            } else if (minite < 60) {   //大于一分 小于1小时
                // For example 754000 ms gives 754 seconds, 12 minutes and 34 seconds left over.
                long secondNew = second % 60;

                binding.headingBinding.upcomingDayText.setVisibility(View.GONE);
                binding.headingBinding.upcomingDayLabel.setVisibility(View.GONE);
                binding.headingBinding.startedDayText.setVisibility(View.GONE);
                binding.headingBinding.startedDayLabel.setVisibility(View.GONE);

                binding.headingBinding.upcomingHourText.setText("00");
                binding.headingBinding.upcomingMinuteText.setText(TimeUtils.padTwoDigits((int) minite));
                binding.headingBinding.upcomingSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));
                binding.headingBinding.startedDayText.setText("0");
                binding.headingBinding.startedHourText.setText("00");
                binding.headingBinding.startedMinuteText.setText(TimeUtils.padTwoDigits((int) minite));
                binding.headingBinding.startedSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));

            } else if (hour < 24) { //一天内
                long minNew = minite % 60;
                // For example 3723000 ms gives hour 1, minNew 62 mod 60 = 2 and secondNew 3723 -
                // 3600 - 120 = 3.
                long secondNew = second - hour * 3600 - minNew * 60;

                binding.headingBinding.upcomingDayText.setVisibility(View.GONE);
                binding.headingBinding.upcomingDayLabel.setVisibility(View.GONE);
                binding.headingBinding.startedDayText.setVisibility(View.GONE);
                binding.headingBinding.startedDayLabel.setVisibility(View.GONE);

                binding.headingBinding.upcomingHourText.setText(TimeUtils.padTwoDigits((int) hour));
                binding.headingBinding.upcomingMinuteText.setText(TimeUtils.padTwoDigits((int) minNew));
                binding.headingBinding.upcomingSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));
                binding.headingBinding.startedDayText.setText("0");
                binding.headingBinding.startedHourText.setText(TimeUtils.padTwoDigits((int) hour));
                binding.headingBinding.startedMinuteText.setText(TimeUtils.padTwoDigits((int) minNew));
                binding.headingBinding.startedSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));

            } else {    //超过一天 显示天
                long hourLater = hour % 24;
                long minNew = minite % 60;
                // For 90061000 ms this gives day 1, hourLater 25 mod 24 = 1, minNew 1501 mod 60 =
                // 1 and secondNew 90061 - 86400 - 3600 - 60 = 1.
                long secondNew = second - day * 24 * 3600 - hourLater * 3600 - minNew * 60;

                binding.headingBinding.upcomingDayText.setText("" + day);
                binding.headingBinding.upcomingHourText.setText(TimeUtils.padTwoDigits((int) hourLater));
                binding.headingBinding.upcomingMinuteText.setText(TimeUtils.padTwoDigits((int) minNew));
                binding.headingBinding.upcomingSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));
                binding.headingBinding.startedDayText.setText("" + day);
                binding.headingBinding.startedHourText.setText(TimeUtils.padTwoDigits((int) hourLater));
                binding.headingBinding.startedMinuteText.setText(TimeUtils.padTwoDigits((int) minNew));
                binding.headingBinding.startedSecondText.setText(TimeUtils.padTwoDigits((int) secondNew));
            }
        }
    }

    //检查用户选择的地区是不是支持配送
    public void checkDelivery(final String province, final String city, final String district) {
        // The address is stored first so updateFreight can reuse it. Names are translated to codes
        // before the deliverability check. Undeliverable shows the red notice; deliverable, a null
        // reply or an error all request freight for this same address.
        this.province = province;
        mCity = city;
        mDistrict = district;
        detailApi.translateAddress(province, city, district)
                .flatMap(new Func1<TranslateAddressData, Observable<CheckDeliverableData>>() {
                    @Override
                    public Observable<CheckDeliverableData> call(TranslateAddressData translateAddressData) {
                        return detailApi.checkDeliverable(translateAddressData.data.provinceCode, translateAddressData.data.cityCode, Integer.valueOf(goodsId));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CheckDeliverableData>() {
                    @Override
                    public void call(CheckDeliverableData checkDeliverableData) {
                        if (null != checkDeliverableData && checkDeliverableData.data.deliverable == 0) {
                            binding.serviceBinding.freightText.setText("该地区不支持配送");
                            binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.red));
                        } else {
                            binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.textPrimary));
                            updateFreightByAddress(province, city, district);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.debug("是否支持配送 ||  失败了" + throwable.getMessage());
                        binding.serviceBinding.freightText.setTextColor(UiUtils.getColor(R.color.textPrimary));
                        updateFreightByAddress(province, city, district);
                    }
                });
    }

    //根据用户首选的地址加载是不是可以进行配送
    public void loadDeliverability() {
        // Uses the stored codes from addressCodeBean directly, without translation; the result
        // handlers then ask for freight using the address names stored alongside them.
        detailApi.checkDeliverable(UgouApplication.addressCodeBean.data.provinceCode, UgouApplication.addressCodeBean.data.cityCode, Integer.valueOf(goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDeliverable, this::onDeliveryCheckError);
    }

    @Override
   public void onActivityDestroy() {
        // Unregisters from message changes, stops the application timer, unsubscribes every stored
        // request and cancels both timers; cancelling groupCountDownTimer is what ends its
        // self-restarting loop.
        controller.removeMessagesChangedListener(this);
        UgouApplication.getInstance().stopTime();
        if (null != detailSubscription) {
            detailSubscription.unsubscribe();
        }
        if (null != hotGoodsSubscription) {
            hotGoodsSubscription.unsubscribe();
        }
        if (null != collectStatusSubscription) {
            collectStatusSubscription.unsubscribe();
        }
        if (null != favoriteSubscription) {
            favoriteSubscription.unsubscribe();
        }
        if (null != expressSubscription) {
            expressSubscription.unsubscribe();
        }
        if (null != shareSubscription) {
            shareSubscription.unsubscribe();
        }
        if (null != brandSubscription) {
            brandSubscription.unsubscribe();
        }
        if (null != groupCountDownTimer) {
            groupCountDownTimer.cancel();
        }
        if (null != promotionTimer) {
            promotionTimer.cancel();
        }
    }

    @Override
 public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to umShareApi after the base class has handled it.
        umShareApi.onActivityResult(requestCode, resultCode, data);
    }
}
