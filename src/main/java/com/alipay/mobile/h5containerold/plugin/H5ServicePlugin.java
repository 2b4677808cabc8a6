/*
 * Answers a web page's native requests: getFilter registers five action names, and handleIntent
 * routes each matching intent by name to a handler that replies through the intent. getClientInfo
 * gathers SDK, OS, device, login and region values into one flat reply. The three shared-data
 * handlers write, read and remove entries in the H5Data store obtained from the container service,
 * so a value set in one call can be read back in a later one. getLocation is asynchronous and
 * replies from an observer callback after the method has returned.
 */
package com.alipay.mobile.h5containerold.plugin;

import unnamed.ServiceLocator;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Data;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.env.H5Container;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import pnf.this_.object.does.not.Exist;

import unnamed.LocationInfo;
import unnamed.LocationObserver;
import unnamed.LocationServiceFactory;
import unnamed.LoginManager;
import unnamed.DeviceInfo3;
import unnamed.MovieSdk;
import unnamed.ShawshankRegistry;
import unnamed.UserInfo;

public class H5ServicePlugin implements H5Plugin {
    /**
     * Keys of the flat object that getClientInfo sends back.
     */
    private static final String CLIENT_VERSION = "client.version";
    private static final String CLIENT_TTID = "client.ttid";
    private static final String OS_NAME = "os.name";
    private static final String OS_VERSION = "os.version";
    private static final String IEMI = "device.id";
    private static final String CLIENT_UID = "client.uid";
    private static final String CITY = "city";
    private static final String CITY_CODE = "client.citycode";
    private static final String CITY_NAME = "client.cityname";
    /**
     * Keys inside the "data" object that getLocation sends back.
     */
    private static final String LOC_CITY_CODE = "citycode";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String PROVINCE = "";
    private static final String ADCODE = "";

    @Override
    public void onRelease() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        Exist.b(Exist.a() ? 1 : 0);
        filter.addAction("getClientInfo");
        filter.addAction("setSharedData");
        filter.addAction("getSharedData");
        filter.addAction("removeSharedData");
        filter.addAction("getLocation");
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        String action = intent.getAction();
        if ("getClientInfo".equals(action)) {
            getClientInfo(intent);
        } else if ("getSharedData".equals(action)) {
            getSharedData(intent);
        } else if ("setSharedData".equals(action)) {
            setSharedData(intent);
        } else if ("removeSharedData".equals(action)) {
            removeShareData(intent);
        } else if ("getLocation".equals(action)) {
            getLocation(intent);
        }
        return true;
    }

    /**
     * The intent is captured by the observer, because the reply is sent only when the location
     * service calls back.
     */
    private void getLocation(final H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        LocationServiceFactory.create().locate(new LocationObserver() {
            @Override
            public void onLocated(LocationInfo location) {
                JSONObject ret = new JSONObject();
                JSONObject data = new JSONObject();
                // The city id is sent as text, so an id of 5 becomes "5".
                data.put(LOC_CITY_CODE, String.valueOf(location.cityId));
                data.put(CITY, location.cityName);
                data.put(PROVINCE, "");
                data.put(ADCODE, "");
                data.put(LATITUDE, location.latitude);
                data.put(LONGITUDE, location.longitude);
                // Location values are nested under "data", unlike getClientInfo, which sends its
                // values at the top level.
                ret.put("data", data);
                intent.sendBack(ret);
            }

            // Called only when locating ends without a fix (timeout or cancel).
            @Override
            public void onFinished(boolean success) {
                JSONObject ret = new JSONObject();
                // The failure reply carries an empty object under the H5_EXTRA key.
                ret.put(H5Plugin.H5_EXTRA, new JSONObject());
                intent.sendFailure(ret);
            }
        });
    }

    /**
     * Static, so it needs no plugin instance, and it touches no shared data.
     */
    public static void getClientInfo(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject data = new JSONObject();
        data.put(CLIENT_VERSION, MovieSdk.getInstance().getProductVersion2());
        data.put(CLIENT_TTID, MovieSdk.getInstance().getTtid());
        data.put(OS_NAME, "Android");
        data.put(OS_VERSION, Build.VERSION.RELEASE);
        data.put(IEMI, DeviceInfo3.getDeviceId2(MovieSdk.getInstance().getApplication()));
        // init runs before every read of the user; with no user the uid is sent as an empty
        // string.
        LoginManager.getInstance().init();
        UserInfo userInfo = LoginManager.getUserInfo();
        data.put(CLIENT_UID, userInfo == null ? "" : userInfo.userId);
        RegionMo region = getUserRegion();
        // Without a region, both city keys are left out of the reply entirely rather than sent
        // empty.
        if (region != null) {
            data.put(CITY_CODE, region.cityCode);
            data.put(CITY_NAME, region.regionName);
        }
        intent.sendBack(data);
    }

    private static RegionMo getUserRegion() {
        Exist.b(Exist.a() ? 1 : 0);
        // The region service is looked up by its class name and cast, and its result is returned
        // without a null check.
        RegionExtService regionService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        return regionService.getUserRegion();
    }

    /**
     * Sends no reply to the page.
     */
    private void setSharedData(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject param = intent.getParam();
        JSONObject data = H5Utils.getJSONObject(param, "data", null);
        if (data != null && !data.isEmpty()) {
            H5Data sharedData = H5Container.getService().getData();
            for(String key : data.keySet()) {
                String value = H5Utils.getString(data, key);
                // A pair is skipped if either the key or the value text is empty, so setting ""
                // leaves any earlier value in place; removeSharedData is the way to clear a key.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    sharedData.set(key, value);
                }
            }
        }
    }

    /**
     * Always replies, so with no "keys" array or an empty one the page still gets {"data":{}}.
     */
    private void getSharedData(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject param = intent.getParam();
        JSONObject data = new JSONObject();
        JSONArray array = H5Utils.getJSONArray(param, "keys", null);
        H5Data sharedData = H5Container.getService().getData();
        if (array != null && !array.isEmpty()) {
            int length = array.size();
            for (int i = 0; i < length; i++) {
                Object obj = array.get(i);
                // Non-string entries are skipped, so for keys ["a", 3] only "a" is looked up.
                if (!(obj instanceof String)) continue;
                String key = (String) obj;
                Object value = sharedData.get(key);
                data.put(key, value);
            }
        }
        JSONObject ret = new JSONObject();
        ret.put("data", data);
        intent.sendBack(ret);
    }

    /**
     * Sends no reply, and only string entries of "keys" are removed.
     */
    private void removeShareData(H5Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject param = intent.getParam();
        JSONArray array = H5Utils.getJSONArray(param, "keys", null);
        H5Data sharedData = H5Container.getService().getData();
        if (array != null && !array.isEmpty()) {
            int length = array.size();
            for (int i = 0; i < length; i++) {
                Object obj = array.get(i);
                if (obj instanceof String) {
                    sharedData.remove((String) obj);
                }
            }
        }
    }
}
