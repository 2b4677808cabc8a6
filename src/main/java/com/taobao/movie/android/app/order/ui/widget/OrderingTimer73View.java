/*
 * A countdown bar that inflates a layout holding an icon and an OrderTimerTextView. It gives the
 * timer a hint text and exposes both views plus colour setters. renderData starts the countdown
 * from the seat-lock time left, but only when the payment state carries a seat lock and a
 * non-empty schedule id; otherwise the timer is left as it was.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

import unnamed.OrderViewHelper;

public class OrderingTimer73View extends RelativeLayout {
    private OrderTimerTextView timerView;
    private MIconfontTextView iconView;
    private Context mContext;
    public OrderingTimer73View(Context context) {
        super(context);
        initd(context);
    }

    public OrderingTimer73View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public OrderingTimer73View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    private void initd(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.ordering_timer_73_layout, this);
        iconView = findViewById(R.id.order_time_icon);
        timerView = findViewById(R.id.order_time_text_view);
        // The hint is set once, when the view is built.
        timerView.setTimerHint(R.string.ordering_timer_new);
    }

    public void addTimeOutListener(OrderTimerTextView.OnTimeoutListener listener){
        timerView.setOnTimeoutListener(listener);
    }

    public MIconfontTextView getIconView() {
        return iconView;
    }

    public OrderTimerTextView getTimerView() {
        return timerView;
    }

    public void renderData(OrderingPaymentState paymentState) {
        // Delegates with false for the scene-dialog flag.
        renderData(paymentState, false);
    }

    public void resetTime(long milli) {
        if (timerView != null) {
            timerView.resetTime(milli);
        }
    }

    public void setIconColor(int color) {
        iconView.setTextColor(color);
    }

    public void setTimeColor(int color) {
        timerView.setTextColor(color);
    }

    public void renderData(OrderingPaymentState paymentState, boolean isWechatOrAliPay) {
        // Each link in the chain must be non-null and scheduleId non-empty; if any check fails the
        // call does nothing.
        if(paymentState != null && paymentState.paymentSolutionCacVO != null && paymentState.paymentSolutionCacVO.seatLocked != null
                && paymentState.cacPaymentRequestMo != null && !TextUtils.isEmpty(paymentState.cacPaymentRequestMo.scheduleId)){
            // The scene-dialog flag is set on the timer before startTimer runs.
            timerView.setFromSceneDialog(isWechatOrAliPay);
            // The start value comes from OrderViewHelper.getRemainingLockSeconds, using the seat
            // lock, the schedule id and the context.
            timerView.startTimer(OrderViewHelper.getRemainingLockSeconds(paymentState.paymentSolutionCacVO.seatLocked, paymentState.cacPaymentRequestMo.scheduleId, mContext));
        }
    }
}
