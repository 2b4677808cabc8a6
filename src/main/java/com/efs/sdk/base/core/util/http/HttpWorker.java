/*
 * Worker bound to an HttpTask, keeping a typed reference so executePost can set the method before
 * running it.
 */
package com.efs.sdk.base.core.util.http;

import androidx.annotation.NonNull;

import com.efs.sdk.base.core.util.concurrent.Worker;

import unnamed.TaskResult;

/**
 * Http 工作者
 */

public final class HttpWorker extends Worker<TaskResult> {

  public HttpTask task2;

  HttpWorker(@NonNull HttpTask task) {
    super(task);
    this.task2 = task;
  }

  /**
   * 执行Post 方法
   */
  @NonNull
  public final TaskResult executePost() {
    // Overwrites any method set earlier on the shared task, then runs it on the calling thread.
    task2.method = "post";
    return runSync();
  }
}
