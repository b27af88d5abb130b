/*
 * Drives the member wealth screen: a large total with two or three sub-amounts that switch between
 * asset balances and income through two mirrored tab strips, plus agent, partner, coupon, message
 * and red-packet rows that open other activities. onCreateView inflates the binding, initData sets
 * up the tabs and requests the bonus count, and bindListeners wires the clicks, the amount-hiding
 * checkboxes and the scroll-driven title-bar swap. loadData starts an AccountLoader request with a
 * WealthMemberAccountAction callback, and onAccountLoaded stores a new response and redraws only
 * when apiCacheValue has changed. accountData, showIncome and hideAmounts are shared state that
 * refreshAmountView reads to choose showAssetAmounts or showIncomeAmounts. onDestroy unregisters
 * the messages listener and cancels the stored account subscription.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.nineoldandroids.animation.ObjectAnimator;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnErrorListener;
import com.telvavan.ugou.databinding.FragmentNewWealthBinding;
import com.telvavan.ugou.model.BonusCountBean;
import com.telvavan.ugou.model.MammonBean;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.message.activity.MessageContentActivity;
import com.telvavan.ugou.ui.view.ListeningScrollView;
import com.telvavan.ugou.ui.view.PagerSlidingTabStrip;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.BillActivity;
import com.telvavan.ugou.ui.wealth.activity.DealerIncomeNewActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.MembershipIncomeActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.MyShowActivty;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventO;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 财富
 */
public class WealthNewFragment extends BaseFragment implements View.OnClickListener,OnErrorListener {


    /**
     * Assigned in onCreateView and null before it; the delayed task in setUserVisibleHint checks
     * it before calling loadData.
     */
    private FragmentNewWealthBinding binding;
    /**
     * Rebuilt on each sub-amount click and used only to fill that click's Bundle.
     */
    private MammonBean mammonBean;
    private LoadingViewModel viewModel;
    /**
     * Latest accepted account response; null until one arrives, and refreshAmountView and most
     * click cases test for that.
     */
    private MemberAccountData accountData;
    /**
     * apiCacheValue of the last response accepted in onAccountLoaded; a response with the same
     * value is treated as unchanged and not redrawn.
     */
    private String lastAccountCacheValue;
    /**
     * True masks every amount with asterisks; both checkboxes set it and write it to preferences
     * under "wealth_frag_kejian".
     */
    private boolean hideAmounts;
    /**
     * Handle of the most recent account request from loadData; each call replaces it, and
     * onDestroy unsubscribes the one held at that time.
     */
    private Subscription subscription;
    /**
     * False shows asset balances (tab position 0), true shows income (any other position); both
     * tab strips and onClick read it.
     */
    public boolean showIncome;


    /**
     * Whether the floating button sits at its resting place, so each slide animation runs once per
     * crossing of the scroll threshold.
     */
    private boolean floatingButtonShown = true;
    /**
     * Scratch Bundle rebuilt before each activity start that carries extras.
     */
    private Bundle bundle;
    BillApi api = ApiClient.create(BillApi.class);
    /**
     * Only the first loadData shows the loading view; later loads refresh quietly.
     */
    private boolean firstLoad = true;
    /**
     * Starts null, so the first bonus-count response never equals it and is always shown.
     */
    private String lastRedPacketCacheValue = null;
    /**
     * Set by setTabStyleForPosition; when true, updateTitleBarAlpha uses the image background and
     * hides the status-bar views instead of a white bar.
     */
    private boolean darkStatusBar=false ;

