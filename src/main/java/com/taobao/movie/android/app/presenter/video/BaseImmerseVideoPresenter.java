/*
 * Abstract base for presenters of an immersive video list view: attachView binds the view through
 * the superclass, then builds new service instances, and detachView calls cancel on the service
 * with this presenter's hashCode. Subclasses supply requestData and hasMoreData.
 */
package com.taobao.movie.android.app.presenter.video;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import unnamed.ShawshankOscarExtService;

public abstract class BaseImmerseVideoPresenter extends LceeDefaultPresenter<IImmerseVideoList> {
    protected OscarExtService oscarService;
    protected RegionExtService regionService;

    @Override
    public void attachView(IImmerseVideoList view) {
        super.attachView(view);
        oscarService = new ShawshankOscarExtService();
        regionService = new RegionExtServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // oscarService is assigned only in attachView, so detaching a presenter that was never
        // attached throws NullPointerException.
        oscarService.cancel(hashCode());
    }

    public abstract void requestData(String position);

    public abstract boolean hasMoreData();
}
