/*
 * Search input field that reports the trimmed text to a word listener 500 ms after the last edit.
 * It reports a search to a search listener when Enter is pressed down. While text is present it
 * shows a clear icon on the right. afterTextChanged restarts the delayed message and sets hasText
 * and clearDrawable, then invalidates. onDraw reads that state to either place the left and clear
 * icons or, when empty, shift the canvas so the left icon and hint sit centered. onTouchEvent
 * tests whether a release lands on the clear icon's strip; if so it empties the field and hides
 * the keyboard, otherwise it asks for the keyboard.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.LogUtils;

public class SearchEditText extends EditText implements
        TextWatcher, View.OnKeyListener {
    private OnSearchClickListener searchClickListener;
    private OnWordChangedListener wordChangedListener;
    /**
     * Snapshot of the four compound drawables, taken on the first draw with no text and never
     * refreshed.
     */
    private Drawable[] compoundDrawables;
    /**
     * Left icon captured once from slot 0, then passed back in whenever the drawables are reset in
     * onDraw.
     */
    private Drawable leftDrawable;
    /**
     * Non-null only while the field has text; onTouchEvent hit-tests the clear strip only when it
     * is set.
     */
    private Drawable clearDrawable;

    /**
     * Field initializers run after the EditText constructor returns, so getContext() is already
     * available here.
     */
    private InputMethodManager inputMethodManager = (InputMethodManager) getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    /**
     * Set by afterTextChanged; picks which branch onDraw takes.
     */
    private boolean hasText = false;

    private boolean enterPressed = false;// 回车事件是否触发了

    /**
     * Raw screen coordinates of the last release, compared against the global visible rect.
     */
    private int touchX;
    private int touchY;

    /**
     * Reused between touches to avoid allocating a Rect per event.
     */
    private Rect rect;

    /**
     * Any message reports the text as it is when the message is handled, not when it was posted,
     * trimmed of surrounding spaces.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (wordChangedListener != null) {
                String word = getText().toString().trim();
                wordChangedListener.onWordChanged(word);
            }
        }
    };

    public SearchEditText(Context context) {
        this(context, null);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOnKeyListener(this);
        this.addTextChangedListener(this);
    }

    public void afterTextChanged(Editable s) {
        // Dropping the pending message means only the last edit in a burst reports; typing two
        // characters 200 ms apart gives one callback 500 ms after the second.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mHandler.sendEmptyMessageDelayed(1, 500);

        // On empty text the right slot is cleared, leaving only whatever is in slot 0 at that
        // moment.
        if (length() < 1) {
            hasText = false;
            clearDrawable = null;
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
        } else {
            hasText = true;
            // A new clear drawable is loaded on every non-empty edit.
            clearDrawable = getResources().getDrawable(R.drawable.edit_delete);
        }
        // Redraw so onDraw applies the new hasText and clearDrawable state.
        invalidate();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With text, the left icon is kept beside the clear icon; it is captured here too when the
        // first draw already has text, before slot 0 is replaced.
        if (hasText) {
            if (leftDrawable == null) {
                leftDrawable = getCompoundDrawables()[0];
            }
            if (length() < 1) {
                clearDrawable = null;
            }
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
            super.onDraw(canvas);
        } else {
            if (compoundDrawables == null) {
                compoundDrawables = getCompoundDrawables();
            }
            if (leftDrawable == null) {
                leftDrawable = compoundDrawables[0];
            }
            Paint paint = getPaint();
            // Needs a hint and a left compound drawable whenever the field is drawn empty, since
            // both are dereferenced here.
            String hintString = getHint().toString();
            float hintWidth = paint.measureText(hintString);

            int padding = getCompoundDrawablePadding();
            int drawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = hintWidth + drawableWidth + padding;
            // Centers icon plus hint in the padded width; with width 600, paddings 20 and 20, hint
            // 200, icon 40 and gap 10, the body is 250 and the shift is (600 - 250 - 40) / 2 =
            // 155.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter sets the flag on both its down and up events; any other key clears it.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        // Only the down event fires the search, so one press gives one callback, after the
        // keyboard is hidden.
        if (enterPressed && searchClickListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) v
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v
                        .getApplicationWindowToken(), 0);
            }
            searchClickListener.onSearchClick(v);
        }
        // Returning false lets the default key handling run as well.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.debug("触发ontouch事件");
        LogUtils.debug(event.getAction() + "");
        if (clearDrawable != null) {
            if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                Log.i("SearchEditText", "eventX = " + touchX + "; eventY = " + touchY);
                if (rect == null) {
                    rect = new Rect();
                }
                getGlobalVisibleRect(rect);
                // Narrows the rect to a right-hand strip as wide as the clear icon; with a right
                // edge of 700 and a 48-pixel icon, the strip starts at 652.
                rect.left = rect.right - clearDrawable.getIntrinsicWidth();
                LogUtils.debug("isAcceptingText" + inputMethodManager.isAcceptingText());
                LogUtils.debug("isActive" + inputMethodManager.isActive());
                LogUtils.debug("isActive(this)" + inputMethodManager.isActive(this));
                if (rect.contains(touchX, touchY)) {
                    // Emptying the text runs afterTextChanged, which removes the clear icon and
                    // schedules a report of the empty word.
                    setText("");
                    clearFocus();
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                    }
                } else {
                    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }

        // The event always reaches EditText, so cursor placement and focus still happen after the
        // checks above.
        return super.onTouchEvent(event);
    }

    /**
     * Holds one listener; a later call replaces it, and null turns Enter reporting off.
     */
    public void setOnSearchClickListener(OnSearchClickListener listner) {
        this.searchClickListener = listner;
    }

    public void setOnSearchWordChangedListener(OnWordChangedListener listener) {
        this.wordChangedListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View v);
    }

    public interface OnWordChangedListener {
        void onWordChanged(String word);
    }
}
