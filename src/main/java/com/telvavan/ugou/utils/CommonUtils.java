/*
 * Static helpers with no shared state of their own: phone masking, SHA-256 hex hashing, URL
 * encoding, lenient number parsing and formatting, coloured "key:value" spans, EditText watchers
 * that restrict decimal input, version and token lookups through the UgouApplication singleton,
 * and dialing from the current activity. Most methods stand alone. maskPhone depends on
 * containsPattern, which in turn uses isNullOrEmpty. The two input limiters attach a TextWatcher
 * that rewrites the field from inside onTextChanged, so each setText call re-enters the watcher
 * with the new text before the outer call carries on.
 */
package com.telvavan.ugou.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 此类存放一些公用的
 *
 */
public class CommonUtils {

    /**
     * 隐藏电话号码中间4位
     *
     * @param phone 手机号码
     */
    public static String maskPhone(String phone) {
        String coverphone = "";
        // Masking happens only when containsPattern reports a match. Otherwise the empty
        // coverphone is returned.
        if (CommonUtils.containsPattern("", phone)) {
            String restOfPhone = phone.substring(3);
            // The prefix length works out to 3, so characters 0 to 2 are kept, four asterisks
            // replace indexes 3 to 6, and the text from index 7 follows, e.g. 13812345678 becomes
            // 138****5678. A phone shorter than 7 characters throws
            // StringIndexOutOfBoundsException.
            coverphone = phone.substring(0, phone.length() - restOfPhone.length()) + "****" + phone.substring(7);
        }
        return coverphone;
    }

    /**
     * sha256加密
     */
    public static String sha256(String text) {
        String hashtext = "";
        try {
            // Create MessageDigest instance for SHA-256
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            //Add text bytes to digest
            byte[] messageDigest = md.digest(text.getBytes("UTF-8"));
            //Convert the byte to hex format
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255. For example, byte -1
                // becomes 255 ("ff") instead of a negative int whose hex form would be ffffffff.
                int unsignedByte = (int) messageDigest[i] & 0xFF;
                // Integer.toHexString drops leading zeros, so values below 16 get a "0" prefix.
                // This keeps every byte at two hex digits and the whole result at 64 characters.
                if (unsignedByte < 0X10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(unsignedByte));
            }
            hashtext = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashtext;
    }

