/*
 * Reacts to a successful login by opening a banner tip's URL from the enclosing cinema list
 * fragment and logging a click event. The event carries the tip's id, code and status plus the
 * presenter's city code. Nothing happens when the fragment is no longer added or the tip or its
 * URL is missing.
 */
package com.taobao.movie.android.app.ui.cinema.fragment;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.common.SimpleLoginListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.cinema.CinemaListPresenter;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;

public class CinemaListBaseFragment$6$1 extends SimpleLoginListener {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    final /* synthetic */ BannerTipVO bannerTip;

    final /* synthetic */ CinemaListBaseFragment$6 outer;

    CinemaListBaseFragment$6$1(CinemaListBaseFragment$6 outerListener, BannerTipVO tip) {
        super();
        outer = outerListener;
        bannerTip = tip;
    }

    @Override // com.alibaba.pictures.cornerstone.common.SimpleLoginListener
    public void onLoginSuccess() {
        ISurgeon surgeon = CinemaListBaseFragment$6$1.$surgeonFlag;
        // When the surgeon flag supports "1", the whole handler is dispatched to it instead.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if(!outer.this$0.isAdded()) {
        }
        else if(this.bannerTip == null || TextUtils.isEmpty(this.bannerTip.url)) {
        }
        else {
            Cornerstone.l().handleUrl(outer.this$0.getActivity(), this.bannerTip.url);
            CinemaListBaseFragment fragment = outer.this$0;
            // Keys and values alternate, so eight slots hold four pairs: cardId, code, cityCode
            // and status.
            String[] args = new String[8];
            args[0] = "cardId";
            args[1] = this.bannerTip.id;
            args[2] = "code";
            args[3] = this.bannerTip.code;
            args[4] = "cityCode";
            // The cast assumes the fragment's presenter is a CinemaListPresenter.
            args[5] = ((CinemaListPresenter)fragment.presenter).getCityCode2();
            args[6] = "status";
            args[7] = this.bannerTip.status;
            fragment.onUTButtonClick("CityPassBannerClick", args);
        }
    }
}
