/*
 * Footer model that builds the item's map of named actions from the "action" object of the item
 * data. It then makes the "footer" action report under the same spmc as the "item" action.
 * parseModelImpl has no local work, and its only effect is dispatching to the surgeon hook when
 * key "1" is supported.
 */
package com.alibaba.pictures.bricks.component.footer;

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

public class SearchFooterModel extends AbsModel<GenericItem<ItemValue>, Object> implements SearchFooterContract.Model<GenericItem<ItemValue>> {
	private static transient ISurgeon $surgeonFlag;

	@Override
	public void parseModelImpl(@NonNull GenericItem<ItemValue> data) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, data});
		}
	}

	/**
	 * Parsing tracking information
	 * @param data
	 */
	@Override
	public void parseTrackInfo(@NonNull GenericItem<ItemValue> data) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, data});
			return;
		}
		// The map is reset first, so absent data, an absent "action" object or a parse failure all
		// leave an empty map rather than actions from an earlier item.
		setActions(new HashMap<>());
		JSONObject jsonData = data.getProperty().getData();
		if (jsonData != null) {
			JSONObject jsonAction = jsonData.getJSONObject("action");
			if (jsonAction != null) {
				try {
					setActions(JsonUtil.INSTANCE.parseWithTypeReference(jsonAction.toJSONString(), new TypeReference<HashMap<String, Action>>() {
					}));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		//The footer action takes over the spmc of the item action
		if (getActions() != null) {
			Action footerAction = getActions().get("footer");
			// The spmc is copied only when both actions and both of their track infos exist. For
			// example, if the "item" track info has spmc S, the footer's spmc becomes S; with no
			// "item" action it keeps its own.
			if (footerAction != null && footerAction.getTrackInfo() != null) {
				Action itemAction = getActions().get("item");
				if (itemAction != null && itemAction.getTrackInfo() != null) {
					footerAction.getTrackInfo().setSpmc(itemAction.getTrackInfo().getSpmc());
				}
			}
		}
	}
}
