/*
 * Holds two text helpers: a clamp that keeps a value only inside (0, 10], and a builder of a sized
 * title where the part before the first dot gets a larger size than the rest. Both check
 * $surgeonFlag first and, when it supports their id, return what surgeon$dispatch returns instead.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SpanTextBuilder {
    private static transient ISurgeon $surgeonFlag;

    public static double clampToRange(double d) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Double) iSurgeon.surgeon$dispatch("1", new Object[]{Double.valueOf(d)})).doubleValue();
        }
        // Values at or below 0 and above 10 both become 0; for example -3 and 12.5 give 0, while 7
        // stays 7.
        if (d <= 0.0d) {
            return 0.0d;
        }
        return d > 10.0d ? 0.0d : d;
    }

    public static SpannableStringBuilder buildTitleText(String str, float f, float f2, String str2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (SpannableStringBuilder) iSurgeon.surgeon$dispatch("5", new Object[]{str, Float.valueOf(f), Float.valueOf(f2), str2});
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null title gives an empty builder, even if a prefix string is given.
        if (str == null) {
            return spannableStringBuilder;
        }
        // A size of 0 means the default: 18dp for the leading part and 12dp for the rest.
        if (f == 0.0f) {
            f = 18.0f;
        }
        if (f2 == 0.0f) {
            f2 = 12.0f;
        }
        SpannableString spannableString = new SpannableString(str);
        int indexOf = str.indexOf(".");
        // Sizes are applied only when a dot exists past index 0; for "39.90", "39" gets the first
        // size and ".90" the second, while "390" or ".90" get no size spans.
        if (indexOf > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(f)), 0, indexOf, 17);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(f2)), indexOf, spannableString.length(), 17);
        }
        // A non-empty prefix is placed before the title, all in the smaller size; flag 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        if (!TextUtils.isEmpty(str2)) {
            SpannableString spannableString2 = new SpannableString(str2);
            spannableString2.setSpan(new AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(f2)), 0, spannableString2.length(), 17);
            spannableStringBuilder.append((CharSequence) spannableString2);
        }
        spannableStringBuilder.append((CharSequence) spannableString);
        return spannableStringBuilder;
    }
}
