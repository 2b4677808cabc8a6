/*
 * Backs a list view with the given PoiItem list, keeping the caller's list object itself. Count
 * and item read straight from that list, and each row is a plain TextView showing the item's
 * title.
 */
package com.alipay.mobile.beehive.poiselect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

/** The places found, one title per row. */
public class PoiListAdapter extends BaseAdapter {
    private final Context context;
    private final List<PoiItem> items;
    private final boolean showSelected;
    private String keyword;
    private boolean showPoiDistance;

    public PoiListAdapter(Context context, List<PoiItem> items, boolean showSelected) {
        this.context = context;
        this.items = items;
        this.showSelected = showSelected;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowPoiDistance(boolean showPoiDistance) {
        this.showPoiDistance = showPoiDistance;
    }

    @Override
    public int getCount() {
        // The list must be non-null. A change the caller makes to it shows up once the list view
        // is told the data changed.
        return items.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; otherwise a new TextView is built.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position).getTitle());
        return view;
    }
}
