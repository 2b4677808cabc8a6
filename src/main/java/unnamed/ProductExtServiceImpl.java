/*
 * Implements ProductExtService by forwarding each query or action to a static request helper:
 * ProductRequestDispatcher, ProductRequestHelper, CouponApi or QualificationRequestHelper. Each
 * method first checks whether the ISurgeon held in $surgeonFlag supports its string key; if so it
 * hands this and all arguments to surgeon$dispatch and returns without making the request.
 * Otherwise it passes a fixed int first argument, one per operation and shared only by the two
 * queryTicketDetail overloads. In place of the caller's index it passes what the inherited
 * prepareClearStore returns for that index. Results reach the caller only through the listener
 * argument, since every method returns void.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.integration.product.model.RefundOrderResponseMo;
import com.taobao.movie.android.integration.product.model.RewardsMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

public class ProductExtServiceImpl extends ProductExtService {
    private static transient ISurgeon $surgeonFlag;

    public ProductExtServiceImpl() {
    }

    /**
     * Same request as the overload that takes skiOrderNo, but passing null for that value; both
     * send fixed code 14 while using different dispatch keys, "8" and "9".
     */
    @Override
    public void queryTicketDetail(int storeIndex, boolean needCheckLogin, int codeType, String code, String batchCode, String orderId, String orderCode, MtopResultListener<TicketDetailMo> requestListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, storeIndex, needCheckLogin, codeType, code, batchCode, orderId, orderCode, requestListener});
            return;
        }
        // needCheckLogin goes before the prepared store in the helper call, the reverse of this
        // method's own parameter order.
        ProductRequestDispatcher.queryTicketDetail(14, needCheckLogin, this.prepareClearStore(storeIndex), codeType, code, batchCode, orderId, orderCode, null, requestListener);
    }

    /**
     * Forwards skiOrderNo unchanged in the slot the shorter overload fills with null.
     */
    @Override
    public void queryTicketDetail(int storeIndex, boolean needCheckLogin, int codeType, String code, String batchCode, String orderId, String orderCode, String skiOrderNo, MtopResultListener<TicketDetailMo> requestListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, storeIndex, needCheckLogin, codeType, code, batchCode, orderId, orderCode, skiOrderNo, requestListener});
            return;
        }
        ProductRequestDispatcher.queryTicketDetail(14, needCheckLogin, this.prepareClearStore(storeIndex), codeType, code, batchCode, orderId, orderCode, skiOrderNo, requestListener);
    }

    /**
     * fcodeInput is an Integer, so a null value reaches ProductRequestHelper.bindCode unchanged;
     * the outcome arrives through a multi-result listener rather than a single-result one.
     */
    @Override
    public void bindCode(int storeIndex, String orderId, Integer fcodeInput, MtopMultiResultListener<PresaleBindResultMo> multiResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, storeIndex, orderId, fcodeInput, multiResultListener});
            return;
        }
        ProductRequestHelper.bindCode(10, this.prepareClearStore(storeIndex), orderId, fcodeInput, multiResultListener);
    }

    /**
     * Goes to ProductRequestHelper, as bindCode does, rather than to ProductRequestDispatcher.
     */
    @Override
    public void unbindFcode(int storeIndex, String orderId, MtopResultListener<Boolean> resultMtopListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, storeIndex, orderId, resultMtopListener});
            return;
        }
        ProductRequestHelper.unbindFcode(11, this.prepareClearStore(storeIndex), orderId, resultMtopListener);
    }

    /**
     * Passes the show id, ticket type, ticket code, seat id and status straight through after
     * converting the index.
     */
    @Override
    public void deleteHistoryTicket(int storeIndex, String showId, int ticketType, String ticketCode, String seatId, int status, MtopResultListener<Boolean> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, storeIndex, showId, ticketType, ticketCode, seatId, status, resultListener});
            return;
        }
        ProductRequestDispatcher.deleteHistoryTicket(12, this.prepareClearStore(storeIndex), showId, ticketType, ticketCode, seatId, status, resultListener);
    }

    /**
     * The index parameter is named from here, yet it goes through prepareClearStore like the
     * others; refundTicketNum and refundAmount are Integer and are forwarded even when null.
     */
    @Override
    public void refundOrder(int from, String orderId, int refundChannel, int refundReason, int refundRequestInput, int refundNumber, Integer refundTicketNum, Integer refundAmount, String remark, int refundType, MtopMultiResultListener<RefundOrderResponseMo> resultMtopListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, from, orderId, refundChannel, refundReason, refundRequestInput, refundNumber, refundTicketNum, refundAmount, remark, refundType, resultMtopListener});
            return;
        }
        ProductRequestDispatcher.refundOrder(15, this.prepareClearStore(from), orderId, refundChannel, refundReason, refundRequestInput, refundNumber, refundTicketNum, refundAmount, remark, refundType, resultMtopListener);
    }

    /**
     * Phone number and verify code are forwarded to CouponApi exactly as given.
     */
    @Override
    public void sendSmsVerifyCode(int storeIndex, String phoneNum, String verifyCode, MtopResultListener<String> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, storeIndex, phoneNum, verifyCode, resultListener});
            return;
        }
        CouponApi.sendSmsVerifyCode(18, this.prepareClearStore(storeIndex), phoneNum, verifyCode, resultListener);
    }

    /**
     * The list of rewards produced by the request is delivered only through the listener.
     */
    @Override
    public void drawLotteryToUser(int storeIndex, String code, String phone, MtopResultListener<List<RewardsMo>> resultMtopListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, storeIndex, code, phone, resultMtopListener});
            return;
        }
        CouponApi.drawLotteryToUser(19, this.prepareClearStore(storeIndex), code, phone, resultMtopListener);
    }

    /**
     * userId and couponId are forwarded unchanged alongside the converted index.
     */
    @Override
    public void queryCouponDetail(int storeIndex, String userId, String couponId, MtopResultListener<BizCouponsMo> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, storeIndex, userId, couponId, resultListener});
            return;
        }
        CouponApi.queryCouponDetail(22, this.prepareClearStore(storeIndex), userId, couponId, resultListener);
    }

    /**
     * Grouping, the start and end years and the type string are forwarded unchanged; useH5 is
     * passed as the second helper argument after the store.
     */
    @Override
    public void queryCouponList(int storeIndex, boolean useH5, int groupBy, int startYear, int endYear, String type, MtopResultListener<BizCouponInfo> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, storeIndex, useH5, groupBy, startYear, endYear, type, resultListener});
            return;
        }
        CouponApi.queryCouponList(9, this.prepareClearStore(storeIndex), useH5, groupBy, startYear, endYear, type, resultListener);
    }

    /**
     * The index parameter is named source here but is converted through prepareClearStore the same
     * way as storeIndex elsewhere.
     */
    @Override
    public void queryExtCouponDetail(int source, String orderCode, String extOrderCode, String mobile, MtopResultListener<BizCouponsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, source, orderCode, extOrderCode, mobile, listener});
            return;
        }
        CouponApi.queryExtCouponDetail(27, this.prepareClearStore(source), orderCode, extOrderCode, mobile, listener);
    }

    /**
     * pageSize is an Integer and is forwarded even when null, while pageIndex is a primitive int.
     */
    @Override
    public void queryExtCouponList(int source, boolean fetchNew, int realName, int sortType, int pageIndex, Integer pageSize, MtopResultListener<ExtCouponInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, source, fetchNew, realName, sortType, pageIndex, pageSize, listener});
            return;
        }
        CouponApi.queryExtCouponList(26, this.prepareClearStore(source), fetchNew, realName, sortType, pageIndex, pageSize, listener);
    }

    /**
     * Needs only the converted store index and the listener.
     */
    @Override
    public void querySoonTickets(int storeIndex, MtopResultListener<SoonTickets> requestListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, storeIndex, requestListener});
            return;
        }
        ProductRequestDispatcher.querySoonTickets(17, this.prepareClearStore(storeIndex), requestListener);
    }

    /**
     * useCache is placed before the prepared store in the helper call, as needCheckLogin is for
     * ticket details.
     */
    @Override
    public void querySaleGoodsDetail(int storeIndex, boolean useCache, String orderId, MtopResultListener<SaleGoodsDetailMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, storeIndex, useCache, orderId, listener});
            return;
        }
        ProductRequestDispatcher.querySaleGoodsDetail(24, useCache, this.prepareClearStore(storeIndex), orderId, listener);
    }

    /**
     * Forwards the order id with the converted index; the refund detail arrives through the
     * listener.
     */
    @Override
    public void queryGoodsRefundDetail(int storeIndex, String orderId, MtopResultListener<SaleRefundDetail> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, storeIndex, orderId, resultListener});
            return;
        }
        ProductRequestDispatcher.queryGoodsRefundDetail(25, this.prepareClearStore(storeIndex), orderId, resultListener);
    }

    /**
     * Uses ProductRequestDispatcher with only the order id besides the converted index.
     */
    @Override
    public void checkEndorseOrder(int storeIndex, String orderId, MtopResultListener<EndorseDetailMo> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, storeIndex, orderId, resultListener});
            return;
        }
        ProductRequestDispatcher.checkEndorseOrder(21, this.prepareClearStore(storeIndex), orderId, resultListener);
    }

    /**
     * The only method that goes through QualificationRequestHelper.
     */
    @Override
    public void getMultipleQualificationResult(int storeIndex, String orderId, MtopResultListener<MultipleQualificationResult> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, storeIndex, orderId, resultListener});
            return;
        }
        QualificationRequestHelper.getMultipleQualificationResult(23, this.prepareClearStore(storeIndex), orderId, resultListener);
    }

    /**
     * Takes no order or code, only the converted index, and reports the reward through the
     * listener.
     */
    @Override
    public void useRedirectQualification(int storeIndex, MtopResultListener<RewardsMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, storeIndex, listener});
            return;
        }
        CouponApi.useRedirectQualification(20, this.prepareClearStore(storeIndex), listener);
    }
}
