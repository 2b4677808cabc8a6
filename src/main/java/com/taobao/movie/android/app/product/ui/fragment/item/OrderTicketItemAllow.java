/*
 * Binds one ticket order to a list row: show details through a ShowItemViewHolder kept in the
 * row's tag, a pay button with a countdown for unpaid orders, status text for paid ones, and the
 * price. onViewCreated must store the tag before onItemBind casts it back. Taps start payment or
 * open the order detail for result. When the countdown ends, or a Boolean request reports true,
 * the item removes itself from the fragment while that fragment is attached.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.product.ui.fragment.OrderListFragment;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.BaseListItem;
import unnamed.Logger;
import unnamed.MovieSdk;
import unnamed.OrderingUtils;
import unnamed.ProductUtils;
import unnamed.ShowItemViewHolder;
import unnamed.ToastUtils;
import unnamed.ViewHolder;

public class OrderTicketItemAllow extends BaseListItem<BizOrdersMo> implements
        View.OnClickListener, TimerTextView.OnTimeoutListener, MtopResultListener<Boolean> {
    private OrderListFragment fragment;

    /**
     * Time this item was created, used to subtract device time already elapsed from the server's
     * remaining payment window on each rebind.
     */
    private long currentTime;

    public OrderTicketItemAllow(BizOrdersMo data) {
        super(data);
        currentTime = System.currentTimeMillis();
    }

    public OrderTicketItemAllow(BizOrdersMo data, OrderListFragment fragment) {
        this(data);
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(View itemView) {
        ShowItemViewHolder viewHolder = (ShowItemViewHolder) itemView.getTag();
        // The holder is created only when the tag is empty, so a view keeps one holder across
        // binds.
        if (viewHolder == null) {
            itemView.setTag(new ShowItemViewHolder(itemView));
        }
    }

    @Override
    protected void onItemBind(ViewHolder viewHolder) {
        // The whole row listens, so taps outside the pay button fall to the detail branch of
        // onClick.
        viewHolder.itemView.setOnClickListener(this);
        ShowItemViewHolder showViewHolder = (ShowItemViewHolder) viewHolder.itemView.getTag();
        TextView price = (TextView) viewHolder.findViewById(R.id.order_item_price);
        ViewGroup timeContainer = (ViewGroup) viewHolder.findViewById(R.id.item_remain_time_container);
        TimerTextView time = (TimerTextView) viewHolder.findViewById(R.id.order_item_time);
        time.setTimerHint(R.string.order_ticket_left_time);
        // The countdown and its container are reset on every bind so a timer from an earlier bind
        // of these views does not carry over; only an unpaid order with time left turns them back
        // on.
        time.stopTimer();
        timeContainer.setVisibility(View.GONE);
        TextView rightText = (TextView) viewHolder.findViewById(R.id.item_right_text);
        Button rightBtn = (Button) viewHolder.findViewById(R.id.item_right_btn);

        TextView leftIcon = (TextView) viewHolder.findViewById(R.id.item_left_icon);
        // Ticket rows always use label type 0.
        ProductUtils.setSeatTypeLabel(leftIcon, 0, true);

        showViewHolder.bindShowWithOrangeSaleTip(data.title, data.cinemaName, data.hallName, data.showTime, data
                .version, data.saleGoods,data.hasOnlineSales,data.seatInfo,data.count);

        String fullStatus = data.fullTicketStatus;
        if (ProductFullStatus.UN_PAY.status.equals(fullStatus)) {
            rightText.setVisibility(View.GONE);
            rightBtn.setText("付款");
            rightBtn.setOnClickListener(this);
            rightBtn.setVisibility(View.VISIBLE);

            // Server window in seconds times 1000, minus time since construction; e.g. payEndTime
            // - nowTime = 900 and 30 000 ms elapsed gives 900 000 - 30 000 = 870 000 ms.
            long endTime = (data.payEndTime - data.nowTime) * 1000 - (System.currentTimeMillis() - currentTime);
            // At zero or below the pay button still shows but no countdown appears.
            if(endTime > 0) {
                time.setOnTimeoutListener(this);
                time.startTimer(endTime);
                time.setTimeColor(viewHolder.getContext()
                        .getResources().getColor(R.color.common_orange_text_color));
                timeContainer.setVisibility(View.VISIBLE);
            }
        } else if (ProductFullStatus.PAY_SUCCESS.status.equals(fullStatus)) {
            rightBtn.setVisibility(View.GONE);
            rightBtn.setOnClickListener(null);
            rightText.setText("订票中");
            rightText.setVisibility(View.VISIBLE);
        }
        // The online sale price is added only when the flag is set and the price is positive; e.g.
        // amount 3500 plus onlineSalePrice 1200 formats 4700.
        int realPrice = data.amount;
        if(data.hasOnlineSales && data.onlineSalePrice > 0){
            realPrice += data.onlineSalePrice;
        }
        price.setText(OrderingUtils.formatPrice(realPrice));
    }

    @Override
    public void onClick(View v) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Only the pay button's id starts payment; every other view opens the detail.
        if (v.getId() == R.id.item_right_btn) {
            ProductUtils.payUnpaidOrder(data, fragment);
        } else {
            Intent intent = new Intent();
            intent.setPackage(MovieSdk.getSyncHost().getContext().getPackageName());
            intent.setAction("orderdetail");
            Bundle bundle = new Bundle();
            bundle.putString("action", "orderdetail");
            bundle.putString("orderId", data.tbOrderId);
            bundle.putString("biztype", data.bizType);
            intent.putExtras(bundle);
            try {
                // Request code 101 identifies this result in the fragment; a failed start is only
                // logged.
                fragment.startActivityForResult(intent, 101);
            } catch (Exception e) {
                Logger.logError("OrderTicketItemDisallow",e.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ticket_item_allow;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void hitCache(boolean isCache, Boolean response) {

    }

    @Override
    public void onSuccess(Boolean data) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A false result, or a fragment that is null or detached, leaves the list untouched.
        if (data && fragment != null && fragment.isAdded()) {
            fragment.removeItem(this);
            ToastUtils.showMessage(fragment.getActivity().getString(R.string.order_item_cancle_success_toast));
        }
    }

    @Override
    public void onFail(int errorCode, int responseCode, String msg) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Without a bound holder there is no context, so the failure toast is skipped.
        if (viewHolder != null) {
            ToastUtils.showMessage(viewHolder.getContext().getString(R.string.order_item_cancle_fail_toast));
        }
    }

    @Override
    public void onTimeout() {
        if (fragment != null && fragment.isAdded()) {
            fragment.removeItem(this);
        }
    }
}
