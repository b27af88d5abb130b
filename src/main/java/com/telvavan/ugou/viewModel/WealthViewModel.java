/*
 * Backs the wealth screen. loadWealthData starts two loaders, one for a week of daily income and
 * one for account data, and each result is stored and rendered only when its apiCacheValue differs
 * from the last seen. refreshViews does nothing until both results exist, so whichever arrives
 * second triggers the full render of coupons, bonus, lanes, agent row and line chart. The
 * hide-amount checkbox, kept in preferences, and showTotalIncome choose what the lanes show, and
 * the click handlers open screens with Bundles built from the account data.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentWealthBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.MammonBean;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.MemberDayIncomeWeekCount;
import com.telvavan.ugou.model.MemberRelationDataPacel;
import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.wealth.account.IncomeWeekLoader;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.BillActivity;
import com.telvavan.ugou.ui.wealth.activity.DealerIncomeNewActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.MembershipIncomeActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.MyShowActivty;
import com.telvavan.ugou.ui.wealth.activity.RedPacketActivity;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;
import com.veltera.linechart.axis.PointValue;
import com.veltera.linechart.view.LineChartView;
import com.veltera.linechart.view.MarkerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 财富frame
 *
 */
public class WealthViewModel extends ListViewModel<BaseEntity> {
    /**
     * apiCacheValue of the last accepted week and account results; null until the first one, so
     * the first result of each kind is always accepted.
     */
    private String lastWeekCacheValue = null, lastAccountCacheValue = null;
    /**
     * Makes only the first loadWealthData call show the loading indicator; later reloads run
     * without it.
     */
    private boolean firstLoad = true;
    /**
     * Set by the loader callbacks; the click handlers other than the agent-count branch expect it
     * to be loaded before they run.
     */
    public MemberAccountData accountData;
    public Subscription dataSubscription, walletSubscription;
    public MemberDayIncomeWeekCount incomeWeek;
    private final FragmentWealthBinding binding;
    /**
     * Mirrors the kejian checkbox; when true the lanes and big display show asterisks instead of
     * amounts.
     */
    public boolean hideAmount;
    /**
     * true selects the income view (member income, agent income, total income), false the balance
     * view (voucher, withdrawable, U coin, total amount); it also picks the screen some clicks
     * open.
     */
    public boolean showTotalIncome;
    /**
     * 折现图表的最小额
     */
    private double minAmount;
    /**
     * 折线图表的最大额
     */
    private double maxAmount;
    /**
     * context for the line chart, preferences and resources
     */
    private final Context mContext;
    /*chart view*/
    private final LineChartView chartView;

    public WealthViewModel(ActivityBaseViewBinding binding, FragmentWealthBinding wealthBinding, Context context) {
        super(binding);
        this.binding = wealthBinding;
        this.mContext = context;
        // Listeners are attached here so that restoreHideState's later setChecked call reaches the
        // change listener.
        bindListeners();
        TextView partnerText = wealthBinding.partnerTextOne;
        // Paint.setFlags replaces every flag, so anti-aliasing has to be switched back on after
        // the underline flag is set.
        partnerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        partnerText.getPaint().setAntiAlias(true);//抗锯齿
        chartView = wealthBinding.lineChart;
    }

