/*
 * Shows a recommended product combination for the goods_id passed in the intent. loadSetMealInfo
 * fetches it, showSetMealInfo fills the adapter and total, and the adapter's callbacks let the
 * user pick a spec per row in a bottom dialog and keep the total current. The add-to-cart button
 * sends the selected rows as godmoid-num pairs through submitGroupToCart and counts the added
 * quantities into the shared couDanMap. Buy-now is handed to BuyNowClickListener, which reads
 * adapter and cartService directly. Both request subscriptions are kept so onDestroy can cancel
 * them.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelect1Binding;
import com.telvavan.ugou.databinding.RecommendGroupProductBinding;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.model.GoodsSetMealInfo;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.goodsDetail.adapter.RecommendGroupProductAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;
import com.telvavan.ugou.viewModel.AddCartMoreGoods;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐组合界面.
 */
public class RecommendGroupProductActivity extends BaseActivity {
    /**
     * Inflated in setContentView; initData, the click handlers and the adapter callbacks reach the
     * screen's views through it.
     */
    public RecommendGroupProductBinding binding;
    /**
     * Built in initData; it moves focus to the root once the soft keyboard is seen closed, then
     * unregisters itself.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Package-visible so BuyNowClickListener can read its list. Rows are read at click time, so
     * choices made in the spec dialog are included.
     */
    RecommendGroupProductAdapter adapter;
    private LoadingViewModel loadingViewModel;
    /**
     * 规格类型对话框
     */
    private Dialog dialog;
    private GoodsSpecPresenter propertiesSelector;
    private DialogGoodsPropertiesSelect1Binding propertiesBinding;

    /**
     * Read from the "goods_id" extra; the default of -1 means the set-meal request is never sent.
     */
    private int goodsId;
    /**
     * Shared with BuyNowClickListener for the buy-now check.
     */
    GoodsApi cartService = ApiClient.create(GoodsApi.class);
    /**
     * Holds the pending set-meal load, and cartSubscription the pending add-to-cart request, so
     * onDestroy can cancel either one.
     */
    private Subscription subscription;
    private Subscription cartSubscription;
    /**
     * Runs on the main thread after a successful add-to-cart request. goodsCounts is the same
     * "godmoid-num," string that was sent, and each listed quantity is added to the count already
     * held in couDanMap for that godmoid.
     */
    void onAddToCartResult(String goodsCounts, AddCartMoreGoods response) {
        // Hidden before the errcode check, so the loading view goes away on both outcomes.
        loadingViewModel.hideLoading();

        // The errcode is compared as a string here, unlike the numeric check in
        // BuyNowClickListener.
        if ("200".equals(response.getErrcode())) {

            Toast.makeText(RecommendGroupProductActivity.this, "添加购物车成功", Toast.LENGTH_SHORT).show();

            controller.dispatchCartChanged(0);
            controller.dispatchReload();
            // split drops trailing empty strings, so "12-1,34-2," gives two pairs. If couDanMap
            // held 12→3, it becomes 12→4, and 34→2 is added as a new entry.
            String[] split = goodsCounts.split(",");

            for (String s : split) {
                String[] parts = s.split("-");

                if (UgouApplication.couDanMap.get(Integer.parseInt(parts[0])) == null) {
                    UgouApplication.couDanMap.put(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                } else {
                    UgouApplication.couDanMap.put(Integer.parseInt(parts[0]), UgouApplication.couDanMap.get(Integer.parseInt(parts[0])) + Integer.parseInt(parts[1]));
                }
            }

        } else {
            Toast.makeText(RecommendGroupProductActivity.this, response.data.errMsg, Toast.LENGTH_SHORT).show();

        }
    }

    private void submitGroupToCart(String skuCartInfo) {
        // The title turns transparent while adding, whereas loadSetMealInfo sets it white.
        getViewBinding().baseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        // 加入购物车
        loadingViewModel.showLoading();

        // skuCartInfo is passed through to onAddToCartResult so the same pairs can be counted into
        // couDanMap after success.
        cartSubscription = cartService.addCartMoreGoods(skuCartInfo, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAddToCartResult(skuCartInfo, result),
                        this::onAddToCartFailed);
    }

    void showSetMealInfo(GoodsSetMealInfo info) {
        loadingViewModel.hideLoading();
        // The starting total is the first entry's price, so the response needs at least one entry.
        // Later totals arrive through onTotalPriceChanged.
        binding.sumText.setText("合计:￥" + CommonUtils.formatDecimal(info.data.goodsDetailsDataView.get(0).goodsDetails.price));
        adapter.replaceData(info.data.goodsDetailsDataView);
    }

    private void loadSetMealInfo() {
        getViewBinding().baseTitle.setBackgroundColor(getResources().getColor(R.color.white));
        loadingViewModel.showLoading();

        subscription = cartService.getGoodsSetMealInfo(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSetMealInfo,
                        this::onRequestFailed);
    }

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setTitleWithBackArrow(this, "推荐组合");
    }

