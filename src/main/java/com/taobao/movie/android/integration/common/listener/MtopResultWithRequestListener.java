/*
 * Abstract MtopResultListener that also carries a ShawshankRequest reference. Subclasses implement
 * the callbacks and can read the request through getRequest.
 */
package com.taobao.movie.android.integration.common.listener;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.shawshank.ShawshankRequest;

public abstract class MtopResultWithRequestListener<Model> implements MtopResultListener<Model> {

    public static transient volatile IpChange $ipChange;

    /**
     * Stays null until setRequest is called, and getRequest returns the same reference that was
     * stored.
     */
    private ShawshankRequest request;

    public void setRequest(ShawshankRequest request) {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            $ipChange.ipc$dispatch("setRequest.(Lcom/taobao/movie/shawshank/n;)V", new Object[]{this, request});
            return;
        }

        this.request = request;
    }

    public ShawshankRequest getRequest() {
        if (null != $ipChange && $ipChange instanceof IpChange) {
            return (ShawshankRequest) $ipChange.ipc$dispatch("getRequest.()Lcom/taobao/movie/shawshank/n;", new Object[]{this});
        }

        return request;
    }
}
