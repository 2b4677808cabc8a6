/*
 * Callbacks for one parsed request result, covering the start, a cache hit, failure and success,
 * plus four numeric error code constants named by their values.
 */
package com.taobao.movie.android.app.presenter.bricks;

import androidx.annotation.Nullable;

public interface MtopResultListener<Model> {

    int INT_SERVER_ERROR_40000 = 40000;
    int INT_SERVER_ERROR_40001 = 40001;
    int INT_SERVER_ERROR_65536 = 65536;
    int INT_ACTIVITY_ERROR_70003 = 70003;

    void onPreExecute();

    void hitCache(boolean isPreLoad, @Nullable Model result);

    void onFail(int what, int errorType, String msg);

    void onSuccess(@Nullable Model result);
}
