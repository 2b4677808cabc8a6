/*
 * Shows the detail page of a seat-ticket order. requestData queries the ticket detail, and each
 * arrival of ticketDetailMo, from cache or from the network, rebuilds the recycler list from
 * scratch and shows or hides the delete button. onUpdateBottom then sets up the bottom bar
 * according to fullStatus. When a payment returns, through onPayResult or request code 0, hasPayed
 * is set and the data is requested again; the next network response with PAY_SUCCESS or
 * TRADE_SUCCESS jumps to the order-success page. Refunds go through handleApplyRefund to
 * RefundApplyActivity under request code 1, and an OK result reloads the page.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.CinemaItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.HotlineItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.MemoItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.RefundItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.TicketItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.TicketOrderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.TicketlHeaderItem;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.HashMap;
import java.util.Map;

import unnamed.CancelOrderClickListener;
import unnamed.CancelOrderListener;
import unnamed.CacheStore;
import unnamed.CommonUtils;
import unnamed.DateUtils;
import unnamed.DeviceUtils;
import unnamed.AlipayBillClickListener;
import unnamed.OrderingResultUtils;
import unnamed.OrderingUtils;
import unnamed.RefreshBroadcaster;
import unnamed.RefundDialogListener;
import unnamed.RefundItemListener;
import unnamed.TicketTipDialog;
import unnamed.UrlRouter;

public class TicketDetailFragment extends ProductDetailBaseFragment {
    private static final String TAG = TicketDetailFragment.class.getSimpleName();
    /**
     * CacheStore key recording that the refund user-right confirmation alert has been shown; it is
     * only ever set to true, so the alert appears at most once per stored value.
     */
    private static final String REFUND_USER_RIGHT_AMOUNT_COMFIRM_ALERT_SHOWN = "REFUND_USER_RIGHT_AMOUNT_COMFIRM_ALERT_SHOWN";
    /**
     * Maps the USED, REFUNDED and FAILED statuses to icon-font strings, with FAILED reusing the
     * refunded icon.
     */
    private Map<ProductFullStatus, String> ICONF;
    /**
     * Set when a payment flow returns and cleared by the first non-cache data arrival, so a cached
     * response can never trigger the jump to the success page.
     */
    private boolean hasPayed;
    private WarningTipsView ticketTip;
    /**
     * elapsedRealtime at the last request, used by onUpdateBottom to subtract the time spent
     * waiting from the server's remaining pay window.
     */
    private long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMTitleBar().setTitle(getString(R.string.product_detail_tk_title));
        // getString needs an attached Context, so the map is built here rather than at field
        // declaration; the double-brace form creates an anonymous HashMap subclass.
        ICONF = new HashMap<ProductFullStatus, String>() {{
            put(ProductFullStatus.USED, getString(R.string.iconf_shown));
            put(ProductFullStatus.REFUNDED, getString(R.string.iconf_refunded));
            put(ProductFullStatus.FAILED, getString(R.string.iconf_refunded));
        }};
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        // onDataReceived dereferences ticketTip without a null check, so this binding must happen
        // before any data arrives.
        ticketTip = (WarningTipsView)rootView.findViewById(R.id.ticket_tip);
    }


    @Override
    protected void requestData() {
        // The monotonic clock is recorded so the later countdown is not affected by changes to the
        // wall clock.
        startTime = SystemClock.elapsedRealtime();
        productExtService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, orderId, code,
                null, null, defaultMtopListener);
    }

    // 删除订单
    @Override
    protected void onDeleteProduct() {
        // 删除订单的接口
        productExtService.deleteHistoryTicket(hashCode(), orderId, ProductBizType.SEAT.bizType, "", "",
                0, deleteMtopListener);
        // The refresh broadcast is sent as soon as the delete request is issued, without waiting
        // for deleteMtopListener to report the outcome.
        RefreshBroadcaster.sendRefresh();
    }

    // 真实成功和缓存回来调用
    @Override
    protected void onDataReceived(boolean isCache) {
        super.onDataReceived(isCache);
        // 不可以使用ticketDetailMo 空指针

        if (!isAdded() || (ticketDetailMo == null)) {
            return;
        }

        // The tip shows only while the stored flag is absent or true (default true), the trade
        // succeeded and machineDesc is non-empty; the flag is then stored as false, so later opens
        // skip it.
        if (CacheStore.getInstance().getBoolean("isFirstOpenTicketDetail",
                true) && fullStatus == ProductFullStatus.TRADE_SUCCESS
                && !TextUtils.isEmpty(ticketDetailMo.machineDesc)) {
            new TicketTipDialog(getActivity()).show();
            CacheStore.getInstance().putBoolean2("isFirstOpenTicketDetail", false);
        }

        // 如果为支付成功或交易成功则进入订单成功页面
        if (hasPayed && !isCache) {
            hasPayed = false;
            if (ProductFullStatus.PAY_SUCCESS == fullStatus || ProductFullStatus.TRADE_SUCCESS == fullStatus) {
                gotoOrderResult();
                return;
            }
        }

        // Clearing first keeps the cache render followed by the network render from duplicating
        // items.
        recyclerAdapter.clearItems();
        detailItemDecoration.clearNeedNotDraw();

        // index advances only when an item is actually added, so positions stay contiguous; the
        // header is always at 0, the position whose decoration is suppressed.
        int index = 0;
        if (TextUtils.isEmpty(ticketDetailMo.noSmsTip)) {
            ticketTip.setVisibility(View.GONE);
        } else {
            ticketTip.setText(ticketDetailMo.noSmsTip);
            ticketTip.setVisibility(View.VISIBLE);
        }
        detailItemDecoration.setNeedNotDraw(index);
        recyclerAdapter.addItem(index++, new TicketlHeaderItem(this,
                ticketDetailMo));
        // The ticket-code item needs a non-empty code in the first entry; a null or empty list
        // skips it.
        if ((ticketDetailMo.codes != null) && (ticketDetailMo.codes.size() > 0) &&  !TextUtils.isEmpty(ticketDetailMo.codes.get(0).code)) {
            recyclerAdapter.addItem(index++, new TicketItem(this,
                    ticketDetailMo, fullStatus));
        }

        recyclerAdapter.addItem(index++, new CinemaItem(getBaseActivity(), new CinemaItem.CinemaData(ticketDetailMo.cinemaId, ticketDetailMo.cinemaName, ticketDetailMo.cinemaAdr, ticketDetailMo.cinemaPhones, ticketDetailMo.cinemaSpecialRemind)));

        if (!TextUtils.isEmpty(ticketDetailMo.tbOrderId)) {
            recyclerAdapter.addItem(index++, new TicketOrderItem(this, ticketDetailMo));
        }

        if (!TextUtils.isEmpty(ticketDetailMo.servicePhone)) {
            recyclerAdapter.addItem(index++, new HotlineItem(this, new HotlineItem.HotlineData("在线客服",
                    ticketDetailMo.servicePhone)));
        }

        if (!TextUtils.isEmpty(ticketDetailMo.instruction)) {
            recyclerAdapter.addItem(index++, new MemoItem(new MemoItem.MemoData("取票须知", ticketDetailMo.instruction)));
        }
        // showTime is in seconds and is converted to milliseconds; the refund entry exists only
        // for TRADE_SUCCESS with a refundDetail.
        if (ProductFullStatus.TRADE_SUCCESS == fullStatus && ticketDetailMo.refundDetail != null) {
            recyclerAdapter.addItem(index++, new RefundItem(
                            new RefundItem.RefundModel(
                                    ticketDetailMo.showTime
                                            * 1000L, ticketDetailMo.refundDetail,
                                    new RefundItemListener(this)))
            );
        }

        recyclerAdapter.notifyDataSetChanged();

        // Only these five terminal statuses allow deletion.
        if (ProductFullStatus.FAILED == fullStatus || ProductFullStatus.USED == fullStatus ||
                ProductFullStatus.EXPIRED == fullStatus || ProductFullStatus.INVALID == fullStatus ||
                ProductFullStatus.REFUNDED == fullStatus) {
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }


        // The alert shows on every PAY_SUCCESS arrival that did not already redirect, including
        // cached ones.
        if (ProductFullStatus.PAY_SUCCESS == fullStatus) {
            getBaseActivity().alert(null, getString(R.string.ticket_detail_pay_success_alert), getString(R.string.confirm), null, null, null);
        }
    }

    public MtopResultListener<Boolean> cancelMtopListener = new CancelOrderListener(this);

    /**
     * Attached to the unpaid cancel button in onUpdateBottom.
     */
    private View.OnClickListener cancelListener = new CancelOrderClickListener(this);

    // 处理申请退款
    public final void handleApplyRefund() {
        // All five conditions must hold: a refundDetail, non-empty alert text, the alert not yet
        // shown, isWithinTime false for the show time in milliseconds and the window in minutes
        // converted to milliseconds, and a positive user-right count.
        if (ticketDetailMo.refundDetail != null
                && !TextUtils.isEmpty(ticketDetailMo.refundDetail.refundUserRightAmountComfirmAlert)
                && !CacheStore.getInstance().getBoolean(REFUND_USER_RIGHT_AMOUNT_COMFIRM_ALERT_SHOWN, false)
                && !OrderingUtils.isWithinTime(ticketDetailMo.showTime * 1000L, ticketDetailMo.refundDetail.refundableTimeBeforeOpen * 60 * 1000)
                && ticketDetailMo.refundDetail.refundUserRightCount > 0) {
            getBaseActivity().alert(null, ticketDetailMo.refundDetail.refundUserRightAmountComfirmAlert, "确认", new RefundDialogListener(this),
                    getString(R.string.cancel), null);
            // The flag is stored when the alert is displayed, whichever button is pressed; only
            // confirm continues through RefundDialogListener, and cancel has no listener.
            CacheStore.getInstance().putBoolean2(REFUND_USER_RIGHT_AMOUNT_COMFIRM_ALERT_SHOWN, true);
        } else {
            goRefundView();
        }
    }

    public final void goRefundView() {
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), RefundApplyActivity.class);
        intent.putExtra("KEY_TICKET_DETAIL_MO", ticketDetailMo);
        // Request code 1 matches the branch in onActivityResult that reloads on RESULT_OK.
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onUpdateBottom() {
        // refundDate is in seconds; it is multiplied by 1000 and formatted as "yyyy-MM-dd HH:mm"
        // together with the formatted fee, and refundType 2 appends the user-right note.
        if (ProductFullStatus.REFUNDED == fullStatus || ProductFullStatus.FAILED == fullStatus) {
            String tmp = getString(R.string.product_detail_refund_toast, DateUtils.getDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(ticketDetailMo.refundDate * 1000L)), CommonUtils.formatPrice(ticketDetailMo.refundFee));
            if (ticketDetailMo.refundDetail != null && ticketDetailMo.refundDetail.refundType == 2) {
                tmp = tmp + getString(R.string.product_detail_ticket_refund_user_right_toast);
            }

            // With Alipay installed, the bill button replaces the status bar; otherwise the same
            // HTML text goes to the status container.
            if (DeviceUtils.isAlipayInstalled()) {
                unpayContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.GONE);
                alipayContainer.setVisibility(View.VISIBLE);
                alipayAmount.setText(Html.fromHtml(tmp));
                alipayBtn.setOnClickListener(new AlipayBillClickListener(this));
            } else {
                setBottomStatusContainer(Html.fromHtml(tmp), getResources().getColor(R.color.common_green_text_color), R.string.iconf_time, R.string.product_detail_tk_refund_success);
            }
        } else if (ProductFullStatus.REFUNDING == fullStatus) {
                // Built the same way as the refunded message, but always shown in the status
                // container.
                String tmp = getString(R.string.product_detail_ticket_refunding_toast, DateUtils.getDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(ticketDetailMo.refundDate * 1000L)), CommonUtils.formatPrice(ticketDetailMo.refundFee));
                if (ticketDetailMo.refundDetail != null && ticketDetailMo.refundDetail.refundType == 2) {
                    tmp = tmp + getString(R.string.product_detail_ticket_refund_user_right_toast);
                }
                setBottomStatusContainer(Html.fromHtml(tmp), getResources().getColor(R.color.common_green_text_color),
                        R.string.iconf_time, R.string.product_detail_refunding_text);

        } else if ((ProductFullStatus.TRADE_SUCCESS == fullStatus || ProductFullStatus.CAN_SEAT == fullStatus ||
                ProductFullStatus.USED == fullStatus
                || ProductFullStatus.CLOSED == fullStatus)) {
            // A refundExceptionCode above 0 shows a failure text: the user-right description for
            // refundType 2, otherwise refundDesc, with the generic failure string when that text
            // is empty. Without an exception code, all three bottom containers are hidden.
            if (ticketDetailMo.refundDetail != null && ticketDetailMo.refundDetail.refundExceptionCode > 0) {
                String tmp;
                if (ticketDetailMo.refundDetail.refundType == 2) {
                    tmp = ticketDetailMo.refundDetail.refundUserRightDesc;
                } else {
                    tmp = ticketDetailMo.refundDetail.refundDesc;
                }
                if (TextUtils.isEmpty(tmp)) {
                    tmp = getString(R.string.product_detail_ticket_refund_failed_toast);
                }
                if (ticketDetailMo.refundDetail.refundType == 2) {
                    tmp = tmp + getString(R.string.product_detail_ticket_refund_user_right_toast);
                }

                setBottomStatusContainer(Html.fromHtml(tmp), getResources().getColor(R.color.common_text_color1),
                        R.string.iconf_dont_support, R.string.product_detail_refund_failed_text);
            } else {
                unpayContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.GONE);
                alipayContainer.setVisibility(View.GONE);
            }
        } else if (ProductFullStatus.UN_PAY == fullStatus) {
            unpayContainer.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.GONE);
            alipayContainer.setVisibility(View.GONE);
            unPayTextContainer.setVisibility(View.VISIBLE);
            // This is the server's remaining window minus the time passed since the request.
            // Example: payEndTime − nowTime = 900 s and 5000 ms elapsed since startTime gives
            // 900000 − 5000 = 895000 ms.
            long mDelay = (ticketDetailMo.payEndTime - ticketDetailMo.nowTime) * 1000L - SystemClock.elapsedRealtime() + startTime;
            unpayText.startTimer(mDelay);
            unpayPayBtn.setOnClickListener(payListener);
            unpayCancelBtn.setOnClickListener(cancelListener);
        } else if (ProductFullStatus.PAY_SUCCESS == fullStatus) {
            unpayContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.VISIBLE);
            alipayContainer.setVisibility(View.GONE);
            statusTextContainer.setVisibility(View.VISIBLE);
            // refundDesc, when present and non-empty, replaces the default pay-success text.
            String status = ticketDetailMo.refundDetail != null ? ticketDetailMo.refundDetail.refundDesc : null;
            if (TextUtils.isEmpty(status)) {
                status = getString(R.string.product_detail_tk_pay_success_toast);
            }
            statusTitle.setText(status);
            setStatusText(getResources().getColor(R.color.common_green_text_color), R.string.iconf_time, R.string.product_detail_tk_pay_success);
        }
    }

    /**
     * Shows only the status container; the refund branches of onUpdateBottom all route through it.
     */
    protected void setBottomStatusContainer(Spanned msg, int color, int iconId, int text) {
        unpayContainer.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        alipayContainer.setVisibility(View.GONE);
        statusTextContainer.setVisibility(View.VISIBLE);
        statusTitle.setText(msg);
        setStatusText(color, iconId, text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 counts as a payment return whatever the resultCode, so the next network
        // data may redirect.
        if (requestCode == 0) {
            hasPayed = true;
            requestData();
        } else if (1 == requestCode
                && Activity.RESULT_OK == resultCode) {
            recyclerView.scrollToPosition(0);
            requestData();
        }
    }

    // 支付结束回调
    @Override
    protected void onPayResult(String orderInfo) {
        // orderInfo is not read; this behaves like request code 0 in onActivityResult.
        hasPayed = true;
        requestData();
    }


    // 处理pay_success
    private void gotoOrderResult() {
        Bundle bundle = new Bundle();
        // "from" is set to "unpay" unless the launching intent carries clearfrom = true.
        if (!getActivity().getIntent().getBooleanExtra("clearfrom", false)) {
            bundle.putString("from", "unpay");
        }
        bundle.putSerializable("KEY_ORDER_RESULT_MO",
                OrderingResultUtils.buildOrderingResultLegacy(
                        ticketDetailMo));
        // Navigates to the success action with the legacy result model built from ticketDetailMo,
        // then closes this screen through onBackPressed.
        UrlRouter.gotoAction(this, "orderingsuccess", bundle);
        getBaseActivity().onBackPressed();
    }

}
