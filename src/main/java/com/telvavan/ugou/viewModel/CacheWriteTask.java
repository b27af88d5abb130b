/*
 * Writes a freshly fetched HomeBean to the cache file on a pool thread and logs it. It then
 * records the current time in preferences under the view model's refreshTimeKey, which it reaches
 * through callback.loader.viewModel.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.HomeBean;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;

class CacheWriteTask implements Runnable {

    final HomeDataCallback callback;
    final HomeBean bean;
    final String cachePath;

    CacheWriteTask(HomeDataCallback cb, HomeBean hb, String path) {
        callback = cb;
        bean = hb;
        cachePath = path;
    }

    @Override
    public void run() {
        FileUtils2.writeObject(bean, cachePath);
        LogUtils.error("首页新数据->" + bean.toString());
        // The timestamp is stored only after the object write has returned.
        PreferenceUtil.putLong(ActivityStack.getCurrentActivity(), callback.loader.viewModel.refreshTimeKey, System.currentTimeMillis());
    }

}
