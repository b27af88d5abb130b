/*
 * Abstract activity base that wraps each subclass screen in a shared frame with a title bar, a
 * loading overlay, and retry, empty and data views. onCreate inflates the frame and inserts the
 * subclass's content view. It then calls initTitle, initData and initView in that order, and sizes
 * the loading spacer to the title height. Requests go through startRequest, which keeps its
 * RequestHelper so the retry button can run the same request again. showLoading, hideLoading,
 * showRetry and showError switch the frame's views around that request, and the class also
 * registers with the app event bus and reports pause and resume to the analytics agent.
 */
package com.telvavan.ugou.newfragmentwork.base;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmeza.network.callback.ResponseCallback;
import com.welmeza.network.business.NetworkErrorHandler;
import com.welmeza.network.business.RequestSpec;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.AppController;
import com.telvavan.ugou.newfragmentwork.callback.RequestHelper;
import com.telvavan.ugou.newfragmentwork.listener.RetryListener;
import com.telvavan.ugou.newfragmentwork.state.PageState;
import com.telvavan.ugou.newfragmentwork.state.PageStateManager;
import com.umeng.analytics.MobclickAgent;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.utils.barlib.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Remembers the last showLoading mode so a retry shows the overlay the same way.
     */
    private boolean transparentTitle = false;
    public ActivityBaseBinding binding;
    public PageState pageState = PageStateManager.getInstance();
    public AppController controller;
    /**
     * Read in both onCreate and onDestroy, so set it before onCreate runs (for example in a
     * subclass constructor) and keep it unchanged so that registering and unregistering match.
     */
    public boolean eventBusDisabled = false;

    private RequestHelper presenter;

    /**
     * A retry shows the loading overlay again in the remembered mode and re-executes the helper
     * from the latest startRequest call.
     */
    private RetryListener retryListener = new RetryListener() {
        @Override
        public void onRetry(View view) {
            showLoading(transparentTitle);
            presenter.execute();
        }
    };

    /**
     * Hides the retry, data and empty views before handing the failure and its request to
     * NetworkErrorHandler.
     */
    final void showError(RequestSpec spec, ResponseCallback callback) {
        binding.retryView.setVisibility(View.GONE);
        binding.dataView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        NetworkErrorHandler.handle(this, spec, callback);
    }

    public void startRequest(RequestSpec spec, ResponseCallback callback) {
        // Replacing the stored helper here is what makes later retries repeat this request rather
        // than an earlier one.
        presenter = RequestHelperFactory.create(this, spec, callback);
        presenter.execute();
    }

    protected abstract void initTitle(TitleView titleView);

    protected void showLoading(boolean transparentTitle) {
        this.transparentTitle = transparentTitle;
        // A transparent background keeps the screen behind visible while loading; otherwise the
        // overlay is opaque white.
        if (transparentTitle) {
            binding.loadingLayout.loadingBackground.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            binding.loadingLayout.loadingBackground.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        Glide.with(UgouApplication.getContext()).load(R.drawable.loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.loadingLayout.loadingImage);
    }

    //override for custom status bar
    protected boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Unchecked cast: the type the caller assigns the result to decides the binding class, and a
     * mismatch fails with ClassCastException at that assignment. The view is inflated with no
     * parent and is not attached.
     */
    public <T> T inflate(int layoutRes) {
        return (T) DataBindingUtil.inflate(getLayoutInflater(), layoutRes, null, false);
    }

    protected void initStatusBar() {
        StatusBarHelper.with(this).statusBarView(binding.titleView.statusBar).setAlpha(true, 0.2f).init();
    }

    public void showRetry() {
        binding.retryView.setVisibility(View.VISIBLE);
        binding.dataView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.retryView.setOnRetryClickListner(retryListener);
    }

    public abstract View getContentView();

    protected abstract void initView();

    public void hideLoading() {
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
    }

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = AppController.getInstance();
        if (!eventBusDisabled) {
            controller.getEventBus().register(this);
        }

        // The frame must exist before getContentView is called, because the subclass view is added
        // into the frame's content container.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_base, null, false);
        setContentView(binding.getRoot());
        /**
         * 此处进行 contentview 的绘制
         */
        binding.contentContainer.addView(getContentView());

        // initData runs before initView, so subclasses can create views in initData that initView
        // then wires up.
        initTitle(binding.titleView);
        initData();
        initView();
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        /**
         * 此处进行对齐
         */
        binding.loadingLayout.justStatusId.getLayoutParams().height = binding.titleView.getTitleHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!eventBusDisabled) {
            controller.getEventBus().unregister(this);
        }
        // Uses the same check as onCreate, so the status bar helper is destroyed only when it was
        // set up.
        if (isStatusBarEnabled()) {
            StatusBarHelper.with(this).destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
