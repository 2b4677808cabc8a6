/*
 * Builds an HttpWorker for one HttpTask: the constructor sets the URL, addParam and setHeaders
 * fill the task, and build wraps it with listeners. The builder's own listeners are attached
 * before the global ones from HttpEnv, so they are notified first.
 */
package com.efs.sdk.base.core.util.http;

import androidx.annotation.NonNull;

import com.efs.sdk.base.core.util.concurrent.IListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EfsTaskBase;
import unnamed.HttpEnv;
import unnamed.TaskResult;

/**
 * Http 请求构造器
 */

public final class HttpRequestBuilder {

  public HttpTask task;
  private List<IListener<TaskResult>> listeners;

  /**
   * 创建Http 请求
   *
   * @param url 路径
   */
  public HttpRequestBuilder(@NonNull String url) {
    task = new HttpTask();
    task.url = url;
  }

  /**
   * 构建 Http 工作者
   *
   * @return 返回绑定了监听器的工作者
   */
  public final HttpWorker build() {
    // Each build creates a new worker around the same task object, so later builder calls still
    // change what earlier workers send.
    HttpWorker worker = new HttpWorker(task);
    if (listeners != null && listeners.size() > 0) {
      worker.addListener(listeners);
    }
    List<IListener<TaskResult>> listeners = HttpEnv.getInstance().getHttpListeners();
    if (listeners.size() > 0) {
      worker.addListener(listeners);
    }
    return worker;
  }

  /**
   * 添加一个Http监听器
   */
  public final HttpRequestBuilder addListener(@NonNull EfsTaskBase g) {
    if (listeners == null) {
      listeners = new ArrayList<>(5);
    }
    listeners.add(g);
    return this;
  }

  /**
   * 为任务 添加参数
   *
   * @param name 变量名
   * @param vale 值
   */
  public final HttpRequestBuilder addParam(String name, String vale) {
    // The parameter map is created on first use; a repeated name overwrites the earlier value.
    if (task.params == null) {
      task.params = new HashMap<>(5);
    }
    task.params.put(name, vale);
    return this;
  }

  /**
   * 设置请求头
   *
   * @param headers 请求头
   */
  public final HttpRequestBuilder setHeaders(@NonNull Map<String, String> headers) {
    task.headers = headers;
    return this;
  }

}
