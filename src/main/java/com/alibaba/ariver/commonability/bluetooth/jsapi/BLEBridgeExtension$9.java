/*
 * Returns the devices known to bleService, serialised by fastjson into the devices key of param,
 * in one reply.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import com.alibaba.ariver.commonability.bluetooth.ble.model.BleDevice;
import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class BLEBridgeExtension$9 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;

   BLEBridgeExtension$9(BLEBridgeExtension extension) {
      this.this$0 = extension;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      List<BleDevice> deviceList = this.this$0.bleService.getBluetoothDevices();
      // A null list omits the devices key, but the request is still answered, so callers must
      // handle its absence.
      if (deviceList != null) {
         param.put("devices", JSON.toJSON(deviceList));
      }

      callback.sendJSONResponse(param);
   }
}
