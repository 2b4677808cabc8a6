/*
 * Shows a ticket's status note and wires a button whose clicks all send one fixed event code to
 * onEvent. bindRefund takes the note from the endorse detail when the ticket is endorsed and that
 * map exists, otherwise from the refund detail, turns bold runs red, and hides the text when there
 * is no note.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketRefundedBlock extends TbmovieBaseBlock implements View.OnClickListener {

    protected Button alipayButton;

    protected TextView amountText;

    @Override
    protected void bindViews(View rootView) {
        alipayButton = (Button) rootView.findViewById(R.id.alipayBtn);
        amountText = (TextView) rootView.findViewById(R.id.alipayAmount);
    }


    @Override
    protected void bindData(Object data) {
        bindRefund((TicketDetailMo) data);
    }

    protected void bindRefund(TicketDetailMo item) {
        // A null item leaves the text and the button listener as they were.
        if(item != null){
            String desc = null;
            // endorsed tickets carry the note in the endorse detail, others in the refund detail
            if(item.endorse && item.endorseDetail != null && item.endorseDetail.endorseDescMap != null){
                desc = item.endorseDetail.endorseDescMap.get("ticketStatusNote");
            }else if(item.refundDetail != null && item.refundDetail.refundDescMap != null){
                desc = item.refundDetail.refundDescMap.get("ticketStatusNote");
            }
            if (!TextUtils.isEmpty(desc)) {
                String html = desc.replaceAll("<b>", "<font color=\"#ff0000\">")
                        .replaceAll("</b>", "</font>");
                desc = html;
            } else {
                // A missing or empty note is normalised to "", so the check below hides the text
                // instead of rendering nothing.
                desc = "";
            }
            if (TextUtils.isEmpty(desc)) {
                amountText.setVisibility(View.GONE);
            } else {
                amountText.setText(Html.fromHtml(desc));
                amountText.setVisibility(View.VISIBLE);
            }
            // The listener is set on every non-null bind, whether or not a note was found.
            alipayButton.setOnClickListener(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_refunded_block;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The same event is sent for any clicked view; only the Alipay button registers this
        // listener.
        onEvent(33025);
    }
}
