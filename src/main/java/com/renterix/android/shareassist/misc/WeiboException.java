/*
 * Checked exception that can carry a numeric status code alongside the usual message and cause.
 * Constructors that take no code leave it at -1, so callers can tell a supplied code from none.
 */
package com.renterix.android.shareassist.misc;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class WeiboException extends Exception
{
  private static final long serialVersionUID = 475022994858770424L;
  /**
   * -1 means no status code was given. Only the int-taking constructors and setStatusCode change
   * it.
   */
  private int statusCode = -1;

  public WeiboException(Throwable throwable)
  {
    super(throwable);
  }

  public WeiboException(String message)
  {
    super(message);
  }

  public WeiboException(String detailMessage, Throwable throwable)
  {
    super(detailMessage, throwable);
  }

  public WeiboException(Exception e)
  {
    super(e);
  }

  /**
   * Creates an exception with no message or cause and status -1.
   */
  public WeiboException()
  {
  }

  public WeiboException(int statusCode)
  {
    this.statusCode = statusCode;
  }

  public WeiboException(String message, int statusCode)
  {
    super(message);
    this.statusCode = statusCode;
  }

  public WeiboException(String message, Exception cause, int statusCode) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public WeiboException(String message, Exception cause)
  {
    super(message, cause);
  }

  public int getStatusCode() {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return this.statusCode;
  }

  public void setStatusCode(int statusCode) {
      H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    this.statusCode = statusCode;
  }
}
