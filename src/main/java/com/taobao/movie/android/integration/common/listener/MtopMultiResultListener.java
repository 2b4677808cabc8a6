package com.taobao.movie.android.integration.common.listener;

import android.support.annotation.Nullable;

/**
 * MTOP回调监听,多次回调
 * 调用时序： （hitCache）?  Rx onNext :（onSuccess 、onFail）
 * RxOnFail显示Model
 */
public interface MtopMultiResultListener<Model> {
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
     * Unlike MtopResultListener, onFail also carries a model, so a failure can still hand over
     * data to display.
     */
    void onFail(int resultCode, int mtopReturnCode, String errorMsg, @Nullable Model data);
}
