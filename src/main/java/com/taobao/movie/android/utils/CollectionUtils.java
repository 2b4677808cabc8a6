package com.taobao.movie.android.utils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe collection checks and lenient number parsing; parsing falls back to 0 (or the given
 * default) and formatting goes through {@link DataUtil}.
 */
public class CollectionUtils {

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean a(@Nullable Collection<?> collection) {
        return isEmpty(collection);
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** Price in fen as yuan text, without trailing zeros: 150 gives "1.5". */
    public static String b(long fen) {
        return DataUtil.formatFenAsYuan(fen);
    }

    /** 14000 gives "1.4万"; see {@link DataUtil#formatCount(int)}. */
    public static String formatCount(int count) {
        return DataUtil.formatCount(count);
    }

    public static long parseLong(String value, long defaultValue) {
        return DataUtil.parseLongOrDefault(value, defaultValue);
    }

    public static int toInt(String value) {
        return DataUtil.parseIntOrZero(value);
    }

    public static float toFloat(String value) {
        return DataUtil.parseFloatOrZero(value);
    }
}
