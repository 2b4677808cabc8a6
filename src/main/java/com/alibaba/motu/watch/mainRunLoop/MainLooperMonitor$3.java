package com.alibaba.motu.watch.mainRunLoop;

import android.util.Printer;

// Marks the start and end of each message dispatched by the main looper
class MainLooperMonitor$3
  implements Printer
{
  final MainLooperMonitor monitor;

  MainLooperMonitor$3(MainLooperMonitor monitor)
  {
    this.monitor = monitor;
  }

  @Override
  public void println(String x)
  {
    // These prefixes match the looper's log lines printed before and after each message.
    if (x.startsWith(">>>>> Dispatching to"))
    {
      monitor.dispatchStartTime = System.currentTimeMillis();
    }
    else if (x.startsWith("<<<<< Finished to"))
    {
      // Cleared on finish so the poller sees 0 between messages.
      monitor.dispatchStartTime = 0L;
    }
  }
}
