/*
 * Implements the order service by turning each call into a request-helper invocation. Every method
 * passes a fixed request category index and the value prepareShawshank derives from the caller's
 * category or card, then the caller's arguments and listener unchanged. Seat-related calls go to
 * SeatOrderRequests, order and address calls to OrderRequests, and the order list to BizOrderApi.
 * The thirteen methods each pass a different index, 1 through 13.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResponseListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.TicketMo;
import com.taobao.movie.android.integration.seat.model.SeatMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class MtopOrderService extends OrderExtService {
    @Override
    public void tradeBuildOrder(int card, String packageId, String payEnv,
                                Map<String, String> params, final MtopResponseListener listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The card value, not a category, is given to prepareShawshank here. The listener is an
        // MtopResponseListener rather than the MtopResultListener every other method takes.
        OrderRequests.buildTradeOrder(12, prepareShawshank(card),
                packageId, payEnv, params, listener);
    }

    @Override
    public void createSeatOrder(int card, CreateSeatOrderRequestMo createRequest,
                                MtopResultListener<OrderResponseMo> listener) throws IllegalArgumentException {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Index 1. The declared IllegalArgumentException is not thrown by this body itself, so any
        // such exception comes from the calls it makes.
        OrderRequests.createSeatOrder(1, prepareShawshank(card), createRequest, listener);
    }

    @Override
    public void consultPaymentSolution(int category, long orderId,String presaleCodes,
                                       String addressId,String otherPromotionIds, MtopResultListener<PaymentSolutionInfo> listener) {
        // orderId stays a long here, while closeUnpayOrder takes its order id as a String.
        OrderRequests.consultPaymentSolution(9, prepareShawshank(category),
                orderId,presaleCodes, addressId, otherPromotionIds,listener);

    }

    @Override
    public void closeUnpayOrder(int category, String orderId, boolean async,
                                MtopResultListener<Boolean> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The async flag is passed through to OrderRequests.closeUnpayOrder untouched.
        OrderRequests.closeUnpayOrder(2, prepareShawshank(category),
                orderId, async, listener);
    }

    @Override
    public void asyLockSeat(int category,
                            String applyKey, String couponIds,
                            String scheduleId, String cancelTbOrderId,
                            List<SeatMo> seats,
                            String activityIds, String presaleCodes, String mobile,
                            MtopResultListener<SeatLockedMo> listener) throws IllegalArgumentException {
        // couponIds arrives at SeatOrderRequests.lockSeat as its coupons parameter, which fills
        // the request's coupons field. The seat list is turned into joined id and name strings
        // there, not here.
        SeatOrderRequests.lockSeat(3, prepareShawshank(category),
                applyKey, couponIds, scheduleId,
                cancelTbOrderId, seats,
                activityIds, presaleCodes, mobile,
                listener);
    }

    @Override
    public void getOrderingSeatsCheck(int category, MtopResultListener<OrderingSeatsCheckResponseMo> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Takes no query arguments; only index 4 and the request manager shape the call.
        SeatOrderRequests.queryOrderingSeatsCheck(4, prepareShawshank(category), listener);
    }

    @Override
    public void orderSeatsWithMarketing(PostInterceptor interceptor, int category, String scheduleId,
                                        String sectionId, String presaleCodes,
                                        MtopResultListener<OrderSeatsWithMarketingResponseMo> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The interceptor is the only argument that is not copied into the request;
        // SeatOrderRequests attaches it to the request options instead. It comes before the
        // category here but after the index in the helper's parameter list.
        SeatOrderRequests.orderSeatsWithMarketing(5, interceptor, prepareShawshank(category), scheduleId,
                sectionId, presaleCodes, listener);
    }

    @Override
    public void unlockAllSeats(int category, String seatKeys,
                               MtopResultListener<ArrayList<Boolean>> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // seatKeys becomes the request's lockSeatApplyKeys field, and the listener is typed for a
        // list of Booleans.
        SeatOrderRequests.unlockAllSeats(6, prepareShawshank(category), seatKeys, listener);
    }

    @Override
    public void queryMarketingTools(int category, String scheduleId,
                                    String presaleCodes,
                                    MtopResultListener<MarketingToolSolution> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // presaleCodes ends up in the request's preSaleCode field.
        SeatOrderRequests.queryMarketingTools(10, prepareShawshank(category), scheduleId, presaleCodes, listener);
    }

    @Override
    public void getSoldSeatIdsByScheduleId(int category, String scheduleId, String sectionId,
                                           MtopResultListener<ArrayList<String>> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // scheduleId is stored in a request field spelled scheduleid.
        SeatOrderRequests.getSoldSeatIds(7, prepareShawshank(category), scheduleId, sectionId, listener);
    }

    @Override
    public void queryBizOrdersList(int category, int length,
                                   int page, String tab, int memberId, String sort, String startTime, int type,
                                   MtopResultListener<BizOrderInfo> listener) {
        // All eight query values pass through unchecked, including paging values such as length
        // and page.
        BizOrderApi.fetchBizOrders(8, prepareShawshank(category), length, page, tab, memberId, sort, startTime, type, listener);
    }

    @Override
    public void getOrderByExtId(int category, String extId, String extType,
                                MtopResultListener<TicketMo> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // extId and extType are handed over together with index 11, and neither is checked here.
        OrderRequests.getOrderByExtId(11, prepareShawshank(category), extId, extType, listener);
    }

    @Override
    public void getAddressList(int category, MtopResultListener<ArrayList<AddressMo>> listener) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Index 13 is the highest used in this service.
        OrderRequests.getAddressList(13, prepareShawshank(category), listener);
    }
}
