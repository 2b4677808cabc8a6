/*
 * Runnable that ends an OkHttpCall with a response whose code is -3017.
 */
package com.youku.network.call;

import com.youku.network.YkResponse;

class OkHttpCall$3 implements Runnable {
  final OkHttpCall okHttpCall;
  final OkHttpListener okHttpListener;

  OkHttpCall$3(OkHttpCall okHttpCall, OkHttpListener okHttpListener) {
    this.okHttpCall = okHttpCall;
    this.okHttpListener = okHttpListener;
  }
  
  public void run() {
    YkResponse ykResponse = YkResponse.obtain();
    ykResponse.setCode(-3017);
    // The response reaches the listener before cancel is called on the call.
    okHttpListener.onResponse(ykResponse);
    okHttpCall.cancel();
  }
}
