/*
 * Turns the raw body into a result for the getSsoViewInfo call. It decodes the bytes as UTF-8 and
 * runs them through ApiResponse; on success it copies the present account fields from the data
 * object. The result is a new GetSsoViewInfoResponse, not this instance, so callers must use the
 * value that doRequest returns.
 */
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ApiResponse;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteResponse;

import org.json.JSONObject;

/**
 * @brief GetSsoViewInfoResponse
 */
public class GetSsoViewInfoResponse extends SsoRemoteResponse {


    /**
     * Each account field keeps its default (0 or null) when the key is absent from the data
     * object.
     */
    public long havanaId;
    public String accountName;
    public String mobile;
    public String email;
    public long uid;
    public String logo;
    public String loginDesc;

    @Override
    public Object parse(byte[] response) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

        GetSsoViewInfoResponse getSsoViewInfoResponse =  new GetSsoViewInfoResponse();

        try {

            String result = new String(response, "utf-8");
            ApiResponse apiResponse = new ApiResponse();
            // Account fields are read only when ApiResponse reports success; mIsSuccess is set
            // first, so a later failure in this block is undone by the catch.
            if (apiResponse.parseResult(result).success ) {
                //parse the business data;
                getSsoViewInfoResponse.mIsSuccess = true;
                JSONObject jObject = apiResponse.data;
                if (jObject.has("havanaId")) {
                    // A non-numeric value makes getLong throw; the catch then sets mRetCode to
                    // UNKNOWERR and mIsSuccess back to false.
                    getSsoViewInfoResponse.havanaId =  jObject.getLong("havanaId");
                }

                if (jObject.has("accountName")) {
                    getSsoViewInfoResponse.accountName = jObject.getString("accountName");
                }

                if (jObject.has("mobile")) {
                    getSsoViewInfoResponse.mobile = jObject.getString("mobile");
                }

                if (jObject.has("email")) {
                    getSsoViewInfoResponse.email =  jObject.getString("email");
                }

                if (jObject.has("uid")) {
                    getSsoViewInfoResponse.uid = jObject.getLong("uid");
                }

                if (jObject.has("logo")) {
                    getSsoViewInfoResponse.logo = jObject.getString("logo");
                }

                if (jObject.has("loginDesc")) {
                    getSsoViewInfoResponse.loginDesc = jObject.getString("loginDesc");

                }

            }


            // The error code and info are copied whether or not the call succeeded.
            getSsoViewInfoResponse.mRetCode = apiResponse.errCode;
            getSsoViewInfoResponse.mRetInfo = apiResponse.errInfo;


        } catch (Exception e) {
            // Any failure, such as a bad encoding, a null data object or a wrong field type,
            // leaves mIsSuccess false and mRetCode set to UNKNOWERR.
            e.printStackTrace();
            getSsoViewInfoResponse.mIsSuccess = false;
            getSsoViewInfoResponse.mRetCode = UNKNOWERR;
        }

        return getSsoViewInfoResponse;

    }
}
