/*
 * Implements every MtopResultListener callback with an empty body, so a subclass or anonymous
 * instance overrides only the callbacks it needs and inherits no-ops for the rest. The single
 * exception is when $ipChange is set: each method then forwards its call to ipc$dispatch with a
 * descriptor string and its boxed arguments, and returns right after.
 */
package com.taobao.movie.android.integration.common.listener;

import android.support.annotation.Nullable;

import com.android.alibaba.ip.runtime.IpChange;

/**
 * MTOP回调监听 ，执行过程，返回结果
 * 时序：onPreExecute  （hitCache）? :（onSuccess ,onFail）
 */
public class MtopResultSimpleListener<T> implements MtopResultListener<T> {

    /**
     * Read at the start of every method here; when it is non-null, the call goes to ipc$dispatch
     * instead of the empty body.
     */
    public static transient volatile IpChange $ipChange;


    /**
     * 执行前调用
     */
    @Override
    public void onPreExecute() {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onPreExecute.()V", new Object[]{this});
            return;
        }

    }

    /**
     * cache命中？
     *
     * @param isHitCache true, 命中缓存 然后执行xMtop请求
     */
    @Override
    public void hitCache(boolean isHitCache, @Nullable T model) {
        // With $ipChange unset, a cache hit or miss is ignored, and the model is neither stored
        // nor shown.
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("hitCache.(ZLjava/lang/Object;)V", new Object[]{this, new Boolean(isHitCache), model});
            return;
        }


    }

    /**
     * 成功x 返回一个VO
     */
    @Override
    public void onSuccess(@Nullable T model) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onSuccess.(Ljava/lang/Object;)V", new Object[]{this, model});
            return;
        }


    }

    /**
     * 失败
     *
     * @param errCode        自定义错误码，Mtop错误码，Cache错误码，见{@link com.taobao.movie.android.integration.common.errCode.MtopErrorCode;}
     * @param mtopReturnCode mtop返回code
     * @param msg            自定义错误信息（msg_code可能为null）,网络接口返回信息
     */
    @Override
    public void onFail(int errCode, int mtopReturnCode, String msg) {
        // Failures are dropped silently unless a subclass overrides this method.
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("onFail.(IILjava/lang/String;)V", new Object[]{this, new Integer(errCode), new Integer(mtopReturnCode), msg});
            return;
        }


    }


}
