/*
 * Handles a dialog button click for one LongVideoOrderBiz by asking its order result to close the
 * popup and refresh everything; any button does the same, and nothing happens while that result is
 * null.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LongVideoOrderBiz$1 implements DialogInterface.OnClickListener {
   private static transient ISurgeon $surgeonFlag;
   
   final LongVideoOrderBiz orderBiz;

   LongVideoOrderBiz$1(LongVideoOrderBiz biz) {
      this.orderBiz = biz;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // A surgeon hook that supports key "1" takes over the whole click, receiving this, dialog
      // and which.
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, which});
      } else {
         if (LongVideoOrderBiz.getOrderResult(this.orderBiz) != null) {
            LongVideoOrderBiz.getOrderResult(this.orderBiz).closePopAndRefreshAll();
         }

      }
   }
}
