/*
 * Reports region-lookup results to a WindVane callback context. Success sends a JSON string with
 * city code, city, latitude and longitude through k, and failure sends "{}" through d. Each method
 * first lets an ISurgeon hook take over, id "1" for success and id "2" for failure.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class LocateRegionCallback
implements LocateRegionPicListener {
    private static transient ISurgeon $surgeonFlag;
    final WVCallBackContext callbackContext;

    LocateRegionCallback(WVCallBackContext wVCallBackContext) {
        this.callbackContext = wVCallBackContext;
    }

    @Override
    public void onFailed(int errorCode, @Nullable String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, errorCode, errorMessage});
            return;
        }
        if (this.callbackContext != null) {
            // The error code and message are not forwarded; the page always receives an empty
            // object.
            this.callbackContext.d("{}");
        }
    }

    @Override
    public void onRegionSuccess(@Nullable LocationInfo2 locationInfo2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, locationInfo2});
            return;
        }
        JSONObject object = new JSONObject();
        // A null location still reports success, with "{}" as the payload.
        if (locationInfo2 != null) {
            object.put("citycode", locationInfo2.cityCode);
            object.put("city", locationInfo2.city);
            object.put("latitude", locationInfo2.latitude);
            object.put("longitude", locationInfo2.longitude);
        }
        // Without a callback context both outcomes are silently dropped.
        if (this.callbackContext != null) {
            this.callbackContext.k(object.toJSONString());
        }
    }
}
