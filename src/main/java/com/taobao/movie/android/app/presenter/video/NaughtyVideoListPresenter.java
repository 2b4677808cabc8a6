/*
 * Drives a paged video list for an INaughtyVideoList view, plus a separate lookup of one video
 * link. attachView builds the OscarExtService and an anonymous LceeNaughtyRequestMtopUseCase that
 * fetches pages of 15 through queryNaughtyVideoList and sends loading, error, empty and content
 * callbacks back to the attached view. refreshList, loadMore, hasMore and setHasMore all delegate
 * to that use case, so attachView must run before any of them. queryVideoList sends a one-off
 * first-page query whose only output is refreshVideoUrl. Both request paths tag their calls with
 * the presenter's hashCode, which detachView passes to cancel.
 */
package com.taobao.movie.android.app.presenter.video;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListResponse;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeNaughtyRequestMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.INaughtyVideoList;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import unnamed.CollectionUtils;
import unnamed.ShawshankOscarExtService;

public class NaughtyVideoListPresenter extends LceeDefaultPresenter {
    /**
     * Static hook checked at the top of every method: when InstrumentAPI.support accepts it for
     * that method's key, the call goes to surgeon$dispatch with the arguments boxed, and the
     * method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in attachView and used for list, link and cancel calls, so it is null until the view
     * is attached.
     */
    protected OscarExtService extService;
    /**
     * Built in attachView; its hasMore field is the paging state that hasMore and setHasMore read
     * and write.
     */
    protected LceeNaughtyRequestMtopUseCase requestUseCase;
    /**
     * Set in attachView and not cleared in detachView, so the callbacks below check isViewAttached
     * before they touch the view.
     */
    private INaughtyVideoList videoView;

    /**
     * The constructor does no setup; every field is filled in attachView.
     */
    public NaughtyVideoListPresenter(SmartVideoCategoryMo vo){
    }

