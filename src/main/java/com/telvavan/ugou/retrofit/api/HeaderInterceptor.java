/*
 * OkHttp interceptor that copies every outgoing request with fixed app and device headers, the OS
 * release and model, a user agent and a value DeviceUtils.getCachedMd5 derives from the URL, then
 * sends the copy on.
 */
package com.telvavan.ugou.retrofit.api;

import android.os.Build;

import com.telvavan.ugou.utils.DeviceUtils;
import com.telvavan.ugou.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.info("为http请求添加Header");
        // addHeader appends rather than replaces, so a same-named header already on the request,
        // such as User-Agent, ends up with both values. The URL given to getCachedMd5 is the one
        // this interceptor receives, after any change by interceptors ahead of it.
        Request build = request.newBuilder()
                .addHeader("X-App-Device", "Android")
                .addHeader("X-App-Version", DeviceUtils.VERSION)
                .addHeader("X-Api-Version", "v1.0")
                .addHeader("X-Did", DeviceUtils.deviceId)
                .addHeader("X-Utm", DeviceUtils.getChannel())
                .addHeader("X_Version_Release", Build.VERSION.RELEASE)
                .addHeader("X_Model", Build.MODEL)
                .addHeader("User-Agent", DeviceUtils.getUserAgent())
                .addHeader("ugou_api_cache", DeviceUtils.getCachedMd5(request.url().toString()))
                .build();
        // Request is immutable, so only the rebuilt copy carries the headers; proceeding with the
        // original would send none of them.
        return chain.proceed(build);
    }

}
