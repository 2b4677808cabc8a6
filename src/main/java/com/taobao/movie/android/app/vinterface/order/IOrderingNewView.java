/*
 * Declares the view contract for the ordering and payment screen. It covers progress dialogs,
 * toasts by text or resource id, and payment tool and card item rendering driven by
 * OrderingPaymentState. It also covers ticket and card payment results, tip dialogs built from
 * TipMessage, and navigation to the order list or to an order's detail.
 */
package com.taobao.movie.android.app.vinterface.order;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;

import java.util.List;

public interface IOrderingNewView extends ILceeView {

    void dismissProgressDialog();

    void showProgressDialog(String tip);

    /**
     * This is the single-button alert; the two- and three-extra-argument overloads below add a
     * negative button and then a cancelable flag.
     */
    void alert(String title, String detail, String postButton, DialogInterface.OnClickListener listener);

    void alertResultDialog(int resultCode, String message, DialogInterface.OnClickListener listener);

    void alert(String title, String detail, String postButtion, DialogInterface.OnClickListener listener,
               String negButton, DialogInterface.OnClickListener negListener);

    /**
     * In the widest overload isCancelable is a boxed Boolean, so a caller may pass null as well as
     * true or false.
     */
    void alert(String title, String detail, String postButtion, DialogInterface.OnClickListener listener,
               String negButton, DialogInterface.OnClickListener negListener, Boolean isCancelable);

    void backPressed();

    void toast(String message);

    void toastResourceId(int resourceId);

    void refreshPaymentToolView(int type);

    void initPaymentToolView();

    void initView(OrderingPaymentState state);

    void notifyData();

    void refreshMcardItem(int position);

    /**
     * calculateItem pairs the whole OrderingPaymentState with one position, unlike
     * refreshMcardItem, which takes only the position.
     */
    void calculateItem(OrderingPaymentState state, int position);

    void showCardDetailCreate();

    void showCardDetailRecharge();

    void closeMCardPopupWindow();

    void showMcardRefundDialog(TipMessage info);

    void callMovie();

    void showSpecialCouponTipDialog();

    void gotoOrderList();

    void gotoOrderDetail(String orderId,boolean clearTop);

    void showSaveMoneyDialog(TipMessage saveMoney, int type);

    void showBogoTips(TipMessage tipMessage);

    void showMockErrorDialog(String refundUrl);

    /**
     * args is varargs, so a call with only type delivers a zero-length array, not null.
     */
    void onOrderUTButtonClick(String type, String... args);

    /**
     * Both pay callbacks carry a string result status; the ticket variant gives its reason as a
     * string and the card variant as an int.
     */
    void doTicketPay(String resultStatus, String reason);

    void doMcardPay(String resultStatus, int reason);

    void handleOrderingStatus(TicketDetailMo ticketDetailMo, String st, boolean isMcard);

    void showDialogs(List<TipMessage> messages);

    /**
     * isMcardPayOnly is an int, not a boolean.
     */
    void callChangePhone(int isMcardPayOnly);

    void handlePayCancelCheck(TicketDetailMo ticketDetailMo, String st);

    void showRefundEndorseDialog();


}
