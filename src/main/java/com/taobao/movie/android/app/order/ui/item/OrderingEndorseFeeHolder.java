/*
 * Binds one order-confirmation row that shows the endorse fee promotion and, below it, an optional
 * member equity block with a check mark. renderData reads the endorse module and item from the
 * PaymentSolutionCacVO and fills the fee row. It then fills the equity block, calling
 * renderEquityStyle to pick colors by member version and level, and after that
 * setEndorseSelectState to draw the check. The field selectedColor is shared between them:
 * renderEquityStyle writes it and setEndorseSelectState reads it, so that call order must hold.
 * Taps are not acted on here; they are passed to the OrderEvent as event codes 15 and 47.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.order.model.EndorseFeeVO;
import com.taobao.movie.android.integration.order.model.EndorseRefundEquityVO;
import com.taobao.movie.android.integration.order.model.OrderingMo;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.OrderingSection;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.RefundEndorse950VO;
import com.taobao.movie.android.trade.R;

import unnamed.ClickTracker;
import unnamed.ColorTheme;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.ToastUtil;
import unnamed.UtTracker;
import unnamed.VipBadgeStyler;

public class OrderingEndorseFeeHolder extends CustomRecyclerViewHolder {
   /**
    * Each method checks InstrumentAPI.support with its own key ("1" to "3"). When the key is
    * supported, the method hands its arguments to surgeon$dispatch instead of running its body.
    */
   private static transient ISurgeon $surgeonFlag;
   private final TextView subTitle;
   private final TextView title;
   private final LinearLayout llPrice;
   private final TextView pricePrefix;
   private final TextView price;
   private final View arrowView;
   private final LinearLayout refundItem;
   private final IconFontTextView endorseCheck;
   private final FrameLayout flRefundEndorse;
   /**
    * Color resource for the checked glyph and the coin cost text. It starts as tpp_primary_red and
    * is rewritten by renderEquityStyle each time the equity block is rendered.
    */
   private int selectedColor;
   /**
    * Holds the order's useFreeEndorseFlag from the last renderData. The click handler reads it but
    * never changes it, so the check only flips after the row is bound again with new data.
    */
   private boolean isSelectEndorseFee;

   public OrderingEndorseFeeHolder(View view) {
      super(view);
      this.selectedColor = R.color.tpp_primary_red;
      this.title = view.findViewById(R.id.tv_title);
      this.subTitle = view.findViewById(R.id.tv_sub_title);
      this.llPrice = view.findViewById(R.id.ll_price);
      this.pricePrefix = view.findViewById(R.id.tv_price_prefix);
      this.price = view.findViewById(R.id.tv_price);
      TextView priceView = this.price;
      // The price amount uses the bundled rubik_medium font, loaded once per holder.
      Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.rubik_medium);
      priceView.setTypeface(typeface);
      this.arrowView = view.findViewById(R.id.block_endorse_fee_arrow);
      this.refundItem = view.findViewById(R.id.refund_item);
      this.flRefundEndorse = view.findViewById(R.id.fl_refund_endorse);
      this.endorseCheck = view.findViewById(R.id.endorse_check);
      // Prefix and amount get the theme's primary color once here, not on each bind.
      this.pricePrefix.setTextColor(ColorTheme.primaryColor());
      this.price.setTextColor(ColorTheme.primaryColor());
   }

   /**
    * Colors the equity block by membership. A new-VIP member version gets a level-specific palette
    * and refund badge; any other version keeps grey text and the default badge. Example: level 60
    * under a new version gives the star colors and badge, and selectedColor becomes
    * color_vip_star_points; level 50 falls to the black palette.
    */
   private void renderEquityStyle(PaymentSolutionCacVO vo) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, vo});
      } else {
         int defaultColor = R.color.color_tpp_primary_gray_1c;
         int pointsColor = R.color.tpp_primary_red;
         // Reset to red first, so a holder reused after a VIP render does not keep the old points
         // color.
         this.selectedColor = pointsColor;
         boolean isNewVip = VipConfigration.isNewVip(vo.memberVersion);
         int backgroundColor = 0;
         int titleColor;
         int refundDrawable = 0;
         if (isNewVip) {
            // level 60 gets the star style, every other level the black diamond style
            switch (vo.memberLevel) {
               case 60:
                  backgroundColor = R.color.color_vip_star_background;
                  titleColor = R.color.color_vip_star_title;
                  refundDrawable = R.drawable.vip_refund_star;
                  pointsColor = R.color.color_vip_star_points;
                  break;
               default:
                  backgroundColor = R.color.color_vip_black_background;
                  titleColor = R.color.color_vip_black_title;
                  refundDrawable = R.drawable.vip_refund_black;
                  pointsColor = R.color.color_vip_black_points;
            }

            this.selectedColor = pointsColor;
         } else {
            titleColor = defaultColor;
         }

         boolean hasEquityStyle;
         // refundDrawable stays 0 only on the non-new-VIP path, so hasEquityStyle follows
         // isNewVip.
         if (refundDrawable != 0) {
            hasEquityStyle = true;
         } else {
            hasEquityStyle = false;
         }

         ImageView badgeView = this.itemView.findViewById(R.id.img_black_diamond);
         MoImageView coinImage = this.itemView.findViewById(R.id.tv_cost_coin_img);
         View badgeParent = (View)badgeView.getParent();
         View spotView = this.itemView.findViewById(R.id.black_diamond_spot);
         badgeView.setAdjustViewBounds(hasEquityStyle);
         if (hasEquityStyle) {
            // mutate() gives this view its own drawable state before tinting, so the tint does not
            // reach other views that share the background resource.
            badgeParent.getBackground().mutate().setTint(ResourceUtils.getColor(backgroundColor));
            spotView.getBackground().mutate().setTint(ResourceUtils.getColor(titleColor));
            badgeView.setImageResource(refundDrawable);
            VipBadgeStyler.setRefundPointsIcon(vo.memberLevel, coinImage);
         } else {
            // Clearing the tint list removes a tint left on this recycled holder by an earlier VIP
            // bind.
            badgeParent.getBackground().mutate().setTintList(null);
            spotView.getBackground().mutate().setTintList(null);
            coinImage.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01uO1hUj1g6BfiyVN9W_!!6000000004092-2-tps-60-60.png");
            VipBadgeStyler.applyUserLevelIcon(10, badgeView, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL);
         }

         ((TextView)this.itemView.findViewById(R.id.tv_equity_title)).setTextColor(ResourceUtils.getColor(titleColor));
         // In VIP style the subtitle uses color_161633 at 0.6 alpha; without it, grey at full
         // alpha.
         int highlightColor = R.color.color_161633;
         TextView subtitleView = this.itemView.findViewById(R.id.tv_equity_subtitle);
         int colorRes;
         if (hasEquityStyle) {
            colorRes = highlightColor;
         } else {
            colorRes = defaultColor;
         }

         subtitleView.setTextColor(ResourceUtils.getColor(colorRes));
         float alpha;
         if (hasEquityStyle) {
            alpha = 0.6F;
         } else {
            alpha = 1.0F;
         }

         subtitleView.setAlpha(alpha);
         // The coin cost text takes selectedColor as just set above. This variable is then reused
         // for the total coin text, which is dark at full alpha in VIP style and grey at 0.9
         // otherwise.
         TextView coinView = this.itemView.findViewById(R.id.tv_cost_coin_text);
         if (hasEquityStyle) {
            colorRes = this.selectedColor;
         } else {
            colorRes = defaultColor;
         }

         coinView.setTextColor(ResourceUtils.getColor(colorRes));
         coinView = this.itemView.findViewById(R.id.tv_total_coin);
         if (hasEquityStyle) {
            colorRes = highlightColor;
         } else {
            colorRes = defaultColor;
         }

         coinView.setTextColor(ResourceUtils.getColor(colorRes));
         if (hasEquityStyle) {
            alpha = 1.0F;
         } else {
            alpha = 0.9F;
         }

         coinView.setAlpha(alpha);
      }
   }

   /**
    * Adds or clears only the strike-through paint flag (16); the other paint flags are kept.
    */
   private void setEndorseSelectState(boolean selected) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, selected});
      } else {
         // selectedColor must already be set by renderEquityStyle. The unselected state uses the
         // empty glyph in grey c8.
         if (selected) {
            this.flRefundEndorse.setSelected(true);
            this.endorseCheck.setText(R.string.icon_font_checked);
            this.endorseCheck.setTextColor(ResourceUtils.getColor(this.selectedColor));
            this.subTitle.getPaint().setFlags(this.subTitle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         } else {
            this.flRefundEndorse.setSelected(false);
            this.endorseCheck.setText(R.string.icon_font_selected_no);
            this.endorseCheck.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8));
            this.subTitle.getPaint().setFlags(this.subTitle.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
         }

      }
   }

   /**
    * A null vo leaves every view as it was. If the endorse module is missing, the method returns
    * before touching either block, so a recycled holder keeps its earlier content. Example:
    * useFreeEndorseFlag 1 marks the equity as selected, while 0 or a null ordering leaves it
    * unselected.
    */
   public void renderData(PaymentSolutionCacVO vo, OrderEvent event) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, vo, event});
      } else if (vo != null) {
         OrderingMo ordering = vo.ordering;
         boolean useFreeEndorse;
         if (ordering != null && ordering.useFreeEndorseFlag == 1) {
            useFreeEndorse = true;
         } else {
            useFreeEndorse = false;
         }

         this.isSelectEndorseFee = useFreeEndorse;
         // Both lookups use the promotion section and endorse module codes; the item lookup also
         // needs the endorse item code.
         String sectionCode = OrderingSection.SectionCode.SECTION_PROMOTION.code;
         String moduleCode = OrderingPromotionModuleVO.ModuleCode.MODULE_ENDORSE.code;
         OrderingPromotionItemVO.ItemCode itemCode = OrderingPromotionItemVO.ItemCode.ITEM_ENDORSE;
         OrderingPromotionItemVO item = vo.getItem(sectionCode, moduleCode, itemCode.code);
         OrderingPromotionModuleVO module = vo.getModule(sectionCode, moduleCode);
         if (module == null) {
            return;
         }

         if (item != null) {
            EndorseFeeVO feeItem = vo.endorseFeeItem;
            this.refundItem.setVisibility(View.VISIBLE);
            // The row is tappable, with its arrow, only when the fee item has a non-empty url.
            // Otherwise the listener is removed and the arrow is made INVISIBLE, so it still keeps
            // its space in the layout.
            if (feeItem != null && !TextUtils.isEmpty(feeItem.url)) {
               this.refundItem.setOnClickListener(new View.OnClickListener() {
                  private static transient ISurgeon $surgeonFlag;

                  @Override
                  public void onClick(View view) {
                     ISurgeon innerSurgeon = $surgeonFlag;
                     if (InstrumentAPI.support(innerSurgeon, "1")) {
                        innerSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                     } else {
                        if (event != null) {
                           // Event 15 carries the fee item url; without an event sink the tap does
                           // nothing.
                           event.onEvent(15, feeItem.url);
                        }

                     }
                  }
               });
               this.itemView.setClickable(true);
               this.arrowView.setVisibility(View.VISIBLE);
            } else {
               this.refundItem.setOnClickListener(null);
               this.itemView.setClickable(false);
               this.arrowView.setVisibility(View.INVISIBLE);
            }

            // An empty title or subtitle clears the text but keeps whatever visibility an earlier
            // bind set.
            if (!TextUtils.isEmpty(module.moduleTitle)) {
               this.title.setVisibility(View.VISIBLE);
               this.title.setText(module.moduleTitle);
            } else {
               this.title.setText("");
            }

            if (!TextUtils.isEmpty(module.moduleSubTitle)) {
               this.subTitle.setVisibility(View.VISIBLE);
               this.subTitle.setText(module.moduleSubTitle);
            } else {
               this.subTitle.setText("");
            }

            // The price row is shown only when there is a discount.
            if (module.moduleDiscount != null) {
               this.llPrice.setVisibility(View.VISIBLE);
               this.pricePrefix.setText(module.pricePrefix);
               this.price.setText(OrderViewHelper.buildPriceText(module.moduleDiscount));
            } else {
               this.llPrice.setVisibility(View.GONE);
            }
         } else {
            this.refundItem.setVisibility(View.GONE);
         }

         // The equity block shows only when both endorseRefundItem and its equity are present;
         // every other case falls through to hide it below.
         RefundEndorse950VO endorseRefundItem = vo.endorseRefundItem;
         if (endorseRefundItem != null) {
            EndorseRefundEquityVO equity = endorseRefundItem.endorseRefundEquity;
            if (equity != null) {
               this.flRefundEndorse.setVisibility(View.VISIBLE);
               // An exposure event is sent on every bind that shows the block.
               UtTracker.INSTANCE.exposure(this.flRefundEndorse).controlName("HeizuanVIPFree").spm("heizuanvip.ditem").send();
               ((TextView)this.itemView.findViewById(R.id.tv_equity_title)).setText(equity.title);
               ((TextView)this.itemView.findViewById(R.id.tv_equity_subtitle)).setText(Html.fromHtml(equity.desc));
               ((TextView)this.itemView.findViewById(R.id.tv_cost_coin_text)).setText(equity.score);
               ((TextView)this.itemView.findViewById(R.id.tv_total_coin)).setText(equity.userScore);
               // renderEquityStyle must come before setEndorseSelectState, which draws the check
               // glyph in the selectedColor it sets.
               this.renderEquityStyle(vo);
               // The mask covers the block when the equity cannot be applied. The block stays
               // clickable, so a tap can still show the tips toast.
               if (!equity.canApply) {
                  this.itemView.findViewById(R.id.view_mask).setVisibility(View.VISIBLE);
               } else {
                  this.itemView.findViewById(R.id.view_mask).setVisibility(View.GONE);
               }

               this.setEndorseSelectState(this.isSelectEndorseFee);
               // The click asks for the opposite state rather than setting it: event 47 gets
               // !isSelectEndorseFee, so true sends false. The check is redrawn only when
               // renderData runs again.
               this.flRefundEndorse.setOnClickListener(view -> {
                  ClickTracker.click(UtTracker.INSTANCE, "HeizuanVIPFree", "heizuanvip.ditem");
                  if (!equity.canApply) {
                     ToastUtil.show(0, equity.tips, false);
                     return;
                  }
                  if (event != null) {
                     event.onEvent(47, !this.isSelectEndorseFee);
                  }
               });
               // Returning here skips the hide step below.
               return;
            }
         }

         this.flRefundEndorse.setVisibility(View.GONE);
      }
   }
}
