/*
 * Click listener that forwards every click, with its view, to the static
 * ScoreDetailByMemberActivity.onBackClick; it keeps no state, so one shared instance serves all
 * callers.
 */
package com.telvavan.ugou.ui.my.activity;

import android.view.View;

final class ScoreDetailClickListener implements View.OnClickListener {

    private static final ScoreDetailClickListener instance = new ScoreDetailClickListener();

    private ScoreDetailClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        ScoreDetailByMemberActivity.onBackClick(view);
    }
}
