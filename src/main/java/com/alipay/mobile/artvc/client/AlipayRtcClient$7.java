/*
 * Runnable that asks signalSender for the current room's code. It sends roomParameters.roomId
 * together with the client's bizName, subBiz, deviceToken and uid.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.dragonfly.transfer.RoomCodeReq;

class AlipayRtcClient$7 implements Runnable {
   final AlipayRtcClient this$0;

   AlipayRtcClient$7(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void run() {
      RoomCodeReq request = new RoomCodeReq();
      // roomParameters must be set before this runs, or dereferencing it throws
      // NullPointerException.
      request.roomId = this.this$0.roomParameters.roomId;
      request.bizName = this.this$0.bizName;
      request.subBiz = this.this$0.subBiz;
      request.token = this.this$0.deviceToken;
      request.uid = this.this$0.uid;
      this.this$0.signalSender.getRoomCode(request);
   }
}
