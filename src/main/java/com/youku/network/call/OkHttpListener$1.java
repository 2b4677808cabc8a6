/*
 * Runnable that forwards the captured response to the listener's callback onFinish, so delivery
 * happens on the thread that executes the task.
 */
package com.youku.network.call;

import com.youku.network.YkResponse;

class OkHttpListener$1 implements Runnable {
  final OkHttpListener okHttpListener;
  final YkResponse ykResponse;

  OkHttpListener$1(OkHttpListener okHttpListener, YkResponse ykResponse) {
    this.okHttpListener = okHttpListener;
    this.ykResponse = ykResponse;
  }
  
  public void run() {
    okHttpListener.callback.onFinish(ykResponse);
  }
}
