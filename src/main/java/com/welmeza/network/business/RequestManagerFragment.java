/*
 * Holds one RequestDelegate and one error-handler subscription for the requests it runs. subscribe
 * hands each request to the delegate along with this fragment, and onDestroy unsubscribes both, so
 * requests end with the fragment's lifecycle.
 */
package com.welmeza.network.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welmeza.network.callback.ResponseCallback;

public class RequestManagerFragment extends Fragment {

    private RequestDelegate requestDelegate;
    private NetworkErrorHandler.Subscription subscriptions;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public RequestManagerFragment(){}

    public void subscribe(RequestSpec requestSpec, ResponseCallback callback, NetworkErrorHandler.Subscription subscription) {
        // Each call replaces the stored subscription, so onDestroy unsubscribes only the latest
        // one.
        this.subscriptions = subscription;
        if(requestDelegate == null){
            requestDelegate = new RequestDelegate();
        }
        requestDelegate.execute(this, requestSpec, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDelegate != null) {
            requestDelegate.unsubscribe();
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
