/*
 * Handles a request for the characteristics of one service on one device. Both ids must be
 * present; then bleService is queried and a single reply is sent through the callback in param.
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

public class BLEBridgeExtension$6 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;
   final String val$deviceId;
   final String val$serviceId;

   BLEBridgeExtension$6(BLEBridgeExtension extension, String deviceId, String serviceId) {
      this.this$0 = extension;
      this.val$deviceId = deviceId;
      this.val$serviceId = serviceId;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      // Both checks must pass; if either id is null or empty, the request goes to the else branch
      // with ERROR_PARAM_LACK.
      if (!TextUtils.isEmpty(this.val$deviceId) && !TextUtils.isEmpty(this.val$serviceId)) {
         BleResult result = this.this$0.bleService.getBluetoothCharacteristics(this.val$deviceId, this.val$serviceId);
         if (result.success) {
            // The result object is cast to a List and converted by fastjson into a JSON array
            // under characteristics.
            param.put("characteristics", JSON.toJSON((List)result.obj));
            callback.sendJSONResponse(param);
         } else {
            // Without an error array of at least two entries, the reply falls back to the error
            // string "12" and carries no message.
            if (result.error != null && result.error.length > 1) {
               param.put("error", result.getErrorCode());
               param.put("errorMessage", result.getErrorMessage());
            } else {
               param.put("error", "12");
            }

            callback.sendJSONResponse(param);
         }
      } else {
         BLEBridgeExtension.setErrorInfo(param, ErrorConstants.ERROR_PARAM_LACK);
         callback.sendJSONResponse(param);
      }

   }
}
