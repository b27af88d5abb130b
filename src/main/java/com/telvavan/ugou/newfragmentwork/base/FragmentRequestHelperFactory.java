/*
 * Builds a RequestHelper from a fragment's child fragment manager, so execute() adds or reuses the
 * request fragment under that fragment rather than under its activity.
 */
package com.telvavan.ugou.newfragmentwork.base;

import com.telvavan.ugou.newfragmentwork.callback.RequestHelper;
import com.welmeza.network.business.RequestSpec;
import com.welmeza.network.callback.ResponseCallback;

/**
 * Builds the request helper of a newfragmentwork fragment.
 */
class FragmentRequestHelperFactory {
    static RequestHelper create(BaseFragment fragment, RequestSpec spec, ResponseCallback callback) {
        return new RequestHelper(fragment.getChildFragmentManager(), spec, callback);
    }
}
