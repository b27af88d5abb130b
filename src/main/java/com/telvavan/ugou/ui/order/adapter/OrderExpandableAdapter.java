/*
 * Feeds an expandable list of orders. Each group row is one OrderList showing its store name and a
 * status label, and each child row is one goods line of that order. The order's footer (count,
 * total, freight and action buttons) appears only under the last goods line. Orders arrive through
 * addData or replaceData into the shared orderList. Confirming receipt runs in steps:
 * ConfirmReceiptListener stores the order id in orderId and opens a PayPasswordDialog with this
 * adapter as callback, then onPayPwdSuccess sends that id to the view model given by
 * setOrderViewModel, so the model must be set before any confirmation.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.OrderGoodData;
import com.telvavan.ugou.model.OrderList;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.order.listener.CheckLogisticsClickListener;
import com.telvavan.ugou.ui.order.listener.ContinuePayClickListener;
import com.telvavan.ugou.ui.order.listener.GoodsCommentsClickListener;
import com.telvavan.ugou.ui.order.listener.OrderDetailClickListener;
import com.telvavan.ugou.ui.order.listener.ReorderClickListener;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.OrderListViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PayResultCallback so the password dialog opened by showConfirmReceiptDialog reports
 * its result back to this adapter.
 */
public class OrderExpandableAdapter extends BaseExpandableListAdapter implements PayPasswordDialog.PayResultCallback {
    public Activity activity;
    private OrderListViewModel orderViewModel;
    private PayPasswordDialog payDialog;
    /**
     * Order id from the latest confirm-receipt click; ConfirmReceiptListener writes it and
     * onPayPwdSuccess reads it, so a later click replaces it before the password step ends.
     */
    private int orderId;
    /**
     * Backing data for the groups; it is never reassigned, only cleared by replaceData and
     * appended to by addData.
     */
    private List<OrderList> orderList = new ArrayList<>();
    /**
     * Share targets offered by the group-buy share panel built in getChildView.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    public void setOrderViewModel(OrderListViewModel model) {
        orderViewModel = model;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An order whose goods list is null reports zero children, so only its group row is drawn.
        List<OrderGoodData> goodDatas = orderList.get(groupPosition).getOrderGoodDatas();
        return goodDatas != null ? goodDatas.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderList.get(groupPosition).getOrderGoodDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they cannot follow an order once addData or replaceData shifts
     * the list; returning false tells the list not to rely on them.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Inflates and looks up the views only when no recycled row is given; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_group, parent, false);

            holder = new GroupViewHolder();

            holder.storeName = (TextView) convertView.findViewById(R.id.order_store_name);

            holder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The local variable shadows the field, which is why the field is reached through this.
        OrderList orderList = this.orderList.get(groupPosition);
        String storeName = orderList.getStoreName();
        holder.storeName.setText(storeName);

        int orderStatus = orderList.getStatus();
        int judgeStatus = orderList.getJudgeStatus();
        // Maps the status code to its label; status 5 further splits on judgeStatus, where 0 means
        // awaiting rating and 1 means rated, and unlisted codes set no text.
        switch (orderStatus) {
            case 1://待付款
                holder.orderStatus.setText("待付款");
                break;
            case 2://待发货
                holder.orderStatus.setText("待发货");
                break;
            case 3://待收货
                holder.orderStatus.setText("待收货");
                break;
            case 4://已签收
                holder.orderStatus.setText("已签收");
                break;
            case 5://待评分 or 已评分
                switch (judgeStatus) {
                    case 0:
                        holder.orderStatus.setText("待评分");
                        break;
                    case 1:
                        holder.orderStatus.setText("已评分");
                        break;
                    default:
                        break;
                }
                break;
            case 13://已驳回
                holder.orderStatus.setText("已驳回");
                break;
            case 14://已关闭
                holder.orderStatus.setText("订单关闭");
                break;
            case 15://待拼单
                holder.orderStatus.setText("待拼单");
                break;
            default:
                break;
        }
        // Clicking the group header opens the order detail; getChildView sets the same listener on
        // each goods row.
        convertView.setOnClickListener(new OrderDetailClickListener(orderList));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child, parent, false);

            holder = new ChildViewHolder();

            holder.goodsImg = (ImageView) convertView.findViewById(R.id.order_goods_img);
            holder.goodsGift = (TextView) convertView.findViewById(R.id.order_goods_gift);
            holder.goodsName = (TextView) convertView.findViewById(R.id.order_goods_name);
            holder.goodsProperties = (TextView) convertView.findViewById(R.id.order_goods_properties);
            holder.returnState = (TextView) convertView.findViewById(R.id.order_goods_return_state);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.order_goods_price);
            holder.goodsCount = (TextView) convertView.findViewById(R.id.order_goods_count);

            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.order_footer_layout);
            holder.footerBtnLayout = (LinearLayout) convertView.findViewById(R.id.order_footer_btn_layout);
            holder.footerCount = (TextView) convertView.findViewById(R.id.order_footer_count);
            holder.footerTotal = (TextView) convertView.findViewById(R.id.order_footer_total);
            holder.footerFreight = (TextView) convertView.findViewById(R.id.order_footer_freight);
            holder.footerBtn = (Button) convertView.findViewById(R.id.order_footer_btn);
            holder.scoreBtn = (Button) convertView.findViewById(R.id.order_footer_score_btn);
            holder.logisticsBtn = (Button) convertView.findViewById(R.id.order_footer_logistics_btn);
            holder.footerLine = convertView.findViewById(R.id.order_footer_line);
            holder.cantuanBtn = (Button) convertView.findViewById(R.id.order_footer_cantuan_btn);
            holder.pintuanMsg = (TextView) convertView.findViewById(R.id.tv_pintuan_msg);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Each child row reads the whole order, because its buttons and footer depend on the
        // order's status and totals rather than on the goods line.
        final OrderList orderList = this.orderList.get(groupPosition);
        final int orderStatus = orderList.getStatus();
        int judgeStatus = orderList.getJudgeStatus();
        final int odid = orderList.getOdid();
        List<OrderGoodData> orderGoodDatas = orderList.getOrderGoodDatas();
        final OrderGoodData data = orderGoodDatas.get(childPosition);
        // A non-null groupMemberData marks a group-buy order: non-gift goods get a group-buy
        // prefix highlighted by HighlightUtils, and if building that throws, the plain name is set
        // so the row still shows a name.
        if (orderList.groupMemberData != null) {
            try {
                if (data.getIsGift() != 1) {
                    SpannableString spannableString = HighlightUtils.buildSpannable(parent.getContext(), "[拼团] " + data.getGoodsName());
                    holder.goodsName.setText(spannableString);
                } else {
                    holder.goodsName.setText(data.getGoodsName());
                }

            } catch (Exception e) {
                e.printStackTrace();
                holder.goodsName.setText(data.getGoodsName());
            }

        } else {
            holder.goodsName.setText(data.getGoodsName());
        }

        // Hidden first so that only status 15 can show the missing-member message, even on a
        // recycled row.
        holder.pintuanMsg.setVisibility(View.GONE);
        // Chooses footer buttons per status through setFooterButtons, whose arguments are the
        // visibility of the logistics, score, main and join buttons followed by the main button's
        // text.
        switch (orderStatus) {
            case 1://待付款,显示继续付款按钮
                // An order with nothing paid yet (getAlPayTotal is 0) gets the pay-now label,
                // otherwise the continue-payment label; ContinuePayClickListener is also told
                // whether this is a group-buy order.
                if (orderList.getAlPayTotal() == 0) {
                    setFooterButtons(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE, "立即付款");
                } else {
                    setFooterButtons(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE, "继续付款");
                }
                //点击事件
                holder.footerBtn.setOnClickListener(new ContinuePayClickListener(odid, orderList.groupMemberData != null));
                break;
            case 2://待发货
                //设置不显示footerBtn
                setFooterButtons(holder, View.GONE, View.GONE, View.GONE, View.GONE, "");
                break;
            case 3://待收货,显示确认收货和查看物流按钮
                // Status 3 shows logistics and a confirm-receipt button; that click goes through
                // ConfirmReceiptListener and the password dialog before the view model is called.
                this.setFooterButtons(holder, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, "确认收货");
                //确认收货点击
                holder.footerBtn.setOnClickListener(new ConfirmReceiptListener(odid));
                //物流明细
                holder.logisticsBtn.setOnClickListener(new CheckLogisticsClickListener(odid));
                break;
            case 4://已签收
                setFooterButtons(holder, View.VISIBLE, View.GONE, View.GONE, View.GONE, "");
                //物流明细
                holder.logisticsBtn.setOnClickListener(new CheckLogisticsClickListener(odid));
                break;
            case 5://待评分or已评分
                // Only judgeStatus 0 shows the score button; both 0 and 1 show logistics and a
                // reorder button, and the listeners below are set for any judgeStatus.
                switch (judgeStatus) {
                    case 0://待评分
                        setFooterButtons(holder, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, "再来一单");
                        break;
                    case 1://已评分
                        setFooterButtons(holder, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, "再来一单");
                        break;
                    default:
                        break;
                }
                //点击再来一单
                holder.footerBtn.setOnClickListener(new ReorderClickListener());
                holder.logisticsBtn.setOnClickListener(new CheckLogisticsClickListener(odid));
                break;
            case 14: //已关闭
                // A closed order offers only the reorder button.
                setFooterButtons(holder, View.GONE, View.GONE, View.VISIBLE, View.GONE, "再来一单");
                holder.footerBtn.setOnClickListener(new ReorderClickListener());
                break;
            case 15: //待拼单
                // Status 15 is a group-buy waiting for members: non-gift lines show how many are
                // still needed, for example groupSize 5 and joinCount 3 gives 2.
                if (data.getIsGift() != 1) {
                    holder.pintuanMsg.setVisibility(View.VISIBLE);
                    holder.pintuanMsg.setText("拼团中，差" + (orderList.groupMemberData.groupSize - orderList.groupMemberData.joinCount) + "人");
                } else {
                    holder.pintuanMsg.setVisibility(View.GONE);
                }
                // Passing VISIBLE for the join button makes setFooterButtons hide the main button,
                // and null text keeps its label.
                setFooterButtons(holder, View.GONE, View.GONE, View.GONE, View.VISIBLE, null);
                holder.cantuanBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a share panel limited to displaylist. The title joins the
                        // formatted group price and goods name, the link is ApiClient.shareUrl
                        // plus the group-buy page with group_id set to the group's id, and the
                        // image is the group's imgUrl. The callback only logs, and toasts on
                        // success.
                        new ShareAction(ActivityStack.getCurrentActivity()).setDisplayList(displaylist)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        LogUtils.debug("skonResult,,,platplatform" + platform);
                                        ToastUtils.showLongToast("分享成功啦");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        if (t != null) {
                                            LogUtils.debug("throw:" + t.getMessage());
                                        } else {
                                            LogUtils.debug("onErrorPlatform" + platform);
                                        }
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                        LogUtils.debug("onErrorPlatform" + platform);
                                    }
                                }).withText(orderList.groupMemberData.desc).withTitle("我" + CommonUtils.formatDecimal(orderList.groupMemberData.groupPrice) + "元拼了" + orderList.groupMemberData.godsName)
                                .withTargetUrl(ApiClient.shareUrl + "wx_ugo/page/pintuan/pintuaning.html?group_id=" + orderList.groupMemberData.groupId)
                                .withMedia(new UMImage(activity, orderList.groupMemberData.imgUrl)).open();
                    }
                });
                break;
            default:
                break;
        }

        // Group-buy orders never show a return state. Otherwise exchangeStatus 6, 7, 8, 10 and 11
        // show the in-progress label, 9 and 12 show the completed label, 0 hides it, and any other
        // value leaves the view as it was.
        if (orderList.groupMemberData != null) {
            holder.returnState.setVisibility(View.GONE);
        } else {
            switch (data.getExchangeStatus()) {
                case 0:
                    holder.returnState.setVisibility(View.GONE);
                    break;
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                    holder.returnState.setVisibility(View.VISIBLE);
                    holder.returnState.setText("退换中");
                    break;
                case 9:
                case 12:
                    holder.returnState.setVisibility(View.VISIBLE);
                    holder.returnState.setText("退换完成");
                    break;
            }
        }

        // The footer belongs to the whole order, so it shows only under the last goods line; with
        // 3 goods, only childPosition 2 shows it.
        if (orderGoodDatas.size() - 1 == childPosition) {
            holder.footerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.footerLayout.setVisibility(View.GONE);
        }

        // Gift lines show the gift marker; group-buy naming and the missing-member message also
        // skip gifts.
        if (data.getIsGift() == 1) {
            holder.goodsGift.setVisibility(View.VISIBLE);
        } else {
            holder.goodsGift.setVisibility(View.GONE);
        }

        // Loads the goods picture with the same drawable as placeholder and as error image, using
        // the current activity from ActivityStack as the Glide context.
        Glide.with(ActivityStack.getCurrentActivity()).load(data.getGoodsPic()).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(holder.goodsImg);
        holder.goodsProperties.setText(data.getPropertiesStr());
        holder.goodsPrice.setText(CommonUtils.formatPrice(data.getGoodsPrice()));
        holder.goodsCount.setText("X" + data.getGoodsCount());

        // The count, total and freight come from the order, not the goods line, so they describe
        // the entire order.
        holder.footerCount.setText("共" + orderList.getCount() + "件商品  合计:");
        holder.footerTotal.setText("￥" + CommonUtils.formatPrice(orderList.getTotal()));
        holder.footerFreight.setText("(含运费:￥" + CommonUtils.formatPrice(orderList.getFreight()) + ")");

        //绑定点击事件
        if (holder.scoreBtn.getVisibility() == View.VISIBLE) {
            //点击评分
            holder.scoreBtn.setOnClickListener(new GoodsCommentsClickListener(orderList.getOdid()));
        }
        // Tapping any goods row opens the same order detail as the group header.
        convertView.setOnClickListener(new OrderDetailClickListener(orderList));

        return convertView;
    }

    /**
     * 为子条目各个状态设置按钮
     *
     * @param holder    子条目的holder
     * @param logistics logistics按钮 是否显示
     * @param score     score 按钮 是否显示
     * @param btn       btn 按钮 是否显示
     * @param cantuan   cantuan 按钮 是否显示, 显示时隐藏btn
     * @param txt       btn 按钮文字, 为空时不修改
     */
    private void setFooterButtons(ChildViewHolder holder, int logistics, int score, int btn, int cantuan, String txt) {
        holder.logisticsBtn.setVisibility(logistics);
        holder.scoreBtn.setVisibility(score);
        holder.footerBtn.setVisibility(btn);
        holder.cantuanBtn.setVisibility(cantuan);
        // Visibility is applied before the join-button check, so that check overrides whatever was
        // passed for the main button.
        if (cantuan == View.VISIBLE) {
            holder.footerBtn.setVisibility(View.GONE);
        }
        // Statuses 2 and 4 pass an empty string, and status 15 passes null, so the label stays as
        // it is.
        if (!TextUtils.isEmpty(txt)) {
            holder.footerBtn.setText(txt);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the OnClickListener set on each row in
        // getChildView.
        return false;
    }

    /**
     * Runs after the dialog verifies the password. It clears and closes the dialog, then asks the
     * view model to confirm receipt for the stored orderId with the verification type, value and
     * current token.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData bean) {
        int verifyType = bean.getPayPwdVerifyType();
        String verifyValue = bean.getPayPwdVerifyValue();
        payDialog.clearPassword();//清除之前的密码
        payDialog.dismiss();//隐藏payDialog
        LogUtils.error("----mOdid-----" + orderId);
        orderViewModel.confirmGoods(orderId, verifyType, verifyValue, CommonUtils.getToken());
    }

    /**
     * A failed verification is ignored here: orderId stays set and no confirm request is sent.
     */
    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData bean) {
    }

