/*
 * Recycler list item that renders a fixed blank layout with no data bound to it. getView inflates
 * cinema_list_blank_item against the parent, and onBindViewHolder has no work of its own. Both
 * methods first ask the static surgeon hook whether it supports their id; if it does, they hand
 * the call to it and return its result.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

public class CinemaBlankItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;
    
    public CinemaBlankItem(String groupKey) {
        super(groupKey);
    }
    
    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        // attachToRoot is false, so the list adds the view to the parent rather than the inflater,
        // and the parent's context supplies the theme.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cinema_list_blank_item, parent, false);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
    }
    
    public static class ViewHolder extends CustomRecyclerViewHolder {
        
        public ViewHolder(View itemView) {
            super(itemView);
        }
        
    }
}
