/*
 * Shows a group buy's goods and member avatars from the order data already held by the hosting
 * MyFightGroupDetailActivity, without loading anything itself. initData reads that data during
 * onCreateView, fills the goods texts with a struck-through market price, and calls
 * showGroupMembers. That method shows one avatar slot per required member and fills the slots from
 * the member list. Tapping the message text opens the goods detail page for the same goods.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PinTuanDetailFailBinding;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

public class PinTuanDetailFailFragment extends BaseFragment implements View.OnClickListener {

    private PinTuanDetailFailBinding binding;
    /**
     * Set from the host activity in initData; showGroupMembers and onClick both read it
     * afterwards.
     */
    private PayFinishOrderBean.PayFinishOrderData payData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_pin_tuan_detail_fail, null, false);
        initData();
        return binding.getRoot();
    }

    /**
     * groupSize decides how many of the six slots are visible. Sizes 2 to 5 show that many, and
     * any other size, including 1 or more than 5, shows all six. The loop then fills at most six
     * slots in member order: groupSize 3 with two members shows three slots and loads avatars into
     * the first two.
     */
    private void showGroupMembers() {
        switch (payData.group.groupSize) {
            case 2: // 2人成团
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.VISIBLE);
                break;
            case 3: // 3人成团
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.VISIBLE);
                binding.layout3.setVisibility(View.VISIBLE);
                break;
            case 4: // 4人成团
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.VISIBLE);
                binding.layout3.setVisibility(View.VISIBLE);
                binding.layout4.setVisibility(View.VISIBLE);
                break;
            case 5: // 5人成团
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.VISIBLE);
                binding.layout3.setVisibility(View.VISIBLE);
                binding.layout4.setVisibility(View.VISIBLE);
                binding.layout5.setVisibility(View.VISIBLE);
                break;
            default:
                binding.layout1.setVisibility(View.VISIBLE);
                binding.layout2.setVisibility(View.VISIBLE);
                binding.layout3.setVisibility(View.VISIBLE);
                binding.layout4.setVisibility(View.VISIBLE);
                binding.layout5.setVisibility(View.VISIBLE);
                binding.layout6.setVisibility(View.VISIBLE);
                break;
        }

        // The loop stops at six members or at the end of the list, whichever comes first, so a
        // short list leaves the remaining visible slots unfilled.
        for (int i = 0; i < 6 && i < payData.group.groupMembers.size(); i++) {

            PayFinishOrderBean.PayFinishOrderData.Group.GroupMembers groupMember = payData.group.groupMembers.get(i);

            switch (i) {
                case 0:
                    // is_head equal to 1 marks the group leader and shows the label on that slot;
                    // this code only turns labels on.
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang1Text.setVisibility(View.VISIBLE);
                    }
                    // A picture that fails to load falls back to the stations04 drawable.
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar1);
                    break;
                case 1:
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang2Text.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar2);
                    break;
                case 2:
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang3Text.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar3);
                    break;
                case 3:
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang4Text.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar4);
                    break;
                case 4:
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang5Text.setVisibility(View.VISIBLE);
                    }
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar5);
                    break;
                case 5:
                    if (payData.group.groupMembers.get(i).is_head == 1) {
                        binding.tuanzhang6Text.setVisibility(View.VISIBLE);
                    }
                    // With more than six members the sixth slot shows the "more" picture instead
                    // of the sixth member's avatar. Its leader label has already been decided
                    // above.
                    if (payData.group.groupMembers.size() > 6) {
                        binding.avatar6.setImageResource(R.mipmap.img_portrait_more);
                        break;
                    }
                    Glide.with(UiUtils.getContext()).load(groupMember.mebPic).error(R.drawable.stations04).into(binding.avatar6);
                    break;
            }


        }
    }

    private void initData() {
        // The host must be MyFightGroupDetailActivity with orderData already set, because the cast
        // and every field read here happen during onCreateView.
        payData = ((MyFightGroupDetailActivity) getActivity()).orderData;

        binding.setGroup(payData.group);
        binding.groupGoodsMsgText.setText(payData.group.groupSize + "人团");
        binding.groupGoodsMsg1Text.setText("已团" + payData.group.buyCount + "件");
        binding.marketPriceText.setText("市场价￥" + CommonUtils.formatDecimal(payData.group.originalPrice));
        // Adding STRIKE_THRU_TEXT_FLAG to the paint's existing flags strikes the market price
        // through and keeps the other flags.
        binding.marketPriceText.getPaint().setFlags(binding.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The click is handled in onClick, which picks it out by the id tv_pintuan_msg.
        binding.pintuanMsgText.setOnClickListener(this);
        showGroupMembers();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pintuan_msg:
                Bundle bundle = new Bundle();
                // godsid goes through toString and Integer.valueOf, so its text must be a decimal
                // int.
                bundle.putInt("goods_id", Integer.valueOf(payData.group.godsid.toString()));
                bundle.putString("goodsPicUri", payData.group.imgUrl);
                bundle.putString("goodsTitle", payData.group.godsName);
                bundle.putDouble("price", payData.group.groupPrice);
                bundle.putDouble("ubean", payData.group.groupUbean);

                Rect startBounds = new Rect();
                // The goods image's on-screen rectangle is passed as source bounds, and
                // overridePendingTransition(0, 0) turns off the default activity animation.
                binding.goodsImage.getGlobalVisibleRect(startBounds);
                Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.setSourceBounds(startBounds);
                ActivityStack.getCurrentActivity().startActivity(intent);
                ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
                break;
        }
    }
}
