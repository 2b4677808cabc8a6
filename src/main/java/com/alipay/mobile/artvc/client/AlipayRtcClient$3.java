/*
 * Snapshot task for a given stream handler. It reads a bitmap from that handler's view, or uses
 * null when no view is attached, and passes it with the captured FeedInfo to the listener's
 * onSnapShotComplete. Unlike the publish snapshot, it makes no feed check.
 */
package com.alipay.mobile.artvc.client;

import android.graphics.Bitmap;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;

class AlipayRtcClient$3 implements Runnable {
   final AlipayRtcClient this$0;
   final AlipayRtcClient.StreamHandlerInfo val$streamHandlerInfo;
   final FeedInfo feedInfo;

   AlipayRtcClient$3(AlipayRtcClient client, AlipayRtcClient.StreamHandlerInfo streamHandlerInfo, FeedInfo feedInfo) {
      this.this$0 = client;
      this.val$streamHandlerInfo = streamHandlerInfo;
      this.feedInfo = feedInfo;
   }

   public void run() {
      Object bitmap;
      if (this.val$streamHandlerInfo.artvcView != null) {
         bitmap = this.val$streamHandlerInfo.artvcView.getBitmap();
      } else {
         Log.E("AlipayRtcClient", "snapshot error with artvcView == null!");
         bitmap = null;
      }

      // With no listener set, the bitmap is dropped.
      if (this.this$0.eventListener != null) {
         this.this$0.eventListener.onSnapShotComplete((Bitmap)bitmap, this.feedInfo);
      }

   }
}
