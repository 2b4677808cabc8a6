/*
 * A POI list row that stands for sharing no location. It wraps a placeholder PoiItem and shows a
 * fixed label in place of the POI title. It hides the address line, and it counts as selected when
 * the current title it was given is empty.
 */
package com.taobao.movie.android.app.common.poi;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public class NoLocationItem extends PoiResultItem {
    private static transient ISurgeon $surgeonFlag;

    public NoLocationItem(String str, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        // The placeholder PoiItem has id "empty" and empty title and snippet, so the base class
        // can bind it without any real POI data.
        super(new PoiItem("empty", null, "", ""), str, onItemEventListener);
    }

    @Override // com.taobao.movie.android.app.common.poi.PoiResultItem
    public boolean isSelected() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Selected when no current title was passed (null or empty), rather than by comparing
        // titles as the base class does.
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue() : TextUtils.isEmpty(this.currentTitle);
    }

    @Override // com.taobao.movie.android.app.common.poi.PoiResultItem
    public void onBindViewHolder(PoiResultItem.ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // The base binding runs first and sets the colour, the current marker and the click
        // listener. The lines after it then override name and address visibility, because the
        // placeholder's empty title would make the base hide the name.
        super.onBindViewHolder(viewHolder);
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText("不显示所在位置");
        viewHolder.address.setVisibility(View.GONE);
    }
}
