/*
 * Draws an EditText as six boxes and a dot for each character typed. The real text is kept by the
 * EditText but painted transparent, and input is capped at six characters. A TextWatcher sends
 * every change to up to two listeners: one tells complete from incomplete, the other gets each
 * change plus a finish call at six characters.
 */
package com.telvavan.ugou.ui.view.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A six-box password field: each typed character shows as a dot in its own box. Every change
 * reports the text so far; a full grid also reports the whole password.
 */
public class GridPasswordView extends EditText {

    /**
     * Drives the length filter, the completion checks and the number of boxes drawn.
     */
    private static final int LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordChangedListener onPasswordChangedListener;
    private PasswordInputListener passwordInputListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The filter keeps the text at six characters at most, so the length checks below can only
        // see 0 to 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        // With transparent text and no visible cursor, only the boxes and dots from onDraw show.
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xffcccccc);
        boxPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // With a full grid, OnPasswordChangedListener gets only onPasswordComplete, while
            // PasswordInputListener gets onTextChanged and then onInputFinish. clearPassword's
            // setText("") also passes through here as an incomplete, empty password.
            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                if (onPasswordChangedListener != null) {
                    if (password.length() == LENGTH) {
                        onPasswordChangedListener.onPasswordComplete(password);
                    } else {
                        onPasswordChangedListener.onPasswordIncomplete(password);
                    }
                }
                if (passwordInputListener != null) {
                    passwordInputListener.onTextChanged(password);
                    if (password.length() == LENGTH) {
                        passwordInputListener.onInputFinish(password);
                    }
                }
            }
        });
    }

    /** 1 takes digits only; any other type takes letters too. */
    public void setPasswordType(int type) {
        setInputType(type == 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public String getPassWord() {
        return getText().toString();
    }

    public void clearPassword() {
        setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.onPasswordChangedListener = listener;
    }

    /**
     * An overload of the same name taking the other listener type, so a bare null argument needs a
     * cast to say which listener it clears.
     */
    public void setOnPasswordChangedListener(PasswordInputListener listener) {
        this.passwordInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Two pixels are kept back so the 2-pixel stroke fits. With width 302, boxWidth is 50 and
        // the boxes span 1..51 through 251..301. With height 62, the dot radius is min(50, 60) / 8
        // = 6.25. super.onDraw is not called, so the EditText draws nothing else here.
        float boxWidth = (getWidth() - 2f) / LENGTH;
        float height = getHeight() - 2f;
        int typed = getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = 1 + i * boxWidth;
            canvas.drawRect(left, 1, left + boxWidth, 1 + height, boxPaint);
            if (i < typed) {
                canvas.drawCircle(left + boxWidth / 2, 1 + height / 2, Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }

    public interface OnPasswordChangedListener {
        void onPasswordIncomplete(String password);

        void onPasswordComplete(String password);
    }

    public interface PasswordInputListener {
        void onTextChanged(String content);

        void onInputFinish(String password);
    }
}
