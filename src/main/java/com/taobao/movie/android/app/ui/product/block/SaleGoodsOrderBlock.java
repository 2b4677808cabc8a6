/*
 * Builds the order summary part of a sale-goods detail page and rebuilds a list of price and
 * discount rows under it. setupView caches every view in a ViewHolder, and onBind and
 * bindSaleGoodsPriceBlock read from it, so setupView has to run before any bind. onBind adds up
 * the item amounts into one ticket total. It shows or hides the charge-card zone, order info and
 * phone rows based on which fields are present. It then clears the goods container and hands the
 * pay details to bindSaleGoodsPriceBlock. If the model is null or has no order details, onBind
 * returns before touching any view, and the previous content stays on screen.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCouponItem;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetail;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetailItem;
import com.taobao.movie.android.integration.product.model.SaleOrderPayPrice;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;
import unnamed.CollectionUtils6;
import unnamed.ViewBlock;

public class SaleGoodsOrderBlock extends ViewBlock {
    /**
     * Null until setupView runs, and replaced on each setupView call.
     */
    private ViewHolder viewHolder;

    @Override
    protected void setupView(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_sale_goods_order_block;
    }

    @Override
    public int getOrder() {
        // This block returns 10, the status blocks in these files return 1, and the refund block
        // returns 7.
        return 10;
    }

    @Override
    protected void onBind(Object model) {
        // A model of any other type makes this cast throw ClassCastException.
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) model;
        if (saleGoodsDetailMo == null || DataUtil.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            return;
        }
        LinkedHashMap<String, List<SaleOrderDetail>> saleOrderDetailMap = null;
        // The count includes null entries, and the single-item check further down uses this raw
        // count.
        int count = saleGoodsDetailMo.saleOrderDetailList.size();
        int ticketAmount = 0;
        saleOrderDetailMap = new LinkedHashMap<>(count);
        // One pass groups non-null details by saleId in first-seen order and sums their amounts. A
        // null detail is skipped, and a null amount adds nothing: amounts 2, null and 3 give a
        // ticketAmount of 5.
        for (int i = 0; i < count; i++) {
            if (saleGoodsDetailMo.saleOrderDetailList.get(i) == null) {
                continue;
            }
            List<SaleOrderDetail> saleOrderDetailList = saleOrderDetailMap.get(saleGoodsDetailMo.saleOrderDetailList.get(i).saleId);
            if (DataUtil.isEmpty(saleOrderDetailList)) {
                saleOrderDetailList = new ArrayList<>();
            }
            saleOrderDetailList.add(saleGoodsDetailMo.saleOrderDetailList.get(i));
            saleOrderDetailMap.put(saleGoodsDetailMo.saleOrderDetailList.get(i).saleId, saleOrderDetailList);
            if (saleGoodsDetailMo.saleOrderDetailList.get(i).amount != null) {
                ticketAmount += saleGoodsDetailMo.saleOrderDetailList.get(i).amount;
            }
        }
        // Both branches set the amount text size, so a rebind never keeps the size from an earlier
        // bind. With charge-card text present the amount shrinks from 20 to 15 dip to make room
        // for the charge zone.
        if (!TextUtils.isEmpty(saleGoodsDetailMo.chargeCardAmountDesc)) {
            viewHolder.getTicketAmountText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            viewHolder.getChargeZone().setVisibility(View.VISIBLE);
            viewHolder.getChargeCardPriceText().setText(saleGoodsDetailMo.chargeCardAmountDesc);
            viewHolder.getChargeZone().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s;
                    // Env mode 1 and 2 pick their own hosts for the charge record page; 0 and any
                    // other value fall through to the default host.
                    switch (MovieAppInfo.getInstance().getEnvModeEnum().getEnvMode()) {
                        case 0:
                        default:
                            s = "https://m.movietickets.example/tickets/moviecards/pages/charge-card/record.html?__webview_options__=showOptionMenu%3DNO";
                            break;

                        case 1:
                            s = "https://m.wapa.movietickets.example/tickets/moviecards/pages/charge-card/record.html?__webview_options__=showOptionMenu%3DNO";
                            break;

                        case 2:
                            s = "http://m.waptest.movietickets.example/tickets/moviecards/pages/charge-card/record.html?__webview_options__=showOptionMenu%3DNO";
                            break;
                    }
                    // The page opens with the charge zone's own context, read when the tap
                    // happens.
                    MovieNavigator.openUrl(viewHolder.getChargeZone().getContext(), s);
                }
            });
        } else {
            viewHolder.getTicketAmountText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            viewHolder.getChargeZone().setVisibility(View.GONE);
        }
        viewHolder.getTicketAmountText().setText(CollectionUtils6.formatAmount(ticketAmount));
        // payTime is multiplied by 1000 before formatting, so it is treated as seconds:
        // 1,700,000,000 becomes 1,700,000,000,000.
        viewHolder.getOrderTimeText().setText(DateUtil.formatDateTime(saleGoodsDetailMo.payTime * 1000));
        viewHolder.getOrderNumberText().setText(saleGoodsDetailMo.tbOrderId);
        // Because count includes nulls, one real detail plus one null entry still gives 2 and
        // shows the info section.
        if (count == 1) {//只有一个商品 隐藏商品信息
            viewHolder.getSaleGoodsOrderInfo().setVisibility(View.GONE);
        } else {
            viewHolder.getSaleGoodsOrderInfo().setVisibility(View.VISIBLE);
        }

        // The phone label and number appear only together, and only when userInfoItem exists with
        // a non-empty phone.
        if (saleGoodsDetailMo.userInfoItem != null && !TextUtils.isEmpty(saleGoodsDetailMo.userInfoItem.userPhone)) {
            viewHolder.getPhoneLabelText().setVisibility(View.VISIBLE);
            viewHolder.getPhoneText().setVisibility(View.VISIBLE);
            // insert a space before every group of four digits counted from the end
            String formatPhone = Pattern
                    .compile("(?<=\\d)(?=(\\d{4})+$)")
                    .matcher(saleGoodsDetailMo.userInfoItem.userPhone).replaceAll(" ");
            // Example: "12345678901" becomes "123 4567 8901". A string that does not end in digits
            // gets no spaces, because the lookahead must reach the end through digits only.
            viewHolder.getPhoneText().setText(formatPhone);
        } else {
            viewHolder.getPhoneLabelText().setVisibility(View.GONE);
            viewHolder.getPhoneText().setVisibility(View.GONE);
        }

        // The container is emptied on every bind, even when no pay details follow, so repeated
        // binds never stack old rows.
        viewHolder.getSaleGoodsBlock().removeAllViews();
        bindSaleGoodsPriceBlock(saleGoodsDetailMo.saleOrderPayDetailItem);
    }

    /**
     * Adds one row per pay detail, holding its name and a column of price lines, then one row per
     * discount or coupon, in that order. Each view is inflated without attaching to its parent and
     * then added explicitly.
     */
    private void bindSaleGoodsPriceBlock(SaleOrderPayDetailItem saleOrderPayDetailItem) {
        // This early return also skips the discount and coupon rows, so coupons are not shown when
        // there is no pay price list.
        if (saleOrderPayDetailItem == null || DataUtil.isEmpty(saleOrderPayDetailItem.getSaleOrderPayPriceList())
                || saleOrderPayDetailItem.getSaleOrderPayPriceList().size() <= 0) {
            return;
        }
        for (int i = 0; i < saleOrderPayDetailItem.getSaleOrderPayPriceList().size(); i++) {
            SaleOrderPayDetail saleOrderPayDetail = saleOrderPayDetailItem.getSaleOrderPayPriceList().get(i);
            View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.sale_goods_price_detail_item, viewHolder.getSaleGoodsBlock(), false);
            TextView desc = itemView.findViewById(R.id.sale_goods_desc);
            LinearLayout priceZone = itemView.findViewById(R.id.price_zone);
            desc.setText(saleOrderPayDetail.getSaleName());
            View divide = itemView.findViewById(R.id.divide_line);
            // The divider in each inflated detail row is always hidden here.
            divide.setVisibility(View.GONE);
            for (int m = 0; m < saleOrderPayDetail.getPayPriceList().size(); m++) {
                SaleOrderPayPrice saleOrderPayPrice = saleOrderPayDetail.getPayPriceList().get(m);
                View priceItemView = LayoutInflater.from(view.getContext()).inflate(R.layout.sale_goods_price_item, priceZone, false);
                TextView price = priceItemView.findViewById(R.id.price);
                RoundedTextView tagView = priceItemView.findViewById(R.id.activity_tag);
                price.setText(saleOrderPayPrice.getPriceDesc());
                // Only the first brand's name is used as the tag, and the tag is hidden when there
                // is no brand list.
                if (!DataUtil.isEmpty(saleOrderPayPrice.getBrandList())) {
                    UiUtils.setVisibility(tagView, View.VISIBLE);
                    tagView.setText(saleOrderPayPrice.getBrandList().get(0).brandName);
                } else {
                    UiUtils.setVisibility(tagView, View.GONE);
                }
                priceZone.addView(priceItemView);
                // Spacers go between prices but not after the last one: three prices give price,
                // blank, price, blank, price, which is five children in priceZone.
                if (m != saleOrderPayDetail.getPayPriceList().size() - 1) {
                    View priceBlankView = LayoutInflater.from(view.getContext()).inflate(R.layout.sale_goods_price_blank_item, priceZone, false);
                    priceZone.addView(priceBlankView);
                }
            }
            viewHolder.getSaleGoodsBlock().addView(itemView);
        }

        // The other discounts come first, in list order, and the single coupon item, if any, is
        // added after them as the last row.
        ArrayList<SaleOrderCouponItem> saleOrderCouponItems = new ArrayList<>();
        if (!DataUtil.isEmpty(saleOrderPayDetailItem.saleOtherDiscountItems)) {
            saleOrderCouponItems.addAll(saleOrderPayDetailItem.saleOtherDiscountItems);
        }
        if (saleOrderPayDetailItem.saleOrderCouponItem != null) {
            saleOrderCouponItems.add(saleOrderPayDetailItem.saleOrderCouponItem);
        }

        for (SaleOrderCouponItem saleOrderCouponItem : saleOrderCouponItems) {
            // These rows go into the same container after every price row.
            View couponItemView = LayoutInflater.from(view.getContext()).inflate(R.layout.sale_goods_coupon_detail_item, viewHolder.getSaleGoodsBlock(), false);
            TextView couponDesc = couponItemView.findViewById(R.id.sale_goods_desc);
            TextView couponPrice = couponItemView.findViewById(R.id.price_desc);
            couponDesc.setText(saleOrderCouponItem.title);
            couponPrice.setText(saleOrderCouponItem.priceDesc);
            viewHolder.getSaleGoodsBlock().addView(couponItemView);
        }
    }

    /**
     * Looks each view up once in setupView, so binds don't repeat the findViewById calls.
     */
    public static class ViewHolder {
        private TextView ticketAmountText;
        private TextView phoneText;
        private TextView phoneLabelText;
        private TextView orderTimeText;
        private LinearLayout saleGoodsBlock;
        private View saleGoodsOrderInfo;
        private TextView orderNumberText;
        private View chargeZone;
        private TextView chargeCardPriceText;

        /**
         * onBind uses these results without null checks, so each id must exist in the inflated
         * layout.
         */
        public ViewHolder(View view) {
            ticketAmountText = view.findViewById(R.id.ticket_amount);
            phoneText = view.findViewById(R.id.phone);
            phoneLabelText = view.findViewById(R.id.phone_label);
            orderTimeText = view.findViewById(R.id.order_time);
            saleGoodsBlock = view.findViewById(R.id.sale_goods_block);
            saleGoodsOrderInfo = view.findViewById(R.id.sale_goods_order_info);
            orderNumberText = view.findViewById(R.id.order_number);
            chargeZone = view.findViewById(R.id.charge_zone);
            chargeCardPriceText = view.findViewById(R.id.chargecard_price);
        }

        public TextView getTicketAmountText() {
            return ticketAmountText;
        }

        public View getChargeZone() {
            return chargeZone;
        }

        public TextView getChargeCardPriceText() {
            return chargeCardPriceText;
        }

        public TextView getOrderNumberText() {
            return orderNumberText;
        }

        public TextView getOrderTimeText() {
            return orderTimeText;
        }

        public TextView getPhoneText() {
            return phoneText;
        }

        public TextView getPhoneLabelText() {
            return phoneLabelText;
        }

        public LinearLayout getSaleGoodsBlock() {
            return saleGoodsBlock;
        }

        public View getSaleGoodsOrderInfo() {
            return saleGoodsOrderInfo;
        }
    }
}
