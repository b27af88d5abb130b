/*
 * Builds one standalone view for each after-sale progress step, from the matching part of
 * SaleAfterDetailData. Every builder inflates the same item_returndetail_base layout and puts the
 * bean's saleAfterStatus and time in the title row. It then either hides contentText or fills it
 * with label-and-value lines joined as HTML and parsed by Html.fromHtml. The methods share no
 * state and can be called in any order; each returns the binding's root, which the caller must
 * attach to its own container.
 */
package com.telvavan.ugou.ui.order.detail;

import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemReturnDetailBaseBinding;
import com.telvavan.ugou.model.SaleAfterDetailData;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

/**
 * 售后进度 多种item
 */
public class ReturnDetailItems {

    /**
     * 构造同意申请的view
     */
    public static View buildAgreeApplyView(int returnType, SaleAfterDetailData.DataBean.AgreeApplyDataBean dataBean) {
        // Inflated with a null parent and attachToRoot false, so the root is in no hierarchy until
        // the caller adds it; the context comes from UiUtils.getContext rather than from an
        // activity.
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        //returnType为2时不显示收件人信息
        if (returnType == 2) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            // Each line is a label in a fixed font color, then the raw field value, then a <br/>.
            // Java string concatenation turns a null field into the text "null", so a null mobile
            // shows as "手机号码:null".
            StringBuilder stringBuilder = new StringBuilder();
            String receiver = "<font color='#999999'>收件人:</font>" + dataBean.name + "<br/>";
            String phone = "<font color='#999999'>手机号码:</font>" + dataBean.mobile + "<br/>";
            String address = "<font color='#999999'>退货地址:</font>" + dataBean.address + "<br/>";
            stringBuilder.append(receiver);
            stringBuilder.append(phone);
            stringBuilder.append(address);
            binding.contentText.setText(Html.fromHtml(stringBuilder.toString()));
        }
        return binding.getRoot();
    }

    /**
     * Builds the refunded step. Its content always has the three returned-amount lines, and starts
     * with a refund sentence only when money is positive.
     */
    public static View buildRefundedView(SaleAfterDetailData.DataBean.AleardyRefundDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        StringBuilder stringBuilder = new StringBuilder();
        // With money 0 the sentence is skipped and the content starts at the U-coin line; a
        // negative money is skipped the same way.
        if (dataBean.money > 0)
            stringBuilder.append("商城已退款" + CommonUtils.formatPrice(dataBean.money) + "元到您的" + dataBean.source + "<br/>");
        stringBuilder.append("<font color='#999999'>退回Ｕ币:</font>" + CommonUtils.formatPrice(dataBean.uB) + "<br/>")
                .append("<font color='#999999'>退回代金券:</font>" + CommonUtils.formatPrice(dataBean.voucher) + "<br/>")
                .append("<font color='#999999'>退款可提现:</font>" + CommonUtils.formatPrice(dataBean.comsion) + "<br/>");
        binding.contentText.setText(Html.fromHtml(stringBuilder.toString()));
        return binding.getRoot();
    }

    /**
     * Shows the freight company and tracking number. The content is built exactly as in
     * buildSentView, only from a different bean type.
     */
    public static View buildReturnedView(SaleAfterDetailData.DataBean.AleardyReturnDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        String companyName = "<font color='#999999'>物流公司:</font>" + dataBean.freightCompanyStr + "<br/>";
        String orderNum = "<font color='#999999'>物流单号:</font>" + dataBean.freightNo + "<br/>";
        binding.contentText.setText(Html.fromHtml(companyName + orderNum));
        return binding.getRoot();
    }

    public static View buildSentView(SaleAfterDetailData.DataBean.AleardySendDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        String companyName = "<font color='#999999'>物流公司:</font>" + dataBean.freightCompanyStr + "<br/>";
        String orderNum = "<font color='#999999'>物流单号:</font>" + dataBean.freightNo + "<br/>";
        binding.contentText.setText(Html.fromHtml(companyName + orderNum));
        return binding.getRoot();
    }

    public static View buildExchangeApplyView(SaleAfterDetailData.DataBean.ExchangeApplyDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        // Of the builders here, only this one makes footerText visible and fills it, with desc.
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(dataBean.desc);
        // The type name is enlarged and given its own color, apart from the labels. The remark
        // line comes last and has no trailing <br/>, so no empty line follows it.
        String returnType = "<big><font color='#ea5504'>" + dataBean.saleAfterTypeName + "</font></big><br/>";
        String status = "<font color='#999999'>货物状态:</font>" + dataBean.goodsStatusStr + "<br/>";
        String reason = "<font color='#999999'>原因:</font>" + dataBean.reason + "<br/>";
        String count = "<font color='#999999'>数量:</font>" + dataBean.num + "<br/>";
        String refund = "<font color='#999999'>金额:</font>" + CommonUtils.formatPrice(dataBean.money) + "<br/>";
        String remark = "<font color='#999999'>说明:</font>" + dataBean.remarks;
        binding.contentText.setText(Html.fromHtml(returnType + status + reason + count + refund + remark));
        return binding.getRoot();
    }

    public static View buildExchangeFinishView(SaleAfterDetailData.DataBean.ExchangeFinishDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        // Only the title and the time are shown for this step.
        binding.contentText.setVisibility(View.GONE);
        return binding.getRoot();
    }

    public static View buildRejectApplyView(SaleAfterDetailData.DataBean.RejectApplyDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        String remark = dataBean.remark;
        // The "" prefix makes a null remark the string "null" instead of passing null to
        // Html.fromHtml; any HTML inside remark is rendered as markup.
        binding.contentText.setText(Html.fromHtml("" + remark));
        return binding.getRoot();
    }

    public static View buildValidateGoodsView(SaleAfterDetailData.DataBean.ValidateGoodsDataBean dataBean) {
        ItemReturnDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(UiUtils.getContext()), R.layout.item_returndetail_base, null, false);
        binding.titleText.setText(dataBean.saleAfterStatus);
        binding.titleTimeText.setText(dataBean.time);
        // As in buildExchangeFinishView, only the title and the time are shown.
        binding.contentText.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
