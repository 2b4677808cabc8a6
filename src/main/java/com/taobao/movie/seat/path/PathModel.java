/*
 * Process-wide cache of DrawableInfo keyed by raw resource id, held in a lazily created singleton.
 */
package com.taobao.movie.seat.path;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public class PathModel {
    private SparseArray<DrawableInfo> drawableCache;

    /**
     * The holder class loads on the first getInstance call, and class initialization creates the
     * instance only once even across threads.
     */
    private static class InstanceHolder {
        final static PathModel INSTANCE = new PathModel();
    }

    @NonNull
    public static PathModel getInstance(){
        return InstanceHolder.INSTANCE;
    }

    @Nullable
    synchronized DrawableInfo getDrawableInfo(@RawRes int rawRes){
        return drawableCache != null ? drawableCache.get(rawRes) : null;
    }

    /**
     * A second put with the same id replaces the earlier entry.
     */
    synchronized void putDrawableInfo(@RawRes int rawRes, @NonNull DrawableInfo info){
        if (drawableCache == null) {
            drawableCache = new SparseArray<>();
        }
        drawableCache.put(rawRes,info);
    }
}
