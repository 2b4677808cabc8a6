/*
 * Binds a Sale69Mo goods entry to a row whose amount selector reports changes to the owner with
 * event code 1. Each bind picks one of two renderers: a new ScheduleSaleItemView when
 * scheduleStyle is set, otherwise the holder itself. On both paths this item is the amount
 * callback, a tap on the image opens a single-image viewer, and an exposure event may be tracked.
 * The constructors differ only in which optional flags and index they set.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSaleItemView;
import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

public class OrderingSaleSelectedItem extends RecyclerDataItem<OrderingSaleSelectedHolder, Sale69Mo> implements SelectAmountView.SelectAmountInterface {
    private static transient ISurgeon $surgeonFlag;
    private boolean compact;
    private OrderEvent eventListener;
    /**
     * Position reported with amount changes and in exposure tracking; it stays 0 for the two
     * shorter constructors.
     */
    private int index;
    private boolean scheduleStyle;
    /**
     * Read only when scheduleStyle is set; the holder path always receives false in its place.
     */
    private boolean showTime;
    private boolean trackExpose;

    public OrderingSaleSelectedItem(Sale69Mo sale69Mo, OrderEvent eventListener) {
        super(sale69Mo);
        this.trackExpose = false;
        this.compact = false;
        this.scheduleStyle = false;
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_sale_shortcut;
    }

    @Override // com.taobao.movie.android.commonui.widget.SelectAmountView.SelectAmountInterface
    public boolean onAmountChange(int newAmount) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(newAmount)})).booleanValue();
        }
        // When data is null the change is dropped and no event is sent, but false is still
        // returned.
        Object itemData = this.data;
        if (itemData != null) {
            // Report a copy carrying the new amount and this item's position
            Sale69Mo cloneOne = ((Sale69Mo) itemData).cloneOne();
            // The object returned by cloneOne gets the new count and this item's index before it
            // is sent; with newAmount 2 and index 3, the listener receives count 2 and index 3.
            cloneOne.count = newAmount;
            cloneOne.index = this.index;
            OrderEvent orderEvent = this.eventListener;
            if (orderEvent != null) {
                orderEvent.onEvent(1, cloneOne);
            }
        }
        // Always returns false, whatever the amount or the listener state.
        return false;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(OrderingSaleSelectedHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        final OrderingSaleSelectedHolder orderingSaleSelectedHolder = holder;
        // A new ScheduleSaleItemView is built over the holder's itemView on every bind rather than
        // kept, and only this path receives showTime.
        if (this.scheduleStyle) {
            new ScheduleSaleItemView(orderingSaleSelectedHolder.itemView, orderingSaleSelectedHolder.itemView.getContext()).renderSceneData((Sale69Mo) getData(), this, this.trackExpose, this.compact, this.showTime);
        } else {
            orderingSaleSelectedHolder.renderData((Sale69Mo) getData(), this, this.trackExpose, this.compact, false);
        }
        // A new click listener replaces the previous one on each bind, so a recycled holder opens
        // the image of the item bound last.
        orderingSaleSelectedHolder.mImage.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "1")) {
                    iSurgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                Context context = view.getContext();
                // Data is read at click time, not bind time; with no context or no data the tap
                // does nothing.
                if (context == null || OrderingSaleSelectedItem.this.data == null) {
                    return;
                }
                ArrayList<String> arrayList = new ArrayList<>(1);
                arrayList.add(((Sale69Mo) OrderingSaleSelectedItem.this.data).image);
                MoviePageRouter.INSTANCE.gotoImageViewer(context, arrayList, true, -1, 0, Boolean.FALSE);
            }
        });
        // Sends a GoodsExpose event on every bind while trackExpose is set; the spm suffix is
        // index minus one while the order property is index itself, so index 3 yields
        // goods.dgoods_2 with order 3.
        if (this.trackExpose) {
            DogCat.INSTANCE.forView(orderingSaleSelectedHolder.itemView).control("GoodsExpose").spm("goods.dgoods_" + (this.index - 1))
                    .property("order", "" + this.index).send();
        }
    }

    public OrderingSaleSelectedItem(Sale69Mo sale69Mo, OrderEvent eventListener, boolean compact) {
        super(sale69Mo);
        this.trackExpose = false;
        this.compact = false;
        this.scheduleStyle = false;
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.compact = compact;
    }

    public OrderingSaleSelectedItem(Sale69Mo sale69Mo, OrderEvent eventListener, boolean trackExpose, int index) {
        super(sale69Mo);
        this.trackExpose = false;
        this.compact = false;
        this.scheduleStyle = false;
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.trackExpose = trackExpose;
        this.index = index;
    }

    /**
     * The only constructor that can enable scheduleStyle and showTime; it also sets trackExpose
     * and index.
     */
    public OrderingSaleSelectedItem(Sale69Mo sale69Mo, OrderEvent eventListener, boolean trackExpose, int index, boolean scheduleStyle, boolean showTime) {
        super(sale69Mo);
        this.trackExpose = false;
        this.compact = false;
        this.scheduleStyle = false;
        setNeedsRebind(true);
        this.eventListener = eventListener;
        this.trackExpose = trackExpose;
        this.index = index;
        this.scheduleStyle = scheduleStyle;
        this.showTime = showTime;
    }
}
