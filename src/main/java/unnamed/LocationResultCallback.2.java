package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.plugin.H5ServicePlugin;

import pnf.this_.object.does.not.Exist;

public class LocationResultCallback implements LocationObserver {
    final H5ServicePlugin plugin;
    final H5Intent intent;

    public LocationResultCallback(H5ServicePlugin plugin, H5Intent h5Intent) {
        this.plugin = plugin;
        this.intent = h5Intent;
    }

    @Override
    public void onLocated(LocationInfo paramLocationData) {
        JSONObject data = new JSONObject();
        Exist.record(Exist.isActive() ? 1 : 0);
        // Values are copied from the fix as they are, so paramLocationData must not be null.
        data.put("citycode", paramLocationData.cityId);
        data.put("city", paramLocationData.cityName);
        data.put("latitude", Double.valueOf(paramLocationData.latitude));
        data.put("longitude", Double.valueOf(paramLocationData.longitude));
        this.intent.sendBack(data);
    }

    @Override
    public void onFinished(boolean force) {
        Exist.record(Exist.isActive() ? 1 : 0);
        JSONObject data = new JSONObject();
        data.put("citycode", "");
        data.put("city", "");
        data.put("latitude", Integer.valueOf(0));
        data.put("longitude", Integer.valueOf(0));
        this.intent.sendBack(data);
    }
}
