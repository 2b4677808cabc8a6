/*
 * Callbacks like MtopResultListener, except that onFail also hands over any cached model along
 * with the error details.
 */
package com.taobao.movie.android.net.listener;

import androidx.annotation.Nullable;

public interface MtopMultiResultListener<Model> {
    void onPreExecute();
    void onSuccess(@Nullable Model result);
    void hitCache(boolean isCacheValid, @Nullable Model cacheResult);
    void onFail(int errorType, int code, String msg, @Nullable Model cacheResult);

}
