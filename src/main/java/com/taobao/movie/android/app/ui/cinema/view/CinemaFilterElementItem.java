/*
 * Filter option item for a recycler list that shows one CinemaFilterMo as a selectable chip with a
 * title and an optional subtitle. selectedCode holds a comma-separated list of codes, and
 * isSelected checks whether this option's code is in it. onBindViewHolder uses that result to
 * choose the background, text color and weight, then logs an exposure. A click logs a control
 * event, toggles this item between selected and unselected, fires event 205 or 206 through onEvent
 * and asks adapter2 to rebind it. Each method first offers the call to the static surgeon hook and
 * returns early when the hook supports its id.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.trade.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ColorTheme;
import unnamed.DisplayHelper;
import unnamed.ResourceUtils;
import unnamed.UtTracker2;

public class CinemaFilterElementItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    
    private CinemaFilterGroupView.CinemaFilterTracker trackHelper;
    private CustomRecyclerAdapter adapter2;
    
    /**
     * Comma-separated codes of the selected options; null or empty means nothing is selected.
     */
    private String selectedCode;
    
    /**
     * When true, bind adds 9dp of horizontal padding to the root layout; the shorter constructor
     * leaves it false.
     */
    private boolean paddingEnabled = false;
    
    public CinemaFilterElementItem(CinemaFilterMo data, OnItemEventListener listener, CustomRecyclerAdapter adapter2, String selectedCode) {
        super(data);
        this.selectedCode = selectedCode;
        this.eventListener = listener;
        trackHelper = new CinemaFilterGroupView.CinemaFilterTracker();
        this.adapter2 = adapter2;
    }
    
    /**
     * Same as the other constructor, but lets the caller turn on horizontal padding.
     */
    public CinemaFilterElementItem(CinemaFilterMo data, OnItemEventListener listener, CustomRecyclerAdapter adapter2, String selectedCode, boolean paddingEnabled) {
        super(data);
        this.selectedCode = selectedCode;
        this.eventListener = listener;
        trackHelper = new CinemaFilterGroupView.CinemaFilterTracker();
        this.adapter2 = adapter2;
        this.paddingEnabled = paddingEnabled;
    }
    
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (int) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.cinema_filter_element_item;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The holder is expected to be this class's ViewHolder; any other holder type fails the
        // cast.
        ViewHolder viewHolder = (ViewHolder) holder;
        // 样式
        if (isSelected()) {
            // Both branches set the background, title color, typeface and subtitle color, so a
            // recycled holder never keeps the previous item's look.
            viewHolder.elementRootLayout.setBackgroundResource(
                    ColorTheme.chooseInt(R.drawable.cinema_filter_selected_bg, R.drawable.cinema_filter_selected_pioneer_bg));
            viewHolder.elementTxt.setTextColor(
                    ColorTheme.getColor(R.color.tpp_primary_red, R.color.color_FF7600));
            viewHolder.elementTxt.setTypeface(Typeface.DEFAULT_BOLD);
            if (viewHolder.subTitleTxt != null) {
                viewHolder.subTitleTxt.setTextColor(
                        ColorTheme.getColor(R.color.tpp_primary_red, R.color.color_FF7600));
            }
        } else {
            viewHolder.elementRootLayout.setBackgroundResource(
                    ColorTheme.chooseInt(R.drawable.cinema_filter_normal_bg, R.drawable
                                    .cinema_filter_normal_pioneer_bg
                           ));
            viewHolder.elementTxt.setTextColor(
                    ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
            viewHolder.elementTxt.setTypeface(Typeface.DEFAULT);
            if (viewHolder.subTitleTxt != null) {
                viewHolder.subTitleTxt.setTextColor(
                        ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            }
        }
        // 数据
        viewHolder.elementTxt.setText(((CinemaFilterMo) data).title);
        // An empty subtitle is hidden with GONE, so it takes no space.
        if (!TextUtils.isEmpty(((CinemaFilterMo) data).subTitle)) {
            viewHolder.subTitleTxt.setText(((CinemaFilterMo) data).subTitle);
            viewHolder.subTitleTxt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subTitleTxt.setVisibility(View.GONE);
        }
        // 事件
        viewHolder.itemView.setTag(data);
        // The shared clickListener acts on this item's data and selectedCode, not on the tag set
        // just above.
        viewHolder.itemView.setOnClickListener(clickListener);
        // An exposure is logged on every bind, with the adapter position and the current selection
        // state.
        trackHelper.trackItemShow(viewHolder.itemView, (CinemaFilterMo) data, getPosition(), isSelected());
        
        // The other branch resets padding to zero because the holder may have been padded by an
        // earlier item.
        if (paddingEnabled) {
            viewHolder.elementRootLayout.setPadding(DisplayHelper.instance.dpToPxInt(9.0F),
                    0, DisplayHelper.instance.dpToPxInt(9.0F), 0);
        } else {
            viewHolder.elementRootLayout.setPadding(0, 0, 0, 0);
        }
    }
    
    public static class ViewHolder extends CustomRecyclerViewHolder {
        
        public LinearLayout elementRootLayout;
        public TextView elementTxt;
        public TextView subTitleTxt;
        
        public ViewHolder(View itemView) {
            super(itemView);
            elementRootLayout = itemView.findViewById(R.id.element_root);
            subTitleTxt = itemView.findViewById(R.id.sub_title_txt);
            elementTxt = itemView.findViewById(R.id.cinema_element_name);
        }
        
    }
    
    public boolean isSelected() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((boolean) surgeon.surgeon$dispatch("3", new Object[]{this}));
        }
        if (TextUtils.isEmpty(selectedCode)) {
            return false;
        }
        // Example: selectedCode "A1,B2" splits into [A1, B2], so an option with code B2 is
        // selected. An option with code B matches nothing, because each entry is compared exactly.
        List<String> codes = Arrays.asList(selectedCode.split(","));
        if (TextUtils.isEmpty(selectedCode) || !codes.contains(((CinemaFilterMo) data).code)) {
            return false;
        } else {
            return true;
        }
    }
    
    public void setSelectedCode(String selectedCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, selectedCode});
            return;
        }
        this.selectedCode = selectedCode;
    }
    
    /**
     * Tracking runs before the toggle, so isSelect reports the state before the click: "0" when
     * the item was already selected, "1" otherwise.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;
        
        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            UtTracker2.trackControl("CinemaFilterNewItemClick",
                    "isSelect", isSelected() ? "0" : "1",
                    "index", "",
                    "module", "filter",
                    "group", getGroupKey(CinemaFilterElementItem.this, (CinemaFilterMo) data),
                    "code", ((CinemaFilterMo) data).code,
                    "value", ((CinemaFilterMo) data).title);
            // Selecting replaces the whole selectedCode with this single code, which drops any
            // other codes from a comma list; deselecting sets it to null. Events 205 and 206 reach
            // the listener through onEvent.
            if (!isSelected()) {
                setSelectedCode(((CinemaFilterMo) data).code);
                onEvent(205);
            } else {
                setSelectedCode(null);
                onEvent(206);
            }
            // Rebinding through adapter2 reapplies the style from the new selection state.
            adapter2.notifyItemUpdated(CinemaFilterElementItem.this);
        }
    };
    
    /**
     * Maps the filter type to the group name used in tracking. Feature filters use their own
     * groupId; brand, member feature and version use fixed names. Any other type, including null,
     * gives an empty string.
     */
    static String getGroupKey(CinemaFilterElementItem item, CinemaFilterMo filterMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{item, filterMo});
        }
        if (filterMo.type == CinemaFilterMo.FilterType.TYPE_FEATURE) {
            return filterMo.groupId;
        } else if (filterMo.type == CinemaFilterMo.FilterType.TYPE_BRAND) {
            return "brand";
        } else if (filterMo.type == CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE) {
            return "member";
        } else if (filterMo.type == CinemaFilterMo.FilterType.TYPE_VERSION) {
            return "version";
        }
        return "";
    }
}
