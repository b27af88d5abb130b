/*
 * Builds Retrofit service proxies for the app's HTTP interfaces, with server URLs and a push model
 * name chosen from the build type in a static block. All three factories share one 100 MB OkHttp
 * disk cache, the same interceptors (CacheInterceptor, QueryParamInterceptor, HeaderInterceptor,
 * basic logging), the same timeouts and connection retry. create() keeps one Retrofit on baseUrl
 * and memoizes each service it makes; createService() and createTestService() each keep one client
 * but build a fresh Retrofit per call. Being static synchronized, all three lock ApiClient.class,
 * so their lazy setup of the cache and clients never overlaps.
 */
package com.telvavan.ugou.retrofit;

import android.util.SparseArray;

import com.telvavan.ugou.BuildConfig;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.retrofit.api.HeaderInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static  String baseUrl;
    private static String jpushModel = "";

    public static String getJpushModel(){
        return jpushModel;
    }


    public static String testBaseUrl = "http://203.0.113.10/Test/";

    static {
        // The debug and bugtest cases set identical values. Any other build type leaves baseUrl
        // and shareUrl null and jpushModel empty, and the first create() or createService() then
        // fails when Retrofit is given a null base URL.
        switch(BuildConfig.BUILD_TYPE) {
            case "release": //正式环境即release
                baseUrl = "https://ai.shop.example/shop-wx/";
                jpushModel = "jpush_model_online";
                shareUrl = "https://wx.shop.example/shop-wx-wap/";
                break;
            case "debug": //内测环境即debug
                baseUrl = "https://tt.shop.example/shop-wx/";
                jpushModel = "jpush_model_test";
                shareUrl = "https://tt.shop.example/shop-wx-wap/";
                break;
            case "bugtest": //测试环境即bugtest
                baseUrl = "https://tt.shop.example/shop-wx/";
                jpushModel = "jpush_model_test";
                shareUrl = "https://tt.shop.example/shop-wx-wap/";
                break;
        }
    }

    /**
     * The static block above assigns this before its declaration, which Java allows for a plain
     * assignment; the value survives only because this line has no initializer, since one added
     * here would run after the block and overwrite it.
     */
    public static String shareUrl;//分享使用的地址

    /**
     * Set once by create() and never reset; the other two factories build a local Retrofit and
     * leave this field alone.
     */
    public static Retrofit retrofit = null;
    // 缓存已创建过的service
    public static SparseArray<Object> serviceCache = new SparseArray<>();
    // One disk cache on CacheManager.cacheDir for every client here: two caches on one directory
    // would overwrite each other's journal.
    private static Cache cache;
    // Built on the first createService / createTestService call and reused after that.
    private static OkHttpClient serviceClient;
    private static OkHttpClient testServiceClient;

    /**
     * 提供一个创建Service方法
     *
     * @param serviceClass 服务实例class
     * @param <T>          服务例类的实例
     * @return 服务
     */
    public static synchronized <T> T create(Class<T> serviceClass) {
        //防止重复创建retrofit
        if (retrofit == null) {
            //创建拦截器，对所有请求做处理，将同一处理的操作加入到这里
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //使用拦截器做一下缓存,提升app更快的二次加载.(也可以不用,这样每次都是网络请求)
            File httpCacheDirectory = new File(CacheManager.cacheDir);
            //缓存文件夹为100MB
            if (cache == null) cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            // As a network interceptor it runs only when a request actually reaches the server,
            // and it sees the response before OkHttp's cache stores it; responses served from the
            // cache never pass through it.
            builder.cache(cache).addNetworkInterceptor(cacheInterceptor);
            //设置公共参数的拦截器
            builder.addInterceptor(new QueryParamInterceptor());
            // Application interceptors run in the order added, so these headers go on after
            // QueryParamInterceptor has handled the request, and the logger, added last, records
            // the request with both applied.
            builder.addInterceptor(new HeaderInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);

            //设置超时
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            //错误重连
            builder.retryOnConnectionFailure(true);
            retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .build();
        }

        // Services are memoized under the Class's hashCode(), so repeated calls for one interface
        // return the same proxy; the cast below checks the stored object against serviceClass.
        Object service = serviceCache.get(serviceClass.hashCode());
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceCache.put(serviceClass.hashCode(), service);
        }
        return serviceClass.cast(service);
    }

    /**
     * 默认走正式地址创建Service方法
     *
     * @param serviceClass 服务实例class
     * @param <T>          服务例类的实例
     * @return 服务
     */
    public static synchronized <T> T createService(Class<T> serviceClass) {

        // Unlike create(), this makes a new Retrofit on every call, so baseUrl is read each time;
        // the client is built once and shared.
        if (serviceClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //使用拦截器做一下缓存,提升app更快的二次加载.(也可以不用,这样每次都是网络请求)
            File httpCacheDirectory = new File(CacheManager.cacheDir);
            //缓存文件夹为100MB
            if (cache == null) cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            // Added with addInterceptor here, unlike create(), so it runs once per call even when
            // the response comes from the cache, and any change it makes to the response happens
            // after the cache has stored or served it.
            builder.cache(cache).addInterceptor(cacheInterceptor);
            //设置公共参数的拦截器
            builder.addInterceptor(new QueryParamInterceptor());
            builder.addInterceptor(new HeaderInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
            //设置超时
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            //错误重连
            builder.retryOnConnectionFailure(true);
            // Built only on the first call; later calls reuse this client and its connection pool.
            serviceClient = builder.build();
        }
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(serviceClient)
                .build();

        return retrofit.create(serviceClass);
    }
    /**
     * Same interceptor chain as create(), but against testBaseUrl, read at each call, with a new
     * Retrofit every time on a client built once.
     */
    public static synchronized <T> T createTestService(Class<T> serviceClass) {

        if (testServiceClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //使用拦截器做一下缓存,提升app更快的二次加载.(也可以不用,这样每次都是网络请求)
            File httpCacheDirectory = new File(CacheManager.cacheDir);
            //缓存文件夹为100MB
            if (cache == null) cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
            CacheInterceptor cacheInterceptor = new CacheInterceptor();
            // A network interceptor, as in create(), not an application one as in createService().
            builder.cache(cache).addNetworkInterceptor(cacheInterceptor);
            //设置公共参数的拦截器
            builder.addInterceptor(new QueryParamInterceptor());
            builder.addInterceptor(new HeaderInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
            //设置超时
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            //错误重连
            builder.retryOnConnectionFailure(true);
            testServiceClient = builder.build();
        }
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(testBaseUrl)
                .client(testServiceClient)
                .build();

        return retrofit.create(serviceClass);
    }

}
