/*
 * EditText with a right-side clear icon, shown only while it has focus and text. Tapping the icon
 * empties the field. When formatEnabled is set, every text change is rewritten into
 * space-separated groups of four, optionally starting with a group of three, and the cursor moves
 * to the end. The watcher updates the icon, formats, then forwards afterTextChanged to an optional
 * listener. formatText detaches the watcher while it calls setText so its own change does not
 * re-enter it.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telvavan.ugou.R;

public class SuperEditText extends EditText implements View.OnFocusChangeListener{

    /**
     * Mirrors the last focus callback; onTextChanged updates the icon only when it is true.
     */
    private boolean hasFocus;

    /**
     * Read on every text change, so toggling it affects the next edit only.
     */
    public boolean formatEnabled;

    /**
     * Makes the first group three characters instead of four.
     */
    public boolean firstGroupThree;

    /**
     * Rebuilt from scratch on each formatting pass.
     */
    private String formattedText = "";
    private boolean unusedFlag = false;

    private  OnAfterTextChangedListener afterTextChangedListener;

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (hasFocus) {
                // Unfocused edits leave the icon as onFocusChange set it.
                setClearIconVisible(s.length() > 0);
            }

            formatText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (afterTextChangedListener != null) {
                afterTextChangedListener.onAfterTextChanged(s);
            }
        }
    };

    private Drawable clearIcon;

    public SuperEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void formatText(CharSequence s) {
        //没开修改格式
        if (!formatEnabled) {
            return;
        }
        // setText below would call onTextChanged again; removing the watcher first prevents
        // recursion.
        removeTextChangedListener(mTextWatcher);

        formattedText = "";
        // Spaces are stripped so grouping starts from the raw characters whatever was typed.
        String input = s.toString().replace(" ", "");

        int now = 0;
        int step = 4;
        // With firstGroupThree, "6222021234567890" becomes "622 2021 2345 6789 0"; input of three
        // characters or fewer is not split.
        if (firstGroupThree && step - 1 < input.length()) {
            formattedText += input.substring(0, step - 1) + " ";
            now = step - 1;
        }

        // The strict comparison leaves the final group unspaced; without the first-three rule the
        // same input becomes "6222 0212 3456 7890".
        while (now + step < input.length()) {
            formattedText += input.substring(now, now + step) + " ";
            now += step;
        }

        formattedText += input.substring(now, input.length());

        setText(formattedText);
        // The cursor always jumps to the end, even after an edit in the middle.
        setSelection(formattedText.length());
        addTextChangedListener(mTextWatcher);
    }

    private void init() {
        // A right drawable set in XML is used if present; otherwise the bundled icon is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.test_delete);
        }
        // Bounds are needed because setClearIconVisible uses setCompoundDrawables, which keeps
        // existing bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            // Hit area runs from the start of the right padding to the inner padding; with width
            // 600, total right padding 70 and padding 10, x must lie between 530 and 590.
            boolean touched = drawable != null
                    && event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touched) {
                // Emptying the text runs the watcher, which hides the icon when focused.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? clearIcon : null;
        // Only the right slot changes; the other three drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    public interface OnAfterTextChangedListener{
        void onAfterTextChanged(Editable s);
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener listener){
        afterTextChangedListener = listener;
    }
}
