/*
 * Displays a group heading row in a recycler list. getView inflates the group layout, the
 * ViewHolder finds its name TextView, and each bind writes the GroupData title into it. GroupData
 * pairs that title with a position that this class stores but never reads; getGroupData returns
 * the item's data as a GroupData.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class GroupItem extends RecyclerDataItem<GroupItem.ViewHolder, GroupItem.GroupData> {


    public GroupItem(GroupItem.GroupData recommendData) {
        super(recommendData);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return layoutInflater.inflate(R.layout.cinema_list_group, parent, false);
    }

    public GroupData getGroupData() {
        return (GroupData) data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder1) {
        ViewHolder viewHolder = holder1;
        // A null title clears the text, because TextView.setText(null) shows an empty string.
        viewHolder.groupName.setText(data.title);
    }

    public static class GroupData {
        // 标题
        public String title;
        /**
         * Not read anywhere in this class; it is kept for callers that get it through
         * getGroupData.
         */
        public int position;

        public GroupData(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.group_name);
        }
    }
}
