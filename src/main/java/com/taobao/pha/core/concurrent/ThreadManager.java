/*
 * Static entry points that pass runnables and callables to the shared ElegantThreadHandler and
 * return its Futures; the first call creates that singleton.
 */
package com.taobao.pha.core.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class ThreadManager {

  public static Future<?> postRunnable(Runnable runnable) {
    return ElegantThreadHandler.getInstance().post(runnable);
  }

  public static <T> Future<T> postCallable(Callable<T> callable) {
    return ElegantThreadHandler.getInstance().post(callable);
  }

}
