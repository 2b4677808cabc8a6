/*
 * Supplies the device and app values an SSO remote request needs. Each getter forwards to the data
 * provider from DataProviderFactory, to DeviceInfoUtil or to the AppInfo singleton. Nothing is
 * cached, so every call reads the current value.
 */
package com.ali.user.mobile.login.sso;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class DefaultSsoRemoteRequestParam implements ISsoRemoteRequestParam{
    public DefaultSsoRemoteRequestParam() {
    }

    @Override
    public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
    }

    @Override
    public String getImsi() {
        return DeviceInfoUtil.getImsi();
    }

    @Override
    public String getImei() {
        return DeviceInfoUtil.getImei();
    }

    @Override
    public String getDeviceId() {
        return DataProviderFactory.getDataProvider().getDeviceId();
    }

    @Override
    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }

    @Override
    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }

    @Override
    public String getServerTime() {
        // Server time is the local clock in whole seconds as a decimal string, e.g. 12345678 ms
        // becomes "12345".
        return System.currentTimeMillis() / 1000 + "";
    }

    @Override
    public String getUmidToken() {
        return AppInfo.getInstance().getUmid();
    }
}
