/*
 * Request callback that only logs the outcome through DebugLogger3, unless the $surgeonFlag
 * dispatcher claims the call; the result itself is not used.
 */
package unnamed;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.SeatBox;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.listener.RequestListener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class EmptySeatLoaderListener implements RequestListener {
   @Override
   public void onFail(BaseJsonModel url, String checkTimeCost, String code) {
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         $surgeonFlag.surgeon$dispatch("2", new Object[]{this, url, checkTimeCost, code});
      } else {
         DebugLogger3.e("EmptySeatLoaderListener onFail:" + checkTimeCost + " " + code);
      }
   }

   @Override
   public void onSuccess(BaseJsonModel info, Object obj) {
      // The cast runs before the dispatch check, so a payload that is not a SeatBox throws
      // ClassCastException even when a handler would have taken the call.
      SeatBox seatBox = (SeatBox) obj;
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, info, seatBox});
      } else {
         DebugLogger3.e("EmptySeatLoaderListener onSuccess");
      }
   }

   private static transient ISurgeon $surgeonFlag;
}
