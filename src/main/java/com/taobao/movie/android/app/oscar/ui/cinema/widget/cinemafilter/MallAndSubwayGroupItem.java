/*
 * Renders one CinemaFilterMo as a list row showing its title and a count when that count is
 * positive. The row is highlighted when the row's code equals the selected code it was given. Each
 * bind attaches a MallAndSubwayGroupClickListener built from this item, which reads the tracker
 * and selected code through the static accessors, and reports the row's exposure through a
 * CinemaFilterTracker.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.ResourceUtils;
import unnamed.TextViewAppender;

public class MallAndSubwayGroupItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Derived from the class hash, so every instance reports the same view type.
     */
    public static final int VIEW_TYPE = MallAndSubwayGroupItem.class.hashCode();
    private CinemaFilterGroupView.CinemaFilterTracker groupBinder;
    /**
     * Code of the chosen entry in the list, not this row's own code; getCode returns it.
     */
    private String selectedCode;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView count;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.count = itemView.findViewById(R.id.count);
        }
    }

    /**
     * Each item gets its own tracker, and lastSelectedMore becomes the code that the highlight is
     * compared against.
     */
    public MallAndSubwayGroupItem(CinemaFilterMo data, String lastSelectedMore, RecyclerExtDataItem.OnItemEventListener<CinemaFilterMo> listener) {
        super(data, listener);
        this.selectedCode = lastSelectedMore;
        this.groupBinder = new CinemaFilterGroupView.CinemaFilterTracker();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(((CinemaFilterMo) this.data).title);
        // Counts of zero or below hide the count view entirely.
        if (((CinemaFilterMo) this.data).count > 0) {
            viewHolder.count.setVisibility(View.VISIBLE);
            TextViewAppender.appendAndShow(new StringBuilder(), ((CinemaFilterMo) this.data).count, "", viewHolder.count);
        } else {
            viewHolder.count.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled view always points at the item
        // currently bound to it.
        viewHolder.itemView.setOnClickListener(new MallAndSubwayGroupClickListener(this));
        // TextUtils.equals treats two nulls as equal, so a null selected code also highlights a
        // row whose code is null.
        if (TextUtils.equals(this.selectedCode, ((CinemaFilterMo) this.data).code)) {
            viewHolder.itemView.setBackgroundColor(-657672);
            viewHolder.name.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            viewHolder.name.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_title));
        }
        // The exposure report receives the row's position and the same selected flag that decided
        // the highlight.
        this.groupBinder.trackItemShow(viewHolder.itemView, (CinemaFilterMo) this.data, getPosition(), TextUtils.equals(this.selectedCode, ((CinemaFilterMo) this.data).code));
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.mall_subway_group_item;
    }

    public String getCode() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (String) surgeon.surgeon$dispatch("2", new Object[]{this}) : this.selectedCode;
    }

    /**
     * Replaces the selected code and then calls remove() on this item.
     */
    public void setCode(String code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, code});
            return;
        }
        this.selectedCode = code;
        remove();
    }

    // 供点击监听器访问私有字段
    static CinemaFilterGroupView.CinemaFilterTracker getGroupBinder(MallAndSubwayGroupItem item) {
        return item.groupBinder;
    }

    static String getSelectedCode(MallAndSubwayGroupItem item) {
        return item.selectedCode;
    }
}
