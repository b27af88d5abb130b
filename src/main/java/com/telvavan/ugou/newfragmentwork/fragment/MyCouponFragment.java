/*
 * Shows a member's coupons in one ListView, split into a member section and an xlj section whose
 * data comes from the couponBean held by the hosting MyCouponsActivity. initData picks the
 * sections from the tab position argument, and the two build methods append header, coupon and
 * footer rows to the shared list that MyAdapter renders. A collapsed section shows two coupons.
 * Tapping its footer calls toggleExpand, which flips that section's flag, clears the list,
 * rebuilds the tab's sections and notifies the adapter. Each row's itemType (1 header, 0 coupon, 2
 * footer) selects its layout in getView.
 */
package com.telvavan.ugou.newfragmentwork.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentMyCouponBinding;
import com.telvavan.ugou.databinding.ItemChooseCoupon2Binding;
import com.telvavan.ugou.databinding.ViewFootBinding;
import com.telvavan.ugou.databinding.ViewMyCouponHeadBinding;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.model.UCouoponData;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.newfragmentwork.act.MyCouponsActivity;
import com.telvavan.ugou.newfragmentwork.base.BaseFragment;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.utils.ActivityLauncher;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCouponFragment extends BaseFragment {

    private FragmentMyCouponBinding contentBinding;
    /**
     * Read once in initData from the host activity. Both build methods call getData() on it, so it
     * must be set before any rows are built.
     */
    private UCouponBean couponBean;
    /**
     * 好必购时是否扩展
     */
    private boolean memberExpanded = false;
    /**
     * 寻龙记是否扩展
     */
    private boolean xljExpanded = false;
    /**
     * Tab index from the fragment arguments: 0 shows both sections, 1 only the member section, 2
     * only the xlj section. Any other value leaves the list empty, so the empty view shows.
     */
    private int position;
    /**
     * Flat row list shared by the build methods and MyAdapter. Rows are appended in build order,
     * so on tab 0 the member section comes before the xlj section.
     */
    private List<MemberCouponsBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void initTitle(TitleView titleView) {
    }

    @Override
    public View getContentView() {
        contentBinding = (FragmentMyCouponBinding) inflate(R.layout.fragment_my_coupon);
        return contentBinding.getRoot();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the argument is absent, which shows both sections. The cast below
        // requires the host to be a MyCouponsActivity whose couponBean is already set.
        position = getArguments().getInt("position", 0);
        couponBean = ((MyCouponsActivity) getActivity()).couponBean;
        //提示暂无数据
        View view = View.inflate(getContext(), R.layout.empty_message_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_msg);
        tv.setText("暂无数据哦~");
        ((ViewGroup) contentBinding.lv.getParent()).addView(view);
        contentBinding.lv.setEmptyView(view);

        //先去掉listView的分割线
        contentBinding.lv.setDividerHeight(0);

        //按tab位置构造数据
        if (position == 0) {
            buildMemberCoupons();
            buildXljCoupons();
        } else if (position == 1) {
            buildMemberCoupons();
        } else if (position == 2) {
            buildXljCoupons();
        }

        // The adapter is created only after the first build. Later changes go through toggleExpand
        // and notifyDataSetChanged.
        adapter = new MyAdapter();
        contentBinding.lv.setAdapter(adapter);
    }

    /**
     * 点击底部View，切换对应模块的展开状态
     */
    private void toggleExpand(boolean isHbg) {
        if (isHbg) {
            memberExpanded = !memberExpanded;
        } else {
            xljExpanded = !xljExpanded;
        }
        // Clearing first is required because the build methods only append; without it every
        // toggle would duplicate the sections. On tab 0 both sections are rebuilt, which keeps
        // their order and the other section's expanded state.
        list.clear();
        if (isHbg) {
            if (position == 0) {
                buildMemberCoupons();
                buildXljCoupons();
            } else if (position == 1) {
                buildMemberCoupons();
            }
        } else {
            if (position == 0) {
                buildMemberCoupons();
                buildXljCoupons();
            } else if (position == 2) {
                buildXljCoupons();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 构造寻龙记模块数据
     */
    private void buildXljCoupons() {
        // A null or empty list adds nothing, not even a header.
        if (couponBean.getData().xljCoupons == null || couponBean.getData().xljCoupons.size() <= 0)
            return;

        //头部标题部分
        MemberCouponsBean memberCouponsBean = new MemberCouponsBean();
        memberCouponsBean.isHbg = false;
        memberCouponsBean.itemType = 1;
        list.add(memberCouponsBean);

        // Local counter that shadows the position field; it counts coupon rows added so far.
        int position = 0;
        for (UCouoponData.XljCoupon xljCoupon : couponBean.getData().xljCoupons) {
            MemberCouponsBean couponRow = new MemberCouponsBean();
            couponRow.setObj_title(xljCoupon.name);
            couponRow.setCoverpic(xljCoupon.coverpic);
            couponRow.setValue(xljCoupon.money);
            couponRow.canUse = xljCoupon.canUse;
            couponRow.unavailableReasons = xljCoupon.unavailableReasons;
            couponRow.itemType = 0;
            couponRow.isHbg = false;
            // With obj type 1, openBrandZone, whose only case is 4, opens nothing when these rows
            // are tapped.
            couponRow.setObj_type(1);
            list.add(couponRow);
            // The row is added before this check. So while collapsed the loop adds index 0, then
            // index 1, then breaks, showing two coupons. While expanded it adds every coupon.
            if (xljExpanded || position <= 0) {
            } else {
                break;
            }
            position++;
        }

        //底部收起部分
        if (couponBean.getData().xljCoupons.size() > 2) {
            MemberCouponsBean footerRow = new MemberCouponsBean();
            footerRow.isHbg = false;
            footerRow.itemType = 2;
            footerRow.isAddAll = xljExpanded;
            if (xljExpanded) {
                footerRow.text = "收取";
            } else {
                footerRow.text = "展开剩余" + ("(" + (couponBean.getData().xljCoupons.size() - 2) + ")");
            }
            list.add(footerRow);
        }
    }

    /**
     * 构造好必购模块数据
     */
    private void buildMemberCoupons() {
        // Follows the same rules as buildXljCoupons, but the response's own MemberCouponsBean
        // objects are added as rows after their itemType and isHbg are set.
        if (couponBean.getData().getMemberCoupons() == null || couponBean.getData().getMemberCoupons().size() <= 0)
            return;

        //头部标题部分
        MemberCouponsBean memberCouponsBean = new MemberCouponsBean();
        memberCouponsBean.isHbg = true;
        memberCouponsBean.itemType = 1;
        list.add(memberCouponsBean);

        for (int position = 0; position < couponBean.getData().getMemberCoupons().size(); position++) {
            couponBean.getData().getMemberCoupons().get(position).itemType = 0;
            couponBean.getData().getMemberCoupons().get(position).isHbg = true;
            list.add(couponBean.getData().getMemberCoupons().get(position));

            // As in the xlj loop, the collapsed state adds indices 0 and 1 before breaking.
            if (memberExpanded || position <= 0) {
            } else {
                break;
            }
        }

        //底部收起部分
        if (couponBean.getData().getMemberCoupons().size() > 2) {
            MemberCouponsBean footerRow = new MemberCouponsBean();
            footerRow.isHbg = true;
            footerRow.itemType = 2;
            footerRow.isAddAll = memberExpanded;
            if (memberExpanded) {
                footerRow.text = "收取";
            } else {
                footerRow.text = "展开剩余" + ("(" + (couponBean.getData().getMemberCoupons().size() - 2) + ")");
            }
            list.add(footerRow);
        }
    }

    class MyAdapter extends BaseAdapter {

        private static final int VIEWTYPE_1 = 0;
        private static final int VIEWTYPE_2 = 1;
        private static final int VIEWTYPE_3 = 2;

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

        /**
         * Three types because getItemViewType returns itemType directly. Every row's itemType must
         * stay within 0 to 2, as the ListView requires.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Only obj_type 4 opens BrandZone1Activity, passing obj_id under the "braid" key. Every
         * other type does nothing.
         */
        private void openBrandZone(MemberCouponsBean memberCouponsBean, View v) {
            int obj_type = memberCouponsBean.getObj_type();
            int objId = memberCouponsBean.getObj_id();
            switch (obj_type) {
                case 4:
                    Bundle bundle = new Bundle();
                    bundle.putInt("braid", objId);
                    ActivityLauncher.startActivity(BrandZone1Activity.class, bundle);
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return list.get(position).itemType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            MemberCouponsBean memberCouponsBean = list.get(position);
            if (memberCouponsBean.itemType == 0) {
                //普通部分
                ItemChooseCoupon2Binding itemBinding;
                // Only coupon rows are recycled, with the binding kept in the view's tag. Header
                // and footer rows are inflated fresh on every call.
                if (convertView != null && convertView.getTag() != null) {
                    itemBinding = (ItemChooseCoupon2Binding) convertView.getTag();
                    Log.i("twy","复用");
                } else {
                    itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_choose_coupon2, null, false);
                    view = itemBinding.getRoot();
                    view.setTag(itemBinding);
                }

                itemBinding.setCoupon(memberCouponsBean);

                // Reasons are joined with CRLF and the trailing two characters are dropped:
                // ["a","b"] becomes "a\r\nb\r\n" and then "a\r\nb". The else clears text that a
                // recycled view may still hold.
                if (memberCouponsBean.unavailableReasons != null && memberCouponsBean.unavailableReasons.size() > 0) {
                    String text = "";
                    Iterator<String> iterator = memberCouponsBean.unavailableReasons.iterator();
                    while (iterator.hasNext()) {
                        text += iterator.next() + "\r\n";
                    }
                    text = text.substring(0, text.length() - 2);
                    itemBinding.tvReasons.setText(text);
                } else {
                    itemBinding.tvReasons.setText("");
                }

                // A condition of 0 or less hides the line. The else matters for recycled views
                // that showed a condition before.
                if (memberCouponsBean.getUse_condition() > 0) {
                    itemBinding.tvCondition.setTextColor(Color.parseColor("#333333"));
                    itemBinding.tvCondition.setText("满" + CommonUtils.formatDecimal(memberCouponsBean.getUse_condition()) + "元可使用");
                    itemBinding.tvCondition.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.tvCondition.setVisibility(View.GONE);
                }

                itemBinding.btnUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlActionRouter.dispatch(101, 101, null, null, 0);
                    }
                });
                // The lambda captures this row's bean, so a recycled view gets a new listener on
                // each bind.
                itemBinding.llCoupon.setOnClickListener(v -> openBrandZone(memberCouponsBean, v));
            } else if (memberCouponsBean.itemType == 1) {

                ViewMyCouponHeadBinding headBinding = (ViewMyCouponHeadBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_my_coupon_head, null, false);
                view = headBinding.getRoot();
                if (memberCouponsBean.isHbg) {
                    headBinding.tvTitle.setText("好必购");
                } else {
                    headBinding.tvTitle.setText("1688寻龙记");
                }
            } else {
                //底部展开/收取部分
                ViewFootBinding footBinding;
                // Footers are always inflated anew, so the arrow starts unrotated and is turned
                // 180 degrees only while the section is collapsed.
                footBinding = (ViewFootBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_foot, null, false);
                footBinding.tv.setText(memberCouponsBean.text);
                if (!memberCouponsBean.isAddAll) {
                    footBinding.ivArrow.setRotation(180);
                }

                footBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isHbg tells toggleExpand which section's flag to flip and which tabs to
                        // rebuild.
                        toggleExpand(memberCouponsBean.isHbg);
                    }
                });
                view = footBinding.getRoot();
            }
            return view;
        }
    }

}
