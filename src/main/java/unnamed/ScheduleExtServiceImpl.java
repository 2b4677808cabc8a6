/*
 * Implements ScheduleExtService by forwarding each request to the matching ScheduleRequestHelper
 * method. Each call passes a fixed integer for the operation and the result of
 * prepareClearStore(taskId). Every method first checks the surgeon hook and, if it supports that
 * method's key, dispatches the boxed arguments there and runs nothing locally. Four methods throw
 * IllegalArgumentException on a null listener: queryFilmAndScheduleByCinema,
 * queryFavorCinemaByUserId, addUserCinema and removeUserCinema. queryFilmAndScheduleByCinemaNew
 * and clearCardExpirePoint have no such check.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import java.util.ArrayList;

public class ScheduleExtServiceImpl extends ScheduleExtService {

    /**
     * When the hook supports a key, that method's call is diverted to it. The keys (1, 2, 3, 5, 6,
     * 4 in method order) are unrelated to the operation integers passed to the helper.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void queryFilmAndScheduleByCinema(int taskId, PreHandleResponseAction preHandleResponseAction, String showId, long schMinStamp, String groupId, String cinemaId, String userId, String dateStr, MtopResultListener<CinemaMo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(taskId), preHandleResponseAction, showId, Long.valueOf(schMinStamp), groupId, cinemaId, userId, dateStr, mtopResultListener});
            return;
        }
        // The null check comes after the hook check, so a dispatched call never throws here.
        if (mtopResultListener != null) {
            // Operation integer 7 is also used by queryFilmAndScheduleByCinemaNew; the two
            // requests differ only in which helper method is called.
            ScheduleRequestHelper.queryFilmAndScheduleByCinema(7, prepareClearStore(taskId), preHandleResponseAction, showId, schMinStamp, groupId, cinemaId, userId, dateStr, mtopResultListener);
            return;
        }
        throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
    }

    @Override
    public void queryFilmAndScheduleByCinemaNew(int taskId, PreHandleResponseAction preHandleResponseAction, String showId, long schMinStamp, String groupId, String cinemaId, String userId, String dateStr, String lat, String lng, String city, String reserveFilter, int i, String controlTest, String citySource, String cinemaLocationReserve, String location, MtopResultListener<SchedulePageResponseViewMo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(taskId), preHandleResponseAction, showId, Long.valueOf(schMinStamp), groupId, cinemaId, userId, dateStr, lat, lng, city, reserveFilter, Integer.valueOf(i), controlTest, citySource, cinemaLocationReserve, location, mtopResultListener});
            return;
        }
        // Unlike the older cinema query, the listener is passed on without a null check.
        ScheduleRequestHelper.queryFilmAndScheduleByCinemaNew(7, prepareClearStore(taskId), preHandleResponseAction, showId, schMinStamp, groupId, cinemaId, userId, dateStr, lat, lng, city, reserveFilter, i, controlTest, citySource, cinemaLocationReserve, location, mtopResultListener);
    }

    @Override
    public void queryFavorCinemaByUserId(int taskId, String userId, String city, MtopResultListener<ArrayList<CinemaMo>> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(taskId), userId, city, listener});
        } else if (listener != null) {
            // Operation integer 6.
            ScheduleRequestHelper.queryFavorCinemaByUserId(6, prepareClearStore(taskId), userId, city, listener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    @Override
    public void addUserCinema(int taskId, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(taskId), cinemaId, listener});
        } else if (listener != null) {
            // Operation integer 3; removeUserCinema uses 4 for the reverse action.
            ScheduleRequestHelper.addUserCinema(3, prepareClearStore(taskId), cinemaId, listener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    @Override
    public void removeUserCinema(int taskId, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(taskId), cinemaId, listener});
        } else if (listener != null) {
            // Operation integer 4, paired with 3 in addUserCinema.
            ScheduleRequestHelper.removeUserCinema(4, prepareClearStore(taskId), cinemaId, listener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    @Override
    public void clearCardExpirePoint(int taskId, String cardNo) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(taskId), cardNo});
            return;
        }
        // Operation integer 8. No listener is involved, so nothing is checked before forwarding.
        ScheduleRequestHelper.clearCardExpirePoint(8, prepareClearStore(taskId), cardNo);
    }
}
