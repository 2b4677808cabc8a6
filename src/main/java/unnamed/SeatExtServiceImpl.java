/*
 * Carries out the SeatExtService seat requests by checking the listener and passing each call to a
 * SeatScheduleRequester method, with a fixed code and prepareClearStore(taskId) in place of the
 * task id. Results return only through the given MtopResultListener. Each method first lets
 * $surgeonFlag take over: when InstrumentAPI.support accepts the method's id, surgeon$dispatch
 * receives this plus every argument in declared order. The method then returns and skips the
 * listener check.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.integration.seat.model.SeatThemeMo;
import com.taobao.movie.android.integration.seat.service.SeatExtService;
import com.taobao.movie.android.integration.seat.uiInfo.SeatMapInfo;

public class SeatExtServiceImpl extends SeatExtService {
    /**
     * Read once into a local per call, so the support check and the dispatch use the same value.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void cacseatPrice(int taskId, String storeType, String showId, boolean havSection, MtopResultListener<SeatPriceResult> listener)
            throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, taskId, storeType, showId, havSection, listener});
            return;
        }
        // The null check comes before prepareClearStore, so a missing listener throws before
        // prepareClearStore is called or any request is sent.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The leading code passed to each SeatScheduleRequester call differs per method (4 here;
        // 3, 5, 1 and 2 in the others) and is separate from the dispatch id.
        SeatScheduleRequester.requestSeatPrice(4, prepareClearStore(taskId), storeType, showId, havSection, listener);
    }

    @Override
    public void getScheduleSeat(int taskId, String storeType, String showId, String cinemaId, String activityId, String debug, PreHandleResponseAction responseAction, MtopResultListener<SeatPageMo> listener)
            throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, taskId, storeType, showId, cinemaId, activityId, debug, responseAction, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // responseAction and debug are handed on as given, without checks, so null values reach
        // SeatScheduleRequester as they are.
        SeatScheduleRequester.requestScheduleSeat(3, prepareClearStore(taskId), storeType, showId, cinemaId, activityId, debug, responseAction, listener);
    }


    @Override
    public void getPreviewScheduleSeat(int taskId, String storeType, String showId, PreHandleResponseAction responseAction, MtopResultListener<SeatPageMo> listener)
            throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, taskId, storeType, showId, responseAction, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        SeatScheduleRequester.requestPreviewScheduleSeat(5, prepareClearStore(taskId), storeType, showId, responseAction, listener);
    }

    @Override
    public void querySeatInfoByScheduleId(PreHandleResponseAction ra, int taskId, String storeType, String scheduleId, MtopResultListener<SeatMapInfo> listener)
            throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ra, taskId, storeType, scheduleId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // Here the PreHandleResponseAction comes first, both in this method's parameters and in
        // the requestSeatInfo call, unlike the other methods.
        SeatScheduleRequester.requestSeatInfo(ra, 1, prepareClearStore(taskId), storeType, scheduleId, listener);
    }

    @Override
    public void querySeatTheme(int taskId, String storeType, MtopResultListener<SeatThemeMo> listener)
            throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, taskId, storeType, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // querySeatTheme sends no show or schedule id, only the store type.
        SeatScheduleRequester.requestSeatTheme(2, prepareClearStore(taskId), storeType, listener);
    }

}
