/*
 * Claims a mission reward by user mission id and passes the DrawRewardDTO or the error message to
 * the view. The request is created once and its id is overwritten per call. Success goes through
 * handleRewardSuccess, while failures go to a CheckCommentFailCallback built with this presenter.
 * attachView and detachView only delegate to the base class.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetMissionRewardRequest;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;
import com.taobao.movie.android.integration.oscar.model.DrawRewardDTO;

import unnamed.CheckCommentFailCallback;

public class GetMissionRewardPresenter extends LceeBaseDataPresenter<IMissionRewardView> {
    private GetMissionRewardRequest request;

    // Request callbacks invoked from the request chain
    public static void handleRewardSuccess(GetMissionRewardPresenter presenter, DrawRewardDTO dto) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().onMissionRewardSuccess(dto);
        }
    }

    public static void handleRewardFailed(GetMissionRewardPresenter presenter, DoloresResponse response) {
        // Does nothing when the view is detached or the response is null. Otherwise only the
        // message is forwarded.
        if (presenter.isViewAttached() && presenter.getView() != null && response != null) {
            presenter.getView().onMissionRewardFailed(response.getMessage());
        }
    }

    @Override
    public void attachView(IMissionRewardView iMissionRewardView) {
        super.attachView(iMissionRewardView);
    }

    public void requestMissionReward(long j) {
        // Created on the first call and reused, so only the most recent userMissionId is held.
        if (this.request == null) {
            this.request = new GetMissionRewardRequest();
        }
        this.request.userMissionId = j;
        // The success data is cast to DrawRewardDTO before it reaches the view.
        Dolores.ofBaseRequest(this.request).withViewModel(this.viewModel)
                .executeAsync()
                .doOnSuccess(data -> handleRewardSuccess(this, (DrawRewardDTO) data))
                .doOnFail(new CheckCommentFailCallback(this));
    }

    @Override
    public void detachView(boolean z) {
        super.detachView(z);
    }
}
