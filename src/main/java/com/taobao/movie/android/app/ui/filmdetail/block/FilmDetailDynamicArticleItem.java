/*
 * Renders the dynamic article block of the film detail page. Each article in the DataHolder list
 * becomes a FilmDetailArticleItem row in the block's container, and a total-count area below the
 * rows raises a click event and a tracking hit. On each bind, the previous rows are released into
 * a pool of up to five views and the list is rebuilt, reusing pooled views before inflating new
 * ones. Row events pass through an inner listener, which maps them to this block's own event codes
 * and sends them on through dispatchEvent.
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
import com.taobao.movie.android.common.item.article.ArticleItem;
import com.taobao.movie.android.common.item.article.FilmDetailArticleItem;
import com.taobao.movie.android.common.orangemodel.FilmDetailPreLoadOrangeMo;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;


public class FilmDetailDynamicArticleItem extends FilmDetailDataItem<FilmDetailDynamicArticleItem.ViewHolder, FilmDetailDynamicArticleItem.DataHolder> implements View.OnClickListener {
    private static transient IpChange $ipChange;
    /**
     * Spare row views, at most five. The pool is fed by rows released on rebind and by
     * pre-inflated views, and acquire returns null once it is empty.
     */
    private Pools.Pool<View> viewPool;

    private OnItemEventListener itemEventListener;

    public FilmDetailDynamicArticleItem(DataHolder data, Context context, FilmDetailPreLoadOrangeMo filmDetailPreLoadOrangeMo) {
        super(data);
        this.viewPool = new Pools.SimplePool(5);
        // Maps row events to block events. Event 0 goes out as 28673 with the row's extra data, 4
        // as 28675 and 3 as 28676, both tagged "DYNAMIC". Every branch reports true whatever the
        // outer listener answers, and unknown types are consumed without being forwarded.
        this.itemEventListener = new OnItemEventListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onEvent(int eventType, Object data, Object extraData) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "199579994")) {
                    return ((Boolean) ipChange.ipc$dispatch("199579994", new Object[]{this, Integer.valueOf(eventType), data, extraData})).booleanValue();
                } else if (eventType == 0) {
                    FilmDetailDynamicArticleItem.this.dispatchEvent(28673, data, extraData);
                    return true;
                } else if (eventType == 4) {
                    FilmDetailDynamicArticleItem.this.dispatchEvent(28675, data, "DYNAMIC");
                    return true;
                } else if (eventType != 3) {
                    return true;
                } else {
                    FilmDetailDynamicArticleItem.this.dispatchEvent(28676, data, "DYNAMIC");
                    return true;
                }
            }
        };
        // Pre-inflation requires a non-null config object and a non-empty article list, and it
        // starts one asynchronous inflation per article. Finished views go to
        // recyclePreInflatedView; once five views are pooled, the pool keeps no more.
        if (filmDetailPreLoadOrangeMo != null && TextUtils.equals(null, "true") && !DataUtil.isListEmpty(DataHolder.getArticles(data))) {
            for (int i = 0; i < DataHolder.getArticles(data).size(); i++) {
                new AsyncLayoutInflater(context).inflate(com.taobao.movie.android.component.R.layout.oscar_film_article_item, null, (view, resid, parent) -> FilmDetailDynamicArticleItem.recyclePreInflatedView(this, view, resid, parent));
            }
        }
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-882510075")) {
            return ((Integer) ipChange.ipc$dispatch("-882510075", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_detail_dynamic_article_block;
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "314967438")) {
            ipChange.ipc$dispatch("314967438", new Object[]{this, view});
        } else if (view.getId() == R.id.ll_film_detail_number) {
            // getTag returns null when nothing was tagged, so the event may carry null data. The
            // tracking call below runs after the event either way.
            ArticleResult moreLink = (ArticleResult) view.getTag();
            dispatchEvent(28674, moreLink, null);
            FilmDetailUTHelper.trackMoreDynamicArticleClick(DataHolder.getTrackingKey(this.data));
        }
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1790387976")) {
            return ((Integer) ipChange.ipc$dispatch("-1790387976", new Object[]{this})).intValue();
        }
        // Sort position from BlockOrder, placing this block among the film detail blocks.
        return BlockOrder.linkOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1141943914")) {
            ipChange.ipc$dispatch("1141943914", new Object[]{this, holder});
        } else if (this.data != null && !DataUtil.isListEmpty(DataHolder.getArticles(this.data))) {
            super.onBindViewHolder(holder);
            // Children are released before removeAllViews, because afterwards getChildCount is 0.
            // Any child beyond the fifth is dropped by the pool.
            for (int i = 0; i < holder.artricleContainer.getChildCount(); i++) {
                this.viewPool.release(holder.artricleContainer.getChildAt(i));
            }
            holder.artricleContainer.removeAllViews();
            for (int i2 = 0; i2 < DataHolder.getArticles(this.data).size(); i2++) {
                ArticleResult entity = (ArticleResult) DataHolder.getArticles(this.data).get(i2);
                // The shared ArticleResult objects are changed in place: the header is hidden and
                // localIndex records the position, so the first article gets 0.
                entity.hideHeader = true;
                entity.localIndex = i2;
                FilmDetailArticleItem articleItem = new FilmDetailArticleItem(entity, this.itemEventListener);
                View view2 = this.viewPool.acquire();
                if (view2 == null) {
                    view2 = LayoutInflater.from(holder.itemView.getContext()).inflate(articleItem.getLayoutId(), holder.artricleContainer, false);
                    // 8 is View.GONE. Only rows inflated here hide their bottom line; pooled rows
                    // keep whatever state they already had.
                    view2.findViewById(R.id.item_bottom_line).setVisibility(8);
                }
                articleItem.loadData(new ArticleItem.ViewHolder(view2));
                // Exposure tracking is set up for each row before it is attached, keyed by the
                // tracking key, the article id and the row position.
                FilmDetailUTHelper.exposeMovieNews(view2, DataHolder.getTrackingKey(this.data), entity.id, i2);
                holder.artricleContainer.addView(view2);
            }
            holder.filmDetailLayout.setOnClickListener(this);
            TextView textView = holder.filmDetailNumTxt;
            StringBuilder sb = new StringBuilder();
            // totalCount is shown as given, e.g. 30 becomes "30", whatever number of rows were
            // built.
            sb.append(DataHolder.getTotalCount(this.data));
            sb.append("");
            textView.setText(sb.toString());
            holder.filmDetailNumTxt.setVisibility(0);
            holder.filmDetailIconFont.setVisibility(0);
            FilmDetailUTHelper.exposeMoreDynamicArticle(holder.filmDetailNumTxt, DataHolder.getTrackingKey(this.data));
        }
    }

    // Called when a pre-inflated article view is ready; keeps it in the pool for reuse.
    public static void recyclePreInflatedView(FilmDetailDynamicArticleItem item, View view, int i, ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "504380638")) {
            ipChange.ipc$dispatch("504380638", new Object[]{item, view, Integer.valueOf(i), viewGroup});
        } else {
            // Unlike the deep block, the view keeps its inflated background. If five views are
            // already pooled, release drops it.
            item.viewPool.release(view);
        }
    }

    /**
     * Finds the container and count widgets once per block view, using ids from the layout
     * returned by getLayoutId.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout artricleContainer;
        LinearLayout filmDetailLayout;
        TextView filmDetailNumTxt;
        IconFontTextView filmDetailIconFont;

        public ViewHolder(View itemView) {
            super(itemView);
            this.artricleContainer = (LinearLayout) itemView.findViewById(R.id.film_detail_article_container);
            this.filmDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_film_detail_number);
            this.filmDetailNumTxt = (TextView) itemView.findViewById(R.id.tv_film_detail_number);
            this.filmDetailIconFont = (IconFontTextView) itemView.findViewById(R.id.film_detail_iconfont);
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