    @Override
    public void attachView(MvpView view) {
        // The cast runs before the hook check, so a view that is not an INaughtyVideoList throws
        // ClassCastException even when the call would be dispatched.
        INaughtyVideoList naughtyView = (INaughtyVideoList)view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, naughtyView});
            return;
        }
        super.attachView(naughtyView);
        videoView = naughtyView;
        extService = new ShawshankOscarExtService();
        new RegionExtServiceImpl();
        (requestUseCase = new LceeNaughtyRequestMtopUseCase<NaughtyVideoListResponse>(videoView.getActivity()) {
            private static transient ISurgeon $surgeonFlag;
            // Set by realRequestData from the page index and passed to the view with errors, empty
            // results and content, so the view can tell whether the request was a first-page load.
            boolean refresh;
            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // The base class prepares first, and the loading view is shown only while a view
                // is attached.
                if (NaughtyVideoListPresenter.this.isViewAttached()) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).showLoadingView(false);
                }
            }

            @Override
            public void realRequestData(String cityCode,String categoryCode, int pageIndex, int pageSize) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this, cityCode, categoryCode, Integer.valueOf(pageIndex), Integer.valueOf(pageSize)});
                    return;
                }
                // Page 1 or lower counts as a refresh: pageIndex 1 gives true and pageIndex 2
                // gives false.
                refresh = pageIndex <= 1;
                // The use case itself is passed as the listener, so results come back through its
                // own callbacks. The presenter's hashCode is the key that detachView cancels.
                extService.queryNaughtyVideoList(NaughtyVideoListPresenter.this.hashCode(), cityCode, categoryCode, pageIndex, pageSize, true, false, requestUseCase);
            }

            @Override
            protected void showException(int pageFrom, int actionType, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "8")) {
                    surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(pageFrom), Integer.valueOf(actionType), errorMsg});
                    return;
                }
                if (NaughtyVideoListPresenter.this.isViewAttached()) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).showError(refresh, pageFrom, actionType, errorMsg);
                }
            }

            @Override
            protected boolean hasMore(boolean isRefresh, NaughtyVideoListResponse result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isRefresh), result})).booleanValue();
                }
                // A refresh result always reports more. Otherwise more pages exist only when
                // showList is non-empty, so a page with a null or empty showList stops paging.
                if (isRefresh) {
                    return true;
                }
                return result != null && result.returnValue != null && !CollectionUtils.isEmpty(result.returnValue.showList);
            }

            @Override
            protected boolean isDataEmpty(boolean isRefresh, NaughtyVideoListResponse result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(isRefresh), result})).booleanValue();
                }
                // A refresh result never counts as empty. Otherwise a null response or returnValue
                // is empty, and so is a page where showList, filterList and topicRecommend are all
                // empty and focusRecommend is null. Any one of them present makes the page
                // non-empty.
                if (isRefresh) {
                    return false;
                }
                return result == null
                        || result.returnValue == null
                        || (CollectionUtils.isEmpty(result.returnValue.showList)
                        && CollectionUtils.isEmpty(result.returnValue.filterList)
                        && result.returnValue.focusRecommend == null
                        && CollectionUtils.isEmpty(result.returnValue.topicRecommend));
            }

            @Override
            protected void showEmpty(Boolean isRefresh, NaughtyVideoListResponse result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "7")) {
                    surgeon.surgeon$dispatch("7", new Object[]{this, isRefresh, result});
                    return;
                }
                super.showEmpty(isRefresh, result);
                // Refresh callbacks stop after the base handling. Only the non-refresh path tells
                // the view and turns paging off.
                if (isRefresh) {
                    return;
                }
                if (NaughtyVideoListPresenter.this.isViewAttached()) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).showVideoResponseEmpty(refresh);
                    // Paging is switched off only while a view is attached, so a detached
                    // presenter keeps its previous hasMore.
                    hasMore = false;
                }
            }

            @Override
            protected void showContent(boolean isRefresh, NaughtyVideoListResponse result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(isRefresh), result});
                    return;
                }
                super.showContent(isRefresh, result);
                // As in showEmpty, a refresh callback stops after the base handling, and only the
                // non-refresh path hands returnValue to the view.
                if (isRefresh) {
                    return;
                }
                if (NaughtyVideoListPresenter.this.isViewAttached()) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).showVideoList(result.returnValue, refresh);
                }
            }

            @Override
            public int getPageSize() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
                }
                // queryVideoList passes the same page size of 15 directly.
                return 15;
            }
        }).setNotUseCache(true);
        requestUseCase.setDoNotCareWhetherCache(false);
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Cancels both list and link requests, because both were sent with this presenter's
        // hashCode as their key.
        extService.cancel(hashCode());
    }

    public void queryVideoList(String regionCode, String categoryCode){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, regionCode, categoryCode});
            return;
        }
        // Returns early if attachView has not run yet, when extService is also still null.
        if(videoView == null){
            return;
        }
        // Always asks for page 1 with 15 items, and uses only the focus recommendation's longVideo
        // from the response.
        extService.queryNaughtyVideoList(hashCode(), regionCode, categoryCode, 1, 15, true, false, new MtopResultSimpleListener<NaughtyVideoListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(int pageFrom, int actionType, String errorMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(pageFrom), Integer.valueOf(actionType), errorMsg});
                    return;
                }
                // On failure the view's link is cleared by passing null.
                if (NaughtyVideoListPresenter.this.isViewAttached()) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).refreshVideoUrl(null);
                }
            }
            @Override
            public void onSuccess(@Nullable NaughtyVideoListResponse response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, response});
                    return;
                }
                if (!NaughtyVideoListPresenter.this.isViewAttached()) {
                    return;
                }
                // Each step of the chain is null-checked, so any missing part sends null to the
                // view instead of throwing.
                if (response != null && response.returnValue != null
                    && response.returnValue.focusRecommend != null
                    && response.returnValue.focusRecommend.recommendItem != null) {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).refreshVideoUrl(response.returnValue.focusRecommend.recommendItem.longVideo);
                } else {
                    ((INaughtyVideoList) NaughtyVideoListPresenter.this.getView()).refreshVideoUrl(null);
                }
            }
        });
    }

    @Override
    public boolean hasMore(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Reads the use case's flag, which showEmpty clears and setHasMore overwrites; attachView
        // must have run first.
        return requestUseCase.hasMore;
    }

    public void setHasMore(boolean hasMore){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasMore)});
            return;
        }
        requestUseCase.hasMore = hasMore;
    }

    public boolean loadMore(String regionCode, String categoryCode, int pageIndex){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, regionCode, categoryCode, Integer.valueOf(pageIndex)})).booleanValue();
        }
        // Delegates to the use case built in attachView; paging state such as hasMore lives there,
        // not in the presenter.
        return requestUseCase.doLoadMore(regionCode, categoryCode, pageIndex);
    }

    public boolean refreshList(String regionCode, String categoryCode){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, regionCode, categoryCode})).booleanValue();
        }
        return requestUseCase.doRefresh(regionCode, categoryCode);
    }

}
