/*
 * Renders a film's deep articles into a plain LinearLayout rather than a recycler. It inflates and
 * binds one DeepArticleItem view for each ArticleResult. A "more" counter appears when the total
 * count is larger than the number of articles supplied. DataHolder carries the list and the total
 * from the host into bindData. Item events and the counter click become block event codes through
 * sendEvent, with "DEEP" as the data for two of them.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.item.article.DeepArticleItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

public class FilmDetailDeepArticleBlock extends TbmovieBaseBlock
        implements View.OnClickListener {

    @Override protected void bindData(Object data) {
        bindDeepArticles((DataHolder) data);
    }

    @Override protected void initView(View view) {
        // do nothing
    }

    protected void bindDeepArticles(DataHolder deepArticleResult) {
        // A null holder, a null list or an empty list returns early, leaving whatever the
        // container and counter showed after the last bind.
        if (deepArticleResult == null
                || deepArticleResult.articles == null
                || deepArticleResult.articles.size() == 0) {
            return;
        }

        LinearLayout deepArticleContainer = (LinearLayout) findView(R.id.film_detail_article_container);
        // Clearing first stops repeated binds from stacking duplicate article views.
        deepArticleContainer.removeAllViews();
        int size = deepArticleResult.articles.size();
        for (int i = 0; i < size; i++) {
            ArticleResult articleResult = deepArticleResult.articles.get(i);
            // hideHeader is set on the caller's ArticleResult object itself before the item is
            // built, so the flag stays on that object after binding.
            articleResult.hideHeader = true;
            DeepArticleItem deepArticleItem = new DeepArticleItem(articleResult, itemEventListener);
            // Inflating with attachToRoot false still applies the container's layout params, and
            // the addView call below does the actual attach.
            View convertView =
                    LayoutInflater.from(rootView.getContext())
                            .inflate(deepArticleItem.getLayoutId(), deepArticleContainer, false);
            DeepArticleItem.ViewHolder viewHolder = new DeepArticleItem.ViewHolder(convertView);
            deepArticleItem.bindViewHolder(viewHolder);
            deepArticleContainer.addView(convertView);
        }

        TextView deepArticleNumView = (TextView) findView(R.id.film_detail_article_num);
        // Example: a totalCount of 12 with 3 articles formats the counter text with 12 and makes
        // it clickable. A totalCount of 3 with 3 articles hides the counter.
        if (deepArticleResult.totalCount > deepArticleResult.articles.size()) {
            String deepArticleText =
                    rootView.getContext()
                            .getString(R.string.film_detail_deep_article_num,
                                    deepArticleResult.totalCount);
            deepArticleNumView.setText(deepArticleText);
            deepArticleNumView.setOnClickListener(this);
            deepArticleNumView.setVisibility(View.VISIBLE);
        } else {
            deepArticleNumView.setVisibility(View.GONE);
        }
    }

    // Forwards the article item events to the block, tagged as deep articles
    private RecyclerExtDataItem.OnItemEventListener itemEventListener =
            new RecyclerExtDataItem.OnItemEventListener() {
                @Override public boolean onEvent(int eventType, Object item, Object eventData) {
                    // Type 0 keeps the item's own eventData, while types 4 and 3 replace it with
                    // "DEEP". Only type 3 returns sendEvent's result; every other type reports
                    // true.
                    if (eventType == 0) {
                        sendEvent(28677, item, eventData);
                    } else if (eventType == 4) {
                        sendEvent(28675, item, "DEEP");
                    } else if (eventType == 3) {
                        return sendEvent(28676, item, "DEEP");
                    }
                    return true;
                }
            };

    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_deep_article_block;
    }

    @Override public int getBlockType() {
        return 14;
    }

    /**
     * Only the counter is given this listener. Its click sends 28678 with neither an item nor
     * data.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.film_detail_article_num) {
            sendEvent(28678, null, null);
        }
    }

    /**
     * The outer block can read the private fields, because Java lets an enclosing class reach the
     * private members of its nested class.
     */
    public static class DataHolder {
        private List<ArticleResult> articles;
        private int totalCount;

        public DataHolder(List<ArticleResult> articles, int totalCount) {
            this.articles = articles;
            this.totalCount = totalCount;
        }
    }
}
