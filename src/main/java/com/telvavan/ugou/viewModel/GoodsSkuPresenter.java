/*
 * Drives a product option picker dialog. bindData loads the goods detail, preselects single-value
 * and flagged options, builds one @-joined id code per stock model, and calls initData to show the
 * price range, wire the buttons and run the first refresh. Each selection change arrives as an
 * EventBus event of info type 1, which replaces the per-property selection record and reruns
 * refreshSkuState; that rebuilds the texts, matches the selection against the model codes as a
 * pattern, disables values with no stocked model, and shows price, stock and picture.
 * confirmPurchase checks the amount, then posts an info type 2 event and cancels the dialog, whose
 * cancel reports the selection to the SpecSelectionListener. The instance registers with EventBus
 * when built and is released through onActivityDestroy.
 */
package com.telvavan.ugou.viewModel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.goodsDetail.adapter.GoodsPropKindsBaseAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsSkuPresenter extends ListViewModel<BaseEntity> {

    /**
     * Last selection event; its currentPostion is the property row whose values keep their earlier
     * availability in refreshSkuState. bindData leaves it non-null.
     */
    public GoodsDetailEvent event;

    private float price; // 已选中的商品模型的价格

    private float weight; // 已选中的商品模型的重量

    private String mSelectedPicUrl; // 商品模型对应的图片

    /**
     * One slot per goods property holding the index of the chosen value in that property's values
     * list, or null while unselected; sized in bindData and replaced wholesale by type 1 events.
     */
    private Integer mGoodsPropertiesSelectedRecord[];

    private final DialogGoodsPropertiesSelectBinding binding;

    private int stock; // 已选中的商品模型的库存

    private BigDecimal ubean; // 已选中的商品模型的优币价格

    /**
     * Copied into the index field of the event posted by confirmPurchase.
     */
    public int eventIndex;

    public boolean isPinTuan = false;

    private int sendType = 0;

    private boolean flag = false;// 标识是否已发送eventbus事件

    public int index = -1;

    private final Dialog mDialog;

    private GoodsDetailV2.Goodsdetail2.GoodsDetail mGoodsDetailsBean;

    private GoodsDetailV2 detail;

    /**
     * Empty once every property is chosen, which is what the send buttons and dispatchResult test.
     */
    private StringBuilder hintText;// 显示要选择的商品属性

    private StringBuilder selectedText;// 显示已选择的属性

    /**
     * Group price of the matched model, set in refreshSkuState and passed on in the posted event
     * and the listener callback.
     */
    private double groupPrice;

    /**
     * One code per stock model in goodsModelProperties order, so an index here is also an index
     * into that list; built in bindData.
     */
    private List<String> skuCodes;

    private GoodsPropKindsBaseAdapter propAdapter;

    /**
     * Value ids left selectable after the last refresh; refreshSkuState reads it for the current
     * row before overwriting it, and an empty list keeps every value of that row enabled.
     */
    public List<Integer> enabledValueIds = new ArrayList<>();

    public List<Integer> valueIds = new ArrayList<>();

    /**
     * Index of the model whose code equals the full selection, or -1 when none matches or some
     * property is still unselected.
     */
    public int matchedIndex = -1;

    private SpecSelectionListener callback;

    private Integer modelId;//商品模型id


    /**
     * Registers with the default EventBus only if not yet registered, so a repeat does not
     * register twice; onActivityDestroy unregisters. bindData must run before any refresh, since
     * it sets detail, the record array and skuCodes.
     */
    public GoodsSkuPresenter(ActivityBaseViewBinding baseBinding, Dialog dialog, DialogGoodsPropertiesSelectBinding binding) {
        super(baseBinding);

        this.binding = binding;
        mDialog = dialog;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Reports the result when the dialog is cancelled: with no pending hint, the selected summary
     * and allSelected true; otherwise the hint and false. Relies on refreshSpecText having built
     * selectedText.
     */
    void dispatchResult(DialogInterface dialog) {
        if (callback != null) {
            if (TextUtils.isEmpty(hintText)) {
                callback.onSpecSelected(selectedText.toString(), groupPrice, price, true);
            } else {
                callback.onSpecSelected(hintText.toString(), groupPrice, price, false);
            }
        }
    }

    final void onConfirmClick(View v) {
        confirmPurchase();
    }

    /**
     * Cancelling a showing dialog fires the cancel listener set in bindListeners, which ends in
     * dispatchResult.
     */
    final void onCancelClick(View v) {
        if (mDialog.isShowing()) mDialog.cancel();
    }

    /**
     * Called from initData; wires the two send buttons, the dialog's cancel listener and the
     * cancel and confirm buttons to this presenter.
     */
    private void bindListeners() {
        // 立即购买按钮监听
        binding.buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty hint means every property is chosen; buy-now tags the purchase with
                // send type 1, add-to-cart below uses 2. Otherwise the hint is shown as a toast
                // and nothing is sent.
                if (TextUtils.isEmpty(hintText)) {
                    sendType = 1;
                    confirmPurchase();
                } else {
                    Toast.makeText(UgouApplication.getContext(), hintText, Toast.LENGTH_SHORT).show();
                }


            }
        });
        // 加入购物车按钮监听
        binding.addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hintText)) {
                    sendType = 2;
                    confirmPurchase();
                } else {
                    Toast.makeText(UgouApplication.getContext(), hintText, Toast.LENGTH_SHORT).show();
                }


            }
        });
        //关闭弹窗及按钮事件
        mDialog.setOnCancelListener(CancelAction.create(this));
        binding.cancelButton.setOnClickListener(FirstButtonClickListener.create(this));

        binding.confirmButton.setOnClickListener(SecondButtonClickListener.create(this));
    }

    /**
     * 选择商品属性之后更新已选的和选择的规格/样式/套餐等
     */
    private void refreshSpecText() {
        // Rebuilds the prompt for unchosen properties and the summary of chosen values from the
        // record array. Example with unchosen A, B, C, D: the hint grows to 请选择A、B、C、, the fourth
        // inserts 等 before the last 、, and after trimming it reads 请选择A、B、C等; a fifth and later
        // add nothing.
        hintText = new StringBuilder();
        hintText.append("请选择");

        selectedText = new StringBuilder();
        selectedText.append("已选:");

        int unselectedCount = 0;
        for (int i = 0; i < mGoodsDetailsBean.goodsProperties.size(); i++) {
            if (mGoodsPropertiesSelectedRecord[i] != null) {
                selectedText.append(mGoodsDetailsBean.goodsProperties.get(i).values.get(mGoodsPropertiesSelectedRecord[i]).value + "、");

            } else {
                unselectedCount++;

                if (unselectedCount <= 3) {
                    hintText.append(mGoodsDetailsBean.goodsProperties.get(i).name + "、");
                } else if (unselectedCount == 4) {
                    hintText.insert(hintText.length() - 1, "等");
                }
            }
        }
        //去掉最后一个顿号
        hintText.deleteCharAt(hintText.length() - 1);
        // With none unchosen, the trim above cut the last character of 请选择, so the hint is cleared
        // to mark a complete selection.
        if (unselectedCount == 0) {
            hintText.delete(0, hintText.length());
        }
        //去掉最后一个顿号
        selectedText.deleteCharAt(selectedText.length() - 1);
        // With nothing chosen, the trim removed the colon of 已选:, so the summary is cleared
        // instead.
        if (unselectedCount == mGoodsDetailsBean.goodsProperties.size()) {
            selectedText.delete(0, selectedText.length());
        }
        // A complete selection shows the summary with the part after the colon highlighted;
        // otherwise the hint is shown.
        if (unselectedCount <= 0) {
            binding.selectTipText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), selectedText.toString(), selectedText.toString().split(":")[1]));
        } else {
            binding.selectTipText.setText(hintText.toString());
        }

    }

    /**
     * 1.选择属性组合后显示正确的规格描述\价格\产品图片\数量 2.禁用库存为0的属性值
     */
    private void refreshSkuState() {
        //真正可用的属性值,从skuCodes中筛选可用于匹配的属性值
        Set<Integer> trueAvailabelValueIds = new HashSet<>();
        // Recomputes all that depends on the selection: texts, which values stay selectable,
        // summed stock, matched model, price, picture and button state. Needs bindData and
        // initData to have set detail, skuCodes, event and propAdapter.
        refreshSpecText();
        //返回一个skuCode，可以用来找对应的模型
        StringBuilder sb = new StringBuilder();
        // Builds a regex over the selection: each chosen property adds its value id, each unchosen
        // one \d*, each followed by @. Example: first chosen with id 12, second unchosen gives
        // 12@\d*@, which as a pattern matches the code 12@34@.
        for (int i = 0; i < mGoodsPropertiesSelectedRecord.length; i++) {
            sb.append((mGoodsPropertiesSelectedRecord[i] == null ? "\\d*" : mGoodsDetailsBean.goodsProperties.get(i).values.get(mGoodsPropertiesSelectedRecord[i]).godproveid + "") + "@");
        }
        String goodModelCode = sb.toString();

        LogUtils.debug("规格是====》" + goodModelCode);
        matchedIndex = -1;
        // An exact string match can only succeed when no \d* is present, that is when every
        // property is chosen; with duplicate codes the last one wins.
        for (int i = 0; i < skuCodes.size(); i++) {
            //有选中模型
            if (skuCodes.get(i).equals(goodModelCode)) {
                matchedIndex = i;
            }
        }
        //重置选中的模型
        modelId = null;
        // Reset before matching so a partial selection leaves confirm disabled and the amount view
        // with no storage.
        binding.confirmButton.setEnabled(false);
        binding.amountView.setGoodsStorage(0);
        //禁用库存/状态不可用的item
        for (int i = 0; i < mGoodsPropertiesSelectedRecord.length; i++) {
            // The row being changed keeps its earlier availability, filtered by enabledValueIds,
            // so its alternatives are not ruled out by its own current choice; with no earlier
            // list every value is kept.
            if (event.currentPostion == i) {
                if (enabledValueIds.size() <= 0) {
                    for (int j = 0; j < detail.data.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                        trueAvailabelValueIds.add(detail.data.goodsDetails.goodsProperties.get(i).values.get(j).godproveid);
                    }
                } else {
                    for (int j = 0; j < detail.data.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                        if (enabledValueIds.contains(detail.data.goodsDetails.goodsProperties.get(i).values.get(j).godproveid)) {
                            trueAvailabelValueIds.add(detail.data.goodsDetails.goodsProperties.get(i).values.get(j).godproveid);
                        }
                    }
                }

                continue;
            }

            // For each other row, each candidate value is tried in that row's slot while the rest
            // of the pattern stays, and the value is enabled if any stocked model matches.
            // Example: pattern 12@\d*@, row 1, candidate 34 gives 12@34@. Splitting drops the
            // trailing empty part, so codes has one entry per property.
            String[] codes = goodModelCode.split("@");
            for (int j = 0; j < detail.data.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                StringBuilder temp = new StringBuilder();
                for (int k = 0; k < codes.length; k++) {
                    if (i == k) {//选中的规格
                        temp.append(detail.data.goodsDetails.goodsProperties.get(i).values.get(j).godproveid + "");
                        temp.append("@");
                    } else {
                        temp.append(codes[k]);
                        temp.append("@");
                    }
                }

                //去skuCodes列表中反向查找
                for (int k = 0; k < skuCodes.size(); k++) {
                    // Relies on skuCodes and goodsModelProperties sharing indexes; a model with
                    // zero stock does not enable the value.
                    if (skuCodes.get(k).matches(temp.toString())) {
                        LogUtils.debug("匹配到的模型语句有： " + skuCodes.get(k));
                        if (mGoodsDetailsBean.goodsModelProperties.get(k).stock > 0) {
                            trueAvailabelValueIds.add(detail.data.goodsDetails.goodsProperties.get(i).values.get(j).godproveid);
                        }
                    }
                }
            }
        }
        // Total stock of every model that fits the partial selection; replaced by the single
        // model's stock further down once one matches.
        int allSkuStock = 0;
        //真正可用的模型
        for (int i = 0; i < skuCodes.size(); i++) {
            if (skuCodes.get(i).matches(goodModelCode)) {
                LogUtils.debug("匹配到的模型语句有： " + skuCodes.get(i));
                allSkuStock += mGoodsDetailsBean.goodsModelProperties.get(i).stock;
            }
        }
        binding.stockText.setText("库存" + allSkuStock + "件");

        //更新属性值的可选状态 并刷新适配器
        for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties goodsProperties : mGoodsDetailsBean.goodsProperties) {
            for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values valuesBean : goodsProperties.values) {
                LogUtils.debug("改变前：valuesBean.disableSelceted" + valuesBean.disableSelceted);

                if (trueAvailabelValueIds.contains(valuesBean.godproveid)) {
                    LogUtils.debug("遍历godproveid:" + valuesBean.godproveid);
                    valuesBean.disableSelceted = false;
                } else {
                    LogUtils.debug("遍历godproveid:未包含" + valuesBean.godproveid);

                    valuesBean.disableSelceted = true;
                }
                LogUtils.debug("改变后：valuesBean.disableSelceted" + valuesBean.disableSelceted);

            }
        }
        // Kept for the next refresh, where the then-current row reads it.
        enabledValueIds.clear();
        enabledValueIds.addAll(trueAvailabelValueIds);
        propAdapter.notifyDataSetChanged();

        //选中的模型
        String priceShow;
        // A fully matched model drives price, weight, picture and stock; otherwise the goods-wide
        // range is shown.
        if (matchedIndex != -1) {
            GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsModelProperties goodsModelProperties = mGoodsDetailsBean.goodsModelProperties.get(matchedIndex);
            modelId = goodsModelProperties.godmoid;//记录模型id
            // A special price object, when present, overrides the model's list price for the value
            // sent on in the event and callback.
            if (goodsModelProperties.goodsSpecialPrice == null) {
                price = goodsModelProperties.price;
            } else {
                price = goodsModelProperties.goodsSpecialPrice.price;
            }

            weight = goodsModelProperties.weight;

            mSelectedPicUrl = goodsModelProperties.picUrl;
            Glide.with(UiUtils.getContext()).load(mSelectedPicUrl).error(R.drawable.stations04).into(binding.productImage);
            groupPrice = goodsModelProperties.groupPrice;
            binding.discountText.setVisibility(View.GONE);
            // Group-buy mode shows the group price and group points; normal mode shows the special
            // price when set, with the discount label visible.
            if (isPinTuan) {
                binding.couponPriceText.setText(goodsModelProperties.groupUseCouponPriceDesc);
                priceShow = "￥" + CommonUtils.formatDecimal(goodsModelProperties.groupPrice);
                binding.ubeanText.setText("积分" + CommonUtils.formatDecimal(Double.valueOf(goodsModelProperties.groupUbean)));
            } else {
                binding.couponPriceText.setText(goodsModelProperties.useCouponPriceDesc);
                binding.ubeanText.setText("积分" + goodsModelProperties.ubean);
                if (goodsModelProperties.specialPrice == null) {
                    priceShow = "￥" + CommonUtils.formatDecimal(goodsModelProperties.price);
                } else {
                    priceShow = "￥" + CommonUtils.formatDecimal(goodsModelProperties.specialPrice);
                    binding.discountText.setVisibility(View.VISIBLE);
                }
            }

            // The model's stock caps the amount view; the amount is set to 1 only when there is
            // stock.
            binding.amountView.setGoodsStorage(goodsModelProperties.stock);
            if (goodsModelProperties.stock > 0) {
                binding.amountView.setDiaplayAmount(1);
            }

            binding.stockText.setText("库存" + goodsModelProperties.stock + "件");
            // Status 2 keeps confirm disabled with an off-shelf label even for an in-stock model.
            if (mGoodsDetailsBean.status == 2) {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setText("该商品已下架");
            } else {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setText("确定");
            }


        } else {
            //显示价格区间
            binding.discountText.setVisibility(View.GONE);
            // Without a match the price is a min-max range, or one figure when both ends are
            // equal; points get a 起 suffix when they vary.
            if (isPinTuan) {
                binding.couponPriceText.setText(detail.data.goodsDetails.groupUseCouponPriceDesc);
                if (detail.data.goodsDetails.minGroupPrice == detail.data.goodsDetails.maxGroupPrice) {
                    priceShow = "￥" + CommonUtils.formatDecimal(detail.data.goodsDetails.minGroupPrice);
                } else {
                    priceShow = "￥" + CommonUtils.formatDecimal(detail.data.goodsDetails.minGroupPrice) + "-" + CommonUtils.formatDecimal(detail.data.goodsDetails.maxGroupPrice);
                }
                String ubeanShow;
                if (detail.data.goodsDetails.minGroupUbean != detail.data.goodsDetails.maxGroupUbean) {
                    ubeanShow = "积分 " + CommonUtils.formatDecimal(Double.valueOf(detail.data.goodsDetails.minGroupUbean)) + "起";
                } else {
                    ubeanShow = "积分 " + CommonUtils.formatDecimal(Double.valueOf(detail.data.goodsDetails.minGroupUbean));
                }
                binding.ubeanText.setText(ubeanShow);
            } else {
                binding.couponPriceText.setText(detail.data.goodsDetails.useCouponPriceDesc2);
                if (detail.data.goodsDetails.minPrice == detail.data.goodsDetails.maxPrice) {
                    priceShow = "￥" + CommonUtils.formatDecimal(detail.data.goodsDetails.price);
                } else {
                    priceShow = "￥" + CommonUtils.formatDecimal(detail.data.goodsDetails.minPrice) + "-" + CommonUtils.formatDecimal(detail.data.goodsDetails.maxPrice);
                }

                String ubeanShow;
                if (detail.data.goodsDetails.ubeanUp) {
                    ubeanShow = "积分" + detail.data.goodsDetails.ubean + "起";
                } else {
                    ubeanShow = "积分" + detail.data.goodsDetails.ubean;
                }
                binding.ubeanText.setText(ubeanShow);
            }
        }
        // Shrinks the currency sign to 12sp and each decimal tail to 15sp. Example: ￥12.50-30.00
        // gets spans over ￥, over .50 (first dot up to the dash) and over .00 (last dot to the
        // end).
        SpannableStringBuilder spannableString = new SpannableStringBuilder(priceShow);//富文本
        spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), priceShow.indexOf("￥"), priceShow.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceShow.contains("-")) {
            if (priceShow.split("-")[0].contains(".")) {
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.indexOf("."), priceShow.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (priceShow.split("-")[1].contains(".")) {
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.lastIndexOf("."), priceShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (priceShow.contains(".")) {
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.indexOf("."), priceShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.priceText.setText(spannableString);
    }

    /**
     * Fills the dialog's initial state; does nothing but log unless at least one model exists and
     * the first is non-null.
     */
    private void initData() {
        if (mGoodsDetailsBean.goodsModelProperties != null && mGoodsDetailsBean.goodsModelProperties.size() != 0 && mGoodsDetailsBean.goodsModelProperties.get(0) != null) {
            Glide.with(UiUtils.getContext()).load(mGoodsDetailsBean.goodsModelProperties.get(0).picUrl).error(R.drawable.stations04).into(binding.productImage);

            if (detail.data.limiteBuys != null && detail.data.limiteBuys.size() != 0) {
                // Only a first limit entry with status 1 shows its rule here; the limit block
                // below replaces that text with the count whenever any entry exists.
                if (detail.data.limiteBuys.get(0).status.equals("1")) {//限购活动
                    binding.limitText.setVisibility(View.VISIBLE);
                    binding.limitText.setText(detail.data.limiteBuys.get(0).limiteRule);
                }
            }
            String priceShow;
            String ubeanShow;
            // Same price and points rules as the unmatched branch of refreshSkuState, but prices
            // are joined as raw numbers rather than through formatDecimal.
            if (!isPinTuan) {
                binding.couponPriceText.setText(detail.data.goodsDetails.useCouponPriceDesc2);
                if (detail.data.goodsDetails.minPrice == detail.data.goodsDetails.maxPrice) {
                    priceShow = "￥" + detail.data.goodsDetails.minPrice;
                } else {
                    priceShow = "￥" + detail.data.goodsDetails.minPrice + "-" + detail.data.goodsDetails.maxPrice;
                }

                if (detail.data.goodsDetails.ubeanUp) {
                    ubeanShow = "积分 " + detail.data.goodsDetails.ubean + "起";
                } else {
                    ubeanShow = "积分 " + detail.data.goodsDetails.ubean;
                }
            } else {
                binding.couponPriceText.setText(detail.data.goodsDetails.groupUseCouponPriceDesc);
                if (detail.data.goodsDetails.minGroupPrice == detail.data.goodsDetails.maxGroupPrice) {
                    priceShow = "￥" + detail.data.goodsDetails.minGroupPrice;
                } else {
                    priceShow = "￥" + detail.data.goodsDetails.minGroupPrice + "-" + detail.data.goodsDetails.maxGroupPrice;
                }
                if (detail.data.goodsDetails.minGroupUbean != detail.data.goodsDetails.maxGroupUbean) {
                    ubeanShow = "积分 " + CommonUtils.formatDecimal(Double.valueOf(detail.data.goodsDetails.minGroupUbean)) + "起";
                } else {
                    ubeanShow = "积分 " + CommonUtils.formatDecimal(Double.valueOf(detail.data.goodsDetails.minGroupUbean));
                }
            }
            // Sizes the currency sign and the decimal tails as in refreshSkuState.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(priceShow);
            spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), priceShow.indexOf("￥"), priceShow.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (priceShow.contains("-")) {
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.indexOf("."), priceShow.indexOf("-"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.lastIndexOf("."), priceShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceShow.indexOf("."), priceShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.priceText.setText(spannableString);
            binding.ubeanText.setText(ubeanShow);

            //适配属性list
            propAdapter = new GoodsPropKindsBaseAdapter(mGoodsDetailsBean);
            // The adapter works on mGoodsDetailsBean, so the disableSelceted flags set in
            // refreshSkuState show after notifyDataSetChanged.
            binding.propertyList.setAdapter(propAdapter);
            //限购
            if (detail.data.limiteBuys != null && detail.data.limiteBuys.size() > 0) {
                // A limit entry caps the amount view at the limit count; confirmPurchase checks
                // the same limit again.
                binding.amountView.setGoodsStorage(detail.data.limiteBuys.get(0).limiteNum);
                binding.limitText.setText("(限购" + detail.data.limiteBuys.get(0).limiteNum + "件)");
                binding.limitText.setVisibility(View.VISIBLE);
            }

            bindListeners();

            // When reached from bindData the event is already non-null, so the full refresh runs;
            // the text-only path serves a null event.
            if (event != null) {
                refreshSkuState();
            } else {
                refreshSpecText();
            }

        } else {
            LogUtils.debug("商品详情数据商品模型参数为空！");
        }
    }

    /**
     * 确认购买
     */
    private void confirmPurchase() {
        // An empty or non-numeric amount field shows a message and confirms nothing.
        int mGoodsCount;
        try {
            mGoodsCount = Integer.parseInt(binding.amountView.amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showLongToast("请输入正确的购买数量");
            return;
        }
        // The first limit entry's count is checked before the other bounds; going over it shows
        // the limit rule and stops.
        if (detail.data.limiteBuys != null && detail.data.limiteBuys.size() != 0) {
            int limitCount = Integer.valueOf(detail.data.limiteBuys.get(0).limiteNum);
            if (limitCount < mGoodsCount) {
                ToastUtils.showLongToast(detail.data.limiteBuys.get(0).limiteRule);
                return;
            }
        }
        // Checks run in order: at least 1 (resetting the field to 1), at most 200, then within the
        // matched model's stock.
        if (mGoodsCount < 1) {
            ToastUtils.showLongToast("购买商品的数量不能为0");
            binding.amountView.setDiaplayAmount(1);//初始化显示数字
        } else if (mGoodsCount > 200) {
            ToastUtils.showLongToast("最多只能购买200件");
        } else if (matchedIndex != -1 && mGoodsDetailsBean.goodsModelProperties.get(matchedIndex).stock < mGoodsCount) {
            ToastUtils.showLongToast("数量不能大于库存");
        } else if (modelId != null) {
            // A null modelId, meaning no complete match, sends nothing. Otherwise an info type 2
            // event carries the model id and count, the tip text, price, group price, weight,
            // picture, send type and index.
            GoodsDetailEvent event = new GoodsDetailEvent();
            event.setInfoType(2);
            int[] selectedGoodsInfo = new int[]{modelId, mGoodsCount};//商品模型id以及个数
            event.setSelectedGoodsInfo(selectedGoodsInfo);
            event.setSelectedGoodsInfoStr(binding.selectTipText.getText().toString());
            event.setSelectedPicUrl(mSelectedPicUrl);
            event.setGoodmoidPrice(price);
            event.goodmoidGroupPrice = groupPrice;
            event.setGoodmoidWeight(weight);
            event.ubean = ubean;
            event.stock = stock;
            // Assigns the record array itself, so later changes to this presenter's array show
            // through the event.
            event.goodsPropertiesSelectedRecord = mGoodsPropertiesSelectedRecord;
            event.sendType = sendType;
            event.index = eventIndex;
            flag = true;
            // Sticky events are cleared before posting; this presenter's own onEvent receives the
            // post but ignores type 2.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().post(event);
            // Cancelling also triggers dispatchResult through the cancel listener.
            mDialog.cancel();
        }


    }

    /**
     * Receiver for dispatchResult; with none set, a cancel reports nothing.
     */
    public void setCallback(SpecSelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Entry point after construction: stores the detail, sizes the record, takes any pending
     * event, preselects values, builds skuCodes and runs initData.
     */
    public void bindData(GoodsDetailV2 data) {
        detail = data;
        mGoodsDetailsBean = detail.data.goodsDetails;
        mGoodsPropertiesSelectedRecord = new Integer[mGoodsDetailsBean.goodsProperties.size()];
        binding.confirmButton.setEnabled(false);
        event = data.data.event;
        // Without an incoming event, the last property is treated as the row being changed.
        if (event == null) {//新进入后没有事件进行的时候
            event = new GoodsDetailEvent();
            event.currentPostion = data.data.goodsDetails.goodsProperties.size() - 1;//设置最后一个属性选择
        }

        for (int i = 0; i < data.data.goodsDetails.goodsProperties.size(); i++) {
            // A property with exactly one value is always preselected and flagged; others take the
            // first value flagged isSelected, or stay null.
            if (data.data.goodsDetails.goodsProperties.get(i).values.size() != 1) {//不仅有一个属性
                for (int j = 0; j < data.data.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                    if (data.data.goodsDetails.goodsProperties.get(i).values.get(j).isSelected) {//有选中的属性
                        mGoodsPropertiesSelectedRecord[i] = j;
                        break;
                    }
                }
            } else {
                data.data.goodsDetails.goodsProperties.get(i).values.get(0).isSelected = true;
                mGoodsPropertiesSelectedRecord[i] = 0;
            }
        }

        // Each model's key ids joined with @, e.g. keys 12 and 34 give 12@34@; the selection
        // pattern only lines up when keys follow goodsProperties order. A null model list leaves
        // this empty and skips initData.
        skuCodes = new ArrayList<>();
        if (mGoodsDetailsBean.goodsModelProperties == null) {
            LogUtils.debug("商品属性为空");
        } else {
            binding.stockText.setText("库存" + detail.data.goodsDetails.stock + "件");//初始化总的库存
            for (int i = 0; i < mGoodsDetailsBean.goodsModelProperties.size(); i++) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < mGoodsDetailsBean.goodsModelProperties.get(i).keys.size(); j++) {
                    sb.append(mGoodsDetailsBean.goodsModelProperties.get(i).keys.get(j).godproveid + "@");
                }
                skuCodes.add(sb.toString());
            }
            LogUtils.debug("skuCode ==> " + skuCodes.toString());

            initData();

        }
    }

    /**
     * Fixes the send type for a single-purpose dialog and shows only the confirm button in place
     * of the two send buttons.
     */
    public void setSendType(int sendType) {
        this.sendType = sendType;
        binding.addCartButton.setVisibility(View.GONE);
        binding.buyNowButton.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the buy-now and add-to-cart buttons, whose clicks set the send type themselves.
     */
    public void showSendButtons() {
        binding.addCartButton.setVisibility(View.VISIBLE);
        binding.buyNowButton.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityDestroy() {
        // Unregisters only when registered, matching the check in the constructor.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(GoodsDetailEvent e) {
        // Only info type 1, a selection change, is handled: it replaces the record array with the
        // event's SKU info and keeps the event so refreshSkuState knows the current row; other
        // types are ignored.
        switch (e.getInfoType()) {
            case 1:
                mGoodsPropertiesSelectedRecord = e.getSKUInfo();
                event = e;
                refreshSkuState();
                break;
        }
    }


    public interface SpecSelectionListener {
        /**
         * spec：已选规格描述或待选属性提示 allSelected：true表示属性已全部选中，false表示spec为待选属性提示
         */
        void onSpecSelected(String spec, double groupPrice, float price, boolean allSelected);
    }
}
