/*
 * Observers of CinemaScheduleManager: prePosterLoad runs before a schedule request, and
 * notifyCinemaScheduleDataChanged receives its outcome.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public interface CinemaScheduleDataObserver {
    void notifyCinemaScheduleDataChanged(int i, String str, CinemaMo cinemaMo);

    void prePosterLoad();
}
