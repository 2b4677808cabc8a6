package com.taobao.avplayer.live;

import android.text.TextUtils;

import com.taobao.avplayer.util.DWLogUtils;

import java.util.HashMap;

/**
 * 交互场播放中心
 */

public class TBDWInteractiveCenter {

  /**
   * Process-wide and unsynchronized. Registering an existing roomId replaces its instance.
   */
  private static HashMap<String, TBDWLiveInstance> instances = new HashMap<>();

  public static void register(String roomId, TBDWLiveInstance tbdwInstance) {
    // An empty roomId or a null instance is logged and ignored.
    if (TextUtils.isEmpty(roomId) || tbdwInstance == null) {
      DWLogUtils.error("TBDWInteractiveCenter", "enterLiveInteractiveRoom >>> roomId||instance can not be null, enter interactive room failed.");
      return;
    }

    instances.put(roomId, tbdwInstance);

  }

  public static void unregister(String roomId) {
    if (TextUtils.isEmpty(roomId)) {
      return;
    }
    instances.remove(roomId);
  }

  public static TBDWLiveInstance get(String roomId) {
    // An empty roomId returns null, the same as an unknown room.
    if (TextUtils.isEmpty(roomId)) {
      return null;
    }
    return instances.get(roomId);
  }
}
