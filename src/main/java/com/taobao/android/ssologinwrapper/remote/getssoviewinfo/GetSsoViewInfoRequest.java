/*
 * Fills in the getSsoViewInfo-specific parts of the request. It adds the API name and version to
 * the query, and puts apdid, umidToken and ssoToken into the data map that generateUrl turns into
 * the "data" JSON.
 */
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import android.content.Context;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteRequest;

import java.util.HashMap;

/**
 * GetSsoViewInfoRequest
 */
public class GetSsoViewInfoRequest extends SsoRemoteRequest {


    public GetSsoViewInfoRequest (Context context) {
        super(context);
    }

    @Override
    public void assembleParams (HashMap<String, String> urlParams,
                                   HashMap<String, String> dataParams, ISsoRemoteRequestParam requestParams) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // A param of any other type adds nothing, so the URL has no api or v and data is {}.
        if (requestParams instanceof GetSsoViewInfoParam) {

            GetSsoViewInfoParam getSsoViewInfoParam = (GetSsoViewInfoParam) requestParams;

            urlParams.put("api", getSsoViewInfoParam.getApiName());
            urlParams.put("v", getSsoViewInfoParam.getApiVersion());

            dataParams.put("apdid", getSsoViewInfoParam.getApdid());
            dataParams.put("umidToken", getSsoViewInfoParam.getUmidToken());
            dataParams.put("ssoToken", getSsoViewInfoParam.getSsoToken());

        }
    }
}
