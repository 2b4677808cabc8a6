/*
 * Runnable that reports the listener's stored response to its callback's onFinish when run.
 */
package com.youku.network.call;

class NetworkListener$3 implements Runnable {
  final NetworkListener networkListener;

  NetworkListener$3(NetworkListener networkListener) {
    this.networkListener = networkListener;
  }
  
  public void run() {
    networkListener.callback.onFinish(networkListener.ykResponse);
  }
}
