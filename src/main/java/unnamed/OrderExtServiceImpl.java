/*
 * Implements the order service by handing each call to a request helper: SeatScheduleRequester for
 * asyLockSeat, getOrderingSeatsCheck, unlockAllSeats and getSoldSeatMapByScheduleId,
 * BizOrderLoader for queryBizOrdersList, and QualificationRequestHelper for all the rest. Each
 * method first asks the InstrumentAPI hook whether it takes the call; if so, the hook's dispatch
 * gets this and the arguments in declaration order and the normal body is skipped. Otherwise
 * methods that take a storeId pass it through the superclass's prepareClearStore and prepend a
 * fixed int that is distinct per method, except that the two closeUnpayOrder overloads share 2.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopBricksResponseListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.AddressMo;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSaleOrderRequestMo;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.order.model.SalesOrderingStateMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.seat.model.Seat75Mo;
import com.taobao.movie.android.integration.seat.model.SoldSeatMapMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderExtServiceImpl extends OrderExtService {
    /**
     * Read once into a local at the top of each method, so support and dispatch see the same value
     * within one call. Dispatch keys are unique across this class but not in declaration order
     * (getRewardResult uses 20, queryOrderAsset 18), so a new method needs a key no other method
     * here uses.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The content map goes through untouched with leading int 12; no null check guards the
     * listener here, so whatever the caller passes reaches the helper.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void tradeBuildOrder(int storeId, String submitSource, String bizCode, Map<String, String> content, MtopBricksResponseListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook claims this key it alone handles the call, and the return skips the helper
        // call below; every other method follows the same pattern.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, storeId, submitSource, bizCode, content, listener});
            return;
        }
        QualificationRequestHelper.tradeBuildOrder(12, prepareClearStore(storeId), submitSource, bizCode, content, listener);
    }

    /**
     * Declares IllegalArgumentException but raises none in its own body; one can only come from
     * the hook or from QualificationRequestHelper.createSeatOrder, which gets leading int 1.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void createSeatOrder(int storeId, CreateSeatOrderRequestMo requestMo, MtopResultListener<OrderResponseMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, storeId, requestMo, listener});
            return;
        }
        QualificationRequestHelper.createSeatOrder(1, prepareClearStore(storeId), requestMo, listener);
    }

    /**
     * Same helper method and leading int as the five-argument overload, with null in the authAppId
     * slot; only the hook key differs (4 here, 5 there), so a hook can replace one overload
     * without the other.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void closeUnpayOrder(int storeId, String orderId, boolean isAlipayOrder, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, storeId, orderId, isAlipayOrder, listener});
            return;
        }
        QualificationRequestHelper.closeUnpayOrder(2, prepareClearStore(storeId), orderId, isAlipayOrder, null, listener);
    }

    /**
     * authAppId is forwarded exactly as given, including null, in the slot the shorter overload
     * fills with null.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void closeUnpayOrder(int storeId, String orderId, boolean isAlipayOrder, String authAppId, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, storeId, orderId, isAlipayOrder, authAppId, listener});
            return;
        }
        QualificationRequestHelper.closeUnpayOrder(2, prepareClearStore(storeId), orderId, isAlipayOrder, authAppId, listener);
    }

    /**
     * Goes to a separate helper method, closeUnpaySaleOrder, with leading int 23 and no alipay
     * flag or app id.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void closeUnpaySaleOrder(int storeId, String orderId, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, storeId, orderId, listener});
            return;
        }
        QualificationRequestHelper.closeUnpaySaleOrder(23, prepareClearStore(storeId), orderId, listener);
    }

    /**
     * The request object is forwarded as is to QualificationRequestHelper.consultPaymentSolution
     * with leading int 16; the hook key here is 3, though this is the sixth method declared.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void consultPaymentSolution69(int storeId, CacPaymentRequestMo cacPaymentRequestMo, MtopResultListener<PaymentSolutionCacVO> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, storeId, cacPaymentRequestMo, listener});
            return;
        }
        QualificationRequestHelper.consultPaymentSolution(16, prepareClearStore(storeId), cacPaymentRequestMo, listener);
    }

    /**
     * The ten values after storeId go positionally to SeatScheduleRequester.asyLockSeat after
     * leading int 3; several are adjacent Strings, so a reorder in either signature still compiles
     * and must be mirrored by hand. The hook array holds twelve slots: this plus the eleven
     * parameters.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void asyLockSeat(int storeId, String seatStr, String seatData, String scheduleId, String hallCode, List<Seat75Mo> selectedSeats, String cinemaId, String channel, String exAttr, String type, MtopResultListener<SeatLockedMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, storeId, seatStr, seatData, scheduleId, hallCode, selectedSeats, cinemaId, channel, exAttr, type, listener});
            return;
        }
        SeatScheduleRequester.asyLockSeat(3, prepareClearStore(storeId), seatStr, seatData, scheduleId, hallCode, selectedSeats, cinemaId, channel, exAttr, type, listener);
    }

    /**
     * Sends only the prepared store and the listener, with leading int 4.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getOrderingSeatsCheck(int storeId, MtopResultListener<OrderingSeatsCheckResponseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, storeId, listener});
            return;
        }
        SeatScheduleRequester.getOrderingSeatsCheck(4, prepareClearStore(storeId), listener);
    }

    /**
     * Forwards scheduleId with leading int 6; the listener is typed for an ArrayList<Boolean>
     * result.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void unlockAllSeats(int storeId, String scheduleId, MtopResultListener<ArrayList<Boolean>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, storeId, scheduleId, listener});
            return;
        }
        SeatScheduleRequester.unlockAllSeats(6, prepareClearStore(storeId), scheduleId, listener);
    }

    /**
     * session, showId and productId are forwarded in that order with leading int 17.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getSoldSeatMapByScheduleId(int storeId, String session, String showId, String productId, MtopResultListener<SoldSeatMapMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, storeId, session, showId, productId, listener});
            return;
        }
        SeatScheduleRequester.getSoldSeatMapByScheduleId(17, prepareClearStore(storeId), session, showId, productId, listener);
    }

    /**
     * Four int parameters (queryType, startIndex, pageIndex, pageSize) are interleaved with
     * cinemaId and showId and passed to BizOrderLoader.loadBizOrders in the same order after
     * leading int 8; swapped ints would still compile, so both signatures must change together.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void queryBizOrdersList(int storeId, int queryType, int startIndex, String cinemaId, int pageIndex, String showId, int pageSize, MtopResultListener<BizOrderInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, storeId, queryType, startIndex, cinemaId, pageIndex, showId, pageSize, listener});
            return;
        }
        BizOrderLoader.loadBizOrders(8, prepareClearStore(storeId), queryType, startIndex, cinemaId, pageIndex, showId, pageSize, listener);
    }

    /**
     * Only the prepared store and listener are sent, with leading int 13.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getAddressList(int storeId, MtopResultListener<ArrayList<AddressMo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, storeId, listener});
            return;
        }
        QualificationRequestHelper.getAddressList(13, prepareClearStore(storeId), listener);
    }

    /**
     * The seventeen values after storeId are passed positionally with leading int 14, mixing five
     * ints (copies, itemId, volume, artId, cover) among Strings, so any reorder must be mirrored
     * in the helper call. The hook array carries nineteen slots: this plus all eighteen
     * parameters.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void createMCardOrder(int storeId, String orderId, String assetId, String seatExt, int copies, String hall, String phone, int itemId, int volume, String showDesc, String itemTitle, String bizCode, String bizOrderId, String outBizNo, String ext, int artId, int cover, MtopResultListener<OrderResponseBaseMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, storeId, orderId, assetId, seatExt, copies, hall, phone, itemId, volume, showDesc, itemTitle, bizCode, bizOrderId, outBizNo, ext, artId, cover, listener});
            return;
        }
        QualificationRequestHelper.createMCardOrder(14, prepareClearStore(storeId), orderId, assetId, seatExt, copies, hall, phone, itemId, volume, showDesc, itemTitle, bizCode, bizOrderId, outBizNo, ext, artId, cover, listener);
    }

    /**
     * bizOrderId precedes bizCode in both this signature and the helper call; leading int 15.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getOrderMCardInfo(int storeId, String bizOrderId, String bizCode, MtopResultListener<MCardMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, storeId, bizOrderId, bizCode, listener});
            return;
        }
        QualificationRequestHelper.getOrderMCardInfo(15, prepareClearStore(storeId), bizOrderId, bizCode, listener);
    }

    /**
     * The hook check runs before the listener check, so a call the hook takes never throws here
     * even with a null listener. On the normal path a null listener throws
     * IllegalArgumentException before any request is made, and a non-null one sends the request
     * with leading int 20.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getCinemaSalesList(int storeId, CinemaSalesRequestMo cinemaSalesRequestMo, MtopResultListener<CinemaSalesListVO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, storeId, cinemaSalesRequestMo, listener});
            return;
        }
        if (listener != null) {
            QualificationRequestHelper.getCinemaSalesList(20, prepareClearStore(storeId), cinemaSalesRequestMo, listener);
            return;
        }
        // Only reached when listener is null; the same message is used by all five
        // listener-checked methods.
        throw new IllegalArgumentException("listener不能为空");
    }

    /**
     * Same listener rule as getCinemaSalesList; leading int 21.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getCinemaSalesOrderPayment(int storeId, CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo, MtopResultListener<CinemaSalesOrderVO> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, storeId, cinemaSaleOrderRequestMo, listener});
            return;
        }
        if (listener != null) {
            QualificationRequestHelper.getCinemaSalesOrderPayment(21, prepareClearStore(storeId), cinemaSaleOrderRequestMo, listener);
            return;
        }
        throw new IllegalArgumentException("listener不能为空");
    }

    /**
     * Same listener rule again with leading int 22; the listener expects an OrderResponseMo, the
     * type createSeatOrder also uses.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void salesCreateOrder(int storeId, SalesOrderingStateMo salesOrderingStateMo, MtopResultListener<OrderResponseMo> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, storeId, salesOrderingStateMo, listener});
            return;
        }
        if (listener != null) {
            QualificationRequestHelper.salesCreateOrder(22, prepareClearStore(storeId), salesOrderingStateMo, listener);
            return;
        }
        throw new IllegalArgumentException("listener不能为空");
    }

    /**
     * Takes no storeId, so neither prepareClearStore nor a leading int is involved. It throws
     * IllegalArgumentException for a null listener without declaring it, which the language allows
     * for this unchecked type.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void getRewardResult(String rewardId, MtopResultListener<RewardResultMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, rewardId, listener});
            return;
        }
        if (listener != null) {
            QualificationRequestHelper.getRewardResult(rewardId, listener);
            return;
        }
        throw new IllegalArgumentException("listener不能为空");
    }

    /**
     * Also skips store preparation, but unlike getRewardResult it does not check the listener, so
     * a null one reaches QualificationRequestHelper.queryOrderAsset.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void queryOrderAsset(String bizType, String code, MtopResultListener<OrderAssetResultMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, bizType, code, listener});
            return;
        }
        QualificationRequestHelper.queryOrderAsset(bizType, code, listener);
    }

    /**
     * Six Strings go in declaration order to QualificationRequestHelper.queryPaymentResultRights,
     * so their order must stay aligned with that method's; a null listener throws before the call,
     * as in getRewardResult.
     */
    @Override // com.taobao.movie.android.integration.order.service.OrderExtService
    public void queryPaymentReusltRights(String orderId, String orderBizType, String cinemaId, String itemId, String activityId, String activityType, MtopResultListener<TinyRedPacketMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, orderId, orderBizType, cinemaId, itemId, activityId, activityType, listener});
            return;
        }
        if (listener != null) {
            QualificationRequestHelper.queryPaymentResultRights(orderId, orderBizType, cinemaId, itemId, activityId, activityType, listener);
            return;
        }
        throw new IllegalArgumentException("listener不能为空");
    }
}
