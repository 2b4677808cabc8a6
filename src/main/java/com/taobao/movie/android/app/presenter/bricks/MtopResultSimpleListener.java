/*
 * No-op implementation of every MtopResultListener callback, so callers override only the ones
 * they need.
 */
package com.taobao.movie.android.app.presenter.bricks;

import androidx.annotation.Nullable;

public class MtopResultSimpleListener<T> implements MtopResultListener<T> {
    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(@Nullable T item) {

    }

    @Override
    public void onFail(int code, int errorCode, String errorMessage) {

    }

    @Override
    public void hitCache(boolean cache, @Nullable T item) {

    }
}
