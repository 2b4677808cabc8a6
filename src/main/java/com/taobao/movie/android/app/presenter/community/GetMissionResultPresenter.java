/*
 * Fetches a mission result for a given mission subtype and play-from value and reports it to the
 * view. Success goes through handleMissionSuccess to onMissionSuccess, and failures go to an
 * OnFailCallback built with this presenter. The request object is created once and its two fields
 * are overwritten on each call. attachView and detachView only delegate to the base class.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetMissionResultRequest;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;

import unnamed.OnFailCallback;

public class GetMissionResultPresenter extends LceeBaseDataPresenter<IMissionResultView> {
    private GetMissionResultRequest request;

    // Request callbacks invoked from the request chain
    public static void handleMissionFailed(GetMissionResultPresenter presenter, DoloresResponse response) {
        // Skips the call when the view is gone or the response is null; otherwise only the
        // response message reaches the view.
        if (presenter.isViewAttached() && presenter.getView() != null && response != null) {
            presenter.getView().onMissionFailed(response.getMessage());
        }
    }

    public static void handleMissionSuccess(GetMissionResultPresenter presenter, MissionItemMo mo) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().onMissionSuccess(mo);
        }
    }

    @Override
    public void attachView(IMissionResultView iMissionResultView) {
        super.attachView(iMissionResultView);
    }

    public void requestMissionResult(String str, String str2) {
        // Created lazily on the first call and reused afterwards, so each call overwrites the
        // previous subtype and play-from values.
        if (this.request == null) {
            this.request = new GetMissionResultRequest();
        }
        this.request.missionSubType = str;
        this.request.playFrom = str2;
        // The request is bound to the presenter's viewModel, and the success data is cast to
        // MissionItemMo.
        Dolores.ofBaseRequest(this.request).withViewModel(this.viewModel).executeAsync().doOnSuccess(data -> handleMissionSuccess(this, (MissionItemMo) data)).doOnFail(new OnFailCallback(this));
    }

    @Override
    public void detachView(boolean z) {
        super.detachView(z);
    }
}
