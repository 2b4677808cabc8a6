/*
 * Renders the in-depth article block of the film detail page. Each article in the DataHolder list
 * becomes a DeepArticleItem row in the block's container, and a total-count label below the rows
 * raises a click event. Row views are taken from a pool of up to three views when one is
 * available, and are inflated directly otherwise. Row events pass through an inner listener, which
 * turns them into this block's own event codes and sends them on through dispatchEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.util.Pools;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.item.article.DeepArticleItem;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;


public class FilmDetailDeepArticleItem extends FilmDetailDataItem<FilmDetailDeepArticleItem.ViewHolder, FilmDetailDeepArticleItem.DataHolder> implements View.OnClickListener {
    private static transient IpChange $ipChange;

    /**
     * Spare row views, at most three. SimplePool drops a release once it is full, and acquire
     * returns null when it is empty.
     */
    private Pools.Pool<View> viewPool;

    private OnItemEventListener itemEventListener;

    public FilmDetailDeepArticleItem(DataHolder data, Context context, FilmDetailPreLoadOrangeMo filmDetailPreLoadOrangeMo) {
        super(data);
        this.viewPool = new Pools.SimplePool(3);
        // Maps row events to block events. Event 0 goes out as 28677 with the row's extra data, 4
        // as 28675 and 3 as 28676, both tagged "DEEP". Only for 3 is the outer listener's answer
        // returned; the other branches report true, and unknown types are consumed without being
        // forwarded.
        this.itemEventListener = new OnItemEventListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onEvent(int eventType, Object data, Object extraData) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1073194105")) {
                    return ((Boolean) ipChange.ipc$dispatch("1073194105", new Object[]{this, Integer.valueOf(eventType), data, extraData})).booleanValue();
                } else if (eventType == 0) {
                    FilmDetailDeepArticleItem.this.dispatchEvent(28677, data, extraData);
                    return true;
                } else if (eventType == 4) {
                    FilmDetailDeepArticleItem.this.dispatchEvent(28675, data, "DEEP");
                    return true;
                } else if (eventType != 3) {
                    return true;
                } else {
                    return FilmDetailDeepArticleItem.this.dispatchEvent(28676, data, "DEEP");
                }
            }
        };
        // Pre-inflation requires a non-null config object and a non-empty article list, and it
        // starts one asynchronous inflation per article. Each finished view goes to
        // recyclePreInflatedView; once three views are pooled, the pool keeps no more.
        if (filmDetailPreLoadOrangeMo != null && TextUtils.equals(null, "true") && !DataUtil.isListEmpty(DataHolder.getArticles(data))) {
            for (int i = 0; i < DataHolder.getArticles(data).size(); i++) {
                new AsyncLayoutInflater(context).inflate(com.taobao.movie.android.component.R.layout.oscar_further_comment_item, null, (view, resid, parent) -> FilmDetailDeepArticleItem.recyclePreInflatedView(this, view, resid, parent));
            }
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "265215046")) {
            return ((Integer) ipChange.ipc$dispatch("265215046", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_deep_article_block;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "853530157")) {
            ipChange.ipc$dispatch("853530157", new Object[]{this, view});
        } else if (view.getId() == R.id.ll_deep_article_number) {
            dispatchEvent(28678, null, null);
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1026104489")) {
            return ((Integer) ipChange.ipc$dispatch("-1026104489", new Object[]{this})).intValue();
        }
        // Sort position of this block among the film detail blocks, taken from BlockOrder.
        return BlockOrder.videoOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1899139164")) {
            ipChange.ipc$dispatch("-1899139164", new Object[]{this, holder});
        } else if (this.data != null && DataHolder.getArticles(this.data) != null && DataHolder.getArticles(this.data).size() != 0) {
            super.onBindViewHolder(holder);
            holder.artricleContainer.removeAllViews();
            for (int i = 0; i < holder.artricleContainer.getChildCount(); i++) {
                this.viewPool.release(holder.artricleContainer.getChildAt(i));
            }
            holder.artricleContainer.removeAllViews();
            // Rows are rebuilt on each bind. Every article gets a new DeepArticleItem and either a
            // pooled or a freshly inflated view, added in list order.
            for (int i2 = 0; i2 < DataHolder.getArticles(this.data).size(); i2++) {
                ArticleResult entity = (ArticleResult) DataHolder.getArticles(this.data).get(i2);
                // The shared ArticleResult objects are changed in place: the header is hidden and
                // localIndex records the position, so the third article gets 2.
                entity.hideHeader = true;
                entity.localIndex = i2;
                DeepArticleItem item = new DeepArticleItem(entity, this.itemEventListener);
                View view2 = this.viewPool.acquire();
                if (view2 == null) {
                    // The container is passed only for layout params. Because attach is false, the
                    // view joins the container through addView below.
                    view2 = LayoutInflater.from(holder.itemView.getContext()).inflate(item.getLayoutId(), holder.artricleContainer, false);
                }
                item.loadData(new DeepArticleItem.ViewHolder(view2));
                holder.artricleContainer.addView(view2);
                // Exposure tracking runs after the row is attached, keyed by the tracking key, the
                // article id and the row position.
                FilmDetailUTHelper.exposeArticleItem(view2, DataHolder.getTrackingKey(this.data), entity.id, i2);
            }
            TextView textView = holder.articleNumTxt;
            StringBuilder sb = new StringBuilder();
            // totalCount is shown as given, e.g. 12 becomes "12", whatever number of rows the list
            // produced.
            sb.append(DataHolder.getTotalCount(this.data));
            sb.append("");
            textView.setText(sb.toString());
            // 0 is View.VISIBLE, so the label and icon appear only once a bind gets this far.
            holder.articleNumTxt.setVisibility(0);
            holder.articleIconFont.setVisibility(0);
            holder.articleMoreLayout.setOnClickListener(this);
            FilmDetailUTHelper.exposeArticleMore(holder.articleNumTxt, DataHolder.getTrackingKey(this.data));
        }
    }

    // Called when a pre-inflated article view is ready; keeps it in the pool for reuse.
    public static void recyclePreInflatedView(FilmDetailDeepArticleItem item, View view, int i, ViewGroup viewGroup) {
        // The background is cleared before the view enters the pool. If three views are already
        // pooled, release drops this one.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-340628163")) {
            ipChange.ipc$dispatch("-340628163", new Object[]{item, view, Integer.valueOf(i), viewGroup});
            return;
        }
        view.setBackground(null);
        item.viewPool.release(view);
    }

    /**
     * Finds the container and count widgets once per block view, using ids from the layout
     * returned by getLayoutId.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout artricleContainer;
        TextView articleNumTxt;
        LinearLayout articleMoreLayout;
        IconFontTextView articleIconFont;

        public ViewHolder(View itemView) {
            super(itemView);
            this.artricleContainer = (LinearLayout) itemView.findViewById(R.id.film_detail_article_container);
            this.articleMoreLayout = (LinearLayout) itemView.findViewById(R.id.ll_deep_article_number);
            this.articleNumTxt = (TextView) itemView.findViewById(R.id.tv_deep_article_number);
            this.articleIconFont = (IconFontTextView) itemView.findViewById(R.id.deep_article_number_iconfont);
        }
    }

    /**
     * Carries the article list, the count shown in the label and the key passed to tracking. The
     * fields are set only in the constructor, and the list is kept as given, not copied.
     */
    public static class DataHolder {

        private List<ArticleResult> articles;
        private int totalCount;
        private String trackingKey;

        public DataHolder(List<ArticleResult> articles, int totalCount, String trackingKey) {
            this.articles = articles;
            this.totalCount = totalCount;
            this.trackingKey = trackingKey;
        }

        static int getTotalCount(DataHolder dataHolder) {
            return dataHolder.totalCount;
        }

        /**
         * Returns a raw List, so callers cast each element to ArticleResult.
         */
        static List getArticles(DataHolder dataHolder) {
            return dataHolder.articles;
        }

        static String getTrackingKey(DataHolder dataHolder) {
            return dataHolder.trackingKey;
        }
    }
}
