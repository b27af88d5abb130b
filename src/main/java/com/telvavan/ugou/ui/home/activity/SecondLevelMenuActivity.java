/*
 * Shows a second-level menu page whose content SecondLevelMenuViewModel loads for the id passed in
 * the "pid" intent extra, and offers sharing through the title bar's right button. setContentView
 * inflates the layout and runs initView, which binds the presenter field, so createViewModel must
 * already have run. initView also reads pid, which initData then hands to loadPage. The public
 * share fields are not set in this class; they are read only when the share button is tapped.
 */
package com.telvavan.ugou.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySecondLevelMenuBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.SecondLevelMenuViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 二级导航菜单
 *
 */
public class SecondLevelMenuActivity extends BaseActivity {
    /**
     * Public so other code holding this activity can reach its views; assigned in setContentView.
     */
    public ActivitySecondLevelMenuBinding binding;
    private SecondLevelMenuViewModel presenter;
    private CartTitleViewModel cartTitleViewModel;
    /**
     * Read from the "pid" extra in initView, defaulting to 0 when the extra is absent; the same
     * value is used for the first load and for every reload.
     */
    private int pid;
    /**
     * Read only inside the share click handler, so their values at tap time are what gets shared.
     */
    public String shareTitle;
    public String shareUrl;
    public String shareText;
    public String imgUrl;

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_second_level_menu, null, false);
        initView();
        setContentView(binding.getRoot());
    }

    private void initView() {
        // Uses the presenter field as it stands now, so createViewModel must have assigned it
        // before setContentView runs.
        binding.setPresenter(presenter);
        binding.viewPager.setNoScroll(false);
        pid = getIntent().getIntExtra("pid", 0);
        binding.titleBar.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the left title text reloads the same page with the stored pid.
                presenter.loadPage(pid);
            }
        });
        getViewBinding().baseTitle.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two WeChat targets are offered in the share panel.
                SHARE_MEDIA[] channels = new SHARE_MEDIA[]{
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                };
                System.out.println(shareUrl+"shareUrl-------------------------------------------------");
                LogUtils.error("mIconurl" +imgUrl);
                LogUtils.error("shareText" + shareText);
                LogUtils.error("shareUrl" + shareUrl);
                // The share panel is built on each tap from the current shareText, shareTitle,
                // shareUrl and imgUrl. The listener only toasts on success and logs errors and
                // cancels.
                new ShareAction(SecondLevelMenuActivity.this).setDisplayList(channels).setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.showLongToast("分享成功啦");
                        LogUtils.debug("skonResult,,," + "platplatform" + platform);
                        if (platform.name().equals("WEIXIN_FAVORITE")) {

                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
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
                }).withText(shareText)
                        .withTitle(shareTitle)
                        .withTargetUrl(shareUrl)
                        .withMedia(new UMImage(SecondLevelMenuActivity.this,imgUrl ))
                        .open();
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model receives this activity as well as the base binding, which is how it can
        // reach the public binding and share fields.
        presenter = new SecondLevelMenuViewModel(getViewBinding(), this);
        return presenter;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.hideLeftIcon();

    }

    @Override
    public void initData() {
        // Relies on initView having already read pid. If this ran first, the page would load with
        // 0.
        presenter.loadPage(pid);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cartTitleViewModel != null) cartTitleViewModel.detachView();
    }
}
