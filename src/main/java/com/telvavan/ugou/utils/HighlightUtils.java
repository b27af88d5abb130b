/*
 * Builds SpannableStrings that mark where a keyword occurs in a piece of text, with the keyword
 * compiled as a case-insensitive regular expression. The label variants take the first match at or
 * after the start index and set its text color from R.color.transparent. They then attach a
 * LineBackgroundSpan that paints a rounded badge holding the keyword in white 12sp text, and hand
 * later matches to applyColorSpan, which only adds a ForegroundColorSpan. Each helper handles one
 * match per call and recurses from that match's end, rescanning the string from its start each
 * time. highlightLabel first passes the content through EmojiSpanHelper, while highlightLabelPlain
 * and highlightColor wrap it unchanged.
 */
package com.telvavan.ugou.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 高亮工具类 包括label(加高亮直接显示)和textcolor 两种
 */

public class HighlightUtils {

    /**
     * Exceptions from emoji parsing or from compiling the keyword propagate to the caller; the
     * badge shows the keyword text itself, not the text that matched.
     */
    public static SpannableString highlightLabel(final int textColor, final int labelColor, String content, String keyword) throws Exception {
        SpannableString value = buildSpannable(UgouApplication.getContext(), content);
        applyLabelSpan(textColor, labelColor, value, Pattern.compile(keyword, Pattern.CASE_INSENSITIVE), 0, keyword);
        return value;
    }

