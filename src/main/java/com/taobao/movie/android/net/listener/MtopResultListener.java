/*
 * Typed callbacks for the stages of a request (start, cache lookup, success and failure), plus
 * server error code constants shared by implementers.
 */
package com.taobao.movie.android.net.listener;

import androidx.annotation.Nullable;

public interface MtopResultListener<Model> {
    int INT_SERVER_ERROR_40000 = 0x9C40;
    int INT_SERVER_ERROR_40001 = 0x9C41;
    int INT_ACTIVITY_ERROR_70003=70003;

    int INT_SERVER_ERROR_65536 = 0x10000;

    void onPreExecute();

    void onSuccess(@Nullable Model result);

    void hitCache(boolean isCacheValid, @Nullable Model cacheResult);

    /**
     * fail
     *
     * @param errorType 错误类型，参见MtopErrorCode
     * @param code      errorcode
     * @param msg       error msg
     */
    void onFail(int errorType, int code, String msg);

}
