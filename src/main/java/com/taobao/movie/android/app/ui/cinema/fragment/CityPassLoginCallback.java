/*
 * After a successful login, opens a city pass banner's link and logs the click on the owning
 * cinema tab fragment. The fragment and banner are fixed at construction.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import unnamed.AppEntry;
import unnamed.LoginBindListener;

public class CityPassLoginCallback extends LoginBindListener {
    private static transient ISurgeon $surgeonFlag;
    final BannerTipVO bannerTip;
    final CinemaTabFragment fragment;

    CityPassLoginCallback(CinemaTabFragment fragment, BannerTipVO bannerTipVO) {
        this.fragment = fragment;
        this.bannerTip = bannerTipVO;
    }

    @Override
    public void onLoginSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Nothing is opened or logged when the fragment is not added, the banner is null or its
        // url is empty.
        if (this.fragment.isAdded() && this.bannerTip != null && !TextUtils.isEmpty(this.bannerTip.url)) {
            AppEntry.getSession().handleUrl(this.fragment.getActivity(), this.bannerTip.url);
            // Logged after the url is handed off, with the banner's id, code and status as
            // key-value pairs.
            this.fragment.onUTButtonClick("CityPassBannerClick", "cardId", this.bannerTip.id, "code", this.bannerTip.code, "status", this.bannerTip.status);
        }
    }
}
