/*
 * Recycler list item that shows one filter option as a text row, with a check mark when selected
 * and an optional count. isSelected compares selectedCode with the option's code for exact
 * equality, and onBindViewHolder uses the result to color the text and show or hide the check. A
 * click logs the selection it would make and then forwards to the listener given at construction;
 * the item does not change selectedCode itself. Each method first offers the call to the static
 * surgeon hook.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.ResourceUtils;
import unnamed.TextViewAppender;

public class CinemaFilterLinearItem extends RecyclerExtDataItem<CinemaFilterLinearItem.ViewHolder, CinemaFilterMo> {
    private static transient ISurgeon $surgeonFlag;
    
    private View.OnClickListener clickListener;
    private CinemaFilterGroupView.CinemaFilterTracker trackHelper;
    
    /**
     * Visible to subclasses; null means nothing is selected.
     */
    protected String selectedCode;
    
    /**
     * Static, so all instances share one value. It starts from the resource color, and every
     * selected bind overwrites it with the theme's choice.
     */
    protected static int primaryColor = ResourceUtils.getColor(R.color.tpp_primary_red);
    
    public CinemaFilterLinearItem(CinemaFilterMo data, View.OnClickListener listener, String selectedCode) {
        super(data);
        this.clickListener = listener;
        trackHelper = new CinemaFilterGroupView.CinemaFilterTracker();
        this.selectedCode = selectedCode;
    }
    
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (int) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.cinema_filter_linear_item;
    }
    
    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((boolean) surgeon.surgeon$dispatch("1", new Object[]{this}));
        }
        return selectedCode != null && TextUtils.equals(selectedCode, data.code);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.textView.setText(data.title);
        // The divider is always hidden for this item.
        viewHolder.divider.setVisibility(View.GONE);
        // Both branches set the text color and the check visibility, so a recycled holder carries
        // nothing over from its last item.
        if (isSelected()) {
            primaryColor = ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600);
            viewHolder.textView.setTextColor(primaryColor);
            viewHolder.checkView.setTextColor(primaryColor);
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textView.setTextColor(0xFF2E333E);
            viewHolder.checkView.setVisibility(View.GONE);
        }
        // A count of 0 hides the number view; any other value is written into it through
        // TextViewAppender and shown.
        if (data.count != 0) {
            TextViewAppender.appendAndShow(new StringBuilder(), data.count, "", viewHolder.numView);
            viewHolder.numView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.numView.setVisibility(View.GONE);
        }
        
        // The model is set as the tag for the listener, and an exposure is logged on every bind
        // with the adapter position and the selection state.
        viewHolder.itemView.setTag(data);
        viewHolder.itemView.setOnClickListener(itemClickListener);
        trackHelper.trackItemShow(viewHolder.itemView, data, getPosition(), isSelected());
    }
    
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;
        
        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // !isSelected() is true when the click would select this row. Changing the selection
            // is left to clickListener, which may be null.
            trackHelper.trackItemClick(data, getPosition(), !isSelected());
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };
    
    public static class ViewHolder extends CustomRecyclerViewHolder {
        
        TextView textView;
        TextView numView;
        public View divider;
        public IconFontTextView checkView;
        
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.oscar_cinema_search_key_item);
            numView = itemView.findViewById(R.id.oscar_cinema_search_key_num);
            divider = itemView.findViewById(R.id.divider);
            checkView = itemView.findViewById(R.id.oscar_cinema_search_key_check);
        }
        
    }
}
