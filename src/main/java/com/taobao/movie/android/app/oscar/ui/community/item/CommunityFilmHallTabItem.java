/*
 * Renders a list row with a title and a tab strip for a long-video feed, and remembers the
 * selected tab type across rebinds. selectedTabType starts at -1, meaning nothing chosen yet; the
 * first bind or getTabType then falls back to the first tab's type. Tab clicks, setTabType and
 * selectTab all write that one field, and a click is also passed on to the item's listener.
 * currentHolder links the item to its last bound view, so outside callers can read or drive the
 * tab strip.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.app.presenter.community.LongVideoFeedVO;
import com.taobao.movie.android.community.R;

import unnamed.CollectionUtils;

public class CommunityFilmHallTabItem extends RecyclerExtDataItem {

    private int selectedTabType = -1;
    private ViewHolder currentHolder;

    public CommunityFilmHallTabItem(LongVideoFeedVO data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_filmhall_tab_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private TextView titleTxt;
        private CommunityTabView tabLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.tv_community_title);
            tabLayout = itemView.findViewById(R.id.community_long_video_tab);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Keeps the last bound holder so getTabView and selectTab can reach the tab view. It
        // stays null until the first bind.
        currentHolder = viewHolder;
        viewHolder.titleTxt.setText(((LongVideoFeedVO) data).title);
        // The first bind reads the first tab, so the data must hold at least one tab by then;
        // later binds keep the stored choice.
        if(selectedTabType == -1){
            selectedTabType = ((LongVideoFeedVO) data).longVideoFeedTabs.get(0).longVideoType;
        }
        viewHolder.tabLayout.initTab(((LongVideoFeedVO) data).longVideoFeedTabs, selectedTabType);
        // a tab click remembers the chosen type and forwards the tab as event 61464
        viewHolder.tabLayout.setOnTabClick(tab -> {
            selectedTabType = tab.longVideoType;
            dispatchEvent(61464, tab);
        });
    }

    /**
     * Before any bind or selection this reports the first tab's type, or 1 when the tab list is
     * empty, without storing it; for tabs of types 3 and 5 it gives 3.
     */
    public int getTabType(){
        if(selectedTabType==-1){
            return CollectionUtils.isEmpty(((LongVideoFeedVO) data).longVideoFeedTabs)?1:((LongVideoFeedVO) data).longVideoFeedTabs.get(0).longVideoType;
        }
        return selectedTabType;
    }

    /**
     * Only the stored value changes; the tab strip shows it at the next bind through initTab.
     */
    public void setTabType(int type){
        this.selectedTabType = type;
    }

    public View getTabView(){
       return currentHolder!=null?currentHolder.tabLayout:null;
    }

    /**
     * Before the first bind this does nothing, and the stored type keeps its old value; otherwise
     * it moves the strip to tabVO.index and records that tab's type.
     */
    public void selectTab(CommunityLongVideoFeedTabVO tabVO){
        if(currentHolder!=null){
            currentHolder.tabLayout.selectTab(tabVO.index);
            selectedTabType = tabVO.longVideoType;
        }
    }
}
