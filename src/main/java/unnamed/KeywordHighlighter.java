/*
 * Builds a SpannableString that colours the first case-insensitive match of keyword red.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 字体高亮
 */
public class KeywordHighlighter{

    public static SpannableString highlight(String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);
        // Both sides are upper-cased, so "Avatar" with keyword "tar" gives start 3 and a red span
        // from 3 to 6.
        int start = text.toUpperCase().indexOf(keyword.toUpperCase());
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
