/*
 * Turns a raw response body into a new InvalidSsoTokenResponse that holds only a success flag, a
 * return code and return info. The data payload is read but not kept. parse returns a fresh object
 * and does not fill the instance it is called on.
 */
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ApiResponse;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteResponse;

import org.json.JSONObject;

public class InvalidSsoTokenResponse extends SsoRemoteResponse {


    @Override
    public Object parse(byte[] bytes) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        InvalidSsoTokenResponse invalidSingleSignOnResponse = new InvalidSsoTokenResponse();
        try {
            // The bytes are decoded as UTF-8 and passed to ApiResponse.parseResult, whose success
            // flag decides mIsSuccess.
            String s = new String(bytes, "utf-8");
            ApiResponse apiResponse = new ApiResponse();

            if (apiResponse.parseResult(s).success) {
            	invalidSingleSignOnResponse.mIsSuccess= true;
                JSONObject data = apiResponse.data;
            }
            // errCode and errInfo are copied whether or not the call succeeded.
            invalidSingleSignOnResponse.mRetCode=apiResponse.errCode;
            invalidSingleSignOnResponse.mRetInfo=apiResponse.errInfo;
        } catch (Exception e) {
            e.printStackTrace();
            invalidSingleSignOnResponse.mRetCode="unknow_err";
        }

        return invalidSingleSignOnResponse;
    }
}
