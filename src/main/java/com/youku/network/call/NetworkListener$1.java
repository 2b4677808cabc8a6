/*
 * Background task that drains a response body stream into its listener's byte buffer, then hands
 * off to result delivery.
 */
package com.youku.network.call;

import anetwork.channel.aidl.ParcelableInputStream;

import java.io.ByteArrayOutputStream;

class NetworkListener$1 implements Runnable {
  final NetworkListener networkListener;
  final ParcelableInputStream inputStream;
  final Object context;

  NetworkListener$1(NetworkListener networkListener, ParcelableInputStream inputStream, Object context) {
    this.networkListener = networkListener;
    this.inputStream = inputStream;
    this.context = context;
  }
  
  // Reads the whole stream into the listener's buffer, then delivers a pending result or marks the input as done.
  public void run() {
    try {
      int i;
      // Presizes the buffer to the stream's length, e.g. 2048 bytes, or to the listener's default
      // when that length is not positive.
      if (inputStream.length() > 0) {
        i = inputStream.length();
      } else {
        i = networkListener.defaultBufferSize;
      } 
      networkListener.outputStream = new ByteArrayOutputStream(i);
      byte[] arrayOfByte = new byte[4096];
      while (true) {
        // read returns -1 at end of stream; each write copies only the j bytes just read.
        int j = inputStream.read(arrayOfByte);
        if (j == -1)
          break; 
        networkListener.outputStream.write(arrayOfByte, 0, j);
      } 
    } catch (Exception exception) {
      // A read failure leaves outputStream null rather than a partial body.
      networkListener.outputStream = null;
    } finally {
      if (inputStream != null)
        try {
          inputStream.close();
        } catch (Exception exception) {} 
      mtopsdk.network.util.b.a(networkListener.outputStream);
    } 
    // Holding the listener's lock makes the pendingResult check and the inputDone write one step
    // against other code locking the same object.
    synchronized (networkListener) {
      if (networkListener.pendingResult != null) {
        NetworkListener.deliverResult(networkListener, networkListener.pendingResult, context);
      } else {
        networkListener.inputDone = true;
      } 
      return;
    } 
  }
}
