/*
 * Fills a popup layout with two sections: a buy section listing each paid sale item with its price
 * lines followed by discounts, and a present section listing gifted activity items. Both sections
 * are built in onViewCreated from the data given to the constructor. It inflates one child view
 * per entry and hides a whole section, with its title and divider, when its data is null or empty.
 * The buy branch runs first and only sets the present title's text; the present branch then
 * decides whether that title is shown at all.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsActivityMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCouponItem;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetail;
import com.taobao.movie.android.integration.product.model.SaleOrderPayDetailItem;
import com.taobao.movie.android.integration.product.model.SaleOrderPayPrice;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.statemanager.state.CoreState;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买明细链接弹窗逻辑
 */
public class SaleGoodsState extends CoreState {
  /**
   * Source of the buy section. A null item or an empty price list hides that section.
   */
  private final SaleOrderPayDetailItem saleOrderPayDetailItem;
  /**
   * Gift activities for the present section. A null or empty list hides it.
   */
  private final List<SaleGoodsActivityMo> activityList;

  private LinearLayout presentBlock;
  private LinearLayout buyBlock;
  private View buyBlockTitle;
  private View presentBlockTitleLine;
  private TextView presentBlockTitle;
  private View buyBlockTitleLine;

  public SaleGoodsState(TicketDetailMo ticketDetailMo, SaleOrderPayDetailItem saleOrderPayDetailItem, List<SaleGoodsActivityMo> activityList) {
    this.saleOrderPayDetailItem = saleOrderPayDetailItem;
    this.activityList = activityList;

  }

  @Override protected int getLayoutId() {
    return R.layout.sale_goods_popupwindow;
  }

