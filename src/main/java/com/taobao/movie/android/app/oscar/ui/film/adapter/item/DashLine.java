/*
 * A list item that draws a divider row with a text label. getView inflates the dash_divide layout,
 * DashLineViewHolder looks up its label view once on construction, and binding paints the row
 * white and shows the item's data as the label.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.BaseItem;
import unnamed.ItemViewHolder;

public class DashLine extends BaseItem {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bindDashLine((DashLineViewHolder) holder);
    }

    public void bindDashLine(DashLineViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.white));
        // The item data is cast to CharSequence, so data of any other type throws
        // ClassCastException here.
        holder.dashLineDesc.setText((CharSequence) data);
    }

    /**
     * Starts with null data, so the label shows whatever data holds when binding runs.
     */
    protected DashLine() {
        super(null);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_divide, parent, false);
    }

    public static class DashLineViewHolder extends ItemViewHolder {

        private TextView dashLineDesc;

        /**
         * initView runs in the constructor, so dashLineDesc is set before any bind uses it.
         */
        public DashLineViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            dashLineDesc = (TextView) itemView.findViewById(R.id.dash_line_desc);
        }
    }
}
