/*
 * Shows a ticket's refund or endorsement state in three views: a title built from HTML notes in
 * the ticket data, an optional colored icon, and a fixed memo string. Callers pass the status
 * through bindWithStatus, and bindStatus picks the texts for that status and writes them through
 * setStatusViews. bindViews must have filled the three view fields before any status is written.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class TicketStatusBlock extends TbmovieBaseBlock {
    protected MIconfontTextView iconView;
    protected TextView titleView;
    protected TextView memoView;

    /**
     * Set only by bindWithStatus; when it is null or a value no branch of bindStatus tests, the
     * views are left as they were.
     */
    protected ProductFullStatus status;

    public TicketStatusBlock() {
    }

    @Override
    protected void bindData(Object mo) {
        // The data must be a TicketDetailMo, or this cast throws ClassCastException.
        bindStatus((TicketDetailMo) mo);
    }

    @Override
    protected void bindViews(View rootView) {
        memoView = (TextView) rootView.findViewById(R.id.statusMemo);
        iconView = (MIconfontTextView) rootView.findViewById(R.id.statusIconf);
        titleView = (TextView) rootView.findViewById(R.id.statusTitle);
    }

    protected void bindStatus(TicketDetailMo tdo) {
        // Nothing is written unless refund details exist, even for the endorsement states, so
        // views keep earlier content otherwise.
        if (tdo.refundDetail != null) {
            Resources r = rootView.getResources();
            String tksn = "";
            String tken = "";
            if (tdo.refundDetail != null && tdo.refundDetail.refundDescMap != null) {
                tksn = tdo.refundDetail.refundDescMap.get("ticketStatusNote");
                if (!TextUtils.isEmpty(tksn)) {
                    // Bold tags become red font tags for Html.fromHtml, e.g. "x <b>y</b>" becomes
                    // "x <font color=\"#ff0000\">y</font>"; a null or empty note becomes "", which
                    // hides the title later.
                    tksn = tksn.replaceAll("<b>", "<font color=\"#ff0000\">").replaceAll("</b>", "</font>");
                } else {
                    tksn = "";
                }
            }
            if (tdo.endorseDetail != null && tdo.endorseDetail.endorseDescMap != null) {
                tken = tdo.endorseDetail.endorseDescMap.get("ticketStatusNote");
                if (!TextUtils.isEmpty(tken)) {
                    tken = tken.replaceAll("<b>", "<font color=\"#ff0000\">").replaceAll("</b>", "</font>");
                } else {
                    tken = "";
                }
            }
            // Statuses are compared by reference; the first matching branch wins.
            if (ProductFullStatus.REFUND_FAILED == status) {
                // Icon resource 0 makes setStatusViews hide the icon, so the color value is unused
                // here.
                setStatusViews(Html.fromHtml(tksn), 0, 0, R.string.product_detail_refund_failed_text);
            } else if (ProductFullStatus.PART_REFUNDED == status || ProductFullStatus.REFUNDED == status || ProductFullStatus.FAILED == status) {
                setStatusViews(Html.fromHtml(tksn), r.getColor(R.color.common_green_text_color)
                        , R.string.iconf_time, R.string.product_detail_tk_refund_success);
            } else if (ProductFullStatus.REFUNDING == status) {
                setStatusViews(Html.fromHtml(tksn), r.getColor(R.color.common_green_text_color)
                        , R.string.iconf_time, R.string.product_detail_refunding_text);
            } else if (ProductFullStatus.PAY_SUCCESS == status) {
                // Default notes apply only in this state; the endorse flag then chooses between
                // the refund note and the endorsement note.
                if (TextUtils.isEmpty(tksn)) {
                    tksn = r.getString(R.string.product_detail_tk_pay_success_toast);
                }
                if (TextUtils.isEmpty(tken)) {
                    tken = r.getString(R.string.product_detail_tk_pay_success_endorse_toast);
                }
                if (!tdo.endorse) {
                    setStatusViews(Html.fromHtml(tksn), r.getColor(R.color.common_green_text_color)
                            , R.string.iconf_time, R.string.product_detail_tk_pay_success);
                } else {
                    setStatusViews(Html.fromHtml(tken), r.getColor(R.color.common_green_text_color)
                            , R.string.iconf_time, R.string.product_detail_tk_endorsing);
                }
            } else if (ProductFullStatus.ENDORSING == status) {
                setStatusViews(Html.fromHtml(tken), r.getColor(R.color.common_green_text_color)
                        , R.string.iconf_time, R.string.product_detail_tk_request_endorsing);
            } else if (ProductFullStatus.TRADE_SUCCESS == status && tdo.endorse) {
                if (TextUtils.isEmpty(tken)) {
                    tken = r.getString(R.string.product_detail_tk_endorse_success_toast);
                }
                setStatusViews(Html.fromHtml(tken), 0, 0, R.string.product_detail_tk_endorsed);
            }
        }
    }

    protected void setStatusViews(CharSequence title, int iconfColor, int iconfResId, int messageResId) {
        // An empty title, such as a missing refund note on a failed refund, hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        // Zero means no icon; the color is applied only when an icon is shown.
        if (iconfResId == 0) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setTextColor(iconfColor);
            iconView.setText(iconfResId);
            iconView.setVisibility(View.VISIBLE);
        }
        // The memo is shown in every call, unlike the title and icon.
        memoView.setVisibility(View.VISIBLE);
        memoView.setText(messageResId);
    }

    public void bindWithStatus(TicketDetailMo mo, ProductFullStatus status) {
        // Stored before setData so the status is already in place for any binding that setData
        // starts.
        this.status = status;
        super.setData(mo);
    }

    @Override
    public int getViewType() {
        // A single view type, 0, is used for this block.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_status_block;
    }
}
