/*
 * Clickable text span that passes its stored data to its callback when tapped, drawn with link
 * styling but no underline.
 */
package com.telvavan.ugou.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class CallbackSpan extends ClickableSpan {
    EmojiSpanHelper.ClickCallback callback;
    Object data;

    @Override
    public void onClick(View widget) {
        // callback must be assigned before the span can be clicked.
        callback.onSelected(data);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
