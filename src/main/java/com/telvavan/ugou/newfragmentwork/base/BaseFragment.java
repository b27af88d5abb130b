/*
 * Fragment counterpart of the activity base. onCreateView inflates the same shared frame, inserts
 * the subclass content, runs initTitle, initData and initView in that order, sizes the loading
 * spacer to the title height and returns the frame's root. Requests started with startRequest keep
 * their helper so the retry button can repeat them, while the loading, retry and error methods
 * switch the frame's views. Unlike the activity, it sets up no status bar, event bus or analytics
 * hooks. It uses the host activity's inflater, so it needs an attached activity whenever views are
 * built.
 */
package com.telvavan.ugou.newfragmentwork.base;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmeza.network.callback.ResponseCallback;
import com.welmeza.network.business.NetworkErrorHandler;
import com.welmeza.network.business.RequestSpec;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.newfragmentwork.callback.RequestHelper;
import com.telvavan.ugou.newfragmentwork.listener.RetryListener;
import com.telvavan.ugou.newfragmentwork.state.PageState;
import com.telvavan.ugou.newfragmentwork.state.PageStateManager;
import com.telvavan.ugou.newfragmentwork.view.TitleView;

public abstract class BaseFragment extends Fragment {

    public ActivityBaseBinding binding;
    public PageState pageState = PageStateManager.getInstance();

    /**
     * Last showLoading mode, reused when retrying.
     */
    private boolean transparentTitle = false;

    private RequestHelper presenter;

    /**
     * Repeats the request from the most recent startRequest, using the same loading style.
     */
    private RetryListener retryListener = new RetryListener() {
        @Override
        public void onRetry(View view) {
            showLoading(transparentTitle);
            presenter.execute();
        }
    };

    final void showError(RequestSpec spec, ResponseCallback callback) {
        binding.retryView.setVisibility(View.GONE);
        binding.dataView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        // The error handler takes an AppCompatActivity, so the host activity must be one.
        NetworkErrorHandler.handle((AppCompatActivity) getActivity(), spec, callback);
    }

    public void startRequest(RequestSpec spec, ResponseCallback callback) {
        // Stored so that a retry can execute the same request again.
        presenter = FragmentRequestHelperFactory.create(this, spec, callback);
        presenter.execute();
    }

    protected abstract void initTitle(TitleView titleView);

    protected void showLoading(boolean transparentTitle) {
        this.transparentTitle = transparentTitle;
        if (transparentTitle) {
            binding.loadingLayout.loadingBackground.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            binding.loadingLayout.loadingBackground.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        Glide.with(UgouApplication.getContext()).load(R.drawable.loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.loadingLayout.loadingImage);
    }

    public <T> T inflate(int layoutRes) {
        // Unchecked cast: the assigned type picks the binding class. It uses the host activity's
        // inflater, so call it only while the fragment is attached.
        return (T) DataBindingUtil.inflate(getActivity().getLayoutInflater(), layoutRes, null, false);
    }

    public void showRetry() {
        binding.retryView.setVisibility(View.VISIBLE);
        binding.dataView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.retryView.setOnRetryClickListner(retryListener);
    }

    protected void hideLoading() {
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
    }

    public abstract View getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container argument is ignored and the frame is inflated unattached; the fragment
        // manager attaches the returned root.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_base, null, false);
        /**
         * 此处进行 contentview 的绘制
         */
        binding.contentContainer.addView(getContentView());

        initTitle(binding.titleView);
        // initData runs before initView because subclasses such as the coupon chooser create views
        // in initData that initView then uses.
        initData();
        initView();
        /**
         * 此处进行对齐
         */
        binding.loadingLayout.justStatusId.getLayoutParams().height = binding.titleView.getTitleHeight();
        return binding.getRoot();
    }
}
