/*
 * Builds each seat-related request object from the caller's values and wraps it in RequestOptions
 * with its response class, a flag, the category index and a callback. It then submits the options
 * through the given RequestManager2's asyncRequest, and the callback adapts the outcome for the
 * caller's listener. Two of the six methods also pass their request into the callback, which
 * stamps the session id on it at start, and turn on setUseWua; one of those two also attaches a
 * post interceptor.
 */
package unnamed;

import com.taobao.movie.android.app.order.biz.mtop.AsyLockSeatRequest;
import com.taobao.movie.android.app.order.biz.mtop.AsyLockSeatResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderingSeatsCheckRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetOrderingSeatsCheckResponse;
import com.taobao.movie.android.app.order.biz.mtop.GetSoldSeatIdsByScheduleIdRequest;
import com.taobao.movie.android.app.order.biz.mtop.GetSoldSeatIdsByScheduleIdResponse;
import com.taobao.movie.android.app.order.biz.mtop.OrderSeatsWithMarketingRequest;
import com.taobao.movie.android.app.order.biz.mtop.OrderSeatsWithMarketingResponse;
import com.taobao.movie.android.app.order.biz.mtop.QueryMarketingToolsForLockSeatRequest;
import com.taobao.movie.android.app.order.biz.mtop.QueryMarketingToolsForLockSeatResponse;
import com.taobao.movie.android.app.order.biz.mtop.UnlockAllSeatsRequest;
import com.taobao.movie.android.app.order.biz.mtop.UnlockAllSeatsResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;
import com.taobao.movie.android.integration.seat.model.SeatMo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SeatOrderRequests {
    /**
     * Fills the lock request from the arguments and flattens the seat list into two strings. The
     * callback receives only the listener, so no asac is written onto this request.
     */
    public static void lockSeat(int requestCategoryIndex, RequestManager2 requestManager2,
                                String applyKey, String coupons, String scheduleId,
                                String cancelTbOrderId, List<SeatMo> seats,
                                String activityIds, String presaleCodes, String mobile,
                                MtopResultListener<SeatLockedMo> listener) {
        AsyLockSeatRequest request = new AsyLockSeatRequest();
        request.applyKey = applyKey;
        request.coupons = coupons;
        request.scheduleId = scheduleId;
        request.cancelTbOrderId = cancelTbOrderId;
        // seatIDs and seatNames are both derived by SeatJoiner from the same seats list.
        String ids = SeatJoiner.joinExtIds(seats);
        request.seatIDs = ids;
        String names = SeatJoiner.joinSeatNames(seats);
        request.seatNames = names;
        request.activityIds = activityIds;
        request.presaleCodes = presaleCodes;
        request.mobile = mobile;

        // The third RequestOptions argument is true here, as in every method of this class except
        // unlockAllSeats.
        requestManager2.asyncRequest(new RequestOptions(request, AsyLockSeatResponse.class,
                true, requestCategoryIndex, new AsyLockSeatCallback(listener)));
    }

    public static void queryOrderingSeatsCheck(int requestCategoryIndex, RequestManager2 requestManager2,
                                               MtopResultListener<OrderingSeatsCheckResponseMo> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The check request gets no fields; only the listener and the index vary between calls.
        GetOrderingSeatsCheckRequest request = new GetOrderingSeatsCheckRequest();
        requestManager2.asyncRequest(new RequestOptions(request,
                GetOrderingSeatsCheckResponse.class,
                true, requestCategoryIndex,
                new OrderingSeatsCheckCallback(listener)));
    }

    public static void orderSeatsWithMarketing(int requestCategoryIndex,
                                               PostInterceptor postInterceptor, RequestManager2 requestManager,
                                               String scheduleId, String sectionId, String presaleCodes,
                                               MtopResultListener<OrderSeatsWithMarketingResponseMo> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The presaleCodes argument is stored in the request's preSaleCode field.
        OrderSeatsWithMarketingRequest request = new OrderSeatsWithMarketingRequest();
        request.scheduleId = scheduleId;
        request.preSaleCode = presaleCodes;
        request.sectionId = sectionId;
        // The same request object goes to both the options and the callback. The callback writes
        // asac onto it at start, which works only because that object is the one sent.
        RequestOptions options = new RequestOptions<>(request, OrderSeatsWithMarketingResponse.class,
                true, requestCategoryIndex, new OrderSeatsWithMarketingCallback(request, listener));
        // Set after construction because the constructor used here takes no interceptor; a null
        // value is stored as given.
        options.shawshankPostInterceptor = postInterceptor;
        // Of the methods here, setUseWua is turned on only for this request and for
        // queryMarketingTools.
        options.setUseWua(true);
        requestManager.asyncRequest(options);
    }

    public static void unlockAllSeats(int requestCategoryIndex, RequestManager2 requestManager,
                                      String lockSeatApplyKeys, MtopResultListener<ArrayList<Boolean>> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        UnlockAllSeatsRequest request = new UnlockAllSeatsRequest();
        request.lockSeatApplyKeys = lockSeatApplyKeys;
        // The flag is false here, unlike every other method in the class, and this callback allows
        // a null listener.
        requestManager.asyncRequest(new RequestOptions(request, UnlockAllSeatsResponse.class,
                false, requestCategoryIndex, new UnlockAllSeatsCallback(listener)));
    }

    public static void getSoldSeatIds(int requestCategoryIndex, RequestManager2 requestManager,
                                      String scheduleid, String sectionId,
                                      MtopResultListener<ArrayList<String>> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        GetSoldSeatIdsByScheduleIdRequest request = new GetSoldSeatIdsByScheduleIdRequest();
        request.scheduleid = scheduleid;
        request.sectionId = sectionId;
        // The sold-seat callback does not check its listener, so a null listener fails once the
        // callback fires.
        requestManager.asyncRequest(new RequestOptions(request, GetSoldSeatIdsByScheduleIdResponse.class,
                true, requestCategoryIndex, new SoldSeatIdsCallback(listener)));
    }

    public static void queryMarketingTools(int requestCategoryIndex, RequestManager2 requestManager,
                                           String scheduleId, String preSaleCode,
                                           MtopResultListener<MarketingToolSolution> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        QueryMarketingToolsForLockSeatRequest request = new QueryMarketingToolsForLockSeatRequest();
        request.preSaleCode = preSaleCode;
        request.scheduleId = scheduleId;
        // As in orderSeatsWithMarketing, the request is shared with the callback so the session id
        // written at start is on the sent object. No post interceptor is set here.
        RequestOptions options = new RequestOptions<>(request, QueryMarketingToolsForLockSeatResponse.class,
                true, requestCategoryIndex, new QueryMarketingToolsCallback(request, listener));
        options.setUseWua(true);
        requestManager.asyncRequest(options);
    }
}
