/*
 * Uploads one image as a multipart part and picks the endpoint by upload type. The request runs on
 * the io scheduler, and its result comes back on the main thread. The static handlers write to
 * PhotoUploader's shared state and call its static listener, so PhotoUploader.upload must set that
 * listener first.
 */
package com.telvavan.ugou.ui.common;

import com.telvavan.ugou.model.UploadPhotoBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class UploadTask implements Runnable {
    final File file;
    final String fieldName;
    final int uploadType;
    final int index;
    /**
     * Original paths in upload order; index points into this list.
     */
    final ArrayList files;

    UploadTask(File file, String fieldName, int uploadType, int index, ArrayList files) {
        this.file = file;
        this.fieldName = fieldName;
        this.uploadType = uploadType;
        this.index = index;
        this.files = files;
    }

    static void handleSuccess(int index, ArrayList uploadList, UploadPhotoBean result) {
        LogUtils.error("第" + index + "个上传成功");
        // Stores the original path rather than the compressed file, so a later upload call removes
        // it from its list and does not send it again.
        PhotoUploader.uploadedPaths.add((String) uploadList.get(index));
        PhotoUploader.listener.onUploaded(result);
    }

    static void handleFailure(int index, Throwable error) {
        LogUtils.error("第" + index + "个上传失败了!" + error.getMessage());
        PhotoUploader.listener.onError(error);
    }


    @Override
    public void run() {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Map<String, RequestBody> fileParam = new HashMap<>();
        // The key carries a filename, so the part header reads name="field"; filename="name" and
        // the server receives the part as a file.
        fileParam.put(fieldName + "\"; filename=\"" + file.getName(), fileBody);
        // A value of 0 picks the member evaluation endpoint; any other value picks the cash
        // endpoint.
        Observable<UploadPhotoBean> observable = uploadType == 0 ? ApiClient.create(MemberApi.class).uploadEvaluateImg(fileParam) :
                ApiClient.create(CashApi.class).uploadCashImg(fileParam);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadSuccessAction.create(index, files),
                        UploadFailureAction.create(index));
        PhotoUploader.subscriptions.add(subscription);
    }
}
