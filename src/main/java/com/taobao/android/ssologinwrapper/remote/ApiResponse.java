package com.taobao.android.ssologinwrapper.remote;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common envelope of the SSO server's JSON answers: whether the call succeeded, its data
 * object, and an error code and message. The keys are the field names.
 */
public class ApiResponse {

    public boolean success;

    /** The "data" object; null when the answer has none. */
    public JSONObject data;

    public String errCode;

    public String errInfo;

    /** Reads the answer into this object and returns it; throws when the text is not a JSON object. */
    public ApiResponse parseResult(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        success = result.optBoolean("success", false);
        data = result.optJSONObject("data");
        errCode = result.has("errCode") ? result.optString("errCode") : null;
        errInfo = result.has("errInfo") ? result.optString("errInfo") : null;
        return this;
    }
}
