/*
 * Fills a ticket detail block that reports refund state: a title, an optional amount button, an
 * optional refund-progress button and a status note. The status comes in through bindWithStatus
 * and is stored before the ticket is handed to the inherited bindView, because onBindData reads
 * that field to pick a branch. onBindData also sets refundStatus, which the exposure and click
 * tracking in trackRefundProgress attach to each record, so tracking reflects the most recent
 * bind.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.ApplicationUtil;

import unnamed.ClickCatFactory;

public class TicketRefundStatusBlock extends TbmovieBaseBlock implements View.OnClickListener {
    private TextView titleView;
    private TextView statusDescView;
    private Button amountButton;
    private Button refundStatusButton;
    /**
     * If this is null or matches no branch, the title and buttons keep whatever the previous bind
     * left, and only the description updates.
     */
    protected ProductFullStatus productStatus;
    /**
     * Set to "1" for the refunded group and "0" for refunding; the refund-failed branch leaves it
     * untouched, which is harmless because its buttons are hidden.
     */
    private String refundStatus;

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_refund_status_block;
    }

    @Override
    protected void initViews(View rootView) {
        titleView = rootView.findViewById(R.id.status_title);
        statusDescView = rootView.findViewById(R.id.status_desc);
        amountButton = rootView.findViewById(R.id.see_amount_btn);
        refundStatusButton = rootView.findViewById(R.id.see_refund_status_btn);
    }

    /**
     * Callers should use this instead of bindView directly, or productStatus stays stale or null.
     */
    public void bindWithStatus(TicketDetailMo data, ProductFullStatus productStatus) {
        this.productStatus = productStatus;
        super.bindView(data);
    }

    @Override
    protected void onBindData(Object miscObj) {
        TicketDetailMo ticketMo = (TicketDetailMo) miscObj;
        // A failed refund hides both buttons, so no tracking can fire from this state.
        if (ProductFullStatus.REFUND_FAILED == productStatus) {// 退票失败
            titleView.setText(R.string.product_detail_refund_failed_text);
            amountButton.setVisibility(View.GONE);
            refundStatusButton.setVisibility(View.GONE);
        } else if (ProductFullStatus.PART_REFUNDED == productStatus
                || ProductFullStatus.REFUNDED == productStatus
                || ProductFullStatus.FAILED == productStatus) {
            // 已退款
            titleView.setText(R.string.product_detail_tk_refunded);
            refundStatus = "1";
            // The amount button is shown only when ApplicationUtil reports a standalone app.
            if (ApplicationUtil.isStandaloneApp()) {
                amountButton.setVisibility(View.VISIBLE);
                amountButton.setOnClickListener(this);
            } else {
                amountButton.setVisibility(View.GONE);
            }
            // FAILED shares the refunded title but never shows the progress button, even when a
            // URL exists.
            if (!TextUtils.isEmpty(ticketMo.refundProgressUrl)
                    && ProductFullStatus.FAILED != productStatus) {
                refundStatusButton.setVisibility(View.VISIBLE);
                // Exposure is recorded on every bind that shows the button, after refundStatus is
                // set so the record carries the current value.
                trackRefundProgress(false);
                refundStatusButton.setOnClickListener(this);
            } else {
                refundStatusButton.setVisibility(View.GONE);
            }
        } else if (ProductFullStatus.REFUNDING == productStatus) {
            titleView.setText(R.string.product_detail_refunding_text);
            amountButton.setVisibility(View.GONE);
            refundStatus = "0";
            if (!TextUtils.isEmpty(ticketMo.refundProgressUrl)) {
                refundStatusButton.setVisibility(View.VISIBLE);
                trackRefundProgress(false);
                refundStatusButton.setOnClickListener(this);
            } else {
                refundStatusButton.setVisibility(View.GONE);
            }
        }
        // The note is read regardless of which status branch ran; a missing refundDetail, missing
        // map or empty "ticketStatusNote" entry hides the view.
        String refundDesc = null;
        if (ticketMo.refundDetail != null &&
                ticketMo.refundDetail.refundDescMap != null) {
            refundDesc = ticketMo.refundDetail.refundDescMap.get("ticketStatusNote");
        }
        if (TextUtils.isEmpty(refundDesc)) {
            statusDescView.setVisibility(View.GONE);
        } else {
            statusDescView.setText(refundDesc);
            statusDescView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so clicks from any other view do nothing.
        if (v == amountButton) {
            onEvent(33025);
        } else if (v == refundStatusButton) {
            onEvent(33026);
            trackRefundProgress(true);
        }
    }

    /**
     * true builds a click record, false an exposure record tied to refundStatusButton; both use
     * the same "top.drefund_progress" string and pass refundStatus under "refund_status".
     */
    private void trackRefundProgress(boolean isClick) {
        if (isClick) {
            ClickCat clickCat = ClickCatFactory.create(DogCat.i, "RefundProgressClick", "top.drefund_progress");
            clickCat.o("refund_status", refundStatus);
            clickCat.m(true);
            clickCat.j();
        } else {
            ExposureDog dog = DogCat.i.j(refundStatusButton);
            dog.j("RefundProgressExpose");
            dog.v("top.drefund_progress");
            dog.r("refund_status", refundStatus);
            dog.k();
        }
    }
}
