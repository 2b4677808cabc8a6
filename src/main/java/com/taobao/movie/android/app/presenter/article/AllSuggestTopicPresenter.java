/*
 * Loads the full list of suggested topics for a screen built on LceeDefaultPresenter. attachView
 * creates both services and an AllSuggestTopicUseCase bound to the view's activity.
 * onViewContentInited then sends the first querAllTopics request, with that use case as the result
 * listener. refreshTopics delegates to the use case's doRefresh, and detachView cancels
 * outstanding requests on both services by this presenter's hashCode. attachView must run before
 * any loading method, because the service and use-case fields stay null until then.
 */
package com.taobao.movie.android.app.presenter.article;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.article.IAllSuggestTopicView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public class AllSuggestTopicPresenter extends LceeDefaultPresenter {
    private static transient ISurgeon $surgeonFlag;
    protected OscarExtService oscarService;
    protected RegionExtService regionService;
    /**
     * Serves both as the listener for querAllTopics results and as the object that performs
     * refresh; a new one is built on every attach.
     */
    protected LceeDefaultPresenter<IAllSuggestTopicView>.LceeDefaultMtopUseCase<TopicAllResult> topicUseCase;

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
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
        this.regionService = new RegionExtServiceImpl();
        // The cast requires the attached view to implement IAllSuggestTopicView; any other MvpView
        // throws ClassCastException here, after super.attachView has already run.
        this.topicUseCase = new AllSuggestTopicUseCase(this, ((IAllSuggestTopicView) mvpView).getActivity());
    }

    private void loadAllTopics() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // hashCode() tags the request with the same key that detachView later passes to cancel.
        this.oscarService.querAllTopics(hashCode(), this.topicUseCase);
    }

    @Override
    public void onViewContentInited() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        loadAllTopics();
    }

    public void refreshTopics() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.topicUseCase.doRefresh();
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            incrementalChange.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // Cancels requests tagged with this presenter's hashCode, which matches the tag used in
        // loadAllTopics.
        this.oscarService.cancel(hashCode());
        this.regionService.cancel(hashCode());
    }

    // lets the use case trigger the private topic request
    static void requestAllTopics(AllSuggestTopicPresenter presenter) {
        // This helper has no dispatch check of its own, so it always calls loadAllTopics, which
        // still checks key "3" before querying.
        presenter.loadAllTopics();
    }
}
