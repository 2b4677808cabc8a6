/*
 * Default interruption handler the monitor calls just before its polling loop exits.
 */
package com.alibaba.motu.watch.mainRunLoop;

final class MainLooperMonitor$2
  implements MainLooperMonitor.InterruptionListener
{
  @Override
  public void onInterrupted(InterruptedException e)
  {
    String msg = "Interrupted: " + e.getMessage();
  }
}
