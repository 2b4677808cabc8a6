/*
 * Builds a one-off snapshot of the device (brand, device name, screen size, network status, OS
 * release and the user's city code) and returns it as a JSON string. getJSONInfo is the only way
 * in, because the constructor is private. When a non-null IpChange is installed in $ipChange, the
 * call is handed to it and none of the local work runs.
 */
package com.taobao.movie.android.common.push.mtop;

import android.app.Application;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.utils.DeviceUtil;
import com.taobao.movie.android.utils.NetworkUtil;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.Serializable;

import unnamed.ServiceLocator;

public class DeviceInfoMo implements Serializable {
    public static transient volatile IpChange $ipChange;
    /**
     * fastjson serializes these public fields, so their names, capital letters included, become
     * the keys of the JSON output.
     */
    public String Brand;
    public String CityCode;
    public String Device;
    public String NetworkStatus;
    public String OSVersion;
    public String ScreenResolution;
    public String TeleOperator;

    private DeviceInfoMo() {
    }

    public static String getJSONInfo() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Application application = MovieAppInfo.getInstance().getApplication();
            DeviceInfoMo deviceInfoMo = new DeviceInfoMo();
            deviceInfoMo.Brand = Build.BRAND;
            deviceInfoMo.Device = DeviceUtil.getDeviceName(MovieAppInfo.getInstance().getApplication());
            application.getSystemService("window");
            deviceInfoMo.ScreenResolution = ScreenUtil.getWidth() + " x " + ScreenUtil.getHeight();
            deviceInfoMo.NetworkStatus = NetworkUtil.getNetworkStatus();
            // No code here fills TeleOperator in, so it is always an empty string in the output.
            deviceInfoMo.TeleOperator = "";
            deviceInfoMo.OSVersion = Build.VERSION.RELEASE;
            // CityCode starts empty so the JSON still carries a value when the region lookup fails
            // or finds no region.
            deviceInfoMo.CityCode = "";
            try {
                RegionMo userRegion = ((RegionExtService) ServiceLocator.getMtopService(RegionExtService.class.getName())).getUserRegion();
                // A null region leaves CityCode empty instead of failing the snapshot.
                if (userRegion != null) {
                    deviceInfoMo.CityCode = userRegion.cityCode;
                }
                return JSON.toJSONString(deviceInfoMo);
            } catch (Exception e) {
                // A failed region lookup does not stop the snapshot: the object is serialized with
                // the fields already set, and CityCode stays empty.
                return JSON.toJSONString(deviceInfoMo);
            } catch (Throwable th) {
                return JSON.toJSONString(deviceInfoMo);
            }
        } else {
            return (String) ipChange.ipc$dispatch("3412eb6d", new Object[0]);
        }
    }
}
