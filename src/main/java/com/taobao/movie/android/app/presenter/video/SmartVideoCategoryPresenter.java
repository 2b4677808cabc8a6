/*
 * Fetches smart-video category data for a city and calls reportLabelInfo when that data holds
 * videos. attachView casts the view to ISmartVideoCategoryView, creates the services, and builds a
 * use case whose onSuccess runs the emptiness check after the superclass handler. fetchData then
 * hands the city code to that use case, so attachView must come first.
 */
package com.taobao.movie.android.app.presenter.video;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.ISmartVideoCategoryView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public class SmartVideoCategoryPresenter extends LceeDefaultPresenter {
    protected OscarExtService oscarService;
    protected RegionExtService regionService;
    protected LceeRequestTypeSimpleMtopUseCase requestUseCase;

    @Override
    public void attachView(MvpView view) {
        ISmartVideoCategoryView requestView = (ISmartVideoCategoryView) view;
        super.attachView(requestView);
        oscarService = new ShawshankOscarExtService();
        regionService = new RegionExtServiceImpl();
        requestUseCase = new LceeRequestTypeSimpleMtopUseCase(requestView.getActivity()) {
            @Override
            public void onSuccess(RequestModel data) {
                super.onSuccess(data);
                ResponseModel responseModel = (ResponseModel) data;
                // Reports only when the first entry of the response data exists and has a
                // non-empty videoInfoList. A null, empty or video-less first entry skips the
                // report, even if later entries hold videos.
                if (data != null && data.data != null && !responseModel.data.isEmpty()
                        && responseModel.data.get(0) != null
                        && responseModel.data.get(0).videoInfoList != null
                        && !responseModel.data.get(0).videoInfoList.isEmpty()) {
                    reportLabelInfo();
                }
            }
        };
        requestUseCase.setNotUseCache(true);
        requestUseCase.setDoNotCareWhetherCache(false);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        oscarService.cancel(hashCode());
    }

    /**
     * Runs on the use case built in attachView; calling it before attach throws
     * NullPointerException.
     */
    public void fetchData(String cityCode) {
        requestUseCase.realRequestData(cityCode);
    }

    /**
     * 上报标签信息
     */
    public void reportLabelInfo() {
        oscarService.pushLabelInfo(hashCode(), null, "");
    }
}
