/*
 * Builds the prefetch request for a cinema schedule page. It turns the launch Bundle into fragment
 * arguments, reads them as ScheduleListParams, adds the current city code and the last known
 * location, and passes everything to ScheduleBizService.createFilmScheduleRequest. When no
 * arguments can be built it returns null, so that page is not prefetched.
 */
package com.taobao.movie.android.app.prefetch;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.model.schedule.ScheduleListParams;
import com.taobao.movie.android.app.oscar.biz.service.biz.ScheduleBizService;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import org.jetbrains.annotations.Nullable;

import unnamed.RegionProvider;

@StabilityInferred(parameters = 0)
public final class SchedulePageRequestBuilder implements PrefetchRequestBuilder<SchedulePageResponseViewMo> {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @Nullable
    public DoloresRequest<SchedulePageResponseViewMo> build(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DoloresRequest) surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
        // A null result here means there are no usable arguments, so the method returns no
        // request.
        Bundle arg = ScheduleListRootActivity.constructFragParams(bundle);
        if (arg == null) {
            return null;
        }

        ScheduleListParams params = ScheduleListParams.of(arg);
        // The locator may have no last fix, so the location is treated as nullable below.
        AMapLocation location = LocationPicFactory.INSTANCE.createLocator().getLastKnownLocation();

        String cinemaId = params.cinemaId;
        long activityId = params.presaleActivityId;
        // The movie filter is sent only for layoutType 1, so layoutType 2 sends null here. The
        // showOutMovideId value further down always carries params.outMovieId.
        String outMovieId = params.layoutType == 1 ? params.outMovieId : null;
        String cityCode = RegionProvider.getCurrentRegion().cityCode;
        String oriTbOrderId = params.outOrderId;
        String versionCode = params.outScheduleVersion;
        String outScheduleVersionType = params.outScheduleVersionType;
        String outScheduleHall = params.outScheduleHall;
        // The flag is 1 only for layoutType 3. For example, layoutType 1 gives 0.
        int isMovieDate = params.layoutType == 3 ? 1 : 0;
        String version = params.versionCode;
        String showHallSupport = params.hallSupport;
        String showOutMovideId = params.outMovieId;
        // With no location, both coordinates are sent as empty strings. Otherwise each double
        // becomes text by concatenation, so 30.25 becomes "30.25".
        String latitude = location == null ? "" : "" + location.getLatitude();
        String longitude = location == null ? "" : "" + location.getLongitude();

        // The arguments are positional and must keep this order. The sixth argument is always
        // null.
        return ScheduleBizService.createFilmScheduleRequest(cinemaId, activityId, outMovieId, cityCode, oriTbOrderId, null, versionCode,
                outScheduleVersionType,
                outScheduleHall,
                isMovieDate,
                version,
                showHallSupport,
                showOutMovideId,
                latitude,
                longitude);
    }
}
