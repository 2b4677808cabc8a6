package com.taobao.movie.android.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * Pinyin of Chinese names (the region list's search keys): each Han character becomes its
 * lower-case toneless syllable, any other character stays as it is, so "北京" gives "beijing" and
 * "北 京" gives "bei jing". The syllables come from the platform's Han-Latin transliterator, which
 * exists from Android 10 on; on older systems the text is only lower-cased.
 */
public class Chinese2Pinyin {

    private static android.icu.text.Transliterator transliterator;

    private Chinese2Pinyin() {
    }

    /** The pinyin of text; null or empty text gives "". */
    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(syllable(text.charAt(i)));
        }
        return builder.toString();
    }

    /** The first letter of each character's pinyin; null or empty text gives "". */
    public static String toPinyinInitials(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String syllable = syllable(text.charAt(i));
            if (!syllable.isEmpty()) {
                builder.append(syllable.charAt(0));
            }
        }
        return builder.toString();
    }

    private static String syllable(char c) {
        // The CJK Unified Ideographs block holds the Han characters of region names.
        if (c < '\u4e00' || c > '\u9fff' || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return String.valueOf(c).toLowerCase();
        }
        return latin().transliterate(String.valueOf(c)).replace(" ", "").toLowerCase();
    }

    private static synchronized android.icu.text.Transliterator latin() {
        if (transliterator == null) {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }
}
