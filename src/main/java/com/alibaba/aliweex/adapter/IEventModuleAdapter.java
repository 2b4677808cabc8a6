/*
 * Contract taking an Android Context and one string to send an event.
 */
package com.alibaba.aliweex.adapter;

import android.content.Context;

public interface IEventModuleAdapter {
  void sendEvent(Context context, String param);
}
