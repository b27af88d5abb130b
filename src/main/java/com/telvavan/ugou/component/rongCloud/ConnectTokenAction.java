/*
 * Adapts a fetched token response into an RxJava success callback: each emitted RongCloudBean is
 * passed, with the ConfigHub captured at creation, to RongTokenManager.handleTokenResult.
 */
package com.telvavan.ugou.component.rongCloud;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.RongCloudBean;

import rx.functions.Action1;

final class ConnectTokenAction implements Action1<RongCloudBean> {
    private final ConfigHub config;

    private ConnectTokenAction(ConfigHub config) {
        this.config = config;
    }

    public static Action1<RongCloudBean> create(ConfigHub hub) {
        return new ConnectTokenAction(hub);
    }

    @Override public void call(RongCloudBean tokenData) {
        RongTokenManager.handleTokenResult(config,tokenData);
    }
}
