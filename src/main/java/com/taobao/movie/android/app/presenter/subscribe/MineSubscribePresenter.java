/*
 * Loads the user's subscribed topics with last-id paging and keeps every loaded page merged in
 * topicListInfo. The use case, built on the first attachView, asks for 10 topics after the id of
 * the last merged topic, and its showContent appends each new page to the merged list. refresh
 * clears the merged list before reloading so paging starts over. removeTopic deletes a topic
 * locally and lowers the count that getTotalCount reports.
 */
package com.taobao.movie.android.app.presenter.subscribe;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.subscribe.IMineSubscribeView;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;

import unnamed.ShawshankOscarExtService;
import unnamed.CollectionUtils6;
import unnamed.ListUtils4;

public class MineSubscribePresenter extends LceeDefaultPresenter<IMineSubscribeView> {
    private OscarExtService oscarService;
    private LceeLastIdPagedDefaultMtopUseCase listUseCase;
    public TopicListInfo topicListInfo;

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    public void attachView(IMineSubscribeView mvpView) {
        super.attachView(mvpView);
        oscarService = new ShawshankOscarExtService();
        // The use case is built once and kept across reattachments; its callbacks read the
        // oscarService field, so they always use the service created by the most recent
        // attachView.
        if (listUseCase == null) {
            listUseCase = new LceeLastIdPagedDefaultMtopUseCase<TopicListInfo>(((IMineSubscribeView) getView()).getActivity()) {
                protected String getLastId(boolean useCache, TopicListInfo data) {
                    // Returns the id of the last topic in the list; realRequestData calls it only
                    // when the merged list is non-empty.
                    return ((TopicResult) ListUtils4.getFromEnd(data.topicList, 1)).id;
                }

                protected boolean hasMore(boolean useCache, TopicListInfo data) {
                    // Paging stops on an empty page or when the reported count is below 10, for
                    // example a count of 7 means there is no next page.
                    if (data.topicList.size() <= 0 || data.count < ((long) 10)) {
                        return false;
                    }
                    return true;
                }

                protected boolean isDataEmpty(TopicListInfo data) {
                    if (super.isDataEmpty(data) || data.topicList == null || data.topicList.size() == 0) {
                        return true;
                    }
                    return false;
                }

                protected void showContent(boolean useCache, TopicListInfo data) {
                    // The first page, or the first page after a refresh, replaces the merged list;
                    // later pages are appended to it, while the base showContent still receives
                    // only the new page.
                    if (topicListInfo == null || CollectionUtils6.isEmpty(topicListInfo.topicList)) {
                        topicListInfo = data;
                    } else if (data != null) {
                        topicListInfo.topicList.addAll(data.topicList);
                    }
                    super.showContent(useCache, data);
                }

                protected void realRequestData(String LAST_ID) {
                    // When topics are already loaded, the id passed in is replaced by the id of
                    // the last merged topic.
                    if (topicListInfo != null && !CollectionUtils6.isEmpty(topicListInfo.topicList)) {
                        LAST_ID = getLastId(false, topicListInfo);
                    }
                    oscarService.queryMineSubscribe(MineSubscribePresenter.this.hashCode(), LAST_ID, 10, this);
                }
            };
        }
        listUseCase.setNotUseCache(true);
    }

    public void loadMore() {
        listUseCase.doLoadMore();
    }

    public void refresh() {
        // Clearing the list first makes the next request start without an old last id and makes
        // showContent replace the list instead of appending to it.
        topicListInfo = null;
        listUseCase.doRefresh();
    }

    public long getTotalCount() {
        if (topicListInfo == null) {
            return 0;
        }
        return topicListInfo.count;
    }

    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oscarService.cancel(hashCode());
    }

    public void removeTopic(String topicId) {
        if (topicListInfo == null || CollectionUtils6.isEmpty(topicListInfo.topicList) || TextUtils.isEmpty(topicId)) {
            return;
        }
        for (int i = 0; i < this.topicListInfo.topicList.size(); i++) {
            // Only the first topic with a matching id is removed; the count is lowered only while
            // it is positive, so it never goes below zero.
            if (topicId.equals(this.topicListInfo.topicList.get(i).id)) {
                this.topicListInfo.topicList.remove(i);
                if (this.topicListInfo.count > 0) {
                    TopicListInfo topicListInfo = this.topicListInfo;
                    topicListInfo.count--;
                }
                return;
            }
        }
    }

    public boolean hasMore() {
        // Returns false before the first attachView, when no use case exists yet.
        if (listUseCase != null) {
            return listUseCase.isHasMore();
        }
        return false;
    }
}
