/*
 * Installs a URI parser on the shared prefetch manager, then registers request builders under page
 * keys. A patch hook, checked first, can replace the whole body.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.prefetch.PrefetchManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.prefetch.CinemaListWithFilmRB;
import com.taobao.movie.android.app.prefetch.SchedulePageSalesRequestBuilder;

import kotlin.jvm.JvmStatic;

@StabilityInferred(parameters = 0)
public final class PrefetchBootstrap {
    private static transient ISurgeon $surgeonFlag;

    @JvmStatic
    public static final void registerPrefetchTasks() {
        // Hotfix hook: hands the call to a patched implementation when one is installed
        ISurgeon iSurgeon = $surgeonFlag;
        // When a patched implementation is installed for hook "1", nothing below runs: no parser
        // is set and no builders are registered.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        PrefetchManager.Companion.getInstance().setUriParser(new PrefetchUriParser());
        // Each registration creates its own builder instance, so keys that use the same builder
        // type do not share an object.
        PrefetchManager.Companion.getInstance().register("selectcinema", new CinemaListWithFilmRB());
        PrefetchManager.Companion.getInstance().register("cinemalist", new CinemaListWithFilmRB());
        PrefetchManager.Companion.getInstance().register("selectschedule", new SchedulePageRequestBuilder());
        PrefetchManager.Companion.getInstance().register("cinemadetail", new SchedulePageRequestBuilder());
        // "selectschedule" and "cinemadetail" are registered a second time here, each with a sales
        // builder besides the schedule builder given above.
        PrefetchManager.Companion.getInstance().register("selectschedule", new SchedulePageSalesRequestBuilder());
        PrefetchManager.Companion.getInstance().register("cinemadetail", new SchedulePageSalesRequestBuilder());
        PrefetchManager.Companion.getInstance().register("aaaa", new SyncTimeRequestBuilder());
        PrefetchManager.Companion.getInstance().register("seatpick", new ScheduleSeatRequestBuilder());
    }
}
