/*
 * Fills the order-information card of a ticket detail page: total paid, order id with a copy
 * control, order time, buyer phone, snack pickup codes and seller. initView builds a ViewHolder
 * that caches the child views, and bindData reads them back through the holder's static accessors
 * while writing the ticket's fields into them. Snack rows are inflated on each bind into the
 * sale-goods container by addSaleInfoRows, which skips any empty value. Money fields are summed,
 * divided by 100 and shown with at most two decimals.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.annimon.stream.Optional;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

import unnamed.BannerClickListener;
import unnamed.SurroundingClickListener;

public class TicketOrderBlock extends TbmovieBaseBlock<TicketDetailMo> {
    /**
     * Caches the card's child views once per root view so that binding does no further lookups.
     */
    public static class ViewHolder {
        private TextView amountView;
        private TextView orderIdView;
        private TextView orderTimeView;
        private TextView phoneLabel;
        private TextView phoneView;
        private TextView providerView;
        private LinearLayout saleGoodsBlock;
        private LinearLayout detailZone;
        private TextView copyView;

        public ViewHolder(View rootView) {
            amountView = (TextView) rootView.findViewById(R.id.ticket_amount);
            phoneLabel = (TextView) rootView.findViewById(R.id.phone_label);
            phoneView = (TextView) rootView.findViewById(R.id.phone);
            orderIdView = (TextView) rootView.findViewById(R.id.order_id);
            orderTimeView = (TextView) rootView.findViewById(R.id.order_time);
            providerView = (TextView) rootView.findViewById(R.id.provider);
            saleGoodsBlock = (LinearLayout) rootView.findViewById(R.id.sale_goods_block);
            detailZone = (LinearLayout) rootView.findViewById(R.id.detail_zone);

            copyView = (TextView) rootView.findViewById(R.id.tv_copy);

            // Gives the copy control a rounded gray background with a 3 dp radius, set once when
            // the holder is created.
            ShapeBuilder.create().solid(ResHelper.getColor(R.color.tpp_gray_5)).radius(DisplayUtil.dp2px(3.0f)).build(copyView);
        }


        /**
         * Static accessors let the enclosing block read the private fields; each returns its field
         * unchanged.
         */
        static LinearLayout getSaleGoodsBlock(ViewHolder holder) {
            return holder.saleGoodsBlock;
        }

        static TextView getProviderView(ViewHolder holder) {
            return holder.providerView;
        }

        static TextView getOrderTimeView(ViewHolder holder) {
            return holder.orderTimeView;
        }

        static TextView getOrderIdView(ViewHolder holder) {
            return holder.orderIdView;
        }


        static TextView getPhoneView(ViewHolder holder) {
            return holder.phoneView;
        }

        static TextView getPhoneLabel(ViewHolder holder) {
            return holder.phoneLabel;
        }

        static TextView getAmountView(ViewHolder holder) {
            return holder.amountView;
        }

        static TextView getCopyView(ViewHolder holder) {
            return holder.copyView;
        }

        static LinearLayout getDetailZone(ViewHolder holder) {
            return holder.detailZone;
        }
    }

    private ViewHolder holder;

    @Override
    protected void initView(View rootView) {
        holder = new ViewHolder(rootView);
    }

    @Override
    protected void bindData(final TicketDetailMo data) {
        Resources res = rootView.getResources();

        // When present, this endorsement refund-amount note replaces the computed price in the
        // amount view.
        String desc = data.endorseDetail == null || data.endorseDetail.endorseDescMap == null ? ""
                : data.endorseDetail.endorseDescMap.get("ticketRefundAmountDesc");
        // Keeps up to two decimals and drops trailing zeros, so 48.0 prints as 48 and 47.25 as
        // 47.25.
        DecimalFormat df = new DecimalFormat("0.##");
        String price = "";
        // The sum is order amount plus online sale price, plus the card item amount and the coupon
        // item amount when those items exist; each branch adds only the items it has.
        if (data.ticketDetailMCardOrderItem != null && data.ticketDetailCouponOrderItem != null){
            price = "¥" + df.format((float)(data.amount + data.onlineSalePrice + data.ticketDetailMCardOrderItem.amount + data.ticketDetailCouponOrderItem.amount) / 100);
        } else if (Optional.j(data.ticketDetailMCardOrderItem).g()) {
            price = "¥" + df.format((float)(data.amount + data.onlineSalePrice + data.ticketDetailMCardOrderItem.amount) / 100);
        } else if (data.ticketDetailCouponOrderItem != null){
            price = "¥" + df.format((float)(data.amount + data.onlineSalePrice + data.ticketDetailCouponOrderItem.amount) / 100);
        } else {
            // With neither item, amount 3500 and onlineSalePrice 1250 sum to 4750, and 4750 / 100
            // displays as ¥47.5.
            price = "¥" + df.format((data.amount + data.onlineSalePrice) / (float) 100);
        }

        // The detail-zone listener is rebuilt on every bind with the data being bound.
        ViewHolder.getDetailZone(holder).setOnClickListener(new SurroundingClickListener(this,data));

        ViewHolder.getAmountView(holder).setText(!TextUtils.isEmpty(desc) ? desc : price);
        ViewHolder.getOrderIdView(holder).setText(String.valueOf(data.tbOrderId));
        ViewHolder.getCopyView(holder).setOnClickListener(new BannerClickListener(this));
        // gmtCreate is multiplied by 1000L, treating it as seconds, and the long literal makes the
        // product long so it cannot overflow int.
        ViewHolder.getOrderTimeView(holder).setText(DateUtil.formatDateTime(data.gmtCreate * 1000L));
        if (!TextUtils.isEmpty(data.buyerPhone)) {
            ViewHolder.getPhoneLabel(holder).setVisibility(View.VISIBLE);
            ViewHolder.getPhoneView(holder).setVisibility(View.VISIBLE);
            // group the phone number in blocks of four digits, counted from the end
            String result = Pattern.compile("(?<=\\d)(?=(\\d{4})+$)").matcher(data.buyerPhone).replaceAll(" ");
            ViewHolder.getPhoneView(holder).setText(result);
        } else {
            ViewHolder.getPhoneLabel(holder).setVisibility(View.GONE);
            ViewHolder.getPhoneView(holder).setVisibility(View.GONE);
        }

        // Cleared first because rows are appended on every bind; without this, rebinding would
        // stack duplicate rows.
        ViewHolder.getSaleGoodsBlock(holder).removeAllViews();
        // Per-item codes from onlineSaleBuys are used only for a group sale with a non-empty list
        // whose QR codes are not shown; otherwise the single order-level code pair is used.
        if (data.isGroupSaleOrder && !DataUtil.isEmpty(data.onlineSaleBuys)
                && !data.isShowOnlineSaleQrCodes) {
            int len = data.onlineSaleBuys.size();
            for (int i = 0; i < len; i++) {
                // Labels are numbered from 1 only when there are several items; a single item
                // keeps the plain labels.
                if (len>1) {
                    addSaleInfoRows("小食编码"+(i+1)+"："
                            , data.onlineSaleBuys.get(i).onlineSaleExtId
                            , "取货密码"+(i+1)+"："
                            , data.onlineSaleBuys.get(i).onlineSaleExtPass);
                } else {
                    addSaleInfoRows("小食编码："
                            , data.onlineSaleBuys.get(i).onlineSaleExtId
                            , "取货密码："
                            , data.onlineSaleBuys.get(i).onlineSaleExtPass);
                }
            }
        } else {
            addSaleInfoRows("小食编码："
                    , data.onlineSaleExtId
                    , "取货密码："
                    , data.onlineSaleExtPass);
        }

        Spanned provider = null;
        // The seller line is built with Html.fromHtml from a formatted string resource, so markup
        // in it is rendered; it stays hidden when providerName is empty.
        if (!TextUtils.isEmpty(this.data.providerName)) {
            provider = Html.fromHtml(res.getString(R.string.product_detail_tk_seller, this.data.providerName));
        }
        if (provider == null) {
            ViewHolder.getProviderView(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getProviderView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getProviderView(holder).setText(provider);
        }
    }

    /**
     * Adds up to two rows, one per non-empty value, so a missing code or password simply drops its
     * row. Only the left value goes through DataUtil.formatCode; the right value is shown as
     * given. Each row is inflated against the container without attaching, which gives it the
     * container's layout params, and is then appended with addView.
     */
    private void addSaleInfoRows(String titleLeft, String numberLeft, String titleRight, String numberRight) {
        if (!TextUtils.isEmpty(numberLeft)) {
            View rowView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.product_detail_ticket_order_sale_info_item, ViewHolder.getSaleGoodsBlock(holder), false);
            TextView saleTitle = (TextView) rowView.findViewById(R.id.sale_goods_title);
            TextView saleNum = (TextView) rowView.findViewById(R.id.sale_goods_num);
            saleTitle.setText(titleLeft);
            saleNum.setText(DataUtil.formatCode(numberLeft));
            ViewHolder.getSaleGoodsBlock(holder).addView(rowView);
        }

        if (!TextUtils.isEmpty(numberRight)) {
            View rowView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.product_detail_ticket_order_sale_info_item, ViewHolder.getSaleGoodsBlock(holder), false);
            TextView saleTitle = (TextView) rowView.findViewById(R.id.sale_goods_title);
            TextView saleNum = (TextView) rowView.findViewById(R.id.sale_goods_num);
            saleTitle.setText(titleRight);
            saleNum.setText(numberRight);
            ViewHolder.getSaleGoodsBlock(holder).addView(rowView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_ticket_order_block;
    }

    @Override
    public int getOrder() {
        return 18;
    }
}
