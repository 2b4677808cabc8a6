/*
 * Runnable that captures a finish event and its context so NetworkListener.deliverFinish handles
 * them later, on whichever executor runs it.
 */
package com.youku.network.call;

import anetwork.channel.NetworkEvent;

class NetworkListener$2 implements Runnable {
  final NetworkListener networkListener;
  final NetworkEvent.FinishEvent finishEvent;
  final Object context;

  NetworkListener$2(NetworkListener networkListener, NetworkEvent.FinishEvent finishEvent, Object context) {
    this.networkListener = networkListener;
    this.finishEvent = finishEvent;
    this.context = context;
  }
  
  public void run() {
    NetworkListener.deliverFinish(networkListener, finishEvent, context);
  }
}
