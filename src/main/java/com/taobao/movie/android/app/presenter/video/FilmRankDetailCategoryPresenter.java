/*
 * Loads a film ranking category list for the user's city and reflects it on an attached view as
 * loading, error, empty or tab states. loadRankDetail fills one reusable request and runs it
 * asynchronously, with start, success and fail callbacks each built around this presenter. The
 * static showRequestLoading, showRequestError and showRankTabs take the presenter as an argument
 * and return early unless its view is attached and non-null. showRankTabs keeps a non-empty result
 * in rankList for getRankList. detachView cancels region-service work keyed by this presenter's
 * hashCode.
 */
package com.taobao.movie.android.app.presenter.video;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.video.IFilmRankDetailCategoryView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest;

import unnamed.CheckCommentFailCallback;
import unnamed.CheckCommentStartCallback;
import unnamed.CheckCommentSuccessCallback;

public class FilmRankDetailCategoryPresenter extends
        LceeBasePresenter<IFilmRankDetailCategoryView> {

    private transient static ISurgeon $surgeonFlag;
    private RegionExtService regionService;
    private FilmRankDetailCategoryRequest rankRequest;
    /**
     * Last response whose rankTypes was non-empty; it stays null until the first such response
     * arrives.
     */
    private FilmRankListVo rankList;

    public FilmRankDetailCategoryPresenter() {
        regionService = new RegionExtServiceImpl();
        rankRequest = new FilmRankDetailCategoryRequest();
    }

    /**
     * The attached-view check means a callback that fires after detachView changes nothing on
     * screen.
     */
    public static void showRequestLoading(FilmRankDetailCategoryPresenter presenter,
            DoloresRequest doloresRequest) {
        if (!presenter.isViewAttached() || presenter.getView() == null) {
            return;
        }
        presenter.getView().showLoadingView(true);
    }

    public static void showRequestError(FilmRankDetailCategoryPresenter presenter,
            DoloresResponse doloresResponse) {
        if (!presenter.isViewAttached() || presenter.getView() == null) {
            return;
        }
        // The status is passed as both code arguments, and a null or empty message becomes "".
        int code = doloresResponse.getStatus();
        String msg = doloresResponse.getMessage();
        presenter.getView().showError(false, code, code, TextUtils.isEmpty(msg) ? "" : msg);
    }

    public static void showRankTabs(FilmRankDetailCategoryPresenter presenter, FilmRankListVo response) {
        if (!presenter.isViewAttached() || presenter.getView() == null) {
            return;
        }
        // A null response is dropped without any view call, so the view stays in whatever state it
        // was already showing.
        if (response == null) {
            return;
        }
        // An empty rankTypes shows the empty view and leaves any earlier rankList in place, so
        // getRankList can still return the previous list.
        if (DataUtil.isEmpty(response.rankTypes)) {
            presenter.getView().showEmpty();
        } else {
            presenter.rankList = response;
            presenter.getView().showTabs(response);
        }
    }

    public FilmRankListVo getRankList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FilmRankListVo) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return rankList;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{
                    this, retainInstance
            });
            return;
        }
        // The view is detached first, then pending region-service work registered under this
        // presenter's hashCode is cancelled.
        super.detachView(retainInstance);
        regionService.cancel(hashCode());
    }

    public void loadRankDetail(String rankType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{
                    this, rankType
            });
            return;
        }

        // rankRequest is reused across calls, so a null or empty rankType keeps the rank type from
        // the previous call rather than clearing it.
        rankRequest.cityCode = regionService.getUserRegion().cityCode;
        if (!TextUtils.isEmpty(rankType)) {
            rankRequest.rankType = rankType;
        }
        // Every call asks for the first page with 10 entries, and there is no paging beyond it.
        rankRequest.pageIndex = "1";
        rankRequest.pageCount = "10";

        Dolores.ofBaseRequest(rankRequest).withViewModel(viewModel)
                .executeAsync()
                .doOnStart(new CheckCommentStartCallback(this))
                .doOnSuccess(new CheckCommentSuccessCallback(this))
                .doOnFail(new CheckCommentFailCallback(this));
    }

}
