/*
 * Registers one page parser and a set of per-page request builders with the shared PrefetchManager
 * instance, so that a listed page can have its request built ahead of time from its launch Bundle.
 * The private constructor blocks instances, and the single static method does all the registering.
 */
package com.taobao.movie.android.app.prefetch;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.sdk.infrastructure.preload.MoviePageParser;

import kotlin.jvm.JvmStatic;

@StabilityInferred(parameters = 0)
public final class MoviePrefetchRegister {
    /**
     * Static patch hook: when InstrumentAPI.support reports an id, the method body is sent through
     * surgeon$dispatch instead of running.
     */
    private static transient ISurgeon $surgeonFlag;

    private MoviePrefetchRegister() {

    }

    @JvmStatic
    public static final void registerPrefetchBuilders() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        PrefetchManager.Companion.getInstance().registerPageParser(new MoviePageParser());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("selectcinema", new CinemaListWithFilmRB());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("cinemalist", new CinemaListWithFilmRB());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("selectschedule", new SchedulePageRequestBuilder());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("cinemadetail", new SchedulePageRequestBuilder());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("selectschedule", new SchedulePageSalesRequestBuilder());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("cinemadetail", new SchedulePageSalesRequestBuilder());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("aaaa", new TimeTestRequestBuilder());
        PrefetchManager.Companion.getInstance().registerRequestBuilder("seatpick", new SelectSeatRequestBuilder());
    }
}
