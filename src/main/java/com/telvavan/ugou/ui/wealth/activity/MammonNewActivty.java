/*
 * Shows the newer tabbed wealth page with a loading indicator, a withdraw-plan button and an
 * offline fallback. initData wires the picker and buttons, reads the starting tab and agent level,
 * then loadWealthData shows loading and requests the cash type. applyWithdrawType stores the
 * withdraw flag and loads account data: online through BillApi with the user token, offline from
 * the account cache in ConfigHub's data repository. Successful loads save the account back to that
 * cache and set the memberAccountData field. They then either rebuild the tabs or post a
 * MemberAccountEvent for one tab. The tab-building, event-posting and error paths hide the loading
 * indicator.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ActivityMammonNewBinding;
import com.telvavan.ugou.model.MammonBean;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.ui.wealth.adapter.ArrayTabPagerAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MammonEvent;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MammonNewActivty extends BaseActivity implements View.OnClickListener{
    private ActivityMammonNewBinding binding;
    private String[] titles;
    private ArrayTabPagerAdapter adapter;
    public MammonBean bean;
    private TimePickerView timePicker;
    private int position;
    private Subscription subscription;
    public int agentLevel;//代理等级

    /**
     * Null until an account is loaded online or read from the cache; fillViews dereferences it, so
     * both of its callers assign it first.
     */
    private MemberAccountData memberAccountData = null;
    /**
     * Created in initData; loadWealthData and refreshByPosition show it, and the account and error
     * paths hide it.
     */
    private LoadingViewModel loadingViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }
    @Override
    public void initData() {
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        binding.calendarView.setOnClickListener(this);
        binding.backView.setOnClickListener(this);
        binding.choseCaseView.setOnClickListener(this);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The tab index plus 4 is sent as both "type" and "source", e.g. tab 1 gives 5 for
                // both.
                int type = binding.viewPager.getCurrentItem()+4;
                Log.i("twy",type+"====");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so December (11) is sent as 12.
                int month = calendar.get(Calendar.MONTH)+1;
                Intent intent = new Intent(MammonNewActivty.this,ShowResultActivity.class);
                intent.putExtra("year",year);
                intent.putExtra("month",month);
                intent.putExtra("type",type);
                intent.putExtra("isWealth",true);
                intent.putExtra("source", binding.viewPager.getCurrentItem()+4);
                intent.putExtra("title",titles[binding.viewPager.getCurrentItem()]);
                startActivity(intent);
                timePicker.dismiss();
            }
        });
        // Both tab views of the strip get the same 8dp side margins, as on the balance page.
        binding.tabLayout.leftTabView.setMargins(UiUtils.dp2px(8),0,UiUtils.dp2px(8),0);
        binding.tabLayout.rightTabView.setMargins(UiUtils.dp2px(8),0,UiUtils.dp2px(8),0);
        Intent intent = getIntent();
        // The launching intent must carry a "position" int extra, since getExtras() is
        // dereferenced directly.
        position = intent.getExtras().getInt("position");
        // Defaults to 0 when the "agentLevel" extra is absent.
        agentLevel = intent.getIntExtra("agentLevel", 0);
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        loadWealthData();
    }
    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mammon_new,null,false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }

    private void loadWealthData(){
        // Nothing in this method hides the indicator; it is hidden later, when an account path
        // ends or a load-error handler runs.
        loadingViewModel.showLoading();
        subscription = ApiClient.create(CashApi.class)
                .loadCashType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MammonNewWithdrawTypeAction.create(MammonNewActivty.this), MammonNewLoadErrorAction.create(MammonNewActivty.this));
    }
    /**
     * Stores the flag under "withdrawFlag" in preferences, with ActivityStack's current activity
     * as context, then loads the account with the same flag, which fillViews later passes to the
     * adapter as complete.
     */
    void applyWithdrawType(WithdrawType failType){
        PreferenceUtil.putBoolean(ActivityStack.getCurrentActivity(), "withdrawFlag", failType.getData().isFlag());
        loadAccountData(failType.getData().isFlag());
    }
    private void loadAccountData(boolean flag){
        // When offline, the account held in the repository is used with no request, and the tabs
        // are built at once from it; the save methods below also write to it.
        if(NetworkUtils.isConnected(UiUtils.getContext())) {
            BillApi billApi = ApiClient.create(BillApi.class);
            billApi.getMemberAccountData(CommonUtils.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MammonNewAccountFlagAction.create(MammonNewActivty.this,flag), MammonNewErrorAction.create(MammonNewActivty.this));
        }else {
            memberAccountData = ConfigHub.getInstance().getDataRepository().getAccount().getAccountData();
            fillViews(flag);
            loadingViewModel.hideLoading();
        }
    }
    void saveAccountAndRefresh(boolean flag,MemberAccountData memberAccountData){
        // Saving to the repository first lets a later offline load reuse this account.
        ConfigHub.getInstance().getDataRepository().getAccount().saveAccountData(memberAccountData);
        MammonNewActivty.this.memberAccountData = memberAccountData;
        fillViews(flag);
        loadingViewModel.hideLoading();
    }
    /**
     * Unlike saveAccountAndRefresh, this leaves the current pager as it is and only posts a
     * MemberAccountEvent that carries the tab position and the account.
     */
    void saveAccountAndPost(int position,MemberAccountData memberAccountData){
        ConfigHub.getInstance().getDataRepository().getAccount().saveAccountData(memberAccountData);
        MammonNewActivty.this.memberAccountData = memberAccountData;
        MemberAccountEvent event = new MemberAccountEvent();
        event.position = position;
        event.memberAccount = memberAccountData;
        EventBus.getDefault().post(event);
        loadingViewModel.hideLoading();
    }
    /**
     * Tab 0 triggers nothing. For any other tab, loading is shown and the account is fetched again
     * with no network check, e.g. currentItem 2 passes 2 to MammonNewPositionAction. This request
     * is not kept in subscription.
     */
    public void refreshByPosition(int currentItem){
        if(currentItem != 0){
            BillApi billApi = ApiClient.create(BillApi.class);
            loadingViewModel.showLoading();
            billApi.getMemberAccountData(CommonUtils.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MammonNewPositionAction.create(MammonNewActivty.this,currentItem), MammonNewRetryErrorAction.create(MammonNewActivty.this));
        }
    }
    /**
     * Needs memberAccountData to be non-null. Each call creates a fresh adapter, attaches the
     * custom tab strip with setViewPager and returns to the "position" tab.
     */
    private void fillViews(boolean complete){
        bean = new MammonBean(memberAccountData.data.memberAccountData.voucher+"", memberAccountData.data.memberAccountData.comsion+"",
                memberAccountData.data.memberAccountData.ub+"",memberAccountData.data.memberAccountData.agentPaymentForGoods+"");
        titles = UiUtils.getStringArray(R.array.activity_mammon_titles);
        adapter  = new ArrayTabPagerAdapter(getSupportFragmentManager(),titles,complete);
        binding.viewPager.setAdapter(adapter);
        // Keeps three pages each side alive so swiping between tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(position,true);
    }
    /**
     * Only logs and hides loading; the pager is left as it was, so an error before the first
     * fillViews leaves no tabs.
     */
    final void onWealthLoadError(Throwable e){
        LogUtils.debug("查询用户财富页面的数据|出错了" + e.getMessage());
        loadingViewModel.hideLoading();
    }
    final void onWithdrawTypeError(Throwable e){
        // If loading the withdraw type fails, the account is reloaded with the flag set to false, so withdrawal
        // stays off.
        loadAccountData(false);
    }
    final void updateAccountData(MemberAccountData memberAccountData){
        // The bean is swapped before MammonEvent is posted, so handlers see the new
        // values.
        bean = new MammonBean(memberAccountData.data.memberAccountData.voucher + "",
                memberAccountData.data.memberAccountData.comsion + "",
                memberAccountData.data.memberAccountData.ub + "",
                memberAccountData.data.memberAccountData.agentPaymentForGoods + "");
        MammonEvent refreshEvent = new MammonEvent();
        EventBus.getDefault().post(refreshEvent);
    }

    /**
     * Same handling as onWealthLoadError: log, hide loading, leave the pager unchanged.
     */
    final void onWealthQueryError(Throwable e){
        LogUtils.debug("查询用户财富页面的数据|出错了" + e.getMessage());
        loadingViewModel.hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.calender:
                timePicker.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_chose_case://选择提现方案
                Intent intent = new Intent(this,ChooseNewActiviy.class);
                // Sends the same tab-index-plus-4 source as the date picker, e.g. tab 0 gives 4.
                intent.putExtra("source", binding.viewPager.getCurrentItem()+4);
                intent.putExtra("isWealth",true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null){
            subscription.unsubscribe();
        }
        // The wealth fragment cache is cleared after the cash-type request is cancelled and before
        // the base teardown.
        FragmentFactory.clearWealthCache();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back closes an open picker and consumes the key instead of leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()){
            timePicker.dismiss();
            handled = true;
        }else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Subscribe
    public void onMammonEvent(MemberAccountEvent memberAccountEvent){
        // Each MemberAccountEvent starts a fresh AccountLoader load whose result goes to
        // MammonNewAccountAction; saveAccountAndPost posts this same event type.
        new AccountLoader().load(MammonNewAccountAction.create(this));
    }
}
