/*
 * Fills the two maps that SsoRemoteRequest supplies, but only for an InvalidSsoTokenParam. The API
 * name and version go into apiParams, and the token and device identity go into dataParams.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import android.content.Context;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteRequest;

import java.util.HashMap;

public class InvalidSsoTokenRequest extends SsoRemoteRequest {

    public InvalidSsoTokenRequest(Context context) {
        super(context);
    }

    @Override
    protected void assembleParams(HashMap<String, String> apiParams,
                                  HashMap<String, String> dataParams,ISsoRemoteRequestParam iSsoRemoteRequestParam) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // Any other parameter type is skipped without error, so both maps are left unchanged.
        if(iSsoRemoteRequestParam instanceof InvalidSsoTokenParam){
            InvalidSsoTokenParam param=(InvalidSsoTokenParam)iSsoRemoteRequestParam;
            apiParams.put("api", param.getApiName());
            apiParams.put("v", param.getApiVersion());

            // Only five of the param's fields are sent; imei, imsi, appKey and serverTime are not
            // copied. HashMap accepts null values, so an unset token is still put, with a null
            // value.
            dataParams.put("ssoToken",param.getSsoToken());
            dataParams.put("apdid",param.getApdid());
            dataParams.put("umidToken",param.getUmidToken());
            dataParams.put("deviceId", param.getDeviceId());
            dataParams.put("ttid", param.getTtid());
        }
    }
}
