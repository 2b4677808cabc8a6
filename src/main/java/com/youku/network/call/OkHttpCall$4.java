/*
 * Runnable that holds a callback and a finished response so onFinish can be called later on
 * whatever thread executes it.
 */
package com.youku.network.call;

import com.youku.network.Callback;
import com.youku.network.YkResponse;

class OkHttpCall$4 implements Runnable {
  final OkHttpCall okHttpCall;
  final Callback callback;
  final YkResponse ykResponse;

  OkHttpCall$4(OkHttpCall okHttpCall, Callback callback, YkResponse ykResponse) {
    this.okHttpCall = okHttpCall;
    this.callback = callback;
    this.ykResponse = ykResponse;
  }
  
  public void run() {
    callback.onFinish(ykResponse);
  }
}
