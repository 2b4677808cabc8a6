/*
 * Presenter that adds only lifecycle handling to the base data presenter. Attaching casts the view
 * to ILceeView and hands it to the parent. Detaching first runs the parent's detach and then
 * cancels region-service work under this presenter's hashCode.
 */
package com.taobao.movie.android.app.presenter.homepage;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;
import com.taobao.movie.android.integration.common.service.RegionExtService;

public class BusinessFeedReportPresenter extends LceeBaseDataPresenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * A separate region service per presenter. This class issues no calls on it and only cancels
     * them on detach.
     */
    private RegionExtService regionExtService = new RegionExtServiceImpl();

    @Override
    public void attachView(MvpView view) {
        // The cast runs before the hook check, so a view that is not an ILceeView throws
        // ClassCastException even when the hook would take the call.
        ILceeView lceeView = (ILceeView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, lceeView});
        } else {
            super.attachView(lceeView);
        }
    }

    @Override
    public void detachView(boolean retain) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(retain)});
            return;
        }
        super.detachView(retain);
        // Uses the same hashCode() value for the whole life of the instance, so work started under
        // it is cancelled after the view is detached.
        this.regionExtService.cancel(hashCode());
    }
}
