/*
 * Pair of a data map and an extras map that a Stage carries as its reasons; both maps are stored
 * as given.
 */
package com.taobao.monitor.terminator.impl;

import java.util.Map;

public class Reasons {
  private final Map<String, Object> data;
  private final Map<String, ?> extras;

  public Reasons(Map<String, Object> data, Map<String, ?> extras) {
    this.data = data;
    this.extras = extras;
  }

  public Map<String, ?> getExtras() {
    return extras;
  }

  public Map<String, Object> getData() {
    return data;
  }
}
