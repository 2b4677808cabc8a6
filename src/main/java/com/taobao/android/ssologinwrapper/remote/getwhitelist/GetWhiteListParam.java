/*
 * Holds the device and app values for a single-sign-on property lookup, captured once in the
 * constructor and read back through the request-parameter interface getters. The API name and
 * version are fixed per instance, platform is a constant, and apdid and umid token are never
 * supplied. Only the version can change after construction, through setVersion, so it must be set
 * before the request assembles its parameters.
 */
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**
 *
 * getWhiteList请求参数
 *
 */
public class GetWhiteListParam implements ISsoRemoteRequestParam {
    // 单点登录base操作使用的API及版本信息
    private String API_NAME = "com.taobao.mtop.login.sso.getSsoProperties";
    /**
     * Kept as instance fields rather than constants, so each object carries its own copy; nothing
     * in this class reassigns them.
     */
    private String API_VERSION = "1.0";

    private String mTtid;
    private String mImei;
    private String mImsi;
    private String mDeviceId;
    private String mVersion;
    private String mServerTime;

    private String mAppKey;


    /**
     * Argument order differs from field order, with serverTime fourth, before deviceId and
     * version, so callers must pass values in exactly this order. No argument is checked, so nulls
     * are stored and later returned as they are.
     */
    public GetWhiteListParam(String ttid, String imei, String imsi, String serverTime, String deviceId, String version,String appKey){
        this.mTtid = ttid;
        this.mImei = imei;
        this.mImsi = imsi;
        this.mServerTime = serverTime;
        this.mDeviceId = deviceId;
        this.mVersion = version;
        this.mAppKey = appKey;
    }

    public String getApiName() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return API_NAME;
    }

    public String getApiVersion() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return API_VERSION;
    }

    @Override
    public String getTtid() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mTtid;
    }

    @Override
    public String getImei() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mImei;
    }

    @Override
    public String getImsi() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mImsi;
    }

    @Override
    public String getDeviceId() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mDeviceId;
    }

    public String getVersion() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mVersion;
    }

    /**
     * The only mutator; a change made after assembleParams has copied the string into its map does
     * not reach that map.
     */
    public void setVersion(String version){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        mVersion = version;
    }

    @Override
    public String getAppKey() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mAppKey;
    }

    public String getPlatform() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Platform is always the fixed string "1", whatever the device; the request sends it under
        // the key platform.
        return "1";
    }

    @Override
    public String getApdid() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Both this and getUmidToken return null, so any consumer of the interface must accept
        // null for these values.
        return null;
    }

    @Override
    public String getUmidToken() {
       IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
       return null;
    }

    @Override
    public String getServerTime() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mServerTime;
    }
}
