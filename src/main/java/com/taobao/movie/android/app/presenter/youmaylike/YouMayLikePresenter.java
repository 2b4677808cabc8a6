/*
 * Fetches a guess list for the current city and turns the outcome into loading, content or error
 * states on the view. requestGuessList attaches start, success and fail callback objects, each
 * built on this presenter, to the running Dolores chain. The static handlers take the presenter
 * explicitly and turn a start, a loaded model or an error response into view calls. An empty guess
 * list is shown as an error rather than as content.
 */
package com.taobao.movie.android.app.presenter.youmaylike;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.youmaylike.request.YouMayLikeRequest;
import com.taobao.movie.android.integration.oscar.model.YouMayLikeModel;
import com.taobao.movie.android.utils.DataUtil;

import unnamed.CheckCommentFailCallback;
import unnamed.CheckCommentStartCallback;
import unnamed.CheckCommentSuccessCallback;

/**
 * 电影-你可能会喜欢
 */

public class YouMayLikePresenter extends LceeBricksDefaultPresenter<IYouMayLikeView> {
    /**
     * When InstrumentAPI.support accepts requestGuessList's key, the call goes to surgeon$dispatch
     * and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Shared by every requestGuessList call; cityCode is reset before each send.
     */
    private YouMayLikeRequest request = new YouMayLikeRequest();

    public static void onRequestStart(YouMayLikePresenter presenter, DoloresRequest request) {
        presenter.getView().showLoadingView(false);
    }

    public static void onModelLoaded(YouMayLikePresenter presenter, YouMayLikeModel model) {
        // Content and error handlers return early when no view is attached, since they can run
        // after the view has gone.
        if (!presenter.isViewAttached()) {
            return;
        }
        // Example: a model whose showGuessList is empty yields showError with 10001 in both code
        // slots and a fixed retry prompt, instead of an empty content view.
        if (DataUtil.isEmpty(model.showGuessList)) {
            presenter.getView().showError(false, 10001, 10001, "没有猜到，再试一次吧～");
        } else {
            presenter.getView().showContentView(false, model);
        }
    }

    public static void onLoadError(YouMayLikePresenter presenter, DoloresResponse<YouMayLikeModel> response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        int status = response.getStatus();
        String errorMsg = response.getMessage();
        // A null or empty server message is sent as "".
        presenter.getView().showError(false, status, status, TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
    }


    public void requestGuessList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The city code is read at send time, so each call uses the current region.
        request.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        Dolores.ofBaseRequest(request)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnStart(new CheckCommentStartCallback(this))
                .doOnSuccess(new CheckCommentSuccessCallback(this))
                .doOnFail(new CheckCommentFailCallback(this));
    }

}
