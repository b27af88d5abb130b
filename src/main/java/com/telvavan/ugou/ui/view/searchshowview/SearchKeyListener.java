/*
 * Hands each key event from the search input to the owning SearchShowView and returns its result,
 * so that view decides whether the event is consumed.
 */
package com.telvavan.ugou.ui.view.searchshowview;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {
    private final SearchShowView owner;

    private SearchKeyListener(SearchShowView owner) {
        this.owner = owner;
    }

    public static View.OnKeyListener create(SearchShowView o) {
        return new SearchKeyListener(o);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return owner.handleKey(v, keyCode, event);
    }
}
