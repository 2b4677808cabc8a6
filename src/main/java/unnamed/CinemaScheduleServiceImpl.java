/*
 * Implements the four ScheduleExtService operations for cinema schedules and a user's cinema list.
 * Each one checks that a listener was given, then forwards every argument to the matching static
 * ScheduleRequestHelper method. Each call passes a fixed leading integer that differs per
 * operation, and it passes the inherited prepareShawshank(tag) in place of the raw tag. Results
 * come back only through the listener.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import java.util.ArrayList;

public class CinemaScheduleServiceImpl extends ScheduleExtService {
    @Override
    public void queryFilmAndScheduleByCinema(final int tag, final PostInterceptor postInterceptor, final String cinemaId, final long date, final String type, final String selectedId, final String version, final MtopResultListener<CinemaMo> listener) throws IllegalArgumentException {
        // The listener is the only way a result is delivered, so a null one is rejected with
        // IllegalArgumentException before any request is built. The other three methods do the
        // same.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ScheduleRequestHelper.queryFilmAndScheduleByCinema(7,
                prepareShawshank(tag), postInterceptor, cinemaId, date, type, selectedId, version, listener);
    }

    @Override
    public void queryFavorCinemaByUserId(final int tag, final String token, final String userId, final MtopResultListener<ArrayList<CinemaMo>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ScheduleRequestHelper.queryFavorCinemaByUserId(6,
                prepareShawshank(tag), token, userId, listener);
    }

    @Override
    public void addUserCinema(final int tag, final String cinemaId, final MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ScheduleRequestHelper.addUserCinema(3,
                prepareShawshank(tag), cinemaId, listener);
    }

    @Override
    public void removeUserCinema(final int tag, final String cinemaId, final MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ScheduleRequestHelper.removeUserCinema(4,
                prepareShawshank(tag), cinemaId, listener);
    }
}