    @Override
    public void initData() {

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (UiUtils.isKeyboardShown(binding.root)) {
                    Log.i("dev", "输入法打开");
                } else {
                    Log.i("dev", "输入法关闭");

                    binding.root.setFocusable(true);
                    binding.root.setFocusableInTouchMode(true);
                    binding.root.requestFocus();
                    // Removing itself means the root takes focus only on the first layout pass
                    // with the keyboard closed.
                    binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

                }
            }

        };
        goodsId = getIntent().getIntExtra("goods_id", -1);
        // The empty onActivityDestroy gives this view model no teardown of its own.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {

            @Override
            public void onActivityDestroy() {

            }
        };

        binding.addMartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入购物车
                StringBuilder stringBuilder = new StringBuilder();
                for (GoodsDetailV2.Goodsdetail2 goods : adapter.list) {

                    if (!goods.isSelected) {
                        continue;
                    }
                    // A zero or negative godmoid means this row's spec has not been chosen yet.
                    if (goods.godmoid <= 0) {
                        ToastUtils.showLongToast("请选择商品规格");
                        return;
                    }
                    stringBuilder.append(goods.godmoid).append("-").append(goods.num);
                    stringBuilder.append(",");
                }
                // Unlike buy-now, the trailing comma is kept. split ignores the empty piece after
                // it, so two selected rows still count as two pairs, and the string with its comma
                // is what gets sent.
                if (TextUtils.isEmpty(stringBuilder.toString()) || stringBuilder.toString().split(",").length < 2) {
                    ToastUtils.showLongToast("请至少添加一个搭配商品");
                    return;
                } else {
                    if (TextUtils.isEmpty(CommonUtils.getToken())) {
                        LoginActivity.startDefault();
                    } else {
                        submitGroupToCart(stringBuilder.toString());

                    }

                }
            }
        });
        binding.buyNowText.setOnClickListener(new BuyNowClickListener(this));

        // The dialog and its binding must exist before any spec click, since every click reuses
        // them.
        initPropertiesDialog();
        // The adapter is created before loadSetMealInfo starts, because showSetMealInfo calls
        // replaceData on it.
        adapter = new RecommendGroupProductAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.recyclerView.setFocusable(true);
                binding.recyclerView.setFocusableInTouchMode(true);
                binding.recyclerView.requestFocus();
                // Returning false leaves the touch to the list for scrolling. Taking focus here
                // draws it away from any input inside a row.
                return false;

            }
        });
        if (goodsId > 0) {
            loadSetMealInfo();
        }

        adapter.setOnRecommendActionListener(new RecommendGroupProductAdapter.OnRecommendActionListener() {
            @Override
            public void onSpecClick(final int position) {
                //点击规格
                propertiesSelector = new GoodsSpecPresenter(getViewBinding(), dialog, propertiesBinding, adapter.list.get(position));
                propertiesSelector.setSelectionListener(new GoodsSpecPresenter.SkuSelectionListener() {
                    @Override
                    public void onSelected(GoodsDetailEvent result) {
                        adapter.list.get(position).selectedText = result.getSelectedGoodsInfoStr();
                        // Index 0 of getSelectedGoodsInfo holds the godmoid and index 1 the
                        // quantity. Copying the godmoid in is what lets this row pass the spec
                        // check on add or buy.
                        adapter.list.get(position).num = result.getSelectedGoodsInfo()[1];
                        adapter.list.get(position).godmoid = result.getSelectedGoodsInfo()[0];
                        adapter.list.get(position).goodsDetails.coverpic = result.getSelectedPicUrl();
                        adapter.list.get(position).goodsDetails.price = result.getGoodmoidPrice();
                        adapter.list.get(position).goodsDetails.ubean = result.ubean;
                        adapter.list.get(position).stock = result.stock;
                        adapter.list.get(position).goodsPropertiesSelectedRecord = result.goodsPropertiesSelectedRecord;
                        adapter.list.get(position).event = result;
                        // The payload 1 asks the adapter for a partial rebind of only this row.
                        adapter.notifyItemChanged(position, 1);

                    }
                });
                propertiesBinding.setSelectHandler(propertiesSelector);
                dialog.show();
            }

            @Override
            public void onTotalPriceChanged(double price) {
                binding.sumText.setText("合计:￥" + CommonUtils.formatDecimal(price));

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps the result callbacks from running against a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
    }

    /**
     * 初始化goodsSKU规格
     */
    private void initPropertiesDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog_Base);
        propertiesBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_goods_properties_select1, null, false);
        propertiesBinding.confirmButton.setEnabled(false);
        dialog.getWindow().setContentView(propertiesBinding.getRoot());
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The integer math multiplies first: a 1920-pixel screen height gives 1440.
        attributes.height = ScreenMetrics.screenHeight * 3 / 4;
        window.setWindowAnimations(R.style.DialogPopupAnimation);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }
    /**
     * 拦截返回键实现Dialog关闭
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes an open spec dialog and consumes the key; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && dialog.isShowing()) {
            dialog.cancel();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setContentView() {
        // Inflated without a parent and then set as the content view, which gives binding its
        // views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_recommend_group_product, null, false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

    }

    /**
     * Hides the loading view and tells the user the add to cart failed.
     */
    final void onAddToCartFailed(Throwable error) {
        loadingViewModel.hideLoading();
        Toast.makeText(RecommendGroupProductActivity.this, "添加购物车失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed set-meal load only hides the loading view and prints the error, with no message to
     * the user.
     */
    final void onRequestFailed(Throwable error) {
        loadingViewModel.hideLoading();
        error.printStackTrace();
    }
}
