/*
 * Completes an MTU change request by filling the shared data object with the outcome and sending
 * it through the bridge callback.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import com.alibaba.ariver.commonability.bluetooth.ble.BleMTUListener;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

public class BLEBridgeExtension$5$1 implements BleMTUListener {
   final BLEBridgeExtension$5 this$1;
   final BridgeCallback val$callback;
   final JSONObject val$data;

   BLEBridgeExtension$5$1(BLEBridgeExtension$5 unit, JSONObject data, BridgeCallback callback) {
      this.this$1 = unit;
      this.val$data = data;
      this.val$callback = callback;
   }

   public void onResponse(boolean success, String errorCode, String errorMsg, int mtu) {
      this.val$data.put("success", success);
      // An mtu of 0 leaves the key out, so a reply may carry success without mtu.
      if (mtu != 0) {
         this.val$data.put("mtu", mtu);
      }

      if (success) {
         this.val$callback.sendJSONResponse(this.val$data);
      } else {
         this.val$data.put("error", errorCode);
         this.val$data.put("message", errorMsg);
         this.val$data.put("errorMessage", errorMsg);
         this.val$callback.sendJSONResponse(this.val$data);
      }

   }
}
