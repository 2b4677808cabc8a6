/*
 * Shows the detail page of a group-buy coupon. onCreate reads the coupon id and type from the
 * arguments and builds the status-to-badge map. requestData sends them to the ticket-detail query,
 * and onDataReceived turns the loaded ticketDetailMo into rows for the recycler adapter. It reads
 * fields set outside this class (orderId, code, fullStatus, ticketDetailMo and the bottom views),
 * so onCreate must run before data arrives. onUpdateBottom picks the visible bottom bar from
 * fullStatus, and onDeleteProduct removes the ticket from history using ids taken from the loaded
 * detail.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.GroupbuyItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.HeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.HotlineItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.OrderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.detail.TabItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.util.HashMap;
import java.util.Map;

import unnamed.OpenCinemaListClickListener;
import unnamed.OpenGroupbuyIntroClickListener;

public class GroupbuyDetailFragment extends ProductDetailBaseFragment {

    private static final String TAG = GroupbuyDetailFragment.class.getSimpleName();
    /**
     * Read from the "couponid" argument and passed unchanged to the detail query, together with
     * the type read from "coupontype".
     */
    private String couponInstanceId;
    private String couponInstanceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        getMTitleBar().setTitle(getString(R.string.product_detail_gp_title));

        couponInstanceId = getArguments().getString("couponid");
        couponInstanceType = getArguments().getString("coupontype");
        // Badge text per terminal status. FAILED reuses the refunded label. Any status not listed,
        // such as UN_PAY, yields null from get, so the header then gets no badge. onDataReceived
        // reads this map without a null check, so it must be built here first.
        ICONF = new HashMap<ProductFullStatus, String>() {
            {
                put(ProductFullStatus.USED, getString(R.string.iconf_used));
                put(ProductFullStatus.REFUNDED, getString(R.string.iconf_refunded));
                put(ProductFullStatus.FAILED, getString(R.string.iconf_refunded));
                put(ProductFullStatus.EXPIRED, getString(R.string.iconf_overdue));
            }
        };
    }

    @Override
    protected void requestData() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // The fragment's hash code tags the request, and the COUPON biz type selects the coupon
        // variant of the query. The result arrives through defaultMtopListener.
        productExtService.queryTicketDetail(
                this.hashCode(),
                false,
                ProductBizType.COUPON.bizType,
                orderId,
                code,
                couponInstanceId,
                couponInstanceType,
                defaultMtopListener
        );
    }

    @Override
    protected void onDeleteProduct() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Needs ticketDetailMo already loaded, since its out-instance id and type are read
        // directly. The outcome goes to deleteMtopListener.
        productExtService.deleteHistoryTicket(
                this.hashCode(),
                orderId,
                ProductBizType.COUPON.bizType,
                "",
                ticketDetailMo.outInstanceId,
                ticketDetailMo.outInstanceType,
                deleteMtopListener
        );
    }

    @Override
    protected void onDataReceived(boolean userVisible) {
        super.onDataReceived(userVisible);
        // Both the item list and the decoration's skip set are reset, so a repeated load rebuilds
        // the page instead of appending duplicate rows.
        recyclerAdapter.clearItems();
        detailItemDecoration.clearNeedNotDraw();
        // Position for the next row. Each row is inserted at index++, so rows keep the order below
        // with no gaps. For example, with no codes but a cinema description, the header sits at 0
        // and the cinema tab at 1.
        int index = 0;
        // The validity text is preferred. When it is empty, the header shows the count string
        // formatted with ticketNumber instead.
        String packageDetail = ticketDetailMo.validDateDesc;
        if (TextUtils.isEmpty(packageDetail)) {
            packageDetail = getString(R.string.product_detail_gp_count, ticketDetailMo.ticketNumber);
        }
        // Stays null when there is no buyer phone, so the header then shows no phone line.
        SpannableString phone = null;
        if (!TextUtils.isEmpty(ticketDetailMo.buyerPhone)) {
            String phone_tips = getString(R.string.product_detail_phone, ticketDetailMo.buyerPhone);
            phone = new SpannableString(phone_tips);
            // 11 is converted from sp to pixels through the display metrics, so the smaller text
            // follows the user's font scale.
            float size = 11;
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            // Size and colour both cover only the last 13 characters of the formatted text. For a
            // 30-character text that is characters 17 to 30. The text must be at least 13
            // characters long for these spans.
            phone.setSpan(sizeSpan, phone_tips.length() - 13, phone_tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#88849C"));
            phone.setSpan(colorSpan, phone_tips.length() - 13, phone_tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        recyclerAdapter.addItem(
                index++,
                new HeaderItem(new HeaderItem.HeaderData(
                        ticketDetailMo.title,
                        packageDetail,
                        phone,
                        null, null, null, null,
                        ICONF.get(fullStatus)))
        );
        // Row 0 is the header just added, and the decoration is told not to draw for it.
        detailItemDecoration.setNeedNotDraw(0);

        // The null and size checks come first, so get(0) is never called on a missing or empty
        // list. The code row appears only when the first code is non-empty.
        if (ticketDetailMo.codes != null
                && ticketDetailMo.codes.size() > 0
                && !TextUtils.isEmpty(ticketDetailMo.codes.get(0).code)) {
            recyclerAdapter.addItem(
                    index++,
                    new GroupbuyItem(new GroupbuyItem.GroupbuyData(
                            ticketDetailMo.codes,
                            ticketDetailMo.qrCode,
                            fullStatus))
            );
        }

        // The row label is fixed. A click goes to suitableCinemaListener, which opens the cinema
        // list for this fragment.
        if (!TextUtils.isEmpty(ticketDetailMo.availableCinemaDesc)) {
            recyclerAdapter.addItem(
                    index++,
                    new TabItem(new TabItem.TabModel(
                            "适用影院",
                            ticketDetailMo.availableCinemaDesc
                    ), suitableCinemaListener)
            );
        }

        // The order summary row is shown only when the detail carries a tbOrderId.
        if (!TextUtils.isEmpty(ticketDetailMo.tbOrderId)) {
            recyclerAdapter.addItem(
                    index++,
                    new OrderItem(new OrderItem.OrderData(
                            ticketDetailMo.amount,
                            ticketDetailMo.ticketNumber,
                            ticketDetailMo.tbOrderId,
                            ticketDetailMo.gmtCreate,
                            ticketDetailMo.isAnyTimeRefund,
                            ticketDetailMo.isExpiredRefund,
                            ticketDetailMo.anyTimeRefundDesc,
                            ticketDetailMo.expiredRefundDesc,
                            null))
            );
        }

        // The seller nick is formatted into the hotline label. The fragment itself is passed to
        // the item along with the service phone.
        if (!TextUtils.isEmpty(ticketDetailMo.sellerNick)) {
            recyclerAdapter.addItem(
                    index++,
                    new HotlineItem(
                            this,
                            new HotlineItem.HotlineData(
                                    getString(R.string.product_detail_gp_seller, ticketDetailMo.sellerNick),
                                    ticketDetailMo.servicePhone))
            );
        }

        // The instruction text is only used as a presence check. The row carries an empty second
        // text, and memoListener opens the intro instead.
        if (!TextUtils.isEmpty(ticketDetailMo.instruction)) {
            recyclerAdapter.addItem(
                    index++,
                    new TabItem(new TabItem.TabModel(
                            getString(R.string.product_detail_introduction),
                            ""
                    ), memoListener)
            );
        }
        // A single full refresh is made after all inserts, not one per added row.
        recyclerAdapter.notifyDataSetChanged();

        // The delete button shows only for the five finished states listed. Every other status
        // hides it.
        if (ProductFullStatus.FAILED == fullStatus
                || ProductFullStatus.USED == fullStatus
                || ProductFullStatus.EXPIRED == fullStatus
                || ProductFullStatus.INVALID == fullStatus
                || ProductFullStatus.REFUNDED == fullStatus
                ) {
            setDeleteButtonVisibility(true);
        } else {
            setDeleteButtonVisibility(false);
        }
    }

    @Override
    protected void onUpdateBottom() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        super.onUpdateBottom();
        // These states hide all three bottom bars. A status matching no branch keeps whatever
        // super.onUpdateBottom set.
        if (ProductFullStatus.TRADE_SUCCESS == fullStatus
                || ProductFullStatus.CAN_SEAT == fullStatus

                || ProductFullStatus.EXPIRED == fullStatus
                || ProductFullStatus.USED == fullStatus
                || ProductFullStatus.CLOSED == fullStatus

                ) {
            unpayContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
            alipayContainer.setVisibility(View.GONE);
        } else if (ProductFullStatus.UN_PAY == fullStatus) {// 待付款
            unpayContainer.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.GONE);
            alipayContainer.setVisibility(View.GONE);
            unpayText.setVisibility(View.GONE);
            unpayCancelBtn.setVisibility(View.GONE);
            unpayPayBtn.setOnClickListener(payListener);
        } else if (ProductFullStatus.PAY_SUCCESS == fullStatus) {// 已付款
            unpayContainer.setVisibility(View.GONE);
            statusContainer.setVisibility(View.VISIBLE);
            alipayContainer.setVisibility(View.GONE);
            statusTextContainer.setVisibility(View.GONE);

            statusTitle.setVisibility(View.GONE);
            statusMemo.setVisibility(View.VISIBLE);
            int color = getResources().getColor(R.color.common_green_text_color);
            setStatusText(color, R.string.iconf_time, R.string.product_detail_gp_pay_success);
        }
    }

    /**
     * Null until onCreate fills it.
     */
    private Map<ProductFullStatus, String> ICONF;

    /**
     * Both click listeners are built when the fragment is constructed and are bound to this
     * fragment.
     */
    private View.OnClickListener suitableCinemaListener
            = new OpenCinemaListClickListener(this);

    private View.OnClickListener memoListener
            = new OpenGroupbuyIntroClickListener(this);
}
