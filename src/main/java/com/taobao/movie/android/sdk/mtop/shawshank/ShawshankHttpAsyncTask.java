/*
 * Runs a plain HTTP request off the main thread and reports the outcome to the request's listener.
 * The constructor pulls the request and the cancel manager out of a ShawshankRequestWrapper.
 * syncRequest does the work inside doInBackground: it checks for cancellation before and after the
 * network call, then runs the post interceptor and parses the body into request.clz. Results carry
 * resultCode 0 for a fetched body, 1 for an IOException and 2 for no network. On completion or
 * cancellation the wrapper leaves the waiting queue, and the task reports itself finished to the
 * cancel manager.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.os.AsyncTask;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.sdk.mtop.cancel.CancelTaskManager;
import com.taobao.movie.android.sdk.mtop.cancel.Cancelable;

import java.io.IOException;

import unnamed.AndroidUtil;
import unnamed.AppLogger;

public class ShawshankHttpAsyncTask extends AsyncTask implements Cancelable {

   /**
    * Raw AsyncTask bridge: it casts the arguments and hands off to the typed overload, as the two
    * methods below do for the result.
    */
   @Override protected Object doInBackground(Object[] params) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return doInBackground((Void[]) params);
   }

   @Override protected void onCancelled(Object response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      onCancelled((ShawshankResponse) response);
   }

   @Override protected void onPostExecute(Object response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      onPostExecute((ShawshankResponse) response);
   }

   public int getType() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return request.type;
   }

   private static final String TAG = ShawshankHttpAsyncTask.class.getSimpleName();

   private ShawshankHttpRequest request;
   private ShawshankRequestWrapper shawshankRequestWrapper;
   private CancelTaskManager taskManager;

   public ShawshankHttpAsyncTask(ShawshankRequestWrapper requestWrapper) {
      this.shawshankRequestWrapper = requestWrapper;
      this.taskManager = requestWrapper.shawshank.getCancelTaskManager();
      // The wrapped request must be a ShawshankHttpRequest, otherwise this cast throws
      // ClassCastException.
      this.request = (ShawshankHttpRequest) requestWrapper.request;
   }

   @Override protected void onPreExecute() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      if (request.listener != null) {
         request.listener.onPreExecute();
      }
   }

   public ShawshankResponse syncRequest() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      // A task cancelled before it starts makes no network call; the null result then reaches
      // onCancelled, because AsyncTask skips onPostExecute once a task is cancelled.
      if (isCancelled()) {
         AppLogger.debug(TAG, getType() + ",isCancelled");
         return null;
      }

      ShawshankHttpResponse response = new ShawshankHttpResponse();
      // With no network this returns at once with code 2 and no model, and onPostExecute then
      // reports it through onFail.
      if (!AndroidUtil.isNetworkAvailable(MovieBaseApplication.getInstance().getApplicationContext())) {
         // no network
         response.resultCode = 2;
         return response;
      }
      AppLogger.debug(TAG, getType() + ",network");
      // A new invoker is made for each call, using the request's charset to decode the body.
      ShawshankHttpInvoker invoker = new ShawshankHttpUrlInvoker(request.charset);
      try {
         response.httpResponse = invoker.performRequest(request.httpRequest);
         AppLogger.debug(TAG, "result.httpResponse = " + response.httpResponse);
         response.resultCode = 0;

      } catch (IOException e) {
         response.resultCode = 1;
      }

      // Cancellation during the fetch discards whatever came back.
      if (isCancelled()) {
         AppLogger.debug(TAG, getType() + ",isCancelled");
         return null;
      }
      // The interceptor sees only successful fetches and runs before parsing; its boolean result
      // is not used.
      if (request.shawshankPostInterceptor != null) {
         if (response.resultCode == 0) {
            request.shawshankPostInterceptor.process(response);
         }
      }

      if (response.resultCode == 0) {
         // tmsTrim is applied to the raw body before it is parsed as JSON into the request's
         // class.
         response.model = ShawshankUtil.parseJson(ShawshankUtil.tmsTrim(response.httpResponse), request.clz);
      }

      return response;
   }

   protected ShawshankResponse doInBackground(Void... params) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return syncRequest();
   }

   protected void onPostExecute(ShawshankResponse response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG, getType() + ",onPostExecute");
      // Removes the wrapper from the waiting queue before any listener callback runs.
      shawshankRequestWrapper.onFinished();
      if (request.listener != null){
         // Code 0 goes to onSuccess; codes 1 and 2 go to onFail.
         if (response.resultCode == 0){
            request.listener.onSuccess(response);
         }else if (response.resultCode == 1 || response.resultCode == 2){
            request.listener.onFail(response);
         }
      }
      // Lets the cancel manager drop this task; a null manager from the wrapper's Shawshank is
      // tolerated.
      if (taskManager != null) {
         taskManager.onTaskFinish(this);
      }

   }

   protected void onCancelled(ShawshankResponse response) {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      AppLogger.debug(TAG, getType() + ",onCancelled");
      shawshankRequestWrapper.onFinished();
      if (taskManager != null) {
         taskManager.onTaskFinish(this);
      }
   }

   @Override public void cancel() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      // A request built with isAutoCancel false ignores this call and runs to completion;
      // otherwise cancel(true) may interrupt the running thread.
      if (request.isAutoCancel) {
         cancel(true);
      }
   }

}
