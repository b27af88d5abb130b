/*
 * Shows a group purchase that is still open, using the orderData held by the hosting
 * MyFightGroupDetailActivity. onCreateView inflates the binding and then runs initData. initData
 * fills the status and remaining-member texts, builds the share fields, wires the click handlers,
 * starts a countdown and fills the member slots through showMembers. The share fields set there
 * are read later by onClick, when the invite button opens the share panel. The countdown started
 * in initData is cancelled in onDestroy, and the host must already hold orderData when the view is
 * created.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PinTuanDetailIngBinding;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class PinTuanDetailIngFragment extends BaseFragment implements View.OnClickListener {

    private PinTuanDetailIngBinding binding;
    /**
     * The group order read from the host activity in initData; showMembers, the click handlers and
     * the timer all read from it.
     */
    private PayFinishOrderBean.PayFinishOrderData payData;
    private CountDownTimer countDownTimer;
    /**
     * Kept so initData can read both orderData and the fromPay flag from the same host.
     */
    private MyFightGroupDetailActivity detailActivity;
    /**
     * These four share fields are filled once in initData and only consumed when the invite button
     * is tapped.
     */
    private String shareUrl;
    private String shareTitle;
    private String desc;
    private String imgUrl;

    /**
     * Limits the share panel to exactly these two platforms.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{

            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
    };

    @Override
    public void onVisible() {

    }

    @Override
    public void onClick(View view) {
        // Only the invite button is routed through this listener; the goods layout has its own
        // anonymous listener.
        switch (view.getId()) {
            case R.id.tv_invite_friend:
                // With no stored token the user is sent to login and the method returns, so no
                // share panel opens; they must tap again after logging in.
                if (TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // The callback only logs and shows a toast on success; errors and cancels are just
                // logged, and nothing is retried.
                new ShareAction(getActivity()).setDisplayList(displaylist)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                LogUtils.debug("skonResult,,,platplatform" + platform);
                                ToastUtils.showLongToast("分享成功啦");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                // The Throwable can be null, so the platform is logged instead in
                                // that case.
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

                        })
                        .withText(desc)
                        .withTitle(shareTitle)
                        .withTargetUrl(shareUrl)
                        .withMedia(new UMImage(getActivity(), imgUrl))
                        .open();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent and attachToRoot false, because the fragment manager
        // attaches the returned root itself; initData needs binding, so it must run after this
        // line.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_pin_tuan_detail_ing, null, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Picks how many member slots are visible from groupSize: 2 to 5 show that many slots, and any
     * other value shows all six. For example, groupSize 3 makes slots 1 to 3 visible.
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
            // Stops early when there are fewer than six members, so with 4 members only slots 0 to
            // 3 get an avatar and the rest stay empty.
            if (i >= payData.group.groupMembers.size())
                break;
            PayFinishOrderBean.PayFinishOrderData.Group.GroupMembers members = payData.group.groupMembers.get(i);
            switch (i) {
                case 0:
                    // A member whose is_head equals 1 gets the label on its own slot, whatever
                    // position it has in the list.
                    if (payData.group.groupMembers.get(i).is_head == 1)
                        binding.tuanzhangLabel1.setVisibility(View.VISIBLE);
                    // Glide loads the member picture asynchronously and shows the stations04
                    // drawable if the load fails.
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
                    // With 8 members, slots 1 to 5 show avatars and slot 6 shows the fixed image
                    // instead of the sixth member's picture.
                    if (payData.group.groupMembers.size() > 6)
                        binding.memberAvatar6.setImageResource(R.mipmap.img_portrait_more);
                    else
                        Glide.with(UiUtils.getContext()).load(members.mebPic).error(R.drawable.stations04).into(binding.memberAvatar6);
                    break;
            }
        }
    }

    private void initData() {
        // The cast requires the host to be MyFightGroupDetailActivity; any other activity throws
        // ClassCastException here.
        detailActivity = ((MyFightGroupDetailActivity) getActivity());
        payData = detailActivity.orderData;
        binding.setGroup(payData.group);
        binding.canTuanTimeText.setText(payData.getCreateTime());
        // The number of people still needed, for example groupSize 5 with 2 members gives 3.
        int num = payData.group.groupSize - payData.group.groupMembers.size();
        // HighlightUtils is given a fixed color and the pattern \d, a single-digit regex, along
        // with the message that embeds num.
        SpannableString spanString = HighlightUtils.highlightColor(Color.parseColor("#ea5504"), "还差" + num + "人，赶快邀请好友来参团吧！", "\\d");
        binding.groupMsg.setText(spanString);
        // When the screen is reached from payment, the status gets a fixed color, and the text
        // depends on whether more than one member has joined; otherwise a single fixed status is
        // shown.
        if (detailActivity.fromPay) {
            binding.pintuanStatus.setTextColor(Color.parseColor("#47b24e"));
            if (payData.group.groupMembers.size() > 1)
                binding.pintuanStatus.setText("参团成功");
            else
                binding.pintuanStatus.setText("开团成功");
        } else {
            binding.pintuanStatus.setText("拼团中");
        }

        // The share link is ApiClient.shareUrl plus a fixed page path, with the group id passed as
        // the group_id query parameter.
        shareUrl = ApiClient.shareUrl + "wx_ugo/page/pintuan/pintuaning.html?group_id=" + payData.group.groupId;
        // The title embeds the price after CommonUtils.formatDecimal and the goods name.
        shareTitle = "我" + CommonUtils.formatDecimal(payData.group.groupPrice) + "元拼了" + payData.group.godsName;
        desc = payData.group.desc;
        imgUrl = payData.group.imgUrl;

        binding.inviteFriend.setOnClickListener(this);
        binding.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // godsid goes through String.valueOf and then Integer.parseInt, so any value whose
                // text form is an integer works, while other text throws NumberFormatException.
                bundle.putInt("goods_id", Integer.parseInt(String.valueOf(payData.group.godsid)));
                bundle.putString("goodsTitle", payData.group.godsName);
                bundle.putDouble("price", payData.group.groupPrice);
                bundle.putDouble("ubean", payData.group.groupUbean);
                ActivityUtils.startActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // Counts down from remainingTime, taken as milliseconds, with one tick per second, and
        // each tick formats the time left with TimeUtils.formatDuration.
        countDownTimer = new CountDownTimer(payData.group.remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTime.setText(TimeUtils.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // CountDownTimer may not fire a final tick at zero, so onFinish writes the zero
                // time explicitly.
                binding.tvTime.setText("00:00:00");
            }
        };
        countDownTimer.start();
        // Member slots are filled last, after the binding already holds the group data.
        showMembers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the binding after the fragment is gone; this
        // relies on initData having created the timer.
        countDownTimer.cancel();
    }
}
