/*
 * Event named "openUrl" that carries a Context and a URL in public fields, which callers set
 * directly.
 */
package com.taobao.tao.purchase.event;

import android.content.Context;

import com.taobao.android.magic.event.Event;

public class OpenUrlEvent implements Event {
  public Context context;

  public String url;

  @Override
  public String getEventName() {
    return "openUrl";
  }
}
