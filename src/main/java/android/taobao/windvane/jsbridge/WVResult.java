/*
 * Builds the JSON answer of a jsapi call: every put-style alias funnels into addData on one
 * JSONObject, and the return code is kept apart until toJsonString merges it in. The static c, d
 * and e instances are shared, so data added to one is seen by every later user of it.
 */
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The answer of a jsapi call: a return code ("ret", HY_SUCCESS by default) and data entries.
 */
public class WVResult {

    public static final String SUCCESS = "HY_SUCCESS";

    public static final String FAIL = "HY_FAILED";

    public static final String PARAM_ERR = "HY_PARAM_ERR";

    public static final WVResult c = new WVResult(SUCCESS);

    public static final WVResult d = new WVResult(FAIL);

    public static final WVResult e = new WVResult(PARAM_ERR);

    public static final WVResult RET_SUCCESS = c;

    public static final WVResult RET_FAIL = d;

    private String ret = SUCCESS;

    private final JSONObject data = new JSONObject();

    public WVResult() {
    }

    public WVResult(String ret) {
        this.ret = ret;
    }

    public void addData(String key, Object value) {
        try {
            // A null value removes the key instead of storing it.
            data.put(key, value);
        } catch (JSONException ignored) {
            // a null key or a NaN number is dropped
        }
    }

    public void put(String key, Object value) {
        addData(key, value);
    }

    public void a(String key, Object value) {
        addData(key, value);
    }

    public void b(String key, Object value) {
        addData(key, value);
    }

    public void c(String key, Object value) {
        addData(key, value);
    }

    public void d(String key, Object value) {
        addData(key, value);
    }

    /** Adds every entry of the object. */
    public void f(JSONObject object) {
        if (object == null) {
            return;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Entries go through addData one by one, so a key already present is overwritten.
            addData(key, object.opt(key));
        }
    }

    /** Sets the return code. */
    public void g(String ret) {
        this.ret = ret;
    }

    public void setResult(String ret) {
        this.ret = ret;
    }

    public void h() {
        setSuccess();
    }

    public void setSuccess() {
        ret = SUCCESS;
    }

    public String i() {
        return toJsonString();
    }

    /** {"ret": code, ...data}. */
    public String toJsonString() {
        try {
            // Works on a copy, so adding ret leaves the stored data unchanged; a data entry named
            // ret is replaced, e.g. data {a:1, ret:x} with code HY_FAILED gives {a:1,
            // ret:HY_FAILED}.
            JSONObject json = new JSONObject(data.toString());
            // A null code removes the key, so the output then has no ret entry.
            json.put("ret", ret);
            return json.toString();
        } catch (JSONException ex) {
            // The fallback keeps only the code and drops all data.
            return "{\"ret\":\"" + ret + "\"}";
        }
    }

    public String toJSONString() {
        return toJsonString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
