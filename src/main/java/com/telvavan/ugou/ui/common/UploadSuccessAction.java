/*
 * Adapts an upload's RxJava success callback to UploadTask.handleSuccess, keeping the image's
 * index and the list of original paths so the result is recorded against the path it came from.
 */
package com.telvavan.ugou.ui.common;

import com.telvavan.ugou.model.UploadPhotoBean;

import java.util.ArrayList;

import rx.functions.Action1;

final class UploadSuccessAction implements Action1 {
    private final int index;
    private final ArrayList uploadList;

    private UploadSuccessAction(int index, ArrayList uploadList) {
        this.index = index;
        this.uploadList = uploadList;
    }

    public static Action1 create(int index, ArrayList uploadList) {
        return new UploadSuccessAction(index, uploadList);
    }

    @Override
    public void call(Object value) {
        UploadPhotoBean result = (UploadPhotoBean) value;
        UploadTask.handleSuccess(index, uploadList, result);
    }
}
