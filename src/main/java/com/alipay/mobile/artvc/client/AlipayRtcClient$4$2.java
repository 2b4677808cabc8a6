/*
 * Runnable that builds CreateRoomParams from the client's current sign, subBiz, bizName and uid
 * and calls createRoom. The fields are read when run executes, so later changes to them are picked
 * up.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.params.CreateRoomParams;

class AlipayRtcClient$4$2 implements Runnable {
   final AlipayRtcClient$4 this$1;

   AlipayRtcClient$4$2(AlipayRtcClient$4 outer) {
      this.this$1 = outer;
   }

   public void run() {
      CreateRoomParams params = new CreateRoomParams();
      params.signature = this.this$1.this$0.sign;
      params.subBiz = this.this$1.this$0.subBiz;
      params.bizName = this.this$1.this$0.bizName;
      params.uid = this.this$1.this$0.uid;
      this.this$1.this$0.createRoom(params);
   }
}
