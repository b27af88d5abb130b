/*
 * Reads the cached HomeBean from cachePath on a pool thread, then posts a HomeDataCallback with
 * the result to the activity's UI thread, where a null result means no cache.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.HomeBean;
import com.telvavan.ugou.utils.FileUtils2;

class HomeDataLoader implements Runnable {
    final HomeViewModel viewModel;
    final String cachePath;

    HomeDataLoader(HomeViewModel vm, String path) {
        viewModel = vm;
        cachePath = path;
    }

    @Override
    public void run() {
        HomeBean cache = FileUtils2.readObject(cachePath, HomeBean.class);
        viewModel.activity.runOnUiThread(new HomeDataCallback(this, cache));
    }
}
