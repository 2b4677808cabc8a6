/*
 * Runnable that builds a DeviceRegisterReq from the client's bizName, subBiz, sign and uid and
 * passes it to doRegister. The fields are read when the task runs.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;

class AlipayRtcClient$4$6 implements Runnable {
   final AlipayRtcClient$4 this$1;

   AlipayRtcClient$4$6(AlipayRtcClient$4 outer) {
      this.this$1 = outer;
   }

   public void run() {
      DeviceRegisterReq request = new DeviceRegisterReq();
      request.bizName = this.this$1.this$0.bizName;
      request.subBiz = this.this$1.this$0.subBiz;
      request.sign = this.this$1.this$0.sign;
      request.uid = this.this$1.this$0.uid;
      this.this$1.this$0.doRegister(request);
   }
}
