/*
 * Handles a request for the services of one Bluetooth device. It checks the device id, asks the
 * owning BLEBridgeExtension's bleService for the services and replies once through the callback,
 * reusing the incoming param object as the response body.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.ErrorConstants;
import com.alibaba.ariver.commonability.bluetooth.ble.model.BleResult;
import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class BLEBridgeExtension$3 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;
   final String val$deviceId;

   BLEBridgeExtension$3(BLEBridgeExtension extension, String deviceId) {
      this.this$0 = extension;
      this.val$deviceId = deviceId;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      // A null or empty id is rejected before the service is touched, with ERROR_PARAM_LACK
      // written into param.
      if (TextUtils.isEmpty(this.val$deviceId)) {
         BLEBridgeExtension.setErrorInfo(param, ErrorConstants.ERROR_PARAM_LACK);
         callback.sendJSONResponse(param);
      } else {
         BleResult result = this.this$0.bleService.getBluetoothServices(this.val$deviceId);
         if (result.success) {
            param.put("services", JSON.toJSON((List)result.obj));
            callback.sendJSONResponse(param);
         } else {
            // Code and message are read from the result only when its error array has at least two
            // entries; otherwise only the error string "12" is set, with no message.
            if (result.error != null && result.error.length > 1) {
               param.put("error", result.getErrorCode());
               param.put("errorMessage", result.getErrorMessage());
            } else {
               param.put("error", "12");
            }

            callback.sendJSONResponse(param);
         }
      }

   }
}
