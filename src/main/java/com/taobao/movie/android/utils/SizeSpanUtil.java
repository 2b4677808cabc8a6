package com.taobao.movie.android.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

/**
 * Joins text parts, each in its own size.
 */
public class SizeSpanUtil {

    /**
     * sizes lists one text size in dp per part, comma separated ("12,18,12"); a part without a
     * size keeps the view's size. Null parts count as empty.
     */
    public static CharSequence buildSizedText(String sizes, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] sizeList = TextUtils.isEmpty(sizes) ? new String[0] : sizes.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i] == null ? "" : parts[i];
            int start = builder.length();
            builder.append(part);
            if (i < sizeList.length && part.length() > 0) {
                try {
                    int size = Integer.parseInt(sizeList[i].trim());
                    builder.setSpan(new AbsoluteSizeSpan(size, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException e) {
                    // a size that is not a number leaves this part in the view's size
                }
            }
        }
        return builder;
    }
}
