/*
 * Provides a quantity picker made of a decrease button, an editable number field and an increase
 * button, inflated from a layout into this row. The field text is turned into the int amount only
 * when focus leaves the field or a button is clicked, and both paths clamp it to the stock limit
 * goodsStorage and to 200. Blank or all-zero input is reset to 1 when stock is positive. Each path
 * reports to the listener only when amount differs from previousAmount. Callers set the limit with
 * setGoodsStorage and seed the value with setDiaplayAmount, neither of which notifies the
 * listener.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

//商品数量选择控件
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Used only to hide the soft keyboard when the field loses focus.
     */
    private InputMethodManager inputMethodManager;
    private View decreaseButton;
    private View increaseButton;
    public EditText amountEdit;//输入商品数量的框
    public LinearLayout container;//容器
    /**
     * May be null; every notification checks it first.
     */
    private FocusAndAmountListener listener;//监听类
    /**
     * Baseline for change detection: the listener fires only when amount differs from it, and it
     * is then set to the new amount.
     */
    int previousAmount;//上一次通知的数量
    /**
     * Value returned by getDisplayAmount; while the user types, it can differ from the field text
     * until focus leaves or a button is pressed.
     */
    private int amount = 1;//商品数量
    /**
     * When this is 0 or below, the increase button neither increments nor toasts, and blank input
     * stays blank.
     */
    private int goodsStorage = 1; // 库存（可选数量上限）
    boolean flag = false;

    /**
     * Receives validated amount changes and the moment the number field gains focus.
     */
    public interface FocusAndAmountListener {
        /**
         * Called when the amount shown by {@link AmountView} changes.
         **/
        void onAmountChanged(View view, int amount);

        /**
         * Called each time the number field gains focus, before any typed text is validated.
         */
        void onEditFocused();

    }

    /**
     * 创建控件
     * @param context
     */
    public AmountView(Context context) {
        // With null attributes, every styled value read in the next constructor falls back to its
        // default.
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // The layout must provide tvAmount as an EditText and ll as a LinearLayout, plus both
        // button ids, for the lookups below to succeed.
        LayoutInflater.from(context).inflate(R.layout.view_amount1, this);
        amountEdit = (EditText) findViewById(R.id.tvAmount);
        container = (LinearLayout) findViewById(R.id.ll);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);

        // Stock limit starts at 200, the same ceiling the parsing code enforces, until
        // setGoodsStorage is called.
        goodsStorage = 200;

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);

        // Button width defaults to WRAP_CONTENT and field width to 80 px; a text size of 0 means
        // the attribute was absent, so the layout's size is kept.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountButtonWidth, LayoutParams.WRAP_CONTENT);
        int editWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountEditWidth, 80);
        int editTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountEditTextSize, 0);
        int buttonTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_amountButtonTextSize, 0);
        typedArray.recycle();

        // Both buttons share one LayoutParams instance, and each fills the row height.
        LayoutParams buttonLayoutParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(buttonLayoutParams);
        increaseButton.setLayoutParams(buttonLayoutParams);
        LayoutParams editLayoutParams = new LayoutParams(editWidth, LayoutParams.MATCH_PARENT);
        amountEdit.setLayoutParams(editLayoutParams);

        if (editTextSize != 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
        // Button text size is applied only when the button view is a TextView, since the fields
        // are typed as plain View.
        if (buttonTextSize != 0 && decreaseButton instanceof TextView) {
            ((TextView) decreaseButton).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        if (buttonTextSize != 0 && increaseButton instanceof TextView) {
            ((TextView) increaseButton).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        // Focus gain only notifies the listener; focus loss normalises and clamps the text, hides
        // the keyboard, then reports a changed amount.
        amountEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (listener != null) {
                        listener.onEditFocused();
                    }
                } else {
                    try {
                        // Example with goodsStorage 200: "0250" is neither blank nor all zeros, so
                        // it is stripped to "250", parsed, clamped to 200 with the limit toast,
                        // and the field shows "200".
                        if (!amountEdit.getText().toString().trim().equals("") && !amountEdit.getText().toString().trim().matches("0+")) {
                            String string = amountEdit.getText().toString().trim();
                            // Drops leading zeros, so "007" becomes "7". All-zero entries such as
                            // "00" are handled by the else branch below.
                            for (int j = 0; j < string.length(); j++) {
                                if (string.charAt(j) != '0') {
                                    string = string.substring(j, string.length());
                                    break;
                                }
                            }

                            amountEdit.setText(string);
                            // Integer.valueOf throws for text that is not a plain integer or
                            // exceeds int range, such as "12a" or "99999999999", which sends
                            // control to the catch block.
                            amount = Integer.valueOf(amountEdit.getText().toString().trim());
                            if (amount > goodsStorage) {
                                amount = goodsStorage;
                                amountEdit.setText("" + amount);
                                if (goodsStorage > 0) {
                                    ToastUtils.showLongToast("数量不能超过" + goodsStorage);
                                }
                            }
                            // A second ceiling of 200 that applies regardless of goodsStorage.
                            if (amount > 200) {
                                amount = 200;
                                amountEdit.setText("200");
                            }
                        } else {
                            // Blank or all-zero text becomes 1 only when there is stock. Otherwise the
                            // amount and text are left as they were.
                            if (goodsStorage > 0) {
                                amount = 1;
                                amountEdit.setText("" + amount);
                            }
                        }
                    } catch (Exception e) {
                        // On a parse failure amount becomes 1, but the field is emptied and shows
                        // 1 only as a hint; the increase button is also made focusable, including
                        // in touch mode.
                        LogUtils.error("格式化异常");
                        amount = 1;
                        amountEdit.setHint("" + amount);
                        amountEdit.setText("");
                        increaseButton.setFocusable(true);
                        increaseButton.setFocusableInTouchMode(true);

                    }

                    // Hides the soft keyboard once editing ends, if an input method is active.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(amountEdit.getWindowToken(), 2);
                    }
                    // Typing "3" over an already reported 3 stays silent; only a different
                    // validated value reaches the listener.
                    if (listener != null) {
                        if (previousAmount != amount) {
                            previousAmount = amount;
                            listener.onAmountChanged(AmountView.this, amount);
                        }
                    }
                }
            }
        });

        // All callbacks are empty, so typing alone never changes amount; only focus loss and
        // clicks read the text.
        amountEdit.addTextChangedListener(new TextWatcher() {
            Runnable runnable = null;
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

    /**
     * 获取显示的商品数量
     * @return 商品数量
     */
    public int getDisplayAmount() {
        // Returns the last validated value, not a fresh parse of the field.
        return amount;
    }

    @Override
    public void onClick(View view) {
        // The baseline is reset to the current amount first, so only changes made during this
        // click are reported.
        previousAmount = amount;
        try {
            // Parses without trimming, so text with surrounding spaces falls into the catch block
            // and restarts from 1.
            amount = Integer.valueOf(amountEdit.getText().toString());
        } catch (Exception e) {
            LogUtils.error("格式化异常");
            amount = 1;
            amountEdit.setHint("" + amount);
            amountEdit.setText("");
        }
        int id = view.getId();
        if (id == R.id.btnDecrease) {
            // Decrease stops at 1; at 1 nothing changes and nothing is reported.
            if (amount > 1) {
                amount--;
                amountEdit.setText("" + amount);
                if (listener != null) {
                    if (previousAmount != amount) {
                        previousAmount = amount;
                        listener.onAmountChanged(AmountView.this, amount);
                    }
                }
            }

        } else if (id == R.id.btnIncrease) {
            // Example with goodsStorage 5: text "4" becomes "5" and is reported; pressing again on
            // "5" shows the limit toast instead.
            if (amount < goodsStorage) {
                amount++;
                amountEdit.setText("" + amount);
                if (listener != null) {
                    if (previousAmount != amount) {
                        previousAmount = amount;
                        listener.onAmountChanged(AmountView.this, amount);
                    }
                }
            } else {
                if (goodsStorage > 0) {
                    ToastUtils.showLongToast("数量不能超过" + goodsStorage);
                }
            }
        }
        // Re-validates whatever the field now shows, using the same rules as on focus loss.
        // Changes made in this block are reported after it, like those from the buttons.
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
                    amountEdit.setText("200");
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
            listener.onAmountChanged(AmountView.this, amount);
        }
    }

    /**
     * 设置数据
     * @param diaplayAmount 商品数量
     */
    public void setDiaplayAmount(int diaplayAmount) {
        // Sets the baseline as well, so this value is not later reported as a change; it is not
        // clamped to stock or to 200.
        previousAmount = diaplayAmount;
        amount = previousAmount;
        amountEdit.setText("" + amount);
    }

    /**
     * 设置库存
     * @param GoodsStorage 库存数量
     */
    public void setGoodsStorage(int GoodsStorage) {
        // Example: 350 is stored as 200. An amount of 10 with new stock 5 resets to 1, not 5. An
        // amount of 0 becomes 1 when stock is positive. No case here notifies the listener or
        // updates previousAmount.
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
        // The argument must implement FocusAndAmountListener or the cast throws
        // ClassCastException; passing null clears the listener.
        this.listener = (FocusAndAmountListener) listener;
    }

}
