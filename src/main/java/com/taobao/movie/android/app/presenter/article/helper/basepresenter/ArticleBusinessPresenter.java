/*
 * Loads a paged list of articles for an article view and shows it through loading, content, empty
 * and error states. attachView builds the service and an anonymous paging use case. The use case
 * hands its paging decisions and the real request back to this presenter's overridable methods,
 * and it forwards each state change to the view. Before content is shown, convertData parses the
 * config JSON into entranceMo. When no topic configs came back, convertData also wraps the film
 * express items in one block and works out where that block sits among the articles by publish
 * day. Responses are tagged with hashCode() so that detachView can cancel them.
 */
package com.taobao.movie.android.app.presenter.article.helper.basepresenter;

import android.text.TextUtils;

import com.taobao.movie.android.app.usecase.LceeLastIdPagedSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils2;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.ShawshankOscarExtService;

public class ArticleBusinessPresenter extends BaseLceePresenter<IArticleView> {

    /**
     * Built anew on each attachView call. hasMore, loadMore, isRequesting, refresh and requestData
     * all use it, so none of them may be called before attachView.
     */
    protected LceeLastIdPagedSimpleMtopUseCase articleUseCase;
    protected OscarExtService oscarExtService;

    public ArticleBusinessPresenter() {
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // oscarExtService is only created in attachView, so detaching must follow an attach; the
        // tag matches the one requestData sends.
        oscarExtService.cancel(hashCode());
    }

    public boolean hasMore() {
        return articleUseCase.isHasMore();
    }

    @Override
    public void attachView(IArticleView view) {
        super.attachView(view);
        oscarExtService = new ShawshankOscarExtService();
        new RegionExtServiceImpl();
        // Subclasses change paging by overriding hasMoreData, getArticleLastId, isArticleDataEmpty
        // and requestData, because every hook below goes through the presenter with a virtual
        // call.
        articleUseCase = new LceeLastIdPagedSimpleMtopUseCase(view.getActivity()) {

            @Override
            protected boolean hasMore(boolean refresh, Object data) {
                return ArticleBusinessPresenter.this.hasMoreData(refresh, data);
            }

            @Override
            protected String getLastId(boolean refresh, Object data) {
                return ArticleBusinessPresenter.this.getArticleLastId(refresh, data);
            }

            @Override
            protected boolean isDataEmpty(Object data) {
                // lastId is the use case's paging cursor. When it is set this is a later page,
                // which is never reported as empty, so an empty follow-up page does not replace
                // the list with the empty view.
                if (TextUtils.isEmpty(lastId)) {
                    return ArticleBusinessPresenter.this.isArticleDataEmpty(data);
                } else {
                    return false;
                }
            }

            @Override
            protected void realRequestData(String param) {
                ArticleBusinessPresenter.this.requestData(param);
            }

            @Override
            protected void showLoading(boolean refresh) {
                super.showLoading(refresh);
                // A response can arrive after detachView, so each view callback first checks that
                // the view is still attached.
                if (ArticleBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleBusinessPresenter.this.getView()).showArticleLoadingView(refresh);
                }
            }

            @Override
            protected void showContent(boolean refresh, Object data) {
                // The view gets the converted object, so the entrance config and express placement
                // are already applied.
                super.showContent(refresh, data);
                if (ArticleBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleBusinessPresenter.this.getView()).showArticleContentView(refresh, convertData(data));
                }
            }

