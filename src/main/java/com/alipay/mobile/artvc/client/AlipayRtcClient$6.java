/*
 * Repeating device task. Each run sends a device heartbeat and then an online-devices query
 * through signalSender, both built from the client's bizName, subBiz, deviceToken and uid. It then
 * reposts itself on the client's handler.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.dragonfly.transfer.DeviceHeartbeatReq;
import com.alipay.mobile.artvc.dragonfly.transfer.OnlineDevicesReq;

class AlipayRtcClient$6 implements Runnable {
   final AlipayRtcClient this$0;

   AlipayRtcClient$6(AlipayRtcClient client) {
      this.this$0 = client;
   }

   public void run() {
      DeviceHeartbeatReq heartbeatReq = new DeviceHeartbeatReq();
      heartbeatReq.bizName = this.this$0.bizName;
      heartbeatReq.subBiz = this.this$0.subBiz;
      heartbeatReq.token = this.this$0.deviceToken;
      heartbeatReq.uid = this.this$0.uid;
      this.this$0.signalSender.deviceHeartbeat(heartbeatReq);
      OnlineDevicesReq onlineDevicesReq = new OnlineDevicesReq();
      onlineDevicesReq.bizName = this.this$0.bizName;
      onlineDevicesReq.subBiz = this.this$0.subBiz;
      onlineDevicesReq.token = this.this$0.deviceToken;
      onlineDevicesReq.uid = this.this$0.uid;
      // After both sends, the task reposts itself with a delay of deviceHeartbeatInterval times
      // 1000, so 30 gives 30000 ms; the loop runs until the task is removed from the handler.
      this.this$0.signalSender.getOnlineDevices(onlineDevicesReq);
      // interval is in seconds
      this.this$0.handler.postDelayed(this, this.this$0.deviceHeartbeatInterval * 1000);
   }
}
