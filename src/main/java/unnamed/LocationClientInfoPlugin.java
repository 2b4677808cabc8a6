/*
 * H5 plugin that answers two bridge calls. getClientInfo replies at once with app version, ttid,
 * OS, device id, user id and, when known, the user's city. getLocation starts a locate request,
 * and its LocationResultCallback replies later through the same bridge context. Any other action
 * is left unhandled by returning false.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

public class LocationClientInfoPlugin extends H5SimplePlugin {

    public LocationClientInfoPlugin() {

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(H5_GET_LOCATION);
        filter.addAction(H5_GET_CLIENT_INFO);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (H5_GET_CLIENT_INFO.equals(action)) {
            sendClientInfo(bridgeContext);
        } else if (H5_GET_LOCATION.equals(action)) {
            // get location from location service
            sendLocation(bridgeContext);
        } else {
            return false;
        }
        return true;
    }

    /**
     * send clientInfo to h5
     * @param bridgeContext
     */
    private void sendClientInfo(H5BridgeContext bridgeContext) {
        // Flat object with dotted key names. client.uid is always present, as an empty string when
        // there is no user info. The two city keys appear only when a region is known.
        JSONObject info = new JSONObject();
        // app info
        info.put("client.version", MovieSdk.getInstance().getProductVersion2());
        info.put("client.ttid", MovieSdk.getInstance().getTtid());
        // device info
        info.put("os.name", "Android");
        info.put("os.version", Build.VERSION.RELEASE);
        info.put("device.id", DeviceInfo3.getDeviceId2(MovieSdk.getInstance().getApplication()));
        // account info
        LoginManager.getInstance().init();
        UserInfo userInfo = LoginManager.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.userId;
        }
        info.put("client.uid", uid);
        // region
        RegionMo userRegion = getUserRegion2();
        if (userRegion != null) {
            info.put("client.citycode", userRegion.cityCode);
            info.put("client.cityname", userRegion.regionName);
        }
        bridgeContext.sendBridgeResult(info);
    }

    private RegionMo getUserRegion2() {
        // Looked up by class name from ServiceLocator and cast. The region it returns may be null,
        // which the caller checks.
        RegionExtService regionExtService =
                (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        return regionExtService.getUserRegion();
    }

    private void sendLocation(H5BridgeContext bridgeContext) {
        // Returns at once. The reply comes later from the callback, not from this method.
        LocationServiceFactory.create().locate(new LocationResultCallback(this, bridgeContext));
    }

    private static final String H5_GET_LOCATION = "getLocation";
    private static final String H5_GET_CLIENT_INFO = "getClientInfo";
}
