/*
 * Renders one sale item (Sale69Mo) as a selectable row in an ordering list: description, activity
 * label, price, a member or discount line, image, quantity selector and badges. The constructor
 * finds the views, applies the theme colour, loads the price font and paints the three badge
 * backgrounds. renderData then writes the views from the item each time the row is bound.
 * renderData reads two public fields, needUseNewStyle and index, so the caller must set them
 * before binding. Quantity changes go to the SelectAmountInterface passed in, and tapping the
 * image opens a one-picture viewer.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.order.ui.util.OrderSaleUtil;
import com.taobao.movie.android.commonui.widget.CornerTagTextView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SelectAmountView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.Logger4;
import unnamed.OrderViewHelper;
import unnamed.PageRouter2;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;

public class OrderingSaleSelectedHolder extends CustomRecyclerViewHolder {
    /**
     * Holds the price font loaded in the constructor; it starts null on every new holder.
     */
    Typeface priceTypeface = null;
    public RelativeLayout mRootview;

    public TextView mDetail;
    public TextView mPrice;
    public TextView mPriceDesc;
    public SimpleDraweeView mImage;
    public TextView mMcardPrice;
    public TextView mOldPrice;
    public TextView mBuyView;
    public TextView mNewView;
    public TextView mHotView;
    public TextView mPersonTagView;
    public TextView mBoughtView;
    public SelectAmountView mSelectView;
    /**
     * Defaults to false, so a caller that never sets it gets the old layout with the discount
     * views hidden.
     */
    public boolean needUseNewStyle = false;
    // price_discount描述区域
    public TextView mPriceDiscount;
    // price_discount右侧tip位
    public IconFontTextView mPriceDiscountExplain;
    public View mPriceDivider;
    /**
     * Passed on unchanged to OrderSaleUtil.bindDiscountTag; nothing else in this class reads it.
     */
    public int index = 0;

    public CornerTagTextView cornerTagTextView;

    public OrderingSaleSelectedHolder(View itemView) {
        super(itemView);
        mRootview = itemView.findViewById(R.id.rootview);
        mDetail = itemView.findViewById(R.id.order_sale_item_detail);
        mPrice = itemView.findViewById(R.id.order_sale_item_price);
        mPrice.setTextColor(ColorTheme.primaryColor());

        mPriceDesc = itemView.findViewById(R.id.order_sale_item_price_desc);
        mPriceDiscount = itemView.findViewById(R.id.order_sale_item_price_discount);
        mPriceDiscount.setTextColor(ColorTheme.primaryColor());
        mPriceDiscountExplain = itemView.findViewById(R.id.order_sale_item_price_discount_explain);
        mPriceDivider = itemView.findViewById(R.id.order_sale_item_price_divider);
        mMcardPrice = itemView.findViewById(R.id.order_sale_item_mcard_price);
        mImage = itemView.findViewById(R.id.order_sale_item_image);
        mOldPrice = itemView.findViewById(R.id.order_sale_item_price_old);
        mSelectView = itemView.findViewById(R.id.order_sale_item_select_view);
        mSelectView.setChangeAmountAtOnce(false);

        mBoughtView = itemView.findViewById(R.id.order_sale_item_bought);
        mHotView = itemView.findViewById(R.id.order_sale_item_image_hot);
        mNewView = itemView.findViewById(R.id.order_sale_item_image_new);
        mBuyView = itemView.findViewById(R.id.order_sale_item_image_buy);
        mPersonTagView = itemView.findViewById(R.id.order_sale_item_person_tag);

        cornerTagTextView = itemView.findViewById(R.id.sales_corner_tag_lab);

        if (priceTypeface == null) {
            priceTypeface = ResourcesCompat.getFont(getContext(), R.font.rubik_medium);
        }
        // ResourcesCompat.getFont may return null, in which case the price keeps the default
        // typeface.
        if (priceTypeface != null) {
            mPrice.setTypeface(priceTypeface);
        }

        // The three badges share the same gradient and corner radii. The end colour is picked from
        // dark mode at construction, so a holder built before a theme switch keeps the old colour.
        ShapeBuilder.obtain().radius(DensityUtil4.dpToPx(6f), 0, 0, DensityUtil4.dpToPx(6f)).gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResourceUtils.getColor(R.color.ffd277),
            ResourceUtils.getColor(ColorTheme.isDarkMode() ? R.color.dm_cb_primary : R.color.ff5e45)
        ).into(mNewView);

        ShapeBuilder.obtain().radius(DensityUtil4.dpToPx(6f), 0, 0, DensityUtil4.dpToPx(6f)).gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResourceUtils.getColor(R.color.ffd277),
            ResourceUtils.getColor(ColorTheme.isDarkMode() ? R.color.dm_cb_primary : R.color.ff5e45)
        ).into(mHotView);

        ShapeBuilder.obtain().radius(DensityUtil4.dpToPx(6f), 0, 0, DensityUtil4.dpToPx(6f)).gradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            ResourceUtils.getColor(R.color.ffd277),
            ResourceUtils.getColor(ColorTheme.isDarkMode() ? R.color.dm_cb_primary : R.color.ff5e45)
        ).into(mBuyView);
        mPriceDesc.setTextColor(ColorTheme.primaryColor());
        mPrice.setTextColor(ColorTheme.primaryColor());
    }

    /**
     * The null checks let this run on layouts where the discount views were not found.
     */
    private void hideDiscount() {
        if (mPriceDiscount != null) {
            mPriceDiscount.setVisibility(View.GONE);
        }
        if (mPriceDiscountExplain != null) {
            mPriceDiscountExplain.setVisibility(View.GONE);
        }
    }

    public void renderData(final Sale69Mo sale, SelectAmountView.SelectAmountInterface sai, boolean isCanOperate, boolean isSoldOut, boolean useDiscountTag) {
        if (sale == null) {
            return;
        }
        // The plan prefix comes from the first of 单, 双 or 多 found in saleNumberTag, so tag 双人套餐
        // with description 可乐 gives 双人餐·可乐. A tag with none of them adds no prefix, and an empty
        // description clears the detail.
        String plan = "";
        if (!TextUtils.isEmpty(sale.description)) {
            if (!TextUtils.isEmpty(sale.saleNumberTag)) {
                if (sale.saleNumberTag.contains("单")) {
                    plan = "单人餐·";
                } else if (sale.saleNumberTag.contains("双")) {
                    plan = "双人餐·";
                } else if (sale.saleNumberTag.contains("多")) {
                    plan = "多人餐·";
                }
            }
            mDetail.setText(StringBuilderUtil2.createBuilder(plan).append(sale.description).toString().trim());
        } else {
            mDetail.setText("");
        }

        // The person tag is always hidden for this row.
        mPersonTagView.setVisibility(View.GONE);

        boolean isSaleActivityTag = false;
        if (sale.saleActivityTag != null && !TextUtils.isEmpty(sale.saleActivityTag.activityTag)) {
            isSaleActivityTag = true;
        }
        if (isSaleActivityTag) {
            mPriceDesc.setText(sale.saleActivityTag.activityTag);
            mPriceDesc.setVisibility(View.VISIBLE);
        } else {
            mPriceDesc.setVisibility(View.GONE);
        }

        // The list price is drawn with a ¥ symbol; the memberSaveFee branch below may replace it
        // with the member price.
        if (sale.price != null) {
            mPrice.setText(OrderViewHelper.buildDefaultPriceSpannable(sale.price,"¥"));
        } else {
            mPrice.setText("");
        }

        // One branch decides the secondary line. Sold out hides both the member and old price.
        // useDiscountTag shows discountTag in the old-price slot. A non-null memberSaveFee
        // switches the main price to memberPrice and shows the saved amount only when it is above
        // zero. A memberPrice alone is shown in green as the card price.
        if (isSoldOut) {
            mOldPrice.setVisibility(View.GONE);
            mMcardPrice.setVisibility(View.GONE);
        } else if (useDiscountTag) {
            mMcardPrice.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(sale.discountTag)) {
                mOldPrice.setVisibility(View.VISIBLE);
                mOldPrice.setText(sale.discountTag);
            } else {
                mOldPrice.setVisibility(View.GONE);
            }
        } else if (sale.memberSaveFee != null) {
            mPrice.setText(OrderViewHelper.buildDefaultPriceSpannable(sale.memberPrice,"¥"));
            mPrice.setTextColor(ColorTheme.primaryColor());
            if (sale.memberSaveFee > 0) {
                mMcardPrice.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                mMcardPrice.setText(StringBuilderUtil2.createBuilder("影城卡已抵¥")
                    .append(CollectionUtils6.formatInt(sale.memberSaveFee)).toString());
                mMcardPrice.setVisibility(View.VISIBLE);
            } else {
                mMcardPrice.setVisibility(View.GONE);
            }
            mOldPrice.setVisibility(View.GONE);
        } else if (sale.memberPrice != null) {
            mMcardPrice.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
            mMcardPrice.setText(StringBuilderUtil2.createBuilder("影城卡价¥").append(CollectionUtils6.formatInt(sale.memberPrice)).toString());
            mMcardPrice.setVisibility(View.VISIBLE);
            mOldPrice.setVisibility(View.GONE);
        } else {
            mOldPrice.setVisibility(View.GONE);
            mMcardPrice.setVisibility(View.GONE);
        }
        // The new style runs after the chain above, so it receives mMcardPrice as that chain left
        // it, and it always hides the old price, including any discountTag shown there.
        if (needUseNewStyle) {// price / price_discount 区域 UI 统一处理
            renderDiscount(sale);
            mOldPrice.setVisibility(View.GONE); // 强行隐藏
        } else {
            hideDiscount();
            // hideDiscount has just hidden the explain view, so on this path the divider check
            // always ends with the divider gone.
            updateDividerVisibility();
        }
        // An empty URL is set explicitly so a recycled row drops the previous picture.
        if (!TextUtils.isEmpty(sale.image)) {
            mImage.setUrl(sale.image);
        } else {
            mImage.setUrl("");
        }

        // A new listener is attached on every bind and captures this sale; the viewer gets a
        // one-element list holding sale.image.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context != null) {
                    ArrayList<String> picLists = new ArrayList<>(1);
                    picLists.add(sale.image);
                    PageRouter2.INSTANCE.showImageViewer(context, picLists, true, -1, 0, false);
                }
            }
        });

        // The selector is given the item's formatted count before the callback is attached.
        mSelectView.updateAmount(sale.getFormatCount());
        mSelectView.setUpSelectInterface(sai);

        // INVISIBLE, not GONE, so the bought label still takes up its space in the layout.
        mBoughtView.setVisibility(View.INVISIBLE);
        // The cast assumes a RelativeLayout parent; any exception, such as one from another params
        // type, is only logged and the margin stays unchanged.
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBoughtView.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DensityUtil4.dpToPx(3));
            mBoughtView.setLayoutParams(lp);
        } catch (Exception e) {
            Logger4.d("OrderSaleUtil", e);
        }

        // Badge priority is hotTag Y, then buyTag Y, then a non-empty newProductTag text; at most
        // one of the three badges is visible after this block.
        if ("Y".equals(sale.hotTag)) {
            mHotView.setVisibility(View.VISIBLE);
            mNewView.setVisibility(View.GONE);
            mBuyView.setVisibility(View.GONE);
        } else if ("Y".equals(sale.buyTag)) {
            mHotView.setVisibility(View.GONE);
            mNewView.setVisibility(View.GONE);
            mBuyView.setVisibility(View.VISIBLE);
        } else {
            mHotView.setVisibility(View.GONE);
            mBuyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(sale.newProductTag)) {
                mNewView.setText(sale.newProductTag);
                mNewView.setVisibility(View.VISIBLE);
            } else {
                mNewView.setVisibility(View.GONE);
            }
        }

        if (cornerTagTextView != null){
            // The corner tag shows only for one- or two-character tags; longer text hides it
            // rather than being cut.
            if (!TextUtils.isEmpty(sale.saleTag) && sale.saleTag.length() <= 2){
                cornerTagTextView.setText(sale.saleTag);
                cornerTagTextView.setVisibility(View.VISIBLE);
            } else {
                cornerTagTextView.setVisibility(View.GONE);
            }
        }
    }

    protected void renderDiscount(Sale69Mo sale) {
        OrderSaleUtil.bindDiscountTag(mPriceDiscount, mPriceDiscountExplain, mPriceDivider, mMcardPrice, sale, index);
    }

    /**
     * The divider separates the explain icon from the member price line, so it shows only when
     * both are visible; mMcardPrice must be non-null here.
     */
    protected void updateDividerVisibility() {
        if (mPriceDivider != null) {
            boolean dividerVisibility = mPriceDiscountExplain != null
                && mPriceDiscountExplain.getVisibility() == View.VISIBLE
                && mMcardPrice.getVisibility() == View.VISIBLE;
            mPriceDivider.setVisibility(dividerVisibility ? View.VISIBLE : View.GONE);
        }
    }
}
