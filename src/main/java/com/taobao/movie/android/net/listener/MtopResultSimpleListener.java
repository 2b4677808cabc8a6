/*
 * Empty implementation of MtopResultListener: subclasses override only the callbacks they need,
 * and every other callback does nothing.
 */
package com.taobao.movie.android.net.listener;

import androidx.annotation.Nullable;

public class MtopResultSimpleListener<T> implements MtopResultListener<T> {
    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(@Nullable T result) {

    }

    @Override
    public void hitCache(boolean isCacheValid, @Nullable T cacheResult) {

    }

    @Override
    public void onFail(int errorType, int code, String msg) {

    }
}
