/*
 * Shows a group purchase that has been completed, using the orderData of the hosting
 * MyFightGroupDetailActivity. onCreateView inflates the binding and runs initData. initData binds
 * the group, fills up to six member slots through showMembers, and shows the shipping address,
 * receiver and create time. It also wires two taps: the group message opens the order detail
 * through onClick, and the goods layout opens the goods detail. Unlike the in-progress screen, it
 * has no countdown and no sharing.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PinTuanDetailSuccessBinding;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;

public class PinTuanDetailSuccessFragment extends BaseFragment implements View.OnClickListener {

    private PinTuanDetailSuccessBinding binding;
    /**
     * Read once from the host in initData; the member slots, address fields and both click
     * handlers use it.
     */
    private PayFinishOrderBean.PayFinishOrderData payData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the fragment manager attaches the returned root, and
        // initData runs only after binding exists.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_pin_tuan_detail_success, null, false);
        initData();
        return binding.getRoot();
    }

    /**
     * The slot count follows groupSize: 2 to 5 show that many layouts, and any other value shows
     * all six. For example, groupSize 4 shows layouts 1 to 4.
     */
    private void showMembers() {
        switch (payData.group.groupSize) {
            case 2:
                binding.memberLayout1.setVisibility(View.VISIBLE);
                binding.memberLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.memberLayout1.setVisibility(View.VISIBLE);
                binding.memberLayout2.setVisibility(View.VISIBLE);
                binding.memberLayout3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.memberLayout1.setVisibility(View.VISIBLE);
                binding.memberLayout2.setVisibility(View.VISIBLE);
                binding.memberLayout3.setVisibility(View.VISIBLE);
                binding.memberLayout4.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.memberLayout1.setVisibility(View.VISIBLE);
                binding.memberLayout2.setVisibility(View.VISIBLE);
                binding.memberLayout3.setVisibility(View.VISIBLE);
                binding.memberLayout4.setVisibility(View.VISIBLE);
                binding.memberLayout5.setVisibility(View.VISIBLE);
                break;
            default:
                binding.memberLayout1.setVisibility(View.VISIBLE);
                binding.memberLayout2.setVisibility(View.VISIBLE);
                binding.memberLayout3.setVisibility(View.VISIBLE);
                binding.memberLayout4.setVisibility(View.VISIBLE);
                binding.memberLayout5.setVisibility(View.VISIBLE);
                binding.memberLayout6.setVisibility(View.VISIBLE);
                break;
        }

        // At most six avatars are shown; the last slot shows a "more" image for larger groups
        for (int i = 0, n = 6; i < n; i++) {
            // The loop ends at the member count or at six, whichever is smaller; 3 members fill
            // slots 0 to 2 only.
            if (i >= payData.group.groupMembers.size())
                break;
            PayFinishOrderBean.PayFinishOrderData.Group.GroupMembers members = payData.group.groupMembers.get(i);
            switch (i) {
                case 0:
                    // The label is shown on whichever slot holds a member with is_head equal to 1.
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel1.setVisibility(View.VISIBLE);
                    // Glide loads the avatar asynchronously and falls back to the stations04
                    // drawable when the load fails.
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar1);
                    break;
                case 1:
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel2.setVisibility(View.VISIBLE);
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar2);
                    break;
                case 2:
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel3.setVisibility(View.VISIBLE);
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar3);
                    break;
                case 3:
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel4.setVisibility(View.VISIBLE);
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar4);
                    break;
                case 4:
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel5.setVisibility(View.VISIBLE);
                    Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar5);
                    break;
                case 5:
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel6.setVisibility(View.VISIBLE);
                    // More than six members replaces the sixth avatar with the fixed image; with
                    // exactly six, the sixth member's picture loads normally.
                    if (payData.group.groupMembers.size() > 6)
                        binding.memberAvatar6.setImageResource(R.mipmap.img_portrait_more);
                    else
                        Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar6);
                    break;
            }
        }
    }

    private void initData() {
        // The host must be MyFightGroupDetailActivity with orderData set before this fragment
        // creates its view, or the cast or the later field reads fail.
        payData = ((MyFightGroupDetailActivity) getActivity()).orderData;
        binding.setGroup(payData.group);
        showMembers();

        // The address and receiver come from the order's address data, which must be present for
        // these two lines.
        binding.shippingAddressText.setText(payData.getAddressData().getAddress());
        binding.receiverNameText.setText(payData.getAddressData().getLinkMan());
        binding.canTuanTimeText.setText(payData.getCreateTime());

        // The group message uses this fragment's onClick, which opens the order detail for this
        // order's odid.
        binding.groupMsg.setOnClickListener(this);
        binding.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // godsid is turned into text and parsed, so its text form must be an integer or
                // parseInt throws.
                bundle.putInt("goods_id", Integer.parseInt(String.valueOf(payData.group.godsid)));
                bundle.putString("goodsTitle", payData.group.godsName);
                bundle.putDouble("price", payData.group.groupPrice);
                bundle.putDouble("ubean", payData.group.groupUbean);
                // The goods id, title, price and ubean are passed in the Bundle under the keys
                // GoodsDetailActivity is started with.
                ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the group message id is handled; taps from other views do nothing.
            case R.id.tv_group_msg:
                Bundle bundle = new Bundle();
                // The order id travels under the key odid, so the order detail screen opens for
                // this same order.
                bundle.putInt("odid", payData.getOdid());
                ActivityUtils.startActivity(OrderDetailActivity.class, bundle);
                break;

        }
    }
}
