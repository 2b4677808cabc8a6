package com.taobao.movie.android.net.rxjava;

/**
 * 执行预处理接口
 */
public interface RxPreExcute {

    /**
     * 预处理
     */
    void doPreExcute();
}
