/*
 * Binds one snack-sale item (Sale69Mo) into a list row: a description with an optional count tag,
 * a tappable image, a hot or new badge, a corner tag, and one inflated sub-row per payable price.
 * The constructor looks up the child views once and paints the backgrounds of the hot and new
 * badges. renderData then sets all of them on each bind, and every branch resets text or
 * visibility, so a reused row does not keep content from the previous item. Tapping the image
 * opens the image viewer with that item's image as the only entry.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.CornerTagTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SaleActivityTag;
import com.taobao.movie.android.integration.order.model.SalePayPrice;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

import unnamed.ColorTheme;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.PageRouter;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class SalesOrderGoodHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView mDetail;
    public SimpleDraweeView mImage;
    public TextView mHotView;
    public TextView mNewView;
    public TextView mPersonTagView;
    public ViewGroup priceList;
    public CornerTagTextView cornerTagTextView;

    public SalesOrderGoodHolder(View view) {
        super(view);
        this.mDetail = view.findViewById(R.id.order_sale_item_detail);
        this.mImage = view.findViewById(R.id.order_sale_item_image);
        this.mHotView = view.findViewById(R.id.order_sale_item_image_hot);
        this.mNewView = view.findViewById(R.id.order_sale_item_image_new);
        this.mPersonTagView = view.findViewById(R.id.order_sale_item_person_tag);
        this.priceList = view.findViewById(R.id.activity_price_list);
        this.cornerTagTextView = (CornerTagTextView) view.findViewById(R.id.sales_corner_tag_lab);
        // Both badges get the same shape, rounded by 6dp on two corners, and differ only in fill
        // colour; this is done once here because renderData changes only their text and
        // visibility.
        ShapeBuilder.create().corners(DensityUtil.dpToPx(6.0f), 0.0f, 0.0f, DensityUtil.dpToPx(6.0f)).solidColor(ResourceUtils.getColor(R.color.tpp_secondary_green)).into(this.mNewView);
        ShapeBuilder.create().corners(DensityUtil.dpToPx(6.0f), 0.0f, 0.0f, DensityUtil.dpToPx(6.0f)).solidColor(ResourceUtils.getColor(R.color.tpp_primary_red)).into(this.mHotView);
    }

    /**
     * Each bind must overwrite all row state because the holder is reused for different items. A
     * null sale69Mo returns early and leaves the previous content in place.
     */
    public void renderData(final Sale69Mo sale69Mo) {
        SaleActivityTag saleActivityTag;
        ISurgeon surgeon = $surgeonFlag;
        // When the flag reports support for index "1", the call and its argument go to
        // surgeon$dispatch and the body below is skipped; the other methods in these files follow
        // the same pattern with their own index.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, sale69Mo});
            return;
        }
        if (sale69Mo == null) {
            return;
        }
        // The combined tag-plus-description text is used only when both strings are non-empty.
        // Otherwise the tag view is hidden and the description, or an empty string, is shown on
        // its own.
        if (TextUtils.isEmpty(sale69Mo.saleNumberTag) || TextUtils.isEmpty(sale69Mo.description)) {
            if (!TextUtils.isEmpty(sale69Mo.description)) {
                this.mDetail.setText(sale69Mo.description);
            } else {
                this.mDetail.setText("");
            }
            this.mPersonTagView.setVisibility(View.GONE);
        } else {
            try {
                // the tag prefix is drawn transparent here; it is shown separately in mPersonTagView
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sale69Mo.saleNumberTag + " " + sale69Mo.description);
                // Example: tag "AB" and description "Cola" build "AB Cola", and characters 0 to 2
                // are made transparent, so the visible description starts after the tag's width
                // plus a space. 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, sale69Mo.saleNumberTag.length(), 17);
                this.mDetail.setText(spannableStringBuilder);
                this.mPersonTagView.setText(sale69Mo.saleNumberTag);
                this.mPersonTagView.setVisibility(View.VISIBLE);
            } catch (Exception unused) {
                // If anything fails while building the span, the row falls back to the plain
                // description and the tag view is cleared and hidden.
                this.mDetail.setText(sale69Mo.description);
                this.mPersonTagView.setVisibility(View.GONE);
                this.mPersonTagView.setText("");
            }
        }
        if (!TextUtils.isEmpty(sale69Mo.image)) {
            this.mImage.setUrl(sale69Mo.image);
        } else {
            this.mImage.setUrl("");
        }
        // A new listener is set on every bind so that it captures the current sale69Mo and not the
        // item from an earlier binding.
        this.mImage.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                Context context = view.getContext();
                if (context != null) {
                    ArrayList<String> arrayList = new ArrayList<>(1);
                    arrayList.add(sale69Mo.image);
                    // Opens the viewer on a one-element list that holds this item's image; the
                    // other arguments are fixed values.
                    PageRouter.INSTANCE.showImageViewer(context, arrayList, true, -1, 0, Boolean.FALSE);
                }
            }
        });
        // The hot badge takes precedence: when hotTag is exactly "Y", the new badge is hidden even
        // if newProductTag is set.
        if ("Y".equals(sale69Mo.hotTag)) {
            this.mHotView.setVisibility(View.VISIBLE);
            this.mNewView.setVisibility(View.GONE);
        } else {
            this.mHotView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(sale69Mo.newProductTag)) {
                this.mNewView.setText(sale69Mo.newProductTag);
                this.mNewView.setVisibility(View.VISIBLE);
            } else {
                this.mNewView.setVisibility(View.GONE);
            }
        }
        // Removes price rows left by a previous binding; without this, a reused holder would add
        // new rows after the old ones.
        this.priceList.removeAllViews();
        if (!CollectionUtils.isEmpty(sale69Mo.salePayPriceList)) {
            int size = sale69Mo.salePayPriceList.size();
            for (int i2 = 0; i2 < size; i2++) {
                SalePayPrice salePayPrice2 = sale69Mo.salePayPriceList.get(i2);
                // Each price gets a freshly inflated row, not attached to the root, which is added
                // to priceList at the end of the iteration; because the row is new, the paint
                // flags changed below start from the layout's defaults.
                View inflate = LayoutInflater.from(this.priceList.getContext()).inflate(R.layout.order_ordering_common_sale_price_list_item, this.priceList, false);
                TextView textView2 = inflate.findViewById(R.id.order_sale_item_price_desc);
                if (!TextUtils.isEmpty(salePayPrice2.activityTag)) {
                    textView2.setText(salePayPrice2.activityTag);
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    textView2.setVisibility(View.GONE);
                }
                TextView textView3 = inflate.findViewById(R.id.order_sale_item_price);
                textView3.setTextColor(ColorTheme.primaryColor());
                Integer num = salePayPrice2.price;
                if (num != null) {
                    textView3.setText(CollectionUtils.formatPrice(num.intValue()));
                } else {
                    textView3.setText("");
                }
                // Picks the first non-null tag whose brandType is 5, and saleActivityTag stays
                // null when the list is empty or nothing matches. Example: brandType values [3,
                // null tag, 5, 5] select the third entry. num is overwritten here only after the
                // price text has already been set from it.
                if (!CollectionUtils.isEmpty(salePayPrice2.saleActivityTagList)) {
                    int i3 = 0;
                    while (true) {
                        if (i3 >= salePayPrice2.saleActivityTagList.size()) {
                            saleActivityTag = null;
                            break;
                        } else {
                            saleActivityTag = salePayPrice2.saleActivityTagList.get(i3);
                            if (saleActivityTag != null && (num = saleActivityTag.brandType) != null && num.intValue() == 5) {
                                break;
                            }
                            i3++;
                        }
                    }
                } else {
                    saleActivityTag = null;
                }
                TextView textView4 = inflate.findViewById(R.id.order_sale_item_mcard_price);
                TextView textView5 = inflate.findViewById(R.id.order_sale_item_price_old);
                // A matching tag shows its activityTag text and hides the standard-price view, so
                // the two are never visible at the same time.
                if (saleActivityTag != null) {
                    textView4.setText(saleActivityTag.activityTag);
                    textView4.setVisibility(View.VISIBLE);
                    textView5.setVisibility(View.GONE);
                } else {
                    Integer num2 = salePayPrice2.stdPrice;
                    // The old price is shown only when both prices are present and stdPrice is
                    // strictly higher. Example: stdPrice 3000 and price 2500 show
                    // formatPrice(3000) with a strike-through, while equal values hide both views.
                    if (num2 != null && salePayPrice2.price != null && num2.intValue() > salePayPrice2.price.intValue()) {
                        textView5.getPaint().setFlags(textView5.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        textView5.setText(CollectionUtils.formatPrice(salePayPrice2.stdPrice.intValue()));
                        textView5.setVisibility(View.VISIBLE);
                        textView4.setVisibility(View.GONE);
                    } else {
                        textView5.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                    }
                }
                ((TextView) inflate.findViewById(R.id.order_ordering_common_sale_amount)).setText(String.valueOf(salePayPrice2.getFormatCount() + "份"));
                // The row is appended only after its quantity text, getFormatCount followed by 份,
                // has been set.
                this.priceList.addView(inflate);
            }
        }
        CornerTagTextView cornerTagTextView = this.cornerTagTextView;
        if (cornerTagTextView != null) {
            // The corner tag is shown only for a non-empty saleTag of at most two characters, so
            // "AB" is shown and "ABC" hides the view. The null check above lets layouts that lack
            // this view skip the step.
            if (TextUtils.isEmpty(sale69Mo.saleTag) || sale69Mo.saleTag.length() > 2) {
                this.cornerTagTextView.setVisibility(View.GONE);
            } else {
                this.cornerTagTextView.setText(sale69Mo.saleTag);
                this.cornerTagTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
