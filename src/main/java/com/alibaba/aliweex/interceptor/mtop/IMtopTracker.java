/*
 * Callbacks for recording an MTOP call: its JSON body, business object, API message, key-value
 * pairs or response.
 */
package com.alibaba.aliweex.interceptor.mtop;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IMtopTracker {

    void trackJson(JSONObject json);

    void trackBusiness(RemoteBusiness remoteBusiness);

    void trackMessage(String api);

    void trackKeyValue(String key, String value);

    void trackResponse(MtopResponse response);
}
