/*
 * Holds the integer result codes that listeners get as the first argument of onFail. Values 0 to 5
 * describe how a request ended. The values 16, 32, 48 and 64 describe the result of the cache
 * lookup. The LCEE listener compares resultCode against RESULT_CODE_NETWORK to decide whether an
 * error is shown on top of cached data.
 */
package com.taobao.movie.android.integration.common.errCode;

import com.android.alibaba.ip.runtime.IpChange;

/**
 * Mtop错误码
 *
 */
public class MtopErrorCode {

    public static transient volatile IpChange $ipChange;

    /**
     * 成功
     */
    public static final int RESULT_CODE_SUC = 0;
    /**
     * 失败
     */
    public static final int RESULT_CODE_FAIL = 1;

    /**
     * 网络错误
     */
    public static final int RESULT_CODE_NETWORK = 2;

    /**
     * session过期，重新登录
     */
    public static final int RESULT_CODE_SESSION_EXPIRED = 3;
    /**
     * 参数异常
     */
    public static final int RESULT_CODE_PARAM_ERROR = 4;
    /**
     * 注册拦截器异常
     */
    public static final int RESULT_CODE_INTERCEPTOR_ERROR = 5;
    /**
     * 命中本地cache
     */
    public static final int RESULT_CODE_CACHED = 32;


    /**
     * cache 没有查询数据
     */
    public static final int RESULT_CODE_NO_CACHE = 16;
    /**
     * cache 过期
     */
    public static final int RESULT_CODE_CACHE_EXPIRED = 48;
    /**
     * cache 异常
     */
    public static final int RESULT_CODE_CACHE_ERROR = 64;

}
