package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer of a jsapi call as a json object: a value, a named value or an error (error code and
 * errorMessage).
 */
public class BridgeResponse {

    public static final BridgeResponse SUCCESS = new NamedValue("success", true);

    public static final BridgeResponse INVALID_PARAM = new Error(2, "invalid parameter");

    public static final BridgeResponse UNKNOWN_ERROR = new Error(3, "unknown error");

    private final JSONObject value;

    public BridgeResponse(JSONObject value) {
        this.value = value;
    }

    public JSONObject get() {
        return value;
    }

    public static Error newError(int error, String errorMessage) {
        return new Error(error, errorMessage);
    }

    public static NamedValue newValue(String name, Object value) {
        return new NamedValue(name, value);
    }

    /** An error answer: {"error": code, "errorMessage": message}. */
    public static class Error extends BridgeResponse {

        public Error(int error, String errorMessage) {
            super(errorJson(error, errorMessage));
        }

        private static JSONObject errorJson(int error, String errorMessage) {
            JSONObject json = new JSONObject();
            json.put("error", error);
            json.put("errorMessage", errorMessage);
            return json;
        }
    }

    /** A one-entry answer: {name: value}. */
    public static class NamedValue extends BridgeResponse {

        public NamedValue(String name, Object value) {
            super(namedJson(name, value));
        }

        private static JSONObject namedJson(String name, Object value) {
            JSONObject json = new JSONObject();
            json.put(name, value);
            return json;
        }
    }
}
