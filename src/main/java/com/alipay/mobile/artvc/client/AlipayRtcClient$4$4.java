/*
 * Renderer callback for one subscribed remote feed. On the first rendered frame it gives the
 * listener the feed and its view, flags the handler's view as rendered, and records first-frame
 * latency in the subscribe report. Resolution changes are only logged.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.RendererCommon;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.params.FeedInfo;

class AlipayRtcClient$4$4 implements RendererCommon.RendererEvents {
   final AlipayRtcClient$4 this$1;
   final String feedId;
   final FeedInfo feedInfo;
   final AlipayRtcClient.StreamHandlerInfo val$handlerInfo;

   AlipayRtcClient$4$4(AlipayRtcClient$4 outer, String feedId, FeedInfo feedInfo, AlipayRtcClient.StreamHandlerInfo handlerInfo) {
      this.this$1 = outer;
      this.feedId = feedId;
      this.feedInfo = feedInfo;
      this.val$handlerInfo = handlerInfo;
   }

   public void onFirstFrameRendered() {
      Log.I("AlipayRtcClient", "onFirstFrameRendered, feedInfo = " + this.feedId);
      if (this.this$1.this$0.eventListener != null) {
         // artvcView is read at call time, so the listener gets the view the handler holds then.
         this.this$1.this$0.eventListener.onRemoteViewFirstFrame(this.feedInfo, this.val$handlerInfo.artvcView);
         if (this.val$handlerInfo != null && !this.val$handlerInfo.viewIsRendered) {
            this.val$handlerInfo.viewIsRendered = true;
         }
      }

      // This is stamped whether or not a listener exists, and each call overwrites it. It holds
      // milliseconds since beginTimeStamp: a begin of 2000 and a current time of 2750 store 750.
      this.val$handlerInfo.subscribeReportInfo.firstFrame = (int)(System.currentTimeMillis() - this.val$handlerInfo.subscribeReportInfo.beginTimeStamp);
   }

   public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
      Log.I("AlipayRtcClient", "onFrameResolutionChanged, feedInfo = " + this.feedId + ", videoWidth = " + videoWidth + ", videoHeight = " + videoHeight + ", rotation = " + rotation);
   }
}
