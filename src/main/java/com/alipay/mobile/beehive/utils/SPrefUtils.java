/*
 * Keeps one process-wide instance that holds a private SharedPreferences file and a main-thread
 * Handler. Int reads and writes run on the framework's IO executor, and getInt posts its value or
 * a failure to the listener on the main thread.
 */
package com.alipay.mobile.beehive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * sharePrefs 存储工具
 *
 */
public class SPrefUtils {

  private static volatile SPrefUtils instance;

  SharedPreferences prefs;
  Handler mainHandler;

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized SPrefUtils getInstance() {
    if (instance == null) {
      instance = new SPrefUtils();
    }
    return instance;
  }

  private SPrefUtils() {
    mainHandler = new Handler(Looper.getMainLooper());
    prefs = LauncherApplicationAgent.getInstance()
      .getSharedPreferences("SP_BEE_VIDEO_COMMON", Context.MODE_PRIVATE);
  }

  /**
   * Returns at once; the listener later gets onResult with the stored value, or 0 when the key is
   * absent. It gets onFailure when the key is empty or the read throws. A null listener receives
   * nothing.
   */
  public final void getInt(final String key, final IOperListener listener) {
    runOnIoThread(new Runnable() {
      @Override
      public void run () {
        if (!TextUtils.isEmpty(key) && prefs != null) {
          try {
            final int value = prefs.getInt(key, 0);
            if (listener != null) {
              mainHandler.post(new Runnable() {
                @Override
                public void run () {
                  listener.onResult(value);
                }
              });
            }
          } catch (Throwable e) {
            notifyFailure(listener);
          }
        } else {
          notifyFailure(listener);
        }
      }
    });
  }

  /**
   * Queues the write, and apply() updates memory and persists in the background; an empty key is
   * dropped and no caller is told.
   */
  public final void putInt(final String key, final int value) {
    runOnIoThread(new Runnable() {
      @Override
      public void run () {
        final IOperListener listener = null;
        if (!TextUtils.isEmpty(key) && prefs != null) {
          try {
            prefs.edit().putInt(key, value).apply();
            if (listener != null) {
              mainHandler.post(new Runnable() {
                @Override
                public void run () {
                  listener.onResult(value);
                }
              });
            }
          } catch (Throwable e) {
            notifyFailure(listener);
          }
        } else {
          notifyFailure(listener);
        }
      }
    });
  }

  /**
   * Looks up the task schedule service on every call and hands the task to its IO executor.
   */
  private static void runOnIoThread(Runnable task) {
    TaskScheduleService taskScheduleService =
      (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
        .findServiceByInterface(TaskScheduleService.class.getName());
    taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(task);
  }

  /**
   * Posts onFailure through the main-thread handler, the same thread that getInt uses for
   * onResult.
   */
  private void notifyFailure(final IOperListener listener) {
    if (listener != null) {
      mainHandler.post(new Runnable() {
        @Override
        public void run () {
          listener.onFailure();
        }
      });
    }
  }

  public interface IOperListener {
    void onFailure();

    void onResult(int res);
  }

}
