package com.taobao.movie.android.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Null-safe collection checks and count/price text; the formatting goes through {@link DataUtil}.
 */
public class CollectionUtil {

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean a(@Nullable Collection<?> collection) {
        return isEmpty(collection);
    }

    /** Count split into number (key 0) and unit (key 1); see {@link DataUtil#splitCountToSparseArray(int)}. */
    public static SparseArray<String> c(int count) {
        return DataUtil.splitCountToSparseArray(count);
    }

    /** Price in fen as yuan text, without trailing zeros: 150 gives "1.5". */
    public static String formatPrice(long fen) {
        return DataUtil.formatFenAsYuan(fen);
    }
}
