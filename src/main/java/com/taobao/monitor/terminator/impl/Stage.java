/*
 * Collects the timeline of one screen, identified by class name and url. It holds StageElements in
 * arrival order, sets of error and ignored keys, and data maps grouped by type, plus settable
 * type, duration, visibility, extras and reasons. isError is true only when some error key exists
 * and no element has marked the stage discarded. recycle returns every held element to the
 * StageElement pool, so the elements list must not be read after it.
 */
package com.taobao.monitor.terminator.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Stage {
  private final String className;
  private final String url;
  private final List<StageElement> elements = new ArrayList<>();
  private final Set<String> errorKeys = new HashSet<>();
  private final Set<String> ignoredKeys = new HashSet<>();
  private String type = "UNKNOWN";
  private String sourceType;
  private Map<String, Object> data;
  private Map<String, ?> extras;
  private Reasons reasons;
  private long duration = 0L;
  private boolean visible = false;
  private boolean discarded = false;

  Stage(String className, String url) {
    this.className = className;
    this.url = url;
  }

  /**
   * A map for a type already present is merged into the first map stored for that type. That
   * stored map is changed in place, later values win on duplicate keys, and a null map is ignored.
   */
  public void addData(String type, Map<String, Object> map) {
    if (map == null) {
      return;
    }
    if (this.data == null) {
      this.data = new HashMap<>();
      this.data.put(type, map);
    } else {
      Map<String, Object> exist = (Map<String, Object>) this.data.get(type);
      if (exist != null) {
        exist.putAll(map);
      } else {
        this.data.put(type, map);
      }
    }
  }

  public void addElement(StageElement element) {
    // For this one activity class, an MTOP error whose data text contains retCode=NO_ADDRESS
    // discards the stage, so isError returns false whatever keys were added.
    if ("com.taobao.android.purchase.TBPurchaseActivity".equals(className)) {
      String status = element.getStatus();
      boolean noAddress = "MTOP".equals(element.getCategory()) && "ERROR".equals(status)
          && element.getData() != null && element.getData().toString().contains("retCode=NO_ADDRESS");
      if (noAddress) {
        discarded = true;
      }
    }
    // WindVane exclusion events mark the stage as discarded
    if ("com.taobao.browser.BrowserActivity".equals(className)) {
      String name = element.getName();
      boolean windValeTimeout = "H5".equals(element.getCategory()) && "WindVane.Exclude".equals(name);
      if (windValeTimeout) {
        discarded = true;
      }
    }

    // The size check runs before the add, so at most 1001 elements are kept and later ones are
    // dropped.
    if (elements.size() <= 1000) {
      elements.add(element);
    }
  }

  /**
   * error key: TYPE + VALUE
   */
  public void addErrorKey(String key, String value) {
    // Null parts count as empty, so key "MTOP" with value "FAIL" stores "MTOPFAIL", and adding the
    // same pair again changes nothing.
    String finalKey = (key == null ? "" : key) + (value == null ? "" : value);
    errorKeys.add(finalKey);
  }

/**
   * ignored key: VALUE
   */
  public void addIgnoredKey(String value) {
    // A null value is stored as the empty string, so it still makes hasIgnoredKeys true.
    String finalKey = value == null ? "" : value;
    ignoredKeys.add(finalKey);
  }

  public Map<String, ?> getExtras() {
    return extras;
  }

  public Map<String, Object> getData() {
    return data;
  }

  public long getDuration() {
    return duration;
  }

  public List<StageElement> getElements() {
    return elements;
  }

  public Set<String> getErrorKeys() {
    return errorKeys;
  }

  public Set<String> getIgnoredKeys() {
    return ignoredKeys;
  }

  public String getClassName() {
    return className;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public Reasons getReasons() {
    return reasons;
  }

  public String getSourceType() {
    return sourceType;
  }

  public boolean isError() {
    // Discarding takes priority over any error keys already added.
    if (discarded) {
      return false;
    }
    return errorKeys.size() != 0;
  }

  public boolean hasIgnoredKeys() {
    return ignoredKeys.size() != 0;
  }

  public boolean isVisible() {
    return visible;
  }

  public void recycle() {
    for (StageElement element : elements) {
      StageElement.recycle(element);
    }
  }

  public void setExtras(Map<String, ?> extras) {
    this.extras = extras;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setReasons(Reasons reasons) {
    this.reasons = reasons;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }
}
