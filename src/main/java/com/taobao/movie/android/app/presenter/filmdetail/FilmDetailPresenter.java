/*
 * Builds the Intent that carries the current show's data, reports banner clicks against the user's
 * city, and hands view attach and detach to the base presenter. Each method first asks
 * AndroidInstantRuntime whether $ipChange supports its key; when it does, the call and its
 * arguments go to ipc$dispatch and the body below it is skipped.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Intent;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDetailView;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

public class FilmDetailPresenter extends FilmDetailBasePresenter {
    /**
     * Copied into a local at the start of each call, so the support check and the dispatch both
     * use the same instance.
     */
    private static transient IpChange $ipChange;

    public Intent buildIntent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1480354701")) {
            return (Intent) ipChange.ipc$dispatch("-1480354701", new Object[]{this});
        }
        Intent intent = new Intent();
        // The show is read directly here, so a null show throws NullPointerException on the id and
        // showName lookups.
        intent.putExtra("KEY_SHOW_MO", this.show);
        intent.putExtra("KEY_MOVIE_ID", this.show.id);
        intent.putExtra("showname", this.show.showName);
        intent.putExtra("KEY_ACTIVITY_ID", this.activityId);
        intent.putExtra("presalecode", this.presaleCode);
        intent.putExtra("couponid", this.couponId);
        return intent;
    }

    @Override
    public void detachView(boolean retainInstance) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1475900783")) {
            ipChange.ipc$dispatch("1475900783", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
    }

    public void trackBannerClick(BannerMo bannerMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2025738095")) {
            ipChange.ipc$dispatch("-2025738095", new Object[]{this, bannerMo});
            return;
        }
        // Sends the user's region city code, the fixed show-info banner advertise code and the
        // banner id; bannerMo must not be null.
        UTUtil.trackBannerClick(this.regionService.getUserRegion().cityCode, CommonConstants.AdvertiseCode.SHOW_INFO_BANNER.toString(), bannerMo.id);
    }

    @Override
    public void attachView(MvpView view) {
        // The cast comes before the dispatch check, so a view that is not an IFilmDetailView
        // throws ClassCastException on either path.
        IFilmDetailView iFilmDetailView = (IFilmDetailView) view;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1431983699")) {
            ipChange.ipc$dispatch("-1431983699", new Object[]{this, iFilmDetailView});
        } else {
            super.attachView(iFilmDetailView);
        }
    }
}