            @Override
            protected void showEmpty(Boolean refresh, Object data) {
                super.showEmpty(refresh, data);
                if (ArticleBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleBusinessPresenter.this.getView()).showArticleEmpty();
                }
            }

            @Override
            protected void showError(boolean refresh, int code, int type, String error) {
                super.showError(refresh, code, type, error);
                if (ArticleBusinessPresenter.this.isViewAttached()) {
                    ((IArticleView) ArticleBusinessPresenter.this.getView()).showArticleError(refresh, code, type, error);
                }
            }

            @Override
            protected Object convertData(Object data) {
                // Only TopicIndexResult is changed; any other object passes through as it is.
                if (data instanceof TopicIndexResult) {
                    TopicIndexResult topicIndexResult = ((TopicIndexResult) data);
                    if (!TextUtils.isEmpty(topicIndexResult.config)) {
                        ArticleEntranceMo articleEntranceMo = null;
                        // If the config string fails to parse, the error is logged and entranceMo
                        // is left null instead of the whole page failing.
                        try {
                            articleEntranceMo = JsonUtils2.parseClassObject(((TopicIndexResult) data).config, ArticleEntranceMo.class);
                        } catch (Exception e) {
                            Logger.error("ArticleEntranceMo", e);
                        }
                        topicIndexResult.entranceMo = articleEntranceMo;
                    }
                    // The express block is built only when topicConfigList is empty and
                    // filmExpress has at least one item. The result is a one-element
                    // topicContentConfigList.
                    if (CollectionUtils.isEmpty(topicIndexResult.topicConfigList)) {
                        if (CollectionUtils.isEmpty(topicIndexResult.filmExpress)) {
                            return data;
                        }
                        TopicContentConfigResult express = new TopicContentConfigResult();
                        express.expressListUrl = topicIndexResult.expressListUrl;
                        express.filmExpress = topicIndexResult.filmExpress;
                        topicIndexResult.topicContentConfigList = new ArrayList<>(1);
                        topicIndexResult.topicContentConfigList.add(express);
                        // Place the film express block among the articles by publish date
                        Date expressDate = topicIndexResult.filmExpress.get(0).getPubTime();
                        // The first express item's publish time stands for the whole block.
                        // firstPubtime stays null when articleList is null or empty.
                        Date firstPubtime = null;
                        if (!CollectionUtils.isEmpty(topicIndexResult.articleList)) {
                            firstPubtime = topicIndexResult.articleList.get(0).getPubTime();
                        }
                        // If the block is newer than the first article and falls on another day,
                        // it goes to position 0 with needDate set. Otherwise the loop looks for
                        // the day boundary where it belongs.
                        if (firstPubtime == null || DateUtils.isSameDay(firstPubtime.getTime(), expressDate.getTime())
                                || !expressDate.after(firstPubtime)) {
                            // The checks read the list as newest first. Runs of same-day articles
                            // are skipped, and the block goes after article i at the first
                            // matching boundary. Example: article days 5, 5, 3 with express day 4
                            // skip i=0, then find 4 between 5 and 3 at i=1, giving topicPosition 2
                            // with needDate true. With no articles the loop does not run and
                            // topicPosition keeps its initial value.
                            for (int i = 0; topicIndexResult.articleList != null && i < topicIndexResult.articleList.size(); i++) {
                                Date pubtime = topicIndexResult.articleList.get(i).getPubTime();
                                Date nextPubtime = null;
                                int nextPos = i + 1;
                                if (nextPos < topicIndexResult.articleList.size()) {
                                    nextPubtime = topicIndexResult.articleList.get(nextPos).getPubTime();
                                }
                                // A null next time (the end of the list, or an article with no
                                // time) places the block after article i. needDate is set when its
                                // day differs from that article's day.
                                if (nextPubtime == null) {
                                    express.topicPosition = nextPos;
                                    if (!DateUtils.isSameDay(pubtime.getTime(), expressDate.getTime())) {
                                        express.needDate = true;
                                    }
                                    break;
                                } else if (DateUtils.isSameDay(pubtime.getTime(), nextPubtime.getTime())) {
                                    continue;
                                } else if (DateUtils.isSameDay(pubtime.getTime(), expressDate.getTime())) {
                                    express.topicPosition = nextPos;
                                    break;
                                } else if (expressDate.before(pubtime) && expressDate.after(nextPubtime)) {
                                    express.topicPosition = nextPos;
                                    express.needDate = true;
                                    break;
                                }
                            }
                        } else {
                            express.topicPosition = 0;
                            express.needDate = true;
                        }
                    }
                }
                return data;
            }
        };
        articleUseCase.setNotUseCache(true);
    }

    public boolean loadMore() {
        return articleUseCase.doLoadMore();
    }

    public boolean isRequesting() {
        return articleUseCase.isLoading();
    }

    public void refresh() {
        articleUseCase.doRefresh();
    }

    /**
     * Returns the cursor for the next page. It is an empty string when there are no articles,
     * which requestData sends as null; otherwise it is the id of the item that ListUtils.get
     * returns for index 1. Both TopicIndexResult and a bare list are accepted, and any other type
     * counts as no articles.
     */
    public String getArticleLastId(boolean loadMore, Object data) {
        List<ArticleResult> mos = null;
        if (data instanceof TopicIndexResult) {
            mos = ((TopicIndexResult) data).articleList;
        } else if (data instanceof List) {
            mos = (List<ArticleResult>) data;
        }
        if (CollectionUtils.isEmpty(mos)) {
            return "";
        } else {
            return ((ArticleResult) ListUtils.get(mos, 1)).id;
        }
    }

    /**
     * Null, an unrecognised type, and a null or empty article list all count as empty.
     */
    public boolean isArticleDataEmpty(Object data) {
        if (data == null) {
            return true;
        } else {
            List<ArticleResult> mos = null;
            if (data instanceof TopicIndexResult) {
                mos = ((TopicIndexResult) data).articleList;
            } else if (data instanceof List) {
                mos = (List<ArticleResult>) data;
            }
            return CollectionUtils.isEmpty(mos);
        }
    }

    /**
     * A page of at least 20 articles, the size requestData asks for, means more may follow. A
     * shorter page, null, or an unrecognised type ends paging.
     */
    public boolean hasMoreData(boolean loadMore, Object data) {
        if (data == null) {
            return false;
        }
        List<ArticleResult> mos = null;
        if (data instanceof TopicIndexResult) {
            mos = ((TopicIndexResult) data).articleList;
        } else if (data instanceof List) {
            mos = (List<ArticleResult>) data;
        } else {
            return false;
        }
        return mos != null && mos.size() >= 20;
    }

    public void requestData(String param) {
        // An empty cursor becomes null. articleUseCase is handed to the service so that the
        // response is delivered back to it.
        oscarExtService.queryTopicOfIndex(hashCode(), TextUtils.isEmpty(param) ? null : param, 20, articleUseCase);
    }


}
