/*
 * Implements the ordering extension service by handing each ordering request, with its bundle,
 * flow type and callback, straight to OrderingResultRouter's ordering page.
 */
package com.taobao.movie.android.app.order.ui.service;

import android.os.Bundle;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.order.service.OrderingExtService;

import unnamed.OrderingResultRouter;

public class OrderingExtServiceImpl extends OrderingExtService {

    @Override
    public void ordering(Bundle bundle, int flowType, OrderingResultCallback callback) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        OrderingResultRouter.openOrderingPage(bundle, flowType, callback);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
