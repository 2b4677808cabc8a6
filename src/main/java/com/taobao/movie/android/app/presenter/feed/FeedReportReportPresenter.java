/*
 * Report presenter that only manages the lifetime of a feed service and a region service for its
 * view. attachView creates both services and detachView cancels any of their requests tagged with
 * this presenter's hashCode. attachView must run before detachView, since the services are only
 * created there.
 */
package com.taobao.movie.android.app.presenter.feed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.commonui.component.lcee.LceeBaseDataPresenter;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

/**
 * 举报Presenter
 */
public class FeedReportReportPresenter extends LceeBaseDataPresenter<MvpView> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created in attachView; null until then.
     */
    protected OscarExtService oscarService;
    protected RegionExtService regionService;

    @Override
    public void attachView(MvpView view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }

        super.attachView(view);
        oscarService = new OscarExtServiceImpl();
        regionService = new RegionExtServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }

        super.detachView(retainInstance);
        // Both services are cancelled with the same hashCode tag, so only requests issued under
        // this presenter's tag are affected.
        oscarService.cancel(hashCode());
        regionService.cancel(hashCode());
    }
}
