// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk), which is not served: receives the requests and answers
// that WeChat brings to the app's callback activity.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
