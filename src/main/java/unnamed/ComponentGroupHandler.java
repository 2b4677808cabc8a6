/*
 * Collects components from every entry of a JSON object's componentGroups array. Each entry is
 * passed to the parent class's k, and the results are appended in array order to one new list. A
 * missing or empty array gives an empty list, never null. Entries must be JSONObjects, or the cast
 * throws.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.ArrayList;
import java.util.List;

public class ComponentGroupHandler extends com.alibaba.android.ultron.trade.event.a_2 {

    @Override
    protected List<IDMComponent> k(JSONObject jsonObject) {
        ArrayList<IDMComponent> arrayList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray("componentGroups");
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (int i = 0; i < jsonArray.size(); i++) {
                arrayList.addAll(super.k((JSONObject) jsonArray.get(i)));
            }
        }
        return arrayList;
    }
}
