/*
 * Shows one customer-service image. On start it fetches the image URI from the server, and on a
 * 200 response Glide loads it into serviceImage. The loading overlay shows from the request until
 * either the response or an error arrives, and the pending request is cancelled when the activity
 * is destroyed.
 */
package com.telvavan.ugou.exercise.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ServicesBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.CommonBean;
import com.telvavan.ugou.retrofit.api.ApiService;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.ActivityViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServicesActivity extends BaseActivity {
    private ServicesBinding binding;
    ActivityViewModel viewModel;

    private ApiService apiService = ApiClient.create(ApiService.class);
    /**
     * Keeps the single image request so onDestroy can cancel it.
     */
    private Subscription subscribe;

    @Override
    protected void initViews() {
        // Back arrow that finishes, and the title.
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "好必购客服");
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_services, null,
                false);
        setContentView(binding.getRoot());
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white), 51);
    }

    @Override
    public void initData() {
        // Created before loadServiceImage, which shows the overlay at once.
        viewModel = new ActivityViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        loadServiceImage();
    }

    private void loadServiceImage() {
        viewModel.showLoading();
        // Fetched on the io scheduler and delivered on the main thread, so the callbacks can
        // update views.
        subscribe = apiService.getServiceImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showServiceImage,
                        this::onLoadError
                );
    }

    final void showServiceImage(CommonBean commonBean) {
        // Any errcode other than 200 leaves the view as inflated, but the overlay is still hidden.
        if (commonBean.errcode == 200) {
            // The application context ties the load to the app rather than this activity. SOURCE
            // caches the original download, and the same drawable serves as placeholder and error
            // image.
            Glide.with(UgouApplication.getContext()).load(commonBean.data.imgUri)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.stations04)
                    .error(R.drawable.stations04)
                    .into(binding.serviceImage);
        }

        viewModel.hideLoading();
    }

    final void onLoadError(Throwable throwable) {
        // Errors are only logged, and the overlay is cleared.
        throwable.printStackTrace();
        viewModel.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops showServiceImage from running after the screen is gone.
        if (subscribe != null)
            subscribe.unsubscribe();
    }
}
