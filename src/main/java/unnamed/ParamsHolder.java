/*
 * Mutable bag of JSON parameters that skips null input: put ignores a null key or value, and
 * setParams ignores null, so getParams never returns null. toString yields rawString when it is
 * non-null and otherwise the JSON text of the parameters.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ParamsHolder {
    private boolean flag = false;
    private JSONObject params = new JSONObject();
    private String rawString = null;

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject p) {
        if (null != p)
            params = p;
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void put(String key, Object value) {
        if (key != null && value != null) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFlag(boolean f) {
        flag = f;
    }

    @Override
    public String toString() {
        return rawString != null ? rawString : params.toString();
    }

}
