package com.taobao.movie.android.net.rxjava;

import io.reactivex.Observer;

/**
 * Mtop 请求回调接口
 */
public interface RxMtopResultListener<T> extends RxPreExcute, Observer<Object> {

}
