/*
 * Shows group-goods categories as swipeable tabs: initData wires the back and my-group clicks,
 * creates a loading view model and starts loadGoodsClasses, which fetches categories on an io
 * thread and delivers them on the main thread. On success showClassTabs hides the loading state,
 * prepends a 全部 entry and binds a pager and tab layout to the list; on failure handleError hides
 * loading and prints the trace. The subscription is kept so onDestroy can unsubscribe it.
 */
package com.telvavan.ugou.ui.fightGroup.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FightGroupBinding;
import com.telvavan.ugou.model.GroupGoodsClassBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GroupGoodsApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.fightGroup.adapter.GroupClassPagerAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HBGFightGroupActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    private FightGroupBinding binding;
    private LoadingViewModel loadingViewModel;

    private GroupGoodsApi apiService = ApiClient.create(GroupGoodsApi.class);
    /**
     * Held only so onDestroy can unsubscribe, which stops a response that arrives after the
     * activity is destroyed from reaching showClassTabs.
     */
    private Subscription subscribe;

    public HBGFightGroupActivity() {
    }

    private void showClassTabs(GroupGoodsClassBean content) {
        loadingViewModel.hideLoading();
        GroupGoodsClassBean.Data.ClassDatas classDatas = new GroupGoodsClassBean.Data.ClassDatas();
        classDatas.name = "全部";
        classDatas.gclsid = null;
        // Inserting at index 0 makes the 全部 entry, with a null gclsid, the first page and first
        // tab; this changes the response list itself, which the adapter then receives.
        content.data.classDatas.add(0, classDatas);
        GroupClassPagerAdapter adapter = new GroupClassPagerAdapter(this.getSupportFragmentManager(), content.data.classDatas);
        binding.pager.setAdapter(adapter);
        // Runs after setAdapter, so the tab layout takes its tabs from the pages the adapter now
        // supplies.
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    private void loadGoodsClasses() {
        loadingViewModel.showLoading();
        subscribe = apiService.searchGroupGoodsClass()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> showClassTabs(content), error -> handleError(error));
    }

    /**
     * Also hides loading, so a failed request does not leave the loading view showing; the request
     * is not retried.
     */
    final void handleError(Throwable error) {
        loadingViewModel.hideLoading();
        error.printStackTrace();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        binding.backView.setOnClickListener(this);
        binding.myGroupText.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        // Must exist before loadGoodsClasses, which calls showLoading straight away.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        loadGoodsClasses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_mypintuan:
                ActivityUtils.startActivity(MyFightGroupActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void setContentView() {
        // Assigns binding, which initData dereferences, so this has to run before initData.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_hbg_fight_group, null, false);
        setContentView(binding.getRoot());
    }
}
