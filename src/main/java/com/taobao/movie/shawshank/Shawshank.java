/*
 * Builds network request tasks and runs them on Android AsyncTask executors, with one owner object
 * per group of requests. Each dispatch wraps the request, tells the SDK-wide task callback if one
 * is set, registers the task with a task manager built around this instance, and then runs it on
 * an executor from the SDK provider or a platform default. Context, app key, cache and JSON
 * converter all come from ShawshankSDK in the constructor, so the SDK must be set up before any
 * instance is created. After cancelAll, the canceled flag makes every dispatch method return
 * without starting a task.
 */
package com.taobao.movie.shawshank;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;

import com.taobao.movie.shawshank.cancel.ShawshankTaskManager;
import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKTaskCallback;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.shawshank.utils.ShawshankLog;
import com.taobao.movie.shawshank.xiami.ShawshankXiaMiAsyncTask;
import com.taobao.movie.shawshank.xiami.ShawshankXiaMiBatchRequest;
import com.taobao.movie.shawshank.xiami.ShawshankXiaMiBatchRequestWrapper;

import java.util.concurrent.Executor;

import mtopsdk.mtop.intf.Mtop;

public class Shawshank {

  @NonNull
  private static final String logTag = "SSK." + Shawshank.class.getSimpleName();

  /**
   * Each instance has its own manager, built around this owner; every dispatched task is
   * registered with it, and cancelAll tells it the owner is destroyed.
   */
  private TaskManager taskManager;
  private ShawshankCacheWrapper cacheWrapper;
  private JsonConverter jsonConverter;
  /**
   * Set only by cancelAll and never cleared, so a cancelled instance cannot be reused; create a
   * new one instead.
   */
  private boolean canceled;
  private Context context;
  private String appKey;
  private ShawshankLifeCallback lifeCallback;

  /**
   * Does the same setup as the no-argument constructor and also keeps the callback that
   * notifyAllTaskFinished reports to.
   */
  public Shawshank(@NonNull ShawshankLifeCallback callback) {
    this.context = ShawshankSDK.getContext();
    this.appKey = ShawshankSDK.getAppKey();
    this.taskManager = new ShawshankTaskManager(this);
    this.cacheWrapper = ShawshankCacheWrapper.getInstance(ShawshankSDK.getCache());
    this.jsonConverter = ShawshankSDK.getJsonConverter();
    this.lifeCallback = callback;
  }

  /**
   * Leaves lifeCallback null, so notifyAllTaskFinished does nothing for instances built this way.
   */
  public Shawshank() {
    this.context = ShawshankSDK.getContext();
    this.appKey = ShawshankSDK.getAppKey();
    this.taskManager = new ShawshankTaskManager(this);
    this.cacheWrapper = ShawshankCacheWrapper.getInstance(ShawshankSDK.getCache());
    this.jsonConverter = ShawshankSDK.getJsonConverter();
  }

  @NonNull
  public Mtop getMtop() {
    // Looks up the Mtop instance on every call from the stored context and app key; nothing is
    // cached here.
    return Mtop.instance(context, appKey);
  }

  @NonNull
  public ShawshankCacheWrapper getCacheWrapper() {
    return cacheWrapper;
  }

  @NonNull
  public TaskManager getTaskManager() {
    return taskManager;
  }

  @NonNull
  public JsonConverter getJsonConverter() {
    return jsonConverter;
  }

  /************************
   * async
   ***********************/

  /** Same as asyncRequest; sendRequest, send, execute and a are its names at the call sites. */
  public void sendRequest(@NonNull ShawshankRequest request, boolean needQueryTime) {
    asyncRequest(request, needQueryTime);
  }

  public void send(@NonNull ShawshankRequest request, boolean needQueryTime) {
    asyncRequest(request, needQueryTime);
  }

  public void send(@NonNull ShawshankRequest request) {
    asyncRequest(request);
  }

  public void execute(@NonNull ShawshankRequest request, boolean needQueryTime) {
    asyncRequest(request, needQueryTime);
  }

  public void a(@NonNull ShawshankRequest request, boolean needQueryTime) {
    asyncRequest(request, needQueryTime);
  }

  /**
   * Defaults needQueryTime to true, so the one-argument send also triggers a time sync.
   */
  public void asyncRequest(@NonNull ShawshankRequest request) {
    this.asyncRequest(request, true);
  }

