/*
 * Pages through topics of one kind, chosen by the KEY_TOPIC_TYPE bundle value. initParam reads
 * that type, attachView builds a cache-free TopicListUseCase tied to the activity, and
 * onViewContentInited starts the first load through refreshTopics. The static loadTopics helper
 * sends the actual request: type 16 uses queryTopicOfHot and type 15 uses queryTopicOfNew. Each
 * passes the given string, a count of 20 and the use case as listener. Calls must go initParam,
 * then attachView, then loading; detachView cancels requests keyed by hashCode.
 */
package com.taobao.movie.android.app.presenter.article;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.filmdetail.ITopicListView;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public class TopicListPresenter extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;
    protected OscarExtService oscarService;
    /**
     * Defaults to 0 when the bundle lacks the key; only 15 and 16 lead to a request in loadTopics.
     */
    public int topicType;
    protected LceeDefaultPresenter<ITopicListView>.LceeLastIdPagedDefaultMtopUseCase<TopicModuleResult> topicListUseCase;

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // getInt is called directly on the bundle, so a null bundle throws NullPointerException
        // here.
        this.topicType = bundle.getInt("KEY_TOPIC_TYPE", 0);
    }

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, mvpView});
            return;
        }
        super.attachView(mvpView);
        this.oscarService = new ShawshankOscarExtService();
        // The cast requires the attached view to implement ITopicListView, or a ClassCastException
        // is thrown.
        LceeDefaultPresenter<ITopicListView>.LceeLastIdPagedDefaultMtopUseCase<TopicModuleResult> lceeLastIdPagedDefaultMtopUseCase = new TopicListUseCase(this, ((ITopicListView) mvpView).getActivity());
        this.topicListUseCase = lceeLastIdPagedDefaultMtopUseCase;
        lceeLastIdPagedDefaultMtopUseCase.setNotUseCache(true);
    }

    @Override
    public void onViewContentInited() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // The first page is requested through the use case's refresh rather than by a direct
        // query.
        refreshTopics();
    }

    public void refreshTopics() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "8")) {
            incrementalChange.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        this.topicListUseCase.doRefresh();
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            incrementalChange.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        this.oscarService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        // Reports the paging flag kept by the use case, the same object that loadMore advances.
        return this.topicListUseCase.isHasMore();
    }

    public boolean loadMore() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return this.topicListUseCase.doLoadMore();
    }

    /**
     * Reads topicType, oscarService and topicListUseCase from the given presenter, so initParam
     * and attachView must already have run on it; str is passed unchanged to either query.
     */
    static void loadTopics(TopicListPresenter presenter, String str) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{presenter, str});
            return;
        }
        // The two checks are separate ifs, but one int matches at most one of them, so at most one
        // request is sent; any other type, including the default 0, sends nothing.
        if (presenter.topicType == 16) {
            presenter.oscarService.queryTopicOfHot(presenter.hashCode(), str, 20, presenter.topicListUseCase);
        }
        if (presenter.topicType == 15) {
            presenter.oscarService.queryTopicOfNew(presenter.hashCode(), str, 20, presenter.topicListUseCase);
        }
    }
}
