/*
 * Runnable whose run forwards itself to surgeon$dispatch when the hook supports id 1, and does
 * nothing more on that path. Otherwise it reads AppEnvHolder.state.
 */
package com.taobao.movie.android.sdk.infrastructure.tms;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEnvHolder;

public class TmsManager$2 implements Runnable {
   private static transient ISurgeon $surgeonFlag;
   AppEnvHolder holder;

   TmsManager$2(AppEnvHolder holder) {
   }

   @Override
   public void run() {
      ISurgeon iSurgeon = $surgeonFlag;
      if (!InstrumentAPI.support(iSurgeon, "1")) {
         int state = AppEnvHolder.state;
         throw null;
      }
      iSurgeon.surgeon$dispatch("1", new Object[]{this});
   }
}
