/*
 * Backs a ListView of cinema search results, inflating one child layout per row and handing each
 * CinemaMo to CinemaInfoViewHolder.renderChildView together with the click listener and list mode
 * set beforehand. setData stores the list without calling notifyDataSetChanged, so a refresh needs
 * a separate call, and setOnClickListener and setListMode only affect rows drawn after they are
 * called. As in the history adapter, each method first defers to $surgeonFlag.surgeon$dispatch
 * when InstrumentAPI supports its id.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

/**
 * 影院搜索结果的adapter
 */
public class CinemaSearchResultAdapter extends BaseAdapter {

    private static transient ISurgeon $surgeonFlag;
    private List<CinemaMo> resultList;
    private CinemaListChildClickListener listener;
    private long time;
    /**
     * Null until setListMode is called, in which case renderChildView receives null.
     */
    private ICinemaListView.CinemaListMode listMode;
    private Context context;

    public CinemaSearchResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if(InstrumentAPI.support($surgeonFlag,"6")){
            return (int)$surgeonFlag.surgeon$dispatch("6",new Object[]{this});
        }
        // A null list, before setData is called, counts as zero rows, which also keeps getView
        // from reading it.
        return resultList != null ? resultList.size() : 0;
    }

    /**
     * Returns the stored list itself, so changes made to it alter what the adapter shows.
     */
    public List<CinemaMo> getData() {
        if(InstrumentAPI.support($surgeonFlag,"5")){
            return  (List<CinemaMo>)$surgeonFlag.surgeon$dispatch("5",new Object[]{this});
        }
        return resultList;
    }

    @Override
    public Object getItem(int position) {
        if(InstrumentAPI.support($surgeonFlag,"7")){
            return $surgeonFlag.surgeon$dispatch("7",new Object[]{this,position});
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if(InstrumentAPI.support($surgeonFlag,"8")){
            return (long)$surgeonFlag.surgeon$dispatch("8",new Object[]{this,position});
        }
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(InstrumentAPI.support($surgeonFlag,"9")){
            return (View)$surgeonFlag.surgeon$dispatch("9",new Object[]{this,position,convertView,parent});
        }
        CinemaInfoViewHolder holder;
        // A new row gets a CinemaInfoViewHolder stored in its tag; a recycled row reuses the one
        // already there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_group_listview_child_item, null);
            holder = new CinemaInfoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CinemaInfoViewHolder) convertView.getTag();
        }
        CinemaMo cinemaMo = resultList.get(position);
        // Passes the listener and list mode current at draw time, and a fixed 0 as the last
        // argument.
        holder.renderChildView(listener, position, cinemaMo, listMode, 0);
        return convertView;
    }

    public void setData(List<CinemaMo> resultList) {
        if(InstrumentAPI.support($surgeonFlag,"1")){
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this,resultList});
            return;
        }
        this.resultList = resultList;
    }

    public void setOnClickListener(CinemaListChildClickListener listener) {
        if(InstrumentAPI.support($surgeonFlag,"3")){
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this,listener});
            return;
        }
        this.listener = listener;
    }

    public void setTime(long time) {
        if(InstrumentAPI.support($surgeonFlag,"2")){
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this,time});
            return;
        }
        this.time = time;
    }


    public void setListMode(ICinemaListView.CinemaListMode mode) {
        if(InstrumentAPI.support($surgeonFlag,"4")){
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this,mode});
            return;
        }
        this.listMode = mode;
    }
}
