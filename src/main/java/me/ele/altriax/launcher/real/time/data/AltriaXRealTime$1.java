/*
 * Runnable that keeps the RealTimeData passed to its constructor and, when run, writes a log line
 * under the AltriaXRealTime tag.
 */
package me.ele.altriax.launcher.real.time.data;

import unnamed.RealTimeData;
import unnamed.ReportLogger;

class AltriaXRealTime$1 implements Runnable {

    RealTimeData realTimeData;

    AltriaXRealTime$1(RealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }

   @Override
   public void run() {
      ReportLogger.log("AltriaXRealTime", "report delay 3333");
      throw null;
   }
}
