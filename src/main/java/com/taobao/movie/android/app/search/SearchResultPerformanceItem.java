/*
 * Binds a PerformanceMo search result row: poster, keyword-highlighted name, a combined time and
 * venue line, and the price. Exposure tracking runs at the start of each normal bind, and click
 * tracking runs in PerformanceClickListener. Both pass category 4 together with position, rowIndex
 * and selectMode. getLayoutId and onBindViewHolder first hand off to $surgeonFlag through
 * InstrumentAPI when it supports their id.
 */
package com.taobao.movie.android.app.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;

import unnamed.HighlightUtil;
import unnamed.SearchTrackingKt;

public class SearchResultPerformanceItem extends RecyclerExtDataItem {

    private static transient ISurgeon $surgeonFlag;
    private String keyword;
    /**
     * In this class these three values are used only as tracking arguments.
     */
    private int position, rowIndex, selectMode;

    /**
     * Only data, keyword, eventListener, position, rowIndex and selectMode are kept. The threshold
     * and the String parameters are not stored.
     */
    public SearchResultPerformanceItem(PerformanceMo data, String keyword, OnItemEventListener eventListener,
                                       int mMovieSelectShowNumberThreshold,
                                       String bizInKey, String businessParams, String timeLineParams,
                                       String shawshankSwitchFiltrateKey, int position, int rowIndex, int selectMode) {
        super(data, eventListener);
        this.keyword = keyword;
        this.position = position;
        this.rowIndex = rowIndex;
        this.selectMode = selectMode;
    }


    @Override
    public int getLayoutId() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.common_search_result_performance_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            // Passes 4 as the category argument, the same value the click listener sends.
            SearchTrackingKt.trackExposure(vh.itemView, ((PerformanceMo) data).id, position, rowIndex, selectMode, 4,  keyword);

            vh.performancePoster.filmImage.setUrl(((PerformanceMo) data).poster);

            vh.performanceTitle.setText(HighlightUtil.highlight(((PerformanceMo) data).name, keyword));

            String time = "";
            // Joins showTime and venue with a slash when both are set, so "19:30" and "Hall A"
            // give "19:30/Hall A". With only one set, that one is used, and with neither the text
            // is empty.
            if(!TextUtils.isEmpty(((PerformanceMo) data).showTime) && !TextUtils.isEmpty(((PerformanceMo) data).venue)) {
                time = ((PerformanceMo) data).showTime + "/" + ((PerformanceMo) data).venue;
            } else if(!TextUtils.isEmpty(((PerformanceMo) data).showTime)) {
                time = ((PerformanceMo) data).showTime;
            } else if(!TextUtils.isEmpty(((PerformanceMo) data).venue)){
                time = ((PerformanceMo) data).venue;
            }

            vh.performanceTime.setText(time);
            vh.performancePrice.setText(((PerformanceMo) data).showPrice);

            // The listener is replaced on every bind, so it refers to the item now shown.
            vh.itemView.setOnClickListener(new PerformanceClickListener(this));

        }
    }

    /**
     * Row click: event 0 goes to the list's listener, which opens the performance's jumpUrl. The
     * click is then tracked with the same arguments as the exposure.
     */
    static class PerformanceClickListener implements View.OnClickListener {
        private final SearchResultPerformanceItem item;

        PerformanceClickListener(SearchResultPerformanceItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            item.onEvent(0);
            SearchTrackingKt.trackClick("SearchResultClick", ((PerformanceMo) item.data).id, item.position, item.rowIndex, item.selectMode, 4, item.keyword);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private FilmImagePlay performancePoster;
        private TextView performanceTitle;
        private TextView performanceTime;
        private TextView performancePrice;

        public ViewHolder(View v) {
            super(v);
            performancePoster = v.findViewById(R.id.performance_poster);
            // The play icon is hidden once here, and binding never turns it on.
            performancePoster.setIconVisible(false);

            performanceTitle = v.findViewById(R.id.performance_title);
            performanceTime = v.findViewById(R.id.performance_time);
            performancePrice = v.findViewById(R.id.performance_price);

        }
    }
}