    /**
     * 根据位置设置标签与标题栏样式，位置为2时使用白色标签
     */
    public void setTabStyleForPosition(int position) {
        // Only position 2 recolours the second strip, the bill text and the checkbox icon; any
        // other position only clears darkStatusBar and leaves those colours as they are.
        switch (position){
            case 2:
                darkStatusBar=true;
                binding.pstsTabStrip1.setTabTextColor(Color.WHITE);
                binding.pstsTabStrip1.setselectedTabTextColor(Color.WHITE);
                binding.pstsTabStrip1.setIndicatorColor(Color.WHITE);
                binding.pstsTabStrip1.updateTabs();
                binding.zhangdan1Text.setTextColor(Color.parseColor("#ffffff"));
                binding.kejianCheckBox1.setButtonDrawable(getResources().getDrawable(R.drawable.wealth_iocn_showhide_selector));
                break;
            default:
                darkStatusBar=false;
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment host attaches the root returned
        // below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_wealth, null, false);
        // initData runs before bindListeners because it creates viewModel, which the retry
        // listener and loadData call.
        initData();
        bindListeners();
        return binding.getRoot();
    }


    final void updateRedPacketHint(BonusCountBean data) {
        // Repaints only when the cache value changes; a null apiCacheValue on the response would
        // throw here.
        if (!data.apiCacheValue.equals(lastRedPacketCacheValue)) {
            lastRedPacketCacheValue = data.apiCacheValue;
            if (data.data.count > 0) {
                // The digit run in the message gets the highlight colour; for count 3 the text is
                // "您有3个红包待领取" with only "3" coloured.
                String digitRegex = "[0-9]+";
                String msg = "您有" + data.data.count + "个红包待领取";
                int colorStart = Color.parseColor("#FFD71515");
                SpannableString redPacketHint = HighlightUtils.highlightColor(colorStart, msg, digitRegex);
                binding.redPacketMsgText.setText(redPacketHint);
            } else {
                binding.redPacketMsgText.setText("可查看您的红包记录");
            }
        }
    }

    /**
     * Prints the stack trace and otherwise ignores the error.
     */
    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void loadData() {
        // Spinner only once; repeat loads from visibility changes leave the current view in place
        // until onAccountLoaded hides loading.
        if (firstLoad) {
            viewModel.showLoading();
            firstLoad = false;
        }
        // A fresh loader each call; the earlier request is not cancelled here.
        subscription = new AccountLoader().load(WealthMemberAccountAction.create(this));
    }

    private void bindListeners() {
        getBaseViewBinding().noNetworkView.setOnRetryClickListner(new NoNetworkView.OnRetryClickListener() {
            @Override
            public void onRetryClick(NoNetworkView view) {
                // Shown explicitly because loadData shows loading only on its first call.
                viewModel.showLoading();
                loadData();
            }
        });
        // The two checkboxes mirror each other; setChecked on the partner fires its listener only
        // when its state actually changes, so the exchange stops after one round, though the
        // preference write and refresh happen once per box.
        binding.kejianCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.kejianCheckBox1.setChecked(isChecked);
                hideAmounts = isChecked;
                PreferenceUtil.putBoolean(getContext(), "wealth_frag_kejian", hideAmounts);
                refreshAmountView();
            }
        });
        binding.kejianCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.kejianCheckBox.setChecked(isChecked);
                hideAmounts = isChecked;
                PreferenceUtil.putBoolean(getContext(), "wealth_frag_kejian", hideAmounts);
                refreshAmountView();
            }
        });
        // Every click below goes to onClick, which dispatches on view id.
        binding.fabShaiyishai.setOnClickListener(this);
        binding.zhangdanText.setOnClickListener(this);
        binding.zhangdan1Text.setOnClickListener(this);
        binding.moneyBigDisplay.setOnClickListener(this);
        binding.disanlanLayout.setOnClickListener(this);
        binding.dierlanLayout.setOnClickListener(this);
        binding.diyilanLayout.setOnClickListener(this);
        binding.companionLayout.setOnClickListener(this);
        binding.couponLayout.setOnClickListener(this);
        binding.myAgentLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.redPacketLayout.setOnClickListener(this);
        //注册消息回调
        controller.addMessagesChangedListener(WealthNewFragment.this);
        binding.wealthScrollView.setScrollYViewListener(new ListeningScrollView.ScrollYListener() {

            @Override
            public void onScrollY(int scrollY) {
                // Threshold is a tenth of the screen height, e.g. 192 px on a 1920 px screen; past
                // it the button slides 250 px right over one second through a 100 px keyframe, and
                // the flag stops it repeating on every scroll event.
                if (scrollY > (ScreenMetrics.screenHeight / 10) && floatingButtonShown) {
                    floatingButtonShown = false;
                    float[] values = {0.f, 100.f, 250.f};
                    ObjectAnimator.ofFloat(binding.fabShaiyishai, "translationX", values).setDuration(1000).start();
                }
                if (scrollY <= (ScreenMetrics.screenHeight / 10) && !floatingButtonShown) {
                    floatingButtonShown = true;
                    float[] values = {250.f, 100.f, 0.f};
                    ObjectAnimator.ofFloat(binding.fabShaiyishai, "translationX", values).setDuration(1000).start();
                }
                // The denominator is integer math on three quarters of the top layout height: a
                // 400 px layout gives 300, so scrollY 150 yields 0.5 and scrollY 450 yields 1.5; a
                // zero height gives a division by zero in float.
                float ratio = (0.0f + scrollY) / (binding.topLayout.getMeasuredHeight() * 3 / 4);
                updateTitleBarAlpha(ratio);
            }
        });


    }

    /**
     * 设置透明度
     */
    public void updateTitleBarAlpha(float ratio) {
        // Alpha takes the raw ratio before clamping; the branches below then set it to 1 or hide
        // the layout.
        binding.biaotiLayout1.setAlpha(ratio);
        Log.i("twy", ratio + "--------------");
        if (ratio > 1.0f) {
            //设置最大透明度为1
            ratio = 1.0f;
        }
        // Past half way (e.g. ratio 0.6) the second, opaque title bar replaces the first.
        if (ratio > 0.5) {
            binding.biaotiLayout.setVisibility(View.GONE);
            binding.biaotiLayout1.setVisibility(View.VISIBLE);
            binding.statusBarView.setVisibility(View.VISIBLE);
            // Dark style uses the image background and hides both status-bar views; otherwise the
            // bar is plain white with the second status view fully opaque.
            if (darkStatusBar) {
                binding.activityGoodsDetailTrans.setAlpha(1f);
                binding.activityGoodsDetailTrans.setBackgroundResource(R.mipmap.img_statusandnavebg);
                binding.statusBarView.setVisibility(View.INVISIBLE);
                binding.statusBarView1.setVisibility(View.INVISIBLE);
            } else {
                binding.statusBarView.setVisibility(View.VISIBLE);
                binding.biaotiLayout1.setBackgroundColor(Color.WHITE);
                binding.statusBarView1.setAlpha(1f);
            }
            binding.biaotiLayout1.setAlpha(1f);
        } else if (ratio >= 0) {
            binding.activityGoodsDetailTrans.setBackgroundResource(R.mipmap.img_statusandnavebg1);
            binding.biaotiLayout1.setVisibility(View.GONE);
            binding.biaotiLayout.setVisibility(View.VISIBLE);
            binding.statusBarView.setVisibility(View.GONE);
            binding.statusBarView1.setAlpha(0f);
        }

    }

    /**
     * A null response switches to the no-data retry view; a response whose apiCacheValue matches
     * the last one is ignored; the cache value is recorded only after updateAgentInfo finishes.
     */
    final void onAccountLoaded(MemberAccountData data) {
        if (data != null) {
            if (lastAccountCacheValue == null || !lastAccountCacheValue.equals(data.apiCacheValue)) {
                accountData = data;
                updateAgentInfo();
                lastAccountCacheValue = data.apiCacheValue;
            }
        }else {
            viewModel.showNoDataRetry();
        }
        // Runs on every path, after showNoDataRetry when data is null.
        viewModel.hideLoading();
    }

    private void initData() {
        // Sizes the status spacer to the device status-bar height so content starts below it.
        ViewGroup.LayoutParams layoutParams = binding.statusLayout.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.statusLayout.setLayoutParams(layoutParams);
        //加载框
        viewModel = new LoadingViewModel(getBaseViewBinding(), true) {
            @Override
            public void onActivityDestroy() {

            }
        };
        getBaseViewBinding().baseTitle.binding.rlTitleContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Index 0 is the balance tab and index 1 the income tab; the click handlers map position 0
        // to showIncome false and any other position to true.
        List<String> titles = new ArrayList<String>();
        titles.add("可用余额");
        titles.add("总收入");
        binding.pstsTabStrip.setTitles(titles);
        // Each strip moves the other to the same position so both always show the same tab.
        binding.pstsTabStrip.setTitleClickListener(new PagerSlidingTabStrip.OnTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                binding.pstsTabStrip1.setCurrentPosition(position);
                if (position == 0) {
                    showIncome = false;
                    refreshAmountView();
                } else {
                    showIncome = true;
                    refreshAmountView();
                }
            }
        });
        binding.pstsTabStrip1.setTitles(titles);
        binding.pstsTabStrip1.setTitleClickListener(new PagerSlidingTabStrip.OnTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                binding.pstsTabStrip.setCurrentPosition(position);
                if (position == 0) {
                    showIncome = false;
                    refreshAmountView();
                } else {
                    showIncome = true;
                    refreshAmountView();
                }
            }
        });
        // Requests the bonus count for the red-packet row; account amounts come from loadData
        // instead.
        loadAccountData();
    }

    private void showAssetAmounts() {
        // Third column is shown only in asset mode; showIncomeAmounts hides it again.
        binding.disanlanLayout.setVisibility(View.VISIBLE);
        if (accountData != null) {

            // Hidden mode fills the three columns with "*****" and the big display with "* * * *
            // *"; the labels below are still set.
            if (hideAmounts) {
                binding.diyilanText.setText("*****");
                binding.dierlanText.setText("*****");
                binding.disanlanText.setText("*****");
                binding.moneyDisplay.setText("* * * * *");
            } else {
                String tkText = CommonUtils.formatPrice(accountData.data.memberAccountData.voucher);
                SpannableStringBuilder tkSpannableStringBuilder = new SpannableStringBuilder(tkText);
                // Shrinks the decimal part to 12 sp: for "12.50" the dot is at index 2, so ".50"
                // is smaller; text without a dot keeps one size.
                if (tkText.contains(".")) {
                    int tkDotIndex = tkText.indexOf(".");
                    tkSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), tkDotIndex, tkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.diyilanText.setText(tkSpannableStringBuilder);

                String comsionText = CommonUtils.formatPrice(accountData.data.memberAccountData.comsion);
                SpannableStringBuilder comSpannableStringBuilder = new SpannableStringBuilder(comsionText);
                if (comsionText.contains(".")) {
                    int comsionDotIndex = comsionText.indexOf(".");
                    comSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), comsionDotIndex, comsionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.dierlanText.setText(comSpannableStringBuilder);

                String ubText = CommonUtils.formatPrice(accountData.data.memberAccountData.ub);
                SpannableStringBuilder ubBuilder = new SpannableStringBuilder(ubText);
                if (ubText.contains(".")) {
                    int ubDotIndex = ubText.indexOf(".");
                    ubBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), ubDotIndex, ubText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.disanlanText.setText(ubBuilder);
                // The big total is shown without the smaller decimal span.
                binding.moneyDisplay.setText(CommonUtils.formatPrice(accountData.data.memberAccountData.totalAmount));
            }
            binding.diyilanHintText.setText("代金券");
            binding.dierlanHintText.setText("可提现");
            binding.disanlanHintText.setText("U币");
        }
    }

    private void showIncomeAmounts() {
        // Income mode has only two columns, so the third column's text is not touched.
        binding.disanlanLayout.setVisibility(View.GONE);
        if (accountData != null) {
            if (hideAmounts) {
                binding.diyilanText.setText("*****");
                binding.dierlanText.setText("*****");
                binding.moneyDisplay.setText("* * * * *");
            } else {
                // Same decimal sizing as in asset mode, applied to the rebate income, agent income
                // and total income.
                String tkText = CommonUtils.formatPrice(accountData.data.memberAccountData.rebateIncome);
                SpannableStringBuilder tkSpannableStringBuilder = new SpannableStringBuilder(tkText);
                if (tkText.contains(".")) {
                    int tkDotIndex = tkText.indexOf(".");
                    tkSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), tkDotIndex, tkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.diyilanText.setText(tkSpannableStringBuilder);

                String comsionText = CommonUtils.formatPrice(accountData.data.memberAccountData.totalAgentIncome);
                SpannableStringBuilder comSpannableStringBuilder = new SpannableStringBuilder(comsionText);
                if (comsionText.contains(".")) {
                    int comsionDotIndex = comsionText.indexOf(".");
                    comSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), comsionDotIndex, comsionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.dierlanText.setText(comSpannableStringBuilder);

                binding.moneyDisplay.setText(CommonUtils.formatPrice(accountData.data.memberAccountData.totalIncome));
            }
            binding.diyilanHintText.setText("会员收益");
            binding.dierlanHintText.setText("代理商报酬");
        }
    }


    private void loadAccountData() {
        // Network work runs on the io scheduler and results arrive on the main thread; success
        // goes to WealthBonusCountAction and errors to the shared WealthThrowableAction.
        api.getBonusCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(WealthBonusCountAction.create(this), WealthThrowableAction.getInstance());
    }

    /**
     * Needs accountData already set; onAccountLoaded assigns it just before this call.
     */
    private void updateAgentInfo() {
        Messages message = null;
        // Any exception from the message lookup is printed and treated as no message.
        try {
            message = controller.getDataRepository().getMessages().getMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message != null) {
            //设置文本不同颜色
            binding.messageText.setTextColor(Color.parseColor("#ea5504"));
            binding.messageText.setText("收益消息:  " + message.getTitle());
        } else {
            binding.messageText.setTextColor(Color.parseColor("#999999"));
            binding.messageText.setText("暂无消息");
        }
        // Redraws the amounts now that accountData holds the new response.
        refreshAmountView();

        // Level 0 writes "申请代理" into the count text, and the rl_myagent click tests for that text
        // to decide where to go.
        if (accountData.data.memberRelationCount.agentLevel == 0) {
            binding.myAgentNumText.setText("申请代理");
            binding.myAgentNumText.setTextColor(Color.parseColor("#d71616"));
            binding.myAgentMsgText.setText("您目前还不是代理商");
        } else {
            // Only levels 1 and 3 have a description; any other nonzero level clears it.
            switch (accountData.data.memberRelationCount.agentLevel) {
                case 1:
                    binding.myAgentMsgText.setText("您已是个人代理商");
                    break;
                case 3:
                    binding.myAgentMsgText.setText("您已是企业法人代理商");
                    break;
                default:
                    binding.myAgentMsgText.setText("");
                    break;
            }
            // Shown count is bigAgent plus littleAgent, e.g. 2 and 5 give "7".
            int countAgent = accountData.data.memberRelationCount.bigAgent + accountData.data.memberRelationCount.littleAgent;
            binding.myAgentNumText.setText(countAgent + "");
            binding.myAgentNumText.setTextColor(Color.parseColor("#333333"));
        }

        // Zero or negative friendCount1 gives the no-partner text.
        if (accountData.data.memberRelationCount.friendCount1 <= 0) {
            binding.companionMsgText.setText("您还没有伙伴");
        } else {
            binding.companionMsgText.setText("您共有" + accountData.data.memberRelationCount.friendCount1 + "个伙伴");
        }

        // Zero or negative couponCount gives the no-coupon text.
        if (accountData.data.couponCount <= 0) {
            binding.couponMsgText.setText("无可用优惠券");
        } else {
            binding.couponMsgText.setText("您有" + accountData.data.couponCount + "张优惠券可用");
        }
    }

    private void refreshAmountView() {
        // Nothing changes until an account response has been accepted.
        if (accountData!=null){
            if (showIncome) {
                //显示收入
                binding.moneyTypeDisplay.setText("总收入");
                showIncomeAmounts();
            } else {
                //显示资产
                binding.moneyTypeDisplay.setText("可用余额");
                showAssetAmounts();
            }
        }


    }

    @Override
    public void onMessagesChanged() {
        //消息
        Messages message = controller.getDataRepository().getMessages().getMessage(4);
        if (message != null) {
            //设置文本不同颜色
            binding.messageText.setTextColor(Color.parseColor("#ea5504"));
            binding.messageText.setText("收益消息: " + message.getTitle());
        } else {
            binding.messageText.setTextColor(Color.parseColor("#999999"));
            binding.messageText.setText("暂无消息");
        }
        // Also refetches the bonus count, which refreshes the red-packet hint.
        loadAccountData();
    }

    @Override
    public void onVisible() {
        // (the base frame has no refresh layout to stop) getBaseViewBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {

        // Most cases read accountData. The amount cases do nothing until an account response has
        // arrived; the others assume one has.
        switch (view.getId()) {
            // On the income tab this opens BalanceNewActiviy with no extras; on the asset tab with
            // data it opens MammonNewActivty at position 0.
            case R.id.frg_wealth_tv_moneybigdisplay://金币体系
                if (showIncome) {
                    ActivityUtils.startActivity(BalanceNewActiviy.class);
                } else if (accountData != null) {
                    //打开资产界面
                    bundle = new Bundle();
                    bundle.putInt("position", 0);
                    // The four amounts are passed as strings built by concatenating each one with
                    // "".
                    MammonBean assetBean = new MammonBean("" + accountData.data.memberAccountData.voucher,
                            "" + accountData.data.memberAccountData.comsion,
                            "" + accountData.data.memberAccountData.ub,
                            ""+accountData.data.memberAccountData.agentPaymentForGoods);
                    bundle.putParcelable("caifu", assetBean);
                    bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);
                    ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                }

                break;
            // First column, position 0: membership income on the income tab, the asset screen
            // otherwise.
            case R.id.frg_wealth_rl_diyilan://透传数据
                if (accountData == null) {
                    break;
                }
                bundle = new Bundle();
                bundle.putInt("position", 0);
                mammonBean = new MammonBean("" + accountData.data.memberAccountData.voucher,
                        "" + accountData.data.memberAccountData.comsion,
                        "" + accountData.data.memberAccountData.ub,
                        "" + accountData.data.memberAccountData.agentPaymentForGoods);
                bundle.putParcelable("caifu", mammonBean);
                bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);
                if (showIncome) {
                    //打开显示收入界面
                    ActivityUtils.startActivity(MembershipIncomeActivity.class, bundle);
                } else {
                    //打开显示资产界面
                    ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                }

                break;
            // Second column, position 1: dealer income on the income tab, the asset screen
            // otherwise.
            case R.id.frg_wealth_rl_dierlan://透传数据
                if (accountData == null) {
                    break;
                }
                bundle = new Bundle();
                bundle.putInt("position", 1);
                mammonBean = new MammonBean("" + accountData.data.memberAccountData.voucher,
                        "" + accountData.data.memberAccountData.comsion,
                        "" + accountData.data.memberAccountData.ub,
                        "" + accountData.data.memberAccountData.agentPaymentForGoods);
                bundle.putParcelable("caifu", mammonBean);
                bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);
                if (showIncome) {
                    //打开代理商收入界面
                    ActivityUtils.startActivity(DealerIncomeNewActivity.class, bundle);
                } else {
                    //打开资产界面
                    ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                }

                break;
            // Third column is visible only on the asset tab, so this always opens the asset screen
            // at position 2.
            case R.id.frg_wealth_rl_disanlan://透传数据
                if (accountData == null) {
                    break;
                }
                bundle = new Bundle();
                mammonBean = new MammonBean("" + accountData.data.memberAccountData.voucher,
                        "" + accountData.data.memberAccountData.comsion,
                        "" + accountData.data.memberAccountData.ub,
                        "" + accountData.data.memberAccountData.agentPaymentForGoods);
                bundle.putParcelable("caifu", mammonBean);
                bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);
                bundle.putInt("position", 2);
                ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                break;
            case R.id.ll_mssage://消息
                bundle = new Bundle();
                // Type 4 is the same message type that getMessage(4) reads for this row's text.
                bundle.putInt("type", 4);
                //直接跳转到消息内容
                ActivityUtils.startActivity(MessageContentActivity.class, bundle);
                break;
            case R.id.rl_coupon://优惠券
                ActivityUtils.startActivity(UCouponActivity.class);
                break;
            case R.id.rl_my_red_packet://红包的收发明细

                ActivityUtils.startActivity(RedpacketTransceiverDetailsActivty.class);
                break;
            case R.id.rl_companion://我的伙伴

                //准备伙伴数据
                MemberRelationDataPacel mrdata = new MemberRelationDataPacel(
                        accountData.data.memberRelationCount.friendCount1,
                        accountData.data.memberRelationCount.friendCount2,
                        accountData.data.memberRelationCount.friendCount3,
                        accountData.data.memberRelationCount.littleAgent,
                        accountData.data.memberRelationCount.middleAgent,
                        accountData.data.memberRelationCount.bigAgent,
                        accountData.data.memberRelationCount.agentLevel);
                //我的伙伴
                bundle = new Bundle();
                bundle.putParcelable("mrdata", mrdata);
                ActivityUtils.startActivity(MyPartnerActivity.class);
                break;
            case R.id.rl_myagent://我的代理
                // Decides by the displayed text that updateAgentInfo wrote, not by agentLevel
                // directly.
                if (binding.myAgentNumText.getText().toString().contains("申请代理")) {
                    //跳转申请代理
                    ActivityUtils.startActivity(AgentIdentityActivity.class);
                } else {
                    // Opens the agent screen only when data exists and the member has a nonzero
                    // agent level; otherwise the click does nothing.
                    if (accountData != null && accountData.data.memberRelationCount.agentLevel != 0) {
                        //正常跳转
                        MemberRelationDataPacel agentRelationData = new MemberRelationDataPacel(
                                accountData.data.memberRelationCount.friendCount1,
                                accountData.data.memberRelationCount.friendCount2,
                                accountData.data.memberRelationCount.friendCount3,
                                accountData.data.memberRelationCount.littleAgent,
                                accountData.data.memberRelationCount.middleAgent,
                                accountData.data.memberRelationCount.bigAgent,
                                accountData.data.memberRelationCount.agentLevel);
                        bundle = new Bundle();
                        bundle.putParcelable("mrdata", agentRelationData);
                        bundle.putInt("position", 0);
                        ActivityUtils.startActivity(MyAgentActivity.class, bundle);
                    }

                }
                break;
            // Both bill entries, one in each title bar, open the same screen.
            case R.id.frg_wealth_zhangdan://账单
            case R.id.frg_wealth_zhangdan1:
                ActivityUtils.startActivity(BillActivity.class);
                break;
            case R.id.frg_wealth_fab_shaiyishai://晒一晒
                ActivityUtils.startActivity(MyShowActivty.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onMessagesChanged and the pending account request from touching views after
        // destruction.
        controller.removeMessagesChangedListener(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a login token this schedules another loadData 100 ms later through
        // setUserVisibleHint.
        setUserVisibleHint(true);
        // (the base frame has no refresh layout to stop) getBaseViewBinding().refreshLayout.setRefreshing(false);

    }
    /**
     * 刷新UI
     */
    @Subscribe
    public void refreshUI(MarkerEventO event) {
        // The EventBus event refetches only the bonus count; account amounts are not reloaded
        // here.
        loadAccountData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //已登录时延迟100毫秒加载账户数据
        if (!TextUtils.isEmpty(CommonUtils.getToken())) {
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Loads only if the fragment was being shown and onCreateView has already
                    // produced a binding; otherwise the delayed task does nothing.
                    if (isVisibleToUser) {
                        if (binding != null) {
                            loadData();
                        }
                    }
                }
            }, 100);
        }
    }

}
