/*
 * Default horizontal-list model that parses nothing from the item and reports no extra entries.
 */
package com.taobao.movie.android.app.common.component.horizontal;

import com.youku.arch.v2.IItem;
import com.youku.arch.v2.view.AbsModel;

import java.util.HashMap;
import java.util.Map;

public class HorizontalBaseModel extends AbsModel<IItem> implements HorizontalBaseContract.Model<IItem> {

    @Override
    public void parseModel(IItem data) {
    }

    @Override
    public Map<String, String> getExtraExtend() {
        // A fresh empty map is built on each call, so a caller can add to it without touching
        // other callers.
        return new HashMap<>();
    }
}
