/*
 * Feeds a ListView with the cinema search history, framing the stored strings between a title row
 * at position 0 and a trailing row that shows the delete view. getCount adds those two extra rows
 * only when the list is non-empty, getItem shifts positions down by one so the first stored string
 * lands at position 1, and getView picks one of three visibility layouts for each row. updateData
 * swaps in a new list and refreshes the view. Every public method first asks InstrumentAPI whether
 * its id is supported and, if so, returns what $surgeonFlag.surgeon$dispatch gives instead of
 * running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;

/**
 * 影院历史搜索的adapter
 */
public class CinemaSearchHistoryAdapter extends BaseAdapter {

    private static transient ISurgeon $surgeonFlag;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    /**
     * Held by reference from updateData, not copied, so later changes to the caller's list show up
     * on the next redraw.
     */
    private List<String> dataList;

    public CinemaSearchHistoryAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if(InstrumentAPI.support($surgeonFlag,"2")){
            return (int)$surgeonFlag.surgeon$dispatch("2",new Object[]{this});
        }
        // An empty history yields no rows at all, so neither the title row nor the last row
        // appears.
        if (CollectionUtils6.isEmpty(dataList)) {
            return 0;
        } else {
            // 第一个显示“搜索历史”，最后一个显示“清除历史”
            return dataList.size() + 2;
        }
    }

    @Override
    public String getItem(int position) {
        if(InstrumentAPI.support($surgeonFlag,"3")){
            return (String)$surgeonFlag.surgeon$dispatch("3",new Object[]{this,position});
        }
        if (CollectionUtils6.isEmpty(dataList)) {
            return "";
        }
        // Position 0 is the title row, so subtracting one maps position 1 to entry 0; with three
        // entries, position 4 becomes index 3, falls out of range and returns an empty string,
        // which getView shows as the delete row.
        position = position - 1;
        if (position < 0 || position >= dataList.size()) {
            return "";
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if(InstrumentAPI.support($surgeonFlag,"4")){
            return (long)$surgeonFlag.surgeon$dispatch("4",new Object[]{this,position});
        }
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(InstrumentAPI.support($surgeonFlag,"5")){
            return (View)$surgeonFlag.surgeon$dispatch("5",new Object[]{this,position,convertView,parent});
        }
        HistoryViewHolder holder = null;
        // The holder kept in the view's tag saves repeating the five findViewById lookups when a
        // recycled row comes back.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.listitem_cinema_histry, null);
            holder = new HistoryViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.deleteView = convertView.findViewById(R.id.delete);
            holder.dvdMarginView = convertView.findViewById(R.id.dvd_margin);
            holder.dvdNoMarginView = convertView.findViewById(R.id.dvd_nomargin);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // Each branch sets all five views because a recycled row keeps whatever visibility its
        // previous position left behind.
        if (position == 0) {
            holder.nameText.setVisibility(View.INVISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.dvdMarginView.setVisibility(View.VISIBLE);
            holder.dvdNoMarginView.setVisibility(View.INVISIBLE);
            // The title row view is disabled; the other branches re-enable it because the same
            // view may be reused at another position.
            convertView.setEnabled(false);
        } else {
            convertView.setEnabled(true);
            String item = getItem(position);
            if (!TextUtils.isEmpty(item)) {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.INVISIBLE);
                holder.dvdMarginView.setVisibility(View.VISIBLE);
                holder.dvdNoMarginView.setVisibility(View.INVISIBLE);
                holder.nameText.setText(item);
            } else {
                holder.nameText.setVisibility(View.INVISIBLE);
                holder.titleText.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.dvdMarginView.setVisibility(View.INVISIBLE);
                holder.dvdNoMarginView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void updateData(List<String> list) {
        if(InstrumentAPI.support($surgeonFlag,"1")){
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this,list});
            return;
        }
        // A null list is ignored and the current rows stay as they are.
        if(list == null){
            return;
        }
        dataList = list;
        notifyDataSetChanged();
    }

    public static class HistoryViewHolder {
        TextView nameText;
        TextView titleText;
        View deleteView;
        View dvdMarginView;
        View dvdNoMarginView;
    }
}
