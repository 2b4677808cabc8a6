/*
 * Runnable that holds one parse outcome (listener, success and changed flags, source, result
 * object, source type and extra map) and passes the values unchanged to AudioSourceParser.doNotify
 * when run, which lets the notification be queued and run later.
 */
package com.alipay.mobile.beehive.audio.plugin;

import java.util.Map;

final class AudioSourceParser$2 implements Runnable {
  final AudioSourceParser.SourceParserListener listener;
  
  final boolean success;
  
  final boolean changed;
  
  final String src;
  
  final Object result;
  
  final int sourceType;
  
  final Map extra;
  
  AudioSourceParser$2(AudioSourceParser.SourceParserListener paramSourceParserListener, boolean paramBoolean1, boolean paramBoolean2, String paramString, Object paramObject, int paramInt, Map paramMap) {
    this.listener = paramSourceParserListener;
    this.success = paramBoolean1;
    this.changed = paramBoolean2;
    this.src = paramString;
    this.result = paramObject;
    this.sourceType = paramInt;
    this.extra = paramMap;
  }
  
  @Override
  public void run() {
    AudioSourceParser.doNotify(this.listener, this.success, this.changed, this.src, this.result, this.sourceType, this.extra);
  }
}
