/*
 * Listener that only writes a debug log line for each callback, usable where a caller needs no
 * result handling.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import unnamed.AppLogger;

public class ShawshankDefaultListener<T> implements ShawshankListener<T> {
   private static final String TAG = ShawshankDefaultListener.class.getSimpleName();
   @Override public void onPreExecute() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG,"onPreExecute");
   }

   /**
    * Reads response.resultCode, so the response must not be null here, as also holds in onSuccess
    * and onFail.
    */
   @Override public void hitCache(boolean hitCache, ShawshankResponse<T> response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG,"hitCache:"+hitCache+",response"+response.resultCode);
   }

   @Override public void onSuccess(ShawshankResponse<T> response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG,"onSuccess:"+response.resultCode);
   }

   @Override public void onFail(ShawshankResponse<T> response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG,"onFail:"+response.resultCode);
   }
}
