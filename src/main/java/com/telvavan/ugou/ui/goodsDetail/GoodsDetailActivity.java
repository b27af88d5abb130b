/*
 * Shows one product's detail page and lets the user buy it, add it to the cart or start a group
 * buy. When a thumbnail address arrives in the intent, the thumbnail is first animated from its
 * on-screen rectangle to the top banner, and only afterwards are the detail request and setupViews
 * started; without an address, or when the thumbnail fails to load, they start at once. Loaded
 * data and spec choices arrive as EventBus events while the activity is between onStart and
 * onStop. onGoodDetialV2DataBack fills the spec and address rows, and onEvent routes a confirmed
 * spec choice to addToCart or buyNow by its sendType.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityGoodsDetailBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.databinding.DialogKaiTuanDatasBinding;
import com.telvavan.ugou.js.JsInterface;
import com.telvavan.ugou.model.CityDatas;
import com.telvavan.ugou.model.CountyDatas;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.ProvinceDatas;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity1;
import com.telvavan.ugou.ui.view.CityPicker;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.gooddetailDragView.DragLayout;
import com.telvavan.ugou.ui.view.gooddetailDragView.ScrollViewListener;
import com.telvavan.ugou.ui.view.gooddetailDragView.VerticalScrollView;
import com.telvavan.ugou.ui.view.slider.SliderBinder;
import com.telvavan.ugou.ui.view.slider.SliderLayout;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ScreenUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;
import com.telvavan.ugou.viewModel.GoodsSkuPresenter;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * The SKU presenter is created lazily by the first button that opens the spec dialog and is then
 * reused. modelId stays null until a single-model product loads or a spec event delivers one.
 */
public class GoodsDetailActivity extends BaseActivity {
    private ActivityGoodsDetailBinding binding;
    private GoodsDetailViewModel viewModel;
    private Dialog propertiesDialog;
    private DialogGoodsPropertiesSelectBinding propertiesBinding;
    private TabLayout tabLayout;
    public WebView mWebView;
    private GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetail;
    private GoodsSkuPresenter propertiesViewModel;
    private GoodsDetailV2 goodsDetailV2;

    //首页传递的数据
    private String picUrl;
    /**
     * Set from Intent.getSourceBounds in runSharedEnter. Its width and height become sourceWidth
     * and sourceHeight, the starting size of the transition image.
     */
    private Rect sourceBounds;    //来源的bitmap的绘制范围
    private int sourceWidth;
    private int sourceHeight;
    /**
     * Either the bitmap held by the application or the one Glide delivered. It is handed to
     * SliderBinder together with ivImg once pictures arrive.
     */
    private Bitmap picBitmap;

    private SliderLayout slider;
    /**
     * Only created in setupAddressPicker when detail data arrives, so onDestroy and onKeyUp check
     * it for null before touching its picker.
     */
    private CityPicker goodsActionView;

    //重量
    private float weight;
    public Dialog kaiTuanDialog;
    public DialogKaiTuanDatasBinding kaiTuanBinding;
    private String selectedInfo;//用户已选择的商品规格
    private float price;//商品价格
    /**
     * A null value makes onBuyClick open the spec dialog instead of buying at once.
     */
    private Integer modelId;
    public int goodsId;
    //加入购物车商品数量
    private Integer quantity = 1;

    /**
     * Built once, on the first back press when fromThread is set, and reused afterwards.
     */
    private Dialog bindDialog;//判断是否绑定

    private String mSelectedPicUrl = null; //用户选择的图片地址

    //商品详情描述url和规格参数url
    private String descUrl;
    private String specUrl;

    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * These two bundles carry the values computed in prepareSharedTransition to startEnterAnim
     * under the keys SCALE_WIDTH, SCALE_HEIGHT, TRANSITION_X and TRANSITION_Y.
     */
    private Bundle scaleArgs = new Bundle();
    private Bundle translationArgs = new Bundle();
    /**
     * Read when the enter animation ends, to decide whether the detail request still has to be
     * sent and a loading view shown.
     */
    public boolean dataLoaded = false;         //商品详情数据是否加载完成
    public boolean transitionDone = false;     //商品详情图片过渡动画是否结束
    public boolean hasPicUrl = false;          //是否有图片链接，有则执行入场动画

