package com.taobao.android.ssologinwrapper.remote;

/**
 * ISsoRemoteRequestParam is the interface for all sso related param info;
 */
public interface ISsoRemoteRequestParam {

    public String getTtid();

    public String getImei();

    public String getImsi();

    /**
     * May be null or empty; generateUrl then sends the local clock in milliseconds as "t".
     */
    public String getServerTime();

    public String getDeviceId();

    public String getAppKey();

    public String getApdid();

    public String getUmidToken();

}
