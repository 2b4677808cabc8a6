/*
 * Pairs a request with the Shawshank that runs it and links the request to the login flow.
 * needLogin parks the wrapper in ShawshankWaitingRequestQueue and starts a login. The login
 * handler later calls retryRequest or onSessionExpired, and onFinished takes the wrapper out of
 * the queue when its task ends.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.shawshank.login.Login;

import mtopsdk.mtop.domain.MtopResponse;

public class ShawshankRequestWrapper {
   public ShawshankRequest request;
   public Shawshank shawshank;

   public ShawshankRequestWrapper(ShawshankRequest request, Shawshank shawshank) {
      this.request = request;
      this.shawshank = shawshank;
   }

   public void retryRequest() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      // A cancelled Shawshank drops the retry.
      if (!shawshank.isCanceled()){
         shawshank.asyncRequest(request);
      }
   }

   public void onSessionExpired() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      // When the Shawshank is cancelled, no listener callback runs and the wrapper stays in the
      // queue.
      if (!shawshank.isCanceled()) {
         if (request.listener != null) {
            ShawshankResponse shawshankResponse = new ShawshankResponse();
            shawshankResponse.response = new MtopResponse("FAIL_SYS_SESSION_EXPIRED", "Session过期");
            // session expired
            shawshankResponse.resultCode = 3;
            request.listener.onFail(shawshankResponse);
         }
         ShawshankWaitingRequestQueue.removeFromQueue(this);
      }
   }

   public boolean needLogin() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return needLogin(true);
   }

   public boolean needLogin(boolean checkValidity) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      //是否需要ecode并且未登陆时需要发起登陆请求
      boolean needLogin = ShawshankUtil.isNeedEcode(request);
      // With checkValidity false, a login starts whenever the request needs an ecode, even if the
      // current session is valid.
      if (needLogin && (!checkValidity || !Login.getInstance().isSessionValid())) {
         ShawshankWaitingRequestQueue.addToQueue(this);
         Login.getInstance().login(request.showLoginUI);
         return true;
      }
      return false;
   }

   public  void onFinished() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      ShawshankWaitingRequestQueue.removeFromQueue(this);
   }
}
