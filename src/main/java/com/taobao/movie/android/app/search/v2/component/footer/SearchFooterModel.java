/*
 * Builds the footer's actions map from the item data. parseModelImpl does nothing unless
 * dispatched. parseTrackInfo first sets an empty HashMap, then, if the data holds an "action"
 * object, replaces it with that object parsed as a map of names to Action. A parse failure only
 * prints the stack trace and leaves the empty map in place.
 */
package com.taobao.movie.android.app.search.v2.component.footer;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.velnotor.oneservice.nav.Action;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.HashMap;

import unnamed.JsonUtil;

public class SearchFooterModel extends AbsModel<GenericItem<ItemValue>,Object> implements SearchFooterContract.Model<GenericItem<ItemValue>> {

    private static transient ISurgeon $surgeonFlag;

    @Override
    public void parseModelImpl(@NonNull GenericItem<ItemValue> item) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, item});
        }
    }

    @Override
    public void parseTrackInfo(@NonNull GenericItem<ItemValue> iItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, iItem});
            return;
        }
        // Resetting first means a missing data object, a missing "action" key or a parse error all
        // leave an empty, non-null map rather than the previous item's actions.
        setActions(new HashMap<>());
        if (iItem.getProperty().getData() == null) {
            return;
        }
        JSONObject data = iItem.getProperty().getData();
        JSONObject actionsObjs = data.getJSONObject("action");
        if (actionsObjs != null) {
            try {
                // The JSON is serialized back to text and reparsed through a TypeReference so that
                // values become Action objects, not raw JSON maps.
                HashMap<String, Action> actions = JsonUtil.INSTANCE.parseWithTypeReference(
                    actionsObjs.toJSONString(),
                    new TypeReference<HashMap<String, Action>>() {
                    }
                );
                setActions(actions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
