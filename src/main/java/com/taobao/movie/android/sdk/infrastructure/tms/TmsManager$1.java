/*
 * Runnable built with an ITmsObserver. When the hook supports id 1, run forwards itself to
 * surgeon$dispatch. Otherwise it reads AppEnvHolder.state on its own path.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Objects;

import unnamed.AppEnvHolder;

public class TmsManager$1 implements Runnable {
   private static transient ISurgeon $surgeonFlag;
   AppEnvHolder holder;
   /**
    * Observer passed to the constructor; it stays fixed for this runnable's lifetime.
    */
   final ITmsObserver tmsObserver;

   TmsManager$1(AppEnvHolder holder, ITmsObserver observer) {
      this.tmsObserver = observer;
   }

   @Override
   public void run() {
      ISurgeon iSurgeon = $surgeonFlag;
      if (!InstrumentAPI.support(iSurgeon, "1")) {
         int state = AppEnvHolder.state;
         Objects.requireNonNull(null);
         throw null;
      }
      iSurgeon.surgeon$dispatch("1", new Object[]{this});
   }
}
