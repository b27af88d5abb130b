/*
 * Group-buy order detail. initData reads the order id and the from-pay flag, then starts two
 * independent requests on the io scheduler: one for the paid order with its group, one for hot
 * group goods. The group's status decides which of three detail fragments fills fl_pintuan_detail,
 * and the loaded order is kept in the public orderData. Both requests share one
 * CompositeSubscription, which is unsubscribed in onDestroy so their callbacks stop once the
 * activity is gone.
 */
package com.telvavan.ugou.ui.fightGroup.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.MyFightGroupDetailBinding;
import com.telvavan.ugou.model.HotGroupGoodsDataBean;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.fightGroup.adapter.HotPinTuanGoodsAdapter;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailFailFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailIngFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailSuccessFragment;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Group order detail (extras "odid", "isFromPay"): loads the paid order with its group, shows the
 * page for the group's state (2 in progress, 4 succeeded, 3 failed) and the hot group goods.
 */
public class MyFightGroupDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until the order loads, and stays null when the response has no data or no group.
     */
    public PayFinishOrderBean.PayFinishOrderData orderData;
    public boolean fromPay;
    private MyFightGroupDetailBinding binding;
    private OrderApi api = ApiClient.create(OrderApi.class);
    private HotPinTuanGoodsAdapter hotAdapter = new HotPinTuanGoodsAdapter();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_fight_group_detail, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // An absent extra gives 0, which is still sent as the order id.
        int odid = getIntent().getIntExtra("odid", 0);
        fromPay = getIntent().getBooleanExtra("isFromPay", false);
        binding.goodsGrid.setAdapter(hotAdapter);
        binding.leftIcon.setOnClickListener(this);
        binding.homeLayout.setOnClickListener(this);
        binding.moreLayout.setOnClickListener(this);
        // The two requests run side by side and may finish in either order, and each updates only
        // its own views. A failure is logged and leaves that part empty.
        subscriptions.add(api.loadPayFinishOrder(odid, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderLoaded, e -> LogUtils.error("拼团详情加载失败：" + e.getMessage())));
        subscriptions.add(api.loadHotGroupGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHotGoodsLoaded, e -> LogUtils.error("热门拼团加载失败：" + e.getMessage())));
    }

    private void onOrderLoaded(PayFinishOrderBean bean) {
        // A response missing data or group changes nothing, so the page keeps its empty state.
        if (bean.getData() == null || bean.getData().group == null) return;
        orderData = bean.getData();
        binding.setGroup(orderData.group);
        Fragment page;
        // 4 shows the success page and 3 the fail page; any other status, 2 included, shows the
        // in-progress page.
        switch (orderData.group.status) {
            case 4:
                page = new PinTuanDetailSuccessFragment();
                break;
            case 3:
                page = new PinTuanDetailFailFragment();
                break;
            default:
                page = new PinTuanDetailIngFragment();
                break;
        }
        // replace means a repeated load swaps the page instead of stacking it.
        // commitAllowingStateLoss lets it go through when the response arrives after the activity
        // has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pintuan_detail, page).commitAllowingStateLoss();
    }

    private void onHotGoodsLoaded(HotGroupGoodsDataBean groups) {
        // The grid is only replaced when both data and page are present.
        if (groups.data != null && groups.data.page != null) hotAdapter.replaceData(groups.data.page.list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_trans2_left:
                finish();
                break;
            case R.id.ll_home:
                controller.dispatchMainTab(0);
                ActivityStack.finishAll();
                break;
            case R.id.ll_pintuan_more:
                ActivityUtils.startActivity(HBGFightGroupActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both requests so their callbacks cannot reach the views after destruction.
        subscriptions.unsubscribe();
    }
}
