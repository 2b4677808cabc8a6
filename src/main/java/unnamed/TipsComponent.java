/*
 * A tips component whose type comes from the "tipsType" description and whose "resource" string
 * must be present.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsType;

public class TipsComponent extends Component {

    private TipsType tipsType;

    public TipsComponent(JSONObject data, ComponentContext context) throws IllegalArgumentException {
        super(data, context);

        tipsType = TipsType.getTipsTypeByDesc(this.data.getString("tipsType"));
        // An unknown description or a missing resource makes construction fail with
        // IllegalArgumentException.
        if (tipsType == null || getResource() == null) {
            throw new IllegalArgumentException();
        }
    }

    public TipsType getTipsType() {
        return tipsType;
    }

    public String getResource() {
        return data.getString("resource");
    }
}
