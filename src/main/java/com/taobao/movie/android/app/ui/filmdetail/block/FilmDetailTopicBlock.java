/*
 * Renders a film detail block that shows article topics as child views inflated into a
 * LinearLayout, reusing its items across binds. onDataBound casts the bound object to DataHolder
 * and passes it to bindData. bindData keeps one FilmDetailArticleTopicItem per article, paired by
 * position with one child view. Item events of type 0 and clicks on the count label are passed up
 * through dispatchEvent with codes 36865 and 36866.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.item.article.ArticleTopicItem;
import com.taobao.movie.android.commonui.item.article.FilmDetailArticleTopicItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailTopicBlock extends TbmovieBaseBlock implements View.OnClickListener {
    private List<FilmDetailArticleTopicItem> items;
    /**
     * Returns true for every event, including non-zero events, which are not forwarded.
     */
    private RecyclerExtDataItem.OnItemEventListener eventListener2 = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int event, Object data, Object extData) {
            if (event == 0) {
                FilmDetailTopicBlock.this.dispatchEvent(36865, data, extData);
            }

            return true;
        }
    };


    @Override
    protected void onDataBound(Object uidata) {
        // Any object other than a DataHolder or null throws ClassCastException here; null reaches
        // bindData and returns early.
        DataHolder data = (DataHolder) uidata;
        bindData(data);
    }

    @Override
    protected void onViewCreated(View view) {

    }

    protected void bindData(DataHolder data) {
        // On null or empty articles the earlier items, views and label are left as they were.
        if (data == null || DataUtil.isEmpty(data.articles)) {
            return;
        }

        if (items == null) {
            // The item list grows as needed. If a later bind has fewer articles, the extra items and
            // views are removed after the loop.
            items = new ArrayList<>(2);
        }
        LinearLayout container = (LinearLayout) findView(R.id.film_detail_topic_container);
        int size = data.articles.size();
        for (int i = 0; i < size; i++) {
            ArticleResult articleResult = data.articles.get(i);
            // These flags are written on the caller's ArticleResult objects, so the changes are
            // visible outside this block.
            articleResult.hideHeader = true;
            articleResult.hideBottomLine = true;
            if (items.size() > i) {
                // reuse the existing item and rebind its view
                FilmDetailArticleTopicItem item = items.get(i);
                item.setData(articleResult);
                item.onBindViewHolder(item.getViewHolder());
            } else {
                FilmDetailArticleTopicItem item = new FilmDetailArticleTopicItem(articleResult, eventListener2);
                View childView = LayoutInflater.from(blockView.getContext()).inflate(item.getLayoutId(), container, false);

                ArticleTopicItem.ViewHolder viewHolder = new ArticleTopicItem.ViewHolder(childView);
                item.onBindViewHolder(viewHolder);
                childView.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
                container.addView(childView);

                items.add(item);
            }
        }
        // Trimming from the end assumes the container's children match the items one to one in
        // order; for example, with 3 items and a bind of 2 articles, one item and the last child
        // view are removed.
        while (items.size() > size) {
            items.remove(items.size() - 1);
            container.removeViewAt(container.getChildCount() - 1);
        }

        TextView show_all_topic = (TextView) findView(R.id.film_detail_topic_num);
        // For example, totalCount 10 with 3 articles shows the label formatted with 10, while
        // totalCount 3 hides it.
        if (data.totalCount > data.articles.size()) {
            show_all_topic.setText(blockView.getContext().getString(R.string.film_detail_topic_num, data.totalCount));
            show_all_topic.setOnClickListener(this);
            show_all_topic.setVisibility(View.VISIBLE);
        } else {
            show_all_topic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_topic_block;
    }

    @Override
    public int getPlaceholderId() {
        return 15;
    }

    public static class DataHolder {
        /**
         * The list is stored as given, not copied.
         */
        public DataHolder(List<ArticleResult> articles, int totalCount) {
            this.articles = articles;
            this.totalCount = totalCount;
        }

        private List<ArticleResult> articles;
        private int totalCount;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.film_detail_topic_num) {
            dispatchEvent(36866, null, null);
        }
    }
}
