/*
 * Callback that receives each printed log entry as a tag and message.
 */
package com.taobao.dp.util;

public abstract interface ILogListener
{
  public abstract void onLogPrint(String tag, String message);
}
