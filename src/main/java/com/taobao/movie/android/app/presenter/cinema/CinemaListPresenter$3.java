/*
 * Receives the outcome of a GPS location request for the cinema list. It writes the coordinates
 * into the presenter's listParams and then reloads the list. Each callback logs the time since the
 * request started. Both the success and failure paths call refreshList once, so the list reloads
 * whether or not location succeeds.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.pnf.dex2jar3;
import com.taobao.movie.android.common.location.LocationInfo;
import com.taobao.movie.android.common.location.listener.LocateGpsListener;
import com.taobao.movie.appinfo.util.LogUtil;

class CinemaListPresenter$3 implements LocateGpsListener {
    final CinemaListPresenter presenter;
    /**
     * Milliseconds when the location request began; for example, a start of 1000 and a callback at
     * 1350 logs "time = 350".
     */
    final long startTime;

    CinemaListPresenter$3(CinemaListPresenter cinemaListPresenter, long startTime) {
        this.presenter = cinemaListPresenter;
        this.startTime = startTime;
    }

    @Override
    public void onLocateSuccess(LocationInfo locationInfo) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        this.presenter.listParams.longitude = locationInfo.longitude;
        this.presenter.listParams.latitude = locationInfo.latitude;
        LogUtil.info(CinemaListPresenter.logTag, "locate success, time = " + (System.currentTimeMillis() - this.startTime));
        this.presenter.refreshList();
    }

    @Override
    public void onLocateFail(boolean failed) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        // Resetting both coordinates to zero clears any earlier fix, so the refreshed list is not
        // built from a stale position.
        this.presenter.listParams.latitude = 0.0d;
        this.presenter.listParams.longitude = 0.0d;
        LogUtil.info(CinemaListPresenter.logTag, "locate fail, time = " + (System.currentTimeMillis() - this.startTime));
        this.presenter.refreshList();
    }
}
