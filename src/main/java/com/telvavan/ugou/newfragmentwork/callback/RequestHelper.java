package com.telvavan.ugou.newfragmentwork.callback;

import android.support.v4.app.FragmentManager;

import com.welmeza.network.business.RequestManagerFragment;
import com.welmeza.network.business.RequestSpec;
import com.welmeza.network.callback.ResponseCallback;

/**
 * One request of a newfragmentwork screen: execute() sends it (again) through the screen's
 * RequestManagerFragment, so the answer reaches the callback only while the screen lives.
 */
public class RequestHelper {
    private static final String TAG = "newfragmentwork.RequestManagerFragment";
    private final FragmentManager manager;
    private final RequestSpec spec;
    private final ResponseCallback callback;

    public RequestHelper(FragmentManager manager, RequestSpec spec, ResponseCallback callback) {
        this.manager = manager;
        this.spec = spec;
        this.callback = callback;
    }

    public void execute() {
        RequestManagerFragment fragment = (RequestManagerFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestManagerFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.subscribe(spec, callback, () -> { });
    }
}
