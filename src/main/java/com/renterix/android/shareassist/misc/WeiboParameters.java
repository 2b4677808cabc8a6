/*
 * Ordered list of string key/value pairs kept in two parallel lists that share indexes, plus an
 * optional raw byte payload. Callers fill it with add and read it by position through size, getKey
 * and getValue(int), as the encoders in Utility do. Duplicate keys are allowed and stay in
 * insertion order.
 */
package com.renterix.android.shareassist.misc;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;

public class WeiboParameters
{
  /**
   * keys and values must stay the same length. Every add and remove below changes both at the same
   * index.
   */
  private ArrayList<String> keys = new ArrayList<>();
  private ArrayList<String> values = new ArrayList<>();

  private byte[] mediaData = null;

  public byte[] getMediaData() {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return this.mediaData;
  }

  public void setMediaData(byte[] mediaData) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.mediaData = mediaData;
  }

  public void add(String key, String value) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // A string pair with a null or empty key or value is dropped without notice. The int and long
    // overloads accept any key.
    if ((!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(value))) {
      this.keys.add(key);
      this.values.add(value);
    }
  }

  public void add(String key, int value) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.keys.add(key);
    this.values.add(String.valueOf(value));
  }

  public void add(String key, long value) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.keys.add(key);
    this.values.add(String.valueOf(value));
  }

  public void remove(String key) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // Only the first entry with this key is removed; later duplicates stay.
    int loc = this.keys.indexOf(key);
    if (loc >= 0) {
      this.keys.remove(loc);
      this.values.remove(loc);
    }
  }

  public void remove(int loc) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // A negative loc passes this check, and ArrayList.remove then throws
    // IndexOutOfBoundsException.
    if (loc < this.keys.size()) {
      this.keys.remove(loc);
      this.values.remove(loc);
    }
  }

  private int indexOfKey(String key) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (this.keys.contains(key)) {
      return this.keys.indexOf(key);
    }
    return -1;
  }

  public String getKey(int location) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if ((location >= 0) && (location < this.keys.size())) {
      return this.keys.get(location);
    }
    // An out-of-range position gives "", whereas getValue(int) gives null.
    return "";
  }

  public String getValue(String key) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // With duplicate keys this returns the value of the first one.
    int loc = indexOfKey(key);
    if ((loc >= 0) && (loc < this.keys.size())) {
      return this.values.get(loc);
    }
    return null;
  }

  public String getValue(int location) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if ((location >= 0) && (location < this.keys.size())) {
      return this.values.get(location);
    }
    return null;
  }

  public int size() {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return this.keys.size();
  }

  public void addAll(WeiboParameters params) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // Copying goes through add(String, String), so entries with an empty key or value are dropped.
    // A null params throws NullPointerException.
    for (int i = 0; i < params.size(); i++)
      add(params.getKey(i), params.getValue(i));
  }

  public void clear()
  {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.keys.clear();
    this.values.clear();
  }
}
