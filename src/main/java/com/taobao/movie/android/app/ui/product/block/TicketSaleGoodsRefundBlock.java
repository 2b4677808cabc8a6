/*
 * Shows a third-party refund entry for goods sold with the ticket: one line built from the online
 * sale refund title, with the whole block clickable.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

/**
 * desc: 第三方退款入口
 */
public class TicketSaleGoodsRefundBlock extends TbmovieBaseBlock implements View.OnClickListener {
    @Override
    protected void bindData(Object dataMo) {
        TicketDetailMo mo = (TicketDetailMo) dataMo;
        // Skipped when the root view or ticket is absent; the text view is looked up on every bind
        // because initView stores nothing.
        if (this.rootView != null && mo != null) {
            DogCat.INSTANCE.exposeEvent(this.rootView).controlName("TicketSaleGoodRefundExpose").spm("TicketSaleGoodRefundExpose.1").send();
            TextView refundItemDesView = this.rootView.findViewById(R.id.ticket_salegoods_refund_item_des);
            // The shown text is the title followed by a fixed see-details suffix.
            StringBuilder builder = new StringBuilder(mo.onlineSaleRefundItem.title);
            builder.append("，查看详情");
            refundItemDesView.setText(builder.toString());
            this.rootView.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_salegoods_refund_block;
    }

    @Override
    public void onClick(View v) {
        // Any click on the block dispatches event 24577 with the stored ticket and a null extra.
        this.dispatchEvent(24577, this.data, null);
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    public int getOrder() {
        return 8;
    }
}
