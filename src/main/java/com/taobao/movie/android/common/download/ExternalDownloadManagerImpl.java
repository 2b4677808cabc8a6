/*
 * Checks a download request, registers the caller's callback under the request URL, and starts
 * ExternalDownloadIntentService with an intent carrying command "add" and the request. Later
 * status reaches the callback through ExternalDownloadStatusReceiver, which looks it up by that
 * same URL. The onCreate and onDestroy hooks hold no download state.
 */
package com.taobao.movie.android.common.download;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class ExternalDownloadManagerImpl extends ExternalDownloadManager
{
  @Override
  public void download(DownloadRequest request, DownloadCallback callback)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    // A null request is dropped silently, and no callback runs.
    if (request == null)
    {
      return;
    }
    // A URL that is null, empty or only whitespace fails at once with code 9999, and no service is
    // started.
    if ((request.getUrl() == null) || ("".equalsIgnoreCase(request.getUrl().trim())))
    {
      LogCatLog.d("ExternalDownloadManagerImpl", "下载地址为空！");

      if (callback != null) {
        callback.onError(request, 9999, "下载失败");
      }
      return;
    }

    AlipayApplication app = AlipayApplication.b();
    Intent intent = new Intent(app, ExternalDownloadIntentService.class);
    intent.putExtra("command", "add");
    intent.putExtra("request", request);
    // Registration comes before startService, so any status broadcast for this URL can already
    // find the callback. With a null callback the download still starts, but nothing is notified.
    if (callback != null) {
      registerListener(request.getUrl(), callback);
    }
    app.startService(intent);
  }

  private void registerListener(String downloadUrl, DownloadCallback downloadCallback)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    ExternalDownloadStatusReceiver.addListener(downloadUrl, downloadCallback);
  }

  @Override
  protected void onCreate(Bundle params)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
  }

  @Override
  protected void onDestroy(Bundle params)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
  }
}
