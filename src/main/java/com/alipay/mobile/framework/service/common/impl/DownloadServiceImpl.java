/*
 * Exposes file downloads as a service by delegating to one DownloadManager, built from the
 * application instance when the service is constructed. Each addDownload call hands a transfer to
 * that manager and returns its Future. onDestroy closes the manager but keeps the field.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.DownloadService;

import java.util.ArrayList;
import java.util.concurrent.Future;

import org.apache.http.Header;

import pnf.this_.object.does.not.Exist;

import unnamed.DownloadListener;

/**
 * 下载服务
 * 
 */
public class DownloadServiceImpl extends DownloadService {

    private DownloadManager mDownloadManager;

    public DownloadServiceImpl() {
        mDownloadManager = new DownloadManager(AlipayApplication.getInstance());
    }

    @Override
    protected void onCreate(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    protected void onDestroy(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
        mDownloadManager.close();
    }


    /**
     * The headers list and listener are handed to the manager as is. The returned Future comes
     * straight from DownloadManager.
     */
    @Override
    public Future<?> addDownload(String url, String localPath, ArrayList<Header> headers, DownloadListener listener){
        Exist.mark(Exist.check() ? 1 : 0);
        return mDownloadManager.addDownload(url, localPath, headers, listener);
    }

}
