/*
 * Answers four actions that web pages send to the H5 container: a client-info query and three
 * operations on a shared key-value store. getFilter registers the action names, handleIntent
 * dispatches on the action string to one handler, and each handler reads its parameters from the
 * intent, replying through sendBack only for the two queries. The set, get and remove handlers all
 * work on the container service's H5Data object, so a value stored by one request can be read or
 * removed by a later one. interceptIntent declines every intent.
 */
package com.alipay.mobile.h5container.plugin;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Data;
import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.env.H5Container;
import com.alipay.mobile.h5container.util.H5Utils;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import unnamed.LoginManager;
import unnamed.LoginUserInfo;

public class H5ServicePlugin implements H5Plugin {
    /**
     * Keys of the object returned by getClientInfo; the device id goes out under the key held in
     * IEMI.
     */
    private static final String CLIENT_VERSION = "client.version";
    private static final String CLIENT_TTID = "client.ttid";
    private static final String CLIENT_UID = "client.uid";
    private static final String OS_NAME = "os.name";
    private static final String OS_VERSION = "os.version";
    private static final String IEMI = "device.id";
    private static final String CITY_CODE = "client.citycode";
    private static final String CITY_NAME = "client.cityname";

    @Override
    public void onRelease() {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        filter.addAction("getClientInfo");
        filter.addAction("setSharedData");
        filter.addAction("getSharedData");
        filter.addAction("removeSharedData");
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        // Returning false leaves the intent for handleIntent, where the four registered actions
        // are served.
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        String action = intent.getAction();
        if ("getClientInfo".equals(action)) {
            getClientInfo(intent);
        } else if ("getSharedData".equals(action)) {
            getSharedData(intent);
        } else if ("setSharedData".equals(action)) {
            setSharedData(intent);
        } else if ("removeSharedData".equals(action)) {
            removeShareData(intent);
        }
        // True is returned for any action, including one that matches no branch and so gets no
        // reply.
        return true;
    }

    public static void getClientInfo(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        JSONObject data = new JSONObject();
        // 客户端版本号
        data.put(CLIENT_VERSION, CommonConstants.APP_VERSION);
        // ttid
        data.put(CLIENT_TTID, CommonConstants.TTID);
        // 操作系统名称
        data.put(OS_NAME, "Android");
        // 操作系统版本
        data.put(OS_VERSION, Build.VERSION.RELEASE);
        // 设备ID
        data.put(IEMI, CommonConstants.DEVICE_ID);
        LoginUserInfo userInfo = LoginManager.getInstance().getLoginUserInfo();
        // A logged-out user yields an empty string, so the uid key is always present in the reply.
        String uid = userInfo == null ? "" : userInfo.userId;
        data.put(CLIENT_UID, uid);
        RegionMo region = getUserRegion();
        // With no region the two city keys are left out entirely, so page code must treat them as
        // optional.
        if (region != null) {
            // 用户城市编码
            data.put(CITY_CODE, region.cityCode);
            // 用户城市名称
            data.put(CITY_NAME, region.regionName);
        }
        intent.sendBack(data);
    }

    private static RegionMo getUserRegion() {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        // The service is fetched from the application context by the interface's full class name
        // and cast; its region is returned unchanged, and getClientInfo handles a null result.
        return ((OscarExtService) MovieApplication.loadPackageProperties().getContext()
                .getService(OscarExtService.class.getName())).getUserRegion();
    }

    /**
     * 通过本地服务保存h5页面的数据
     * <p/>
     * 参数：
     * data:需要保存的数据, 由数据的key-value构成, 且value类型只能是String类型,
     * key或value为空的项不保存
     */
    private void setSharedData(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        JSONObject params = intent.getParam();
        JSONObject data = H5Utils.getJSONObject(params, "data", null);
        // A missing or empty data object stores nothing, and no reply is sent in either case.
        if (data != null && !data.isEmpty()) {
            H5Data bdata = H5Container.getService().getData();
            for (String key : data.keySet()) {
                String value = H5Utils.getString(data, key);
                // Entries with an empty key or value are skipped; for example, {"a":"1","b":""}
                // stores only a.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    bdata.set(key, value);
                }
            }
        }
    }

    /**
     * 通过本地服务获取h5页面的数据
     * <p/>
     * 参数：
     * keys:需要获取数据的key
     * 返回值：{ 'data': { 'key': 'value' } }, 由keys中的key构成
     */
    private void getSharedData(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        JSONObject params = intent.getParam();
        JSONObject data = new JSONObject();
        JSONArray keys = H5Utils.getJSONArray(params, "keys", null);
        H5Data bdata = H5Container.getService().getData();
        if (keys != null && !keys.isEmpty()) {
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                Object key = keys.get(i);
                // Non-string entries in keys are ignored, and each string key is put with whatever
                // bdata.get returns for it, even when nothing was stored.
                if (key instanceof String) {
                    String skey = (String) key;
                    Object value = bdata.get(skey);
                    data.put(skey, value);
                }
            }
        }
        // The values are wrapped under "data", so a request with no usable keys still gets back
        // {"data":{}}.
        JSONObject param = new JSONObject();
        param.put("data", data);
        intent.sendBack(param);
    }

    /**
     * 通过本地服务删除h5保存的数据
     * <p/>
     * 参数：
     * keys:需要删除数据的array key, 例如[key1, key2]
     */
    private void removeShareData(H5Intent intent) {
        H5DownloadPlugin$Tracker.track(H5DownloadPlugin$Tracker.isActive() ? 1 : 0);
        JSONObject params = intent.getParam();
        JSONArray keys = H5Utils.getJSONArray(params, "keys", null);
        H5Data bdata = H5Container.getService().getData();
        if (keys != null && !keys.isEmpty()) {
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                Object key = keys.get(i);
                if (key instanceof String) {
                    // Only string keys are removed, other entries are skipped, and no reply is
                    // sent.
                    bdata.remove((String) key);
                }
            }
        }
    }
}
