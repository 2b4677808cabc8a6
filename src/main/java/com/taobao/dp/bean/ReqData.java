/*
 * Carries three string values, action, data and did, through plain getters and setters that each
 * call Trace.record with 1 when Trace.isActive() is true, else 0, before reading or assigning.
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

public class ReqData
{
  /**
   * All three start null and are kept exactly as given; data is a single string, so any structure
   * inside it is for the caller to encode and decode.
   */
  private String action;
  private String data;
  private String did;

  public String getAction()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return action;
  }

  public String getData()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return data;
  }

  public String getDid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return did;
  }

  public void setAction(String action)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.action = action;
  }

  public void setData(String data)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.data = data;
  }

  public void setDid(String did)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.did = did;
  }
}
