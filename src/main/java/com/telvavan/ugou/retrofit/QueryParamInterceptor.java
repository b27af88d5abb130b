package com.telvavan.ugou.retrofit;

import com.telvavan.ugou.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the parameter every request carries: the device's last known location, as kept under
 * X-LNG/LAT.
 */
public class QueryParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-LNG/LAT", DeviceUtils.getLocation())
                .build());
    }
}
