package unnamed;

import com.alipay.android.app.json.JSONObject;

/**
 * One page of the payment settings flow: the JSON the server sent for it. The getters all return
 * that same JSON.
 */
public class MspFrame {

    private JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getFrameData() {
        return json;
    }

    public JSONObject getJsonData() {
        return json;
    }

    /**
     * Puts json in place of the page's JSON.
     */
    public void replaceJson(JSONObject json) {
        this.json = json;
    }
}
