/*
 * Runnable that tells the remote side which ICE candidates to drop for one stream. It copies each
 * candidate into a P2PInfo of type "remove-candidates" and sends it through the client's
 * signalSender. It then records how long after the stream began the send happened, choosing the
 * report by isOfferSdp.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.IceCandidate;

import com.alipay.mobile.artvc.params.P2PInfo;

class AlipayRtcClient$10 implements Runnable {
   final AlipayRtcClient this$0;
   final IceCandidate[] val$candidates;
   final AlipayRtcClient.StreamHandlerInfo val$handlerInfo;

   AlipayRtcClient$10(AlipayRtcClient client, AlipayRtcClient.StreamHandlerInfo handlerInfo, IceCandidate[] candidates) {
      this.this$0 = client;
      this.val$handlerInfo = handlerInfo;
      this.val$candidates = candidates;
   }

   public void run() {
      P2PInfo info = new P2PInfo();
      info.sessionId = this.val$handlerInfo.sessionId;
      info.streamId = this.val$handlerInfo.streamId;
      info.type = "remove-candidates";
      // A removal carries no SDP; only the candidate list is filled.
      info.sdp = null;
      IceCandidate[] candidates = this.val$candidates;
      int count = candidates.length;

      // Each IceCandidate maps field for field: sdpMLineIndex to label, sdpMid to id and sdp to
      // candidate. An empty array still sends the message, with no candidates.
      for(int index = 0; index < count; ++index) {
         IceCandidate iceCandidate = candidates[index];
         P2PInfo.Candidate candidate = new P2PInfo.Candidate();
         candidate.label = iceCandidate.sdpMLineIndex;
         candidate.id = iceCandidate.sdpMid;
         candidate.candidate = iceCandidate.sdp;
         info.candidates.add(candidate);
      }

      this.this$0.signalSender.transferP2PInfo(info);
      // isOfferSdp selects the publish report, otherwise the subscribe report. The value is
      // milliseconds since beginTimeStamp: a begin of 5000 and a current time of 5230 store 230.
      if (this.val$handlerInfo.isOfferSdp) {
         this.val$handlerInfo.publishReportInfo.sendRemoveCandidate = (int)(System.currentTimeMillis() - this.val$handlerInfo.publishReportInfo.beginTimeStamp);
      } else {
         this.val$handlerInfo.subscribeReportInfo.sendRemoveCandidate = (int)(System.currentTimeMillis() - this.val$handlerInfo.subscribeReportInfo.beginTimeStamp);
      }

   }
}
