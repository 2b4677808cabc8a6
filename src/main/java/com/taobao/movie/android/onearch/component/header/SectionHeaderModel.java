/*
 * Section header model that reads the "title" value from a GenericItem when parsed and hands it to
 * the presenter through getTitle. Both methods defer to the static ISurgeon hook when it supports
 * their key.
 */
package com.taobao.movie.android.onearch.component.header;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.ItemValueUtil;

public class SectionHeaderModel extends AbsModel<GenericItem<ItemValue>, Object> implements SectionHeaderContract.Model {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until parseModelImpl runs.
     */
    private String title;

    @Override // com.taobao.movie.android.onearch.component.header.SectionHeaderContract.Model
    public String getTitle() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.title;
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> genericItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, genericItem});
            return;
        }
        // Each parse overwrites the earlier title. SectionHeaderPresent skips rendering when the
        // result is null or empty.
        this.title = ItemValueUtil.getString(genericItem, "title");
    }
}
