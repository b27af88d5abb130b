/*
 * Implements a quantity picker of two Button controls around an editable number field, with the
 * same parsing and clamping rules as the sibling picker but no focus-gained callback. Losing focus
 * or clicking a button parses the field text into amount. Both paths reset blank or all-zero input
 * to 1 when stock is positive and cap the value at goodsStorage and at 200. A change reaches the
 * listener only when amount differs from previousAmount. setGoodsStorage and setDiaplayAmount
 * change state directly without notifying.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

/**
 * 商品数量选择控件
 */
public class AmountView1 extends LinearLayout implements View.OnClickListener {


    /**
     * Used only to hide the soft keyboard when the field loses focus.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Typed as Button, so the layout's btnDecrease and btnIncrease must be Buttons or the casts in
     * the constructor throw ClassCastException.
     */
    private Button decreaseButton;
    private Button increaseButton;
    public EditText amountEdit;

    /**
     * May be null; every notification checks it.
     */
    private AmountListener listener;//点击监听接口
    /**
     * Baseline for change detection: a notification fires only when amount differs from it, after
     * which it takes the new value.
     */
    int previousAmount;//过度数量
    /**
     * Last validated value; it can lag behind the field text until focus leaves or a button is
     * clicked.
     */
    private int amount = 1;//商品数量
    /**
     * With stock 0 or below, increments and the limit toast are both skipped.
     */
    private int goodsStorage = 1; // 库存（可选数量上限）


    boolean flag = false;

    /**
     * Carries change events only; focus gain is not reported.
     */
    public interface AmountListener {
        /**
         * Called when the amount shown by {@link AmountView1} changes.
         **/
        void onAmountChanged(View view, int amount);
    }

