/*
 * Splits its height into 27 equal cells, draws one label centred in each and maps the touch y to a
 * cell; lastIndex holds the last reported cell, so a slide reports only when it enters a new one.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z bar; touching or sliding over it reports the letter under the finger, once per
 * letter change.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener onTouchLetterListener;
    private int lastIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a 540 px tall bar gives cells of 20 px.
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a third of the text size below the cell centre, which roughly
            // centres the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // E.g. y = 250 on a 540 px bar: 250 / 540 * 27 = 12.5, truncated to 12, which is
                // M.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // Touches dragged above or below the bar give an index out of range and are
                // ignored.
                if (index >= 0 && index < LETTERS.length && index != lastIndex) {
                    lastIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture, so touching the same letter
                // again reports it anew.
                lastIndex = -1;
                break;
        }
        return true;
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String word);
    }
}
