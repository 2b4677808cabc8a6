/*
 * Drives ordering for an order that already exists under an external order id. It fetches that
 * order by schedule id and external id, copies the returned TicketMo into the shared
 * orderingState, and only then builds the page. The scheduleid, KEY_ORDER_EXTORDERID and
 * KEY_ORDER_PRICE extras are read in init. Setting the activity result closes any existing unpaid
 * order. Before the inherited unpaid-order dialogs are shown, unpaid orders from the wanda partner
 * are checked first and get their own alert.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.SeatLockedOrderMo;
import com.taobao.movie.android.integration.product.model.TicketMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import unnamed.DateUtils;
import unnamed.OrderingUtils;
import unnamed.StateView;
import unnamed.UnpayOrderCloseCallback;
import unnamed.UnpayWandaDialogListener;

/**
 * 万达下单
 */
public class OrderingWandaActivity extends OrderingActivity {


    /**
     * Read from the scheduleid extra in init and sent with the external order id when fetching the
     * order.
     */
    protected String scheduleId;

    /**
     * Created in init and reused for every fetch, including refresh retries.
     */
    protected MtopResultDefaultListener<TicketMo> ticketListener;

    @Override
    public void init(Bundle savedInstanceState) {

        scheduleId = getIntent().getStringExtra("scheduleid");
        extOrderId = getIntent().getStringExtra("KEY_ORDER_EXTORDERID");
        // Defaults to 0 when the extra is missing.
        orderingState.oriPrice = getIntent().getIntExtra("KEY_ORDER_PRICE", 0);
        ticketListener = new MtopWandaOrderResultListener(this, this);
        // On a fresh launch, or when recreation restored no seat data, the order is fetched and
        // initPage runs from the listener. Otherwise the restored seatLockedMo is enough to build
        // the page at once.
        if (savedInstanceState == null || orderingState.seatLockedMo == null) {
            showState("LoadingState");
            show55026Dialog();
        } else {
            initPage();
        }
    }

    /**
     * 关闭未支付订单，返回是否发起了关闭
     */
    protected boolean createOrderRequest() {
        // Returns true only when an order response exists. The outcome of the close is reported to
        // UnpayOrderCloseCallback, so true means the close request was issued, not that the order
        // is closed.
        boolean unpayCancel = false;
        if (orderingState.orderingResultAndPayment != null && orderingState.orderingResultAndPayment.orderResponseMo != null) {
            unpayCancel = true;
            orderService.closeUnpayOrder(hashCode(), orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId, true, new UnpayOrderCloseCallback(this));
        }
        return unpayCancel;
    }

    /**
     * 关闭未支付订单
     */
    @Override
    protected void setActivityResult() {
        // The boolean from createOrderRequest is ignored here. With no order response nothing is
        // closed, and this override sets no result itself.
        createOrderRequest();
    }

    private void show55026Dialog() {
        // Fetches the order by schedule id and external order id; a successful result lands in
        // MtopWandaOrderResultListener.onDataReceived.
        orderService.getOrderByExtId(hashCode(), scheduleId, extOrderId, ticketListener);
    }

