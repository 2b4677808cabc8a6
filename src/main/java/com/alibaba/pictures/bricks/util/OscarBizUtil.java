/*
 * Builds size-styled spannable text for a value with an optional unit, and maps a score outside
 * the accepted range to zero. Both methods run surgeon$dispatch instead when InstrumentAPI.support
 * accepts $surgeonFlag for their id.
 */
package com.alibaba.pictures.bricks.util;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.alibaba.pictures.cornerstone.util.DisplayHepler;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OscarBizUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Zero sizes fall back to 18 and 12 before going through DisplayHepler.dpToPxInt. The result
     * is unitText followed by text. For "8.5", the "8" gets mainTextSize and ".5" gets
     * unitTextSize; text with no '.', or starting with one, gets no size span at all. Null text
     * returns an empty builder.
     */
    public static SpannableStringBuilder buildSizedText(String text, float mainTextSize, float unitTextSize, String unitText) {
        if(InstrumentAPI.support(OscarBizUtil.$surgeonFlag, "5")) {
            return (SpannableStringBuilder) OscarBizUtil.$surgeonFlag.surgeon$dispatch(
                    "5", new Object[]{text, Float.valueOf(mainTextSize), Float.valueOf(unitTextSize), unitText});
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder();
            if (text == null) {
                return span;
            }
            if(mainTextSize == 0.0F) {
                mainTextSize = 18.0F;
            }

            if(unitTextSize == 0.0F) {
                unitTextSize = 12.0F;
            }

            SpannableString main = new SpannableString(text);
            int index = text.indexOf(".");
            if (index > 0) {
                main.setSpan(new AbsoluteSizeSpan(DisplayHepler.dpToPxInt(mainTextSize)), 0, index, 17);
                main.setSpan(new AbsoluteSizeSpan(DisplayHepler.dpToPxInt(unitTextSize)), index, main.length(), 17);
            }

            if (!TextUtils.isEmpty(unitText)) {
                SpannableString spannableUnitStr = new SpannableString(unitText);
                spannableUnitStr.setSpan(new AbsoluteSizeSpan(DisplayHepler.dpToPxInt(unitTextSize)), 0, spannableUnitStr.length(), 17);
                span.append(spannableUnitStr);
            }

            span.append(main);
            return span;
        }
    }

    /**
     * Keeps numbers in (0, 10] and maps everything else to 0, so 10.0 stays while 10.5 or -1
     * become 0. NaN passes through, since both comparisons are false for it.
     */
    public static double validateScore(double number) {
        if(InstrumentAPI.support(OscarBizUtil.$surgeonFlag, "1")) {
            return ((Double) OscarBizUtil.$surgeonFlag.surgeon$dispatch("1", new Object[]{
                    Double.valueOf(number)})).doubleValue();
        } else {
            return number <= 0.0D ? 0.0D : (number > 10.0D ? 0.0D : number);
        }
    }
}
