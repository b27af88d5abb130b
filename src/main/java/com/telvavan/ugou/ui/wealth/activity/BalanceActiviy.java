/*
 * Shows income and expenditure pages in a pager that is built only once bindAccountData receives
 * the member's account data. Beforehand, initData starts that load through AccountLoader and wires
 * the month picker, the header and the page listener. The type field ties these together: each
 * page change sets it to the page index plus 3, and the picker and the filter screen read it to
 * choose the source they pass on. Until the fragments exist, every click but back is ignored.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBalanceBinding;
import com.telvavan.ugou.model.BalanceBean;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.SwitchHeaderButton;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.ui.wealth.adapter.TitledFragmentPagerAdapter;
import com.telvavan.ugou.ui.wealth.fragment.TotalExpenditureFragment;
import com.telvavan.ugou.ui.wealth.fragment.TotalIncomeFragment;
import com.telvavan.ugou.viewModel.wealth.BaseBillViewModel;

import java.util.Calendar;
import java.util.Date;

public class BalanceActiviy extends BaseActivity implements View.OnClickListener {

    /**
     * Both fragments stay null until bindAccountData runs, and onClick uses that as its loaded
     * check.
     */
    private TotalIncomeFragment incomeFragment;
    private TotalExpenditureFragment expenditureFragment;
    private TimePickerView timePicker;
    private TitledFragmentPagerAdapter pagerAdapter;
    private ActivityBalanceBinding binding;
    /**
     * 记录切换的类型，用于选择器使用
     */
    private int type = 3;
    private BaseBillViewModel incomeViewModel;
    private BaseBillViewModel expenditureViewModel;

    /**
     * 用户账户的数据
     */
    private MemberAccountData accountData;
    public BalanceBean balance;


    /**
     * Reads all five amounts from data.data.memberAccountData, so data and both nested objects
     * must be non-null. Each amount becomes text for BalanceBean in the order total, rebate,
     * agent, expenditure, frozen.
     */
    void bindAccountData(MemberAccountData data) {
        accountData = data;
        // 配置初始化数据
        balance = new BalanceBean(accountData.data.memberAccountData.totalIncome + "",
                accountData.data.memberAccountData.rebateIncome + "",
                accountData.data.memberAccountData.totalAgentIncome + "",
                accountData.data.memberAccountData.allExpend + "",
                accountData.data.memberAccountData.freezeIncome + "");

        // The adapter is created here rather than in initData, so the pager stays empty until
        // account data is bound.
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        binding.balanceViewPager.setAdapter(pagerAdapter);
        // Item 0 is the income page and item 1 is the expenditure page. These casts fail if the
        // adapter returns other types.
        incomeFragment = (TotalIncomeFragment) pagerAdapter.getItem(0);
        expenditureFragment = (TotalExpenditureFragment) pagerAdapter.getItem(1);

        incomeViewModel = (BaseBillViewModel) incomeFragment.createPresenter();
        expenditureViewModel = (BaseBillViewModel) expenditureFragment.createPresenter();
    }

    /**
     * 收入和支出按钮的点击事件处理
     */
    final void switchPage(SwitchHeaderButton button, int tag) {
        // Header tags are one-based while pager items are zero-based, so tag 1 shows page 0.
        // Passing false skips the scroll animation.
        binding.balanceViewPager.setCurrentItem(tag - 1, false);
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.chooseText.setOnClickListener(this);
        binding.calendarText.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The picker offers only year and month.
        timePicker = new TimePickerView(this, TimePickerView.Type
                .YEAR_MONTH);
        // 加载用户账户数据
        new AccountLoader().load(BalanceDataAction.create(this));
        timePicker.setOnTimeSelectListener(new TimePickerView
                .OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months run from 0 to 11, so one is added; a date in March gives 3.
                int month = calendar.get(Calendar.MONTH) + 1;
                // 获取当前被选中的时间

                Intent intent = new Intent(BalanceActiviy.this, ShowResultActivity.class);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                timePicker.dismiss();

                // With type 3, the income page, the source depends on the fragment's showTotal.
                // True sends source 0 with the total income title; false sends source 8 and no
                // title. Any other type, such as 4 from the expenditure page, is sent as the
                // source with the total expenditure title.
                if (type == 3) {
                    if (incomeFragment.showTotal) {
                        intent.putExtra("title", "总收入");
                        intent.putExtra("source", 0);
                    } else {
                        intent.putExtra("source", 8);
                    }
                } else {
                    intent.putExtra("title", "总支出");
                    intent.putExtra("source", type);
                }
                startActivity(intent);
            }
        });

        binding.switchHeader.setReverseSelection(true);
        binding.switchHeader.setOnSwitchedListner(BalanceSwitchListener.create(this));
        binding.balanceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to type 3 and page 1 to type 4. The header index is position plus
                // one, matching the one-based tags in switchPage.
                type = position + 3;
                binding.switchHeader.setSelectedIndex(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // Back is exempt, so the screen can be left before bindAccountData has run.
        if (incomeFragment == null && v.getId() != R.id.activity_balance_back) {
            // 账户数据尚未加载完成
            return;
        }
        switch (v.getId()) {
            case R.id.activity_balance_back:
                finish();
                break;
            case R.id.choose: {
                Intent intent = new Intent(this, ChooseActiviy.class);
                // Source defaults to type; only the income page (type 3) is refined. With
                // showTotal it becomes source 0 with isIncome true. Otherwise it stays source 3
                // with isIncome false, unlike the picker, which sends 8 in that case.
                int source = type;
                if (type == 3) {
                    // 总收入小单
                    if (incomeFragment.showTotal) {
                        intent.putExtra("isIncome", true);
                        source = 0;
                    } else {
                        intent.putExtra("isIncome", false);
                    }
                }

                intent.putExtra("source", source);
                startActivity(intent);
                break;
            }
            case R.id.calender: {
                timePicker.show();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentFactory.clearBalanceCache();
    }

    /**
     * 按返回键时关闭正在显示的时间选择器
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed only to close an open picker; otherwise normal back handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()) {
            timePicker.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setContentView() {
        // Inflated with no parent. initData and bindClickListeners dereference binding, so this
        // has to run before them.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_balance, null, false);
        setContentView(binding.getRoot());
    }

}
