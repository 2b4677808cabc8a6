package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5ServicePlugin;

import pnf.this_.object.does.not.Exist;

/**
 * Sends a location fix, or empty values when locating ends without one, back to the page: through
 * the bridge context of the current container, or through the intent of the old one.
 */
public class LocationResultCallback implements LocationObserver {
    final LocationClientInfoPlugin owner;
    final H5BridgeContext context;
    final H5ServicePlugin plugin;
    final H5Intent intent;

    LocationResultCallback(LocationClientInfoPlugin owner, H5BridgeContext context) {
        this.owner = owner;
        this.context = context;
        this.plugin = null;
        this.intent = null;
    }

    public LocationResultCallback(H5ServicePlugin plugin, H5Intent h5Intent) {
        this.owner = null;
        this.context = null;
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onLocated(LocationInfo info) {
        JSONObject json = new JSONObject();
        // Values are copied from the fix as they are, so info must not be null.
        json.put("citycode", info.cityId);
        json.put("city", info.cityName);
        json.put("latitude", info.latitude);
        json.put("longitude", info.longitude);
        send(json);
    }

    @Override
    public void onFinished(boolean success) {
        JSONObject json = new JSONObject();
        json.put("citycode", "");
        json.put("city", "");
        json.put("latitude", 0);
        json.put("longitude", 0);
        send(json);
    }

    private void send(JSONObject json) {
        if (intent != null) {
            Exist.record(Exist.isActive() ? 1 : 0);
            this.intent.sendBack(json);
        } else {
            context.sendBridgeResult(json);
        }
    }
}