    /**
     * Only an attribute-set constructor exists, so creating the view in code means passing an
     * AttributeSet, possibly null.
     */
    public AmountView1(Context context, AttributeSet attrs) {
        super(context, attrs);

        inputMethodManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // Inflates view_amount, a different layout from the sibling picker's, which must supply
        // tvAmount as an EditText and both buttons.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        amountEdit = (EditText) findViewById(R.id.tvAmount);
        decreaseButton = (Button) findViewById(R.id.btnDecrease);
        increaseButton = (Button) findViewById(R.id.btnIncrease);

        // Stock limit starts at 200, matching the parsing ceiling, until setGoodsStorage changes
        // it.
        goodsStorage = 200;

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        // Uses the same styleable as AmountView. Its field width, with a default of 80 px, is read
        // into mButtonHeight.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int mButtonWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountButtonWidth, LayoutParams.WRAP_CONTENT);
        int mButtonHeight = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountEditWidth, 80);
        int mEditTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountEditTextSize, 0);
        int mButtonTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountButtonTextSize, 0);
        typedArray.recycle();

        // One LayoutParams instance is shared by both buttons, each filling the row height.
        LayoutParams buttonLayoutParams = new LayoutParams(mButtonWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(buttonLayoutParams);
        increaseButton.setLayoutParams(buttonLayoutParams);
        // One attribute sets both button text sizes; 0 means absent, so the layout's size is kept.
        if (mButtonTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize);
        }

        LayoutParams editLayoutParams = new LayoutParams(mButtonHeight, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(editLayoutParams);
        if (mEditTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEditTextSize);
        }
        // Focus gain does nothing here; only losing focus validates the text.
        amountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        // Example with goodsStorage 8: "009" is stripped to "9", parsed, clamped
                        // to 8 with the toast "数量不能超过8", and the field shows "8".
                        if (!amountEdit.getText().toString().trim().equals("") && !amountEdit.getText().toString().trim().matches("0+")) {
                            String string = amountEdit.getText().toString().trim();
                            // Leading zeros are removed, so "0012" becomes "12". All-zero text such
                            // as "000" is handled by the else branch below.
                            for (int j = 0; j < string.length(); j++) {
                                if (string.charAt(j) != '0') {
                                    string = string.substring(j, string.length());
                                    break;
                                }
                            }

                            amountEdit.setText(string);
                            // Text such as "1x" or a number beyond int range makes Integer.valueOf
                            // throw and moves control to the catch block.
                            amount = Integer.valueOf(amountEdit.getText().toString().trim());
                            if (amount > goodsStorage) {
                                amount = goodsStorage;
                                amountEdit.setText("" + amount);
                                if (goodsStorage > 0) {
                                    ToastUtils.showLongToast("数量不能超过" + goodsStorage);
                                }
                            }
                            // Ceiling of 200 applied independently of goodsStorage.
                            if (amount > 200) {
                                amount = 200;
                                amountEdit.setText("200");
                            }
                        } else {
                            // Blank or all-zero text resets to 1 only if stock is positive.
                            if (goodsStorage > 0) {
                                amount = 1;
                                amountEdit.setText("" + amount);
                            }
                        }
                    } catch (Exception e) {
                        // Parse failure leaves amount at 1 with an empty field showing 1 as a
                        // hint, and makes the increase button focusable in touch mode too.
                        LogUtils.error("格式化异常");
                        amount = 1;
                        amountEdit.setHint("" + amount);
                        amountEdit.setText("");
                        increaseButton.setFocusable(true);
                        increaseButton.setFocusableInTouchMode(true);

                    }

                    // Hides the keyboard after editing ends if an input method is active.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(amountEdit.getWindowToken(), 2);
                    }
                    // Re-entering the same value is not reported; only a new validated amount is.
                    if (listener != null) {
                        if (previousAmount != amount) {
                            previousAmount = amount;
                            listener.onAmountChanged(AmountView1.this, amount);
                        }
                    }
                }
            }
        });

        // All callbacks are empty, so keystrokes never update amount directly.
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public int getDisplayAmount() {
        // Returns the stored value rather than re-reading the field.
        return amount;
    }

    @Override
    public void onClick(View view) {
        // Resetting the baseline first means only changes made during this click are reported.
        previousAmount = amount;
        try {
            // The untrimmed parse sends text with spaces to the catch block, restarting from 1.
            amount = Integer.valueOf(amountEdit.getText().toString());
        } catch (Exception e) {
            LogUtils.error("格式化异常");
            amount = 1;
            amountEdit.setHint("" + amount);
            amountEdit.setText("");
        }
        int id = view.getId();
        if (id == R.id.btnDecrease) {
            // Decrease floor is 1; pressing at 1 changes and reports nothing.
            if (amount > 1) {
                amount--;
                amountEdit.setText("" + amount);
                if (listener != null) {
                    if (previousAmount != amount) {
                        previousAmount = amount;
                        listener.onAmountChanged(AmountView1.this, amount);
                    }
                }
            }

        } else if (id == R.id.btnIncrease) {
            // Example with goodsStorage 3: "2" becomes "3" and is reported; another press on "3"
            // only shows the limit toast.
            if (amount < goodsStorage) {
                amount++;
                amountEdit.setText("" + amount);
                if (listener != null) {
                    if (previousAmount != amount) {
                        previousAmount = amount;
                        listener.onAmountChanged(AmountView1.this, amount);
                    }
                }
            } else {
                if (goodsStorage > 0) {
                    ToastUtils.showLongToast("数量不能超过" + goodsStorage);
                }
            }
        }
        // A second pass applies the focus-loss rules to the displayed text. Amounts changed here
        // are reported after it, like those from the buttons.
        try {
            if (!amountEdit.getText().toString().trim().equals("") && !amountEdit.getText().toString().trim().matches("0+")) {
                amount = Integer.valueOf(amountEdit.getText().toString().trim());
                if (amount > goodsStorage) {
                    amount = goodsStorage;
                    amountEdit.setText("" + amount);
                    if (goodsStorage > 0) {
                        ToastUtils.showLongToast("数量不能超过" + goodsStorage);
                    }
                }
                if (amount > 200) {
                    amount = 200;
                    amountEdit.setText(200 + "");
                }
            } else {
                if (goodsStorage > 0) {
                    amount = 1;
                    amountEdit.setText("" + amount);
                }
            }
        } catch (Exception e) {
            LogUtils.error("格式化异常");
            amount = 1;
            amountEdit.setHint("" + amount);
            amountEdit.setText("");
            increaseButton.setFocusable(true);
            increaseButton.setFocusableInTouchMode(true);
        }
        if (listener != null && previousAmount != amount) {
            previousAmount = amount;
            listener.onAmountChanged(AmountView1.this, amount);
        }
    }

    public void setDiaplayAmount(int diaplayAmount) {
        // Also sets the baseline, so this value is never reported as a change; no clamping is
        // applied.
        previousAmount = diaplayAmount;
        amount = previousAmount;
        amountEdit.setText("" + amount);
    }


    public void setGoodsStorage(int GoodsStorage) {

        // Example: 500 is stored as 200. With amount 12 and new stock 10, amount resets to 1
        // rather than 10. An amount of 0 becomes 1 when stock is positive. No case notifies the
        // listener or moves previousAmount.
        if (GoodsStorage > 200) {
            goodsStorage = 200;
        } else {
            goodsStorage = GoodsStorage;
        }
        if (goodsStorage < amount) {
            amount = 1;
            amountEdit.setText("" + amount);
        } else {
            if (amount == 0 && goodsStorage > 0) {
                amount = 1;
                amountEdit.setText("" + amount);
            }
        }
    }

    public void setListener(Object listener) {
        // A non-null argument that does not implement AmountListener makes the cast throw
        // ClassCastException; null clears the listener.
        this.listener = (AmountListener) listener;
    }

}
