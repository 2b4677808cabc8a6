/*
 * Shows the status title and description, like SaleGoodsOrderStatusBlock, plus a button that
 * appears only for certain refunded or failed statuses. The status is not part of the model:
 * callers pass it to bindWithStatus, which stores it in orderStatus before the bind reads it.
 * Member-level colouring mirrors the order status block. In the non-member branch it also restyles
 * the button.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.utils.ApplicationUtil;
import com.taobao.movie.android.utils.ResHelper;

public class SaleGoodsRefundStatusBlock extends TbmovieBaseBlock implements View.OnClickListener {
    /**
     * Stays null until bindWithStatus sets it. A null status matches none of the listed statuses,
     * so the button stays hidden.
     */
    protected GoodsOrderStatus orderStatus;

    private TextView statusTitleText;
    private TextView statusDescText;
    private Button seeAmountButton;

    @Override
    protected void initView(View view) {
        statusTitleText = view.findViewById(R.id.status_title);
        statusDescText = view.findViewById(R.id.status_desc);
        seeAmountButton = view.findViewById(R.id.see_amount_btn);
    }


    @Override
    protected void bindData(Object model) {
        SaleGoodsDetailMo detailMo = (SaleGoodsDetailMo) model;
        statusTitleText.setText(detailMo.saleStatusTitle);
        statusDescText.setText(detailMo.saleStatusDesc);

        // The button is a candidate in five statuses: all refunded, the three partly-refunded
        // states, and all buy failure.
        if ((GoodsOrderStatus.ALL_REFUNDED == orderStatus)
                || (GoodsOrderStatus.PARTLY_EXCHANGED_REFUNDED == orderStatus)
                || (GoodsOrderStatus.PARTLY_WAIT_FOR_EXCHANGE_REFUNDED == orderStatus)
                || (GoodsOrderStatus.PARTLY_EXCHANGED_EXPIRED_REFUNDED == orderStatus)
                | (GoodsOrderStatus.ALL_BUY_FAILURE == orderStatus)) {
            // Even in those statuses the button shows only when ApplicationUtil.isSupported()
            // returns true. The click listener is attached only in that case.
            if (ApplicationUtil.isSupported()) {
                seeAmountButton.setVisibility(View.VISIBLE);
                seeAmountButton.setOnClickListener(this);
            } else {
                seeAmountButton.setVisibility(View.GONE);
            }
        } else {
            seeAmountButton.setVisibility(View.GONE);
        }

        // The member branch leaves the button's colour and background as they are. Only the
        // non-member branch switches it to the light text and light background.
        if (UserLevel.isGalveMexMember(detailMo.unionMemberLevel)) {
            int white = ResHelper.getColor(R.color.white);
            statusTitleText.setTextColor(white);
            statusDescText.setTextColor(white);
        } else {
            statusTitleText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
            statusDescText.setTextColor(ResHelper.getColor(R.color.tpp_gray_2));

            seeAmountButton.setTextColor(ResHelper.getColor(R.color.ticket_main_text_light));
            seeAmountButton.setBackground(ResHelper.getDrawable(R.drawable.ticket_main_btn_light));
        }
    }

    /**
     * Stores the status first so that it is in place when the inherited bindView runs with the
     * model.
     */
    public void bindWithStatus(SaleGoodsDetailMo detailMo, GoodsOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
        super.bindView(detailMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_refund_status_block;
    }

    @Override
    public int getOrder() {
        return 1;
    }

    /**
     * Only seeAmountButton registers this listener, so every click sends event 33025.
     */
    @Override
    public void onClick(View v) {
        onEvent(33025);
    }
}
