/*
 * Holds the inputs for a call that invalidates an SSO token. The constructor fills the device and
 * app identity fields. The token itself has no constructor argument and is supplied through
 * setSsoToken. getApiName and getApiVersion give the API name and version that
 * InvalidSsoTokenRequest puts into its api parameters. The other getters supply the values that
 * the request copies into its data parameters.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class InvalidSsoTokenParam implements ISsoRemoteRequestParam {
    /**
     * API identifier and version returned by getApiName and getApiVersion. They are non-final
     * instance fields, so each instance carries its own copy.
     */
    private String API_NAME = "com.taobao.mtop.login.sso.invalidSsoToken";
    private String API_VERSION = "1.0";
    
    private String mImei;
    private String mImsi;
    private String mDeviceId;
    private String mAppKey;
    private String mTtid;
    private String mServerTime;
    /**
     * Not set by the constructor, so it stays null until setSsoToken is called.
     */
    private String ssoToken;
    private String apdid;
    private String umidToken;

    /**
     * The argument order differs from the field order: ttid comes first and serverTime sits
     * between imsi and deviceId, so positional callers must follow this signature. Values,
     * including nulls, are stored exactly as given.
     */
    public InvalidSsoTokenParam(String ttid,String imei, String imsi, String serverTime, String deviceId, String appKey,String apdid,String umidToken) {
    	this.mTtid=ttid;
        this.mImei = imei;
        this.mImsi = imsi;
        this.mServerTime = serverTime;
        this.mDeviceId = deviceId;
        this.mAppKey = appKey;
        this.apdid=apdid;
        this.umidToken=umidToken;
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

    @Override
    public String getAppKey() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mAppKey;
    }

    public String getSsoToken() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return ssoToken;
    }

    /**
     * Must be called before InvalidSsoTokenRequest.assembleParams reads the token; otherwise the
     * ssoToken entry is put with a null value.
     */
    public void setSsoToken(String ssoToken) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        this.ssoToken = ssoToken;
    }

    @Override
    public String getApdid() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return apdid;
    }

    /**
     * Overwrites the apdid passed to the constructor; the last value set is the one sent.
     */
    public void setApdid(String apdid) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        this.apdid = apdid;
    }

    @Override
    public String getUmidToken() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return umidToken;
    }

    /**
     * Replaces the constructor value in the same way as setApdid.
     */
    public void setUmidToken(String umidToken) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        this.umidToken = umidToken;
    }

    @Override
    public String getServerTime() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return mServerTime;
    }
}
