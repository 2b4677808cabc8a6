/*
 * Runs one task and reports its progress to registered listeners, either as a Runnable or directly
 * through runSync on the calling thread. Each listener sees beforeRun, then afterRun and result
 * with the task's value, in the order listeners were added.
 */
package com.efs.sdk.base.core.util.concurrent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.WpkLog;

/**
 * 执行任务并通知监听器的工作者
 *
 * @param <T> 执行结果
 */
public class Worker<T> implements Runnable {

  private ITask <T> task;
  private List<IListener<T>> listeners;

  public Worker(@NonNull ITask <T> task) {
    this.listeners = new ArrayList<>(5);
    this.task = task;
  }

  /**
   * 添加监听
   */
  public void addListener(@NonNull IListener<T> listener) {
    listeners.add(listener);
  }

  /**
   * 移除监听
   */
  public void removeListener(@NonNull IListener<T> listener) {
    listeners.remove(listener);
  }

  @Override
  public void run() {
    runSync();
  }

  /**
   * 主动执行任务
   *
   * @return 执行结果
   */
  public T runSync() {
    T result = null;
    // Any Throwable from the task or a listener skips the remaining calls, is logged, and goes to
    // every listener's onException; the returned value stays null unless action had already
    // returned.
    try {
      for (IListener<T> l : listeners) {
        l.beforeRun(task);
      }
      result = task.action();
      for (IListener<T> listener : listeners) {
        listener.afterRun(task, result);
      }

      for (IListener<T> l : listeners) {
        l.result(result);
      }
    } catch (Throwable e) {
      WpkLog.logWithTrace("WPK.Thread", "worker error", e);
      for (IListener<T> l : listeners) {
        l.onException(e);
      }
    }
    return result;
  }

  public void addListener(@NonNull List<IListener<T>> list) {
    listeners.addAll(list);
  }

}
