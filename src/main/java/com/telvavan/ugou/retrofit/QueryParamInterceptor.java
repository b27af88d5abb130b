package com.telvavan.ugou.retrofit;

import android.text.TextUtils;

import com.telvavan.ugou.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the parameter every request carries: the signed-in member's token as "rt", so the calls
 * that take no parameters (friends, chat token, cart count...) reach the member's own data.
 */
public class QueryParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = CommonUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder()
                    .url(request.url().newBuilder().addQueryParameter("rt", token).build())
                    .build();
        }
        return chain.proceed(request);
    }
}
