/*
 * Shows one tab of a coupon picker inside ChooseCouponActivity, with a "do not use" header row
 * above the list. Position 0 lists mall coupons, and any other position lists the second coupon
 * kind. initData reads the tab index and two tab-state flags from the arguments, takes the coupon
 * data from the host activity, builds the header and fills the list. initView then wires the
 * header click, which is why it must run second. The header and usable coupon rows both report the
 * choice through the activity's selectCoupon, where -1 means no coupon.
 */
package com.telvavan.ugou.newfragmentwork.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentChooseCouponBinding;
import com.telvavan.ugou.databinding.ItemChooseCoupon1Binding;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.model.UCouoponData;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.newfragmentwork.act.ChooseCouponActivity;
import com.telvavan.ugou.newfragmentwork.base.BaseFragment;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券页面
 */
public class ChooseCouponFragment extends BaseFragment {

    private FragmentChooseCouponBinding contentBinding;
    /**
     * Tab index from the arguments: 0 is the first tab, and any other value is the second.
     */
    private int position;
    /**
     * Tab states from the arguments, default 1. Value 1 pre-checks the header, 2 disables it, and
     * 3 marks second-tab coupons as selected.
     */
    private int firstTabType;
    private int secondTabType;
    private List<MemberCouponsBean> list = new ArrayList<>();
    /**
     * The header's checkbox and clickable row; initData creates them and initView uses them.
     */
    private View checkBox;
    private UCouponBean couponData;
    private View clickView;

    @Override
    protected void initTitle(TitleView titleView) {

    }

    @Override
    public View getContentView() {
        contentBinding = inflate(R.layout.fragment_choose_coupon);
        return contentBinding.getRoot();
    }