    public static String urlEncode(String encodeText) {
        String encodeString = null;
        try {
            // URLEncoder produces form encoding, so a space becomes "+" rather than %20. UTF-8 is
            // always available in Java, so the catch should not run, but if it did, null would be
            // returned.
            encodeString = URLEncoder.encode(encodeText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeString;
    }


    /**
     * 格式化字符串成double
     */
    public static double toDouble(String doubleString) {
        // Null or empty text gives 0. Double.valueOf trims surrounding whitespace, so
        // whitespace-only or other non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(doubleString) ? 0 : Double.valueOf(doubleString);
    }

    /**
     * 格式化字符串成float
     */
    public static float toFloat(CharSequence floatString) {
        // The text is trimmed before parsing, yet whitespace-only input still reaches
        // Float.valueOf as "" and throws NumberFormatException.
        return TextUtils.isEmpty(floatString) ? 0 : Float.valueOf(floatString.toString().trim());
    }

    public static SpannableString buildColoredText(String key, String value) {
        SpannableString spannableString = new SpannableString(key + ":" + value);
        // The span starts at key.length() + 1, just after the colon, so only the value is
        // coloured. For key "Price" and value "12" the text is "Price:12" and indexes 6 to 8 are
        // coloured. A null key throws, while a null value appears as the text "null".
        spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.textDetail)), key.length() + 1,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 限制输入框小数点后2位小数
     */
    public static void limitDecimalInput(final EditText editText) {
        // The watcher stays attached for the life of the EditText. Calling this twice adds a
        // second watcher that applies the same rules again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot. "12.345" has 3 after the dot, so
                    // it is cut to "12.34" and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // A lone dot, possibly with surrounding spaces, becomes "0." and the cursor is
                // placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero followed by anything but a dot, such as "05", is cut back to "0",
                // which blocks input like "007". "0.5" passes. The return skips nothing further
                // because this is the last rule.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 不能超过一定的值
     */
    public static void limitMaxInput(final EditText editText,final float maxValue,final boolean isMoney) {
        // Applies the same two-decimal, lone-dot and leading-zero rules as limitDecimalInput in
        // onTextChanged, then enforces the upper bound in afterTextChanged.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty text is allowed. A value equal to maxValue is accepted because only values
                // strictly above it are trimmed. Text that Float.valueOf cannot parse, such as
                // "-", throws NumberFormatException.
                if (TextUtils.isEmpty(str) || !(Float.valueOf(str) > maxValue))
                    return;
                // Removes the last character, which may not be the one just typed. The delete
                // fires the watcher again, so trimming repeats until the value fits. For example,
                // with max 100, pasting "5000" becomes "500" and then "50".
                s.delete(str.length() - 1, str.length());
                if (isMoney) {
                    ToastUtils.showLongToast("最大不能超过　￥" + maxValue);
                } else {
                    ToastUtils.showLongToast("最大数量不能超过　" + maxValue);
                }
            }
        });
    }

    public static boolean containsPattern(String pattern, CharSequence doc) {
        // A null or whitespace-only pattern, or a null doc, returns false without compiling
        // anything. The pattern is compiled on every call, and an invalid regex throws
        // PatternSyntaxException.
        if (CommonUtils.isNullOrEmpty(pattern) || doc == null)
            return false;
        Pattern patternObj = Pattern.compile(pattern);
        Matcher matcher = patternObj.matcher(doc);
        if (matcher != null) {
            // find accepts a match anywhere in doc, unlike the whole-input matches used by
            // isValidInput.
            return matcher.find();
        }
        return false;
    }

    /**
     * 获取当前用户的token，在登录的情况下调用
     */
    public static String getToken() {
        // Reads the value PreferenceUtil stored under the key "token" for the application context.
        return PreferenceUtil.getString(UgouApplication.getInstance(), "token");
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        // 获取packagemanager的实例
        String versionName = null;
        PackageManager packageManager = UgouApplication.getInstance().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 requests no extra package details. If the app's own package is somehow not
            // found, the stack trace is printed and null is returned.
            packInfo = packageManager.getPackageInfo(UgouApplication.getInstance().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本code
     */
    public static int getVersionCode() {
        // 获取packagemanager的实例
        int versionCode = 0;
        PackageManager packageManager = UgouApplication.getInstance().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Same lookup as getVersionName. On failure the method returns 0.
            packInfo = packageManager.getPackageInfo(UgouApplication.getInstance().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 打电话
     */
    public static void callPhone(final String phone) {
        // ACTION_CALL places the call directly and is chosen only when the current activity holds
        // CALL_PHONE. Otherwise ACTION_DIAL opens the dialer without calling, which needs no
        // permission.
        Intent intent = new Intent(ActivityStack.getCurrentActivity().checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL,Uri.parse(""+phone));
        ActivityStack.getCurrentActivity().startActivity(intent);
    }

    /**
     * 格式化金额
     */
    public static String formatPrice(double price) {
        // This changes the process-wide default locale, not just this format. The US locale makes
        // the DecimalFormat use "." as the separator, and the setting also affects any later
        // locale-dependent formatting.
        Locale.setDefault(Locale.US);
        // "0.00" always gives two decimals and at least one integer digit with HALF_EVEN rounding,
        // e.g. 3.5 becomes 3.50 and 0.125 becomes 0.12.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(price);//format 返回的是字符串
        return p;
    }

    /**
     * md5加密
     */
    public static String md5(String str, int code) {
        return Md5Utils.md5(str);
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal(Object value) {
        String s = "";
        // Null gives "0". Any other value's toString must parse as a double, or
        // NumberFormatException is thrown.
        if (value == null) {
            return "0";
        }
        // This format uses the default locale. Under a locale with a comma separator, split finds
        // one part and the two-decimal text is returned unchanged.
        DecimalFormat format = new DecimalFormat("0.00");
        s = format.format(Double.parseDouble(value.toString()));
        String[] split = s.toString().split("\\.");
        // Trailing zeros of the fixed two decimals are dropped: 3.50 becomes 3.5, 3.00 becomes 3,
        // and 3.05 stays 3.05.
        if (split.length > 1) {
            if (split[1].charAt(1) == '0') {//第二位是0
                if (split[1].charAt(0) == '0') {//第二位是0  第一位也是0
                    s = split[0];
                } else {//第一位不是0
                    s = split[0] + "." + split[1].charAt(0);
                }
            }
        } else {
            s = s.toString();
        }
        return s;
    }

    public static boolean isNullOrEmpty(String value) {
        // Whitespace-only text counts as empty here, unlike TextUtils.isEmpty, which the other
        // methods in this class use.
        return ((value == null) || (value.trim().length() < 1));
    }

    /**
     * 判断输入是否完全匹配校验规则
     */
    public static boolean isValidInput(String input) {

        boolean isValid = false;
        // Null or empty input is invalid without compiling the expression. Otherwise matches
        // requires the entire input to fit the expression, not just a part of it.
        if (!TextUtils.isEmpty(input)) {
            String expression = "";

            CharSequence inputStr = input;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * 判断输入是否完全匹配校验规则
     */
    public static boolean isValidValue(String input) {

        boolean isValid = false;
        // Same whole-input check as isValidInput, against this method's own expression.
        if (!TextUtils.isEmpty(input)) {
            String expression = "";

            CharSequence inputStr = input;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }

    public static int getCurrentYear() {
        // Time takes a time-zone ID and reads the year at the current moment in that zone. Near
        // midnight at year end, that year can differ from the device's local year.
        Time time = new Time("GMT+8");
        time.setToNow();
        return time.year;
    }
}
