package com.taobao.movie.android.sdk.mtop.shawshank;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 请求响应
 *
 * @param <T> 数据对象类型
 */
public class ShawshankResponse<T> {
    //系统错误提示
    public static final String RESULT_FAIL_MESSAGE = "系统错误";
    //成功
    public static final int RESULT_CODE_SUC = 0;
    //系统错误
    public static final int RESULT_CODE_FAIL = 1;
    //网络错误
    public static final int RESULT_CODE_NETWORK = 2;
    //会话过期
    public static final int RESULT_CODE_SESSION_EXPIRED = 3;
    //请求参数错误
    public static final int RESULT_CODE_PARAM_ERROR = 4;
    //拦截器返回异常
    public static final int RESULT_CODE_INTERCEPTOR_ERROR = 5;
    //请求未被缓存
    public static final int RESULT_CODE_NO_CACHE = 1 << 4;//16
    //使用缓存数据
    public static final int RESULT_CODE_CACHED = 1 << 5;//32
    //使用已经过期的缓存数据
    public static final int RESULT_CODE_CACHE_EXPIRED = 3 << 4;//48
    //缓存错误
    public static final int RESULT_CODE_CACHE_ERROR = 1 << 6;//64

    //序列化后的数据对象
    public T model;
    //请求返回码，自定义
    public int resultCode = RESULT_CODE_FAIL;
    //返回码
    public int returnCode = -1;
    //返回消息
    public String returnMessage = RESULT_FAIL_MESSAGE;
    //Mtop原始Response
    public MtopResponse response;
}
