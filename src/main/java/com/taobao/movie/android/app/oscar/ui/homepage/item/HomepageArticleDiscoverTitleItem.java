/*
 * Draws a deprecated feed header that holds a page indicator with two fixed tabs, one for
 * recommended feeds and one for followed feeds. The tabs are set up once when the ViewHolder is
 * created. Each bind then sets the header's exposure tag, applies the selected tab key, attaches
 * refresh-click and tab-selection listeners and sets refresh-zone visibility. The item has no data
 * of its own, since it passes null to its superclass.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.article.view.MoPageIndicatorView;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;

import unnamed.ExposureTracker;
import unnamed.HomepageBaseItem;

@Deprecated
public class HomepageArticleDiscoverTitleItem extends HomepageBaseItem {
    public static transient volatile IpChange $ipChange;
    /**
     * This holds the key of the tab to show as selected, which is passed to the indicator on each
     * bind.
     */
    public String currentSelected;
    private boolean refreshZoneVisible;

    protected HomepageArticleDiscoverTitleItem() {
        super(null);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public MoPageIndicatorView containerView;

        public ViewHolder(View view) {
            super(view);
            this.containerView = (MoPageIndicatorView) view.findViewById(R.id.view_container);
            // The tab list is built in the holder's constructor rather than in bindTitle, so
            // rebinding a recycled holder does not add the tabs again.
            ArrayList tabs = new ArrayList();
            OscarPageIndicatorTabView.TabMo recommendTab = new OscarPageIndicatorTabView.TabMo();
            // Each tab uses the same string for its key and its code.
            recommendTab.key = "TBMOVIE_FEEDS_RECOMMEND";
            recommendTab.code = "TBMOVIE_FEEDS_RECOMMEND";
            recommendTab.title = "精选推荐";
            OscarPageIndicatorTabView.TabMo favorTab = new OscarPageIndicatorTabView.TabMo();
            favorTab.key = "TBMOVIE_FEEDS_FAVOR";
            favorTab.code = "TBMOVIE_FEEDS_FAVOR";
            favorTab.title = "我关注的";
            tabs.add(recommendTab);
            tabs.add(favorTab);
            this.containerView.addTabMoList(tabs);
        }
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return (!(ipChange instanceof IpChange) || !(ipChange instanceof IpChange)) ? R.layout.oscar_homepage_article_title_item : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindTitle((ViewHolder) viewHolder);
    }

    public void bindTitle(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomepageArticleDiscoverTitleItem$ViewHolder;)V", new Object[]{this, viewHolder});
            return;
        }
        // The exposure tag is the constant "feedHeader.1", set with an empty argument array.
        ExposureTracker.setExposureTag(viewHolder.itemView, "feedHeader.1");
        ExposureTracker.setExposureArgs(viewHolder.itemView, new String[0]);
        // The selection is applied before the listeners are attached.
        viewHolder.containerView.setCurrentSelected(this.currentSelected);
        viewHolder.containerView.setOnRefreshClickListenr(new ArticleRefreshClickListener(this));
        // The tab listener is given both this item and the holder.
        viewHolder.containerView.addOnTabSelectedListener(new ArticleTabSelectedListener(this, viewHolder));
        viewHolder.containerView.notifyLoadFinish();
        // Refresh-zone visibility is set last, after notifyLoadFinish.
        viewHolder.containerView.setRefreshZoneVisiable(this.refreshZoneVisible);
    }
}
