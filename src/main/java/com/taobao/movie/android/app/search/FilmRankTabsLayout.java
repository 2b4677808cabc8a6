/*
 * Builds a row of rank-type tabs plus an optional "more" view inside an inflated layout.
 * refreshRankTabs rebuilds the tab views from a list and tags each one with its rank type. Both
 * click handling and highlighting compare against that tag, so selection works by type, not by
 * position. A click restyles the tapped tab first and then passes its type to the listener.
 */
package com.taobao.movie.android.app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.RankListVO;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;

public class FilmRankTabsLayout extends LinearLayout {

    private LinearLayout mLayoutTabs;
    private View mLayoutMore;
    /**
     * Mirrors the tab children of mLayoutTabs, so setTabSelected can walk them; refreshRankTabs
     * rebuilds both together.
     */
    private ArrayList<View> mTabViews;

    public FilmRankTabsLayout(Context context) {
        this(context, null);
    }

    public FilmRankTabsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmRankTabsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabViews = new ArrayList<>();
        // With attachToRoot set to true, the inflated views become children of this layout, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_film_search_tabs, this, true);
        mLayoutTabs = view.findViewById(R.id.ll_tabs);
        mLayoutMore = view.findViewById(R.id.ll_more);
    }

    public LinearLayout getLayoutTabs() {
        return mLayoutTabs;
    }

    public View getLayoutMore() {
        return mLayoutMore;
    }

    /**
     * tabList must be non-null, since its size is read. selectedTab is a rank type, not an index.
     * A null more-listener hides the more view.
     */
    public void refreshRankTabs(List<RankListVO.RankTypeVO> tabList, int selectedTab, final OnClickTabListener onClickTabListener, OnClickListener onClickTabMoreListener) {
        // Both are cleared so tabs from an earlier call neither stay on screen nor get restyled.
        mLayoutTabs.removeAllViews();
        mTabViews.clear();
        for (int i = 0, size = tabList.size(); i < size; i++) {
            RankListVO.RankTypeVO data = tabList.get(i);
            View itemTabView = LayoutInflater.from(getContext()).inflate(R.layout.item_rank_type_tab, mLayoutTabs, false);
            // The tag is later read back with an (int) cast. That cast unboxes an Integer, so a
            // null type would throw on click or selection.
            itemTabView.setTag(data.type);
            TextView tvName = itemTabView.findViewById(R.id.tv_rank_name);
            tvName.setText(data.rankName);
            // handleTabClick calls onClickTabListener without a null check, so it must be non-null
            // for clicks to work.
            itemTabView.setOnClickListener(v -> handleTabClick(onClickTabListener, v));
            // Only the last tab hides its separator; with three tabs that is index 2.
            if (i == tabList.size() - 1) {
                itemTabView.findViewById(R.id.view_line).setVisibility(GONE);
            }
            mTabViews.add(itemTabView);
            mLayoutTabs.addView(itemTabView);
        }
        // If selectedTab matches no tag, every tab is drawn unselected.
        setTabSelected(selectedTab);
        if (onClickTabMoreListener != null) {
            mLayoutMore.setVisibility(VISIBLE);
            mLayoutMore.setOnClickListener(onClickTabMoreListener);
        } else {
            mLayoutMore.setVisibility(GONE);
        }
    }

    private void handleTabClick(OnClickTabListener onClickTabListener, View v) {
        int tabType = (int) v.getTag();
        setTabSelected(tabType);
        onClickTabListener.onTabClick(tabType);
    }

    /**
     * Every call restyles every tab, so no previous selection needs undoing. For example, with
     * types 1, 2, 3 and type 2, tab 2 becomes 16sp in the main title color and the others become
     * 14sp in the subtitle color. Duplicate types would all be highlighted.
     */
    private void setTabSelected(int type) {
        for (View itemView : mTabViews) {
            TextView tvName = itemView.findViewById(R.id.tv_rank_name);
            if (type == ((int) itemView.getTag())) {
                tvName.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
                tvName.setTextSize(16.0f);
            } else {
                tvName.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                tvName.setTextSize(14.0f);
            }
        }
    }

    public interface OnClickTabListener {
        void onTabClick(int type);
    }
}
