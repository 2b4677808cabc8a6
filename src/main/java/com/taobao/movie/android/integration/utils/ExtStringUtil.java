/*
 * Text helpers for UI labels: a null-or-empty check, two builders that join strings into one
 * Spannable with a different font size on each part, and a shortener for city names. Every public
 * method first asks InstrumentAPI whether the shared $surgeonFlag handles its id; if so, the call
 * is handed to surgeon$dispatch and that result is returned in place of the method body. Sizes are
 * given in dp and turned into pixels with the display metrics of the app context from
 * MovieAppInfo, so that context must be ready before either getMixSizeString is called.
 */
package com.taobao.movie.android.integration.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.StringConcatUtils;

public class ExtStringUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isEmpty(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{str})).booleanValue();
        }
        // Null and zero-length strings both count as empty; a string of spaces does not.
        return (str == null || str.length() <= 0) == true;
    }

    /**
     * size is a comma-separated list of whole dp values, one per string, in the same order. For
     * example, size "14,10" with strings "¥" and "35" gives "¥35", with [0,1) at 14dp and [1,3) at
     * 10dp.
     */
    public static Spannable getMixSizeString(String size, String... strings) throws IllegalArgumentException, NumberFormatException {
        Spannable spannable;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Spannable) iSurgeon.surgeon$dispatch("2", new Object[]{size, strings});
        } else if (size == null || strings == null) {
            return null;
        } else {
            String[] fontSize = size.split(",");
            // A count mismatch throws IllegalArgumentException, and a size item that is not an
            // integer makes Integer.parseInt throw NumberFormatException.
            if (fontSize.length != strings.length || fontSize.length <= 0) {
                throw new IllegalArgumentException("参数不匹配，size个数需要与String个数相等");
            }
            StringBuilder sb = new StringBuilder();
            for (String string : strings) {
                sb.append(string);
            }
            SpannableString spannableString = new SpannableString(sb.toString());
            int start = 0;
            int end = 0;
            // Each string takes the span [start, start + length). start moves to that end, so the
            // spans sit back to back and cover the whole joined text.
            for (int i = 0; i < fontSize.length; i++) {
                int spanEnd = strings[i].length() + start;
                // The flag 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
                // at either edge later does not take this size.
                spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Integer.parseInt(fontSize[i]), MovieAppInfo.getInstance().getContext().getResources().getDisplayMetrics())), start, spanEnd, 33);
                end = spanEnd;
                start = end;
            }
            spannable = spannableString;
            return spannable;
        }
    }

    /**
     * Joins two strings. The first is sized by an AbsoluteSizeSpan. The second is painted by a
     * ReplacementSpan at its own pixel size, centred on the line.
     */
    public static Spannable getMixSizeString(int size1, String string1, int size2, String string2) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Spannable) iSurgeon.surgeon$dispatch("3", new Object[]{Integer.valueOf(size1), string1, Integer.valueOf(size2), string2});
        } else if (TextUtils.isEmpty(string1) || TextUtils.isEmpty(string2)) {
            return null;
        } else {
            // A size of 0 means use the default: 16dp for the first part and 8dp for the second.
            if (size1 == 0) {
                size1 = 16;
            }
            if (size2 == 0) {
                size2 = 8;
            }
            int end = 0 + string1.length();
            SpannableString spannableString = new SpannableString(StringConcatUtils.concat(string1, string2));
            spannableString.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) size1, MovieAppInfo.getInstance().getContext().getResources().getDisplayMetrics())), 0, end, 33);
            int start = end;
            int secondEnd = start + string2.length();
            // The second size is turned into pixels once, here, and captured by the span below.
            final int fontSize = (int) DisplayUtil.dpToPx(size2);
            spannableString.setSpan(new ReplacementSpan() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this, canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint});
                        return;
                    }
                    // Nothing is drawn when the canvas or paint is null.
                    if (!(canvas == null || paint == null)) {
                        paint.setTextSize((float) fontSize);
                        // baseline placed around the vertical middle of the line
                        canvas.drawText(text, start, end, x, (float) ((((bottom + top) / 2) + (fontSize / 2)) + 0), paint);
                    }
                }

                @Override
                public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this, paint, text, Integer.valueOf(start), Integer.valueOf(end), fm})).intValue();
                    } else if (paint == null) {
                        // With no paint to measure with, a fixed width of 100 is reserved.
                        return 100;
                    } else {
                        paint.setTextSize((float) fontSize);
                        return (int) paint.measureText(text, start, end);
                    }
                }
            }, start, secondEnd, 33);
            return spannableString;
        }
    }

    /**
     * Names longer than four characters keep their first three and gain "...". "ABCDE" becomes
     * "ABC...", while "ABCD" is returned unchanged. Null and empty input come back as given.
     */
    public static String formatCityNameToShow(String city) {
        String substring;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{city});
        } else if (TextUtils.isEmpty(city)) {
            return city;
        } else {
            try {
                if (!TextUtils.isEmpty(city)) {
                    if (city.length() > 4) {
                        substring = city.substring(0, 3) + "...";
                    } else {
                        substring = city;
                    }
                    return substring;
                }
                return city;
            } catch (Exception e) {
                return city;
            }
        }
    }
}
