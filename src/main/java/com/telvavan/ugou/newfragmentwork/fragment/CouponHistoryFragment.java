/*
 * Lists a member's past coupons of one type, chosen by the "type" argument (default 2). initData
 * installs an empty-message view and then calls loadHistory. loadHistory shows a transparent
 * loading overlay and requests the coupons through the base startRequest. On success with code
 * "200" the coupons are appended and a new adapter is set; on failure the retry view appears, and
 * the base retry listener runs the same request again. Each row's use button opens a brand zone
 * page when the coupon's object type is 4.
 */
package com.telvavan.ugou.newfragmentwork.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmeza.network.callback.ResponseCallback;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentCouponHistoryBinding;
import com.telvavan.ugou.databinding.ItemChooseCoupon3Binding;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.newfragmentwork.base.BaseFragment;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.utils.ActivityLauncher;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券历史记录页面
 */
public class CouponHistoryFragment extends BaseFragment {

    private FragmentCouponHistoryBinding contentBinding;
    /**
     * Filled only by successful responses; the adapter reads it directly.
     */
    private List<MemberCouponsBean> list = new ArrayList<>();
    private int type;

    private void loadHistory() {
        showLoading(true);
        // The spec is built from type, so initData must set type before this runs.
        startRequest(pageState.createSpec(type), new ResponseCallback<UCouponBean>() {
            @Override
            public void onSuccess(UCouponBean couponBean) {
                // Any other code leaves no adapter set, so the list stays empty and its empty view
                // shows.
                if ("200".equals(couponBean.getErrcode())) {
                    // Appends rather than replaces. A null or empty coupon list adds nothing, but
                    // an adapter is still set.
                    if (couponBean.getData().getMemberCoupons() != null && couponBean.getData().getMemberCoupons().size() > 0) {
                        list.addAll(couponBean.getData().getMemberCoupons());
                    }
                    MyAdapter adapter = new MyAdapter();
                    contentBinding.listView.setAdapter(adapter);
                }
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                // showRetry hides the data view, and its retry button repeats this same spec with
                // a transparent overlay.
                showRetry();
                hideLoading();
            }
        });
    }

    @Override
    protected void initTitle(TitleView titleView) {

    }

    @Override
    public View getContentView() {
        contentBinding = inflate(R.layout.fragment_coupon_history);
        return contentBinding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 2);
        View emptyView = View.inflate(getContext(), R.layout.empty_message_layout, null);
        ((TextView) emptyView.findViewById(R.id.tv_msg)).setText("暂无数据哦~");
        ((ViewGroup) contentBinding.listView.getParent()).addView(emptyView);
        contentBinding.listView.setEmptyView(emptyView);
        contentBinding.listView.setDividerHeight(0);
        // Runs last, once contentBinding and the empty view are in place.
        loadHistory();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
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
            ItemChooseCoupon3Binding itembinding;
            if (convertView == null) {
                itembinding = (ItemChooseCoupon3Binding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_coupon3, null, false);
            } else {
                itembinding = DataBindingUtil.getBinding(convertView);
            }
            MemberCouponsBean coupon = list.get(position);
            itembinding.setCoupon(coupon);
            if (coupon.getUse_condition() > 0.0) {
                itembinding.conditionText.setText("满" + CommonUtils.formatDecimal(coupon.getUse_condition()) + "元可使用");
                itembinding.conditionText.setVisibility(View.VISIBLE);
            } else {
                itembinding.conditionText.setVisibility(View.GONE);
            }
            // Only object type 4 does anything: it starts BrandZone1Activity with the coupon's
            // object id under "braid". Other types ignore the tap.
            itembinding.useButton.setOnClickListener(view -> {
                int objType = coupon.getObj_type();
                Bundle bundle;
                int objId = coupon.getObj_id();
                switch (objType) {
                    case 4:
                        bundle = new Bundle();
                        bundle.putInt("braid", objId);
                        ActivityLauncher.start(BrandZone1Activity.class, bundle);
                        break;
                }
            });
            return itembinding.getRoot();
        }
    }

}
