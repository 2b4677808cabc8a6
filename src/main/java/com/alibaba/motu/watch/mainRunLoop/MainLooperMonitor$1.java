/*
 * Default blocked listener the monitor uses; it ignores every report.
 */
package com.alibaba.motu.watch.mainRunLoop;

final class MainLooperMonitor$1
  implements MainLooperMonitor.MainLooperListener
{
  @Override
  public void onBlocked(String lastMessage)
  {
  }
}
