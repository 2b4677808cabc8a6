/*
 * Holds the one process-wide remote channel and saves its server under the "server" preference key
 * so that a later restore can recreate it. restore must run first with the preferences, or nothing
 * is persisted. updateChannel then writes or removes that key, adds a RemoteLogListener on the
 * first non-null channel, and reports the connection state to Inspector.
 */
package com.taobao.android.riverlogger.remote;

import android.content.SharedPreferences;

import com.taobao.android.riverlogger.RVLLog;
import com.taobao.android.riverlogger.inspector.Inspector;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 远程连接工具类
 */
public class Remote {

  public static final int DEFAULT_FLAGS;

  // 已经建立的远程通道
  private static RemoteChannel channel;

  // 用来存储的preferences
  private static SharedPreferences preferences;

  // 是否已注册日志监听
  private static final AtomicBoolean connected;

  static {
    DEFAULT_FLAGS = 0;
    // This flag only moves from false to true and is never reset here, so the listener is added at
    // most once even when channels are replaced or cleared.
    connected = new AtomicBoolean(false);
  }

  /**
   * 获取远程连接通道
   *
   * @return 远程通道，尚未连接的返回null
   */
  public static RemoteChannel getChannel() {
    return channel;
  }

  /**
   * 更新远程通道
   *
   * @param newChannel 新的通道，null表示通道消失了
   * @param isNewChannel 是否把通道保存到存储
   */
  static void updateChannel(RemoteChannel newChannel, boolean isNewChannel) {
    channel = newChannel;
    if (channel == null) {
      if (preferences != null) {
        // Clearing the channel also drops the stored server, so the next restore won't reconnect
        // to it.
        preferences.edit().remove("server").apply();
      }
    } else {
      if (isNewChannel && preferences != null) {
        preferences.edit().putString("server", channel.getServer()).apply();
      }
      // compareAndSet lets only one caller win, so the listener is not added twice when updates
      // run at the same time.
      if (connected.compareAndSet(false, true)) {
        RVLLog.addListener(new RemoteLogListener());
      }
    }
    Inspector.setRemoteConnected(channel != null);
  }

  /**
   * 从存储中恢复channel
   *
   * @param sp sp
   */
  public static void restore(SharedPreferences sp) {
    if (sp != null) {
      // 保存sp
      preferences = sp;
      // 恢复
      String previousServer = preferences.getString("server", null);
      if (previousServer != null) {
        // Passes false because the server was just read from storage, so there is nothing new to
        // save.
        updateChannel(channel = new RemoteChannel(previousServer, null), false);
      }
    }
  }

}
