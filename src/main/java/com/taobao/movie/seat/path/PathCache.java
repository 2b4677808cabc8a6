/*
 * Keeps one process-wide map from raw resource id to parsed SeatPathData, so PathParseTask can
 * store a parse and PathDrawable can reuse it. The single instance comes from the Holder class,
 * both accessors synchronize on it, and the SparseArray is created only on the first put, so any
 * read before that returns null.
 */
package com.taobao.movie.seat.path;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import com.taobao.movie.seat.model.SeatPathData;

/**
 * 用于缓存转化后的path数据
 */
public class PathCache {
    private static transient ISurgeon $surgeonFlag;
    private SparseArray<SeatPathData> cache;

    @NonNull
    public static PathCache getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PathCache) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return Holder.INSTANCE;
    }

    @Nullable
    synchronized SeatPathData getData(@RawRes int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (SeatPathData) surgeon.surgeon$dispatch("3", new Object[]{this, resId});
        }
        return cache != null ? cache.get(resId) : null;
    }

    synchronized void put(@RawRes int resId, @NonNull SeatPathData pathData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, resId, pathData});
            return;
        }
        if (cache == null) {
            cache = new SparseArray<>();
        }
        // A second put for the same id replaces the earlier entry.
        cache.put(resId, pathData);
    }

    private static class Holder {
        /**
         * The JVM initialises Holder on the first getInstance call, and class initialisation runs
         * once even under concurrent callers.
         */
        static final PathCache INSTANCE = new PathCache();
    }
}
