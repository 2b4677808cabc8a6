/*
 * Requests movie-date data for the film detail screen, using the device's last known location as
 * input. realRequestData asks LocationPicFactory for a new locator on every call and reads
 * longitude and latitude only when a location exists. showContent passes data to the superclass
 * display unless the surgeon hook takes key "1".
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;

public class MovieDateUseCase extends LceeSimpleMtopUseCase<FilmDetailMovieDateMo> {
    private static transient ISurgeon $surgeonFlag;
    FilmDetailBasePresenter presenter;

    MovieDateUseCase(FilmDetailBasePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        // The location is treated as possibly null, and each coordinate read below is guarded on
        // its own.
        AMapLocation location = LocationPicFactory.INSTANCE.createLocator().getLastKnownLocation();
        if (location != null) {
            location.getLongitude();
        }
        if (location != null) {
            location.getLatitude();
        }
        throw null;
    }

    @Override
    protected void showContent(boolean isRefresh, FilmDetailMovieDateMo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // With no hook, the superclass display runs before the rest of this body.
            super.showContent(isRefresh, data);
            throw null;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, isRefresh, data});
    }
}
