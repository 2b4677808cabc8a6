/*
 * Builds a horizontal row of tabs from a list of CommunityLongVideoFeedTabVO, one inflated item
 * view per entry inside ll_tab_root, with each view's tag holding its entry. initTab writes each
 * entry's position into its index field, which onClick later reads both to restyle through
 * selectTab and to build the tracking event. A click notifies the OnTabClick listener, moves the
 * bold main-title style to the tapped tab and sends a click event carrying that index and the
 * entry's longVideoType.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.community.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;
import unnamed.StringConcat;
import unnamed.UtTracker;

public class CommunityTabView extends FrameLayout implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private LinearLayout tabRootLayout;

    /**
     * Tab item views in display order, so a position in this list equals the index written into
     * that tab's entry.
     */
    private List<View> tabViewList = new ArrayList<>();

    private int currentIndex;

    private OnTabClick onTabClick;

    public CommunityTabView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(context);
        // The inflated layout is attached to this view; tabRootLayout is the container that
        // initTab fills.
        View root = from.inflate(R.layout.community_tab_view, this, true);
        tabRootLayout = root.findViewById(R.id.ll_tab_root);
    }

    /**
     * Rebuilds the tabs only for a non-empty list; null or empty keeps the current tabs. The
     * caller's entries are changed, since each one gets its list position in index.
     */
    public void initTab(List<CommunityLongVideoFeedTabVO> tabs, int selectType){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tabs, selectType});
            return;
        }
        if (!CollectionUtils6.isEmpty(tabs)){

            tabViewList.clear();
            tabRootLayout.removeAllViews();

            int index = 0;
            for (CommunityLongVideoFeedTabVO tab : tabs) {
                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.community_tab_item_view, null, false);
                tab.index  = index;
                tabView.setTag(tab);
                TextView tv_tab = tabView.findViewById(R.id.tv_tab);
                tv_tab.setText(tab.title);
                // The divider is hidden only after the last tab; with three tabs, items 0 and 1
                // show it and item 2 hides it.
                if (index == tabs.size() - 1){
                    tabView.findViewById(R.id.tab_line).setVisibility(GONE);
                }else {
                    tabView.findViewById(R.id.tab_line).setVisibility(VISIBLE);
                }
                // Only entries whose longVideoType equals selectType get the selected style here;
                // the rest keep the item layout's own styling, and several matching entries would
                // all be bold.
                if (tab.longVideoType == selectType){
                    tv_tab.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
                    tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                tabView.setOnClickListener(this);
                tabRootLayout.addView(tabView);
                tabViewList.add(tabView);

                index++;
            }
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The listener gets the tag cast to CommunityLongVideoFeedTabVO before the instanceof
        // check below; that check guards only the index and filter lookups, which otherwise stay
        // 0.
        if (onTabClick != null) {
            onTabClick.onTabClick((CommunityLongVideoFeedTabVO) v.getTag());
        }
        int index = 0, filterValue = 0;
        if (v.getTag() instanceof CommunityLongVideoFeedTabVO) {
            index = ((CommunityLongVideoFeedTabVO) v.getTag()).index;
            filterValue = ((CommunityLongVideoFeedTabVO) v.getTag()).longVideoType;
        }

        // Example: tapping the third tab whose longVideoType is 5 gives index 2, selectTab(2), spm
        // tab.dfliter_2 and filterField 5.
        selectTab(index);

        //统计埋点
        UtTracker.instance.newClickEvent()
                .setControlName("ArtMovieOnlineFilterClick")
                .setWithPageProps(true)
                .setSpm("tab.dfliter_" + index)
                .addProperty("filterField", StringConcat.concat(filterValue, ""))
                .send();
    }

    /**
     * Restyles every tab: the one at selectIndex bold in the main-title colour and the others
     * normal in gray; an index outside the list leaves all tabs normal.
     */
    public void selectTab(int selectIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, selectIndex});
            return;
        }
        for (int i = 0; i < tabViewList.size(); i++) {
            TextView tv_tab = tabViewList.get(i).findViewById(R.id.tv_tab);
            if (i == selectIndex){
                tv_tab.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
                tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                tv_tab.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
                tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Optional; while it is null, clicks still restyle the tabs and send the tracking event.
     */
    public void setOnTabClick(OnTabClick onTabClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, onTabClick});
            return;
        }
        this.onTabClick = onTabClick;
    }

    /**
     * Called with the tapped tab's entry before the view restyles its tabs.
     */
    public interface OnTabClick{
        void onTabClick(CommunityLongVideoFeedTabVO tab);
    }
}
