/*
 * Starts device discovery. An optional JSON array of service UUIDs is parsed into a String array
 * and passed, with the duplicates flag and interval, to bleService; one reply is then sent in
 * param.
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

public class BLEBridgeExtension$7 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;
   final boolean val$allowDuplicatesKey;
   final int val$interval;
   final String val$services;

   BLEBridgeExtension$7(BLEBridgeExtension extension, String services, boolean allowDuplicatesKey, int interval) {
      this.this$0 = extension;
      this.val$services = services;
      this.val$allowDuplicatesKey = allowDuplicatesKey;
      this.val$interval = interval;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      // Stays null when no services string is given, so discovery is requested without a service
      // list.
      String[] services = null;
      if (!TextUtils.isEmpty(this.val$services)) {
         List<String> uuidList = JSON.parseArray(this.val$services, String.class);
         // A null parse result ends the request early with ERROR_SERVICEID_INVALID, and no
         // discovery is started.
         if (uuidList == null) {
            param.put("error", ErrorConstants.ERROR_SERVICEID_INVALID[0]);
            param.put("errorMessage", ErrorConstants.ERROR_SERVICEID_INVALID[1]);
            callback.sendJSONResponse(param);
            return;
         }

         // For example, ["a","b"] becomes a two-element array in list order.
         services = new String[uuidList.size()];
         uuidList.toArray(services);
      }

      BleResult result = this.this$0.bleService.startBluetoothDevicesDiscovery(services, this.val$allowDuplicatesKey, this.val$interval);
      if (!result.success) {
         if (result.error != null && result.error.length > 1) {
            param.put("error", result.getErrorCode());
            param.put("errorMessage", result.getErrorMessage());
         } else {
            param.put("error", "12");
         }
      }

      // Sent on both paths; on success param goes back with no key added here.
      callback.sendJSONResponse(param);
   }
}