    private class GroupViewHolder {
        TextView storeName;  //店名
        TextView orderStatus; //状态
    }

    private class ChildViewHolder {
        ImageView goodsImg;    //商品图标
        TextView goodsName;    //商品名称
        TextView goodsProperties;//属性值
        TextView returnState;  //商品退货
        TextView goodsPrice;   //商品价格
        TextView goodsCount;   //商品数量
        TextView goodsGift;    //是否赠品
        TextView pintuanMsg;   //拼团人数
        LinearLayout footerLayout; //尾部
        LinearLayout footerBtnLayout;
        TextView footerCount;      //商品统计
        TextView footerTotal;      //总金额
        TextView footerFreight;    //运费
        Button footerBtn;      //待付款的去支付 待收货的去确认收货
        Button scoreBtn;       //评分
        Button logisticsBtn;   //物流
        Button cantuanBtn;     //待拼团
        View footerLine;
    }

    /**
     * Appends to the end and refreshes; null input adds nothing but still triggers a refresh.
     */
    public void addData(List<OrderList> orderList) {
        if (orderList != null) {
            this.orderList.addAll(orderList);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears, then appends through addData, which does the refresh; a null list keeps the current
     * data and skips the refresh.
     */
    public void replaceData(List<OrderList> orderList) {
        if (orderList != null) {
            this.orderList.clear();
            addData(orderList);
        }
    }

    /**
     * 显示确认收货对话框
     */
    public void showConfirmReceiptDialog() {
        // Builds a new dialog each time, on the current activity from ActivityStack, and keeps it
        // in payDialog so onPayPwdSuccess can clear and dismiss it.
        Activity activity = ActivityStack.getCurrentActivity();
        payDialog = new PayPasswordDialog(activity);
        payDialog.showMessage("确认收货");
        payDialog.setCallback(this);
        payDialog.show();
    }

    /**
     * 确认收货事件
     */
    private class ConfirmReceiptListener implements View.OnClickListener {
        /**
         * Holds the id of the row's own order, so the shared orderId field changes only when that
         * row's button is clicked.
         */
        private final int listenerOrderId;

        public ConfirmReceiptListener(int orderId) {
            this.listenerOrderId = orderId;
        }

        /**
         * Records the order before opening the dialog, because onPayPwdSuccess reads orderId to
         * know which order to confirm.
         */
        @Override
        public void onClick(View v) {
            // 记录被点击的订单，供密码验证后确认收货使用
            OrderExpandableAdapter.this.orderId = listenerOrderId;
            LogUtils.error("确认收货的点击事件");
            showConfirmReceiptDialog();
        }
    }
}
