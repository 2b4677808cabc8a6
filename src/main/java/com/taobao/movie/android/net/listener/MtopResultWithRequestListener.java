/*
 * Abstract MtopResultListener that also stores a ShawshankRequest; getRequest returns null until
 * setRequest is called.
 */
package com.taobao.movie.android.net.listener;

import com.taobao.movie.shawshank.ShawshankRequest;

public abstract class MtopResultWithRequestListener<Model> implements MtopResultListener<Model> {

    private ShawshankRequest request;

    public ShawshankRequest getRequest() {
        return request;
    }

    public void setRequest(ShawshankRequest request) {
        this.request = request;
    }
}
