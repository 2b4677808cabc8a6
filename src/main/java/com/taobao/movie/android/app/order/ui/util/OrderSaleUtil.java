/*
 * Shared helpers for sale goods rows on the order page. SaleBaseItem and SaleItem are view holders
 * that look up their views once and style the price and new/hot tags. bindDiscountTag fills the
 * discounted amount and an explain icon from a Sale69Mo, and a tap on the icon calls
 * showPriceDetail, which builds a price breakdown and shows it in a PricePopupWindow. Both methods
 * skip null pay tools and those with an empty desc, and both log tracking under the same
 * discounttag index.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.ui.schedule.widget.PricePopupWindow;
import com.taobao.movie.android.commonui.widget.CornerTagTextView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.ItemDetailMo;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SalePayPriceMo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorTheme;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.UtTracker;
import unnamed.ViewUtils;

public class OrderSaleUtil {
    /**
     * mPrice and mPriceDiscount are colored right away, so the layout must contain those ids.
     */
    public static class SaleBaseItem extends RecyclerView.ViewHolder {

        public SimpleDraweeView mImage;
        public TextView mHotView;
        public TextView mNewView;
        public TextView mBuyView;
        public TextView mPersonTagView;
        public IconFontTextView mPriceDiscountExplain;
        public TextView mDetail;
        public TextView mPrice;
        public TextView mMcardPrice;
        public TextView mPriceDesc;
        public TextView mPriceDiscount;//已优惠
        public TextView mOldPrice;
        public TextView mBoughtView;

        public SelectAmountView mSelectView;

        public View mPriceDivider;

        public SaleBaseItem(View itemView) {
            super(itemView);

            mDetail = itemView.findViewById(R.id.order_sale_item_detail);
            mPrice = itemView.findViewById(R.id.order_sale_item_price);
            mPrice.setTextColor(ColorTheme.primaryColor());
            mMcardPrice = itemView.findViewById(R.id.order_sale_item_mcard_price);
            mPriceDesc = itemView.findViewById(R.id.order_sale_item_price_desc);
            mPriceDiscount = itemView.findViewById(R.id.order_sale_item_price_discount);
            mPriceDiscountExplain = itemView.findViewById(R.id.order_sale_item_price_discount_explain);
            mPriceDiscount.setTextColor(ColorTheme.primaryColor());
            mPriceDivider = itemView.findViewById(R.id.order_sale_item_price_divider);

            mImage = itemView.findViewById(R.id.order_sale_item_image);

            mOldPrice = itemView.findViewById(R.id.order_sale_item_price_old);

            mSelectView = itemView.findViewById(R.id.order_sale_item_select_view);
            mBoughtView = itemView.findViewById(R.id.order_sale_item_bought);

            mHotView = itemView.findViewById(R.id.order_sale_item_image_hot);

            mNewView = itemView.findViewById(R.id.order_sale_item_image_new);

            mBuyView = itemView.findViewById(R.id.order_sale_item_image_buy);
            mPersonTagView = itemView.findViewById(R.id.order_sale_item_person_tag);

            // The new and hot tags share a shape with a 6dp radius on two corners: green for new,
            // red for hot.
            ShapeBuilder.create().corners(DensityUtil.dpToPx(6), 0, 0, DensityUtil.dpToPx(6))
                    .solidColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
                    .applyTo(mNewView);
            ShapeBuilder.create().corners(DensityUtil.dpToPx(6), 0, 0, DensityUtil.dpToPx(6))
                    .solidColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                    .applyTo(mHotView);
        }
    }

    /**
     * Adds lookups for the gift value, its container, the activity tag and the corner tag on top
     * of the base views.
     */
    public static class SaleItem extends SaleBaseItem {

        public View mGiftContainer;
        public TextView mGift;
        public CornerTagTextView cornerTagTextView;
        public RoundedTextView mGiftTagView;

        public SaleItem(View itemView) {
            super(itemView);

            mGiftContainer = itemView.findViewById(R.id.order_sale_item_gift_container);
            mGift = itemView.findViewById(R.id.order_sale_item_gift_value);
            mGiftTagView = itemView.findViewById(R.id.activity_tag);
            cornerTagTextView = itemView.findViewById(R.id.sales_corner_tag_lab);
        }
    }

    /**
     * The click is logged before any check, so it is recorded even when no popup appears.
     */
    public static void showPriceDetail(int index, Sale69Mo data, StringBuilder discountType, View view) {
        UtTracker.instance.click().page("goods", "discounttag_" + index)
                .params("goods_id", data.id, "type", discountType.toString())
                .commit();
        if (CollectionUtils.isEmpty(data.payToolList)) {
            return;
        }
        // PricePopupWindow takes an Activity; a MutableContextWrapper is unwrapped one level, and
        // any other non-Activity context ends the method silently.
        Context context = view.getContext();
        if (context instanceof MutableContextWrapper) {
            context = ((MutableContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        List<ItemDetailMo> detailList = new ArrayList<>();
        // Rows are the original price when present, then one row per pay tool with a non-empty
        // desc; a tool without a discount gets a title and no price text. Example: an origin price
        // and three tools, one with an empty desc, give three rows.
        if (data.originPrice != null) {
            ItemDetailMo priceDetailMo = new ItemDetailMo();
            priceDetailMo.title = "原价";
            priceDetailMo.priceDesc = "¥" + CollectionUtils.formatPrice(data.originPrice);
            detailList.add(priceDetailMo);
        }

        for (SalePayPriceMo salePayPriceMo : data.payToolList) {
            if (salePayPriceMo == null || TextUtils.isEmpty(salePayPriceMo.desc)) {
                continue;
            }
            ItemDetailMo priceDetailMo = new ItemDetailMo();
            priceDetailMo.title = salePayPriceMo.desc;
            if (salePayPriceMo.discount != null) {
                priceDetailMo.priceDesc = "-¥" + CollectionUtils.formatPrice(salePayPriceMo.discount);
            }
            detailList.add(priceDetailMo);
        }

        // No popup opens when nothing qualifies, for example no origin price and every desc empty.
        if (!detailList.isEmpty()) {
            new PricePopupWindow((Activity) context, view)
                    .show(detailList);
        }
    }

    /**
     * index is the goods position used in tracking. A null divider or newCustomerTag is allowed
     * and only affects the divider step.
     */
    public static void bindDiscountTag(TextView discountTv, IconFontTextView ivExplain, View divider, TextView newCustomerTag, Sale69Mo data, int index) {
        if (discountTv == null || ivExplain == null || data == null) {
            return;
        }
        // Resets the icon's touch delegate before binding; expandToParent may enlarge its touch
        // area again below.
        ivExplain.setTouchDelegate(null);

        // A null, zero or negative discountPrice hides both the text and the icon.
        if (data.discountPrice != null && data.discountPrice > 0) {
            discountTv.setText("已优惠¥" + CollectionUtils.formatPrice(data.discountPrice));
            discountTv.setVisibility(View.VISIBLE);
            // The icon is shown whenever payToolList is non-empty, even if every entry is skipped
            // below, in which case the type string stays empty.
            if (!CollectionUtils.isEmpty(data.payToolList)) {
                StringBuilder discountType = new StringBuilder();
                for (SalePayPriceMo salePayPriceMo : data.payToolList) {
                    if (salePayPriceMo == null || TextUtils.isEmpty(salePayPriceMo.desc)) {
                        continue;
                    }
                    // Builds a comma-joined list of payToolType values, then drops the trailing
                    // comma: types A and B give "A,B," then "A,B".
                    discountType.append(salePayPriceMo.payToolType).append(",");
                }
                if (discountType.length() > 0) {
                    discountType.deleteCharAt(discountType.length() - 1);
                }
                UtTracker.instance.exposure(ivExplain).page("goods", "discounttag_" + index)
                        .params("goods_id", data.id, "type", discountType.toString())
                        .commit();
                ivExplain.setVisibility(View.VISIBLE);
                //扩大点击区域
                ViewUtils.expandToParent(ivExplain, 10);
                // The listener captures this binding's data, index and type string; a later bind
                // on the same icon replaces it.
                ivExplain.setOnClickListener(v -> showPriceDetail(index, data, discountType, v));
            } else {
                ivExplain.setVisibility(View.GONE);
            }
        } else {
            discountTv.setVisibility(View.GONE);
            ivExplain.setVisibility(View.GONE);
        }
        if (divider != null) {
            // The divider shows only when both the explain icon and newCustomerTag are visible;
            // the icon's visibility is the one this call just set.
            if (ivExplain.getVisibility() == View.VISIBLE && newCustomerTag != null && newCustomerTag.getVisibility() == View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
