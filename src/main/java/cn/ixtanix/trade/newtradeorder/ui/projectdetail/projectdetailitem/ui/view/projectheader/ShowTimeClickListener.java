/*
 * Forwards a click on the show-time area to onShowTimeClick of the panel's headClickListener,
 * unless the surgeon flag supports key "1", in which case the click is dispatched there.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.SafeTouchListener;

public class ShowTimeClickListener extends SafeTouchListener {
   private static transient ISurgeon $surgeonFlag;
   final ProjectHeaderPanel header;

   ShowTimeClickListener(ProjectHeaderPanel header) {
      this.header = header;
   }

   @Override
   public void onClick(View view) {
      ISurgeon $surgeonFlag = ShowTimeClickListener.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
      } else {
         // headClickListener is read at click time, not at construction, so the panel must have it
         // set by then.
         this.header.headClickListener.onShowTimeClick();
      }
   }
}
