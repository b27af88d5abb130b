package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBonusBinding;
import com.telvavan.ugou.databinding.StarItemBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.MemberLevelUpRecordDataNew;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 我的星级
 */

public class MyBonusActivity extends BaseActivity implements View.OnClickListener, OnValueSetListener {

    private int num;

    public MemberApi apiService;

    private ActivityBonusBinding binding;
    private LoadingViewModel viewModel;
    private Subscription subscribe;

    /**
     * Each activity instance creates its own MemberApi client.
     */
    public MyBonusActivity() {
        this.apiService = ApiClient.create(MemberApi.class);
    }

    /**
     * Levels 1 to 10 map to star icons, 11 to 13 to diamonds and 14 to the crown. Any other value
     * leaves the image unchanged.
     */
    private void setStarIcon(int level, ImageView imageView) {
        switch (level) {
            case 1:
                imageView.setImageResource(R.mipmap.star_one);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.star_two);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.star_three);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.star_four);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.star_five);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.star_six);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.star_seven);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.star_eight);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.star_nine);
                break;
            case 10:
                imageView.setImageResource(R.mipmap.star_ten);
                break;
            case 11:
                imageView.setImageResource(R.mipmap.one_diamond);
                break;
            case 12:
                imageView.setImageResource(R.mipmap.two_diamond);
                break;
            case 13:
                imageView.setImageResource(R.mipmap.three_diamond);
                break;
            case 14:
                imageView.setImageResource(R.mipmap.imperial_crown);
                break;
        }
    }

    /**
     * Level 0 shows the no-star text instead of the list. With a nonzero level and a null or empty
     * list, both views keep their current visibility.
     */
    void showLevelList(final MemberLevelUpRecordDataNew memberLevelUpRecordDataNew) {
        if (memberLevelUpRecordDataNew.data.level == 0) {
            binding.listView.setVisibility(View.GONE);
            binding.noStarText.setVisibility(View.VISIBLE);
        } else {
            if (memberLevelUpRecordDataNew.data.list != null && memberLevelUpRecordDataNew.data.list.size() > 0) {
                binding.listView.setVisibility(View.VISIBLE);
                binding.noStarText.setVisibility(View.GONE);

                // Both branches of the binder set the same styled properties, so a bound view
                // carries no styling over from an earlier item.
                ComonAdapter adapter = new ComonAdapter<>(getLayoutInflater(), R.layout.item_star, -1, memberLevelUpRecordDataNew.data.list, new ComonAdapter.BindDataListener() {
                    @Override
                    public void onBind(ViewDataBinding binding, Object itemData) {
                        StarItemBinding starBinding = (StarItemBinding) binding;
                        MemberLevelUpRecordDataNew.Data.MemberLevelData memberLevelData = (MemberLevelUpRecordDataNew.Data.MemberLevelData) itemData;
                        starBinding.titleText.setText(memberLevelData.title);

                        StringBuilder sb = new StringBuilder();
                        // The card text is the coupon (when present), then the rebate, then each
                        // profit line, one per line.
                        if (!TextUtils.isEmpty(memberLevelData.coupon)) {
                            sb.append(memberLevelData.coupon).append("\n");
                        }
                        sb.append(memberLevelData.rebate).append("\n");

                        if (memberLevelData.profit != null) {
                            for (String str : memberLevelData.profit) {
                                sb.append(str).append("\n");
                            }
                        }
                        // Only the trailing newline is removed. If the coupon is absent and rebate
                        // is an empty string, the buffer is just "\n" and couponText is left as it
                        // was.
                        if (sb.length() > 1) {
                            sb.deleteCharAt(sb.length() - 1);
                            starBinding.couponText.setText(sb.toString());
                        }
                        // "#RT" in the index text is a line-break marker.
                        starBinding.indexText.setText(memberLevelData.indexStr.replaceAll("#RT", "\n"));

                        if (TextUtils.isEmpty(memberLevelData.recordTime)) {
                            starBinding.recordTimeText.setVisibility(View.GONE);
                        } else {
                            starBinding.recordTimeText.setVisibility(View.VISIBLE);
                            starBinding.recordTimeText.setText(memberLevelData.recordTime);
                        }
                        setStarIcon(memberLevelData.level, starBinding.starIcon);
                        // The current level gets the larger 64dp icon, dark backgrounds, white
                        // text and the expanded bottom section. Only this row gets a click handler
                        // that returns to the main screen at tab index 0.
                        if (memberLevelData.currentLevel) {
                            starBinding.cancelFeeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ConfigHub.getInstance().dispatchMainTab(0);
                                    ActivityStack.backToMain();
                                }
                            });
                            ViewGroup.LayoutParams layoutParams = starBinding.starIcon.getLayoutParams();
                            layoutParams.width = UiUtils.dp2px(64);
                            layoutParams.height = UiUtils.dp2px(64);
                            starBinding.starIcon.setLayoutParams(layoutParams);
                            starBinding.currentStarText.setVisibility(View.VISIBLE);
                            starBinding.titleText.setTextColor(Color.parseColor("#ffffff"));
                            starBinding.fuliText.setTextColor(Color.parseColor("#ffffff"));
                            starBinding.topBg.setBackgroundResource(R.drawable.bonus_bg_one_dark_shape);
                            starBinding.middleBg.setBackgroundResource(R.drawable.bonus_bg_middle_dark_shape);
                            starBinding.couponText.setTextColor(Color.parseColor("#ffffff"));
                            starBinding.indexText.setTextColor(Color.parseColor("#ffffff"));
                            starBinding.recordTimeText.setTextColor(Color.parseColor("#ffffff"));
                            // "#RT" becomes a newline and "#NL" marks the start of the part to
                            // highlight. For example, "a#NLb" shows "ab" with "b" highlighted.
                            // Without a marker, the text is shown as is.
                            if (!TextUtils.isEmpty(memberLevelData.currentIndexStr)) {
                                String result = memberLevelData.currentIndexStr.replaceAll("#RT", "\n");
                                String[] currentIndexArr = result.split("#NL");
                                if (currentIndexArr.length > 1) {
                                    CharSequence charSequence = HighlightUtils.highlightColor(Color.parseColor("#EA5504"), result.replaceAll("#NL", ""), currentIndexArr[1]);
                                    starBinding.currentIndexText.setText(charSequence);
                                } else {
                                    starBinding.currentIndexText.setText(currentIndexArr[0]);
                                }
                            } else {
                                starBinding.currentIndexText.setText("");
                            }
                            starBinding.bottomBg.setVisibility(View.VISIBLE);
                            starBinding.arrowIcon.setImageResource(R.mipmap.star_triangle_yellow);
                        } else {
                            ViewGroup.LayoutParams layoutParams = starBinding.starIcon.getLayoutParams();
                            layoutParams.width = UiUtils.dp2px(44);
                            layoutParams.height = UiUtils.dp2px(44);
                            starBinding.starIcon.setLayoutParams(layoutParams);
                            starBinding.currentStarText.setVisibility(View.GONE);
                            starBinding.titleText.setTextColor(Color.parseColor("#333333"));
                            starBinding.fuliText.setTextColor(Color.parseColor("#666666"));
                            starBinding.topBg.setBackgroundResource(R.drawable.bonus_bg_one_shape);
                            starBinding.middleBg.setBackgroundResource(R.drawable.bonus_bg_two_shape);
                            starBinding.couponText.setTextColor(Color.parseColor("#666666"));
                            starBinding.indexText.setTextColor(Color.parseColor("#999999"));
                            starBinding.recordTimeText.setTextColor(Color.parseColor("#999999"));
                            starBinding.bottomBg.setVisibility(View.GONE);
                            starBinding.arrowIcon.setImageResource(R.mipmap.star_triangle_white);
                        }
                    }
                });
                binding.listView.setAdapter(adapter);
                // The scroll runs on the main handler 100 ms after the adapter is set, not inline.
                UgouApplication.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The target position is 14 minus the level. Level 14 scrolls to position
                        // 0, level 11 to position 3 and level 1 to position 13.
                        binding.listView.smoothScrollToPosition(14 - memberLevelUpRecordDataNew.data.level);
                    }
                }, 100);
            }
        }
    }

    /**
     * Runs on the main thread, because loadRecords observes on AndroidSchedulers.mainThread().
     */
    private void handleRecord(MemberLevelUpRecordDataNew memberLevelUpRecordDataNew) {
        viewModel.hideLoading();
        showLevelList(memberLevelUpRecordDataNew);
    }

    private void loadRecords() {
        viewModel.showLoading();
        // The subscription is kept so onDestroy can cancel it, and a late result then never
        // reaches destroyed views.
        subscribe = apiService.getNewLevelRewards().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRecord, this::onLoadError);
    }

    /**
     * Any load failure swaps the loading state for the no-data view with retry.
     */
    final void onLoadError(Throwable e) {
        viewModel.showNoDataRetry();
        e.printStackTrace();
    }

    /**
     * The badge combines the locally stored unread count with the RongIM total. num is reassigned
     * first, so repeated refreshes do not add up.
     */
    private void refreshUnreadCount() {
        num = controller.getDataRepository().getMessages().getCountByType(controller.getSessionManager().getUserInformation().getMebid());
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On a RongIM error, the badge shows the local count alone.
                LogUtils.error("获取指定用户消息的未读消息数出错了：" + errorCode.getMessage());
                if (num <= 0) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.GONE);
                } else if (num <= 99) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText(num + "");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText("99+");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Integer count) {
                LogUtils.error("融云未读消息数：" + count);
                // A null count adds nothing. Badge rules: 0 or less hides it, 1 to 99 shows the
                // number, and more shows "99+". For example, 90 local plus 15 RongIM gives 105,
                // shown as "99+".
                num += count == null ? 0 : count;
                if (num <= 0) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.GONE);
                } else if (num <= 99) {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText(num + "");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setText("99+");
                    getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onValueSet(String key, Integer value) {
        // An empty key with value -1 is logged as the logout callback. Any other key or value
        // recomputes the badge.
        if (TextUtils.isEmpty(key) && value == -1) {
            getViewBinding().baseTitle.getBaseTitleViewBinding().tvNum2.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            LogUtils.error("退出登录是回调了");
        } else {
            refreshUnreadCount();
        }
    }

    @Override
    protected void initViews() {
        // The badge is filled as soon as the title bar with its right icon exists.
        getViewBinding().baseTitle.setTitleWithRightIcon(this, "我的星级", R.mipmap.icon_notice_swipe);
        refreshUnreadCount();
    }

    @Override
    public void initData() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white),51);
        // Registered here and removed in onDestroy. Without the removal, the controller would keep
        // a reference to this destroyed activity.
        controller.addAliasListener(this);

        //跳转消息的点击事件
        getViewBinding().baseTitle.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(MessageActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        });
        // viewModel must exist before loadRecords, because loadRecords shows loading through it.
        viewModel = new LoadingViewModel(getViewBinding(), true) {
            @Override
            public void onActivityDestroy() {

            }
        };
        loadRecords();
    }

    /**
     * Both paths open MessageActivity when a token exists and LoginActivity otherwise, the same as
     * the title bar's right button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_trans_left:
                finish();
                break;

            case R.id.tv_base_title_right:
                LogUtils.error("跳转消息的点击事件");
                //点击“跳转到消息”
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(MessageActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscribe stays null if loadRecords never ran.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        controller.removeAliasListener(this);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bonus, null, false);
        setContentView(binding.getRoot());
    }
}
