/*
 * Renders the endorse section of a ticket detail page from a TicketDetailMo and a
 * ProductFullStatus. bindWithStatus stores the status and then hands the detail to the base
 * block's setData, so the status is in place before bindDetail reads it. bindDetail shows the
 * status note as HTML, with bold runs turned red, then picks which buttons, icon and tip rows are
 * visible from the stored status. Clicks on the two buttons come back to onClick, which passes an
 * event code to onEvent chosen by the clicked view's id.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.appinfo.util.ApplicationUtil;

public class TicketEndorseBlock extends TbmovieBaseBlock implements View.OnClickListener {

    protected Button alipayButton;

    protected Button seeEndorseButton;

    protected TextView statusMemo;

    protected TextView amountText;

    protected View endorseDescView;

    protected MIconfontTextView statusIcon;

    /**
     * Set only by bindWithStatus; if it is null or matches none of the four endorse statuses,
     * bindDetail changes no buttons or tip rows.
     */
    protected ProductFullStatus status;

    protected View endorseTipContainer;

    @Override
    protected void bindViews(View rootView) {
        alipayButton = (Button) rootView.findViewById(R.id.alipayBtn);
        seeEndorseButton = (Button)rootView.findViewById(R.id.see_endorse_btn);
        endorseDescView = rootView.findViewById(R.id.endorse_desc);
        amountText = (TextView) rootView.findViewById(R.id.alipayAmount);
        statusMemo = (TextView) rootView.findViewById(R.id.statusMemo);
        statusIcon = (MIconfontTextView) rootView.findViewById(R.id.statusIconf);
        endorseTipContainer = rootView.findViewById(R.id.endorse_tip_container);
    }


    @Override
    protected void bindData(Object data) {
        // The cast assumes every bound object is a TicketDetailMo; any other type throws
        // ClassCastException.
        bindDetail((TicketDetailMo)data);
    }

    protected void bindDetail(TicketDetailMo item) {
        // With no endorse detail nothing is touched, so views keep whatever state the layout or an
        // earlier bind left.
        if(item.endorseDetail != null) {
            Resources res = rootView.getResources();
            // A null map leaves the description's visibility unchanged.
            if (item.endorseDetail.endorseDescMap != null) {
                String desc = item.endorseDetail.endorseDescMap.get("ticketStatusNote");
                if (TextUtils.isEmpty(desc)) {
                    endorseDescView.setVisibility(View.GONE);
                } else {
                    // Bold tags become red font tags, so "pay <b>20</b>" renders with 20 in red
                    // after Html.fromHtml; the text goes into amountText while endorseDescView's
                    // visibility is what toggles.
                    String html = desc.replaceAll("<b>", "<font color=\"#ff0000\">")
                            .replaceAll("</b>", "</font>");
                    amountText.setText(Html.fromHtml(html));
                    endorseDescView.setVisibility(View.VISIBLE);
                }
            }
            // Only the stored status picks a branch here; the note above is handled for every
            // status.
            if (ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == status) {
                // Hidden here even if a note was just shown above.
                endorseDescView.setVisibility(View.GONE);
                alipayButton.setVisibility(View.GONE);
                seeEndorseButton.setVisibility(View.VISIBLE);
                seeEndorseButton.setOnClickListener(this);
                endorseTipContainer.setVisibility(View.GONE);
            } else if (ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == status) {
                // The Alipay button is shown and wired only when ApplicationUtil reports Alipay
                // available; otherwise it is hidden.
                if(ApplicationUtil.isAlipayAvailable()) {
                    alipayButton.setOnClickListener(TicketEndorseBlock.this);
                    alipayButton.setVisibility(View.VISIBLE);
                } else {
                    alipayButton.setVisibility(View.GONE);
                }
                seeEndorseButton.setOnClickListener(this);
                seeEndorseButton.setVisibility(View.VISIBLE);
                endorseTipContainer.setVisibility(View.GONE);
            } else if (ProductFullStatus.ENDORSE_SUCCESS_REFUNDING == status) {
                // A nonzero green colour makes showRefundStatus show the time icon next to the
                // refunding text and reveal the tip container.
                showRefundStatus(res.getColor(R.color.common_green_text_color), R.string.product_detail_refunding_text);
                alipayButton.setVisibility(View.GONE);
                seeEndorseButton.setVisibility(View.VISIBLE);
                seeEndorseButton.setOnClickListener(this);
            } else if (ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED == status) {
                // Passing 0 hides the time icon, so a failed refund shows only its text in the tip
                // container.
                showRefundStatus(0, R.string.product_detail_refund_failed_text);
                alipayButton.setVisibility(View.GONE);
                seeEndorseButton.setVisibility(View.VISIBLE);
                seeEndorseButton.setOnClickListener(this);
            }
        }
    }

    // a timeColor of 0 hides the time icon
    private void showRefundStatus(int timeColor, @StringRes int resId) {
        if (timeColor == 0){
            statusIcon.setVisibility(View.GONE);
        }else {
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setTextColor(timeColor);
            statusIcon.setText(R.string.iconf_time);
        }
        // The memo and tip container are shown in both cases; only the icon depends on timeColor.
        statusMemo.setVisibility(View.VISIBLE);
        statusMemo.setText(resId);
        endorseTipContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_endorse_block;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The status must be stored before setData, since bindDetail reads this field rather than a
     * parameter.
     */
    public void bindWithStatus(TicketDetailMo detail, ProductFullStatus status) {
        this.status = status;
        super.setData(detail);
    }

    @Override
    public void onClick(View v) {
        // Each button sends its own event code; a click from any other view sends nothing.
        if (v.getId() == R.id.alipayBtn) {
            onEvent(33282);
        } else if (v.getId() == R.id.see_endorse_btn) {
            onEvent(33281);
        }

    }
}
