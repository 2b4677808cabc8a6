/*
 * Builds the wire parameters for the white-list lookup by copying values from a GetWhiteListParam
 * into the two maps handed in by the base request.
 */
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import android.content.Context;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteRequest;

import java.util.HashMap;

/**
 *
 * 获取白名单请求实现
 *
 */
public class GetWhiteListRequest extends SsoRemoteRequest{

    public GetWhiteListRequest(Context context){
        super(context);
    }

    /**
     * 对GetWhiteList请求参数的转换
     */
    @Override
    protected void assembleParams(HashMap<String,String> compositeParamMap, HashMap<String,String> paramMap, ISsoRemoteRequestParam param) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // For any other parameter type both maps are left unchanged.
        if (param instanceof GetWhiteListParam) {
            GetWhiteListParam whiteListParam = (GetWhiteListParam)param;

            // API name and version go into the composite map, while version and platform go into
            // the business parameter map; nulls are put as they are.
            compositeParamMap.put("api",whiteListParam.getApiName());
            compositeParamMap.put("v",whiteListParam.getApiVersion());

            paramMap.put("version",whiteListParam.getVersion());
            paramMap.put("platform",whiteListParam.getPlatform());
        }
    }

}