  /**
   * Receives the inflated popup layout. Each inflate passes attachToRoot false so the parent's
   * layout params apply, and the view is added explicitly afterwards.
   */
  @Override protected void onViewCreated(View rootView) {
    ((TextView) rootView.findViewById(R.id.ticket_tip)).setVisibility(View.GONE);

    presentBlockTitle = ((TextView) rootView.findViewById(R.id.present_block_title));
    presentBlockTitleLine = rootView.findViewById(R.id.present_block_title_line);
    presentBlock = rootView.findViewById(R.id.present_block);

    buyBlockTitle = rootView.findViewById(R.id.buy_block_title);
    buyBlockTitleLine = rootView.findViewById(R.id.buy_block_title_line);
    buyBlock = rootView.findViewById(R.id.buy_block);

    // With no paid item, the present title gets the label for the nothing-bought case and all
    // three buy-section views are hidden.
    if (saleOrderPayDetailItem == null || DataUtil.isEmptyList(saleOrderPayDetailItem.getSaleOrderPayPriceList()) || saleOrderPayDetailItem.getSaleOrderPayPriceList().size() <= 0) {
      presentBlockTitle.setText("赠送");
      buyBlockTitle.setVisibility(View.GONE);
      buyBlock.setVisibility(View.GONE);
      buyBlockTitleLine.setVisibility(View.GONE);
    } else {
      // Builds one detail row per paid sale item and appends it to the buy section in list order.
      // The row's divider is always hidden.
      for (int idx = 0; idx < saleOrderPayDetailItem.getSaleOrderPayPriceList().size(); ++idx) {
        SaleOrderPayDetail saleOrderPayDetail = saleOrderPayDetailItem.getSaleOrderPayPriceList().get(idx);

        View presentDetailView = LayoutInflater.from(context).inflate(R.layout.sale_goods_price_detail_item, buyBlock, false);
        TextView saleOrderDesc = ((TextView) presentDetailView.findViewById(R.id.sale_goods_desc));
        LinearLayout priceZone = presentDetailView.findViewById(R.id.price_zone);

        saleOrderDesc.setText(saleOrderPayDetail.getSaleName());
        presentDetailView.findViewById(R.id.divide_line).setVisibility(View.GONE);

        // Price lines go into the row's price zone with a blank spacer between neighbours but none
        // after the last. For example, three prices give three lines and two spacers.
        for (int idx1 = 0; idx1 < saleOrderPayDetail.getPayPriceList().size(); ++idx1) {
          SaleOrderPayPrice saleOrderPayPrice = saleOrderPayDetail.getPayPriceList().get(idx1);

          View priceInfoView = LayoutInflater.from(context).inflate(R.layout.sale_goods_price_item, priceZone, false);
          TextView priceDesc = priceInfoView.findViewById(R.id.price);
          RoundedTextView activityTag = priceInfoView.findViewById(R.id.activity_tag);

          priceDesc.setText(saleOrderPayPrice.getPriceDesc());

          // Only the first brand's name is shown as the tag. With no brands, the tag is removed
          // from the layout.
          if (!DataUtil.isEmptyList(saleOrderPayPrice.getBrandList())) {
            UiUtils.setViewVisibility(activityTag, View.VISIBLE);
            activityTag.setText(saleOrderPayPrice.getBrandList().get(0).brandName);
          } else {
            UiUtils.setViewVisibility(activityTag, View.GONE);
          }

          priceZone.addView(priceInfoView);

          if (idx1 != saleOrderPayDetail.getPayPriceList().size() - 1)
            priceZone.addView(LayoutInflater.from(context).inflate(R.layout.sale_goods_price_blank_item, priceZone, false));
        }

        buyBlock.addView(presentDetailView);
      }

      // Other discounts come first and the single coupon item last, so the coupon row ends the buy
      // section after every price row.
      List<SaleOrderCouponItem> discouptCoupons = new ArrayList<>();

      if (!DataUtil.isEmptyList(saleOrderPayDetailItem.saleOtherDiscountItems))
        discouptCoupons.addAll(saleOrderPayDetailItem.saleOtherDiscountItems);

      if (saleOrderPayDetailItem.saleOrderCouponItem != null)
        discouptCoupons.add(saleOrderPayDetailItem.saleOrderCouponItem);

      for (SaleOrderCouponItem couponItem : discouptCoupons) {
        View discountView = LayoutInflater.from(context).inflate(R.layout.sale_goods_coupon_detail_item, buyBlock, false);
        TextView discountDesc = ((TextView) discountView.findViewById(R.id.sale_goods_desc));
        TextView discountDetailDesc = ((TextView) discountView.findViewById(R.id.price_desc));

        discountDesc.setText(couponItem.title);
        discountDetailDesc.setText(couponItem.priceDesc);

        buyBlock.addView(discountView);
      }

      buyBlockTitle.setVisibility(View.VISIBLE);
      buyBlock.setVisibility(View.VISIBLE);
      buyBlockTitleLine.setVisibility(View.VISIBLE);

      // When a buy section is present, the gift title switches to the alternate label.
      presentBlockTitle.setText("已赠");
    }

    // An empty activity list hides the present section, even though its title text was set above.
    if (activityList == null || activityList.size() <= 0) {
      presentBlockTitle.setVisibility(View.GONE);
      presentBlock.setVisibility(View.GONE);
      presentBlockTitleLine.setVisibility(View.GONE);
    } else {
      for (int idx = 0; idx < activityList.size(); ++idx) {
        SaleGoodsActivityMo saleGoodsActivityMo = activityList.get(idx);

        View presentView = LayoutInflater.from(context).inflate(R.layout.sale_goods_item, presentBlock, false);
        TextView saleGoodsTitle = ((TextView) presentView.findViewById(R.id.sale_goods_title));
        TextView saleGoodsAmount = ((TextView) presentView.findViewById(R.id.sale_goods_amount));

        saleGoodsTitle.setText(saleGoodsActivityMo.saleInfo);
        // Gifts are shown at a fixed zero price times the seat count. For example, a count of 2
        // gives "0元 x 2".
        saleGoodsAmount.setText("0" + "元 x " + saleGoodsActivityMo.activitySeatCount);

        presentBlock.addView(presentView);
      }

      presentBlockTitle.setVisibility(View.VISIBLE);
      presentBlock.setVisibility(View.VISIBLE);
      presentBlockTitleLine.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Identifier string reported for this popup state.
   */
  @Override public String getState() {
    return "SaleGoodsState";
  }
}
