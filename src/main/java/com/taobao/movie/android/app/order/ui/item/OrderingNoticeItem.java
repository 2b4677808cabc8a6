/*
 * Wraps a NoticeItemVO as a list row and hands it to OrderingNoticeHolder.renderData on each bind.
 * The layout depends on the saleStyle flag fixed at construction. Each method first checks the
 * $surgeonFlag hook, and when the hook supports that method's key it uses the dispatched result
 * instead of the local body.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.NoticeItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingNoticeItem extends RecyclerDataItem<OrderingNoticeHolder, NoticeItemVO> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * False picks the regular notice layout and true the sale layout; it is set only by the
     * constructors.
     */
    private boolean saleStyle;

    public OrderingNoticeItem(NoticeItemVO noticeItem) {
        super(noticeItem);
        setNeedsRebind(true);
        saleStyle = false;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // With the one-argument constructor saleStyle is false, so this returns the "_new" notice
        // layout unless the hook answers first.
        return InstrumentAPI.support(surgeon, "2") ? ((Integer)surgeon.surgeon$dispatch("2", new Object[] { this })).intValue() : saleStyle ? R.layout.order_ordering_frag_payment_tool_item_notice_sale : R.layout.order_ordering_frag_payment_tool_item_notice_new;
    }

    @Override
    public void onBindViewHolder(OrderingNoticeHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon, "1"))
        {
            surgeon.surgeon$dispatch("1", new Object[] { this, holder });
            return;
        }
        holder.renderData((NoticeItemVO)getData());
    }

    /**
     * Same as the first constructor, but the caller chooses the sale layout.
     */
    public OrderingNoticeItem(NoticeItemVO noticeItem, boolean saleStyle) {
        super(noticeItem);
        setNeedsRebind(true);
        this.saleStyle = saleStyle;
    }
}
