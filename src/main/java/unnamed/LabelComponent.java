/*
 * Read-only label that exposes the JSON's "value" as text, its "url", and a CellStyle built from a
 * "css" object.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * type: "label", value: 平面小型(PD1T1), 规格:M号, url
 * 
 *
 */
public class LabelComponent extends Component {

    public LabelComponent(JSONObject json, ComponentContext context) {
        super(json, context);
    }

    public String getText() {
        return this.json.getString("value");
    }

    public CellStyle getCss() {
        // 自动获取css
        JSONObject field = this.json.getJSONObject("css");
        // A new CellStyle is built on each call; null when the JSON has no "css" object.
        return (field != null ? new CellStyle(field) : null);
    }

    public String getUrl() {
        return this.json.getString("url");
    }

    @Override
    public String toString() {
        return super.toString() + " - LabelComponent [value=" + this.getText() + " url=" + this.getUrl() + "]";
    }

}
