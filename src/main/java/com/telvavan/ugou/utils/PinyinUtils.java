/*
 * Produces an uppercase pinyin sort key for a string. Characters that are not letters, digits or
 * CJK are stripped, each remaining Chinese character becomes its first toneless pinyin4j reading,
 * and any result not starting with a letter collapses to "#".
 */
package com.telvavan.ugou.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 拼音转换
 */

public class PinyinUtils {
    public static String removeSpecialChars(String str) {
        // Keeps only ASCII letters, digits and the CJK range u4e00-u9fa5; e.g. "Li, 明!" becomes
        // "Li明".
        return Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5]").matcher(str).replaceAll("").trim();
        //\u4e00-\u9fa5为中文字
    }

    public static String getPinyin(String str) {
        String newStr = removeSpecialChars(str);
        String res = "";
        if (TextUtils.isEmpty(newStr)) {
            return "#";
        } else {
            HanyuPinyinOutputFormat fullTrans = new HanyuPinyinOutputFormat();
            fullTrans.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            fullTrans.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            char[] charSt = newStr.toCharArray();
            for (int i = 0; i < charSt.length; i++) {
                if (Character.isWhitespace(charSt[i])) {
                    continue;
                } else if (charSt[i] > 127) {
                    try {
                        // Only s[0] is used, so a character with several readings always takes the
                        // first one pinyin4j lists.
                        String[] s = PinyinHelper.toHanyuPinyinStringArray(charSt[i], fullTrans);
                        if (s != null && s.length > 0) {
                            res += s[0];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    res += charSt[i];
                }
            }
            // A result starting with a digit falls back to "#": "3号" gives "#", while "a张" gives
            // "AZHANG".
            if (TextUtils.isEmpty(res) || !res.matches("^[A-Za-z].*")) {
                res = "#";
            }
            return res.toUpperCase();
        }
    }
}
