/*
 * Passes on the letters reported through QuickIndexBar's touch-letter callback. Each letter is
 * first written into the optional text view, which is made visible, and then handed to the
 * listener. onTouchEvent hides that text view when the finger lifts or the touch is cancelled, and
 * still passes the event to QuickIndexBar.
 */
package com.telvavan.ugou.ui.view.sortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.ui.view.QuickIndexBar;

/**
 * The A-Z bar beside a sorted list: reports the letter under the finger and shows it large in
 * the given text view while the finger is down.
 */
public class SideBar extends QuickIndexBar {

    private TextView textDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnTouchLetterListener(new OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String word) {
                // The text view is checked at each touch, so setTextView may be called before or
                // after this, and a null listener still updates the text.
                if (textDialog != null) {
                    textDialog.setText(word);
                    textDialog.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.onTouchingLetterChanged(word);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The text view is hidden before the event reaches the base bar, on release and on cancel
        // alike.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && textDialog != null) {
            textDialog.setVisibility(View.INVISIBLE);
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
