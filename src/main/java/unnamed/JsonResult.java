/*
 * Builds a reply as a fastjson object with a success flag and renders it as a string. The object
 * starts empty, and since nothing in the class writes text after the constructor, toString always
 * prints the JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class JsonResult {
    private boolean success;
    private String text;
    private JSONObject json;

    public JsonResult() {
        this.success = false;
        this.json = new JSONObject();
        this.text = null;
    }

    public JSONObject getJson() {
        Exist.record(Exist.isActive() ? 1 : 0);
        return this.json;
    }

    public void setJson(JSONObject json) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // A null argument keeps the current object, so getJson never returns null.
        if (json != null) {
            this.json = json;
        }
    }

    public void putString(String key, String val) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // A pair with a null key or value is dropped silently rather than stored.
        if (!(key == null || val == null)) {
            try {
                this.json.put(key, val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void putObject(String key, Object val) {
        Exist.record(Exist.isActive() ? 1 : 0);
        // The same null rule as putString applies, so a null value cannot be used to store an
        // explicit null.
        if (!(key == null || val == null)) {
            try {
                this.json.put(key, val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void setSuccess(boolean success) {
        Exist.record(Exist.isActive() ? 1 : 0);
        this.success = success;
    }

    @Override
    public String toString() {
        Exist.record(Exist.isActive() ? 1 : 0);
        return this.text != null ? this.text : this.json.toString();
    }
}