    /**
     * Set once the exit animation starts, so repeated back presses do not restart it.
     */
    private boolean exiting = false;           //是否退出当前页面
    /**
     * After the bind dialog has been shown once, the next back press opens MainActivity instead.
     */
    private boolean flag = false;//返回时是否已弹出过绑定弹窗
    private boolean buyNow = true;

    //应该加入购物车还是去结算
    public int sendType;

    //入场动画的加速器效果
    private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    //是否从购物车过来的
    public boolean fromShoppingCart;

    /**
     * Comes from the extra "isFromThred", which defaults to false. When no thumbnail transition is
     * used, it switches back handling to the bind-dialog flow in handleBack.
     */
    public boolean fromThread;

    /**
     * Runs after the transition finishes, after a thumbnail load failure, or at once when no
     * thumbnail address exists. bindTabViews must run first, because initWebView, addTabs and
     * setupTabs use tabLayout and mWebView. The location client is only built when the application
     * holds no address code. The data callback starts the client under the same condition.
     */
    private void setupViews() {
        if (UgouApplication.addressCodeBean == null) {
            initLocation();
        }
        bindTabViews();
        resetHeaderAlpha();
        initWebView();
        setupRating();
        addTabs();
        initPropertiesDialog();
        setupBottomButtons();
        setupScrollListeners();
        // Opens the brand zone, passing the loaded product's brand id as "braid".
        binding.brandBinding.brandContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("braid", goodsDetailV2.data.goodsDetails.braid);
                ActivityUtils.startActivity(BrandZone1Activity.class, bundle);
            }
        });
        // Opens the supplier's goods list, passing the supplier id as "gslid".
        binding.brandBinding.shopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("gslid", goodsDetailV2.data.goodsDetails.supplier.gslid);
                ActivityUtils.startActivity(GoodsListActivity1.class, bundle);
            }
        });
        setupTabs();
        initKaiTuanDialog();
    }

    @Override
    protected void initViews() {
        // Hides the base title bar.
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // Reads the extras goods_id, isFromThred and goodsPicUri. isFromShoppingCar comes from the
        // intent directly and defaults to true.
        Bundle extras = getIntent().getExtras(); //得到传过来的bundle
        goodsId = extras.getInt("goods_id");
        fromThread = extras.getBoolean("isFromThred", false);
        picUrl = extras.getString("goodsPicUri");
        fromShoppingCart = getIntent().getBooleanExtra("isFromShoppingCar", true);
        // Kept invisible until showPictures receives at least one picture.
        binding.llContent.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(picUrl)) {
            // Makes the base title transparent so the animated thumbnail is not covered.
            getViewBinding().baseTitle.setBackgroundResource(R.color.transparent);
        }

        // The view model is created before either branch, because the animation end action and the
        // Glide failure path both call it.
        viewModel = new GoodsDetailViewModel(getViewBinding(), binding, this);
        binding.setViewModel(viewModel);

        viewModel.setGoodsIndex(goodsId);
        if (!TextUtils.isEmpty(picUrl)) {
            runSharedEnter(); //有图片链接则执行入场动画
            hasPicUrl = true;
        } else {
            // Marks the transition as finished, so code waiting on the animation treats it as
            // already done.
            transitionDone = true;    //无图片链接则执行过渡动画标志位为true，即已经执行完成
            hasPicUrl = false;
            viewModel.showLoading();
            viewModel.loadGoodsDetail();
            setupViews();
        }
    }

    private void bindTabViews() {
        tabLayout = binding.contentBinding.tabLayout;
        mWebView = binding.contentBinding.webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener and stops the client only if it is still running;
        // LocationReceiver may already have stopped it and set the field to null.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }

        if (null != propertiesViewModel) {
            propertiesViewModel.detachView();
        }
        // Undoes the registration made in setContentView.
        if (UgouApplication.getInstance().goodsDetailActivitys.contains(this)) {
            UgouApplication.getInstance().goodsDetailActivitys.remove(this);
        }
        if (goodsActionView != null && goodsActionView.pickerView != null && goodsActionView.pickerView.isShowing()) {
            goodsActionView.pickerView.dismiss();
        }
        // Drops the shared bitmap that runSharedEnter would otherwise reuse for the next detail
        // page.
        UgouApplication.getInstance().bitmap = null;
    }

    @Subscribe
    public void onEvent(GoodsDetailEvent event) {
        switch (event.getInfoType()) {
            case 2:
                //规格选择改变接收数据
                int[] goodsInfo = event.getSelectedGoodsInfo();
                modelId = goodsInfo[0];
                quantity = goodsInfo[1];
                selectedInfo = event.getSelectedGoodsInfoStr();
                updatePriceText(selectedInfo, event.goodmoidGroupPrice, event.getGoodmoidPrice(), true);
                mSelectedPicUrl = event.getSelectedPicUrl();
                price = event.getGoodmoidPrice();
                weight = event.getGoodmoidWeight();
                // The selection record and the event are stored on the loaded data object, which
                // is passed to bindData again whenever the dialog reopens.
                goodsDetailV2.data.goodsPropertiesSelectedRecord = event.goodsPropertiesSelectedRecord;
                goodsDetailV2.data.event = event;
                viewModel.updateFreight(price, weight, quantity);

                //加入购物车还是立即购买
                sendType = event.sendType;
                if (sendType == 2) {
                    if (propertiesViewModel.isPinTuan) {
                        //如果是拼团商品走立即购买的逻辑
                        buyNow();
                    } else {
                        addToCart();
                    }
                } else if (sendType == 1) {
                    buyNow();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onGoodDetialV2DataBack(GoodsDetailV2 goodDetailV2) {
        goodsDetail = goodDetailV2.data.goodsDetails;
        if (goodDetailV2.data.goodsDetails.goodsModelProperties.size() == 1) {
            modelId = goodsDetail.goodsModelProperties.get(0).godmoid; //接口中走这里代表只有一个商品规格
            String preStr = "已选:";
            preStr += selectedPropertiesText();
            binding.serviceBinding.specText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), preStr, preStr.split(":")[1]));
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < goodsDetail.goodsProperties.size(); i++) {
                sb.append(goodsDetail.goodsProperties.get(i).name + "、");
            }
            // With no properties the builder is empty and nothing is deleted.
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            binding.serviceBinding.specText.setText("请选择" + sb);
        }
        // Stored only after the spec row is filled. From here on the click handlers and the dialog
        // read this object.
        goodsDetailV2 = goodDetailV2;
        setupAddressPicker();
        if (UgouApplication.addressCodeBean != null) {
            binding.serviceBinding.addressText.setText(UgouApplication.addressCodeBean.address);
            viewModel.loadDeliverability();
        } else {
            // The client exists here because setupViews calls initLocation under the same null
            // address condition.
            locationClient.start();
        }
    }

    /**
     * Walks the first model's keys. For each key it finds the property with the same godproid, and
     * inside it the value with the same godproveid, then appends that value and a comma. For
     * example, keys (1,10) and (2,20) that match the values "Red" and "XL" give "Red,XL" once the
     * last comma is cut off.
     */
    private String selectedPropertiesText() {
        StringBuilder sb = new StringBuilder();
        for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsModelProperties.Keys keys : goodsDetail.goodsModelProperties.get(0).keys) {
            for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties goodsProperties : goodsDetail.goodsProperties) {
                if (keys.godproid == goodsProperties.godproid) {
                    for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values values : goodsProperties.values) {
                        if (keys.godproveid == values.godproveid) {
                            sb.append(values.value + ",");
                        }
                    }
                } else {
                    continue;
                }
            }
        }
        String property = sb.toString();
        return property.substring(0, property.length() - 1);
    }

    /**
     * The address text is updated only when both province and city are given, and a missing county
     * becomes an empty string. The delivery check then uses the same three names.
     */
    final void updateAddress(ProvinceDatas province, CityDatas city, CountyDatas county) {
        if (province != null && city != null) {
            binding.serviceBinding.addressText.setText(new StringBuilder().append(province.getName()).append(city.getName())
                    .append(county == null ? "" : county.getName()).toString());
        }
        viewModel.checkDelivery(province.getName(), city.getName(), county == null ? "" : county.getName());
    }

    final void onMoreClick(View view) {
        goodsActionView.showPicker();
    }

    /**
     * Used both by the spec row and as a click target. It sets sendType to 0, never marks the
     * selection as group buy, and shows the presenter's send buttons so the user can pick the
     * action inside the dialog.
     */
    final void onAddToCartClick(View view) {
        //选择规格
        sendType = 0;
        if (propertiesViewModel == null) {
            propertiesViewModel = new GoodsSkuPresenter(getViewBinding(), propertiesDialog, propertiesBinding);
            propertiesViewModel.setCallback(new GoodsSkuPresenter.SpecSelectionListener() {
                @Override
                public void onSpecSelected(String text, double groupPrice, float goodsPrice, boolean isSpecSelected) {
                    updatePriceText(text, groupPrice, goodsPrice, isSpecSelected);
                }
            });
        }
        propertiesViewModel.isPinTuan = false;
        propertiesViewModel.bindData(goodsDetailV2);
        propertiesViewModel.showSendButtons();
        propertiesBinding.setViewModel(propertiesViewModel);
        propertiesDialog.show();
    }

    /**
     * When a model is already chosen, for example a single-model product preselected on load, the
     * purchase starts at once with the current modelId and quantity. Otherwise the dialog opens
     * with sendType 1, so confirming it buys now.
     */
    final void onBuyClick(View view) {
        //选择规格
        if (modelId == null) {
            buyNow = false;
            sendType = 1;
            if (propertiesViewModel == null) {
                propertiesViewModel = new GoodsSkuPresenter(getViewBinding(), propertiesDialog, propertiesBinding);
                propertiesViewModel.setCallback(new GoodsSkuPresenter.SpecSelectionListener() {
                    @Override
                    public void onSpecSelected(String text, double groupPrice, float goodsPrice, boolean isSpecSelected) {
                        updatePriceText(text, groupPrice, goodsPrice, isSpecSelected);
                    }
                });
            }
            propertiesViewModel.isPinTuan = false;
            propertiesViewModel.bindData(goodsDetailV2);
            propertiesViewModel.setSendType(sendType);
            propertiesBinding.setViewModel(propertiesViewModel);
            propertiesDialog.show();
        } else {
            //单购
            buyNow();
        }
    }

    /**
     * Copies the group-buy flag from the page's view model. With sendType 2, confirming the dialog
     * leads onEvent to buy now for a group-buy product and to add to the cart otherwise.
     */
    final void onGroupBuyClick(View view) {
        //选择规格
        if (propertiesViewModel == null) {
            propertiesViewModel = new GoodsSkuPresenter(getViewBinding(), propertiesDialog, propertiesBinding);
            propertiesViewModel.setCallback(new GoodsSkuPresenter.SpecSelectionListener() {
                @Override
                public void onSpecSelected(String text, double groupPrice, float goodsPrice, boolean isSpecSelected) {
                    updatePriceText(text, groupPrice, goodsPrice, isSpecSelected);
                }
            });
        }
        propertiesViewModel.isPinTuan = viewModel.isPinTuan;
        buyNow = true;
        sendType = 2;
        propertiesViewModel.bindData(goodsDetailV2);
        propertiesViewModel.setSendType(sendType);
        propertiesBinding.setViewModel(propertiesViewModel);
        propertiesDialog.show();
    }

    /**
     * 更新底部价格显示字符串
     */
    private void updatePriceText(String selectedPropertyStr, double groupPrice, float goodsPrice, boolean isSpecSelected) {
        // For a group-buy product both bottom buttons show prices: buyNow gets the single price
        // and addMart the group price. When a spec is selected the text must contain a colon,
        // because the part after it is highlighted.
        if (isSpecSelected) {
            if (viewModel.isPinTuan) {
                binding.buyNow.setText("￥" + CommonUtils.formatDecimal(goodsPrice) + "\n单独购买");
                String s = "￥" + CommonUtils.formatDecimal(groupPrice) + "\n一键开团";
                binding.addMart.setText(s);
            }
            binding.serviceBinding.specText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), selectedPropertyStr.toString(), selectedPropertyStr.split(":")[1]));
        } else {
            binding.serviceBinding.specText.setText(selectedPropertyStr);
        }
    }

    /**
     * 执行入场动画进行效果的准备运算
     */
    private void prepareSharedTransition(Bitmap bitmap) {
        // 图片需要放大的倍数
        float scaleWidth = (float) ScreenMetrics.screenWidth / sourceWidth;
        float scaleHeight = (float) ScreenMetrics.screenWidth / sourceHeight;

        // 图片需要平移的距离
        float translateX = ScreenMetrics.screenWidth / 2 - (sourceBounds.left + (sourceBounds.right - sourceBounds.left) / 2);
        float translateY = 0 - sourceBounds.top + (ScreenMetrics.screenWidth / 2 - (sourceBounds.bottom - sourceBounds.top) / 2);

        // 将数据放入Bundle
        scaleArgs.putFloat("SCALE_WIDTH", scaleWidth);
        scaleArgs.putFloat("SCALE_HEIGHT", scaleHeight);
        translationArgs.putFloat("TRANSITION_X", translateX);
        translationArgs.putFloat("TRANSITION_Y", translateY);
    }

    /**
     * Runs on every data callback and builds a new CityPicker each time. Choosing a city calls
     * updateAddress, and tapping the address text shows the picker.
     */
    private void setupAddressPicker() {
        binding.serviceBinding.specLayout.setOnClickListener(this::onAddToCartClick);
        goodsActionView = new CityPicker(this);
        goodsActionView.requestCityData();
        goodsActionView.setOnCitySelectedListener(this::updateAddress);
        binding.serviceBinding.addressText.setOnClickListener(this::onMoreClick);
    }

    /**
     * 将商品加入购物车
     */
    private void addToCart() {
        // With no token the user is sent to login. Goods that require a coupon only show a toast.
        // Otherwise the view model adds the current modelId and quantity.
        if (TextUtils.isEmpty(CommonUtils.getToken())) {
            LoginActivity.startDefault();
        } else if (goodsDetailV2.data.requireCoupon) {
            ToastUtils.showLongToast(goodsDetailV2.data.requireCouponTips + "不能加入购物车");
        } else {
            viewModel.addCartItem(modelId, quantity);
        }
    }

    private void initPropertiesDialog() {
        // The confirm button starts disabled. The dialog is anchored to the bottom, fills the
        // width and takes three quarters of the screen height, for example 1440 px on a 1920 px
        // screen.
        propertiesDialog = new Dialog(this, R.style.Theme_Dialog_Base);
        propertiesBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_goods_properties_select, null, false);
        propertiesBinding.confirmButton.setEnabled(false);
        propertiesDialog.getWindow().setContentView(propertiesBinding.getRoot());
        Window dialogWindow = propertiesDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dlp = dialogWindow.getAttributes();
        dlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dlp.height = ScreenMetrics.screenHeight * 3 / 4;
        dialogWindow.setWindowAnimations(R.style.DialogPopupAnimation);
        dialogWindow.setAttributes(dlp);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    /**
     * Uses the same login and coupon checks as addToCart. The order key is modelId and quantity
     * joined by a dash, for example "123-2". The group-buy flag stays false when no presenter has
     * been created yet.
     */
    private void buyNow() {
        if (TextUtils.isEmpty(CommonUtils.getToken())) {
            LoginActivity.startDefault();
        } else if (goodsDetailV2.data.requireCoupon) {
            ToastUtils.showLongToast(goodsDetailV2.data.requireCouponTips + "不能立即购买");
        } else {
            boolean isPinTuan = false;
            if (propertiesViewModel != null) {
                isPinTuan = propertiesViewModel.isPinTuan;
            }
            viewModel.checkAstrictAndBuyNow(modelId + "-" + quantity, sendType, isPinTuan);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    private void runSharedEnter() {
        binding.flContainer.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        sourceBounds = intent.getSourceBounds(); //获取bitmap的绘制区域

        //图片的起始大小
        sourceWidth = sourceBounds.right - sourceBounds.left;
        sourceHeight = sourceBounds.bottom - sourceBounds.top;
        // 重新定义ImageView的大小
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(sourceWidth, sourceHeight);
        imageParams.setMargins(sourceBounds.left, sourceBounds.top, sourceBounds.right, sourceBounds.bottom);
        binding.ivImg.setLayoutParams(imageParams);
        binding.ivImg.setScaleType(ImageView.ScaleType.FIT_XY);

        if (UgouApplication.getInstance().bitmap != null) {
            picBitmap = UgouApplication.getInstance().bitmap;
            binding.ivImg.setImageBitmap(UgouApplication.getInstance().bitmap);
            prepareSharedTransition(UgouApplication.getInstance().bitmap);
            startEnterAnim();
        } else {
            Glide.with(UgouApplication.getContext()).load(picUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//保存原样
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            picBitmap = resource;
                            binding.ivImg.setImageBitmap(resource);
                            prepareSharedTransition(resource);
                            startEnterAnim();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            transitionDone = true;
                            viewModel.showLoading();
                            viewModel.loadGoodsDetail();
                            setupViews();
                        }
                    });
        }

    }

    private void startEnterAnim() {
        // A hardware layer is used only for the 300 ms animation and is removed in the end action.
        binding.ivImg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.ivImg.animate()
                .setInterpolator(interpolator)
                .setDuration(300)
                .scaleX(scaleArgs.getFloat("SCALE_WIDTH"))
                .scaleY(scaleArgs.getFloat("SCALE_HEIGHT"))
                .translationX(translationArgs.getFloat("TRANSITION_X"))
                .translationY(translationArgs.getFloat("TRANSITION_Y"))
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        binding.ivImg.setLayerType(View.LAYER_TYPE_NONE, null);
                        transitionDone = true;      //执行过渡动画标志位为true，即已经执行完成
                        // The detail request is only sent after the animation. The loading view is
                        // posted 300 ms later and shown only if the data still has not arrived, so
                        // a fast response never flashes it.
                        if (!dataLoaded) {  //商品详情请求还未完成，显示加载动画
                            UgouApplication.mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!dataLoaded) {
                                        viewModel.showLoading();
                                    }
                                }
                            }, 300L);
                            viewModel.loadGoodsDetail();
                        }

                        // Views are set up whether or not data has arrived.
                        setupViews();
                    }
                })
                .start();
        binding.ivImg.setVisibility(View.VISIBLE);
    }

    private void setupTabs() {
        // The description page loads first. Tab positions 0, 1 and 2 follow the order in addTabs:
        // description, specification and rating.
        descUrl = buildDescUrl(goodsId);
        specUrl = buildSpecUrl(goodsId);
        Log.i("GoodsDetail", descUrl);
        mWebView.loadUrl(descUrl);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //根据选中的tab加载内容
                binding.vsv2.scrollTo(0, 0);
                switch (tab.getPosition()) {
                    case 0:
                        binding.contentBinding.commentLayout.setVisibility(View.GONE);
                        mWebView.loadUrl(descUrl);
                        mWebView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.contentBinding.commentLayout.setVisibility(View.GONE);
                        mWebView.loadUrl(specUrl);
                        mWebView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mWebView.setVisibility(View.GONE);
                        updateCommentTab();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Handles one location result. An empty province shows a failure message. Otherwise province,
     * city, district and street are joined for display and the first three are sent to the
     * delivery check. The client is then unregistered, stopped and cleared, so only one fix is
     * used.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (TextUtils.isEmpty(bdLocation.getAddress().province)) {
                ToastUtils.showLongToast("定位失败");
                binding.serviceBinding.addressText.setText("定位失败");
            } else {
                String address = bdLocation.getAddress().province + bdLocation.getAddress().city +
                        bdLocation.getAddress().district + bdLocation.getAddress().street;
                binding.serviceBinding.addressText.setText(address);
                viewModel.checkDelivery(bdLocation.getAddress().province, bdLocation.getAddress().city, bdLocation.getAddress().district);
            }
            if (locationClient != null && locationClient.isStarted()) {
                if (locationClient != null)
                    locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
                locationClient = null;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (propertiesDialog != null && propertiesDialog.isShowing()) {
                propertiesDialog.cancel();
            } else if (goodsActionView != null && goodsActionView.pickerView != null && goodsActionView.pickerView.isShowing()) {
                goodsActionView.pickerView.dismiss();
            } else if (viewModel != null && viewModel.dialog != null && viewModel.dialog.isShowing()) {
                viewModel.dialog.dismiss();
            } else {
                handleBack();
            }
        } else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * 有图片链接地址则入场类Activity过渡时，用户点返回键时执行相反的退场放大动画
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void handleBack() {
        if (hasPicUrl) {
            if (!exiting) {
                exiting = true;
                binding.llContent.setVisibility(View.GONE);
                binding.trans.setVisibility(View.GONE);
                binding.ivImg.setVisibility(View.VISIBLE);
                binding.ivImg.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                binding.ivImg.animate()
                        .setInterpolator(interpolator)
                        .setDuration(300)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .translationX(0)
                        .translationY(0)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                binding.ivImg.setLayerType(View.LAYER_TYPE_NONE, null);
                                finish();
                                overridePendingTransition(0, 0);
                            }
                        })
                        .start();
            }
        } else {
            if (fromThread) {
                if (flag) {
                    ActivityUtils.startActivity(MainActivity.class);
                } else {
                    if (bindDialog == null) {
                        bindDialog = DialogUtils.showAltConfirmDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bindDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            // The confirm button opens MainActivity with result, isBinding and
                            // isOrder all set to true.
                            @Override
                            public void onClick(View v) {
                                bindDialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("result", true);
                                bundle.putBoolean("isBinding", true);
                                bundle.putBoolean("isOrder", true);
                                ActivityUtils.startActivity(MainActivity.class, bundle);
                            }
                        });
                    }
                    bindDialog.show();
                    flag = true;
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void setContentView() {
        UgouApplication.getInstance().goodsDetailActivitys.add(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_goods_detail, null, false);
        setContentView(binding.getRoot());
        binding.bannerBinding.bannerContainer.getLayoutParams().height = ScreenUtils.getScreenWidth(this);
        binding.rlStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        binding.contentBinding.rlStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setTranslucentForView(this, 0, binding.headingBinding.statusBarView);
    }

    /**
     * Alpha is applied before the range checks, so even a value above 1 has already been set when
     * the error is logged. Above 0.5 the background and the second nav bar show, and from 0 to 0.5
     * the first nav bar shows. A scroll of 810 px on a 1080 px screen gives 0.75, the second case.
     */
    public void updateTitleAlpha(float scale) {
        binding.bgColor.setAlpha(scale);
        Log.i("GoodsDetail", scale + "--------------");
        if (scale > 1) {
            LogUtils.error("比例值不能大于１");
        } else if (scale > 0.5) {
            binding.bgColor.setVisibility(View.VISIBLE);
            binding.navTrans.setVisibility(View.GONE);
            binding.navTrans2.setVisibility(View.VISIBLE);
            binding.vStatusBar1.setAlpha(scale);
        } else if (scale >= 0) {
            binding.navTrans2.setVisibility(View.GONE);
            binding.navTrans.setVisibility(View.VISIBLE);
            binding.vStatusBar1.setAlpha(scale);
        }
    }

    private void setupRating() {
        // Five stars in half steps over a maximum of 10; the bar is display only.
        binding.contentBinding.ratingBar.setNumStars(5);
        binding.contentBinding.ratingBar.setStepSize(0.5f);
        binding.contentBinding.ratingBar.setMax(10);
        binding.contentBinding.ratingBar.setIsIndicator(true);
    }

    private void addTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        TabLayout.Tab tab2 = tabLayout.newTab();
        TabLayout.Tab tab3 = tabLayout.newTab();
        tabLayout.addTab(tab1.setText("图文详情"));
        tabLayout.addTab(tab2.setText("商品规格"));
        tabLayout.addTab(tab3.setText("商品评分"));
    }

    /**
     * The rating and review count are used only once detail data exists; otherwise the plain title
     * is kept.
     */
    private void updateCommentTab() {
        String str = "商品评分";
        if (goodsDetail != null) {
            str = "商品评分(" + goodsDetail.gradeNum + "评价）";
            binding.contentBinding.ratingBar.setRating(goodsDetail.grade);
        }
        binding.contentBinding.commentTitle.setText(str);
        binding.contentBinding.commentLayout.setVisibility(View.VISIBLE);
    }

    private void resetHeaderAlpha() {
        // 重置标题栏透明度
        binding.bgColor.setAlpha(0f);
    }

    private void initWebView() {

        WebSettings settings = mWebView.getSettings();
        // Mixed content is blocked on API 21 and above. An SSL error cancels the load, and
        // JsInterface is exposed to page scripts as "Android".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 支持js方法调用
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        JsInterface jsInterface = new JsInterface(this);
        mWebView.addJavascriptInterface(jsInterface, "Android");    //方法前的Android与js方法要对应

    }

    private void setupScrollListeners() {
        binding.vsv1.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(VerticalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 滚动改变标题栏透明度
                int height = scrollView.getScrollY();
                int ScrollViewMeasuredHeight = scrollView.getHeight();
                int scrollViewHeight = scrollView.getChildAt(0).getMeasuredHeight();
                // Scroll offset divided by screen width: the header becomes fully opaque after one
                // banner height of scrolling.
                float scale = (0f + height) / ScreenMetrics.screenWidth;
                updateTitleAlpha(scale);
            }
        });
        // Moving to the lower page hides the transparent header and resets the lower scroll.
        // Returning resets the status bar, scrolls the upper page to the top, shows the header
        // again and makes it fully transparent.
        binding.dragLayout.setOnShowNextPageListener(new DragLayout.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                binding.trans.setVisibility(View.GONE);
                binding.vsv2.scrollTo(0, 0);
            }

            @Override
            public void onShowPreviousPage() {
                StatusBarUtils.setTranslucentForView(GoodsDetailActivity.this, 0, binding.headingBinding.statusBarView);
                binding.vsv1.scrollTo(0, 0);
                binding.trans.setVisibility(View.VISIBLE);
                updateTitleAlpha(0);
            }
        });
    }

    private void setupBottomButtons() {
        // The bottom left button opens the group or spec dialog and the right one buys. Adding to
        // the cart is reached through the spec row.
        viewModel.loadCartCount();
        binding.addMart.setOnClickListener(this::onGroupBuyClick);
        binding.buyNow.setOnClickListener(this::onBuyClick);
    }

    public void initKaiTuanDialog() {
        // A bottom sheet of half the screen height, built once in setupViews; its close text
        // dismisses it.
        kaiTuanDialog = new Dialog(this, R.style.Theme_Dialog_Base);
        kaiTuanBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_kai_tuan_datas,
                null, false);
        Window dialogWindow = kaiTuanDialog.getWindow();
        dialogWindow.setContentView(kaiTuanBinding.getRoot());
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dlp = dialogWindow.getAttributes();
        dlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dlp.height = ScreenMetrics.screenHeight * 1 / 2;
        dialogWindow.setWindowAnimations(R.style.DialogPopupAnimation);
        dialogWindow.setAttributes(dlp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        kaiTuanBinding.closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaiTuanDialog.dismiss();
            }
        });
    }

    private void initLocation() {
        // Builds the client once and asks for address and location description. The client is only
        // started when detail data arrives.
        if (locationClient == null) {
            locationClient = new LocationClient(this); // 实例化LocationClient类
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener); // 注册监听函数
        }
    }

    /**
     * Both page addresses pass the goods id as godsid on the API base URL.
     */
    private String buildDescUrl(int godsId) {
        return ApiClient.baseUrl + "page/goods/goodsDesc?godsid=" + godsId;
    }

    private String buildSpecUrl(int godsId) {
        return ApiClient.baseUrl + "page/goods/goodsSpecifications?godsid=" + godsId;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.error("----------onPause");
        // The slider exists only after showPictures has run, hence the null checks here and in
        // onResume.
        if (slider != null) {
            slider.stopAutoCycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //为商品图片幻灯片控件重启动自动轮播事件
        if (slider != null) {
            slider.startAutoCycle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop; the group dialog is also closed
        // when the activity stops.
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
        if (kaiTuanDialog != null && kaiTuanDialog.isShowing()) {
            kaiTuanDialog.dismiss();
        }
    }

    public void showPictures(List<GoodsDetailV2.Goodsdetail2.GoodsDetail.Pictures> pictures) {
        // Creates the slider once, binds the pictures using the thumbnail address, bitmap and
        // ivImg, inserts the slider below the other banner children and reveals the content. An
        // empty or null list only hides ivImg.
        if (pictures != null && pictures.size() > 0) {
            if (null == slider) {
                // 创建幻灯片控件
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                slider = new SliderLayout(this);
                slider.setLayoutParams(rlp);
                slider.requestLayout();
            }
            SliderBinder.setPictures(this, pictures, slider, picUrl, picBitmap, binding.ivImg);
            binding.bannerBinding.bannerContainer.addView(slider, 0);
            binding.llContent.setVisibility(View.VISIBLE);
        } else {
            binding.ivImg.setVisibility(View.GONE);
        }
    }
}
