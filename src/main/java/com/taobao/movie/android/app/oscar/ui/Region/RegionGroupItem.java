/*
 * Builds the header view once, reuses any view it is given afterwards, and writes the string data
 * into its name field.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.core.DataItem;
import com.taobao.movie.android.home.R;

/**
 * Group header row in the region list. Its title is the item's data.
 */
public class RegionGroupItem extends DataItem<String> {

    public RegionGroupItem(String data) {
        super(data);
    }

    @Override
    public View getView(View contentView, ViewGroup parent) {

        if (contentView == null) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_region_group_item, null);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // consumes clicks on the group header
                }
            });
        }
        // The title is set on every call because a reused contentView may still show another
        // group's title.
        TextView name = contentView.findViewById(R.id.oscar_region_name);
        name.setText(data);
        return contentView;
    }

    /**
     * Two headers are equal when their titles are equal; a null title in this item throws here.
     */
    @Override
    public boolean equals(Object o) {
        // Anything that is not a RegionGroupItem, null included, is unequal.
        if (o instanceof RegionGroupItem) {
            RegionGroupItem other = (RegionGroupItem) o;
            return data.equals(other.data);
        }
        return false;
    }
}
