/*
 * Adapts an upload's RxJava error callback to UploadTask.handleFailure, keeping the index of the
 * image that failed so the log can name it.
 */
package com.telvavan.ugou.ui.common;

import rx.functions.Action1;

final class UploadFailureAction implements Action1 {
    private final int index;

    private UploadFailureAction(int index) {
        this.index = index;
    }

    public static Action1 create(int index) {
        return new UploadFailureAction(index);
    }

    @Override
    public void call(Object value) {
        Throwable error = (Throwable) value;
        UploadTask.handleFailure(index, error);
    }
}
