/*
 * Builds a RequestHelper from an activity's support fragment manager, so execute() adds or reuses
 * the request fragment at the activity level.
 */
package com.telvavan.ugou.newfragmentwork.base;

import com.telvavan.ugou.newfragmentwork.callback.RequestHelper;
import com.welmeza.network.business.RequestSpec;
import com.welmeza.network.callback.ResponseCallback;

/**
 * Builds the request helper of a newfragmentwork activity.
 */
class RequestHelperFactory {
    static RequestHelper create(BaseActivity activity, RequestSpec spec, ResponseCallback callback) {
        return new RequestHelper(activity.getSupportFragmentManager(), spec, callback);
    }
}
