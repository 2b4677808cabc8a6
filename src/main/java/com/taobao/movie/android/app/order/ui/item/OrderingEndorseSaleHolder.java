/*
 * Binds one sale item row from a Sale69Mo and picks the layout by saleFlag. Flag 1 hides the price
 * and shows an activity tag. Flag 3 hides the tag and the person tag and shows a formatted price.
 * Any other saleFlag, or a null one, leaves every view as it was, so a recycled holder keeps its
 * old content.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.TextSpanUtils;

import unnamed.ColorTheme;
import unnamed.PriceFormatter;

public class OrderingEndorseSaleHolder extends CustomRecyclerViewHolder {
   private static transient ISurgeon $surgeonFlag;
   public RoundedTextView mActivityFlag;
   public TextView mDetail;
   public SimpleDraweeView mImage;
   public TextView mPersonTagView;
   public TextView mPrice;
   public TextView mSaleCount;

   public OrderingEndorseSaleHolder(View view) {
      super(view);
      this.mDetail = view.findViewById(R.id.order_sale_item_detail);
      this.mPrice = view.findViewById(R.id.order_sale_item_price);
      this.mPrice.setTextColor(ColorTheme.primaryColor());
      this.mImage = view.findViewById(R.id.order_sale_item_image);
      this.mSaleCount = view.findViewById(R.id.sale_count);
      this.mActivityFlag = view.findViewById(R.id.activity_flag);
      this.mPersonTagView = view.findViewById(R.id.order_sale_item_person_tag);
   }

   /**
    * Both branches fill description, count and image the same way. Only one of the two ifs can
    * run, because saleFlag holds a single value.
    */
   public void renderData(Sale69Mo mo) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, mo});
      } else if (mo != null) {
         // The null check comes first so the boxed saleFlag is never unboxed when null.
         if (mo.saleFlag != null && mo.saleFlag == 1) {
            this.mPrice.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mo.description)) {
               // The description is trimmed; an empty one clears the text.
               this.mDetail.setText(mo.description.trim());
            } else {
               this.mDetail.setText("");
            }

            // The count is shown with the unit 份, so 3 becomes "3份"; a null count clears the text.
            if (mo.count != null) {
               TextView countView = this.mSaleCount;
               StringBuilder countText = new StringBuilder();
               countText.append(mo.count);
               countText.append("份");
               countView.setText(countText.toString());
            } else {
               this.mSaleCount.setText("");
            }

            if (TextUtils.isEmpty(mo.image)) {
               this.mImage.setUrl("");
            } else {
               this.mImage.setUrl(mo.image);
            }

            // The second setVisibility(View.VISIBLE) repeats this one. An empty tag makes the flag INVISIBLE,
            // so it still takes its space.
            this.mActivityFlag.setVisibility(View.VISIBLE);
            // Flag 1 never touches mPersonTagView, so its visibility comes from the layout or an
            // earlier bind.
            if (!TextUtils.isEmpty(mo.activityTag)) {
               this.mActivityFlag.setText(mo.activityTag);
               this.mActivityFlag.setVisibility(View.VISIBLE);
            } else {
               this.mActivityFlag.setVisibility(View.INVISIBLE);
            }
         }

         if (mo.saleFlag != null && mo.saleFlag == 3) {
            // Flag 3 removes the activity flag with GONE, unlike flag 1, which uses INVISIBLE for
            // an empty tag.
            this.mActivityFlag.setVisibility(View.GONE);
            this.mPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mo.description)) {
               this.mDetail.setText(mo.description.trim());
            } else {
               this.mDetail.setText("");
            }

            this.mPersonTagView.setVisibility(View.GONE);
            if (mo.price != null) {
               // The size list "11,16" is passed with the two parts "¥" and the amount. intValue()
               // drops any fraction before PriceFormatter formats the price, so 12.9 shows as 12.
               String textSizes = "11,16";
               CharSequence priceText = TextSpanUtils.createSizedSpannable(textSizes, "¥", PriceFormatter.format(mo.price.intValue()));
               this.mPrice.setText(priceText);
            } else {
               this.mPrice.setText("");
            }

            if (mo.count != null) {
               TextView countView = this.mSaleCount;
               StringBuilder countText = new StringBuilder();
               countText.append(mo.count);
               countText.append("份");
               countView.setText(countText.toString());
            } else {
               this.mSaleCount.setText("");
            }

            if (TextUtils.isEmpty(mo.image)) {
               this.mImage.setUrl("");
            } else {
               this.mImage.setUrl(mo.image);
            }
         }
      }
   }
}
