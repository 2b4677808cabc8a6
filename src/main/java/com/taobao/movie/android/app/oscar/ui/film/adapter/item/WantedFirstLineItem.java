/*
 * Shows one line with a film total. The item holds a WantedCount, getView inflates the count
 * layout, and onBindViewHolder passes its ViewHolder to bindCount, which writes the count into a
 * fixed text template.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;

public class WantedFirstLineItem extends BaseItem<WantedFirstLineItem.WantedCount> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bindCount((ViewHolder)holder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With a null parent the inflated root gets no layout params from its XML.
        return LayoutInflater.from(parent.getContext()).
                inflate(R.layout.oscar_film_frag_list_wanted_num_item, null);
    }

    public WantedFirstLineItem(WantedCount data) {
        super(data);
    }

    public void bindCount(ViewHolder holder){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A count of 12 yields "共12部影片"; the count's long value is joined in as it stands.
        holder.wantedFilmNum.setText("共" + data.count + "部影片");
    }

    /**
     * Holds the long count given at construction; only bindCount reads it.
     */
    public static class WantedCount {
        private long count;

        public WantedCount(long count) {
            this.count = count;
        }
    }

    public static class ViewHolder extends ItemViewHolder {
        private TextView wantedFilmNum;

        public ViewHolder(View itemView) {
            super(itemView);
            wantedFilmNum = (TextView) itemView.findViewById(R.id.wanted_film_num);
        }
    }
}
