/*
 * Runs HTTP requests through one HttpManager created from the application instance when the
 * service is constructed. execute hands each request to that manager, and onDestroy closes it.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.HttpTransportSevice;

import java.util.concurrent.Future;

import pnf.this_.object.does.not.Exist;

import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpManager;

/**
 * http通讯服务
 * 
 */
public class HttpTransportSeviceImpl extends HttpTransportSevice {

    private HttpManager mHttpManager;

    public HttpTransportSeviceImpl() {
        mHttpManager = new HttpManager(AlipayApplication.getInstance());
    }

    /**
     * The HttpResponse is read from the returned Future; Future.get blocks until it is available.
     */
    @Override
    public Future<HttpResponse> execute(HttpRequest request) {
        Exist.mark(Exist.check() ? 1 : 0);
        return mHttpManager.execute(request);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    protected void onDestroy(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
        mHttpManager.close();
    }
}
