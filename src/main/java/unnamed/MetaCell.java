/*
 * Wraps one grid cell object and exposes its "value" string. When a "css" object is present getCss
 * wraps it in a CellStyle; otherwise getCss returns null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class MetaCell {

    private JSONObject data;

    public MetaCell(JSONObject data) {
        this.data = data;
    }

    public String getValue() {
        return data.getString("value");
    }

    public CellStyle getCss() {
        CellStyle style = null;

        JSONObject object = data.getJSONObject("css");
        if (object != null) {
            style = new CellStyle(object);
        }

        return style;
    }

}
