package com.alipay.android.app.flybird.ui.event;

import com.alipay.android.app.json.JSONObject;

/** One action of a cashier page. */
public class FlybirdActionType {

    /** The kinds of action and the cashier path each one calls. */
    public enum Type {
        Submit("/cashier/submit"),
        Redo("/cashier/redo"),
        Operation("/cashier/operation"),
        Auth("/cashier/auth"),
        Scan("/cashier/scan"),
        Back("/cashier/back"),
        Exit("exit"),
        OpenUrl("openurl"),
        Bncb("bncb");

        private final String mAction;

        Type(String action) {
            this.mAction = action;
        }

        public String getmAction() {
            return mAction;
        }

        /** Arguments of the next action of this kind (OpenUrl: the URL and its type). */
        private String[] mParams;

        public void setParams(String[] params) {
            this.mParams = params;
        }

        public String[] getParams() {
            return mParams;
        }
    }

    private Type type;

    public FlybirdActionType() {
    }

    public FlybirdActionType(Type type) {
        this.type = type;
    }

    /** The action's JSON ({"name": ...}), and its "params" when given. */
    private JSONObject action;
    private JSONObject params;
    private boolean fromLocal;
    private boolean fromScheme;
    private String bizCode;
    private String scene;
    private String schemeParams;

    public Type getType() {
        return type;
    }

    public void setAction(JSONObject action) {
        this.action = action;
    }

    public JSONObject getAction() {
        return action;
    }

    public JSONObject getParams() {
        return params;
    }

    /** Takes the action from {"action": {...}, "params": {...}}; a JSON without "action" is the action itself. */
    public void parseAction(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject inner = json.optJSONObject("action");
        this.action = inner != null ? inner : json;
        this.params = json.optJSONObject("params");
    }

    /** Same as parseAction. */
    public void a(JSONObject json) {
        parseAction(json);
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    public boolean isFromLocal() {
        return fromLocal;
    }

    public void setFromScheme(boolean fromScheme) {
        this.fromScheme = fromScheme;
    }

    public boolean isFromScheme() {
        return fromScheme;
    }

    /** The parts of a merchant-pay scheme URL: biz code, scene and the query as a JSON string. */
    public void setSchemeData(String bizCode, String scene, String params) {
        this.bizCode = bizCode;
        this.scene = scene;
        this.schemeParams = params;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getScene() {
        return scene;
    }

    public String getSchemeParams() {
        return schemeParams;
    }
}
