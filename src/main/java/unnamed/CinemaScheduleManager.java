/*
 * Lazily created singleton that holds the schedule and region services and a list of
 * CinemaScheduleDataObserver instances. queryFilmAndSchedule sends a film-and-schedule query for
 * one cinema. The query is tagged with this manager's hashCode and uses the user region's
 * cityCode. A new CinemaScheduleResultListener passes the outcome to every registered observer.
 * Removing the last observer cancels requests under the same hashCode tag.
 */
package unnamed;

import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CinemaScheduleManager {
    private static CinemaScheduleManager instance;
    private RegionExtService regionService;
    private ScheduleExtService scheduleService;
    List<CinemaScheduleDataObserver> observers;

    private CinemaScheduleManager() {
        this.scheduleService = (ScheduleExtService) ServiceLocator.getService(ScheduleExtService.class.getName());
        this.regionService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        this.observers = new ArrayList<>();
    }

    public static CinemaScheduleManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // Built on the first call; later calls return the same object, so every caller shares one
        // observer list and one pair of services.
        if (instance == null) {
            instance = new CinemaScheduleManager();
        }
        return instance;
    }

    public void addObserver(CinemaScheduleDataObserver observer) {
        Exist.b(Exist.a() ? 1 : 0);
        this.observers.add(observer);
    }

    public void removeObserver(CinemaScheduleDataObserver observer) {
        Exist.b(Exist.a() ? 1 : 0);
        this.observers.remove(observer);
        // Only an empty list triggers cancel. hashCode is the same tag that queryFilmAndSchedule
        // sends, so cancel targets this manager's queries.
        if (this.observers.isEmpty()) {
            this.scheduleService.cancel(hashCode());
        }
    }

    public RegionMo getRegion() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.regionService.getUserRegion();
    }

    public void queryFilmAndSchedule(PostInterceptor interceptor, String cinemaId, long movieId, String before, String after) {
        // The region is read each time a query is sent, so the city code follows the user's region
        // at call time.
        this.scheduleService.queryFilmAndScheduleByCinema(hashCode(), interceptor::process, cinemaId, movieId, before, this.regionService.getUserRegion().cityCode, after, null, new CinemaScheduleResultListener(this));
    }
}
