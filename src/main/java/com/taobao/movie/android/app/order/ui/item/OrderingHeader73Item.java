/*
 * Header row of the ordering page, built from an OrderingPaymentState. The constructor fixes
 * whether a countdown is shown and which timeout listener it reports to. setUtParams supplies a
 * map that is handed to the holder on each bind, ahead of renderData. The view can come from a
 * pre-inflated pool before the base class is asked for one, and events from the holder are relayed
 * through onEvent to the listener given at construction.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import unnamed.PageViewPreInflater;
import com.taobao.movie.android.app.order.ui.widget.OrderTimerTextView;
import com.taobao.movie.android.integration.order.model.OrderingPaymentState;
import com.taobao.movie.android.trade.R;

import java.util.Map;

public class OrderingHeader73Item extends RecyclerDataItem implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent listener;
    /**
     * Passed straight to the holder's renderData together with timeoutListener; this class reads
     * neither one itself.
     */
    private boolean showCountdown;
    private OrderTimerTextView.OnTimeoutListener timeoutListener;
    /**
     * Null until setUtParams is called, so a bind before that hands null to the holder.
     */
    private Map<String, String> utParams;

    public OrderingHeader73Item(OrderingPaymentState paymentState, boolean showCountdown2, OrderTimerTextView.OnTimeoutListener timeoutListener2, OrderEvent listener2) {
        super(paymentState);
        setNeedsRebind(true);
        this.listener = listener2;
        this.showCountdown = showCountdown2;
        this.timeoutListener = timeoutListener2;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.ordering_header_view_95;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, convertView, parent});
        }
        // reuse a view inflated ahead of time when one is available
        View view = PageViewPreInflater.INSTANCE.takePreInflatedView(R.layout.ordering_header_view_95);
        // A pooled view is returned as it is and convertView is ignored; only when the pool yields
        // null do super.getView, convertView and parent come into play.
        if (view != null) {
            return view;
        }
        return super.getView(convertView, parent);
    }

    public void setUtParams(Map<String, String> params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, params});
            return;
        }
        // Takes effect at the next bind, because only onBindViewHolder passes the map to the
        // holder.
        this.utParams = params;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        OrderingHeader73Holder headerHolder = (OrderingHeader73Holder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, headerHolder});
            return;
        }
        // Set before renderData so the holder already has the map while it renders.
        headerHolder.setUtParams(this.utParams);
        headerHolder.renderData((OrderingPaymentState) getData(), this.showCountdown, this.timeoutListener, this);
    }

    @Override
    public void onEvent(int type, Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, type, data});
            return;
        }
        OrderEvent orderEvent = this.listener;
        if (orderEvent != null) {
            orderEvent.onEvent(type, data);
        }
    }
}
