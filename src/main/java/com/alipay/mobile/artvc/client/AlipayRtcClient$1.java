/*
 * Handler that runs client messages on the thread of the Looper it is given. Codes 16 and 17 pass
 * a StatisticsManager.ReportInfo to the client's time-cost and quality report senders. Codes 32,
 * 33 and every code from 256 to 665 go to onTimeout with the message's what and obj.
 */
package com.alipay.mobile.artvc.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.statistic.StatisticsManager;

class AlipayRtcClient$1 extends Handler {
   final AlipayRtcClient this$0;

   AlipayRtcClient$1(AlipayRtcClient client, Looper looper) {
      super(looper);
      this.this$0 = client;
   }

   public void handleMessage(Message message) {
      Log.I("AlipayRtcClient", "handleMessage msg=" + message.what);
      switch (message.what) {
         default:
            break;
         case 16:
            // For codes 16 and 17, obj must be a StatisticsManager.ReportInfo, or the cast throws
            // ClassCastException.
            this.this$0.sendCallTimeCostInfo((StatisticsManager.ReportInfo) message.obj);
            break;
         case 17:
            this.this$0.sendCallQualityStatsticsInfo((StatisticsManager.ReportInfo) message.obj);
            break;
         case 32:
         case 33:
            this.this$0.onTimeout(message.what, message.obj);
            break;
      }
      // This check runs after the switch, so a code in this inclusive range still reaches
      // onTimeout even though the switch fell to its default. Codes 16, 17, 32 and 33 lie outside
      // the range, so no message is handled twice.
      if (message.what >= 256 && message.what <= 665) {
         this.this$0.onTimeout(message.what, message.obj);
      }
   }
}
