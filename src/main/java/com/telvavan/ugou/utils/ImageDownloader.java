/*
 * Downloads a URL through the HomeApi retrofit service, writes the body to filePath and decodes
 * that file into a Bitmap for the subscriber. The request and file write run on a new thread, and
 * the result is delivered on the Android main thread. The returned Subscription lets the caller
 * cancel.
 */
package com.telvavan.ugou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageDownloader {
    public static Subscription downloadBitmap(final String uri, final String filePath, Subscriber<Bitmap> subscriber) {
        LogUtils.error("开始下载了:"+uri);
        return ApiClient.create(HomeApi.class)
                .fetchUrl(uri).subscribeOn(Schedulers.newThread())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        LogUtils.error("开始下载了的网络地址："+filePath);
                        boolean ok = FileUtils2.writeResponseBodyToFile(responseBody, filePath);
                        // Emits null when the write fails, and decodeFile also yields null for an
                        // unreadable image, so subscribers must handle a null bitmap.
                        return ok ? BitmapFactory.decodeFile(filePath) : null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
