/*
 * Declares a service that starts downloading a request and reports its status to a callback.
 */
package com.taobao.movie.android.common.download;

import com.alipay.mobile.framework.service.ext.ExternalService;


public abstract class ExternalDownloadManager extends ExternalService
{
  public abstract void download(DownloadRequest paramDownloadRequest, DownloadCallback paramDownloadCallback);
}
