/*
 * Builds the header list that the inspector shows for an MTOP call, from a RemoteBusiness request,
 * a JSON request body or an MtopResponse. The list is filled in the constructors, where pairs are
 * added directly rather than through addHeader, so keys and values keep their brackets and nulls.
 * When no Content-Type is present, the default content type is JSON instead of plain text.
 */
package com.alibaba.aliweex.interceptor.mtop;

import android.util.Pair;

import com.alibaba.aliweex.interceptor.AbsHeadersDescriptor;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

class MtopHeaderDescriptor extends AbsHeadersDescriptor {

    /**
     * Adds six fixed request fields first, then the data parameters, then the request headers;
     * boolean flags become "true" or "false".
     */
    public MtopHeaderDescriptor(RemoteBusiness remoteBusiness) {
        headers.clear();
        MtopRequest mtopRequest = remoteBusiness.request;
        headers.add(new Pair<>("api-name", mtopRequest.getApiName()));
        headers.add(new Pair<>("api-version", mtopRequest.getVersion()));
        headers.add(new Pair<>("api-key", mtopRequest.getKey()));
        headers.add(new Pair<>("need-ecode", "" + mtopRequest.isNeedEcode()));
        headers.add(new Pair<>("need-session", "" + mtopRequest.isNeedSession()));
        headers.add(new Pair<>("legal-request", "" + mtopRequest.isLegalRequest()));
        for (Map.Entry<String, String> dataEntry : mtopRequest.dataParams.entrySet()) {
            headers.add(new Pair<>(dataEntry.getKey(), dataEntry.getValue()));
        }
        Map<String, String> mtopRequestHeader = remoteBusiness.mtopProp.getRequestHeaders();
        for (Map.Entry<String, String> headerEntry : mtopRequestHeader.entrySet()) {
            headers.add(new Pair<>(headerEntry.getKey(), headerEntry.getValue()));
        }
    }

    /**
     * Each top-level key becomes a header, except "param", whose object fields are flattened in;
     * for example {"api":"a","param":{"x":1}} gives api=a, x=1, then Content-Type. A "param" that
     * is not a JSON object is dropped.
     */
    public MtopHeaderDescriptor(JSONObject jsonBody) {
        Set<String> keys = jsonBody.keySet();
        for (String key : keys) {
            Object o = jsonBody.get(key);
            if (!"param".equals(key)) {
                // String.valueOf turns a null value into the text "null".
                headers.add(new Pair<>(key, String.valueOf(o)));
            } else {
                Object innerParam = jsonBody.get("param");
                if (innerParam != null && innerParam instanceof JSONObject) {
                    JSONObject param = (JSONObject) innerParam;
                    Set<String> paramKeys = param.keySet();
                    for (String pk : paramKeys) {
                        headers.add(new Pair<>(pk, String.valueOf(param.get(pk))));
                    }
                }
            }
        }
        headers.add(new Pair("Content-Type", "application/json"));
    }

    /**
     * Leaves the list empty for subclasses that add headers themselves.
     */
    public MtopHeaderDescriptor() {
        // no ops
    }

    public MtopHeaderDescriptor(MtopResponse mtopResponse) {

        Map<String, List<String>> mtopResponseHeader = mtopResponse.getHeaderFields();

        // With no header map the list stays empty and no Content-Type is added, so getContentType
        // falls back to its default.
        if (mtopResponseHeader == null) {
            return;
        }

        headers.clear();

        for (Map.Entry<String, List<String>> headerEntry : mtopResponseHeader.entrySet()) {
            if (headerEntry.getValue() != null) {
                // Each value in a header's list becomes its own pair; a null list gives one pair
                // with a null value.
                for (String value : headerEntry.getValue()) {
                    headers.add(new Pair<>(headerEntry.getKey(), value));
                }
            } else {
                headers.add(new Pair<>(headerEntry.getKey(), null));
            }
        }
        // This entry is appended last, so getHeader returns it only when the response carried no
        // Content-Type of its own.
        headers.add(new Pair("Content-Type", "application/json"));
    }

    @Override
    public String getContentType() {
        String ct = getHeader("Content-Type");
        if (ct == null) {
            ct = "application/json";
        }
        return ct;
    }
}
