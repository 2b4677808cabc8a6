/*
 * Builds a film schedule request for prefetching from a page's launch Bundle. The bundle becomes
 * fragment parameters and then a ScheduleListParams. Those values are joined with the current
 * region's city code and the last known location, and all go to
 * ScheduleBizService.createFilmScheduleRequest. Returns null when no fragment parameters can be
 * built. The surgeon flag may take over the call first.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.app.model.schedule.ScheduleListParams;
import com.taobao.movie.android.app.oscar.biz.service.biz.ScheduleBizService;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SchedulePageRequestBuilder implements PrefetchRequestBuilder<SchedulePageResponseViewMo> {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public @Nullable DoloresRequest<SchedulePageResponseViewMo> build(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DoloresRequest) surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
        Bundle fragParams = ScheduleListRootActivity.constructFragParams(bundle);
        if (fragParams == null) {
            return null;
        }
        ScheduleListParams p = ScheduleListParams.of(fragParams);
        AMapLocation location = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
        String cinemaId = p.cinemaId;
        long presaleActivityId = p.presaleActivityId;
        // The movie id goes in the real-movie-id slot only when layoutType is 1, and is null
        // otherwise. outMovieId is still passed separately near the end of the argument list.
        String realMovieId = p.layoutType == 1 ? p.outMovieId : null;
        String cityCode = RegionProvider.getCurrentRegion().cityCode;
        String outOrderId = p.outOrderId;
        String outScheduleVersion = p.outScheduleVersion;
        String outScheduleVersionType = p.outScheduleVersionType;
        String outScheduleHall = p.outScheduleHall;
        // layoutType 3 marks the film club tab, which is sent as 1; every other layout is sent as
        // 0.
        boolean isForFilmClubTab = p.layoutType == 3;
        String versionCode = p.versionCode;
        String hallSupport = p.hallSupport;
        String outMovieId = p.outMovieId;

        // Without a known location, latitude and longitude stay empty strings. Otherwise each
        // double is turned into text, so 30.25 becomes "30.25".
        String lat = "", lon = "";
        if (location != null) {
            lat = StringBuilderUtil2.createBuilder("").append(location.getLatitude()).toString();
            lon = StringBuilderUtil2.createBuilder("").append(location.getLongitude()).toString();
        }

        // The arguments are positional and must follow createFilmScheduleRequest's parameter
        // order; the sixth is passed as null here.
        return ScheduleBizService.createFilmScheduleRequest(cinemaId, presaleActivityId, realMovieId, cityCode, outOrderId, null, outScheduleVersion, outScheduleVersionType, outScheduleHall, isForFilmClubTab ? 1 : 0, versionCode, hallSupport, outMovieId, lat, lon);
    }
}
