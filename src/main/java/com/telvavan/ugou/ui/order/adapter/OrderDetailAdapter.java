/*
 * Lists the goods of one order detail in a ListView. Each row shows the goods through data
 * binding, an optional group-buy prefix on the name, a struck-through original price, and a
 * right-hand button chosen from the goods' exchange status and the order's status and review
 * status. Tapping a row opens the goods detail screen and passes the image's visible bounds. The
 * button opens the refund service screen or the return details screen for that goods record.
 * setStatus must be called with the order detail before rows are drawn, because setStatusShow
 * reads it for every row.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.OrderDetailGoodsBinding;
import com.telvavan.ugou.model.MyOrderDetail;
import com.telvavan.ugou.model.OrderGoodData;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.order.activity.RefundServiceActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.viewModel.OrderDetailViewModel;
import com.telvavan.ugou.config.app.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    private List<OrderGoodData> mOrderGoodData = new ArrayList<>();
    /**
     * A shared binding reassigned in getView for the row being drawn. setStatusShow works on it,
     * so it must be set before that call.
     */
    private OrderDetailGoodsBinding mBinding;
    private MyOrderDetail mMyOrderDetail;
    /**
     * When true, names of goods whose isGift is not 1 get the prefix, and the right button is
     * hidden.
     */
    public boolean isPinTuan;
    private OrderDetailViewModel viewModel;

    public OrderDetailAdapter(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return mOrderGoodData != null ? mOrderGoodData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final OrderGoodData goodsData = mOrderGoodData.get(position);

        // Each row stores its binding in the view tag. The row click handler also reads it back
        // from the tag.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(mInflater, R.layout.item_order_detail_goods_layout, parent, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (OrderDetailGoodsBinding) convertView.getTag();
        }
        mBinding.setVariable(103, goodsData);
        // Needs setStatus to have been called, since it reads the order detail for every row.
        setStatusShow(goodsData);

        if (isPinTuan && goodsData.getIsGift() != 1) {
            // If building the highlighted text throws, the plain name is shown instead, so the row
            // always gets a title.
            try {
                SpannableString showSpannableString = HighlightUtils.buildSpannable(parent.getContext(), "[拼团] " + goodsData.getGoodsName());
                mBinding.nameText.setText(showSpannableString);
            } catch (Exception e) {
                e.printStackTrace();
                mBinding.nameText.setText(goodsData.getGoodsName());
            }
        } else {
            mBinding.nameText.setText(goodsData.getGoodsName());
        }

        // ORing in the strike-through flag keeps the paint's other flags. On a recycled row the
        // bit is already set, so the flags stay the same.
        mBinding.originalPriceText.getPaint().setFlags(mBinding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", goodsData.getGodsid());
                bundle.putString("goodsTitle", goodsData.getGoodsName());
                bundle.putDouble("price", goodsData.getGoodsPrice());
                bundle.putInt("stock", goodsData.getGoodsCount());
                // The global visible rect of the tapped row's image, reached through the binding
                // in the view's tag, becomes the intent's source bounds.
                Rect rect = new Rect();
                ((OrderDetailGoodsBinding) v.getTag()).goodsImage.getGlobalVisibleRect(rect);

                Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.setSourceBounds(rect);
                // The current activity from ActivityStack starts the goods detail screen, and
                // overridePendingTransition(0, 0) turns off the default transition animation.
                ActivityStack.getCurrentActivity().startActivity(intent);
                ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
            }
        });

        return convertView;
    }

    public void replaceData(List<OrderGoodData> orderGoodData) {
        if (orderGoodData != null) {
            mOrderGoodData.clear();
            // A null list keeps the current goods. Otherwise they are replaced.
            addData(orderGoodData);
        }
    }

    public void addData(List<OrderGoodData> orderGoodData) {
        if (orderGoodData != null) {
            mOrderGoodData.addAll(orderGoodData);
        }
        notifyDataSetChanged();
    }

    public void setStatus(MyOrderDetail myOrderDetail) {
        mMyOrderDetail = myOrderDetail;
    }

    private void setStatusShow(OrderGoodData goodsData) {
        // The goods' exchange status picks the outer branch. Only status 0 also consults the order
        // status, and within order status 5, the review status.
        int status = goodsData.getExchangeStatus();
        int orderStatus = mMyOrderDetail.getStatus();//订单状态
        int judgeStatus = mMyOrderDetail.getJudgeStatus();//评论
        mBinding.goodsImage.setVisibility(View.VISIBLE);
        int odgid = goodsData.getOdgid();//记录id
        double goodsPrice = goodsData.getGoodsPrice();//单价

        // Goods with isAllowRefund 2 and isGift 0 get no button, whatever their status.
        if (goodsData.isAllowRefund == 2 && goodsData.getIsGift() == 0) {
            mBinding.rightButton.setVisibility(View.GONE);
        } else {
            switch (status) {
                case 0:
                    // Order statuses 2 to 4 show the refund-labelled button, which opens the
                    // refund service screen with this record's odgid. Statuses 1 and 14 hide the
                    // button, and 15 shows a label with no click action.
                    switch (orderStatus) {
                        case 1:
                            mBinding.rightButton.setVisibility(View.GONE);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            if (goodsData.isAllowRefund == 2 && goodsData.getIsGift() == 0) {//赠品规则
                                mBinding.rightButton.setVisibility(View.GONE);
                            } else {
                                mBinding.rightButton.setVisibility(View.VISIBLE);
                                mBinding.rightButton.setText("退换");
                                mBinding.rightButton.setOnClickListener(new RefundServiceClickListener(odgid, goodsPrice));
                            }
                            break;
                        case 5:
                            // For order status 5, review statuses 0 and 1 hide the button. Other
                            // values leave its visibility untouched here.
                            switch (judgeStatus) {
                                case 0:
                                case 1:
                                    mBinding.rightButton.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 14:
                            mBinding.rightButton.setVisibility(View.GONE);
                            break;
                        case 15:
                            mBinding.rightButton.setVisibility(View.VISIBLE);
                            mBinding.rightButton.setOnClickListener(null);
                            mBinding.rightButton.setText("拼团中");
                            break;
                        default:
                            break;
                    }
                    break;
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                    // Statuses 6, 7, 8, 10 and 11 share one label, while 9 and 12 each get their
                    // own. All of them open return details for the record.
                    mBinding.rightButton.setVisibility(View.VISIBLE);
                    mBinding.rightButton.setText("退换中");
                    mBinding.rightButton.setOnClickListener(new ReturnDetailsClickListener(odgid, goodsPrice));
                    break;
                case 9:
                    mBinding.rightButton.setVisibility(View.VISIBLE);
                    mBinding.rightButton.setText("退款成功");
                    mBinding.rightButton.setOnClickListener(new ReturnDetailsClickListener(odgid, goodsPrice));
                    break;
                case 12:
                    mBinding.rightButton.setVisibility(View.VISIBLE);
                    mBinding.rightButton.setText("退换完成");
                    mBinding.rightButton.setOnClickListener(new ReturnDetailsClickListener(odgid, goodsPrice));
                    break;
                default:
                    break;
            }

            // For group-buy orders the button is hidden after the switch, overriding every branch
            // above, including the status 15 label.
            if (isPinTuan) {
                mBinding.rightButton.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The order status forwarded to the refund service screen. It stays -1 until setOrderStatus is
     * called, and it is separate from the local orderStatus in setStatusShow, which comes from the
     * order detail.
     */
    private int orderStatus = -1;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    //订单详情跳转退款详情
    public class ReturnDetailsClickListener implements View.OnClickListener {
        private int odgid;
        private double goodsPrice;

        public ReturnDetailsClickListener(int odgid, double goodsPrice) {
            this.odgid = odgid;
            this.goodsPrice = goodsPrice;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The return details screen receives only the goods record id, under odgid.
            bundle.putInt("odgid", odgid);
            ActivityUtils.startActivity(ReturnDetailsActivity.class, bundle);
        }
    }

    /**
     * Opens the refund service screen for one goods record. It sends the record's odgid and the
     * adapter's orderStatus field as it is at click time.
     */
    public class RefundServiceClickListener implements View.OnClickListener {
        private int odgid;
        private double goodsPrice;

        public RefundServiceClickListener(int odgid, double goodsPrice) {
            this.odgid = odgid;
            this.goodsPrice = goodsPrice;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("odgid", odgid);
            bundle.putInt("orderStatus", orderStatus);
            ActivityUtils.startActivity(RefundServiceActivity.class, bundle);
        }

    }

}
