/*
 * Shows the user's received or sent red packet records by year, with pull-down refresh and pull-up
 * paging delegated to RedpacketListViewModel. The role field, switched by the header button,
 * decides whether each action calls the view model's received or sent loaders. A bottom popup with
 * a WheelView picks the year: setOnClick dims the window, the wheel updates selectedYear as it
 * moves, and the finish button stores the year in currentYear and reloads. Dismissing the popup
 * restores full opacity. A MarkerEventO delivery refreshes the current list, and destroying the
 * page posts MarkerEventN.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RedPacketTransceiverDetailBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.SwitchHeaderButton;
import com.telvavan.ugou.ui.view.WheelView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventN;
import com.telvavan.ugou.utils.event.MarkerEventO;
import com.telvavan.ugou.viewModel.wealth.RedpacketListViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 收发红包详情
 * Redpocket Records Page
 */
public class RedpacketTransceiverDetailsActivty extends BaseActivity {
    private RedPacketTransceiverDetailBinding binding;
    /**
     * Year as text used for loads. It stays null until a year is picked, and the loads on
     * switching tabs pass it as it is.
     */
    public String currentYear = null;
    /**
     * First year offered in the picker; wheel positions are offsets from this year.
     */
    public int startYear = 2015;
    private RedpacketListViewModel viewModel;
    private int role;  //0 领取红包， 1 发送红包
    /**
     * Year highlighted in the wheel. Only the finish button commits it to currentYear.
     */
    private String selectedYear;
    /**
     * Window attributes captured in setContentView and reused both to dim the window and to
     * restore its alpha.
     */
    private WindowManager.LayoutParams windowParams;
    private float dimAlpha = 0.8f;
    private ArrayList<String> mList;


    final void onBackClick(View view) {
        finish();
    }

    /**
     * Finish button: closes the popup, shows and stores the selected year, and reloads the list
     * for the current role.
     */
    void onYearPicked(PopupWindow window, View view) {
        if (window.isShowing()) {
            window.dismiss();
        }
        binding.dateText.setText(selectedYear + "年");
        currentYear = selectedYear;

        if (role == 0) {//领取
            viewModel.loadReceived(selectedYear);
        } else {        //发出
            viewModel.loadSended(selectedYear);
        }
    }

    static void dismissPopup(PopupWindow window, View view) {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Offers every year from startYear to the current year. Here the local currentYear is the
     * calendar year, while this.currentYear is the last picked one. Example: with years 2015 to
     * 2018 and 2017 picked, the wheel opens at position 2. selectedYear starts at the shown year,
     * so pressing finish without scrolling keeps that year.
     */
    private void showYearPicker(View view) {
        View pickerView = UiUtils.inflateLayout(R.layout.layout_popwindow_pickyear);
        WheelView wheelView = (WheelView) pickerView.findViewById(R.id.layout_popwindow_pickyear_loopview);

        mList = new ArrayList<>();
        int currentYear = CommonUtils.getCurrentYear();
        for (int i = startYear; i <= currentYear; i++) {
            mList.add("" + i);
        }

        wheelView.setOffset(2);
        wheelView.setItems(mList);
        int shownYear = this.currentYear == null ? currentYear : Integer.valueOf(this.currentYear);
        wheelView.setSeletion(shownYear - startYear);
        selectedYear = shownYear + "";
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int position, String s) {
                selectedYear = s;
            }
        });

        // A focusable popup shown at the bottom of the page. onPopupTouch returns false, so
        // touches go through normal handling.
        final PopupWindow window = new PopupWindow(
                pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(RedpacketTransceiverDetailsActivty::onPopupTouch);
        window.setBackgroundDrawable(UiUtils.getContext().getResources().getDrawable(R.color.white));
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Any dismissal restores the opacity that setOnClick lowered.
        window.setOnDismissListener(this::restoreWindowAlpha);

        pickerView.findViewById(R.id.layout_popwindow_pickyear_cancel)
                .setOnClickListener(v -> dismissPopup(window, v));

        pickerView.findViewById(R.id.layout_popwindow_pickyear_finish)
                .setOnClickListener(v -> onYearPicked(window, v));
    }

    // 不拦截弹窗的触摸事件
    static boolean onPopupTouch(View view, MotionEvent event) {
        return false;
    }


    final void restoreWindowAlpha() {
        windowParams.alpha = 1.0f;
        getWindow().setAttributes(windowParams);
    }


    private void bindListeners() {
        // BOTH mode enables both pull-down refresh and pull-up loading.
        binding.pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        //数据请求
        binding.pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ObservableScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                //下拉
                if (role == 1) {   //刷新发红包
                    viewModel.refreshSended();
                } else { //刷新收红包
                    viewModel.refreshReceived();
                }
                // The pull indicator is reset as soon as the view model call returns.
                refreshView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                //上拉加载更多
                if (role == 1) {   //加载更多发红包
                    viewModel.loadMoreSended();
                } else { //加载更多收红包
                    viewModel.loadMoreReceived();
                }
                refreshView.onRefreshComplete();
            }
        });
        //切换 领取 / 发出
        binding.switchHeaderButton.setOnSwitchedListner(new SwitchHeaderButton.OnSwitchedListener() {
            @Override
            public void onSwitched(SwitchHeaderButton switchButton, int currentChoose) {
                // Choice 2 is the sent tab, and any other value selects received. The reload uses
                // currentYear, so a picked year carries over between tabs.
                if (currentChoose == 2) {//发出
                    role = 1;
                    binding.tipsText.setText(PreferenceUtil.getString(UiUtils.getContext(), "USER_NICKNAME") + "共发出");
                    viewModel.loadSended(currentYear);
                } else { //领取
                    role = 0;
                    viewModel.loadReceived(currentYear);
                    binding.tipsText.setText(PreferenceUtil.getString(UiUtils.getContext(), "USER_NICKNAME") + "共收到");
                }
            }
        });

        //返回
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        bindListeners();
        // The page opens on the received tab with no year filter.
        binding.tipsText.setText(PreferenceUtil.getString(UiUtils.getContext(), "USER_NICKNAME") + "共收到");

        String iconurl = PreferenceUtil.getString(UiUtils.getContext(), "USER_ICONURL");
        // The saved avatar URL is loaded into avatarImage, with a fallback drawable on error.
        Glide.with(this).load(iconurl).error(R.drawable.stations04).into(binding.avatarImage);
        viewModel.loadReceived(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MarkerEventN());
    }

    /**
     * Handles MarkerEventO by refreshing whichever list role currently selects.
     */
    @Subscribe
    public void refreshUI(MarkerEventO markerEvent) {
        if (role == 1) {   //刷新发红包
            viewModel.refreshSended();
        } else { //刷新收红包
            viewModel.refreshReceived();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_redpacket_transceiverdetail, null, false);
        binding.switchHeaderButton.init();
        viewModel = new RedpacketListViewModel(getViewBinding(), binding, this);
        binding.setViewModel(viewModel);

        setContentView(binding.getRoot());
        windowParams = getWindow().getAttributes();
    }

    /**
     * Date view click: clears selectedYear, builds and shows the year popup, then dims the window
     * to dimAlpha.
     */
    public void setOnClick(View v){
        switch (v.getId()) {
            case R.id.activity_redpacket_transceiverdetail_riqi: //日期(选择年)
                selectedYear = null;
                showYearPicker(v);
                windowParams.alpha = dimAlpha;
                getWindow().setAttributes(windowParams);
                break;
            default:
                break;
        }
    }
}
