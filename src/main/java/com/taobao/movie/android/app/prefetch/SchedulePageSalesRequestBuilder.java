/*
 * Builds the prefetch request for a cinema's schedule sales data from the same launch Bundle that
 * the schedule builder reads. It fills a FilmScheduleSalesByCinemaRequest with four fields taken
 * from ScheduleListParams, and returns null when no fragment arguments can be built.
 */
package com.taobao.movie.android.app.prefetch;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchRequestBuilder;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.model.schedule.ScheduleListParams;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmScheduleSalesByCinemaRequest;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class SchedulePageSalesRequestBuilder implements PrefetchRequestBuilder<ScheduleSaleItem> {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    @Override
    public DoloresRequest<ScheduleSaleItem> build(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DoloresRequest) surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
        }
        Bundle arg = ScheduleListRootActivity.constructFragParams(bundle);
        if (arg == null) {
            return null;
        }
        // Only the cinema, presale activity, outer order and movie-date values are used; the other
        // schedule parameters are left out of this request.
        ScheduleListParams params = ScheduleListParams.of(arg);
        FilmScheduleSalesByCinemaRequest filmScheduleSalesByCinemaRequest = new FilmScheduleSalesByCinemaRequest();
        filmScheduleSalesByCinemaRequest.cinemaId = params.cinemaId;
        filmScheduleSalesByCinemaRequest.activityId = params.presaleActivityId;
        filmScheduleSalesByCinemaRequest.oriTbOrderId = params.outOrderId;
        // Uses the same rule as the schedule builder, so the flag is 1 only for layoutType 3.
        filmScheduleSalesByCinemaRequest.isMovieDate = params.layoutType == 3 ? 1 : 0;
        // The request object is itself the DoloresRequest that is returned, so the fields set
        // above are all it carries.
        return filmScheduleSalesByCinemaRequest;
    }
}