    /**
     * 万达订单相关处理
     */
    protected boolean buildExtOrderInfo() {
        // Each link in this chain may be null; any null skips the wanda check and returns false.
        if (orderingState.orderingResultAndPayment != null && orderingState.orderingResultAndPayment.orderResponseMo != null
                && orderingState.orderingResultAndPayment.orderResponseMo.seatOrderCheck != null
                && orderingState.orderingResultAndPayment.orderResponseMo.seatOrderCheck.unPayOrders != null) {

            for (int i = 0; i < orderingState.orderingResultAndPayment.orderResponseMo.seatOrderCheck.unPayOrders.size(); i++) {
                // Example: partner codes ["cgv", "WANDA"] match at index 1 because the comparison
                // ignores case. The alert shows and true is returned without checking later
                // entries.
                if ("wanda".equalsIgnoreCase(orderingState.orderingResultAndPayment.orderResponseMo.seatOrderCheck.unPayOrders.get(i).partnerCode)) {
                    alert(null,
                            getString(R.string.ordering_tips_unpaysize_wanda),
                            getString(R.string.ordering_tips_unpaysize_wanda_btn1),
                            null,
                            getString(R.string.ordering_tips_unpaysize_wanda_btn2),
                            new UnpayWandaDialogListener(this));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void showUnpaySizeMoreDialog() {
        // The wanda alert replaces the base dialog; super runs only when no unpaid wanda order was
        // found.
        if (!buildExtOrderInfo()) {
            super.showUnpaySizeMoreDialog();
        }
    }

    @Override
    protected void showUnpaySizeOneDialog(String msg) {
        if (!buildExtOrderInfo()) {
            super.showUnpaySizeOneDialog(msg);
        }
    }

    /**
     * An inner class, so it can write the enclosing activity's orderingState and call initPage and
     * show55026Dialog.
     */
    public class MtopWandaOrderResultListener extends MtopResultDefaultListener<TicketMo> {

        public MtopWandaOrderResultListener(Context context, StateView stateView) {
            super(context, stateView);
        }

        @Override
        public void onDataReceived(boolean fromCache, TicketMo data) {
            // A new SeatLockedMo replaces any earlier one, so each response rebuilds the seat
            // state from scratch.
            orderingState.seatLockedMo = new SeatLockedMo();
            orderingState.seatLockedMo.cinemaName = data.cinema.cinemaName;
            orderingState.seatLockedMo.hallName = data.order.hallName;
            orderingState.seatLockedMo.mobile = data.order.userPhone; //电话
            orderingState.seatLockedMo.showName = data.show.showName;//片名
            orderingState.seatLockedMo.scheduleId = data.order.scheduleId;//排期id
            orderingState.seatLockedMo.seatCount = data.order.seatCount;//座位数
            // playTime is in seconds; it is turned into a Date and formatted as yyyy-MM-dd
            // HH:mm:ss.
            orderingState.seatLockedMo.showTime = DateUtils.getDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtils.secondsToDate(data.order.playTime));//放映时间,秒换算其他格式
            // serviceFee arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is empty or not a whole number.
            orderingState.seatLockedMo.serviceFee = Integer.parseInt(data.order.serviceFee);//服务费
            orderingState.seatLockedMo.seatCount = data.order.seatCount;
            orderingState.seatLockedMo.notice = data.order.memo;
            // The cast narrows overdueTime to int.
            orderingState.seatLockedMo.defaultLockSecond = (int) data.overdueTime;//超时秒数
            orderingState.seatLockedMo.orderParam = new SeatLockedOrderMo();
            orderingState.seatLockedMo.orderParam.seatNames = OrderingUtils.buildSeatNames(data.order.seatList);//座位名
            orderingState.seatLockedMo.orderParam.seatInfo = OrderingUtils.buildSeatInfo(data.order.seatIdList);
            orderingState.seatLockedMo.duration = data.show.duration;//片长
            orderingState.showVersion = data.order.version;//版本
            // A fresh ScheduleMo carries only the three refund fields copied below.
            orderingState.scheduMo = new ScheduleMo();
            orderingState.scheduMo.fcodeRefundable = data.order.fcodeRefundable;
            orderingState.scheduMo.scheduleRefundable = data.order.scheduleRefundable;
            orderingState.scheduMo.specialSchedules = data.order.specialSchedules;
            // lockTime and timestamp both come from the response's currentDate, not from the
            // device clock.
            orderingState.seatLockedMo.lockTime = data.currentDate;
            orderingState.seatLockedMo.timestamp = data.currentDate;
            orderingState.seatLockedMo.defaultLockSecond = (int) data.overdueTime;
            orderingState.refundDetail = data.order.refundDetail;
            // Stored as an intent extra rather than in orderingState, so code that reads the
            // intent sees it, and it is kept with the intent across recreation.
            getIntent().putExtra("NO_SMS_TIP", data.order.noSmsTip);

            // initPage runs only after every field above is filled.
            initPage();
        }

        /**
         * Uses the same listener, so a successful retry again ends in onDataReceived and initPage.
         */
        @Override
        public void refresh() {
            // 重新按外部订单号请求订单
            show55026Dialog();
        }
    }
}
