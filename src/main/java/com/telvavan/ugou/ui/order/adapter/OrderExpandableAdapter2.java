/*
 * Binds a list of orders to a two-level list: each order is a group row showing its store and a
 * status label, and each goods item of that order is a child row. Rows are recycled through view
 * holders kept in the view tags, so every bind resets the state it may have changed on an earlier
 * order. Child buttons and the group status text are chosen first from the item's exchange status,
 * then from the order status and its rating status. Clicks go to listener objects built from the
 * order or item ids.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.content.res.ColorStateList;
import android.os.Bundle;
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
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.ui.order.listener.ContinuePayClickListener;
import com.telvavan.ugou.ui.order.listener.GoodsCommentsClickListener;
import com.telvavan.ugou.ui.order.listener.OrderDetailClickListener;
import com.telvavan.ugou.ui.order.listener.RefundServiceClickListener;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderExpandableAdapter2 extends BaseExpandableListAdapter {

    /**
     * Backing list, created once in the constructor and afterwards only appended to or cleared;
     * group positions index straight into it.
     */
    private List<OrderList> orders;

    public OrderExpandableAdapter2() {
        orders = new ArrayList<>();
    }

    /**
     * Sets all three buttons' visibility together, so a recycled row never keeps buttons from the
     * order it showed before. Null or empty text keeps the footer button's previous label, which
     * callers pass only when that button is hidden. It also clears both button listeners and
     * restores the logistics label; callers set their own afterwards.
     */
    private void setFooterState(ChildViewHolder viewHolder, int isLogisticsShow, int isScoreShow, int isFooterShow, String footerBtnText) {
        viewHolder.logisticsButton.setVisibility(isLogisticsShow);
        viewHolder.scoreButton.setVisibility(isScoreShow);
        viewHolder.footerButton.setVisibility(isFooterShow);
        viewHolder.footerButton.setOnClickListener(null);
        viewHolder.logisticsButton.setOnClickListener(null);
        viewHolder.logisticsButton.setText(viewHolder.logisticsLabel);
        if (!TextUtils.isEmpty(footerBtnText)) {
            viewHolder.footerButton.setText(footerBtnText);
        }
    }

    /**
     * Appends rather than replaces, as when a further page is loaded. A null list adds nothing,
     * but the adapter still tells the list to redraw.
     */
    public void addData(List<OrderList> newData) {
        if (newData != null) {
            orders.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Null input leaves the current orders in place and sends no change notice. Otherwise the list
     * is emptied and refilled, and addData sends the single notice.
     */
    public void replaceData(List<OrderList> newData) {
        if (newData != null) {
            orders.clear();
            addData(newData);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the order has a goods list; an out-of-range position throws from List.get.
        return orders.get(groupPosition).getOrderGoodDatas().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position doubles as the id, so ids are not kept across data changes, in line
        // with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        ChildViewHolder viewHolder;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
        // saved in its tag.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.goodsImage = (ImageView) view.findViewById(R.id.order_goods_img);
            viewHolder.goodsName = (TextView) view.findViewById(R.id.order_goods_name);
            viewHolder.goodsProperties = (TextView) view.findViewById(R.id.order_goods_properties);
            viewHolder.goodsPrice = (TextView) view.findViewById(R.id.order_goods_price);
            viewHolder.goodsCount = (TextView) view.findViewById(R.id.order_goods_count);
            viewHolder.footerLayout = (LinearLayout) view.findViewById(R.id.order_footer_layout);
            viewHolder.footerButtonLayout = (LinearLayout) view.findViewById(R.id.order_footer_btn_layout);
            viewHolder.footerCount = (TextView) view.findViewById(R.id.order_footer_count);
            viewHolder.footerTotal = (TextView) view.findViewById(R.id.order_footer_total);
            viewHolder.footerFreight = (TextView) view.findViewById(R.id.order_footer_freight);
            viewHolder.footerButton = (Button) view.findViewById(R.id.order_footer_btn);
            viewHolder.scoreButton = (Button) view.findViewById(R.id.order_footer_score_btn);
            viewHolder.logisticsButton = (Button) view.findViewById(R.id.order_footer_logistics_btn);
            // Keeps the label the layout gives the logistics button, so setFooterState can put it
            // back after a row that showed the reapply text is recycled.
            viewHolder.logisticsLabel = viewHolder.logisticsButton.getText();
            viewHolder.footerLine = view.findViewById(R.id.order_footer_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) view.getTag();
        }
        OrderList orderList = orders.get(groupPosition);
        List<OrderGoodData> orderGoodDatas = orderList.getOrderGoodDatas();
        OrderGoodData orderGoodData = orderGoodDatas.get(childPosition);
        int orderStatus = orderList.getStatus();
        int judgeStatus = orderList.getJudgeStatus();
        int odid = orderList.getOdid();
        int odgid = orderGoodData.getOdgid();
        // Exchange status 0 is an ordinary order item whose buttons follow the order status; 6 to
        // 12 are after-sale states that all show only the return detail button.
        switch (orderGoodData.getExchangeStatus()) {
            case 0://订单商品
                int osaid = orderGoodData.getOsaid();
                // An item with an after-sale record id takes priority over the order status. It
                // shows the return detail and reapply buttons, and the break leaves the outer case
                // before the order status switch runs.
                if (osaid > 0) {//如果有退款服务
                    setFooterState(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE, "退换详情");
                    // Set after setFooterState, because that call restores the layout's logistics
                    // label.
                    viewHolder.logisticsButton.setText("再次申请");
                    viewHolder.footerButton.setOnClickListener(new ReturnDetailsClickListener(odgid, odid));//退货详情
                    viewHolder.logisticsButton.setOnClickListener(new RefundServiceClickListener(osaid, orderStatus));//再次申请
                    break;
                }
                switch (orderStatus) {
                    case 1://1:待付款
                        // The label depends on the amount already paid: 0 gives the pay-now text
                        // and any other value gives the continue-paying text. Both cases attach
                        // the same listener.
                        if (orderList.getAlPayTotal() == 0) {
                            setFooterState(viewHolder, View.GONE, View.GONE, View.VISIBLE, "立即付款");
                        } else {
                            setFooterState(viewHolder, View.GONE, View.GONE, View.VISIBLE, "继续付款");
                        }
                        // The second argument tells the listener whether the order carries group
                        // member data.
                        viewHolder.footerButton.setOnClickListener(new ContinuePayClickListener(odid, orderList.groupMemberData != null));//继续付款
                        break;
                    case 2://'待发货2',
                        // Empty text is passed only where the footer button is hidden, so its old
                        // label is never seen.
                        setFooterState(viewHolder, View.GONE, View.GONE, View.GONE, "");
                        break;
                    case 3://待收货3',按钮:去查看物流  ,确认收货
                        setFooterState(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE, "确认收货");
                        break;
                    case 4://'已签收4',按钮:物流信息
                        setFooterState(viewHolder, View.VISIBLE, View.GONE, View.GONE, "");
                        break;
                    case 5://'已完成5',再来一单
                        // A completed order shows the score button only while it is still unrated
                        // (0).
                        switch (judgeStatus) {
                            case 0://'待评分0',
                                setFooterState(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE, "再来一单");
                                break;
                            case 1://已评分1
                                setFooterState(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE, "再来一单");
                                break;
                        }
                        break;
                    case 13://'已驳回13',按钮:重新申请
                        // Order status 13 reuses the return detail and reapply layout of the
                        // after-sale branch above.
                        setFooterState(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE, "退换详情");
                        viewHolder.logisticsButton.setText("再次申请");
                        viewHolder.footerButton.setOnClickListener(new ReturnDetailsClickListener(odgid, odid));//退货详情
                        break;
                }
                break;
            case 6://待审核
            case 7://待退货
            case 8://待退款
            case 9://已退款
            case 10://待换货
            case 11://换货中
            case 12://退换完成
                setFooterState(viewHolder, View.GONE, View.GONE, View.VISIBLE, "退换详情");
                viewHolder.footerButton.setOnClickListener(new ReturnDetailsClickListener(odgid, odid));
                break;
        }
        // Only the last goods row of an order shows the order footer. With three items,
        // childPosition 2 equals size minus one and shows it, while positions 0 and 1 hide it.
        if (orderGoodDatas.size() - 1 == childPosition) {//满足条件,说明是最后一个位置
            viewHolder.footerLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.footerLayout.setVisibility(View.GONE);
        }
        String url = orderGoodData.getGoodsPic();
        // Glide is tied to the activity on top of ActivityStack rather than to the parent's
        // context. The same drawable serves as placeholder and as error image, so a missing or
        // failed picture also shows it.
        Glide.with(ActivityStack.getCurrentActivity()).load(url).placeholder(R.drawable.stations04).error(R.drawable.stations04).into(viewHolder.goodsImage);
        viewHolder.goodsName.setText(orderGoodData.getGoodsName());
        viewHolder.goodsProperties.setText(orderGoodData.getPropertiesStr());
        viewHolder.goodsPrice.setText("￥" + CommonUtils.formatPrice(orderGoodData.getGoodsPrice()));
        viewHolder.goodsCount.setText("X" + orderGoodData.getGoodsCount());
        // The footer count comes from the order's own count field, not from the number of child
        // rows.
        viewHolder.footerCount.setText("共" + orderList.getCount() + "件商品  合计:");
        viewHolder.footerTotal.setText("￥" + CommonUtils.formatPrice(orderList.getTotal()));
        viewHolder.footerFreight.setText("(含运费:￥" + CommonUtils.formatPrice(orderList.getFreight()) + ")");
        // Checked after the switch, so only rows where the switch showed the score button get a
        // comments listener, built with the order id.
        if (viewHolder.scoreButton.getVisibility() == View.VISIBLE) {
            viewHolder.scoreButton.setOnClickListener(new GoodsCommentsClickListener(orderList.getOdid()));
        }
        // The whole row opens order detail. Setting it on every bind replaces the listener left
        // from the row's previous order.
        view.setOnClickListener(new OrderDetailClickListener(orderList));

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        List<OrderGoodData> orderGoodDatas = orders.get(groupPosition).getOrderGoodDatas();

        // An order without a goods list gives no child rows instead of a NullPointerException.
        return orderGoodDatas != null ? orderGoodDatas.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // As with child ids, the position serves as the group id.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupHolder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_group, parent, false);
            groupHolder = new GroupViewHolder();
            groupHolder.storeName = (TextView) view.findViewById(R.id.order_store_name);
            groupHolder.statusText = (TextView) view.findViewById(R.id.order_status);
            // Saves the layout's own status colors once, so each bind can restore them after a
            // rejected item greyed the text.
            groupHolder.statusColor = groupHolder.statusText.getTextColors();
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) view.getTag();
        }
        OrderList orderList = orders.get(groupPosition);
        String storeName = orderList.getStoreName();
        groupHolder.storeName.setText(storeName);
        int orderStatus = orderList.getStatus();
        int judgeStatus = orderList.getJudgeStatus();
        List<OrderGoodData> orderGoodDatas = orderList.getOrderGoodDatas();
        // Restored before the loop; otherwise a recycled row would keep the grey color from an
        // earlier order.
        groupHolder.statusText.setTextColor(groupHolder.statusColor);
        // Every goods item overwrites the status text, so the last item decides it: items with
        // exchange status 0 and then 9 leave the refunded text. The grey color, once set by any
        // item with an after-sale id, stays for the rest of the loop.
        for (int i = 0, size = orderGoodDatas.size(); i < size; i++) {
            OrderGoodData orderGoodData = orderGoodDatas.get(i);
            switch (orderGoodData.getExchangeStatus()) {
                case 0://订单商品
                    int osaid = orderGoodData.getOsaid();
                    // Mirrors the child row: an after-sale record id overrides the order status
                    // and shows the rejected label in the assistant text color.
                    if (osaid > 0) {
                        groupHolder.statusText.setTextColor(UiUtils.getColor(R.color.textAssistant));
                        groupHolder.statusText.setText("已驳回");
                        break;
                    }
                    switch (orderStatus) {
                        case 1://待付款
                            groupHolder.statusText.setText("待付款");
                            break;
                        case 2://待发货
                            groupHolder.statusText.setText("待发货");
                            break;
                        case 3://待收货
                            groupHolder.statusText.setText("待收货");
                            break;
                        case 4://已签收
                            groupHolder.statusText.setText("已签收");
                            break;
                        case 5://已完成
                            switch (judgeStatus) {
                                case 0://待评分
                                    groupHolder.statusText.setText("待评分");
                                    break;
                                case 1://已评分
                                    groupHolder.statusText.setText("已评分");
                                    break;
                            }
                            break;
                        case 13://已驳回
                            groupHolder.statusText.setText("已驳回");
                            break;
                    }
                    break;
                case 6://待审核
                    groupHolder.statusText.setText("待审核");
                    break;
                case 7://待退货
                    groupHolder.statusText.setText("待退货");
                    break;
                case 8://待退款
                    groupHolder.statusText.setText("待退款");
                    break;
                case 9://已退款
                    groupHolder.statusText.setText("已退款");
                    break;
                case 10://待换货
                    groupHolder.statusText.setText("待换货");
                    break;
                case 11://换货中
                    groupHolder.statusText.setText("换货中");
                    break;
                case 12://退换完成
                    groupHolder.statusText.setText("退换完成");
                    break;
                // Any exchange status not listed above shows the unknown-status text.
                default:
                    groupHolder.statusText.setText("未知状态");
                    break;
            }
        }
        // A click on the group row opens the same order detail as a click on its child rows.
        view.setOnClickListener(new OrderDetailClickListener(orderList));

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; their clicks are handled by the listeners set on each
        // row view in getChildView.
        return false;
    }

    /**
     * Holder kept in a group row's tag; statusColor is the text color captured when the row was
     * inflated.
     */
    private class GroupViewHolder {
        TextView storeName;
        TextView statusText;
        ColorStateList statusColor;
    }

    /**
     * Holder kept in a child row's tag and filled once at inflation; logisticsLabel is the
     * logistics button's text from the layout.
     */
    private class ChildViewHolder {
        ImageView goodsImage;
        TextView goodsName, goodsProperties, goodsPrice, goodsCount;
        LinearLayout footerLayout, footerButtonLayout;
        TextView footerCount, footerTotal, footerFreight;
        Button footerButton, scoreButton, logisticsButton;
        CharSequence logisticsLabel;
        View footerLine;
    }

    /**
     * 查看退换详情按钮的点击事件
     */
    public class ReturnDetailsClickListener implements View.OnClickListener {
        /**
         * Order goods id and order id, copied in at construction. The parameter names differ, but
         * callers pass the goods id first.
         */
        private int odgid;
        private int odid;

        public ReturnDetailsClickListener(int exChangeId, int orderId) {
            odgid = exChangeId;
            odid = orderId;
        }

        @Override
        public void onClick(View v) {
            LogUtils.error("查看退换详情按钮的点击事件");
            // Passes both ids to ReturnDetailsActivity under the keys odgid and odid, so the
            // receiving side must read the same keys.
            Bundle bundle = new Bundle();
            bundle.putInt("odgid", odgid);
            bundle.putInt("odid", odid);
            ActivityUtils.startActivity(ReturnDetailsActivity.class, bundle);
        }
    }
}
