/*
 * Runs a dialog in which the buyer picks one value in each goods property group and an amount,
 * then confirms one model. The constructor joins each model's key ids into an '@' code, and
 * initData then fills the views, binds the cancel and click listeners and runs refreshSkuState.
 * Each refresh turns the selection record into a regex over those codes. It uses the regex to find
 * the exact model, total the matching stock and mark which values stay selectable. A type-1
 * GoodsDetailEvent from EventBus replaces the record and refreshes, while confirm copies the
 * chosen model into the event for the SkuSelectionListener.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelect1Binding;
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

public class GoodsSpecPresenter extends ListViewModel<BaseEntity> {

    @Override
    public void onActivityDestroy() {
        // Registration happens only when model properties exist, so this checks first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public int index = -1;
    /**
     * Value ids left selectable by the last refresh. While it is empty, the group at
     * event.currentPostion offers all its values.
     */
    public List<Integer> enabledValueIds = new ArrayList<>();
    /**
     * Holds one code per entry of goodsModelProperties, in the same order, so a code's index is
     * also the model index. For example, keys with ids 5 and 8 give '5@8@'.
     */
    private List<String> skuCodes;
    //实时记录各个规格的选择情况
    private Integer[] mGoodsPropertiesSelectedRecord;
    private final DialogGoodsPropertiesSelect1Binding binding;
    private final GoodsDetailV2.Goodsdetail2 goodsDetailData;
    private final GoodsDetailV2.Goodsdetail2.GoodsDetail mGoodsDetailsBean;
    public List<Integer> valueIds = new ArrayList<>();
    private final Dialog mDialog;
    //被选中的Sku产品的索引
    public int selectedSkuIndex = -1;
    private GoodsPropKindsBaseAdapter propKindsAdapter;
    /**
     * Model id of the exact match, or null otherwise. When it is null, confirm does nothing.
     */
    private Integer godmoid;
    public GoodsDetailEvent event;
    /**
     * The '已选:' text that updateSelectedText rebuilds and confirm copies into the event.
     */
    private StringBuilder selectedInfo;
    private float goodmoidPrice;
    /**
     * Deep copies of the groups, taken at construction and restored on cancel when selected text
     * exists. A group whose copy throws is left out.
     */
    private List<GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties> propertiesCopy = new ArrayList<>();
    private float goodmoidWeight;
    /**
     * Set to true once confirm has filled the event, so onDialogCancel leaves the values alone.
     * The cancel button clears it again.
     */
    private boolean flag = false;

    public GoodsSpecPresenter(final ActivityBaseViewBinding activityViewBinding, final Dialog dialog, final DialogGoodsPropertiesSelect1Binding sepcViewBinding, final GoodsDetailV2.Goodsdetail2 data) {
        super(activityViewBinding);

        this.binding = sepcViewBinding;
        this.goodsDetailData = data;
        this.mGoodsDetailsBean = data.goodsDetails;
        this.mDialog = dialog;
        // A record passed in with the data keeps earlier choices; otherwise every slot starts as
        // null.
        if (data.goodsPropertiesSelectedRecord == null) {
            mGoodsPropertiesSelectedRecord = new Integer[mGoodsDetailsBean.goodsProperties.size()];
        } else {
            mGoodsPropertiesSelectedRecord = data.goodsPropertiesSelectedRecord;
        }

        // Stays disabled until refreshSkuState finds an exact model.
        binding.confirmButton.setEnabled(false);

        event = data.event;
        // Without a prior event, the last group becomes currentPostion and each single-value group
        // is preselected at index 0.
        if (event == null) {
            event = new GoodsDetailEvent();
            event.currentPostion = data.goodsDetails.goodsProperties.size() - 1;
            //设置默认value
            for (int i = 0; i < data.goodsDetails.goodsProperties.size(); i++) {
                if (data.goodsDetails.goodsProperties.get(i).values.size() == 1) {
                    data.goodsDetails.goodsProperties.get(i).values.get(0).isSelected = true;
                    mGoodsPropertiesSelectedRecord[i] = 0;
                }
            }
        }
        for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties goodsProperty : data.goodsDetails.goodsProperties) {
            try {
                // The copy is taken after those defaults are set, so restoring it keeps them.
                propertiesCopy.add((GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties) goodsProperty.deepCopy());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        skuCodes = new ArrayList<>();
        // With no models, nothing else is set up: no EventBus registration, no listeners and no
        // refresh.
        if (mGoodsDetailsBean.goodsModelProperties == null) {
            LogUtils.debug("商品属性为空");
        } else {
            binding.stockText.setText("库存" + goodsDetailData.goodsDetails.stock + "件");

            for (int i = 0; i < mGoodsDetailsBean.goodsModelProperties.size(); i++) {
                StringBuilder keys = new StringBuilder();
                //拼接模型参数
                for (int j = 0; j < mGoodsDetailsBean.goodsModelProperties.get(i).keys.size(); j++) {

                    // Each id is followed by '@', the same layout refreshSkuState builds, so codes
                    // and patterns line up.
                    keys.append(mGoodsDetailsBean.goodsModelProperties.get(i).keys.get(j).godproveid + "@");
                }
                skuCodes.add(keys.toString());
            }
            LogUtils.debug("skuCode ==> " + skuCodes.toString());
            binding.couponPriceText.setText(data.goodsDetails.useCouponPriceDesc2);

            // Lets onEvent receive selection updates; onActivityDestroy removes the registration.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);

            initData();
        }
    }

    void onDialogCancel(final DialogInterface dialog) {
        // Nothing happens when flag is true. Otherwise, with no selected text, every value loses
        // its selected and disabled marks and the goods total stock is shown again. With selected
        // text, the groups are replaced by the construction-time snapshot.
        if (!flag)
            if (binding.selectedText.getText().toString().length() <= 0) {
                binding.stockText.setText("库存" + goodsDetailData.goodsDetails.stock + "件");
                for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties goodsProperties : goodsDetailData.goodsDetails.goodsProperties) {
                    for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values valuesBean : goodsProperties.values) {
                        valuesBean.isSelected = false;
                        valuesBean.disableSelceted = false;
                    }
                }
            } else {
                // Assigns the snapshot list itself, not a new copy of it.
                goodsDetailData.goodsDetails.goodsProperties = propertiesCopy;
            }
    }

    final void onConfirmClick(final View anchor) {
        // An empty or non-numeric amount field shows a message and confirms nothing.
        int amount;
        try {
            amount = Integer.parseInt(binding.amountView.amountEdit.getText().toString()); // 所选数量
        } catch (NumberFormatException e) {
            ToastUtils.showLongToast("请输入正确的购买数量");
            return;
        }
        // A limit in limiteBuys[0] is checked before the range checks; going over it shows that
        // limit's rule text.
        if (goodsDetailData.limiteBuys != null && goodsDetailData.limiteBuys.size() != 0)
            if (Integer.valueOf(goodsDetailData.limiteBuys.get(0).limiteNum) < amount) {
                ToastUtils.showLongToast(goodsDetailData.limiteBuys.get(0).limiteRule);
                return;
            }

        // An amount below 1 resets the display to 1, and an amount over 200 is refused.
        if (amount < 1) {
            ToastUtils.showLongToast("购买商品的数量不能为0");
            binding.amountView.setDiaplayAmount(1);
            return;
        } else if (amount > 200) {
            ToastUtils.showLongToast("最多只能购买200件");
            return;
        }

        // Checked only when a model matched. For example, stock 3 with amount 5 is refused.
        if (selectedSkuIndex != -1 && mGoodsDetailsBean.goodsModelProperties.get(selectedSkuIndex).stock < amount) {
            ToastUtils.showLongToast("数量不能大于库存");
            return;
        }

        // Only an exact match in refreshSkuState sets godmoid, so a partial selection makes
        // confirm do nothing.
        if (godmoid != null) {
            event.setInfoType(2);
            // infoType 2 marks a confirmed choice; onEvent here handles only type 1.
            int[] infoArr = {godmoid, amount};
            event.setSelectedGoodsInfo(infoArr);
            event.setSelectedGoodsInfoStr(selectedInfo.toString());
            event.setSelectedPicUrl(mSelectedPicUrl);
            event.setGoodmoidPrice(goodmoidPrice);
            event.setGoodmoidWeight(goodmoidWeight);
            event.ubean = ubean;
            event.stock = stock;
            event.goodsPropertiesSelectedRecord = mGoodsPropertiesSelectedRecord;
            // Set before cancelling so that onDialogCancel, if it runs, keeps the chosen values
            // instead of resetting them.
            flag = true;
            if (selectionListener != null) {
                selectionListener.onSelected(event);
            }
            mDialog.cancel();
        }
    }

    final void onCancelClick(final View view) {
        if (mDialog.isShowing()) {
            // Clearing flag makes the cancel handling reset or restore the values as for an
            // unconfirmed dialog.
            flag = false;
            mDialog.cancel();
        }
    }

    /**
     * Optional; confirm skips the notification when it is unset.
     */
    private SkuSelectionListener selectionListener;
    private String mSelectedPicUrl;
    private BigDecimal ubean;
    private int stock;

    public interface SkuSelectionListener {
        void onSelected(GoodsDetailEvent event);
    }

    public void setSelectionListener(SkuSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Called only from initData, so no listener exists when there are no usable models.
     */
    private void bindListeners() {
        mDialog.setOnCancelListener(DialogCancelListener.create(this));
        binding.cancelButton.setOnClickListener(CancelClickListener.create(this));
        binding.confirmButton.setOnClickListener(ConfirmClickListener.create(this));
    }

    /**
     * Only infoType 1 is handled. Its SKU info replaces the selection record, and the event
     * becomes current, so its currentPostion drives the next refresh. Other types are ignored.
     */
    @Subscribe
    public void onEvent(final GoodsDetailEvent event) {
        switch (event.getInfoType()) {
            case 1:
                mGoodsPropertiesSelectedRecord = event.getSKUInfo();
                this.event = event;
                refreshSkuState();
                break;
        }
    }

    /**
     * 更新选择和未选择文本
     */
    private void updateSelectedText() {
        // Lists up to three unselected group names and, when a fourth is unselected, inserts "等"
        // before the third separator. For unselected groups A, B, C, D the text becomes "请选择A、B、C等".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("请选择");

        // Chosen values are joined after '已选:' with '、'. For example, 红 and XL give '已选:红、XL' once
        // the last separator is trimmed.
        selectedInfo = new StringBuilder();
        selectedInfo.append("已选:");
        int counter = 0;
        for (int i = 0; i < mGoodsDetailsBean.goodsProperties.size(); i++) {
            if (mGoodsPropertiesSelectedRecord[i] != null) {
                selectedInfo.append(mGoodsDetailsBean.goodsProperties.get(i).values.get(mGoodsPropertiesSelectedRecord[i]).value + "、");
            } else {
                counter += 1;
                if (counter <= 3) {
                    stringBuilder.append(mGoodsDetailsBean.goodsProperties.get(i).name + "、");
                } else if (counter == 4) {
                    stringBuilder.insert(stringBuilder.length() - 1, "等");
                }
            }
        }
        //去掉最后的顿号
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        // With every group chosen, the prompt is emptied.
        if (counter == 0) {
            stringBuilder.delete(0, stringBuilder.length());
        }

        binding.selectTipText.setText(stringBuilder.toString());
        // Trims the last '、', or the colon when nothing is chosen.
        selectedInfo.deleteCharAt(selectedInfo.length() - 1);
        // With nothing chosen, the selected text is emptied completely.
        if (counter == mGoodsDetailsBean.goodsProperties.size()) {
            selectedInfo.delete(0, selectedInfo.length());
        }
        // With all groups chosen, the tip shows the selected text with everything after the colon
        // highlighted. Otherwise it shows the prompt, for example '请选择尺码'.
        if (counter <= 0) {
            binding.selectTipText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), selectedInfo.toString(), selectedInfo.toString().split(":")[1]));
        } else {
            binding.selectTipText.setText(stringBuilder.toString());
        }
    }

    /**
     * 刷新属性值的选中和未选中的状态
     */
    private void refreshSkuState() {
        //创建一个Set集合，保证enabledValueIds与Set中的Values.godproveid相同
        Set<Integer> enabledValues = new HashSet<>();
        // Runs first so the tip text matches the record before the rest of the views change.
        updateSelectedText();
        StringBuilder stringBuilder = new StringBuilder();
        //遍历记录属性选择情况的数组，拼接编码字符串，如 0003@0008@0006，未选择的属性用\d*代替
        for (int i = 0; i < mGoodsPropertiesSelectedRecord.length; i++) {
            //记录当前的选中状态，为了获取商品图片和商品编号以及模型编号
            String id = mGoodsPropertiesSelectedRecord[i] == null ? "\\d*" : mGoodsDetailsBean.goodsProperties.get(i).values.get(mGoodsPropertiesSelectedRecord[i]).godproveid + "";
            stringBuilder.append(id + "@");
        }
        LogUtils.debug("规格是====》" + stringBuilder.toString());

        //根据编码字符串，搜索符合规则的编码，返回编码的索引，利用编码的索引获取模型相关的属性，如模型编号、模型图片等等
        String position = stringBuilder.toString();// 0005@0008@0001
        // Exact equality needs every group chosen, because a code never contains the text \d*.
        // With duplicate codes the last index wins.
        selectedSkuIndex = -1;
        for (int i = 0; i < skuCodes.size(); i++) {
            if (skuCodes.get(i).equals(position)) {
                selectedSkuIndex = i;
            }
        }
        // Reset on each refresh so confirm stays off unless this refresh finds a model.
        godmoid = null;
        binding.confirmButton.setEnabled(false);

        // The amount cap drops to 0 until a matched model supplies its stock.
        binding.amountView.setGoodsStorage(0);

        //计算当前选择的id如果匹配到对应的模型编号，则把当前选择的id放入enabledValues集合中
        //遍历mGoodsPropertiesSelectedRecord的大小
        for (int i = 0; i < mGoodsPropertiesSelectedRecord.length; i++) {
            // The group at currentPostion keeps only values from the previous enabled set, or all
            // of its values on the first refresh. Every other group is tested against stock.
            if (event.currentPostion == i) {
                //判断当前选中的id是否包含在enabledValueIds中
                if (enabledValueIds.size() <= 0) {
                    for (int j = 0; j < goodsDetailData.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                        enabledValues.add(goodsDetailData.goodsDetails.goodsProperties.get(i).values.get(j).godproveid); //初始状态下，将该组所有属性值的id放入，即可选状态
                    }
                } else
                    //遍历当前属性组的所有属性值
                    for (int j = 0; j < goodsDetailData.goodsDetails.goodsProperties.get(i).values.size(); j++) {
                        if (enabledValueIds.contains(goodsDetailData.goodsDetails.goodsProperties.get(i).values.get(j).godproveid))
                            //如果当前属性id包含在enabledValueIds中，则将对应的Id直接添加到集合中
                            enabledValues.add(goodsDetailData.goodsDetails.goodsProperties.get(i).values.get(j).godproveid);
                    }
            } else {
                //切割编码字符串
                String[] allValueId = position.split("@");// 0005@0008@0001
                //遍历每组属性的所有属性值,得到这个属性值是否还有库存
                for (int j = 0; j < goodsDetailData.goodsDetails.goodsProperties.get(i).values.size(); j++) {

                    StringBuilder model = new StringBuilder();

                    // Puts the candidate value into slot i and keeps the others. For example,
                    // candidate 7 in group 0 gives the pattern '7@\d*@'.
                    for (int k = 0; k < allValueId.length; k++) {
                        if (i == k) {
                            model.append(goodsDetailData.goodsDetails.goodsProperties.get(i).values.get(j).godproveid + "").append("@");
                        } else {
                            model.append(allValueId[k]).append("@");
                        }
                    }
                    for (int key = 0; key < skuCodes.size(); key++) {
                        //进入编码判断  0005@0008@0001
                        if (skuCodes.get(key).matches(model.toString())) {
                            LogUtils.debug("匹配到的模型语句有： " + skuCodes.get(key));
                            if (mGoodsDetailsBean.goodsModelProperties.get(key).stock > 0) {
                                enabledValues.add(goodsDetailData.goodsDetails.goodsProperties.get(i).values.get(j).godproveid);
                            }
                        }
                    }
                }
            }
        }

        // Totals stock over every code matching the current pattern. For example, '5@\d*@' adds up
        // all models whose first key is 5, and with nothing chosen every code with one key per
        // group counts.
        int count = 0;
        for (int i = 0; i < skuCodes.size(); i++) {
            if (skuCodes.get(i).matches(position)) {
                LogUtils.debug("匹配到的模型语句有： " + skuCodes.get(i));
                count += mGoodsDetailsBean.goodsModelProperties.get(i).stock;
            }
        }
        binding.stockText.setText("库存" + count + "件");

        //3.根据enableValues各个循环各个值的状态
        for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties properties : mGoodsDetailsBean.goodsProperties) {
            for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values valuesBean : properties.values) {
                LogUtils.debug("改变前：valuesBean.disableSelceted" + valuesBean.disableSelceted);
                if (enabledValues.contains(valuesBean.godproveid)) { //1.第一次进入此页面是初始状态，所有的可能性都在enabledValues中，2.当前选中的值，其余根据position全为未选中的状态
                    LogUtils.debug("遍历godproveid:" + valuesBean.godproveid);
                    valuesBean.disableSelceted = false;
                } else {
                    LogUtils.debug("遍历godproveid:未包含" + valuesBean.godproveid);
                    valuesBean.disableSelceted = true;
                }
                LogUtils.debug("改变后：valuesBean.disableSelceted" + valuesBean.disableSelceted);
            }
        }
        // Kept for the next refresh, where it limits the group at currentPostion.
        enabledValueIds.clear();
        enabledValueIds.addAll(enabledValues);
        // The adapter is created in initData, which runs before any refresh.
        propKindsAdapter.notifyDataSetChanged();
        String priceResult;
        if (selectedSkuIndex != -1) {
            //被选中的模型
            GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsModelProperties goodsModelProperties = mGoodsDetailsBean.goodsModelProperties.get(selectedSkuIndex);
            godmoid = goodsModelProperties.godmoid;
            // The price sent on confirm uses goodsSpecialPrice when it is present, while the price
            // shown below uses specialPrice.
            if (goodsModelProperties.goodsSpecialPrice == null) {
                goodmoidPrice = goodsModelProperties.price;
            } else {
                goodmoidPrice = goodsModelProperties.goodsSpecialPrice.price;
            }

            goodmoidWeight = goodsModelProperties.weight;
            mSelectedPicUrl = goodsModelProperties.picUrl;
            Glide.with(UiUtils.getContext()).load(mSelectedPicUrl).error(R.drawable.stations04).into(binding.productImage);

            ubean = goodsModelProperties.ubean;
            binding.ubeanText.setText("积分 " + goodsModelProperties.ubean);

            binding.amountView.setGoodsStorage(goodsModelProperties.stock);
            // The amount resets to 1 only when the model has stock.
            if (goodsModelProperties.stock > 0) {
                binding.amountView.setDiaplayAmount(1);
            }
            binding.couponPriceText.setText(goodsModelProperties.useCouponPriceDesc);
            stock = goodsModelProperties.stock;
            // Replaces the summed count with this model's own stock.
            binding.stockText.setText("库存" + goodsModelProperties.stock + "件");

            if (goodsModelProperties.specialPrice == null) {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsModelProperties.price);
                binding.discountText.setVisibility(View.GONE);
            } else {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsModelProperties.specialPrice);
                binding.discountText.setVisibility(View.VISIBLE);
            }
            // Status 2 keeps confirm disabled and labels it as off the shelf, even with an exact
            // match.
            if (mGoodsDetailsBean.status == 2) {
                binding.confirmButton.setEnabled(false);
                binding.confirmButton.setText("该商品已下架");
            } else {
                binding.confirmButton.setEnabled(true);
                binding.confirmButton.setText("确定");
            }
        } else {
            binding.couponPriceText.setText(goodsDetailData.goodsDetails.useCouponPriceDesc2);
            binding.discountText.setVisibility(View.GONE);
            // Without a model, the goods price is shown when min and max agree; otherwise a
            // min-max range is shown.
            if (goodsDetailData.goodsDetails.minPrice == goodsDetailData.goodsDetails.maxPrice) {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.price);
            } else {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.minPrice)
                        + "-"
                        + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.maxPrice);
            }

            // '起' is appended when ubeanUp is set.
            binding.ubeanText.setText(goodsDetailData.goodsDetails.ubeanUp ? "积分 " + goodsDetailData.goodsDetails.ubean + "起" : "积分 " + goodsDetailData.goodsDetails.ubean);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(priceResult);
        // Sets the currency sign to 12sp and each fractional part to 15sp, leaving the integer
        // digits at the view's own size. For example, '￥12.50-30.00' gets spans on '￥', '.50' and
        // '.00'.
        ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), priceResult.indexOf("￥"), priceResult.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (priceResult.contains("-")) {
            // In a range, the first fraction runs from the first '.' up to '-', and the second
            // runs from the last '.' to the end.
            if (priceResult.split("-")[0].contains("."))
                ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.indexOf("."), priceResult.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (priceResult.split("-")[1].contains("."))
                ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.lastIndexOf("."), priceResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if (priceResult.contains("."))
                ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.indexOf("."), priceResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.priceText.setText(ssb);
    }

    private void initData() {

        // Needs at least one model, and the first must not be null; otherwise no adapter,
        // listeners or refresh are set up.
        if (mGoodsDetailsBean.goodsModelProperties == null || mGoodsDetailsBean.goodsModelProperties.size() == 0 || mGoodsDetailsBean.goodsModelProperties.get(0) == null) {
            LogUtils.debug("商品详情数据商品模型参数为空！");
        } else {
            // Shows the first model's picture until a model is chosen, with stations04 as the
            // fallback.
            Glide.with(UiUtils.getContext()).load(mGoodsDetailsBean.goodsModelProperties.get(0).picUrl).error(R.drawable.stations04).into(binding.productImage);

            // The rule text shows only when limiteBuys[0].status is "1".
            if (goodsDetailData.limiteBuys != null && goodsDetailData.limiteBuys.size() != 0)
                if (goodsDetailData.limiteBuys.get(0).status.equals("1")) {
                    binding.limitText.setVisibility(View.VISIBLE);
                    binding.limitText.setText(goodsDetailData.limiteBuys.get(0).limiteRule);
                }

            String priceResult;
            if (goodsDetailData.goodsDetails.minPrice == goodsDetailData.goodsDetails.maxPrice) {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.minPrice);
            } else {
                priceResult = "￥" + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.minPrice)
                        + "-"
                        + CommonUtils.formatDecimal(goodsDetailData.goodsDetails.maxPrice);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(priceResult);
            ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), priceResult.indexOf("￥"), priceResult.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (priceResult.contains("-")) {
                if (priceResult.split("-")[0].contains("."))
                    ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.indexOf("."), priceResult.indexOf("-"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (priceResult.split("-")[1].contains("."))
                    ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.lastIndexOf("."), priceResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (priceResult.contains("."))
                    ssb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(15)), priceResult.indexOf("."), priceResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.priceText.setText(ssb);
            binding.ubeanText.setText(goodsDetailData.goodsDetails.ubeanUp ? "积分 " + goodsDetailData.goodsDetails.ubean + "起" : "积分 " + goodsDetailData.goodsDetails.ubean);

            // Created before refreshSkuState, which notifies it.
            propKindsAdapter = new GoodsPropKindsBaseAdapter(mGoodsDetailsBean);
            binding.propertyList.setAdapter(propKindsAdapter);

            // When any limit exists, the amount cap starts at limiteNum and the label becomes
            // '(限购N件)', replacing the rule text set above.
            if (goodsDetailData.limiteBuys != null && goodsDetailData.limiteBuys.size() > 0) {
                binding.amountView.setGoodsStorage(goodsDetailData.limiteBuys.get(0).limiteNum);
                binding.limitText.setText("(限购" + goodsDetailData.limiteBuys.get(0).limiteNum + "件)");
                binding.limitText.setVisibility(View.VISIBLE);
            }
            // Starts from the amount carried in data.num.
            binding.amountView.setDiaplayAmount(goodsDetailData.num);
            bindListeners();

            // The constructor always sets event before this call, so the current record is applied
            // through refreshSkuState.
            if (this.event != null)
                refreshSkuState();
            else
                updateSelectedText();

            // Touching the scroll area moves focus to it; returning false lets the scroll view
            // still handle the touch.
            binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    binding.scrollView.setFocusable(true);
                    binding.scrollView.setFocusableInTouchMode(true);
                    binding.scrollView.requestFocus();
                    return false;
                }
            });
        }
    }
}
