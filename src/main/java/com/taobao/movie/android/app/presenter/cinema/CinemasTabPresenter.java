/*
 * Presenter for the cinemas tab, with a fixed tab title and a cinema filter flag that is set at
 * construction and can be changed later; cinema selection goes straight to the base class.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.trade.R;

public class CinemasTabPresenter extends CinemasBasePresenter {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The flag lives in CinemasBasePresenter; this constructor and setCinemaFilterEnabled are the
     * only places here that write it.
     */
    public CinemasTabPresenter(boolean cinemaFilterEnabled) {
        this.cinemaFilterEnabled = cinemaFilterEnabled;
    }

    @Override
    public String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The title never depends on bundle params, unlike the other list presenters.
        return this.context.getString(R.string.title_cinema);
    }

    @Override
    public void onCinemaSelected(PageCinameMo pageCinameMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, pageCinameMo});
        } else {
            super.onCinemaSelected(pageCinameMo);
        }
    }

    public void setCinemaFilterEnabled(boolean cinemaFilterEnabled) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, cinemaFilterEnabled});
        } else {
            this.cinemaFilterEnabled = cinemaFilterEnabled;
        }
    }
}
