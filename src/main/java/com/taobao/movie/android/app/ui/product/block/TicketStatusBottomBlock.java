/*
 * Fills a bottom status bar on a ticket detail page with endorsement text. bindTicketStatus stores
 * the order status and then hands the ticket to the base block's setData. bindData forwards the
 * ticket to showEndorseStatus. The title and memo change only when a refund detail exists, the
 * stored status is TRADE_SUCCESS and the ticket's endorse flag is set.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

/**
 * 详情页状态bottom条
 */
public class TicketStatusBottomBlock extends TbmovieBaseBlock {
    protected TextView statusTitle;
    protected TextView statusMemo;
    /**
     * Order status read by showEndorseStatus. It stays null until bindTicketStatus runs, and while
     * it is null the endorse branch is never taken.
     */
    protected ProductFullStatus status;

    @Override
    protected void bindData(Object data) {
        // The cast requires the block to be fed a TicketDetailMo, which is what bindTicketStatus
        // passes to setData.
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
        // 退改签
        showEndorseStatus(ticketDetailMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_status_bottom_block;
    }

    @Override
    public int getBlockType() {
        return 12;
    }

    @Override
    protected void initView(View view) {
        statusTitle = (TextView) view.findViewById(R.id.status_title);
        statusMemo = (TextView) view.findViewById(R.id.status_memo);
    }

    /**
     * 退改签信息展示
     */
    protected void showEndorseStatus(TicketDetailMo mo) {
        if (mo.refundDetail != null) {
            // The message comes from the "ticketStatusNote" entry of endorseDescMap when that
            // entry is present and non-empty, and otherwise from the default success string
            // resource.
            String message = "";
            if (mo.endorseDetail != null && mo.endorseDetail.endorseDescMap != null) {
                message = mo.endorseDetail.endorseDescMap.get("ticketStatusNote");
            }
            if (TextUtils.isEmpty(message)) {
                message = context.getResources().getString(R.string.product_detail_tk_endorse_success_toast);
            }
            // In every other case the title and memo keep the text and visibility they already
            // had.
            if (ProductFullStatus.TRADE_SUCCESS == status && mo.endorse) {
                statusTitle.setText(R.string.product_detail_tk_endorsed);
                if (TextUtils.isEmpty(message)) {
                    statusMemo.setVisibility(View.GONE);
                } else {
                    statusMemo.setText(message);
                    statusMemo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void bindTicketStatus(TicketDetailMo ticketDetailMo, ProductFullStatus status) {
        // The status is assigned before setData, so any binding that setData starts compares
        // against this call's status rather than an earlier one.
        this.status = status;
        super.setData(ticketDetailMo);
    }
}
