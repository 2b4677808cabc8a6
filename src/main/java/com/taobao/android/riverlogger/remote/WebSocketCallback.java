package com.taobao.android.riverlogger.remote;

/**
 * WebSocket连接的回调
 */
interface WebSocketCallback {

  /**
   * 收到消息
   */
  public void onSocketMessage(String msg);

  /**
   * socket失败
   */
  public void onSocketError(String msg);

  /**
   * socket关闭
   */
  public void onSocketClose(int code, String reason);

}
