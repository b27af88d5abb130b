/*
 * Shows a tabbed wealth page whose tabs depend on a server-side withdraw flag. initData sets up a
 * year/month picker and reads the starting tab, then loadMammonData requests the cash type from
 * CashApi on an IO thread and delivers the result on the main thread. showWithdrawFlag and
 * onCheckStatusError load account data through AccountLoader with a flag, and fillData builds the
 * MammonBean and the pager tabs from that account. The public bean field is the shared state:
 * postAccountUpdate replaces it and then posts MammonEvent, and each MemberAccountEvent starts a
 * fresh account load.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityMammonBinding;
import com.telvavan.ugou.model.MammonBean;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.ui.wealth.adapter.ArrayTabPagerAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MammonEvent;
import com.telvavan.ugou.utils.event.MemberAccountEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MammonActivty extends BaseActivity implements View.OnClickListener{
    private ActivityMammonBinding binding;
    private String[] titles;
    private ArrayTabPagerAdapter adapter;
    /**
     * Public, and rebuilt from the four account amounts by both fillData and postAccountUpdate.
     */
    public MammonBean bean;
    private TimePickerView timePicker;
    /**
     * Tab index to open once the pager is built, read from the launching intent.
     */
    private int position;
    /**
     * Holds only the cash-type request, so onDestroy can cancel it; account loads started through
     * AccountLoader are not tracked here.
     */
    private Subscription subscription;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }
    @Override
    public void initData() {
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        binding.calendarView.setOnClickListener(this);
        binding.backView.setOnClickListener(this);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // titles stays null until fillData has built the tabs, so a date picked before
                // then only closes the picker.
                if (titles == null) {
                    timePicker.dismiss();
                    return;
                }
                // The result type is the tab index offset by 4, e.g. tab 0 gives type 4 and tab 2
                // gives type 6.
                int type = binding.viewPager.getCurrentItem()+4;
                Log.i("twy",type+"====");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; a March pick sends 3.
                int month = calendar.get(Calendar.MONTH)+1;
                Intent intent = new Intent(MammonActivty.this,ShowResultActivity.class);
                intent.putExtra("year",year);
                intent.putExtra("month",month);
                intent.putExtra("content",1);
                intent.putExtra("type",type);
                intent.putExtra("isWealth",true);
                intent.putExtra("title",titles[binding.viewPager.getCurrentItem()]);
                startActivity(intent);
                timePicker.dismiss();
            }
        });
        // The launching intent must carry a "position" int extra, since getExtras() is
        // dereferenced directly.
        position = getIntent().getExtras().getInt("position");
        loadMammonData();
    }
    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mammon,null,false);
        setContentView(binding.getRoot());
    }
    private void loadMammonData(){
        subscription = ApiClient.create(CashApi.class)
                .loadCashType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MammonWithdrawTypeAction.create(this),MammonErrorAction.create(this));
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
        }
    }
    /**
     * Each of the four amounts becomes a String through concatenation; complete is handed to
     * ArrayTabPagerAdapter together with the titles from the string array.
     */
    void fillData(boolean complete,MemberAccountData memberAccountData){
        bean = new MammonBean(memberAccountData.data.memberAccountData.voucher+"", memberAccountData.data.memberAccountData.comsion+"",
                memberAccountData.data.memberAccountData.ub+"",memberAccountData.data.memberAccountData.agentPaymentForGoods+"");
        titles = UiUtils.getStringArray(R.array.activity_mammon_titles);
        adapter  = new ArrayTabPagerAdapter(getSupportFragmentManager(),titles,complete);
        binding.viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not rebuilt on swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Jumps with a smooth scroll to the tab given by the "position" extra.
        binding.viewPager.setCurrentItem(position,true);
    }
    private void loadAccountData(boolean flag){
        new AccountLoader().load(MammonAccountFlagAction.create(this,flag));
    }
    /**
     * The bean is replaced before MammonEvent is posted, so subscribers that read it get the new
     * amounts.
     */
    final void postAccountUpdate(MemberAccountData memberAccountData){
        bean = new MammonBean(memberAccountData.data.memberAccountData.voucher + "",
                memberAccountData.data.memberAccountData.comsion + "",
                memberAccountData.data.memberAccountData.ub + "",
                memberAccountData.data.memberAccountData.agentPaymentForGoods + "");
        MammonEvent refreshEvent = new MammonEvent();
        EventBus.getDefault().post(refreshEvent);
    }

   @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back first closes an open picker and consumes the key; otherwise the base class handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()){
            timePicker.dismiss();
            handled = true;
        }else {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        if (subscription != null){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    @Subscribe
    public void onMammonEvent(MemberAccountEvent memberAccountEvent){
        new AccountLoader().load(MammonAccountAction.create(this));
    }

    /**
     * 检查当前系统提现程序的状态---出错了
     */
    final void onCheckStatusError(Throwable e) {
        LogUtils.error("检查当前系统提现程序的状态---出错了:" + e.getMessage());
        //避免错误,将可以提现的状态置为false
        loadAccountData(false);
    }
    /**
     * The flag is stored under "withdrawFlag" in preferences, with the activity from ActivityStack
     * as context, and the same flag is passed on to the account load.
     */
    void showWithdrawFlag(WithdrawType failType) {
        LogUtils.error("1111111111111111failType.isFlag():" + failType.getData().isFlag());
        PreferenceUtil.putBoolean(ActivityStack.getCurrentActivity(), "withdrawFlag", failType.getData().isFlag());
        loadAccountData(failType.getData().isFlag());
    }
}
