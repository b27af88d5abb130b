/*
 * Drives the goods evaluation screen in two requests. loadEvaluate fetches the form, and
 * LoadEvaluateAction passes it to onEvaluateLoaded, which stores it and fills evaluateAdapter.
 * onSubmitClick then builds a GoodsCommentsBean from the adapter and the album ids collected while
 * this object listens on ConfigHub, serializes it with Gson and posts it through submitComment.
 * Submit does nothing until the form has loaded. onActivityDestroy cancels the pending request and
 * unregisters the photo listener.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.google.gson.Gson;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnProgressListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.EvaluateBean;
import com.telvavan.ugou.model.GoodsCommentsBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.adapter.EvaluateRecyclerAdapter;
import com.telvavan.ugou.ui.order.adapter.GoodsCommentsAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the evaluation form for an order item, collects image ids through onPhotoUploaded, and submits
 * the filled form as JSON.
 */
public class CommentSubmitViewModel extends ListViewModel<BaseEntity> implements OnProgressListener {
    public GoodsCommentsAdapter commentsAdapter = new GoodsCommentsAdapter();
    private OrderApi commentApi = ApiClient.createService(OrderApi.class);
    /**
     * Null until onEvaluateLoaded runs; onSubmitClick returns early while it is null, so the form
     * must load before anything can be sent.
     */
    private EvaluateBean.DataBean evaluateData;
    public EvaluateRecyclerAdapter evaluateAdapter;
    /**
     * Album ids reported by onPhotoUploaded since construction, in arrival order; every submit
     * passes this whole list to the adapter.
     */
    private List<Integer> imageIds = new ArrayList<>();
    private ConfigHub controller;
    private Subscription subscription;

    public CommentSubmitViewModel(ActivityBaseViewBinding viewBinding) {
        super(viewBinding);
        evaluateAdapter = new EvaluateRecyclerAdapter(viewBinding);
        controller = ConfigHub.getInstance();
        // The matching removePhotoUploadedListener call is in onActivityDestroy.
        controller.addPhotoUploadedListener(this);
    }

    void onEvaluateLoaded(EvaluateBean data) {
        hideLoading();
        evaluateData = data.getData();
        List<EvaluateBean.DataBean.EvaluateDatasBean> evaluateDatas = data.getData().getEvaluateDatas();
        evaluateAdapter.replaceData(evaluateDatas);
    }

    void onCommentSubmitted(GoodsCommentsBean response) {
        hideLoading();
        LogUtils.error("提交评论成功了-----------");
        // Only an errcode equal to the string "200" counts as success; any other code just clears
        // the loading state and shows no message.
        if("200".equals(response.getErrcode())){
            LogUtils.error("提交评论成功了");
            ToastUtils.showLongToast("评论成功");
            ((BaseActivity)ActivityStack.getCurrentActivity()).controller.dispatchOrdersChanged();
            ActivityStack.getCurrentActivity().finish();
        }
    }

    final void onSubmitCommentError(Throwable throwable) {
        hideLoading();
        LogUtils.error("评价保存出错了="+throwable.getMessage());

    }

    final void onLoadEvaluateError(Throwable throwable) {
        hideLoading();
        LogUtils.error("立即评价(跳转)出错了="+throwable.getMessage());
    }


    @Override
    public void onPhotoUploaded(int albumId) {
        LogUtils.error("上传图片回调拉:"+albumId);
        imageIds.add(albumId);
    }

    public void loadEvaluate(int odid) {
        checkNetwork();
        showLoading();
        subscription = commentApi.getOrderGoodsEvaluate(odid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadEvaluateAction.of(this), LoadEvaluateErrorAction.of(this));
    }

    public void onSubmitClick(View view) {
        LogUtils.error("商品评论发表按钮的点击事件");
        if (evaluateData == null) {
            return;
        }
        // The request body carries the order detail id as a one-element list; the adapter then
        // fills the rest of the bean from the form items and the collected image ids.
        List<Integer> odid = new ArrayList<>();
        odid.add(evaluateData.getOdid());
        GoodsCommentsBean bean = new GoodsCommentsBean();
        bean.setOdid(odid);
        evaluateAdapter.fillEvaluateDatas(bean, imageIds);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        LogUtils.error("json-="+json);
        submitComment(evaluateData.getOdid(),json);
    }

    /**
     * Posts the JSON body for order detail odOdid; the result reaches onCommentSubmitted and
     * failures reach onSubmitCommentError, both on the main thread.
     */
    public void submitComment(int odOdid,String json) {
        checkNetwork();
        showLoading();
        subscription = commentApi.saveEvaluate(odOdid,json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitCommentAction.of(this), SubmitCommentErrorAction.of(this));
    }

    @Override
    public void onActivityDestroy() {
        // Null if no request was started; the field holds only the most recent request's
        // subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        controller.removePhotoUploadedListener(this);
    }
}
