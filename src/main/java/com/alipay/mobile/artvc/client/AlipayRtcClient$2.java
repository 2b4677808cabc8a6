/*
 * Snapshot task for the local publishing stream. It takes a bitmap from the publish view only when
 * the requested FeedInfo equals the one being published. Whenever a listener is set, it reports
 * through onSnapShotComplete, passing null on a feed mismatch or a missing view.
 */
package com.alipay.mobile.artvc.client;

import android.graphics.Bitmap;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;

class AlipayRtcClient$2 implements Runnable {
   final AlipayRtcClient this$0;
   final FeedInfo val$feedInfo;

   AlipayRtcClient$2(AlipayRtcClient client, FeedInfo feedInfo) {
      this.this$0 = client;
      this.val$feedInfo = feedInfo;
   }

   public void run() {
      Bitmap bitmap = null;
      // The match uses FeedInfo.equals. A null publishStreamHandlerInfo or a null feedInfo counts
      // as an invalid feed.
      if (this.this$0.publishStreamHandlerInfo != null && this.this$0.publishStreamHandlerInfo.feedInfo != null && this.this$0.publishStreamHandlerInfo.feedInfo.equals(this.val$feedInfo)) {
         if (this.this$0.publishStreamHandlerInfo.artvcView != null) {
            bitmap = this.this$0.publishStreamHandlerInfo.artvcView.getBitmap();
         } else {
            Log.E("AlipayRtcClient", "snapshot error with artvcView == null");
         }
      } else {
         Log.E("AlipayRtcClient", "snapshot error with invalid feedInfo");
      }

      // The listener is called on failure too, so the caller still gets a completion, with a null
      // bitmap.
      if (this.this$0.eventListener != null) {
         this.this$0.eventListener.onSnapShotComplete(bitmap, this.val$feedInfo);
      }

   }
}
