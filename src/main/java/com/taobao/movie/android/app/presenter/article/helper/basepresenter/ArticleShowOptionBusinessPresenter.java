/*
 * Pages articles from a query filtered by an option string and option type that concrete
 * subclasses supply, with pages arriving as FilmArticleListInfo. attachView keeps the parent's
 * articleUseCase and adds showOptionUseCase. hasMore and loadMore go through the new use case. The
 * inherited refresh and isRequesting still go through articleUseCase, whose realRequestData
 * reaches the requestData override here, so in both paths the service delivers responses to
 * showOptionUseCase. The parent's last-id, empty and has-more hooks are overridden to recognise
 * FilmArticleListInfo and fall back to the parent rules for other types.
 */
package com.taobao.movie.android.app.presenter.article.helper.basepresenter;

import android.text.TextUtils;

import com.taobao.movie.android.app.usecase.LceeLastIdPagedSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;

import java.util.List;

import unnamed.CollectionUtils;

public abstract class ArticleShowOptionBusinessPresenter extends ArticleBusinessPresenter {

    /**
     * Package-private. It is null until attachView creates it, after the parent's use case.
     */
    LceeLastIdPagedSimpleMtopUseCase showOptionUseCase;

    @Override
    public boolean hasMore() {
        return showOptionUseCase.isHasMore();
    }

    @Override
    public void attachView(IArticleView view) {
        super.attachView(view);
        // Its hooks cast data straight to FilmArticleListInfo, so they expect only responses from
        // queryShowArticleByOption.
        showOptionUseCase = new LceeLastIdPagedSimpleMtopUseCase(view.getActivity()) {

            @Override
            protected boolean hasMore(boolean refresh, Object data) {
                if (data == null || ((FilmArticleListInfo) data).returnValue == null) {
                    return false;
                }
                // 20 matches the page size sent in requestData, so a shorter page ends paging.
                return ((FilmArticleListInfo) data).returnValue.size() >= 20;
            }

            @Override
            protected String getLastId(boolean refresh, Object data) {
                List<ArticleResult> mos = ((FilmArticleListInfo) data).returnValue;
                if (CollectionUtils.isEmpty(mos)) {
                    return "";
                } else {
                    // Unlike the parent, the cursor here is the id of the last article in the
                    // page.
                    return mos.get(mos.size() - 1).id;
                }
            }

            @Override
            protected boolean isDataEmpty(Object data) {
                // Same rule as the parent: once a cursor is set, a page is never reported as
                // empty.
                if (TextUtils.isEmpty(lastId)) {
                    return (data == null
                            || CollectionUtils.isEmpty(((FilmArticleListInfo) data).returnValue));
                } else {
                    return false;
                }
            }

            @Override
            protected void realRequestData(String param) {
                ArticleShowOptionBusinessPresenter.this.requestData(param);
            }

            @Override
            protected void showLoading(boolean loadMore) {
                super.showLoading(loadMore);
                if (ArticleShowOptionBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleShowOptionBusinessPresenter.this.getView()).showArticleLoadingView(loadMore);
                }
            }

            @Override
            protected void showContent(boolean loadMore, Object data) {
                // This is the use case's own convertData, not the express placement in the
                // parent's anonymous use case, because this anonymous class does not override it.
                super.showContent(loadMore, data);
                if (ArticleShowOptionBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleShowOptionBusinessPresenter.this.getView()).showArticleContentView(loadMore, convertData(data));
                }
            }

            @Override
            protected void showEmpty(Boolean loadMore, Object data) {
                super.showEmpty(loadMore, data);
                if (ArticleShowOptionBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleShowOptionBusinessPresenter.this.getView()).showArticleEmpty();
                }
            }

            @Override
            protected void showError(boolean loadMore, int code, int type, String error) {
                super.showError(loadMore, code, type, error);
                if (ArticleShowOptionBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleShowOptionBusinessPresenter.this.getView()).showArticleError(loadMore, code, type, error);
                }
            }
        };
        showOptionUseCase.setNotUseCache(true);
    }

    @Override
    public boolean loadMore() {
        return showOptionUseCase.doLoadMore();
    }


    @Override
    public String getArticleLastId(boolean loadMore, Object data) {
        // Reached through the hooks of the inherited articleUseCase. FilmArticleListInfo pages are
        // keyed by their last article id, and other types keep the parent rule.
        if (data instanceof FilmArticleListInfo) {
            List<ArticleResult> mos = ((FilmArticleListInfo) data).returnValue;
            if (CollectionUtils.isEmpty(mos)) {
                return "";
            } else {
                return mos.get(mos.size() - 1).id;
            }
        } else {
            return super.getArticleLastId(loadMore, data);
        }
    }

    @Override
    public boolean isArticleDataEmpty(Object data) {
        if (data instanceof FilmArticleListInfo) {
            return CollectionUtils.isEmpty(((FilmArticleListInfo) data).returnValue);
        } else {
            return super.isArticleDataEmpty(data);
        }
    }

    @Override
    public boolean hasMoreData(boolean loadMore, Object data) {
        // An empty or null returnValue ends paging; otherwise a full page of 20 means more may
        // follow.
        if (data instanceof FilmArticleListInfo) {
            List<ArticleResult> mos = ((FilmArticleListInfo) data).returnValue;
            if (CollectionUtils.isEmpty(mos)) {
                return false;
            } else {
                return mos.size() >= 20;
            }
        } else {
            return super.hasMoreData(loadMore, data);
        }
    }

    @Override
    public void requestData(String param) {
        // An empty cursor becomes null. showOptionUseCase receives the response even when the
        // request started from the inherited articleUseCase refresh.
        oscarExtService.queryShowArticleByOption(hashCode(), getOption(), getOptionType(), 1, 20,
                TextUtils.isEmpty(param) ? null : param, showOptionUseCase);
    }

    /**
     * Read again on every request, so a changed value applies from the next page or refresh.
     */
    public abstract String getOption();

    public abstract int getOptionType();

}
