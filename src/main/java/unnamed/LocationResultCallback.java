package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;

class LocationResultCallback implements LocationObserver {
    final LocationClientInfoPlugin owner;
    final H5BridgeContext context;

    LocationResultCallback(LocationClientInfoPlugin owner, H5BridgeContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onLocated(LocationInfo info) {
        JSONObject json = new JSONObject();
        json.put("citycode", info.cityId);
        json.put("city", info.cityName);
        json.put("latitude", info.latitude);
        json.put("longitude", info.longitude);
        context.sendBridgeResult(json);
    }

    @Override
    public void onFinished(boolean success) {
        JSONObject json = new JSONObject();
        json.put("citycode", "");
        json.put("city", "");
        json.put("latitude", 0);
        json.put("longitude", 0);
        context.sendBridgeResult(json);
    }
}
