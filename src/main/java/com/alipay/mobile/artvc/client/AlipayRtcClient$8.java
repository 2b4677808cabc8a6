/*
 * Runnable that sends a local session description for one stream. It wraps the SDP text in a
 * P2PInfo typed "offer" or "answer" according to isOffer and transfers it through signalSender. It
 * then stamps the send time in the publish report for offers or the subscribe report for answers.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.SessionDescription;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.params.P2PInfo;

class AlipayRtcClient$8 implements Runnable {
   final AlipayRtcClient this$0;
   final boolean val$isOffer;
   final SessionDescription val$sdp;
   final AlipayRtcClient.StreamHandlerInfo val$handlerInfo;

   AlipayRtcClient$8(AlipayRtcClient client, AlipayRtcClient.StreamHandlerInfo handlerInfo, boolean isOffer, SessionDescription sdp) {
      this.this$0 = client;
      this.val$handlerInfo = handlerInfo;
      this.val$isOffer = isOffer;
      this.val$sdp = sdp;
   }

   public void run() {
      P2PInfo info = new P2PInfo();
      info.sessionId = this.val$handlerInfo.sessionId;
      info.streamId = this.val$handlerInfo.streamId;
      // isOffer, not the description's own type, picks the label.
      if (this.val$isOffer) {
         info.type = "offer";
      } else {
         info.type = "answer";
      }

      info.sdp = this.val$sdp.description;
      JSONObject object = new JSONObject();
      object.put("sdp", info.sdp);
      object.put("type", info.type);
      this.this$0.signalSender.transferP2PInfo(info);
      // The stamp is taken after the transfer call returns and holds milliseconds since the
      // stream's beginTimeStamp: a begin of 10000 and a current time of 10120 store 120 in
      // sendOffer.
      if (this.val$isOffer) {
         this.val$handlerInfo.publishReportInfo.sendOffer = (int)(System.currentTimeMillis() - this.val$handlerInfo.publishReportInfo.beginTimeStamp);
      } else {
         this.val$handlerInfo.subscribeReportInfo.sendAnswer = (int)(System.currentTimeMillis() - this.val$handlerInfo.subscribeReportInfo.beginTimeStamp);
      }

   }
}
