/*
 * Runs the pre-purchase checks for a seat screen, showing at most one alert per call and letting
 * each alert's button listeners carry the flow on. checkPayingOrders looks at unpaid orders first
 * and falls through to checkLockedSeats for held seats, which falls through to showTipMessage;
 * each returns true when it has put up a dialog and false otherwise. Several listeners change the
 * response and then call checkLockedSeats on it again, so the one response object is shared state
 * across clicks. checkLockingSeats is a separate check before ordering that resumes a matching
 * lock, refuses, or asks for new seats to be locked.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingSeatsCheckResponseMo;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.UnpayOrderMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.List;

public class SeatOrderChecker {

    /**
     * Actions the checker and its listeners ask the screen to take; every call in this code skips
     * the callback when it is null.
     */
    public interface SeatOrderCallback {
        void onCheckFinished();

        void onLeave();

        void onViewOrders();

        void onPayOrder(String orderId);

        void onCancelOrder(String orderId);

        void onUnlockSeat(String applyKey);

        void onContinueLockedOrder(SeatLockedMo lockedOrder);

        void onLockSeats(String scheduleId, List<Seat> seatList);
    }

    /**
     * Returns true when a dialog about unpaid orders, or one from a later stage, is showing, and
     * false when nothing was shown. A nonzero checkReturnCode ends the check at once with
     * onCheckFinished.
     */
    public boolean checkPayingOrders(BaseActivity context, OrderSeatsWithMarketingResponseMo response, ScheduleMo schedule, SeatOrderChecker.SeatOrderCallback callback) {
        if (response.checkReturnCode != 0) {
            if (callback != null) {
                callback.onCheckFinished();
            }
            return false;
        }

        // Example: with 2 paying orders and 2 allowed, the limit is reached and the view-orders
        // dialog appears; with 1 paying and 3 allowed, only an order carrying an activity flag
        // stops the flow.
        if (response.currentPayingOrderSize > 0) {
            // 当前未支付的订单个数 >= 允许的最大未支付订单个数
            if (response.currentPayingOrderSize >= response.allowedPayingOrderSize) {
                // A single unpaid order can be paid or cancelled in place; PayNowListener and
                // UnpaidOrderListener both take it from index 0 of unPayOrders.
                if (response.currentPayingOrderSize == 1) {
                    context.alert("", "您还有一笔未付款订单，是否立即付款", "立即付款", new PayNowListener(this,callback,response ), "取消订单", new UnpaidOrderListener(this,response,callback,context,schedule),false,false);
                } else {
                    context.alert("", "您还有订单未付款", "立即查看", new ViewOrdersListener(this,callback), "暂不处理", new DeferListener(this,callback), false,false);
                }
                return true;
            } else if (hasUnpaidDiscount(response.unPayOrders)) {
                context.alert("", "您之前购买的特价票还未付款", "立即查看", new ViewDiscountOrdersListener(this,callback), "暂不处理", new RecheckListener(this,context,response,schedule,callback), false,false);
                return true;
            }

        }
        // No unpaid order blocks the flow, so held seats are checked next.
        return checkLockedSeats(context, response, schedule, callback);
    }

    /**
     * Unlike checkPayingOrders, a nonzero checkReturnCode returns false without calling
     * onCheckFinished; the listeners that call this method make that call themselves when false
     * comes back.
     */
    public boolean checkLockedSeats(BaseActivity context, OrderSeatsWithMarketingResponseMo response, ScheduleMo schedule, SeatOrderChecker.SeatOrderCallback callback) {
        if (response.checkReturnCode != 0) {
            return false;
        }

        // Entered only with a positive count and a non-empty list; a lock matches when its
        // scheduleId equals schedule.id, and the first match is used.
        if (response.currentLockingSeatSize > 0 && null != response.seatsLocked && response.seatsLocked.size() > 0) {
            SeatLockedMo lockedOrder = null;
            for (SeatLockedMo seatsLockMo : response.seatsLocked) {
                if (TextUtils.equals(seatsLockMo.scheduleId, schedule.id)) {
                    lockedOrder = seatsLockMo;
                    break;
                }
            }
            if (lockedOrder != null) {
                context.alert("", "您之前选的座位还未付款，是否继续购买", "重新选座", new ReselectSeatsListener(this,callback,response,context,schedule), "继续购买", new ContinueBuyListener(this,callback,lockedOrder,response), false,false);
                return true;
            } else if (response.currentLockingSeatSize >= response.allowedLockingSeatSize) {
                context.alert("", "您锁定的座位太多了，15分钟后再来试试看吧", "我知道了", new ConfirmListener(this,callback), null, null, false,false);
                return true;
            } else {
                // Below the limit with no matching lock, e.g. 1 locked with 3 allowed: the locks
                // are released and the response is reset, so later reruns see no locks.
                if (callback != null) {
                    for (SeatLockedMo seatsLockMo : response.seatsLocked) {
                        callback.onUnlockSeat(seatsLockMo.applyKey);
                    }
                }
                response.seatsLocked.clear();
                response.currentLockingSeatSize = 0;
            }
        }
        // Reached when no lock dialog was shown; the tip message decides the return value.
        return showTipMessage(context, schedule, response, callback);
    }

    /**
     * Builds a vertical container padded with padding_8 at the sides and padding_12 at top and
     * bottom, and fills it with one TextView per line of tipMessage; an empty tipMessage shows
     * nothing and returns false.
     */
    public boolean showTipMessage(BaseActivity context, ScheduleMo schedule, OrderSeatsWithMarketingResponseMo response, SeatOrderChecker.SeatOrderCallback callback) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.LEFT);
        final int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.padding_12);
        final int paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.padding_8);
        linearLayout.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        String tipMsg = response.tipMessage;
        if (!TextUtils.isEmpty(tipMsg)) {
            // <b> sections become red font tags before each line is parsed as HTML, so bold markup
            // in the response shows as red. Example: "a <b>b</b>\nc" splits into two lines, "a
            // <font color=...>b</font>" and "c", laid out left-aligned.
            tipMsg = tipMsg.replace("<b>", "<font color=\"#FF0000\">").replace("</b>", "</font>");
            String[] lines = tipMsg.split("\n");
            // A single line is centred; several lines stay left-aligned.
            if (lines.length == 1) {
                linearLayout.setGravity(Gravity.CENTER);
            } else {
                linearLayout.setGravity(Gravity.LEFT);
            }
            for (String msg : lines) {
                addTipLine(linearLayout, msg);
            }
            // A non-empty certMessage turns the dialog into a verification prompt and first
            // records a show event; its text is only tested for emptiness and never displayed.
            if (!TextUtils.isEmpty(response.certMessage)) {
                context.onUTButtonClick("selectseatac_alipay_verify_show");
                context.alert("", null, "去认证", new VerifyAlipayListener(this,callback, context), "暂不认证", new CertCancelListener(this,callback), Boolean.valueOf(false), linearLayout, false,false);
            } else {
                context.alert("", null, "我知道了", new CertOkListener(this,callback), null, null, Boolean.valueOf(false), linearLayout, false,false);
            }
            return true;
        }
        return false;
    }


    /**
     * Adds one wrap-content TextView whose text is msg parsed as HTML; lines are appended in
     * order, so they stack in the vertical container.
     */
    private void addTipLine(ViewGroup container,String msg){
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(Html.fromHtml(msg));
        container.addView(textView);
    }

    /**
     * True as soon as any unpaid order has a non-empty activityFlag; a null list or only empty
     * flags give false.
     */
    private boolean hasUnpaidDiscount(List<UnpayOrderMo> unpayOrders) {
        if (unpayOrders != null) {
            for (UnpayOrderMo order : unpayOrders) {
                if (!TextUtils.isEmpty(order.activityFlag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 下单前检查
     */
    public boolean checkLockingSeats(BaseActivity context, OrderingSeatsCheckResponseMo response, String scheduleId, List<Seat> seatList, String mobile, SeatOrderChecker.SeatOrderCallback callback) {
        // Returns true only when the too-many-locks alert is shown. Otherwise the callback either
        // resumes a matching lock, in which case no new lock is asked for, or is asked to lock
        // seatList; with no locks held it goes straight to onLockSeats.
        if (response.currentLockingSeatSize > 0) {
            SeatLockedMo lockedOrder = findLockedSeat(response, scheduleId, mobile, seatList);
            if (lockedOrder != null) {
                if (callback != null) {
                    callback.onContinueLockedOrder(lockedOrder);
                }
                return false;
            } else if (response.currentLockingSeatSize >= response.allowedLockingSeatSize) {
                context.alert("", "您锁定的座位太多了，请15分钟以后再试吧", "我知道了",new NoopListener(this),null,null,false,false);
                return true;
            }
        }
        if (callback != null) {
            callback.onLockSeats(scheduleId, seatList);
        }
        return false;
    }

    private SeatLockedMo findLockedSeat(OrderingSeatsCheckResponseMo response, String scheduleId, String mobile, List<Seat> seatList) {
        // A null response, a null list or an empty list means no match; otherwise the first lock
        // that passes isMatchingLock is returned.
        if (response == null || response.seatsLocked == null || response.seatsLocked.size() == 0) {
            return null;
        } else {
            for (SeatLockedMo lockedOrder : response.seatsLocked) {
                if (isMatchingLock(lockedOrder, scheduleId, seatList, mobile)) {
                    return lockedOrder;
                }
            }
            return null;
        }
    }

    /**
     * A lock matches when schedule id, seat count and mobile all agree and every requested seat id
     * is contained in orderParam.seatInfo. Example: a 2-seat lock never matches a 3-seat request,
     * even when the ids overlap.
     */
    private boolean isMatchingLock(SeatLockedMo order, String scheduleId, List<Seat> seatList, String mobile) {
        if (!order.scheduleId.equals("" + scheduleId)) {
            return false;
        }
        if (order.seatCount != seatList.size()) {
            return false;
        }
        if (!order.mobile.equals(mobile)) {
            return false;
        }
        for (Seat seat : seatList) {
            if (!order.orderParam.seatInfo.contains(seat.id)) {
                return false;
            }
        }

        return true;
    }

}
