/*
 * Holds the device and app identifiers plus the SSO token for the getSsoViewInfo call.
 * SsoRemoteRequest.generateUrl reads the ISsoRemoteRequestParam getters, and
 * GetSsoViewInfoRequest.assembleParams reads the API name, version, apdid, umidToken and ssoToken.
 * The token is not a constructor argument, so setSsoToken must be called before doRequest;
 * otherwise a null ssoToken is put into the data map.
 */
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**
 * hold the http request params by youself;
 */
public class GetSsoViewInfoParam implements ISsoRemoteRequestParam {

    /**
     * Sent as the "api" query parameter.
     */
    private String API_NAME = "com.taobao.mtop.login.sso.getSsoViewInfo";

    /**
     * Sent as the "v" query parameter.
     */
    private String API_VERSION = "1.0";

    private String mTtid;

    //设备 imei
    private String mImei;

    //设备相关：设备 imsi
    private String mImsi;

    //设备相关：服务器当前时间
    private String mServerTime;

    //设备相关：设备ID
    private String mDeviceId;

    //设备相关：应用key
    private String mAppKey;


    //设备相关：应用相关id
    private String mApdid;

    //设备相关：应用相关token
    private String mUmidToken;



    //ssoToken
    private String mSsoToken;


    /**
     * Stores each argument as given, with no checks, so nulls and empty strings pass through to
     * the request.
     */
    public GetSsoViewInfoParam (String ttid, String imei, String imsi,
                                String serverTime, String deviceId, String appKey, String apdid, String umidToken) {

        this.mTtid = ttid;
        this.mImei = imei;
        this.mImsi = imsi;
        this.mServerTime = serverTime;
        this.mDeviceId = deviceId;
        this.mAppKey = appKey;
        this.mApdid = apdid;
        this.mUmidToken = umidToken;

    }

    public String getApiName () {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return API_NAME;
    }


    public String getApiVersion () {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return API_VERSION;
    }

    public String getTtid () { IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mTtid;}

    public String getImei () { IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mImei;}

    public String getImsi () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mImsi;}

    public String getDeviceId () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mDeviceId;}

    public String getAppKey () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mAppKey;}

    public String getApdid () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mApdid;}

    public String getUmidToken () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mUmidToken;}

    /**
     * Must be called before the request is sent, since assembleParams reads the token at URL build
     * time.
     */
    public void setSsoToken (String mSsoToken) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        this.mSsoToken = mSsoToken;
    }

    public String getSsoToken () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mSsoToken;}




    /**
     * A null or empty value makes generateUrl send the device clock instead.
     */
    public String getServerTime () {IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0); return mServerTime;}


}
