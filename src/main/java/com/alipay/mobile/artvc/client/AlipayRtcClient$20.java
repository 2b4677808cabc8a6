/*
 * Audio-playback error callback. It logs each WebRtcAudioTrack init, start or runtime failure and
 * forwards just the message text to the client's reportError.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.voiceengine.WebRtcAudioTrack;

import com.alipay.mobile.artvc.log.Log;

class AlipayRtcClient$20 implements WebRtcAudioTrack.ErrorCallback {
   final AlipayRtcClient this$0;

   AlipayRtcClient$20(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void onWebRtcAudioTrackInitError(String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioTrackInitError: " + errorMessage);
      this.this$0.reportError(errorMessage);
   }

   /**
    * The AudioTrackStartErrorCode appears only in the log line; reportError is given the message
    * string alone.
    */
   public void onWebRtcAudioTrackStartError(WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
      this.this$0.reportError(errorMessage);
   }

   public void onWebRtcAudioTrackError(String errorMessage) {
      Log.E("AlipayRtcClient", "onWebRtcAudioTrackError: " + errorMessage);
      this.this$0.reportError(errorMessage);
   }
}
