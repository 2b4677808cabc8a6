package com.taobao.movie.android.integration.common.listener;

import android.support.annotation.Nullable;

/**
 * MTOP回调监听 ，执行过程，返回结果
 * 时序：onPreExecute  （hitCache）? :（onSuccess ,onFail）
 */
public interface MtopResultListener<Model> {

    /**
     * Interface fields are implicitly static and final, so every implementing listener can use
     * these server return codes unqualified, for example when checking mtopReturnCode in onFail.
     */
    public static final int INT_SERVER_ERROR_65536 = 65536;

    public static final int INT_SERVER_ERROR_40000 = 40000;

    public static final int INT_SERVER_ERROR_40001 = 40001;

    public static final int INT_ACTIVITY_ERROR_70003 = 70003;

    /**
     * 执行前调用
     */
    void onPreExecute();

    /**
     * cache命中？
     *
     * @param isHitCache true ，命中缓存 然后执行xMtop请求
     */
    void hitCache(boolean isHitCache, @Nullable Model data);

    /**
     * 成功x 返回一个VO
     *
     * @param data 数据模型
     */
    void onSuccess(@Nullable Model data);


    /**
     * 失败
     *
     * @param errCode        自定义错误码，Mtop错误码，Cache错误码，见{@link com.taobao.movie.android.integration.common.errCode.MtopErrorCode;}
     * @param mtopReturnCode mtop返回code
     * @param msg            自定义错误信息（msg_code可能为null）,网络接口返回信息
     */
    void onFail(int errCode, int mtopReturnCode, String msg);
}
