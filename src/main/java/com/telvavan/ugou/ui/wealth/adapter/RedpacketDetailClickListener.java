/*
 * Click listener bound to one row position of a RedpacketTransceiverDetailBaseApapter. Each click
 * hands that position and the clicked view to the adapter's openRedpacketClick, and instances come
 * only from the static create factory.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;

final class RedpacketDetailClickListener implements View.OnClickListener {
    private final RedpacketTransceiverDetailBaseApapter adapter;
    private final int position;

    private RedpacketDetailClickListener(RedpacketTransceiverDetailBaseApapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(RedpacketTransceiverDetailBaseApapter adapter, int position) {
        return new RedpacketDetailClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.openRedpacketClick(position, view);
    }
}
