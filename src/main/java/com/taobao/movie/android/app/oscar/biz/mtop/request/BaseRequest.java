/*
 * Gives every subclass one construction order: the constructor calls init, which runs setApi,
 * setV, setNeedEcode and setNeedSid in turn. These calls run before the subclass's own field
 * initializers, so any field with an initializer ends up with the initializer's value, not the
 * setter's.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public abstract class BaseRequest extends com.taobao.movie.android.integration.common.mtop.request.BaseRequest {
    public BaseRequest() {
        init();
    }


    public void init() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        setApi();
        setV();
        setNeedEcode();
        setNeedSid();
    }

    public abstract void setApi();


    public abstract void setV();


    public abstract void setNeedEcode();


    public abstract void setNeedSid();

    /**
     * Returns the current wall-clock time in milliseconds, freshly read on each call.
     */
    public long getT() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return System.currentTimeMillis();
    }
}