  public void asyncRequest(@NonNull ShawshankRequest request, boolean needQueryTime) {
    ShawshankLog.logDebug(logTag, "asyncRequest: " + request);
    if (canceled) {
      ShawshankLog.logDebug(logTag, "Canceled");
      return;
    }
    if (needQueryTime) {
      // The time sync is started before the task is built or run.
      TimeSyncer.sync(ShawshankSDK.getContext());
    }
    ShawshankRequestWrapper requestWrapper = new ShawshankRequestWrapper(request, this);
    // The request gets a back-link to its wrapper before the task exists, so code that holds only
    // the request can reach the wrapper and this owner.
    request.wrapper = requestWrapper;
    ShawshankSDKTaskCallback taskCallback = ShawshankSDK.getTaskCallback();
    if (taskCallback != null) {
      taskCallback.onTaskCreated(requestWrapper);
    }
    ShawshankAsyncTask task = new ShawshankAsyncTask(requestWrapper);
    taskManager.onTaskCreated(task);
    // Background requests fall back to SERIAL_EXECUTOR when the provider gives none, so they run
    // one at a time. Foreground requests fall back to THREAD_POOL_EXECUTOR instead. This branch
    // calls executeOnExecutor without the API-level check that the foreground branch makes.
    if (request.isBackground) {
      Executor executor = ShawshankSDK.getTaskExecutorProvider()
          .getBackgroundTaskExecutor();
      task.executeOnExecutor(
          executor != null ? executor : AsyncTask.SERIAL_EXECUTOR);
    } else {
      // executeOnExecutor is only used from HONEYCOMB (API 11) on; older devices use plain
      // execute().
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        Executor executor = ShawshankSDK.getTaskExecutorProvider()
            .getTaskExecutor();
        task.executeOnExecutor(
            executor != null ? executor : AsyncTask.THREAD_POOL_EXECUTOR);
      } else {
        task.execute();
      }

    }
  }

  /**
   * Unlike asyncRequest, this does not sync time, does not set request.wrapper, and never uses the
   * background executor. It runs a ShawshankCacheAsyncTask instead of the network task.
   */
  public void asyncCache(@NonNull ShawshankRequest request) {
    ShawshankLog.logDebug(logTag, "asyncCache");
    if (canceled) {
      ShawshankLog.logDebug(logTag, "Canceled");
      return;
    }
    ShawshankRequestWrapper requestWrapper = new ShawshankRequestWrapper(request, this);
    ShawshankSDKTaskCallback taskCallback = ShawshankSDK.getTaskCallback();
    if (taskCallback != null) {
      taskCallback.onTaskCreated(requestWrapper);
    }
    ShawshankAsyncTask task = new ShawshankCacheAsyncTask(requestWrapper);
    taskManager.onTaskCreated(task);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      Executor executor = ShawshankSDK.getTaskExecutorProvider()
          .getTaskExecutor();
      task.executeOnExecutor(
          executor != null ? executor : AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      task.execute();
    }
  }

  /********
   * 虾米
   ******/
  public void asyncXiaMiRequest(@NonNull ShawshankXiaMiBatchRequest batchRequest) {
    ShawshankLog.logDebug(logTag, "asyncRequest");
    if (canceled) {
      ShawshankLog.logDebug(logTag, "Canceled");
      return;
    }
    // A batch with no requests or no listener is dropped without any callback. Batches are also
    // never reported to the SDK task callback.
    if (batchRequest.requests == null || batchRequest.listener == null) {
      return;
    }
    ShawshankXiaMiBatchRequestWrapper xiaMiBatchRequestWrapper = new ShawshankXiaMiBatchRequestWrapper(
        batchRequest, this);

    ShawshankXiaMiAsyncTask task = new ShawshankXiaMiAsyncTask(xiaMiBatchRequestWrapper);
    taskManager.onTaskCreated(task);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      Executor executor = ShawshankSDK.getTaskExecutorProvider()
          .getTaskExecutor();
      task.executeOnExecutor(
          executor != null ? executor : AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      task.execute();
    }
  }

  /************************
   * cancel
   ***********************/

  public void cancelAll() {
    ShawshankLog.logDebug(logTag, "cancelAll");
    // The flag is set before the manager is told, so any dispatch call made from then on returns
    // at once.
    canceled = true;
    taskManager.onOwnerDestroy();
  }

  /** True once cancelAll has run: this instance takes no more requests. */
  public boolean isStale() {
    return canceled;
  }

  /**
   * Passes this instance to the life callback if one was given; with the no-argument constructor
   * it does nothing.
   */
  public void notifyAllTaskFinished() {
    if (lifeCallback != null) {
      lifeCallback.onAllTaskFinished(this);
    }
  }

  /**
   * Implemented by owners that want to hear when all of their tasks are done; it is reached
   * through notifyAllTaskFinished.
   */
  public interface ShawshankLifeCallback {

    void onAllTaskFinished(Shawshank shawshank);
  }
}
