/*
 * Builds short display strings. ellipsize trims text, and the two span builders give each part of
 * a joined string its own text size, converting dp to pixels with the application's display
 * metrics. Each method, including those of the anonymous span, first hands the call to
 * surgeon$dispatch when InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppKeyBuilder;

public class ExtStringUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * A string longer than four characters keeps its first three and gains "...", so "abcdef"
     * becomes "abc...". Strings of four or fewer characters, null and empty strings come back
     * unchanged.
     */
    public static String ellipsize(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            try {
                if (!TextUtils.isEmpty(str) && str.length() > 4) {
                    str = str.substring(0, 3) + "...";
                }
                return str;
            } catch (Exception ignored) {
                return str;
            }
        }
    }

    /**
     * Returns null when either part is empty. A size of 0 selects the default, 16 dp for the first
     * part and 8 dp for the second. The span ranges assume the joined text holds first from 0 to
     * first.length(), with second directly after it.
     */
    public static Spannable buildStyledText(int firstSize, String first, int secondSize, String second) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        int firstSizeDp = 16;
        int secondSizeDp = 8;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Spannable) iSurgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(firstSize), first, Integer.valueOf(secondSize), second});
        } else if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return null;
        } else {
            if (firstSize != 0) {
                firstSizeDp = firstSize;
            }
            if (secondSize != 0) {
                secondSizeDp = secondSize;
            }
            String join = AppKeyBuilder.join(first, second);
            SpannableString spannableString = new SpannableString(join);
            int length = first.length() + 0;
            spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstSizeDp, Cornerstone.INSTANCE.getApplication().getResources().getDisplayMetrics())), 0, length, 33);
            int length2 = second.length() + length;
            // Computed once and captured by the span, so measuring and drawing use the same pixel
            // size whatever paint they are handed.
            final int dpToPx = (int) DisplayUtil.dpToPx(secondSizeDp);
            // draws the second part at its own size, centred vertically in the line
            spannableString.setSpan(new ReplacementSpan() {
                private static transient ISurgeon $surgeonFlag;

                // Sets the text size on the paint it is handed before measuring, so the width
                // matches what draw uses. With no paint, it reports a fixed width of 100.
                @Override
                public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
                    ISurgeon spanSurgeon = $surgeonFlag;
                    int width = 0;
                    if (InstrumentAPI.support(spanSurgeon, "1")) {
                        return ((Integer) spanSurgeon.surgeon$dispatch("1", new Object[]{this, paint, charSequence, Integer.valueOf(start), Integer.valueOf(end), fontMetricsInt})).intValue();
                    } else if (paint != null) {
                        paint.setTextSize(dpToPx);
                        width = (int) paint.measureText(charSequence, start, end);
                        return width;
                    } else {
                        return 100;
                    }
                }

                // The baseline is the line's vertical midpoint plus half the text size, using
                // integer division. With top 0, bottom 60 and a 24 px size, that gives 30 + 12 =
                // 42.
                @Override
                public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    ISurgeon spanSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(spanSurgeon, "2")) {
                        spanSurgeon.surgeon$dispatch("2", new Object[]{this, canvas, charSequence, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint});
                    } else if (canvas != null && paint != null) {
                        paint.setTextSize(dpToPx);
                        canvas.drawText(charSequence, start, end, x, ((top + bottom) / 2) + (dpToPx / 2), paint);
                    }
                }
            }, length, length2, 33);
            return spannableString;
        }
    }

    /**
     * sizes is a comma-separated list of dp sizes, one per text. "12,20" with "ab" and "cde" gives
     * 12 dp over 0 to 2 and 20 dp over 2 to 5. A count mismatch throws IllegalArgumentException. A
     * size that Integer.parseInt rejects, such as " 20" with a space, throws
     * NumberFormatException.
     */
    public static Spannable buildSizedSpannable(String sizes, String... texts) throws IllegalArgumentException, NumberFormatException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Spannable) iSurgeon.surgeon$dispatch("2", new Object[]{sizes, texts});
        }
        String[] split = sizes.split(",");
        if (split.length != texts.length || split.length <= 0) {
            throw new IllegalArgumentException("参数不匹配，size个数需要与String个数相等");
        }
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            sb.append(text);
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        int offset = 0;
        for (int index = 0; index < split.length; index++) {
            // An empty text adds no characters, so it gets no span and offset stays where it is.
            if (!TextUtils.isEmpty(texts[index])) {
                int length = texts[index].length() + offset;
                spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(split[index]), Cornerstone.INSTANCE.getApplication().getResources().getDisplayMetrics())), offset, length, 33);
                offset = length;
            }
        }
        return spannableString;
    }
}
