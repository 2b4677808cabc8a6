package com.taobao.pha.core.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 线程调度接口类
 * <p>
 *  实现 post Runnable并运行到一个独立的线程的抽象函数
 */
public interface IThreadHandler {

  /**
   * 将一个runnable加入到队列里
   *
   * @param runnable 要异步调用的runnable
   * @return 表示同步等待的Future对象
   */
  Future<?> post(Runnable runnable);

  /**
   * 将一个callable加入到队列里
   */
  <T> Future<T> post(Callable<T> callable);
}
