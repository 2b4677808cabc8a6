/*
 * Recycler list item that lays out a whole group of filter options in a FlexboxLayout under an
 * optional group title. The constructor finds the option whose code equals selectedCode and keeps
 * it as selectedFilter. onBindViewHolder rebuilds all child views on every bind, using two-column
 * cards for member-feature options and four-column text chips for the rest, and highlights the one
 * matching selectedCode. Each child carries its model and its 1-based position as tags;
 * itemClickListener reads them to log the click and then passes it to the caller's group listener.
 * Each method first offers the call to the static surgeon hook.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.CinemaFilterGroupView;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;

public class CinemaFilterFlexItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    
    private CinemaFilterGroupView.CinemaFilterTracker trackHelper;
    private View.OnClickListener groupClickListener;
    /**
     * A single option code, compared by exact equality, not a comma list.
     */
    private String selectedCode;
    private String groupTitle;
    /**
     * The option matching selectedCode, or null when none matches; setSelectedFilter keeps the two
     * in step.
     */
    private CinemaFilterMo selectedFilter;
    
    public CinemaFilterFlexItem(List<CinemaFilterMo> data, String groupTitle, View.OnClickListener listener, String selectedCode) {
        super(data);
        this.groupClickListener = listener;
        this.selectedCode = selectedCode;
        this.groupTitle = groupTitle;
        trackHelper = new CinemaFilterGroupView.CinemaFilterTracker();
        // Only the first option with an equal code is taken; an empty code or an empty list leaves
        // selectedFilter null.
        if (!TextUtils.isEmpty(selectedCode)) {
            if (!CollectionUtils.isEmpty(data)) {
                for (CinemaFilterMo filterMo : data) {
                    if (selectedCode.equals(filterMo.code)) {
                        selectedFilter = filterMo;
                        break;
                    }
                }
            }
        }
    }
    
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (int) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.cinema_filter_pop_flexgroup_container;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // 数据
        List<CinemaFilterMo> list = (List<CinemaFilterMo>) data;
        // Children are cleared first because a recycled holder still holds the views from its
        // previous bind, and new views would otherwise be appended after them.
        viewHolder.flexboxLayout.removeAllViews();
        if (!TextUtils.isEmpty(groupTitle)) {
            viewHolder.groupView.setText(groupTitle);
            viewHolder.groupView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.groupView.setVisibility(View.GONE);
        }
        // 分割线
        if (adapter.indexOfRecycleItem(this) == adapter.getItemCount() - 1) {
            // 最后一个
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            // The divider is shown on every item except the adapter's last one, which is found
            // through the inherited adapter.
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            CinemaFilterMo mo = list.get(i);
            // Null entries are skipped but still use up their index, so row breaks and tracked
            // positions follow list indexes, not the visible order.
            if (mo == null) {
                continue;
            }
            if (mo.type != null && mo.type == CinemaFilterMo.FilterType.TYPE_MEMBER_FEATURE) {
                View cinemaFilterOption = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout
                        .cinema_filter_member_item, null);
                TextView name = cinemaFilterOption.findViewById(R.id.name);
                TextView desc = cinemaFilterOption.findViewById(R.id.desc);
                if (name != null) {
                    if (!TextUtils.isEmpty(mo.title)) {
                        name.setVisibility(View.VISIBLE);
                        name.setText(mo.title);
                    } else {
                        // INVISIBLE rather than GONE keeps the card height the same when a title
                        // or subtitle is missing.
                        name.setVisibility(View.INVISIBLE);
                    }
                }
                if (desc != null) {
                    if (!TextUtils.isEmpty(mo.subTitle)) {
                        desc.setVisibility(View.VISIBLE);
                        desc.setText(mo.subTitle);
                    } else {
                        desc.setVisibility(View.INVISIBLE);
                    }
                }
                if (TextUtils.equals(selectedCode, mo.code)) {
                    cinemaFilterOption.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    name.setTextColor(0xFFFF4D64);
                    desc.setTextColor(0xFFFF4D64);
                }
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Wrapping before each even index gives two cards per row. Example: indexes 0 and
                // 1 share a row, and index 2 starts the next.
                if (i % 2 == 0) {
                    layoutParams.setWrapBefore(true);
                }
                // Each card is half of the screen width minus 32dp. Example: on a 1080px screen
                // where 32dp is 96px, each card is (1080 - 96) / 2 = 492px wide.
                layoutParams.width = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(32.0F)) / 2f);
                cinemaFilterOption.setTag(mo);
                cinemaFilterOption.setOnClickListener(itemClickListener);
                // The position is stored 1-based under ut_feature_id for click tracking, and the
                // same value is passed to the exposure log.
                cinemaFilterOption.setTag(R.id.ut_feature_id, i + 1);
                viewHolder.flexboxLayout.addView(cinemaFilterOption, layoutParams);
                trackHelper.trackItemShow(cinemaFilterOption, mo, i + 1, TextUtils.equals(selectedCode, mo.code));
            } else {
                TextView flexTextView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout
                        .flex_key_item_68, null);
                flexTextView.setText(mo.title);
                flexTextView.setGravity(Gravity.CENTER);
                if (selectedCode != null && TextUtils.equals(selectedCode, mo.code)) {
                    flexTextView.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    flexTextView.setTextColor(0xFFFF4D64);
                }
                // Each chip is a quarter of the screen width minus 56dp. Example: with 56dp as
                // 168px on a 1080px screen, each chip is (1080 - 168) / 4 = 228px, and a new row
                // starts at every index divisible by 4.
                int widthFlex = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(56.0F)) / 4f);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(widthFlex, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                if (i % 4 == 0) {
                    layoutParams.setWrapBefore(true);
                }
                flexTextView.setTag(mo);
                flexTextView.setOnClickListener(itemClickListener);
                flexTextView.setTag(R.id.ut_feature_id, i + 1);
                viewHolder.flexboxLayout.addView(flexTextView, layoutParams);
                trackHelper.trackItemShow(flexTextView, mo, i + 1, TextUtils.equals(selectedCode, mo.code));
            }
        }
    }
    
    public static class ViewHolder extends CustomRecyclerViewHolder {
        
        TextView groupView;
        FlexboxLayout flexboxLayout;
        View divider;
        
        public ViewHolder(View itemView) {
            super(itemView);
            groupView = itemView.findViewById(R.id.group_title);
            flexboxLayout = itemView.findViewById(R.id.group_items_container);
            divider = itemView.findViewById(R.id.divider);
        }
        
    }
    
    /**
     * Tracking sits in a try block, so a missing tag or code only prints the error, and the group
     * listener is still called afterwards. The last tracking argument is true when the clicked
     * code differs from selectedCode.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;
        
        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            try {
                CinemaFilterMo filterInfo = (CinemaFilterMo) v.getTag();
                int positionInGroup = (Integer) v.getTag(R.id.ut_feature_id);
                trackHelper.trackItemClick(filterInfo, positionInGroup, !(filterInfo.code.equals(selectedCode)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (groupClickListener != null) {
                groupClickListener.onClick(v);
            }
        }
    };
    
    /**
     * Prefers the selected option's type, falls back to the first option's type, and returns null
     * when the list is empty.
     */
    public CinemaFilterMo.FilterType getFilterType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (CinemaFilterMo.FilterType) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (selectedFilter != null) {
            return selectedFilter.type;
        }
        if (!CollectionUtils.isEmpty((List) getData())) {
            return ((CinemaFilterMo) ((List) getData()).get(0)).type;
        }
        return null;
    }
    
    public CinemaFilterMo getSelectedFilter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (CinemaFilterMo) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return selectedFilter;
    }
    
    /**
     * Keeps selectedCode in step with the filter: a filter sets it to that filter's code, and null
     * clears it to an empty string. Neither path triggers a rebind here.
     */
    public void setSelectedFilter(CinemaFilterMo selectedFilter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, selectedFilter});
            return;
        }
        this.selectedFilter = selectedFilter;
        if(selectedFilter != null) {
            this.selectedCode = selectedFilter.code;
        }else {
            this.selectedCode = "";
        }
    }
}
