package com.telvavan.ugou.retrofit;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network the request is answered from the HTTP cache; with one it goes to the server
 * and the answer is stored so it can be shown offline later.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = NetworkUtils.isConnected(UgouApplication.getContext());
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", connected ? "public, max-age=0" : "public, only-if-cached, max-stale=2419200")
                .build();
    }
}
