/*
 * Public fields for fastjson JSONObject items, a numeric code and a message.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class ResultBundle {
    public JSONObject[] items;
    public int code;
    public String message;
}
