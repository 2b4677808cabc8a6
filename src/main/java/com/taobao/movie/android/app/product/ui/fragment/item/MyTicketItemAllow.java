/*
 * Renders a usable seat ticket whose codes can be expanded in place. fillViewHolder fills the
 * shared ticket details through TicketItemViewHolder, loads the codes into a TicketCodeView, and
 * shows either the code container or the showCode icon according to codeExpanded. A showCode tap
 * is tracked and calls expand, which sets the flag, updates the bound holder and notifies the
 * ExpandNotifyListener with this item. collapse resets the flag and views without notifying. The
 * flag lives on the item rather than the holder, so the state survives view recycling and is
 * reapplied on the next bind.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;

import unnamed.BaseItem;
import unnamed.ExpandNotifyListener;
import unnamed.ExpandStateListener;
import unnamed.MyTicketAllowClickListener;
import unnamed.ProductCodeTitleStyler;
import unnamed.ProductTracker;
import unnamed.TicketItemViewHolder;

public class MyTicketItemAllow extends BaseItem implements View.OnClickListener, ExpandStateListener {
    private ExpandNotifyListener expandListener;
    /**
     * True while the codes are shown. expand sets it and collapse clears it; a bind also clears it
     * when the ticket has no codes.
     */
    public boolean codeExpanded = false;

    public MyTicketItemAllow(BizTicketMo data, ExpandNotifyListener expandListener) {
        super(data);
        this.expandListener = expandListener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_ticket_item_allow, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        fillViewHolder((ViewHolder) holder);
    }


    public void fillViewHolder(ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        holder.ticketCommonBiz.bindWithSaleTag(((BizTicketMo) data).showName, ((BizTicketMo) data).cinemaName, ((BizTicketMo) data).hallName, ((BizTicketMo) data).showTime, ((BizTicketMo) data).version, ((BizTicketMo) data).saleGoods, ((BizTicketMo) data).seatList);
        // Without codes the code view is hidden and the expanded flag is reset.
        if (((BizTicketMo) data).codes != null && ((BizTicketMo) data).codes.size() > 0) {
            holder.ticketCode.setVisibility(View.VISIBLE);
            holder.ticketCode.updateTicketCode(false, true, ((BizTicketMo) data).codes, "test");
        } else {
            holder.ticketCode.setVisibility(View.GONE);
            codeExpanded = false;
        }
        ProductCodeTitleStyler.applyCodeTitle(holder.machine, ((BizTicketMo) data).machineName);
        holder.showCode.setOnClickListener(this);
        // Applies the stored flag so a recycled holder shows this item's state rather than the
        // previous item's.
        if (codeExpanded) {
            holder.codeContailer.setVisibility(View.VISIBLE);
            holder.showCode.setVisibility(View.GONE);
        } else {
            holder.codeContailer.setVisibility(View.GONE);
            holder.showCode.setVisibility(View.VISIBLE);
        }
        holder.headerInfo.setOnClickListener(new MyTicketAllowClickListener(this));
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Only the show_code view expands. The click is tracked with the order id, bizType and
        // status before expanding.
        if (v.getId() == R.id.show_code) {
            ProductTracker.trackShowCodeClick(((BizTicketMo) data).tbOrderId, ((BizTicketMo) data).bizType, ((BizTicketMo) data).fullTicketStatus);
            expand();
        }
    }

    @Override
    public void expand() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        codeExpanded = true;
        // When viewHolder is null or bound to another item only the flag changes, and the next
        // bind applies it.
        if (viewHolder != null && ((ViewHolder) viewHolder).getBindItem() == MyTicketItemAllow.this) {
            ((ViewHolder) viewHolder).codeContailer.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).showCode.setVisibility(View.GONE);
        }
        // The notify listener receives this item after the views have changed. When expandListener
        // is null, no one else is told.
        if (expandListener != null) {
            expandListener.onExpandNotify(this);
        }
    }

    @Override
    public void collapse() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Unlike expand, collapse does not call the notify listener.
        codeExpanded = false;
        if (viewHolder != null) {
            // Views change only while the holder is still bound to this item, so collapsing an
            // off-screen item cannot alter a row that now shows another ticket.
            if (((ViewHolder) viewHolder).getBindItem() == MyTicketItemAllow.this) {
                ((ViewHolder) viewHolder).codeContailer.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).showCode.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class ViewHolder extends MyTicketBaseViewHolder {
        /**
         * 电影票信息
         */
        public TicketItemViewHolder ticketCommonBiz;

        public LinearLayout codeContailer;

        public TicketCodeView ticketCode;

        public TextView machine;

        public MIconfontTextView showCode;

        public MIconfontTextView ticketInfo;

        /**
         * initView is not called here because the base constructor already calls it and dispatch
         * reaches this override. As a result the TicketCodeView is created and added to the
         * container exactly once.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            super.initView();
            ticketCommonBiz = new TicketItemViewHolder(itemView);
            codeContailer = (LinearLayout) itemView.findViewById(R.id.ticket_code_container);
            // The code view is built in code and added to ticket_code_container at full width and
            // content height, so this must run once per holder.
            ticketCode = new TicketCodeView(itemView.getContext());
            codeContailer.addView(ticketCode, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            machine = (TextView) itemView.findViewById(R.id.num_code_machine_position);
            showCode = (MIconfontTextView) itemView.findViewById(R.id.show_code);
            // Looks up the same id as the base headerInfo, so both fields refer to one view.
            ticketInfo = (MIconfontTextView) itemView.findViewById(R.id.my_header_item_info);
        }
    }
}
