/*
 * Loads the favor ("you may like") page and sends user feedback on it, each through a Dolores
 * request tied to the presenter's viewModel. requestFavorPage reuses one request object, while
 * submitFeedback builds a new one per call; in both, the city code is read at send time. Results
 * arrive asynchronously and go to static handlers that take the presenter explicitly. Each handler
 * checks isViewAttached first, so a result that lands after the view has gone is dropped instead
 * of reaching a detached view.
 */
package com.taobao.movie.android.app.presenter.youmaylike;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.youmaylike.request.FilmFavorAddUserFeedbackRequest;
import com.taobao.movie.android.app.presenter.youmaylike.request.FilmFavorRequest;
import com.taobao.movie.android.integration.oscar.model.FilmFavorPageVo;

/**
 * 电影-你可能会喜欢
 */

public class MovieFavorPresenter extends LceeBricksDefaultPresenter<IMovieFavorView> {
    /**
     * Read at the top of each public method: when InstrumentAPI.support accepts that method's key,
     * the arguments go to surgeon$dispatch and the method's own body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * One instance serves every requestFavorPage call; only cityCode is rewritten before each
     * send.
     */
    private FilmFavorRequest favorRequest = new FilmFavorRequest();
    /**
     * Overwritten on each submitFeedback, so it refers only to the latest submission.
     */
    private FilmFavorAddUserFeedbackRequest feedbackRequest;

    public static void showFavorContent(MovieFavorPresenter presenter, FilmFavorPageVo filmFavorPageVo) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showContentView(false, filmFavorPageVo);
    }

    public static void showResponseError(MovieFavorPresenter presenter, DoloresResponse<FilmFavorPageVo> response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        int status = response.getStatus();
        String errorMsg = response.getMessage();
        // The status fills both code slots. A null or empty message becomes "", so the view always
        // gets a non-null string.
        presenter.getView().showError(false, status, status, TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
    }

    public static void applyFeedbackState(MovieFavorPresenter presenter, Boolean aBoolean) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().updateFeedBackState(aBoolean);
    }

    public static void onFeedbackFailed(MovieFavorPresenter presenter, DoloresResponse<Boolean> message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Every failure, whatever the response holds, is shown as feedback state false.
        presenter.getView().updateFeedBackState(false);
    }

    public void requestFavorPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Reading the city code here, rather than once at construction, means a region change
        // takes effect on the next request.
        favorRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        Dolores.ofBaseRequest(favorRequest)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnSuccess(data -> showFavorContent(this, (FilmFavorPageVo) data))
                .doOnFail(response -> showResponseError(this, response));
    }

    public void submitFeedback(String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, content});
            return;
        }
        feedbackRequest = new FilmFavorAddUserFeedbackRequest();
        feedbackRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        feedbackRequest.content = content;
        // On success the server's Boolean is passed straight to updateFeedBackState; on failure
        // onFeedbackFailed maps the result to false.
        Dolores.ofBaseRequest(feedbackRequest)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnSuccess(data -> applyFeedbackState(this, (Boolean) data))
                .doOnFail(response -> onFeedbackFailed(this, response));
    }
}