    /**
     * Failures are printed and swallowed: if content cannot be wrapped the result is null, but an
     * invalid keyword pattern fails after ss is assigned, so the unhighlighted string is returned.
     */
    public static SpannableString highlightColor(final int textColor, String content, String keyword) {
        SpannableString ss = null;
        try {
            ss = new SpannableString(content);
            applyColorSpan(textColor, ss, Pattern.compile(keyword, Pattern.CASE_INSENSITIVE), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ss;
    }


    /**
     * Handles only the first match whose start is at or after startIndex; earlier ones are skipped
     * because a new Matcher always scans from the beginning.
     */
    private static void applyLabelSpan(final int textColor, final int labelColor, SpannableString value, Pattern pattern, int startIndex, final String label) throws Exception {
        Matcher m = pattern.matcher(value);
        while (m.find()) {
            String item = m.group();
            if (m.start() < startIndex) {
                continue;
            }
            int start = m.start();
            int endIndex = start + item.length();
            value.setSpan(new ForegroundColorSpan(
                            UgouApplication.getContext().getResources().getColor(R.color.transparent)),
                    m.start(),
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LineBackgroundSpan receives the bounds of the whole line, so left and top are the
            // line's edges rather than the match's position; the badge is sized from the label
            // measured with the line's paint p.
            value.setSpan(new LineBackgroundSpan() {
                // The float drawRoundRect overload used below exists only from API level 21.
                @TargetApi(21)
                @Override
                public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {

                    // 获取文字的长度
                    float textWidth = p.measureText(label);

                    // 设置文字的四个边界点
                    Rect textRect = new Rect(UiUtils.dp2px(5) + left, UiUtils.dp2px(2) + top, (int) (left + textWidth - UiUtils.dp2px(5)), bottom - UiUtils.dp2px(2));

                    // 绘制圆角矩形背景
                    Paint paint = new Paint();
                    paint.setColor(labelColor);
                    // The badge is inset 5dp on each side horizontally and 2dp vertically, so it
                    // is 10dp narrower than the measured label width.
                    c.drawRoundRect(UiUtils.dp2px(5) + left, UiUtils.dp2px(2) + top, (int) (textWidth + left - UiUtils.dp2px(5)), bottom - UiUtils.dp2px(2),
                            UiUtils.dp2px(3), UiUtils.dp2px(3), paint);// 水平半径和垂直半径

                    // 设置字体属性
                    paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(UiUtils.sp2px(12));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();

                    float fontTop = fontMetrics.top;//基线到字体上边框的距离
                    float fontBottom = fontMetrics.bottom;//基线到字体下边框的距离

                    // FontMetrics.top is negative and bottom positive, so subtracting their
                    // half-sum centers the glyph box on the rectangle; e.g. top -40 and bottom 10
                    // give a baseline 15px below centerY.
                    int baseLineY = (int) (textRect.centerY() - fontTop / 2 - fontBottom / 2);//基线中间点的y轴计算公式

                    // 绘制文字
                    c.drawText(label, textRect.centerX(), baseLineY, paint);
                }
            }, m.start(), endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the first match becomes a badge; matches from endIndex onward only get
            // textColor.
            if (endIndex < value.length()) {
                applyColorSpan(textColor, value, pattern, endIndex);
            }

            // One match per call; the recursive call above has already covered the rest.
            break;
        }
    }


    /**
     * Colors one match per call, then recurses from its end, so recursion depth grows with the
     * number of matches.
     */
    private static void applyColorSpan(final int textColor, SpannableString value, Pattern pattern, int startIndex) throws Exception {
        Matcher m = pattern.matcher(value);
        while (m.find()) {
            String item = m.group();
            if (m.start() < startIndex) {
                continue;
            }
            int start = m.start();
            int endIndex = start + item.length();
            value.setSpan(new ForegroundColorSpan(textColor),
                    m.start(),
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An empty regex match would leave endIndex equal to start and recurse on the same
            // position endlessly, so it is advanced by one character.
            if (endIndex == start) {
                endIndex = start + 1;
            }
            if (endIndex < value.length()) {
                applyColorSpan(textColor, value, pattern, endIndex);
            }

            break;
        }
    }


    public static SpannableString highlightLabelPlain(final int textColor, final int labelColor, String content, String keyword) throws Exception {
        SpannableString value = new SpannableString(content);
        applyPlainLabelSpan(textColor, labelColor, value, Pattern.compile(keyword, Pattern.CASE_INSENSITIVE), 0, keyword);
        return value;
    }

    /**
     * The string returned by EmojiSpanHelper.parseFaces is what highlightLabel decorates.
     */
    public static SpannableString buildSpannable(Context mContext, String value) throws Exception {
        return EmojiSpanHelper.getInstance().parseFaces(mContext, value);
    }


    private static void applyPlainLabelSpan(final int textColor, final int labelColor, SpannableString value, Pattern pattern, int startIndex, final String label) throws Exception {
        Matcher m = pattern.matcher(value);
        while (m.find()) {
            String item = m.group();
            if (m.start() < startIndex) {
                continue;
            }
            int start = m.start();
            int endIndex = start + item.length();
            value.setSpan(new ForegroundColorSpan(
                            UgouApplication.getContext().getResources().getColor(R.color.transparent)),
                    m.start(),
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same drawing as in applyLabelSpan but without the 5dp/2dp insets, so the badge spans
            // the full line height and exactly the label's measured width.
            value.setSpan(new LineBackgroundSpan() {

                @Override
                public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {

                    // 获取文字的长度
                    float textWidth = p.measureText(label);

                    // 设置文字的四个边界点
                    Rect textRect = new Rect(left, top, (int) (left + textWidth), bottom);

                    // 绘制圆角矩形背景
                    Paint paint = new Paint();
                    paint.setColor(labelColor);
                    c.drawRoundRect(left, top, (int) (textWidth + left), bottom,
                            UiUtils.dp2px(3), UiUtils.dp2px(3), paint);// 水平半径和垂直半径

                    // 设置字体属性
                    paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(UiUtils.sp2px(12));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();

                    float fontTop = fontMetrics.top;//基线到字体上边框的距离
                    float fontBottom = fontMetrics.bottom;//基线到字体下边框的距离

                    int baseLineY = (int) (textRect.centerY() - fontTop / 2 - fontBottom / 2);//基线中间点的y轴计算公式

                    // 绘制文字
                    c.drawText(label, textRect.centerX(), baseLineY, paint);
                }
            }, m.start(), endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (endIndex < value.length()) {
                applyColorSpan(textColor, value, pattern, endIndex);
            }

            break;
        }
    }
}
