/*
 * Wraps one Runnable and runs it when run is called, unless the hook accepts id 1. Anything the
 * task throws propagates unchanged to the caller of run.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.InstrumentedExecutor;

public class SerialTaskRunnable implements Runnable {
   private static transient ISurgeon $surgeonFlag;
   InstrumentedExecutor this$0;
   /**
    * Task fixed at construction; run invokes it directly on the calling thread.
    */
   final Runnable task;

   SerialTaskRunnable(InstrumentedExecutor executor, Runnable task) {
      this.task = task;
   }

   @Override
   public void run() {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "1")) {
         iSurgeon.surgeon$dispatch("1", new Object[]{this});
         return;
      }
      try {
         this.task.run();
      } catch (Throwable e) {
         throw e;
      }
   }
}
