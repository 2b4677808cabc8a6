/*
 * Builds styled text for TextViews and shortens labels. createStyledSpannable joins a main string
 * and a deputy string. It sizes the main part with an AbsoluteSizeSpan and draws the deputy part
 * through a ReplacementSpan that measures and paints it at its own pixel size.
 * createSizedSpannable applies one dp size per string from a comma-separated list. Both convert dp
 * through the display metrics of AppEntry.instance's context, so that context must be available.
 * Every method, including the span callbacks, first hands its call to $surgeonFlag when
 * InstrumentAPI reports its id as supported.
 */
package com.taobao.movie.android.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.StringConcatUtils;

public class TextSpanUtils {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    public TextSpanUtils() {
    }

    /**
     * Text of at most four characters is kept as is, while longer text becomes its first three
     * characters plus "...", so "abcdef" gives "abc..." and "abcd" stays "abcd".
     */
    public static String ellipsizeText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{text});
        }
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            if (!TextUtils.isEmpty(text) && text.length() > 4) {
                return text.substring(0, 3) + "...";
            }
        } catch (Exception ex) {
            return text;
        }
        return text;
    }


    /**
     * @return Spannable 需要调用 tv.setText((CharSequence) 而不是setText((String) 否则会出现直接显示code的问题...
     * @note 创建有区别的两组文字，前一组文字显示主要字段，后一组副字段.
     */
    public static Spannable createStyledSpannable(int mainTextSize, String mainText
            , int deputyTextSize, String deputyText) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Spannable) $surgeonFlag.surgeon$dispatch("3", new Object[]{mainTextSize, mainText, deputyTextSize, deputyText});
        }
        //检查需要
        if (TextUtils.isEmpty(mainText) || TextUtils.isEmpty(deputyText)) {
            // Returns null rather than a Spannable when either part is null or empty, so callers
            // must check the result before calling setText.
            return null;
        }
        // A size of 0 falls back to 16 dp for the main part and 8 dp for the deputy part, and any
        // other value, negative included, is used as given.
        mainTextSize = (mainTextSize == 0 ? 16 : mainTextSize);
        deputyTextSize = (deputyTextSize == 0 ? 8 : deputyTextSize);

        int mTextStartIndex = 0;

        // The span offsets below assume the joined text is mainText followed directly by
        // deputyText; for "12" and "pm", the main span covers 0 to 2 and the deputy span 2 to 4.
        String sourceText = StringConcatUtils.concat(mainText, deputyText);
        SpannableString spannableString = new SpannableString(sourceText);
        int mainTextEnd = mTextStartIndex + mainText.length();
        //设置主字段文字大小
        spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, mainTextSize, AppEntry.instance.getContext().getResources()
                                .getDisplayMetrics())),
                mTextStartIndex,
                mainTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int deputyTextEnd = mainTextEnd + deputyText.length();
        // Converted once here and captured by the span, so draw and getSize both use the same
        // pixel size.
        final int deputyTextSizePx = (int) DensityUtil4.dpToPx(deputyTextSize);
        //设置副字段文字大小
        spannableString.setSpan(new ReplacementSpan() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end,  float x, int top, int y, int bottom, Paint paint) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, canvas, text, start, end, x, top, y, bottom, paint});
                    return;
                }
                // Without a canvas or paint, nothing is drawn.
                if (canvas == null || paint == null) {
                    return;
                }
                // The paint is set to the deputy size before drawing, which matches the width
                // getSize reported.
                paint.setTextSize(deputyTextSizePx);
                // The baseline is the vertical midpoint of the line plus half the text size, so
                // top 0, bottom 40 and a 20 px size put it at 30.
                int middleY = (top + bottom) / 2;
                // 不是精确居中
                canvas.drawText(text, start, end, x, middleY + deputyTextSizePx / 2, paint);
            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, paint, text, start, end, fm})).intValue();
                }
                // Reports the deputy text's width at the deputy size, so the layout reserves the
                // same space that draw uses; without a paint, it falls back to 100 px.
                if (paint != null) {
                    paint.setTextSize(deputyTextSizePx);
                    return (int) paint.measureText(text, start, end);
                } else {
                    return 100;
                }
            }
        }, mainTextEnd,
                deputyTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * @param size    "140,180"数字以","分割，对应后面的String参数的size,前后个数必须相等
     * @param content 文字内容
     * @return Spannable 需要调用 tv.setText((CharSequence) 而不是setText((String) 否则会出现直接显示code的问题...
     * @note 创建大小不同的文字
     * @attention 可以创建任意个数的文字，但是注意参数数量和类型要匹配
     */
    public static Spannable createSizedSpannable(String size, String... content) throws IllegalArgumentException, NumberFormatException {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Spannable) $surgeonFlag.surgeon$dispatch("2", new Object[]{size, content});
        }
        // Each comma-separated entry must be a plain integer in dp, and anything Integer.parseInt
        // rejects, such as an entry with spaces, throws NumberFormatException further down.
        String[] sizes = size.split(",");
        // A count mismatch throws before any text is built.
        if (sizes.length != content.length || sizes.length <= 0) {
            throw new IllegalArgumentException("参数不匹配，size个数需要与String个数相等");
        }

        StringBuilder builder = new StringBuilder();
        for (String content_ : content) {
            builder.append(content_);
        }
        //最终的文字
        String sourceText = builder.toString();
        SpannableString spannableString = new SpannableString(sourceText);
        int startIndex = 0;
        // For example, size "14,18" with "a" and "bc" gives "abc", with 0 to 1 at 14 dp and 1 to 3
        // at 18 dp.
        for (int i = 0; i < sizes.length; i++) {
            // Empty strings add no characters, so they are skipped without moving startIndex, and
            // their size entry is never parsed.
            if (!TextUtils.isEmpty(content[i])) {
                int endIndex = startIndex + content[i].length();
                spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(sizes[i]), AppEntry.instance.getContext()
                                .getResources()
                                .getDisplayMetrics())),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = endIndex;
            }
        }

        return spannableString;
    }
}
