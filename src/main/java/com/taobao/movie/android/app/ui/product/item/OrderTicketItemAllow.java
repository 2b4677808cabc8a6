/*
 * Binds an order awaiting payment or ticket issue into a row built from order_ticket_item_allow.
 * It has the same order fields as MyTicketItemAllow plus a pay button or status text, a payment
 * countdown and a summed price. The countdown starts from payEndTime minus nowTime and subtracts
 * the time elapsed since this item was constructed, which is kept in createTime. Because of that,
 * rebinding a recycled row continues the countdown instead of restarting it. Row taps, pay-button
 * taps, long presses and countdown expiry reach the listener as events 4097, 4098, 4100 and 4099.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

/**
 * 待支付的电影票
 */
public class OrderTicketItemAllow extends RecyclerExtDataItem<CustomRecyclerViewHolder, BizOrdersMo>
        implements View.OnClickListener, View.OnLongClickListener, TimerTextView.OnTimeoutListener {
    /**
     * Wall-clock milliseconds at construction, subtracted from the remaining payment time on each
     * bind.
     */
    private long createTime;

    public OrderTicketItemAllow(BizOrdersMo data, OnItemEventListener listener) {
        super(data, listener);
        // Sets the needRefresh flag inherited from the base item, which the other items here do
        // not set.
        needRefresh = true;
        createTime = System.currentTimeMillis();
    }

    @Override
    public void bindView(CustomRecyclerViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.itemView.setOnLongClickListener(this);

        TextView mActivityView = (TextView) viewHolder.findViewById(R.id.item_left_icon);
        ProductUtil.setActivityIcon(mActivityView, 0, true);

        TextView name = (TextView) viewHolder.findViewById(R.id.show_name);
        TextView ticketNum = (TextView) viewHolder.findViewById(R.id.ticket_num);
        RoundedTextView endorseTag = (RoundedTextView) viewHolder.findViewById(R.id.endorse_tag);
        TextView cinemaNameTxt = (TextView) viewHolder.findViewById(R.id.cinema_name);
        TextView dateTxt = (TextView) viewHolder.findViewById(R.id.open_date);

        name.setText(data.title);
        TextView isGameSession = (TextView) viewHolder.findViewById(R.id.sale_goods);

		if(data.count > 0) {
			ticketNum.setText(viewHolder.itemView.getResources().getString(R.string.ticket_amount, data.count));
			ticketNum.setVisibility(View.VISIBLE);
		}else {
			ticketNum.setVisibility(View.GONE);
		}

        if (data.endorse) {
            endorseTag.setVisibility(View.VISIBLE);
        } else {
            endorseTag.setVisibility(View.GONE);
        }
        cinemaNameTxt.setText(data.cinemaName);

        String mTimeStr = DateUtil.formatDateTime(data.showTime * 1000L);
        if (!TextUtils.isEmpty(data.zeroScheduleDesc)&&!TextUtils.isEmpty(mTimeStr)) {
            mTimeStr = mTimeStr+"  "+ data.zeroScheduleDesc;
        }
        dateTxt.setText(mTimeStr);

        if (TextUtils.isEmpty(data.saleGoods)&&!data.hasOnlineSales) {
            isGameSession.setVisibility(View.GONE);
        } else {
            isGameSession.setTextColor(viewHolder.itemView.getResources().getColor(
                    R.color.common_orange_text_color));
            isGameSession.setVisibility(View.VISIBLE);
        }

        RoundedTextView specialScheduleTag = (RoundedTextView)viewHolder.findViewById(R.id.special_schedule);
        if(!DataUtil.isEmpty(data.specialSchedules)&&data.specialSchedules.get(0) != null &&
                !TextUtils.isEmpty(data.specialSchedules.get(0).tag)){
            specialScheduleTag.setText(data.specialSchedules.get(0).tag);
            if(data.specialSchedules.get(0).type == 1){
                specialScheduleTag.setBackgroundColor(0x7737b7ff);
                specialScheduleTag.setTextColor(0xff37b7ff);
            }else{
                specialScheduleTag.setBackgroundColor(0x77b390de);
                specialScheduleTag.setTextColor(0xffb390de);
            }
            specialScheduleTag.setVisibility(View.VISIBLE);
        }else{
            specialScheduleTag.setVisibility(View.GONE);
        }

        TextView rightTxt = (TextView) viewHolder.findViewById(R.id.item_right_text);
        Button rightBtn = (Button) viewHolder.findViewById(R.id.item_right_btn);
        ViewGroup timeContainer = (ViewGroup) viewHolder.findViewById(R.id.item_remain_time_container);
        TimerTextView timerView = (TimerTextView) viewHolder.findViewById(R.id.order_item_time);
        // The hint is set on every bind, before the status branch decides whether the countdown is
        // shown.
        timerView.setTimerHint(R.string.order_ticket_left_time);

        String status = data.fullTicketStatus;
        // Matches by comparing status strings rather than through valueOf, so an unknown value
        // simply matches neither branch and needs no exception handling.
        if (ProductFullStatus.UN_PAY.status.equals(status)) {
            rightTxt.setVisibility(View.GONE);
            rightBtn.setText("付款");
            // The item listens to the pay button as well as the row, and onClick tells them apart
            // by view id.
            rightBtn.setOnClickListener(this);
            rightBtn.setVisibility(View.VISIBLE);

            WidgetHelper.setTextViewBackgroundAndTextColor(rightBtn, rightBtn.getResources()
                    .getColor(R.color.schedule_buy_btn_color));

            // For example, payEndTime 1,000,900 and nowTime 1,000,000 give 900 s, or 900,000 ms.
            // If the item was created 30,000 ms ago, the timer starts with 870,000 ms.
            long leftTime = data.payEndTime - data.nowTime;
            leftTime = leftTime * 1000 - (System.currentTimeMillis() - createTime);

            // At zero or below, the timer is stopped and its container hidden, so a countdown left
            // over from a recycled row does not keep running.
            if (leftTime > 0) {
                timerView.setOnTimeoutListener(this);
                timerView.startTimer(leftTime);
                timerView.setTimeColor(viewHolder.itemView.getContext().getResources().getColor(R.color.common_orange_text_color));

                timeContainer.setVisibility(View.VISIBLE);
            } else {
                timerView.stopTimer();
                timeContainer.setVisibility(View.GONE);
            }
        } else if (ProductFullStatus.PAY_SUCCESS.status.equals(status)) {
            rightBtn.setVisibility(View.GONE);
            // Clearing the button listener means a recycled row that was unpaid no longer routes
            // button taps once the order is paid.
            rightBtn.setOnClickListener(null);
            rightTxt.setText("出票中");
            rightTxt.setVisibility(View.VISIBLE);
            timerView.stopTimer();
            timeContainer.setVisibility(View.GONE);
        }

        TextView priceSumTxt = (TextView) viewHolder.findViewById(R.id.order_item_price);
        // Online-sale goods are added to the ticket amount only when hasOnlineSales is set and
        // their price is positive; for example, amount 7000 plus onlineSalePrice 1500 gives 8500
        // for formatPrice.
        int price = data.amount;
        if(data.hasOnlineSales && data.onlineSalePrice > 0){
        	price += data.onlineSalePrice;
        }
        priceSumTxt.setText(DataUtil.formatPrice(price));
    }

    @Override
    public void onClick(View v) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The row and the pay button share this listener, so the clicked view's id selects event
        // 4098 for the button and 4097 for anything else.
        if (v.getId() == R.id.item_right_btn) {
            onEvent(4098);
        } else {
            onEvent(4097);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so no click follows it.
        sendEvent(4100, this);

        return true;
    }

    @Override
    public void onTimeout() {
        // Invoked through the OnTimeoutListener registered in bindView; forwards this item with
        // event 4099.
        sendEvent(4099, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ticket_item_allow;
    }
}
