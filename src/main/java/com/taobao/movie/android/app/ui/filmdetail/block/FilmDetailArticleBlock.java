/*
 * Renders article rows inside the film detail article container and reuses ArticleItem rows across
 * binds, so each bind only inflates or removes the difference. itemListener translates row events
 * into block-level events through dispatchEvent. A "show more" label carrying the total count
 * appears when the holder's total exceeds the articles shown, and tapping it dispatches event
 * 28674.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.item.article.ArticleItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailArticleBlock extends TbmovieBaseBlock implements View.OnClickListener{

    /**
     * Rows currently in the container, index-aligned with its child views; it grows and shrinks to
     * match the last bound list.
     */
    private List<ArticleItem> articleItems;

    @Override
    protected void bindData(Object data) {
        bindArticles((DataHolder)data);
    }

    @Override
    protected void bindViews(View view) {

    }

    /**
     * Maps item event 0 to 28673, 4 to 28675 and 3 to 28676, passing data and event through. Every
     * event, mapped or not, is reported as handled.
     */
    private RecyclerExtDataItem.OnItemEventListener itemListener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int eventId, Object data, Object event) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            if (eventId == 0){
                dispatchEvent(28673, data, event);
            } else if (eventId == 4){
                dispatchEvent(28675, data, event);
            } else if (eventId == 3){
                dispatchEvent(28676, data, event);
            }
            return true;
        }
    };

    protected void bindArticles(DataHolder holder){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null holder or an empty list returns early, so rows from a previous bind stay visible.
        if (holder == null || holder.articles == null || holder.articles.size() == 0){
            return;
        }

        if (articleItems == null){
            articleItems = new ArrayList<>(2);
        }

        LinearLayout articleContainer = (LinearLayout) findViewById2(R.id.film_detail_article_container);

        int count = holder.articles.size();
        for (int i=0; i<count; i++){
            final ArticleResult articleResult = holder.articles.get(i);
            // Set on the result object before binding so the row renders without its header.
            articleResult.hideHeader = true;

            ArticleItem articleItem;
            // An existing row at this index is rebound in place. A new index inflates a row,
            // attaches it to the container and records it, which keeps articleItems and the
            // container's children in step.
            if (articleItems.size() > i){
                articleItem = articleItems.get(i);
                articleItem.setData(articleResult);
                articleItem.adjustLayoutMargins(articleItem.getViewHolder());
            } else {
                articleItem = new ArticleItem(articleResult, itemListener);
                View itemView = LayoutInflater.from(rootView.getContext()).inflate(articleItem.getLayoutId(), articleContainer, false);
                articleItem.adjustLayoutMargins(new ArticleItem.ViewHolder(itemView));

                // Divider styling is applied only when a row is first inflated.
                hideBottomDivider(i, count, holder.total, itemView);
                articleContainer.addView(itemView);
                articleItems.add(articleItem);
            }
        }

        // Rows left over from an earlier, longer bind are the last children of the container.
        while (articleItems.size() > count){
            articleItems.remove(articleItems.size() - 1);
            articleContainer.removeViewAt(articleContainer.getChildCount() - 1);
        }

        TextView showMoreView = (TextView) findViewById2(R.id.film_detail_article_num);
        // With 2 articles and a total of 5, the label is formatted with 5; with a total of 2 it is
        // hidden.
        if (holder.total > holder.articles.size()){
            showMoreView.setText(rootView.getContext().getString(R.string.film_detail_article_num, holder.total));
            showMoreView.setOnClickListener(this);
            showMoreView.setVisibility(View.VISIBLE);
        } else {
            showMoreView.setVisibility(View.GONE);
        }
    }


    /**
     * On the last row the divider is hidden when every article is shown, and spans the full width
     * when more remain. On other rows it is inset 16dp from the left.
     */
    private void hideBottomDivider(int index, int containerCount, int totalCount, View itemView){
        View divider = itemView.findViewById(R.id.item_bottom_line);
        if (index == containerCount -1 && containerCount == totalCount){
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            if (index == containerCount -1 && totalCount > containerCount){
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, rootView.getContext().getResources().getDisplayMetrics());
            }
            divider.setLayoutParams(layoutParams);
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_article_block;
    }

    @Override
    public int getViewType() {
        return 13;
    }

    @Override
    public void onClick(View v) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (v.getId() == R.id.film_detail_article_num){
            dispatchEvent(28674, (ArticleResult) v.getTag(), null);
        }
    }

    /**
     * Holds the articles to show and the overall article count, which can be larger than the list.
     */
    public static class DataHolder{
        private List<ArticleResult> articles;
        private int total;

        public DataHolder(List<ArticleResult> articles, int total) {
            this.articles = articles;
            this.total = total;
        }
    }
}
