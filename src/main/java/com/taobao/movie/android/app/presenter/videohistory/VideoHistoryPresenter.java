/*
 * Shows the user's video play history, fetched in pages of 10 through ProfileExtService.
 * attachView takes the service from ServiceLocator and falls back to ProfileExtServiceImpl when
 * none is registered. refresh builds the paged use case lazily, and loadMore and hasMore hand work
 * to it, returning false until the first refresh has built it. Each request is tagged with the
 * presenter's hashCode, which detachView passes to cancel.
 */
package com.taobao.movie.android.app.presenter.videohistory;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.purchasedvideo.IPurchasedVideoLceeView;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;

import java.util.List;

import unnamed.ProfileExtServiceImpl;
import unnamed.CollectionUtils;
import unnamed.ServiceLocator;

public class VideoHistoryPresenter extends LceeDefaultPresenter {

    /**
     * Stays null until the first refresh.
     */
    private LceeDefaultPresenter<IPurchasedVideoLceeView>.LceeStartPagedDefaultMtopUseCase<List<UserPlayRecordInfo>> useCase;
    private ProfileExtService profileExtService;

    @Override
    public void attachView(MvpView view) {
        super.attachView((IPurchasedVideoLceeView) view);
        profileExtService = (ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        if (profileExtService == null) {
            profileExtService = new ProfileExtServiceImpl();
        }

    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    @Override
    public void detachView(boolean isFinal) {
        super.detachView(isFinal);
        // Cancels by the same hashCode that realRequestData tags requests with.
        profileExtService.cancel(hashCode());
    }

    public boolean refresh() {
        if (useCase == null) {
            // Built once, on the first refresh, so a view must be attached then for getActivity.
            useCase = new LceeDefaultPresenter<IPurchasedVideoLceeView>.LceeStartPagedDefaultMtopUseCase<List<UserPlayRecordInfo>>(((IPurchasedVideoLceeView) getView()).getActivity()) {

                @Override
                protected void realRequestData(int page) {
                    // The page size of 10 must match the full-page check in hasMore below.
                    profileExtService.getUserPlayRecord(VideoHistoryPresenter.this.hashCode(), page, 10, this);
                }

                @Override
                protected boolean isDataEmpty(List<UserPlayRecordInfo> data) {
                    if (data == null || data.size() == 0) {
                        return true;
                    }
                    return false;
                }

                @Override
                protected boolean hasMore(boolean isCache, List<UserPlayRecordInfo> data) {
                    if (!CollectionUtils.isEmpty(data)) {
                        if (data.size() == 10) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            };
            // Set once, when the use case is created, so every later refresh and load shares it.
            useCase.setNotUseCache(true);
        }

        return useCase.doRefresh();
    }

    public boolean loadMore() {
        // Before any refresh there is no use case, so no request is made.
        if (useCase != null) {
            return useCase.doLoadMore();
        }
        return false;
    }

    @Override
    public boolean hasMore() {
        if (useCase != null) {
            return useCase.isHasMore();
        }
        return false;
    }
}
