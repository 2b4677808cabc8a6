/*
 * Stops device discovery through the owning BLEBridgeExtension's bleService and acknowledges the
 * request.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import com.alibaba.ariver.commonability.bluetooth.workflow.SimpleWorkflowUnit;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.fastjson.JSONObject;

public class BLEBridgeExtension$8 extends SimpleWorkflowUnit {
   final BLEBridgeExtension this$0;

   BLEBridgeExtension$8(BLEBridgeExtension extension) {
      this.this$0 = extension;
   }

   public void onProcess(JSONObject param, BridgeCallback callback) {
      this.this$0.bleService.stopBluetoothDevicesDiscovery();
      // No result is read from the stop call, so the reply is SUCCESS whenever that call returns
      // normally.
      callback.sendBridgeResponse(BridgeResponse.SUCCESS);
   }
}
