package com.telvavan.ugou.newfragmentwork.listener;

import android.view.View;

/**
 * A tap on the retry button of the newfragmentwork error, no-data and no-network views.
 */
public interface RetryListener {
    void onRetry(View view);
}
