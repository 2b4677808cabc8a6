/*
 * Loads one category's short-video list for an ISmartVideoCategoryView, as a use case owned by
 * SmartVideoCategoryPresenter. realRequestData stores the requested key in type, then queries
 * through the presenter's oscarService with the user's city code and the presenter's
 * requestUseCase as listener. The callbacks below show tabs, errors or an empty state for that
 * type and store the returned category in VideoCache. The presenter's oscarService, regionService
 * and requestUseCase must be set before a request runs. Each method defers to the static surgeon
 * flag when it supports that method's key.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
import com.taobao.movie.android.app.usecase.LceeRequestTypeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.video.ISmartVideoCategoryView;

import unnamed.CollectionUtils;
import unnamed.VideoCache;

public class SmartVideoCategoryPresenter$1 extends LceeRequestTypeSimpleMtopUseCase<SmartVideoListResponse> {
    private static transient ISurgeon $surgeonFlag;
    final SmartVideoCategoryPresenter presenter;
    /**
     * Key of the latest realRequestData call, passed to the view with errors, tabs and empty
     * states.
     */
    String type;

    SmartVideoCategoryPresenter$1(SmartVideoCategoryPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onPreExecute();
        if (this.presenter.isViewAttached()) {
            ((ISmartVideoCategoryView) this.presenter.getView()).showLoadingView(false);
        }
    }

    @Override
    public void realRequestData(String dataKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, dataKey});
            return;
        }
        this.type = dataKey;
        // The request is tagged with this object's hashCode, not the presenter's, and passes the
        // presenter's requestUseCase as its listener.
        this.presenter.oscarService.querySmartVideoList(hashCode(), this.presenter.regionService.getUserRegion().cityCode, dataKey, "0", true, false, this.presenter.requestUseCase);
    }

    @Override
    protected void showException(int pageFrom, int actionType, String errorMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(pageFrom), Integer.valueOf(actionType), errorMsg});
        } else if (this.presenter.isViewAttached()) {
            ((ISmartVideoCategoryView) this.presenter.getView()).showError(this.type, pageFrom, actionType, errorMsg);
        }
    }

    @Override
    protected boolean hasMore(boolean isRefresh, SmartVideoListResponse result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isRefresh), result})).booleanValue();
        } else if (isRefresh) {
            return true;
        } else {
            return (result == null || result.returnValue == null || CollectionUtils.isEmpty(result.returnValue.tinyVideoList)) ? false : true;
        }
    }

    @Override
    protected boolean isDataEmpty(boolean isRefresh, SmartVideoListResponse result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(isRefresh), result})).booleanValue();
        } else if (isRefresh) {
            return false;
        } else {
            return result == null || result.returnValue == null;
        }
    }

    @Override
    protected void showContent(boolean isRefresh, SmartVideoListResponse result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isRefresh), result});
            return;
        }
        super.showContent(isRefresh, result);
        // A non-refresh result with a response is cached before the view sees it, and the cache is
        // written even when no view is attached.
        if (!isRefresh && result != null) {
            VideoCache.setCachedCategory(result.returnValue);
            if (this.presenter.isViewAttached()) {
                ((ISmartVideoCategoryView) this.presenter.getView()).showSmartVideoTabs(result.returnValue, this.type);
            }
        }
    }

    @Override
    protected void showEmpty(Boolean isRefresh, SmartVideoListResponse result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, isRefresh, result});
            return;
        }
        super.showEmpty(isRefresh, result);
        // isRefresh is a Boolean that is unboxed here, so it must not be null. The empty state and
        // hasMore reset happen only on the non-refresh path, with a view attached and the result
        // or its returnValue missing.
        if (!isRefresh && this.presenter.isViewAttached() && (result == null || result.returnValue == null)) {
            ((ISmartVideoCategoryView) this.presenter.getView()).showVideoResponseEmpty(this.type);
            this.hasMore = false;
        }
    }
}