    private void bindListeners() {
        binding.kejianFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the surrounding frame toggles the box, which fires the change listener
                // below.
                binding.kejianCheckBox.setChecked(!binding.kejianCheckBox.isChecked());
            }
        });
        binding.kejianCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the state, persists it under wealth_frag_kejian for restoreHideState,
                // then re-renders the current mode with the new masking.
                hideAmount = isChecked;
                PreferenceUtil.putBoolean(mContext, "wealth_frag_kejian", isChecked);
                LogUtils.debug("设置切换不可见状态" + isChecked);
                setShowTotalIncome(showTotalIncome);
            }
        });
    }

    /**
     * 如果与上一个数据相同,就没必要浪费UI时间去刷新
     *
     * @param account 数据
     */
    final void onAccountDataChanged(MemberAccountData account) {
        // The first call always renders because the cache is null; a later call with the same
        // apiCacheValue does nothing. The value is recorded even if refreshViews skipped rendering
        // for lack of week data; that data's arrival then renders both.
        if (this.lastAccountCacheValue == null || !this.lastAccountCacheValue.equals(account.apiCacheValue)) {
            accountData = account;
            refreshViews();
            this.lastAccountCacheValue = account.apiCacheValue;
        }
    }

    private void showAvailableBalance() {
        // shortcutTwo is shown in balance mode and hidden by showIncomeSummary.
        binding.shortcutTwo.setVisibility(View.VISIBLE);
        // Nothing is written until both results have arrived.
        if (accountData != null && incomeWeek != null) {
            if (hideAmount) {
                binding.firstLanValue.setText("*****");
                binding.secondLanValue.setText("*****");
                binding.thirdLanValue.setText("*****");
                //只设置特定的用*填充
                binding.moneyDisplay.setText("* * * * *");
            } else {
                // Each amount is formatted, then the part from the first dot to the end is drawn
                // at 12sp; for text 12.50 the span covers indices 2 to 5, the .50. Text without a
                // dot keeps one size.
                String voucherAmount = CommonUtils.formatPrice(accountData.data.memberAccountData.voucher);
                SpannableStringBuilder voucherBuilder = new SpannableStringBuilder(voucherAmount);
                if (voucherAmount.contains(".")) {
                    voucherBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            voucherAmount.indexOf("."),
                            voucherAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.firstLanValue.setText(voucherBuilder);

                String comsionAmount = CommonUtils.formatPrice(accountData.data.memberAccountData.comsion);
                SpannableStringBuilder comsionBuilder = new SpannableStringBuilder(comsionAmount);
                if (comsionAmount.contains(".")) {
                    comsionBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            comsionAmount.indexOf("."),
                            comsionAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.secondLanValue.setText(comsionBuilder);

                String ubAmount = CommonUtils.formatPrice(accountData.data.memberAccountData.ub);
                SpannableStringBuilder ubBuilder = new SpannableStringBuilder(ubAmount);
                if (ubAmount.contains(".")) {
                    ubBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            ubAmount.indexOf("."),
                            ubAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.thirdLanValue.setText(ubBuilder);

                // The big display gets the plain formatted total, without the smaller decimal
                // span.
                binding.moneyDisplay.setText(CommonUtils.formatPrice(accountData.data.memberAccountData.totalAmount));
            }
            // Labels are set in both the masked and visible cases so they always follow the
            // current mode.
            binding.firstLanLabel.setText("代金券");
            binding.secondLanLabel.setText("可提现");
            binding.thirdLanLabel.setText("U币");
        }
    }

    private void showIncomeSummary() {
        // Only the first two lanes and the big display are written here; the third lane keeps
        // whatever it showed before.
        binding.shortcutTwo.setVisibility(View.GONE);
        if (accountData != null && incomeWeek != null) {
            if (hideAmount) {
                binding.firstLanValue.setText("*****");
                binding.secondLanValue.setText("*****");
                //只设置特定的用*填充
                binding.moneyDisplay.setText("* * * * *");
            } else {
                String rebatIncome = CommonUtils.formatPrice(accountData.data.memberAccountData.rebateIncome);
                SpannableStringBuilder rebatBuilder = new SpannableStringBuilder(rebatIncome);
                if (rebatIncome.contains(".")) {
                    rebatBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            rebatIncome.indexOf("."),
                            rebatIncome.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.firstLanValue.setText(rebatBuilder);

                String dealerIncome = CommonUtils.formatPrice(accountData.data.memberAccountData.totalAgentIncome);
                SpannableStringBuilder dealBuilder = new SpannableStringBuilder(dealerIncome);
                if (dealerIncome.contains(".")) {
                    dealBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            dealerIncome.indexOf("."),
                            dealerIncome.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.secondLanValue.setText(dealBuilder);

                binding.moneyDisplay.setText(CommonUtils.formatPrice(accountData.data.memberAccountData.totalIncome));
            }
            binding.firstLanLabel.setText("会员收益");
            binding.secondLanLabel.setText("代理商报酬");
        }
    }

    private void restoreHideState() {
        // This local shadows the field; the field changes only through the checkbox listener.
        boolean hideAmount = PreferenceUtil.getBoolean(mContext, "wealth_frag_kejian", false);
        LogUtils.debug("上次的切换不可见状态是" + hideAmount);
        // Only a stored true acts: setChecked(true) fires the listener, since CompoundButton
        // notifies only on a change, which sets hideAmount and re-renders. A stored false never
        // unchecks the box.
        if (hideAmount) {
            binding.kejianCheckBox.setChecked(true);
        }
    }

    private void updateChart() {
        // Requires a non-empty counts list, because element 0 seeds both bounds and get(0) throws
        // on an empty list.
        List<MemberDayIncomeWeekCount.DataBean.CountsBean> counts = incomeWeek.getData().getCounts();
        int size = counts.size();
        minAmount = counts.get(0).getAmount();
        maxAmount = counts.get(0).getAmount();
        // Starts at 1 because element 0 already seeded both bounds; amounts 3, 1, 5 end with
        // minAmount 1 and maxAmount 5.
        for (int i = 1; i < size; i++) {
            if (counts.get(i).getAmount() < minAmount) {
                minAmount = counts.get(i).getAmount();
            }
            if (counts.get(i).getAmount() > maxAmount) {
                maxAmount = counts.get(i).getAmount();
            }
        }
        List<PointValue> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The last point is labelled 昨天 (yesterday) and earlier points use their own date
            // string; amounts are narrowed to float for the chart.
            if (i == size - 1) {
                list.add(new PointValue((float) counts.get(i).getAmount(), "昨天"));
            } else {
                list.add(new PointValue((float) counts.get(i).getAmount(), counts.get(i).getDate()));
            }
        }
        // A fresh MarkerView is created and set on every chart update.
        MarkerView markerView = new MarkerView(mContext);
        chartView.setMarkView(markerView);
        chartView.setData(list);
        chartView.invalidate();
    }

    private void showCouponAndBonus() {
        // Each text is the value with its unit, then the caption on a second line.
        binding.rowTwoText.setText(accountData.data.couponCount + "张\n" + "我的优惠券");
        binding.redPacketBalance.setText(CommonUtils.formatPrice(accountData.data.memberAccountData.bonus) + "元\n" + "红包余额");
        // Posts the bonus on the default EventBus each time this runs, which is every full
        // refresh.
        EventBus.getDefault().post(new MoneyEvent(accountData.data.memberAccountData.bonus));
    }

    /**
     * Event carrying the bonus amount; as a non-static inner class each instance also holds a
     * reference to this view model.
     */
    public class MoneyEvent {
        public double money;

        public MoneyEvent(double money) {
            this.money = money;
        }
    }

    /**
     * 设置是否显示总收入
     *
     * @param showTotalIncome 是否
     */
    public void setShowTotalIncome(boolean showTotalIncome) {
        // The flag is stored even before account data has loaded, so the first full refresh
        // renders the chosen mode.
        this.showTotalIncome = showTotalIncome;
        if (accountData != null) {
            if (showTotalIncome) {
                binding.moneyTypeDisplay.setText("总收入");
                showIncomeSummary();
            } else {
                binding.moneyTypeDisplay.setText("可用余额");
                showAvailableBalance();
            }
        }
    }

    public void onPartnerClick(View view) {
        // Needs accountData loaded; the relation counts are packed in this order and passed under
        // the key mrdata.
        MemberRelationDataPacel mrdata = new MemberRelationDataPacel(
                accountData.data.memberRelationCount.friendCount1,
                accountData.data.memberRelationCount.friendCount2,
                accountData.data.memberRelationCount.friendCount3,
                accountData.data.memberRelationCount.littleAgent,
                accountData.data.memberRelationCount.middleAgent,
                accountData.data.memberRelationCount.bigAgent,
                accountData.data.memberRelationCount.agentLevel
        );
        Bundle bundle = new Bundle();
        bundle.putParcelable("mrdata", mrdata);
        ActivityUtils.startActivity(MyPartnerActivity.class, bundle);
    }

    public void onTopClick(View view) {
        // Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.frg_wealth_fab_shaiyishai://晒一晒
                ActivityUtils.startActivity(MyShowActivty.class);
                break;
            case R.id.frg_wealth_zhangdan://账单
                ActivityUtils.startActivity(BillActivity.class);
                break;
        }
    }

    public void onIncomeClick(View view) {
        switch (view.getId()) {
            case R.id.frg_wealth_tv_uhuiquan: {//U惠券
                ActivityUtils.startActivity(UCouponActivity.class);
                break;
            }
            case R.id.frg_wealth_tv_fahongbao: {//发红包
                Bundle bundle = new Bundle();
                // The bonus is passed as its String form via concatenation.
                bundle.putString("bonus", accountData.data.memberAccountData.bonus + "");
                ActivityUtils.startActivity(RedPacketActivity.class, bundle);
                break;
            }
            case R.id.frg_wealth_tv_daili_shenqing://代理商申请
                ActivityUtils.startActivity(AgentIdentityActivity.class);
                break;
            case R.id.frg_wealth_tv_moneybigdisplay:
            {
                // In income mode the big display opens the balance screen; otherwise it opens the
                // wealth screen at position 0 with the four amounts as Strings and the agent
                // level.
                if (showTotalIncome) {
                    ActivityUtils.startActivity(BalanceNewActiviy.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putParcelable("caifu", new MammonBean(accountData.data.memberAccountData.voucher + "",
                            accountData.data.memberAccountData.comsion + "",
                            accountData.data.memberAccountData.ub + "",
                            accountData.data.memberAccountData.agentPaymentForGoods + ""));
                    bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);
                    ActivityUtils.startActivity(MammonNewActivty.class, bundle);
                }
                break;
            }
            case R.id.item_wealth_partner_tv_num: { //我的代理商(开放跳到代理商列表)
                // The route follows the displayed text: refreshViews writes text containing 申请代理
                // only when agentLevel is 0.
                if (binding.partnerNumber2.getText().toString().contains("申请代理")) {
                    ActivityUtils.startActivity(AgentIdentityActivity.class);
                } else {
                    // Otherwise the agent list opens only for loaded data with a non-zero
                    // agentLevel; any other case does nothing.
                    if (accountData != null && accountData.data.memberRelationCount.agentLevel != 0) {
                        MemberRelationDataPacel mrdata = new MemberRelationDataPacel(
                                accountData.data.memberRelationCount.friendCount1,
                                accountData.data.memberRelationCount.friendCount2,
                                accountData.data.memberRelationCount.friendCount3,
                                accountData.data.memberRelationCount.littleAgent,
                                accountData.data.memberRelationCount.middleAgent,
                                accountData.data.memberRelationCount.bigAgent,
                                accountData.data.memberRelationCount.agentLevel
                        );
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("mrdata", mrdata);
                        bundle.putInt("position", 0);
                        ActivityUtils.startActivity(MyAgentActivity.class, bundle);
                    }
                }
                break;
            }
        }
    }


    public void onBalanceLaneClick(View view) {
        Bundle bundle = new Bundle();
        // Defaults to the wealth screen; in income mode the first two lanes switch to their income
        // detail screens, while the third lane always uses the default.
        Class clazz = MammonNewActivty.class;
        bundle.putParcelable("caifu", new MammonBean(accountData.data.memberAccountData.voucher + "",
                accountData.data.memberAccountData.comsion + "",
                accountData.data.memberAccountData.ub + "",
                accountData.data.memberAccountData.agentPaymentForGoods + ""));
        bundle.putInt("agentLevel", accountData.data.memberRelationCount.agentLevel);

        // position 0, 1 or 2 tells the target which lane was tapped; an unmatched id still opens
        // the default screen, with no position.
        switch (view.getId()) {
            case R.id.frg_wealth_rl_diyilan:
                if (showTotalIncome) {
                    clazz = MembershipIncomeActivity.class;
                }
                bundle.putInt("position", 0);
                break;
            case R.id.frg_wealth_rl_dierlan:
                if (showTotalIncome) {
                    clazz = DealerIncomeNewActivity.class;
                }
                bundle.putInt("position", 1);
                break;
            case R.id.frg_wealth_rl_disanlan:
                bundle.putInt("position", 2);
                break;
        }
        ActivityUtils.startActivity(clazz, bundle);
    }

    @Override
    public void handlerError(Throwable error) {
        // Only the no-network status changes the UI: it shows the root, hides contentContainer and
        // shows contentLayout, which handleWeekCount reverses when week data arrives. Other errors
        // are only logged.
        ErrorStatus errorStatus = ErrorUtils.toErrorStatus(error);
        if (errorStatus == ErrorStatus.NoNet) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.contentContainer.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            LogUtils.error("errorMsg" + error.getMessage());
        }
    }

    public void refreshViews() {
        // Both results are needed; the first loader to finish makes this call a no-op.
        if (this.incomeWeek != null && this.accountData != null) {
            showCouponAndBonus();
            binding.getRoot().setVisibility(View.VISIBLE);
            hideLoading();
            // Re-renders the lanes and big display in the current mode.
            setShowTotalIncome(showTotalIncome);
            // agentLevel 0 turns the agent row into the apply prompt, with 请申请代理 highlighted in
            // #ea5504 and no arrow; onIncomeClick checks this text.
            if (accountData.data.memberRelationCount.agentLevel == 0) {//还不是代理商
                binding.balanceAction.setText("申请成为代理商");
                binding.partnerNumber2.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"), "你还不是代理商，请申请代理", "请申请代理"));
                binding.partnerNumber2.setCompoundDrawables(null, null, null, null);

            } else {
                binding.balanceAction.setText("我的代理商身份");
                // Shows the sum of bigAgent and littleAgent, so 2 and 3 display 5.
                int agentLevel = accountData.data.memberRelationCount.bigAgent + accountData.data.memberRelationCount.littleAgent;
                binding.partnerNumber2.setText(agentLevel + "");
                Drawable right = mContext.getResources().getDrawable(R.mipmap.right_arrows);//右边图标
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());//必须这行设置宽高,否则无效
                binding.partnerNumber2.setCompoundDrawables(null, null, right, null);
            }
            binding.partnerNumber.setText(accountData.data.memberRelationCount.friendCount1 + "");
            // Relies on a non-empty week list, as updateChart requires.
            updateChart();
            // Runs last so that a stored hidden state re-renders over the amounts just written.
            restoreHideState();
        }
    }

    public void loadWealthData() {
        if (firstLoad) {
            showLoading();
            firstLoad = false;
        }
        // Both loaders start together and may finish in either order; each call replaces both
        // stored subscriptions, which onActivityDestroy cancels.
        dataSubscription = new IncomeWeekLoader().load(new IncomeWeekLoader.IncomeWeekCallback() {
            public void handleWeekCount(MemberDayIncomeWeekCount incomeWeekCount) {
                // Visibility is restored before the cache check, so even an unchanged response
                // clears an earlier no-network layout.
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);

                //缓存不同才刷新
                if (lastWeekCacheValue == null || !lastWeekCacheValue.equals(incomeWeekCount.apiCacheValue)) {
                    incomeWeek = incomeWeekCount;
                    refreshViews();
                    lastWeekCacheValue = incomeWeekCount.apiCacheValue;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Week-load errors hide the loading indicator and go through handlerError.
                hideLoading();
                handlerError(throwable);
            }

            @Override
            public void onData(Object data) {
                handleWeekCount((MemberDayIncomeWeekCount) data);
            }
        });

        // Account results go through AccountDataCallback into onAccountDataChanged.
        walletSubscription = new AccountLoader().load(AccountDataCallback.create(this));
    }

    @Override
    public void onActivityDestroy() {
        // Either subscription is null if loadWealthData never ran.
        if (this.dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        if (this.walletSubscription != null) {
            walletSubscription.unsubscribe();
        }
    }

}
