/*
 * Runnable that keeps the RealTimeData passed to its constructor in a package-visible field for
 * use when it runs.
 */
package me.ele.altriax.launcher.real.time.data;

import unnamed.RealTimeData;

class AltriaXRealTime$2 implements Runnable {

   RealTimeData realTimeData;

   AltriaXRealTime$2(RealTimeData realTimeData) {
       this.realTimeData = realTimeData;
   }

   @Override
   public void run() {
      throw null;
   }
}
