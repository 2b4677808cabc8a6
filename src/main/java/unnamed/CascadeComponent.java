/*
 * Expands or collapses a set of other components named by key in its "targets" array. show and
 * hide flip the stored "expand" flag and notify listeners. They then look each key up in the data
 * engine's component map and mark each target found as NORMAL or HIDDEN, with a REFRESH linkage
 * type. The constructor rejects JSON without a non-empty targets array, which getTargetComponents
 * relies on.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CascadeComponent extends Component {

    public CascadeComponent(JSONObject json, ComponentContext context) {
        super(json, context);
        JSONArray targets = this.json.getJSONArray("targets");
        if (targets == null || targets.isEmpty()) {
            // A null or empty targets array throws here, so getTargetComponents can read the array
            // without a null check.
            throw new IllegalArgumentException();
        }
    }

    public String getTitle() {
        return this.json.getString("title");
    }

    public boolean getExpand() {
        // getBooleanValue gives false when "expand" is absent.
        return this.json.getBooleanValue("expand");
    }

    public void setExpand(boolean expand) {
        this.json.put("expand", expand); //bool
    }

    @SuppressWarnings("unchecked")
    public List<Component> getTargetComponents() {
        List<Component> result = null;

        DataEngine engine = this.context.getDataEngine();
        Map<String, Component> dataMap = engine.getComponentMap();

        // targets is always non-null, checked in constructor
        JSONArray targets = this.json.getJSONArray("targets");
        result = new ArrayList<Component>(targets.size());
        // The double cast treats every element of targets as a String key into the component map.
        for (String key: (Iterable<String>) (Iterable<?>) targets) {
            Component component = dataMap.get(key);
            // Keys with no entry in the map are skipped, so the list can be shorter than targets:
            // three keys with one unknown give two components.
            if (component != null) {
                result.add(component);
            }
        }

        return result;
    }

    public void show() {
        this.setExpand(true);
        this.notifyChanged();

        // dispatch linkage
        for (Component target : this.getTargetComponents()) {
            // Only the targets' status and linkage type change here; this loop calls no
            // notification on the targets themselves.
            target.setStatus(ComponentStatus.NORMAL);
            target.setLinkageType(LinkageType.REFRESH);
        }
    }

    public void hide() {
        this.setExpand(false);
        this.notifyChanged();

        // dispatch linkage
        for (Component target : this.getTargetComponents()) {
            target.setStatus(ComponentStatus.HIDDEN);
            target.setLinkageType(LinkageType.REFRESH);
        }
    }

}
