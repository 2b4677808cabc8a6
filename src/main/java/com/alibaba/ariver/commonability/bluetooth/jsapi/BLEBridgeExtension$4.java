/*
 * Handles a request to read a device's signal strength. After checking the device id, it registers
 * a BLEBridgeExtension$4$1 listener with bleService, and that listener answers later through the
 * same callback.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import android.text.TextUtils;

import com.alibaba.ariver.commonability.bluetooth.ble.ErrorConstants;
import com.alibaba.ariver.commonability.bluetooth.ble.model.BleResult;
import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.fastjson.JSONObject;

public class BLEBridgeExtension$4 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;
   final String val$deviceId;

   BLEBridgeExtension$4(BLEBridgeExtension extension, String deviceId) {
      this.this$0 = extension;
      this.val$deviceId = deviceId;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      if (TextUtils.isEmpty(this.val$deviceId)) {
         BLEBridgeExtension.setErrorInfo(param, ErrorConstants.ERROR_PARAM_LACK);
         callback.sendJSONResponse(param);
      } else {
         // On success nothing is sent here; every reply comes from the listener when a reading
         // arrives.
         BLEBridgeExtension$4$1 listener = new BLEBridgeExtension$4$1(this, callback);
         BleResult bleResult = this.this$0.bleService.getBLEDeviceRSSI(this.val$deviceId, listener);
         // Only a failed call answers at once, as a bridge error built from the result's code and
         // message.
         if (!bleResult.success) {
            callback.sendBridgeResponse(BridgeResponse.newError(Integer.valueOf(bleResult.getErrorCode()), bleResult.getErrorMessage()));
         }
      }

   }
}
