/*
 * Turns bracketed tokens in text, such as "[smile]", into inline images. The first parseFaces call
 * reads faces.txt from assets into a token-to-drawable-name map, and the singleton keeps that map
 * for later calls. replaceMatches walks the regex matches, resolves each known token to a drawable
 * by name and attaches a CenteredImageSpan. That span sizes the line to the image and draws the
 * image vertically centered.
 */
package com.telvavan.ugou.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanHelper {
    private HashMap<String, String> faces;

    private EmojiSpanHelper() {
    }

    private static class SingletonHolder {
        private static final EmojiSpanHelper instance = new EmojiSpanHelper();
    }

    public static final EmojiSpanHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 可点击文字的回调
     */
    public static interface ClickCallback<T> {
        void onSelected(T target);
    }

    /**
     * Each call attaches one span, to the first match at or after start whose token is mapped and
     * names an existing drawable, then recurses past it and stops. Example: for "a[smile]b[cry]"
     * the first call covers 1 to 8, and the call with start 8 skips [smile] and takes [cry] at 9.
     */
    private void replaceMatches(Context context, SpannableString content, Pattern pattern, int start) throws Exception {
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            String k = m.group();
            if (m.start() < start)
                continue;

            String v = faces.get(k);
            if (TextUtils.isEmpty(v))
                continue;

            int resId = context.getResources().getIdentifier(v, "drawable", context.getPackageName());
            // A name with no matching drawable gives 0, and that token stays plain text.
            if (resId == 0)
                continue;

            Drawable d = context.getResources().getDrawable(resId);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan span = new CenteredImageSpan(d);

            int end = m.start() + k.length();
            content.setSpan(span, m.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (end < content.length()) {// 如果整个字符串还未验证完，则继续。。
                replaceMatches(context, content, pattern, end);
            }
            break;
        }
    }

    public static List<String> readFaceList(Context context) throws IOException {
        List<String> result = new ArrayList<>();

        InputStream in = context.getResources().getAssets().open("faces.txt");
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
            String temp = br.readLine();
            while (temp != null) {
                result.add(temp);
                temp = br.readLine();
            }
            return result;
        } finally {
            in.close();
        }
    }

    /**
     * 将表情文件以key,value的形式读入到内存中
     */
    private void loadFaceMap(List<String> emojis) {
        // Ignores a null list and never rebuilds a map that already exists, so the file is parsed
        // only once.
        if ((emojis == null) || (faces != null))
            return;

        faces = new HashMap<>();
        for (String emoji : emojis) {
            // Each line must be key,file.ext; a line without a comma, or with no dot in the second
            // field, throws. Keys must include the brackets, as matched tokens do, so
            // "[smile],smile.png" maps "[smile]" to "smile". A later duplicate key overwrites an
            // earlier one.
            final String[] arr = emoji.split(",");
            final String icon = arr[1].substring(0, arr[1].lastIndexOf("."));
            faces.put(arr[0], icon);
        }
    }

    /**
     * 从assets目录下的表情文件中解析以"["开头并以"]"结束的字符串并转换成对应的图片。
     *
     * @param context 全局Context
     * @param source  被解析的文本
     * @return 解析后的内容
     */
    public SpannableString parseFaces(Context context, String source) throws Exception {
        if (faces == null) {
            loadFaceMap(readFaceList(context));
        }

        SpannableString content = new SpannableString(source);
        // A token is "[" plus one or more characters other than "]" plus "]", so "[]" never
        // matches.
        replaceMatches(context, content, Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE), 0);
        return content;
    }

    public class CenteredImageSpan extends android.text.style.ImageSpan {
        public CenteredImageSpan(Drawable b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Centers the image in the line box: top 0, bottom 60 and an image height of 40 give
            // an offset of 10.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = (fmPaint.bottom - fmPaint.top);
                int drHeight = rect.bottom - rect.top;
                int centerY = drHeight / 2 - fontHeight / 4;

                // Sets the line metrics to the image height, raised by a quarter of the font
                // height: a font height of 40 and an image of 60 give ascent -40 and descent 20.
                fm.ascent = -drHeight / 2 - fontHeight / 4;
                fm.top = fm.ascent;
                fm.bottom = centerY;
                fm.descent = fm.bottom;
            }

            // Width is bounds.right, which equals the image width because the bounds start at 0.
            return rect.right;
        }
    }
}
