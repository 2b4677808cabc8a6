/*
 * Stores a mutable pair of double coordinates, x and y, each read and written through a final
 * accessor that first calls Trace.record with 1 or 0 according to Trace.isActive().
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

public final class Point2
{
  /**
   * Both default to 0.0 until set; setters accept NaN and infinities unchanged.
   */
  private double x;
  private double y;

  public final double getX()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return x;
  }

  public final void setX(double x)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.x = x;
  }

  public final double getY()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return y;
  }

  public final void setY(double y)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.y = y;
  }
}
