/*
 * Presents a paged article list plus a banner row, driven by two use cases created in attachView,
 * so attachView must run before refresh, loadMore, getCityCode or shouldShowLoading. The list use
 * case asks the subclass's requestData(lastId) for each page and derives paging from the last
 * article id. It also rewrites each TopicIndexResult in place: config JSON becomes entranceMo,
 * and, when topicConfigList is empty but filmExpress is not, one express entry is placed among the
 * articles by publish day. A login receiver refreshes the view, and detachView cancels requests
 * tagged with the presenter's hashCode.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.article.IArticleView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ArticleBasePresenter extends LceeDefaultPresenter<IArticleView> {

    /**
     * Null until attachView assigns it; subclasses pass it as the callback for page requests.
     */
    public LceeLastIdPagedDefaultMtopUseCase articleListUseCase;
    public OscarExtService oscarService;
    protected LceeSimpleMtopUseCase bannerUseCase;
    protected RegionExtService regionService;
    @Override
    public void attachView(IArticleView view) {
        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        regionService = new RegionExtServiceImpl();
        articleListUseCase = new LceeLastIdPagedDefaultMtopUseCase(view.getActivity()){
            @Override
            protected boolean hasMore(boolean isRefresh, Object data) {
                boolean hasMore = false;
                if (data != null) {
                    List<ArticleResult> result = null;
                    if (data instanceof TopicIndexResult) {
                        result = ((TopicIndexResult)data).articleList;
                    } else if (data instanceof List<?>) {
                        result = (List<ArticleResult>) data;
                    } else {
                        return hasMore;
                    }
                    if (result.size() >= 20) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                }
                return hasMore;
            }

            @Override
            protected String getLastId(boolean isRefresh, Object data) {
                List<ArticleResult> result = null;
                if (data instanceof TopicIndexResult) {
                    result = ((TopicIndexResult)data).articleList;
                } else if (data instanceof List<?>){
                    result = (List<ArticleResult>) data;
                }
                return DataUtil.isEmptyList(result) ? "" : result.get(result.size() - 1).id;
            }

            @Override
            protected boolean isDataEmpty(Object data) {
                return TextUtils.isEmpty(lastId) ? (data == null ? true : DataUtil.isEmptyList(
                        data instanceof TopicIndexResult ? ((TopicIndexResult) data).articleList
                                : data instanceof List<?> ? (List) data : null)) : false;
            }

            @Override
            protected void realRequestData(String lastId) {
                ArticleBasePresenter.this.requestData(lastId);
            }

            @Override
            protected Object convertData(Object data) {
                if (data instanceof TopicIndexResult) {
                    TopicIndexResult indexResult = (TopicIndexResult) data;
                    if (!TextUtils.isEmpty(indexResult.config)) {
                        ArticleEntranceMo entranceMo = null;
                        // A parse failure is only logged, and entranceMo is then set to null.
                        try {
                            entranceMo = JSON.parseObject(
                                    ((TopicIndexResult) data).config,
                                    ArticleEntranceMo.class);
                        } catch (Exception e) {
                            LogUtil.logException("ArticleEntranceMo", e);
                        }
                        ((TopicIndexResult)data).entranceMo = entranceMo;
                    }

                    //当topicConfigList为空的时候，用filmExpress构造一项配置
                    if (DataUtil.isEmptyList(indexResult.topicConfigList) && !DataUtil.isEmptyList(indexResult.filmExpress)) {
                        TopicContentConfigResult topicContentConfigResult = new TopicContentConfigResult();
                        topicContentConfigResult.expressListUrl = indexResult.expressListUrl;
                        topicContentConfigResult.filmExpress = indexResult.filmExpress;

                        indexResult.topicContentConfigList = new ArrayList<TopicContentConfigResult>(1);
                        indexResult.topicContentConfigList.add(topicContentConfigResult);

                        // Placement compares the first express item with the first article, so
                        // both lists are taken as newest first.
                        Date expressDate = indexResult.filmExpress.get(0).getPubTime();
                        Date articleDate = DataUtil.isEmptyList(indexResult.articleList) ? null : indexResult.articleList.get(0).getPubTime();
                        // If the express item is newer than the first article and on a different
                        // day, it goes on top with its own date header.
                        if (articleDate != null && !DateUtil.isSameDay(articleDate.getTime(), expressDate.getTime()) && expressDate.after(articleDate)) {
                            topicContentConfigResult.topicPosition = 0;
                            topicContentConfigResult.needDate = true;
                        } else if (indexResult.articleList != null) {
                            // 按发布日期找到快讯列表插入的位置
                            for (int i = 0; i < indexResult.articleList.size(); ++i) {
                                ArticleResult articleResult = indexResult.articleList.get(i);

                                Date lastArticleDate = articleResult.getPubTime();
                                Date currArticleDate = (i + 1) < indexResult.articleList.size() ? indexResult.articleList.get(i + 1).getPubTime() : null;
                                if (currArticleDate != null) {
                                    // 相邻两篇不在同一天
                                    if (!DateUtil.isSameDay(lastArticleDate.getTime(), currArticleDate.getTime())) {
                                        // 快讯和前一篇在同一天
                                        if (DateUtil.isSameDay(lastArticleDate.getTime(), expressDate.getTime())) {
                                            topicContentConfigResult.topicPosition = i + 1;
                                            break;
                                        } else if (expressDate.before(lastArticleDate) && expressDate.after(currArticleDate)) {
                                            // 快讯日期在两篇之间，需要显示日期
                                            topicContentConfigResult.topicPosition = i + 1;
                                            topicContentConfigResult.needDate = true;
                                            break;
                                        }
                                    }

                                } else {
                                    // 最后一篇，放在其后
                                    topicContentConfigResult.topicPosition = i + 1;
                                    if (!DateUtil.isSameDay(lastArticleDate.getTime(), expressDate.getTime())) {
                                        topicContentConfigResult.needDate = true;
                                    }
                                }
                            }
                        }
                    }
                }

                return data;
            }
        };
        articleListUseCase.setNotUseCache(true);
        bannerUseCase = new LceeSimpleMtopUseCase(view.getActivity()){
            @Override
            protected void realRequestData() {
                String bizCode=CommonConstants.AdvertiseCode.DISCOVERY_BANNER.getValue();
                // Banner query for the user's current city, using the discovery banner code; the
                // result comes back to this use case.
                oscarService.queryBanner(hashCode(), null, regionService.getUserRegion().cityCode, null,null,bizCode, this);
            }

            @Override
            protected void showContent(boolean isRefresh, Object data) {
                // The response may arrive after the view has detached.
                if (isViewAttached()) {
                    getView().showBannerView(isRefresh, data);
                }
            }
        };

        // Pairs with the unregister call in detachView.
        new LoginExtServiceImpl().registerLoginReceiver(loginReceiver);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels requests tagged with the presenter's hashCode, as ArticlePresenter's page
        // requests are.
        oscarService.cancel(this.hashCode());
        new LoginExtServiceImpl().unregisterLoginReceiver(loginReceiver);
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra reads as -1 and triggers nothing; only the values 0 and 3
                // reload.
                int loginAction = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (loginAction == 0 || 3 == loginAction) {
                    refresh();
                }
            }
        }
    };

    /**
     * An empty lastId means the first page; implementations must report results to
     * articleListUseCase.
     */
    public abstract void requestData(String lastId);

    public abstract void refresh();

    public String getCityCode(){
        return regionService.getUserRegion().cityCode;
    }

    @Override
    public boolean shouldShowLoading() {
        return articleListUseCase.isHasMore();
    }

    public boolean loadMore() {
        return articleListUseCase.doLoadMore();
    }
}
