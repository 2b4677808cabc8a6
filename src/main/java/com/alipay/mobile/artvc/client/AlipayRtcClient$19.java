/*
 * Audio-recording error callback. For each of the three WebRtcAudioRecord failure kinds (init,
 * start and runtime), it logs the failure and passes only the message text to the client's
 * reportError.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.voiceengine.WebRtcAudioRecord;

import com.alipay.mobile.artvc.log.Log;

class AlipayRtcClient$19 implements WebRtcAudioRecord.WebRtcAudioRecordErrorCallback {
   final AlipayRtcClient this$0;

   AlipayRtcClient$19(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void onWebRtcAudioRecordInitError(String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioRecordInitError: " + errorMessage);
      this.this$0.reportError(errorMessage);
   }

   /**
    * The start error code goes only to the log; reportError receives errorMessage alone.
    */
   public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
      this.this$0.reportError(errorMessage);
   }

   public void onWebRtcAudioRecordError(String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioRecordError: " + errorMessage);
      this.this$0.reportError(errorMessage);
   }
}
