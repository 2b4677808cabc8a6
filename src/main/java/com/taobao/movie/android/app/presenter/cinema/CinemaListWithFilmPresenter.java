/*
 * Presenter for the cinema list of a film that chooses the page title from the launch bundle. It
 * uses the film's show name unless the jump_from_yueying flag is set, and otherwise falls back to
 * the generic select-cinema string; initParam must run before getTitleText for the flag to count.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class CinemaListWithFilmPresenter extends CinemasBasePresenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Written only by initParam; when true it hides the show name from the title.
     */
    private boolean jumpFromYueying;

    /**
     * Always lists cinemas for a film (fromListWithFilm), and starts with jumpFromYueying false until
     * initParam reads the bundle.
     */
    public CinemaListWithFilmPresenter() {
        this.jumpFromYueying = false;
        this.fromListWithFilm = true;
    }

    @Override
    public String getTitleText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Example: showName "X" with the flag false returns "X"; an empty showName or a true flag
        // falls through to the generic string.
        if (!TextUtils.isEmpty(this.params.showName) && !this.jumpFromYueying) {
            return this.params.showName;
        }
        return this.context.getString(R.string.select_cinema);
    }

    public boolean isJumpFromYueying() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.jumpFromYueying;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // Read after super.initParam so the base params are filled first; expects a non-null
        // bundle, and a missing key gives false.
        this.jumpFromYueying = bundle.getBoolean("jump_from_yueying", false);
    }
}