    @Override
    protected void initView() {
        // When the active tab's state is 2, a click hides the checkbox and selects nothing.
        // Otherwise it reports -1 (no coupon) for this tab.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (position == 0) {
                if (firstTabType == 2) {
                    checkBox.setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                if (secondTabType == 2) {
                    checkBox.setVisibility(View.INVISIBLE);
                    return;
                }
            }
            ((ChooseCouponActivity)getActivity()).selectCoupon(-1, position);
            }
        });

    }

    @Override
    protected void initData() {
        // getArguments must be non-null, since the fragment expects to be created with these keys.
        position = getArguments().getInt("position", 0);
        firstTabType = getArguments().getInt("hbgType", 1);
        secondTabType = getArguments().getInt("xljType", 1);
        // The host must be a ChooseCouponActivity whose couponBean is already set, because getData
        // is called on it below.
        couponData = ((ChooseCouponActivity) getActivity()).couponBean;
        View noUseView = View.inflate(getContext(), R.layout.view_choose_coupon, null);
        clickView = noUseView.findViewById(R.id.ll);
        checkBox = noUseView.findViewById(R.id.cb);
        // The header is added before setAdapter below, which older platform ListView versions
        // require.
        contentBinding.listView.addHeaderView(noUseView);
        if (position != 0) {
            noUseView.findViewById(R.id.tv_tips).setVisibility(View.GONE);
            ((TextView) noUseView.findViewById(R.id.tv_title)).setText("不使用示例乐园优惠券");
            // State 1 starts with the header checked; state 2 disables the header row.
            if (secondTabType == 1) {
                ((CheckBox) noUseView.findViewById(R.id.cb)).setChecked(true);
            } else if (secondTabType == 2) {
                clickView.setEnabled(false);
            }

            // Second-tab coupons arrive in their own type and are copied into MemberCouponsBean,
            // so one adapter serves both tabs.
            if (couponData.getData().xljCoupons != null && couponData.getData().xljCoupons.size() > 0) {
                for (UCouoponData.XljCoupon coupon : couponData.getData().xljCoupons) {
                    MemberCouponsBean bean = new MemberCouponsBean();
                    bean.setObj_title(coupon.name);
                    bean.setCoverpic(coupon.coverpic);
                    bean.setValue(coupon.money);
                    bean.canUse = coupon.canUse;
                    // State 3 marks every copied coupon as selected.
                    if (secondTabType == 3) {
                        bean.selected = true;
                    }
                    bean.unavailableReasons = coupon.unavailableReasons;
                    list.add(bean);
                }
            } else {
                // With no coupons, the whole list, header included, is hidden and the empty view
                // is shown instead.
                contentBinding.listView.setVisibility(View.GONE);
                contentBinding.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) noUseView.findViewById(R.id.tv_title)).setText("不使用示例商城优惠券");
            if (firstTabType == 1) {//优惠券不使用
                ((CheckBox) noUseView.findViewById(R.id.cb)).setChecked(true);
            } else if (firstTabType == 2) {
                clickView.setEnabled(false);
            }
            if (couponData.getData().getMemberCoupons() != null && couponData.getData().getMemberCoupons().size() > 0) {
                // First-tab coupons are already MemberCouponsBean and are added unchanged.
                list.addAll(couponData.getData().getMemberCoupons());
            } else {
                contentBinding.listView.setVisibility(View.GONE);
                contentBinding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        contentBinding.listView.setDividerHeight(0);

        // The adapter reads list directly and is set once, after list is filled.
        MyAdapter adapter = new MyAdapter();
        contentBinding.listView.setAdapter(adapter);
    }

    /**
     * 优惠券适配器
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Header rows are not counted here, because ListView wraps the adapter to add them.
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
            ItemChooseCoupon1Binding itembinding;
            // Rows are recycled through the binding stored on the view. Every branch below resets
            // the fields it touches, so old values do not carry over.
            if (convertView == null) {
                itembinding = (ItemChooseCoupon1Binding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_coupon1, null, false);
            } else {
                itembinding = DataBindingUtil.getBinding(convertView);
            }

            final MemberCouponsBean coupon = list.get(position);
            itembinding.setCoupon(coupon);
            // Reasons are joined with CRLF and the trailing pair is cut: ["A","B"] becomes
            // "A\r\nB\r\n" and then "A\r\nB".
            if(coupon.unavailableReasons != null && coupon.unavailableReasons.size() > 0){
                String reason = "";
                for (String str : coupon.unavailableReasons) {
                    reason += (str + "\r\n");
                }
                reason = reason.substring(0, reason.length() - 2);
                itembinding.reasonText.setText(reason);
            } else {
                itembinding.reasonText.setText("");
            }
            // Usable coupons get orange styling and the state icon, and unusable ones get grey
            // styling with no icon. In both cases the spend condition shows only when it is above
            // 0.
            if (coupon.canUse) {
                itembinding.container.setBackgroundResource(R.drawable.shape_border_org10);
                itembinding.titleText.setTextColor(Color.parseColor("#333333"));
                itembinding.separator.setBackgroundResource(R.mipmap.seperator_orange);
                itembinding.valueText.setTextColor(Color.parseColor("#ea5504"));
                itembinding.unitText.setTextColor(Color.parseColor("#ea5504"));
                itembinding.subText.setTextColor(Color.parseColor("#333333"));
                if (coupon.getUse_condition() > 0) {
                    itembinding.conditionText.setTextColor(Color.parseColor("#333333"));
                    itembinding.conditionText.setText("满" + CommonUtils.formatDecimal(coupon.getUse_condition()) + "元可使用");
                    itembinding.conditionText.setVisibility(View.VISIBLE);
                } else {
                    itembinding.conditionText.setVisibility(View.GONE);
                }
                itembinding.stateIcon.setVisibility(View.VISIBLE);
            } else {
                itembinding.container.setBackgroundResource(R.drawable.shape_border_gray10);
                itembinding.titleText.setTextColor(Color.parseColor("#999999"));
                itembinding.separator.setBackgroundResource(R.mipmap.seperator_grey);
                itembinding.valueText.setTextColor(Color.parseColor("#999999"));
                itembinding.unitText.setTextColor(Color.parseColor("#999999"));
                itembinding.subText.setTextColor(Color.parseColor("#999999"));
                if (coupon.getUse_condition() > 0) {
                    itembinding.conditionText.setTextColor(Color.parseColor("#999999"));
                    itembinding.conditionText.setText("满" + CommonUtils.formatDecimal(coupon.getUse_condition()) + "元可使用");
                    itembinding.conditionText.setVisibility(View.VISIBLE);
                } else {
                    itembinding.conditionText.setVisibility(View.GONE);
                }
                itembinding.stateIcon.setVisibility(View.GONE);
            }

            // Taps on unusable coupons do nothing. The outer position field is named explicitly
            // because getView's parameter shadows it.
            itembinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coupon.canUse) {
                        ((ChooseCouponActivity)getActivity()).selectCoupon(coupon.getMcconid(), ChooseCouponFragment.this.position);
                    }
                }
            });
            return itembinding.getRoot();
        }
    }
}
