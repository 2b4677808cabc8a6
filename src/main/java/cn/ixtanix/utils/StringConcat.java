/*
 * Builds a label that starts with a drawable icon drawn through ImageSpanCenter, followed by a
 * space and the price text.
 */
package cn.ixtanix.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import cn.ixtanix.uikit.view.ImageSpanCenter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class StringConcat {
    private static transient ISurgeon $surgeonFlag;

    public static SpannableStringBuilder buildIconText(Context mContext, @DrawableRes int iconId, String price) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (SpannableStringBuilder) surgeon.surgeon$dispatch("2", new Object[]{mContext, iconId, price});
        }
        // A null context yields null instead of a label, so callers must handle null.
        if (mContext == null) {
            return null;
        }
        ImageSpanCenter imageSpanCenter = new ImageSpanCenter(mContext, iconId);
        SpannableStringBuilder sb = new SpannableStringBuilder("prefix");
        // The span covers all 6 characters of the placeholder, so the icon is drawn in their
        // place; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow over text
        // appended later.
        sb.setSpan(imageSpanCenter, 0, "prefix".length(), 33);
        sb.append(" ");
        // An empty or null price leaves only the icon and a space; "99" gives the icon, a space
        // and "99".
        if (!TextUtils.isEmpty(price)) {
            sb.append(price);
        }
        return sb;
    }
}
