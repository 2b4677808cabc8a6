/*
 * Turns a gateway call into form fields: the request key and arguments come from the constructor,
 * and setExtParam may add an extra object. setExtParam has to be called before packet for
 * "extParam" to be included. packet builds a fresh list on each call, and mApiVersion is stored
 * but never read by it.
 */
package com.ali.user.mobile.rpc.protocol.json;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.protocol.Serializer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Plain JSON form of a gateway request (the security variant encrypts requestData): the form
 * fields "extParam" (when set), "operationType" (the request key) and "requestData" (the
 * arguments as JSON, "[]" without any).
 */
public class JsonSerializer implements Serializer {

    private final int mApiVersion;

    private final String mRequestKey;

    private final Object mParams;

    private Object mExtParam;

    public JsonSerializer(int apiVersion, String requestKey, Object params) {
        mApiVersion = apiVersion;
        mRequestKey = requestKey;
        mParams = params;
    }

    @Override
    public void setExtParam(Object pExtParam) throws RpcException {
        mExtParam = pExtParam;
    }

    @Override
    public Object packet() throws RpcException {
        List<NameValuePair> requestValue = new ArrayList<NameValuePair>();
        // "extParam" comes first and only when set; the other two fields are always present.
        if (mExtParam != null) {
            requestValue.add(new BasicNameValuePair("extParam", JSON.toJSONString(mExtParam)));
        }
        requestValue.add(new BasicNameValuePair("operationType", mRequestKey));
        // With circular-reference detection disabled, fastjson writes a repeated object in full
        // each time instead of a "$ref" reference.
        requestValue.add(new BasicNameValuePair("requestData", mParams == null ? "[]"
                : JSON.toJSONString(mParams, SerializerFeature.DisableCircularReferenceDetect)));
        return requestValue;
    }
}
