/*
 * Shows one group-buy group of a product passed in through the intent, with its price, member
 * avatars, open seats and a countdown, and lists other hot group goods loaded from the server
 * below it. initData reads the intent extras goodsDetail, groupIndex and ms, which every later
 * method indexes into. It then binds the static views, starts the countdown, builds the spec
 * dialog and requests the list. Tapping the join button opens that dialog through
 * GoodsSkuPresenter. The chosen spec returns as a GoodsDetailEvent; when its sendType is 1, a
 * login and coupon check leads to a server limit check and then to the order screen. EventBus
 * registration follows onStart and onStop, and onDestroy cancels the timer and both subscriptions.
 */
package com.telvavan.ugou.ui.fightGroup.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.databinding.FightGroupDetailBinding;
import com.telvavan.ugou.model.GoodsAstric;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.HotGroupGoodsDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.fightGroup.adapter.HotPinTuanGoodsAdapter;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.goodsDetail.adapter.ServicesSpeciesBaseApdater;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayout;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayoutAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;
import com.telvavan.ugou.viewModel.GoodsSkuPresenter;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HBGFightGroupDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void setContentView() {
        // The layout is inflated without a parent and handed to setContentView; the binding stored
        // here is what every bind method below writes into.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_hbg_fight_group_detail, null, false);
        setContentView(binding.getRoot());
    }

    /**
     * Created once per activity instance and used only for the hot group list request.
     */
    private OrderApi groupApi = ApiClient.createService(OrderApi.class);
    /**
     * subscribe holds the list request and orderSubscribe the purchase limit check; onDestroy
     * unsubscribes both so no callback reaches a destroyed screen.
     */
    private Subscription subscribe;
    private Subscription orderSubscribe;
    private LoadingViewModel loadingViewModel;
    /**
     * Created lazily on the first tap of the join button and reused on later taps.
     */
    private GoodsSkuPresenter pinTuanSelectViewModel;
    private GoodsDetailV2 goodsDetail;
    private FightGroupDetailBinding binding;
    private DialogGoodsPropertiesSelectBinding propertiesBinding;
    private Dialog commonDialog;
    private Dialog propertiesDialog;
    private View dialogView;
    /**
     * The "ms" extra, defaulting to 0, which is subtracted from the group's remainingTime to get
     * the countdown length.
     */
    private long serverTime;
    /**
     * Index into goodsDetail.data.groupGoods.groups of the group this screen shows; it is -1 when
     * the extra is missing.
     */
    private int groupIndex;

    private CountDownTimer countDownTimer;
    private boolean buyNowFlag;

    //分享
    private String shareUrl; //分享的网址
    private String shareTitle;  //分享的小标题
    private String shareDesc; //分享内容
    private String coverPicUrl; //分享图标
    private String mSelectedPicUrl; //商品规格的图片
    //商品详情和商品规格通用的参数
    private float goodmoidPrice; //商品价格
    private float goodmoidWeight; //商品重量
    private String selectedGoodsInfoText;  //规格信息
    private int sendType; //购买方式，1: 立即购买
    /**
     * The two spec indexes are joined as "first-second" to form the spec key sent to the server;
     * for example 3 and 7 give "3-7".
     */
    private int selectedSkuFirst;   //第一规格
    private int selectedSkuSecond;  //第二规格

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightText(this, "好必购拼团", "分享");
    }

    private HotPinTuanGoodsAdapter groupAdapter = new HotPinTuanGoodsAdapter();

    /**
     * Shows the loading view, runs the request on the IO scheduler and delivers the result on the
     * main thread to onGroupListLoaded, or the error to onLoadFailed; both hide the loading view
     * again.
     */
    public void loadGroupDetail() {
        loadingViewModel.showLoading();
        subscribe = groupApi.loadHotGroupGoods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onGroupListLoaded, this::onLoadFailed);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

        // The group index, the time offset and the product detail all come from the starting
        // intent, and everything below reads through goodsDetail.data.
        groupIndex = getIntent().getIntExtra("groupIndex", -1);
        serverTime = getIntent().getLongExtra("ms", 0L);
        goodsDetail = (GoodsDetailV2) getIntent().getSerializableExtra("goodsDetail");

        binding.setGoodsDetail(goodsDetail);
        binding.goodsGrid.setAdapter(groupAdapter);
        getViewBinding().baseTitle.setBackgroundResource(R.color.transparent);
        // The anonymous subclass gives onActivityDestroy an empty body, so nothing extra runs
        // there.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {
            }
        };

        // The right title button is the share entry; onClick matches it by tv_base_title_right.
        getViewBinding().baseTitle.setOnRightButtonClickListener(this);

        //商品详情分享商品
        shareUrl = ApiClient.shareUrl + "wx_ugo/page/pintuan/pintuaning.html?group_id="
                + goodsDetail.data.groupGoods.groups.get(groupIndex).groupId;
        // The share title is the lowest group price, formatted, followed by the product name.
        shareTitle = CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.minGroupPrice) + "元拼团" + goodsDetail.data.goodsDetails.name;

        shareDesc = goodsDetail.data.goodsDetails.effect;
        coverPicUrl = goodsDetail.data.goodsDetails.coverpic;

        // The strike-through flag is OR'ed into the existing paint flags, so flags already set on
        // the text stay in place.
        binding.marketPriceText.setText("市场价￥" + CommonUtils.formatDecimal(Double.valueOf(goodsDetail.data.goodsDetails.minMarketPrice)));
        binding.marketPriceText.getPaint().setFlags(binding.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The currency sign and the fractional part are shrunk to 12sp while the integer part
        // keeps the layout size. For example, if formatDecimal returned "29.9", the string "￥29.9"
        // gets small spans on index 0 to 1 and on ".9"; without a dot, only the sign is shrunk.
        String string = "￥" + CommonUtils.formatDecimal(goodsDetail.data.goodsDetails.minGroupPrice);
        SpannableStringBuilder span = new SpannableStringBuilder(string);
        span.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), string.indexOf("￥"), string.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (string.contains(".")) span.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), string.indexOf("."),
                string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.priceText.setText(span);

        binding.homeLayout.setOnClickListener(this);
        binding.moreLayout.setOnClickListener(this);

        // initPropertiesDialog must run here, before any click or back key, because onClick and
        // onKeyUp use propertiesDialog without a null check.
        bindGroupInfo();
        bindClickListeners();
        bindServiceTags();

        startCountdown();
        initPropertiesDialog();
        loadGroupDetail();
    }

    /**
     * Replaces the adapter's data with the page list, then scrolls the ScrollView back to the top
     * so the group header stays in view after the grid fills.
     */
    private void onGroupListLoaded(HotGroupGoodsDataBean groups) {
        loadingViewModel.hideLoading();
        groupAdapter.replaceData(groups.data.page.list);
        binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }


    private void bindClickListeners() {
        binding.canTuanText.setOnClickListener(this);
        binding.serviceLayout.setOnClickListener(this);
    }

    private void bindGroupInfo() {
        // Open seats are groupSize minus joinCount, and the "\\d" pattern colors each digit. For
        // example, a 5-person group with 3 joined shows a 2 in the highlight color.
        binding.goodsMsgText.setText(goodsDetail.data.groupGoods.groups.get(groupIndex).groupSize + "人团");

        binding.goodsMsg1Text.setText("已团" + goodsDetail.data.groupGoods.joinCount + "件");
        SpannableString string = HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                "剩余" + (goodsDetail.data.groupGoods.groups.get(groupIndex).groupSize - goodsDetail.data.groupGoods.groups.get(groupIndex).joinCount) + "个名额", "\\d");
        binding.recordCountText.setText(string);
        // Sizes 2 to 5 reveal that many member slots. Any other size, including 1 or more than 6,
        // reveals all six; layouts not named keep the visibility set in the XML.
        switch (goodsDetail.data.groupGoods.groups.get(groupIndex).groupSize) {
            case 2:
                binding.member1Layout.setVisibility(View.VISIBLE);
                binding.member2Layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.member1Layout.setVisibility(View.VISIBLE);
                binding.member2Layout.setVisibility(View.VISIBLE);
                binding.member3Layout.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.member1Layout.setVisibility(View.VISIBLE);
                binding.member2Layout.setVisibility(View.VISIBLE);
                binding.member3Layout.setVisibility(View.VISIBLE);
                binding.member4Layout.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.member1Layout.setVisibility(View.VISIBLE);
                binding.member2Layout.setVisibility(View.VISIBLE);
                binding.member3Layout.setVisibility(View.VISIBLE);
                binding.member4Layout.setVisibility(View.VISIBLE);
                binding.member5Layout.setVisibility(View.VISIBLE);
                break;
            default:
                binding.member1Layout.setVisibility(View.VISIBLE);
                binding.member2Layout.setVisibility(View.VISIBLE);
                binding.member3Layout.setVisibility(View.VISIBLE);
                binding.member4Layout.setVisibility(View.VISIBLE);
                binding.member5Layout.setVisibility(View.VISIBLE);
                binding.member6Layout.setVisibility(View.VISIBLE);
                break;
        }

        RequestListener listener = new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                Log.i("twy", "onException: " + e.toString() + "  model:" + model + " isFirstResource: " + isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                Log.i("twy", "model:" + model + " isFirstResource: " + isFirstResource);
                return false;
            }
        };
        // Walks at most the first six members. Each index fills its own avatar, using the
        // stations04 drawable on load error, and shows the leader label when is_head is 1; slots
        // beyond the member count keep no avatar.
        for (int i = 0; i < 6 && i < goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.size(); ++i) {
            GoodsDetailV2.Goodsdetail2.GroupGoods.Group.GroupMembers members = goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i);
            switch (i) {
                case 0:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText1.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar1);
                    break;
                case 1:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText2.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar2);
                    break;
                case 2:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText3.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar3);
                    break;
                case 3:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText4.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar4);
                    break;
                case 4:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText5.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar5);
                    break;
                case 5:
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.get(i).is_head == 1) {
                        binding.leaderText6.setVisibility(View.VISIBLE);
                    }
                    // When the group has more than six members, the sixth slot shows the "more"
                    // portrait instead of that member's picture.
                    if (goodsDetail.data.groupGoods.groups.get(groupIndex).groupMembers.size() > 6) {
                        binding.avatar6.setImageResource(R.mipmap.img_portrait_more);
                    } else {
                        Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.avatar6);
                    }
                    break;
            }
        }
    }


    /**
     * The spec dialog is built once and reused. It is anchored to the bottom, spans the full width
     * with no decor padding, and starts with its confirm button disabled.
     */
    private void initPropertiesDialog() {
        propertiesDialog = new Dialog(this, R.style.Theme_Dialog_Base);
        propertiesBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_goods_properties_select, null, false);
        propertiesBinding.confirmButton.setEnabled(false);
        propertiesDialog.getWindow().setContentView(propertiesBinding.getRoot());
        Window window = propertiesDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplication happens before the integer division; for example, a screen height of 1920
        // gives 1440.
        layoutParams.height = ScreenMetrics.screenHeight * 3 / 4;
        window.setWindowAnimations(R.style.DialogPopupAnimation);
        window.setAttributes(layoutParams);

        window.setGravity(Gravity.BOTTOM);
    }

    private void startCountdown() {
        // The duration is the group's remainingTime minus the ms extra, ticking once a second. For
        // example, 1,000,000 minus 400,000 gives 600,000 ms, which is ten minutes. Android's
        // CountDownTimer calls onFinish right away for a duration that is not positive. Finishing
        // opens the group list screen and closes this one.
        countDownTimer = new CountDownTimer(goodsDetail.data.groupGoods.groups.get(groupIndex).remainingTime - serverTime, 1000) {
            @Override
            public void onTick(long ms) {
                binding.tvTime.setText(TimeUtils.formatDuration(ms));
            }

            @Override
            public void onFinish() {
                ActivityUtils.startActivity(HBGFightGroupActivity.class);
                finish();
            }
        };
        countDownTimer.start();
    }

    private void bindServiceTags() {
        // An empty service list hides the tag layout; otherwise each service string is inflated
        // into its own tag view.
        if (goodsDetail.data.goodsDetails.services.size() == 0) {
            binding.serviceTags.setVisibility(View.GONE);
        } else {
            binding.serviceTags.setAdapter(new FlowLayoutAdapter<String>(goodsDetail.data.goodsDetails.services) {
                @Override
                public View getView(FlowLayout parent, int position, String service) {
                    View item = UiUtils.inflateLayout(R.layout.item_include_activity_detail_service_shouhouzhonghlei);
                    TextView text = (TextView) item.findViewById(R.id.item_service_name);
                    text.setText(service);
                    return item;
                }
            });
        }
    }

    /**
     * Reached from onEvent once a spec is chosen. Without a token it opens login. When a coupon is
     * required it only shows the tip. Otherwise it sends the "first-second" spec key for the limit
     * check.
     */
    private void onBuyNowClicked() {
        if (TextUtils.isEmpty(CommonUtils.getToken())) {
            LoginActivity.startDefault();
        } else {
            if (goodsDetail.data.requireCoupon) {
                ToastUtils.showLongToast(goodsDetail.data.requireCouponTips + "不能立即购买");
            } else {
                checkAstrictAndBuyNow(selectedSkuFirst + "-" + selectedSkuSecond, sendType);
            }
        }
    }

    /**
     * The dialog is built only while commonDialog is null and is reused after that. Both of its
     * buttons cancel it and null the field, so the next tap builds a fresh one. Type 1 uses the
     * wrap-content layout, filled with a NoScrollListView of the product's services.
     */
    private void showServiceDialog() {
        if (commonDialog == null) {
            showCommonDialog(1);
            FrameLayout container = (FrameLayout) dialogView.findViewById(R.id.common_dialog_display_container);
            NoScrollListView listView = new NoScrollListView(this);
            container.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            listView.setAdapter(new ServicesSpeciesBaseApdater(goodsDetail.data.goodsDetails, this));
            ((TextView) commonDialog.findViewById(R.id.common_dialog_display_title)).setText("服务说明");
        }
        commonDialog.show();
    }

    /**
     * Error code 200 clears UgouApplication.couDanMap and opens OrderActivity1 with the spec key,
     * the sendType, the group-buy flag, and the group's id and gsnum. Any other code shows the
     * server's error message.
     */
    final void onAstrictChecked(String str, int sendType, GoodsAstric data) {
        loadingViewModel.hideLoading();
        if (data.getErrcode() == 200) {
            UgouApplication.couDanMap.clear();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("godmoids", str);
            bundle.putInt("isbuynow", sendType);
            bundle.putBoolean("isPinTuan", true);
            bundle.putLong("groupid", goodsDetail.data.groupGoods.groups.get(groupIndex).groupId);
            bundle.putString("gsnum", goodsDetail.data.groupGoods.groups.get(groupIndex).gsnum);
            ActivityUtils.startActivity(OrderActivity1.class, bundle);
        } else {
            ToastUtils.showLongToast(data.getData().getErrMsg());
        }
    }


    /**
     * Any failure of the limit check shows a generic "service error" toast and hides the loading
     * view.
     */
    final void onServiceError(Throwable e) {
        ToastUtils.showLongToast("服务异常,请稍后再试...");
        loadingViewModel.hideLoading();
        e.printStackTrace();
    }


    /**
     * viewType 0 uses the display1 layout at a fixed 350dp height, and any other value uses the
     * display layout at wrap-content height. Both are full width and anchored to the bottom.
     */
    private void showCommonDialog(int viewType) {
        commonDialog = new Dialog(this, R.style.Theme_Dialog_Base);
        if (viewType == 0) {
            dialogView = UiUtils.inflateLayout(R.layout.common_dialog_display1);
        } else {
            dialogView = UiUtils.inflateLayout(R.layout.common_dialog_display);
        }
        commonDialog.getWindow().setContentView(dialogView);
        Window window = commonDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (viewType == 0) {
            layoutParams.height = UiUtils.dp2px(350);
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        window.setWindowAnimations(R.style.DialogPopupAnimation);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        View cancelView = dialogView.findViewById(R.id.common_dialog_display_cancel);
        cancelView.setOnClickListener(this::dismissCommonDialog);
        View ensureView = dialogView.findViewById(R.id.common_dialog_display_ensure);
        ensureView.setOnClickListener(v -> dismissDialog(v));
    }


    /**
     * Cancels the dialog and clears the field, so showServiceDialog rebuilds it the next time it
     * is needed.
     */
    private void dismissCommonDialog(View v) {
        commonDialog.cancel();
        commonDialog = null;
    }

    /**
     * A failed list load only hides the loading view and logs; the grid keeps whatever data it
     * already had.
     */
    final void onLoadFailed(Throwable e) {
        e.printStackTrace();
        loadingViewModel.hideLoading();
    }

    /**
     * Sends the spec key together with the shown group's id and gsnum. The same spec key and
     * sendType are passed on to onAstrictChecked, so the order screen receives exactly what was
     * checked.
     */
    public void checkAstrictAndBuyNow(String selectedGoodsInfoText, int sendType) {
        loadingViewModel.showLoading();
        orderSubscribe = ApiClient.createService(GoodsApi.class)
                .checkAstrictBuy(selectedGoodsInfoText, goodsDetail.data.groupGoods.groups.get(groupIndex).groupId, goodsDetail.data.groupGoods.groups.get(groupIndex).gsnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(astric -> onAstrictChecked(selectedGoodsInfoText, sendType, astric), this::onServiceError);
    }

    /**
     * Does the same as dismissCommonDialog; it serves as the ensure button's handler.
     */
    final void dismissDialog(View v) {
        commonDialog.cancel();
        commonDialog = null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_can_tuan:
                // The join button sets sendType to 1. The presenter's callback is left empty
                // because the selection comes back as a GoodsDetailEvent instead. Each tap rebinds
                // goodsDetail and the sendType before the dialog is shown.
                buyNowFlag = false;
                sendType = 1;
                if (pinTuanSelectViewModel == null) {
                    pinTuanSelectViewModel = new GoodsSkuPresenter(getViewBinding(), propertiesDialog, propertiesBinding);
                    pinTuanSelectViewModel.setCallback(new GoodsSkuPresenter.SpecSelectionListener() {
                        @Override
                        public void onSpecSelected(String selectedText, double groupPrice, float price, boolean flag) {

                        }
                    });
                }
                pinTuanSelectViewModel.isPinTuan = true;
                pinTuanSelectViewModel.bindData(goodsDetail);
                pinTuanSelectViewModel.setSendType(sendType);
                propertiesBinding.setViewModel(pinTuanSelectViewModel);
                propertiesDialog.show();
                break;
            case R.id.fl_service:
                showServiceDialog();
                break;
            case R.id.ll_pintuan_more:
                ActivityUtils.startActivity(HBGFightGroupActivity.class);
                break;
            case R.id.ll_home:
                // Switches the main screen to tab 0, then finishes every activity in
                // ActivityStack, this one included.
                controller.dispatchMainTab(0);
                ActivityStack.finishAll();
                break;
            case R.id.tv_base_title_right:
                // Sharing requires a token. With one, it opens the share panel for the targets in
                // displaylist, using the text, title, link and cover image prepared in initData.
                if (TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    new ShareAction(this).setDisplayList(displaylist)
                            .setCallback(new UMShareListener() {

                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    LogUtils.debug("skonResult,,,platplatform" + platform);
                                    ToastUtils.showLongToast("分享成功啦");

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    LogUtils.debug("onErrorPlatform" + platform);
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable throwable) {
                                    if (throwable != null) {
                                        LogUtils.debug("throw:" + throwable.getMessage());
                                    } else {
                                        LogUtils.debug("onErrorPlatform" + platform);
                                    }
                                }
                            }).withText(shareDesc)
                            .withTitle(shareTitle)
                            .withTargetUrl(shareUrl)
                            .withMedia(new UMImage(this, coverPicUrl)).open();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        if (orderSubscribe != null) {
            orderSubscribe.unsubscribe();
        }
    }

    /**
     * Only infoType 2 is handled. The selected spec indexes, text, picture, price and weight are
     * copied into fields, and the last selection and event are kept on goodsDetail.data. A
     * sendType of 1 then continues into the buy flow. The selection array must hold at least two
     * entries.
     */
    @Subscribe
    public void onEvent(GoodsDetailEvent msg) {
        switch (msg.getInfoType()) {
            case 2:
                int[] selectedGoodsInfo = msg.getSelectedGoodsInfo();
                selectedSkuFirst = selectedGoodsInfo[0];
                selectedSkuSecond = selectedGoodsInfo[1];
                selectedGoodsInfoText = msg.getSelectedGoodsInfoStr();
                mSelectedPicUrl = msg.getSelectedPicUrl();

                //商品规格
                goodmoidPrice = msg.getGoodmoidPrice();
                goodmoidWeight = msg.getGoodmoidWeight();

                goodsDetail.data.goodsPropertiesSelectedRecord = msg.goodsPropertiesSelectedRecord;
                goodsDetail.data.event = msg;
                sendType = msg.sendType;
                if (sendType == 2) {
                } else if (sendType == 1) {
                    //立即购买
                    onBuyNowClicked();
                }
                break;
        }
    }

    /**
     * The back key first closes an open spec dialog, then an open common dialog, and consumes the
     * key in either case; otherwise the default handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (propertiesDialog.isShowing()) {
                propertiesDialog.cancel();
                return true;
            } else if (commonDialog != null && commonDialog.isShowing()) {
                commonDialog.cancel();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * The share targets offered by the share panel.
     */
    final SHARE_MEDIA displaylist[] = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration on repeated starts. Events only
        // arrive between onStart and onStop, so a selection posted while the screen is stopped is
        // not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
