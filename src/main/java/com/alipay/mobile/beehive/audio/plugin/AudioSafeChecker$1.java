/*
 * Runnable that, when run, posts the captured info map on the shared event bus under the
 * "bee_check_audio" event name.
 */
package com.alipay.mobile.beehive.audio.plugin;

import com.alipay.mobile.beehive.eventbus.EventBusManager;

import java.util.Map;

class AudioSafeChecker$1 implements Runnable {
  final AudioSafeChecker checker;
  
  final Map info;
  
  AudioSafeChecker$1(AudioSafeChecker paramAudioSafeChecker, Map paramMap) {
    this.checker = paramAudioSafeChecker;
    this.info = paramMap;
  }
  
  @Override
  public void run() {
    EventBusManager.getInstance().post(info, "bee_check_audio");
  }
}
