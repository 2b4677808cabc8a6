/*
 * Listener that only logs each callback at debug level with the response code, for callers that
 * need no handling. Subclasses can override single callbacks.
 */
package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.utils.ShawshankLog;

public class ShawshankDefaultListener<T> implements ShawshankListener<T> {

    @NonNull
    private static final String TAG = "SSK.ShawshankDefaultListener";

    @Override
    public void onPreExecute() {
        ShawshankLog.logDebug(TAG, "onPreExecute");
    }

    @Override
    public void hitCache(boolean tureIsSuccess, @NonNull ShawshankResponse<T> response) {
        ShawshankLog.logDebug(TAG, "hitCache:" + tureIsSuccess + ",response" + response.code);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<T> response) {
        ShawshankLog.logDebug(TAG, "onSuccess:" + response.code);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<T> response) {
        ShawshankLog.logDebug(TAG, "onFail:" + response.code);
    }
}
