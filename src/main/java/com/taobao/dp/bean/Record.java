/*
 * Holds an int level with a name and a description, exposed through final getters and setters;
 * each accessor calls Trace.record with 1 when Trace.isActive() is true, else 0, before touching
 * its field.
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

public final class Record
{
  /**
   * level defaults to 0 and accepts any int, negatives included; name and description default to
   * null and are stored exactly as given.
   */
  private int level;
  private String name;
  private String description;

  public final int getLevel()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return level;
  }

  public final void setLevel(int level)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.level = level;
  }

  public final void setName(String name)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.name = name;
  }

  public final String getName()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return name;
  }

  public final void setDescription(String description)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.description = description;
  }

  public final String getDescription()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return description;
  }
}
