/*
 * Holds int result codes for requests. MtopResultListener.onFail receives one of them as
 * errorType, and MtopResultLceeDefaultListener compares against RESULT_CODE_SUC and
 * RESULT_CODE_NETWORK.
 */
package com.taobao.movie.android.net.errCode;

public class MtopErrorCode {
    public static final int RESULT_CODE_SUC = 0;
    public static final int RESULT_CODE_FAIL = 1;
    public static final int RESULT_CODE_NETWORK = 2;
    public static final int RESULT_CODE_SESSION_EXPIRED = 3;
    public static final int RESULT_CODE_PARAM_ERROR = 4;
    public static final int RESULT_CODE_INTERCEPTOR_ERROR = 5;
    /**
     * The cache-related codes use values separate from the 0 to 5 result codes above.
     */
    public static final int RESULT_CODE_CACHED = 32;
    public static final int RESULT_CODE_CACHE_EXPIRED = 48;
    public static final int RESULT_CODE_NO_CACHE = 16;
    public static final int RESULT_CODE_CACHE_ERROR = 64;

    public static final int RESULT_DISCUSS_FORBIDEN_WORD = 1030004;
}
