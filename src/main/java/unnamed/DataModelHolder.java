/*
 * A mutable holder for three pieces of parsed data: components and JSON data, each keyed by
 * string, plus an ordered item list. The getters return the stored references as they are, so
 * changes made through them are seen by every user of the holder. Each field stays null until it
 * is set.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.datamodel.imp.DMComponent;

import java.util.List;
import java.util.Map;

public class DataModelHolder {
    Map<String, DMComponent> componentMap;
    Map<String, JSONObject> jsonDataMap;
    List<ComponentModel> itemList;

    public Map<String, DMComponent> getComponentMap() {
        return componentMap;
    }

    public Map<String, JSONObject> getJsonDataMap() {
        return jsonDataMap;
    }

    public List<ComponentModel> getItemList() {
        return itemList;
    }

    public void setComponentMap(Map<String, DMComponent> componentMap) {
        this.componentMap = componentMap;
    }

    public void setJsonDataMap(Map<String, JSONObject> jsonDataMap) {
        this.jsonDataMap = jsonDataMap;
    }

    public void setItemList(List<ComponentModel> itemList) {
        this.itemList = itemList;
    }
}
