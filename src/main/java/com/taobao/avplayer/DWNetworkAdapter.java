/*
 * Turns a DWRequest into an mtop call and turns the MtopResponse back into a DWResponse.
 * sendRequest builds the request, wraps the caller's listener in a DWNetworkMtopListener and
 * starts the call. That listener later calls buildResponse on this adapter for each outcome, so
 * both conversions live here.
 */
package com.taobao.avplayer;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar;
import com.taobao.avplayer.model.DWRequest;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ReflectUtil;

import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.avplayer.common.IDWNetworkListener;

public class DWNetworkAdapter implements IDWNetworkAdapter, IMTOPDataObject {
    @Override
    public boolean sendRequest(IDWNetworkListener listener, DWRequest request) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A null request starts nothing and triggers no listener callback; true only means a call
        // was started, not that it succeeded.
        if (request == null) {
            return false;
        }
        MtopRequest mtopRequest = buildRequest(request);
        RemoteBusiness business = RemoteBusiness.build(mtopRequest).registeListener(new DWNetworkMtopListener(this, listener));
        // ORIGINALJSON keeps the raw body bytes, which buildResponse parses itself.
        business.setJsonType(JsonTypeEnum.ORIGINALJSON);
        if (request.requestContext != null) {
            business.reqContext(request.requestContext);
        }
        business.startRequest(request.requestType, request.responseClass);
        return true;
    }

    /**
     * Copies API name and version, maps needLogin onto the ecode flag, and keeps the parameter map
     * both as dataParams and as its serialized data string.
     */
    private MtopRequest buildRequest(DWRequest request) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.apiName);
        mtopRequest.setVersion(request.apiVersion);
        mtopRequest.setNeedEcode(request.needLogin);
        mtopRequest.dataParams = request.paramMap;
        mtopRequest.setData(ReflectUtil.converMapToDataStr(mtopRequest.dataParams));
        return mtopRequest;
    }

    /**
     * Package-private so DWNetworkMtopListener can convert every outcome; a null response gives
     * null.
     */
    final DWResponse buildResponse(MtopResponse mtopResponse) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (mtopResponse == null) {
            return null;
        }
        DWResponse response = new DWResponse();
        response.httpCode = mtopResponse.getResponseCode();
        if (mtopResponse.getBytedata() != null) {
            // The body is parsed as a JSON object. For example, a body with a data field holding
            // an object yields that inner object as response.data. A body without data leaves it
            // null, and so does a response with no body bytes.
            HashMap map = (HashMap) JSONObject.parseObject(mtopResponse.getBytedata(), HashMap.class);
            if (map != null) {
                response.data = ((JSONObject) map.get("data"));
            }
        }
        // Return code and message are copied on success too, not only on failure.
        response.errorCode = mtopResponse.getRetCode();
        response.errorMsg = mtopResponse.getRetMsg();
        return response;
    }
}
