/*
 * Drives the feedback form. A submit click reads the content and mobile fields and rejects empty
 * content with a toast; otherwise it posts both, with the user's token, through
 * MemberApi.saveOption. The request runs on the IO scheduler and reports on the main thread. On
 * success, FeedbackSuccessAction calls onFeedbackSubmitted; on error, the doOnError step resets
 * the UI before FeedbackErrorAction logs the failure. The latest subscription is kept so that
 * onActivityDestroy can unsubscribe it.
 */
package com.telvavan.ugou.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityFeedbackBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.FeedbackBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedbackViewModel extends ListViewModel<BaseEntity> {
    /**
     * Each submit overwrites this field, so onActivityDestroy cancels only the most recent
     * request.
     */
    private Subscription subscription;
    private ActivityFeedbackBinding binding;

    public FeedbackViewModel(ActivityBaseViewBinding baseBinding, ActivityFeedbackBinding feedbackBinding) {
        super(baseBinding);
        binding = feedbackBinding;
    }

    /**
     * 成功
     * @param feedbackBean
     */
    final void onFeedbackSubmitted(FeedbackBean feedbackBean) {
        // This runs on the main thread because of observeOn in submitFeedback, so the UI calls
        // here are made on that thread.
        hideLoading();
        ToastUtils.showShortToast(feedbackBean.getData().getThanks());
        // Finishes whatever activity ActivityStack reports as current, closing the form right
        // after the thanks toast.
        ActivityStack.getCurrentActivity().finish();
    }

    /**
     * 失败
     * @param throwable
     */
    static void logFeedbackError(Throwable throwable) {
        // Static because the error action is a shared singleton with no view model reference; the
        // loading indicator is hidden by the doOnError step in submitFeedback.
        LogUtils.error("意见反馈保存出错了=" + throwable.getMessage());
    }

    public void onSubmitClick(View view) {
        LogUtils.error("点击提交按钮了");
        String content = binding.feedbackContent.getText().toString();
        String mobile = binding.feedbackMobile.getText().toString();
        // Only the content is required; an empty mobile string is still sent as it is.
        if(TextUtils.isEmpty(content)) {
            ToastUtils.showLongToast("请输入您的意见内容");
        } else {
            submitFeedback(content, mobile, CommonUtils.getToken());
        }
    }

    public void submitFeedback(String content, String moblie, String token) {
        MemberApi api = ApiClient.createService(MemberApi.class);
        checkNetwork();
        // Loading is shown before subscribing; either onFeedbackSubmitted or the doOnError step
        // hides it again.
        showLoading();
        subscription = api.saveOption(content, moblie, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        ToastUtils.showShortToast("提交失败，请稍后重试");
                    }
                })
                .subscribe(FeedbackSuccessAction.create(this), FeedbackErrorAction.create());
    }

    @Override
    public void onActivityDestroy() {
        // The field stays null until the first submit, so destroying a form that was never
        // submitted skips the unsubscribe.
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }
}
