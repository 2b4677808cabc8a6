/*
 * Static registry mapping live room ids to TBDWLiveInstance objects, so that pushed interactive
 * messages reach the right room. register stores an instance, replacing any earlier one for the
 * same id. unregister removes it, and get looks it up. notify parses the message JSON into a
 * DWResponse and passes it to that instance's render with a null message id.
 */
package com.taobao.avplayer.live;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.avplayer.util.DWLogUtils;

import java.util.HashMap;

/**
 * 交互场播放中心
 */

public class TBDWInteractiveCenter {

  /**
   * Shared across the process as a plain HashMap with no locking.
   */
  private static HashMap<String, TBDWLiveInstance> instances = new HashMap<>();

  public static void register(String roomId, TBDWLiveInstance tbdwInstance) {
    if (TextUtils.isEmpty(roomId) || tbdwInstance == null) {
      DWLogUtils.error("TBDWInteractiveCenter", "enterLiveInteractiveRoom >>> roomId||instance can not be null, enter interactive room failed.");
      return;
    }

    // Registering the same room again overwrites the earlier instance.
    instances.put(roomId, tbdwInstance);

  }

  public static void unregister(String roomId) {
    if (TextUtils.isEmpty(roomId)) {
      return;
    }
    instances.remove(roomId);
  }

  public static TBDWLiveInstance get(String roomId) {
    if (TextUtils.isEmpty(roomId)) {
      return null;
    }
    return instances.get(roomId);
  }

  /** Hands a pushed interactive message (JSON) to the room's instance; an unknown room is ignored. */
  public static void notify(String roomId, String data) {
    TBDWLiveInstance instance = get(roomId);
    if (instance == null || TextUtils.isEmpty(data)) {
      return;
    }
    DWResponse response = new DWResponse();
    // Malformed JSON makes fastjson throw here, and the exception reaches the caller.
    response.data = JSON.parseObject(data);
    instance.render(null, response);
  }
}
