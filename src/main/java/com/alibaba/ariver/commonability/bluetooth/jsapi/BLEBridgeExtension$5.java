/*
 * Handles a request to change a device's MTU. It checks the device id and the size, then hands
 * both, along with a BLEBridgeExtension$5$1 listener, to bleService. The listener and this method
 * share one data object, so whichever path answers sends the same response shape.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.ErrorConstants;
import com.alibaba.ariver.commonability.bluetooth.ble.model.BleResult;
import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.fastjson.JSONObject;

public class BLEBridgeExtension$5 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;
   final String val$deviceId;
   final int val$mtuSize;

   BLEBridgeExtension$5(BLEBridgeExtension extension, String deviceId, int mtuSize) {
      this.this$0 = extension;
      this.val$deviceId = deviceId;
      this.val$mtuSize = mtuSize;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      if (TextUtils.isEmpty(this.val$deviceId)) {
         BLEBridgeExtension.setErrorInfo(param, ErrorConstants.ERROR_PARAM_LACK);
         callback.sendJSONResponse(param);
      } else if (this.val$mtuSize < 23) {
         callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
      } else {
         JSONObject data = new JSONObject();
         BLEBridgeExtension$5$1 listener = new BLEBridgeExtension$5$1(this, data, callback);
         BleResult result = this.this$0.bleService.setBleMTU(this.val$deviceId, this.val$mtuSize, listener);
         // When the result is not marked syncReturn, nothing is sent here and the listener is left
         // to reply.
         if (result.syncReturn) {
            data.put("success", result.success);
            if (result.error != null) {
               data.put("error", result.error[0]);
               data.put("message", result.error[1]);
               data.put("errorMessage", result.error[1]);
            }

            callback.sendJSONResponse(data);
         }
      }

   }
}
