/*
 * List row for one cinema: it inflates its own child-item layout and hands rendering to
 * CinemaInfoViewHolder. The holder also receives the position, list mode, timestamp and click
 * listener captured at construction. These values are fixed when the item is built, so a changed
 * mode or position needs a new item.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.trade.R;

public class CinemaItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;
    private ICinemaListView.CinemaListMode listMode;
    private int position;
    private long timeStamp;
    private CinemaListChildClickListener childClickListener;

    public CinemaItem(CinemaMo cinemaMo, int i, ICinemaListView.CinemaListMode cinemaListMode, long j, CinemaListChildClickListener cinemaListChildClickListener) {
        super(cinemaMo);
        this.position = i;
        this.listMode = cinemaListMode;
        this.timeStamp = j;
        this.childClickListener = cinemaListChildClickListener;
    }

    @Override
    public View getView(View view, ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, view, viewGroup});
        }
        // A fresh view is inflated on every call and the passed view is ignored; attachToRoot is
        // false so the RecyclerView can attach it itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.oscar_cinema_group_listview_child_item, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the hook check, so a holder of any other type throws
        // ClassCastException even when the hook would take the call.
        CinemaInfoViewHolder cinemaInfoViewHolder = (CinemaInfoViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaInfoViewHolder});
        } else {
            // The item's data is cast to CinemaMo, the type passed to the constructor.
            cinemaInfoViewHolder.renderChildView(this.childClickListener, this.position, (CinemaMo) this.data, this.listMode, this.timeStamp);
        }
    }
}
