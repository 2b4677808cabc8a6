/*
 * Wraps a style object and reads its "color" entry as a string.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class CellStyle {

    private JSONObject data;

    public CellStyle(JSONObject data){
        this.data = data;
    }

    public String getColor() {
        return data.getString("color");
    }

}
