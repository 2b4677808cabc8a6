/*
 * Base for article list screens where readers can favor articles. It caps recycled article row
 * views, updates the favor and comment state of one listed article in place, and reloads the list
 * after a login change. updateFavorStatus sends favor changes through updateArticleCommentAdapter
 * with -1 as the comment count, so only the favor fields change. Subclasses supply the click and
 * navigation handlers declared at the end.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.presenter.article.AddArticleFavorPresenter;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.item.article.ArticleBaseItem;
import com.taobao.movie.android.commonui.item.article.ArticleItem;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public abstract class ArticleAddFavorFragment<T extends AddArticleFavorPresenter> extends LceeLoadingListFragment<T> implements IArticleView<ArticleResult> {

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        super.initViewContent(contentView, savedInstanceState);
        // The cap is set only when the RecyclerView returns a pool. ArticleItem is registered
        // first so it has a view type, and up to 8 idle article views are then kept for reuse.
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        if (pool != null) {
            adapter.registerViewType(ArticleItem.class);
            pool.setMaxRecycledViews(adapter.getViewType(ArticleItem.class), 8);
        }
    }

    @Override
    public boolean setDataErrorView(boolean bFirst, int type, int responseCode, String msg) {
        return false;
    }

    @Override
    public void setDataContentView(boolean isFirst, Object result) {
    }

    @Override
    public void updateFavorStatus(ArticleResult article, boolean isFavored, int favorCount) {
        // A comment count of -1 keeps commentCount. With favorCount 5, isFavored and favorCount
        // are set and the row is redrawn.
        updateArticleCommentAdapter(article.id, -1, favorCount, isFavored);
    }

    @Override
    public void LoginStatusChanged() {
        // refreshFinished runs only when the list already holds items.
        if (adapter.getItemCount() > 0) {
            refreshFinished();
        }
        // The reload is posted on the RecyclerView with a 100 ms delay rather than run at once.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh(true);
            }
        }, 100);
    }

    public void updateArticleCommentAdapter(String articleId, int commentCount, int favorCount, boolean favored) {
        // A negative count means "leave unchanged". Nothing happens if the id is empty or both
        // counts are negative.
        if (!TextUtils.isEmpty(articleId) && (commentCount >= 0 || favorCount >= 0)) {
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item.getData() instanceof ArticleResult) {
                    ArticleResult dataInList = (ArticleResult) item.getData();
                    if (TextUtils.equals(dataInList.id, articleId)) {
                        if (commentCount >= 0) {
                            dataInList.commentCount = commentCount;
                        }
                        // favored is applied only together with a non-negative favorCount.
                        if (favorCount >= 0) {
                            dataInList.isFavored = favored;
                            dataInList.favorCount = favorCount;
                        }
                        ((ArticleBaseItem) item).updateFavorAndComment(dataInList.favorCount, dataInList.isFavored, dataInList.commentCount);
                        // Only the first item whose id matches is updated.
                        break;
                    }
                }
            }
        }
    }

    protected abstract void onClickArticleFavor(String articleId);
    protected abstract void navigateToImage(ArticleResult item, Object param);
    protected abstract void navigateToDetail(ArticleResult item, Object param);
    protected abstract void navigateToAddComment(ArticleResult item, Object param);
    protected abstract void navigateToReferDetail(ArticleResult item, Object param);
    protected abstract void navigateToShare(ArticleResult param, Object item);
}
