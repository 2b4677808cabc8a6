/*
 * A placeholder row in the POI result list that reuses PoiResultItem's binding. It is built from a
 * PoiItem with id "empty" and empty title and snippet, and it shows a fixed "don't show location"
 * label.
 */
package com.taobao.movie.android.app.common.poi;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

public class EmptyPoiItem extends PoiResultItem {
    public EmptyPoiItem(String currentCityName, RecyclerExtDataItem.OnItemEventListener listener) {
        super(new PoiItem("empty", null, "", ""), currentCityName, listener);
    }

    @Override
    public boolean isAddressEmpty() {
        return TextUtils.isEmpty(address);
    }

    @Override
    public void onBindViewHolder(PoiResultItem.ViewHolder holder) {
        // The parent binds first, so the name text and visibility set below override what it set.
        super.onBindViewHolder(holder);
        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText("不显示所在位置");
        holder.address.setVisibility(View.GONE);
    }
}
