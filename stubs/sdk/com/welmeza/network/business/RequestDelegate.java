// Stand-in for the missing RequestDelegate of the renamed vendor network library
// (com.welmeza.network): runs a RequestSpec with OkHttp off the main thread, parses the JSON answer
// with Gson and tells the callback on the main thread, while the fragment is still added.
// unsubscribe cancels the request under way.
package com.welmeza.network.business;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.welmeza.network.callback.ResponseCallback;
import com.welmeza.network.model.HttpMethod;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class RequestDelegate {

    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    @SuppressWarnings("unchecked")
    void execute(final Fragment fragment, final RequestSpec spec, final ResponseCallback callback) {
        Map<String, String> params = spec.getParams();
        Request.Builder request = new Request.Builder();
        if (spec.getMethod() == HttpMethod.POST) {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
            request.url(spec.getUrl()).post(body.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(spec.getUrl()).newBuilder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
            request.url(url.build());
        }
        call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(fragment, callback, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    deliver(fragment, callback, new Gson().fromJson(response.body().string(), spec.getResponseType()), null);
                } catch (Exception e) {
                    deliver(fragment, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Fragment fragment, final ResponseCallback callback, final Object result, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded() || call == null || call.isCanceled()) return;
                if (error != null) callback.onError(error);
                else callback.onSuccess(result);
            }
        });
    }

    void unsubscribe() {
        if (call != null) call.cancel();
    }
}
