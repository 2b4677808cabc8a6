/*
 * Builds spannable text that pairs a drawable with a caption, and joins two strings with a bar
 * separator. The image methods put an ImageSpanCenter, built from the drawable, over placeholder
 * words that stay in the text. Each method defers to surgeon$dispatch when InstrumentAPI.support
 * accepts $surgeonFlag for its id.
 */
package com.alibaba.pictures.bricks.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.alibaba.pictures.bricks.view.ImageSpanCenter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;


public class StringConcat {
    private static transient ISurgeon $surgeonFlag;

    public StringConcat() {
    }

    /**
     * The result is "prefix", a space, then text, with the span over the six placeholder
     * characters; null or empty text leaves just "prefix ".
     */
    public static SpannableStringBuilder buildPrefixedImageText(Context context, @DrawableRes int drawableResId, String text) {
        if(InstrumentAPI.support(StringConcat.$surgeonFlag, "2")) {
            return (SpannableStringBuilder) StringConcat.$surgeonFlag.surgeon$dispatch("2", new Object[]{
                    context, Integer.valueOf(drawableResId), text});
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder("prefix");
            ImageSpanCenter imageSpanCenter = new ImageSpanCenter(context, drawableResId);
            ssb.setSpan(imageSpanCenter, 0, "prefix".length(), 33);
            ssb.append(" ");
            if(!TextUtils.isEmpty(text)) {
                ssb.append(text);
            }

            return ssb;
        }
    }

    /**
     * Puts the placeholder at the end: text "Hi" gives "Hi postfix", with a span of the given
     * width and height over the last seven characters. A null context, or any exception while
     * building, returns null, so callers must check for it.
     */
    public static SpannableStringBuilder buildImageSpanText(Context context, @DrawableRes int drawableResId, String text, int width, int height) {
        if(InstrumentAPI.support(StringConcat.$surgeonFlag, "4")) {
            return (SpannableStringBuilder) StringConcat.$surgeonFlag.surgeon$dispatch("4", new Object[]{
                    context, Integer.valueOf(drawableResId), text, Integer.valueOf(width), Integer.valueOf(height)});
        } else {
            try {
                if (context == null) {
                    return null;
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder("postfix");
                ImageSpanCenter imageSpanCenter = new ImageSpanCenter(context, drawableResId, width, height);
                ssb.setSpan(imageSpanCenter, 0, "postfix".length(), 33);
                SpannableStringBuilder result = new SpannableStringBuilder("");
                if (!TextUtils.isEmpty(text)) {
                    result.append(text);
                }

                result.append(" ");
                result.append(ssb);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Puts " | " between a and b only when both are non-empty. Otherwise it returns whichever one
     * is non-empty, or "" when both are null or empty, so ("A", null) gives "A".
     */
    public static String joinWithSeparator(String a, String b) {
        if(InstrumentAPI.support(StringConcat.$surgeonFlag, "1")) {
            return (String) StringConcat.$surgeonFlag.surgeon$dispatch("1", new Object[]{a, b});
        } else if(TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(a)) {
                sb.append(a);
            }

            if(!TextUtils.isEmpty(b)) {
                sb.append(b);
            }

            return sb.toString();
        } else {
            return a + " | " + b;
        }
    }
}
