package com.taobao.movie.android.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe list access and count text; the formatting goes through {@link DataUtil}.
 */
public class CommonUtils {

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** Null when the list is null or the index is out of range. */
    @Nullable
    public static <T> T getItem(@Nullable List<T> list, int index) {
        return DataUtil.getItemOrNull(list, index);
    }

    /** Count split into number (key 0) and unit (key 1); see {@link DataUtil#splitCountToSparseArray(int)}. */
    public static SparseArray<String> formatCount(int count) {
        return DataUtil.splitCountToSparseArray(count);
    }

    public static SparseArray<String> formatWantCount(int count) {
        return DataUtil.splitCountToSparseArray(count);
    }

    public static SparseArray<String> getFavorCountParts(int count) {
        return DataUtil.splitCountToSparseArray(count);
    }
}
