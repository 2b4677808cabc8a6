/*
 * Groups the string fields app, os, payload, service, signature and version with a long timestamp
 * into one mutable object. Each getter and setter first calls Trace.record with 1 or 0 according
 * to Trace.isActive(), then reads or assigns its field. Nothing validates or links the fields, so
 * callers may fill them in any order and an unset string reads back as null.
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

public class ServiceData
{
  private String app;
  private String os;
  private String payload;
  private String service;
  /**
   * Stored and returned as given; nothing here computes signature from payload or checks one
   * against the other, so changing payload after setting signature leaves the two out of step.
   */
  private String signature;
  /**
   * Defaults to 0 when never set; no unit or epoch is fixed by this class, so setter and reader
   * must agree on one.
   */
  private long timestamp;
  private String version;

  public String getApp()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return app;
  }

  public String getOs()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return os;
  }

  public String getPayload()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return payload;
  }

  public String getService()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return service;
  }

  public String getSignature()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return signature;
  }

  public long getTimestamp()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return timestamp;
  }

  public String getVersion()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return version;
  }

  public void setApp(String app)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.app = app;
  }

  public void setOs(String os)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.os = os;
  }

  public void setPayload(String payload)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.payload = payload;
  }

  public void setService(String service)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.service = service;
  }

  public void setSignature(String signature)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.signature = signature;
  }

  public void setTimestamp(long timestamp)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.timestamp = timestamp;
  }

  public void setVersion(String version)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.version = version;
  }
}
