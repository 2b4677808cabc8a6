/*
 * Callbacks for a parsed request result. Unlike the single-result form, a failure also carries a
 * result, which may be null.
 */
package com.taobao.movie.android.app.presenter.bricks;

import androidx.annotation.Nullable;

public interface MtopMultiResultListener<Model> {
    void onPreExecute();

    void hitCache(boolean isPreLoad, @Nullable Model result);

    void onFail(int what, int errorType, String msg, @Nullable Model result);

    void onSuccess(@Nullable Model result);
}
