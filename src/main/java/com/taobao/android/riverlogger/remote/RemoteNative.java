package com.taobao.android.riverlogger.remote;

import androidx.annotation.Keep;

/**
 * Native接口
 */
@Keep
class RemoteNative {

  /**
   * 是否已经连接上
   *
   * @param isConnected 是否连上
   */
  public static native void setConnected(boolean isConnected);

}
