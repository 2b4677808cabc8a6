/*
 * Forwards each RSSI reading from the Bluetooth service to the bridge callback of the request that
 * asked for it.
 */
package com.alibaba.ariver.commonability.bluetooth.jsapi;

import com.alibaba.ariver.commonability.bluetooth.ble.BleRSSIListener;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.fastjson.JSONObject;

public class BLEBridgeExtension$4$1 implements BleRSSIListener {
   final BLEBridgeExtension$4 this$1;
   final BridgeCallback val$callback;

   BLEBridgeExtension$4$1(BLEBridgeExtension$4 unit, BridgeCallback callback) {
      this.this$1 = unit;
      this.val$callback = callback;
   }

   public void onRSSIUpdate(int rssi) {
      // A fresh object is built for each reading, so the reply carries only the RSSI key, e.g.
      // {"RSSI": -60}.
      JSONObject p = new JSONObject();
      p.put("RSSI", rssi);
      this.val$callback.sendJSONResponse(p);
   }
}
