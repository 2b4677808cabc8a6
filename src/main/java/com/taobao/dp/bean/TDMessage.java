/*
 * Holds three strings, appId, securityKey and uuid, through getters and setters that each call
 * Trace.record with 1 or 0 per Trace.isActive() before reading or assigning the field.
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

public class TDMessage
{
  private String appId;
  /**
   * Kept as a plain String and returned as is by getSecurityKey, so the value stays in memory for
   * the life of the object; all three fields start null.
   */
  private String securityKey;
  private String uuid;

  public String getAppId()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return appId;
  }

  public String getSecurityKey()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return securityKey;
  }

  public String getUuid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return uuid;
  }

  public void setAppId(String appId)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.appId = appId;
  }

  public void setSecurityKey(String securityKey)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.securityKey = securityKey;
  }

  public void setUuid(String uuid)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.uuid = uuid;
  }
}
