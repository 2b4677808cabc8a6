/*
 * Renders one UnionCardItemVO as a row of a card list and turns a tap into a selection, a
 * description toast or a one-step receive action. The constructor keeps a copy of the data in
 * cardItem, along with its useFlag. bindView then reads both the copy and the live data to fill
 * the row, picks one of two layouts by cardExistType, and wires the matching static click handler.
 * The click handlers depend on fields set by the constructor and by bindView, so a row must be
 * bound before it is tapped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.OneKeyReceive88VipView;
import com.taobao.movie.android.app.order.ui.widget.OrderCardPopupWindow;
import com.taobao.movie.android.app.order.ui.widget.OrderingUnioncardPopupWindow;
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;
import com.taobao.movie.android.trade.R;

public class UnionCardHolder extends BaseCouponItem<UnionCardItemVO> {
   private static transient ISurgeon $surgeonFlag;
   /**
    * Cached colour for the checked icon; 0 means it has not been resolved yet, which makes
    * bindView resolve it.
    */
   private int checkedColor;
   private int grayColor;
   /**
    * Read from the copied card at construction and never updated afterwards, so every bind shows
    * the checked state the holder was built with.
    */
   private int useFlag;
   private TextView cardTagView;
   private OrderCardPopupWindow.CardItemClick clickListener;
   private OrderingUnioncardPopupWindow.UnioncardSelected selectedListener;
   /**
    * Copy of the constructor's data; its name is shown as the title, and this copy, not data, is
    * what selectedListener receives.
    */
   private UnionCardItemVO cardItem;
   /**
    * Reassigned on every bindView, so receive88Vip acts on the view from the latest bind.
    */
   private OneKeyReceive88VipView vipReceiveView;

   public UnionCardHolder(UnionCardItemVO data, int useFlag, boolean isLast, OrderCardPopupWindow.CardItemClick clickListener, OrderingUnioncardPopupWindow.UnioncardSelected selectedListener) {
      super(data, useFlag, isLast);
      this.clickListener = clickListener;
      this.cardItem = new UnionCardItemVO();
      this.cardItem.copy(data);
      if (this.cardItem != null) {
         this.useFlag = this.cardItem.useFlag;
      } else {
         this.useFlag = 0;
      }

      this.selectedListener = selectedListener;
   }

   @Override
   public int getLayoutId() {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         return (Integer)$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
      } else {
         return R.layout.item_order_card;
      }
   }

   @Override
   protected void bindView(ItemViewHolder holder) {
      if (InstrumentAPI.support($surgeonFlag, "3")) {
         $surgeonFlag.surgeon$dispatch("3", new Object[]{this, holder});
      } else if (this.getData() != null) {
         // Colours are resolved on the first bind only, and hook key "2" may replace that step.
         if (this.checkedColor == 0) {
            Context context = holder.getContext();
            if (InstrumentAPI.support($surgeonFlag, "2")) {
               $surgeonFlag.surgeon$dispatch("2", new Object[]{this, context});
            } else {
               this.checkedColor = ColorTheme.primaryColor();
               this.grayColor = context.getResources().getColor(R.color.color_tpp_primary_gray_c8);
            }
         }

         TextView tvTitle = (TextView)holder.findViewById(R.id.tv_union_title);
         TextView tvDesc = (TextView)holder.findViewById(R.id.tv_union_desc);
         TextView iftCheck = (TextView)holder.findViewById(R.id.ift_union_check);
         TextView tvUseTip = (TextView)holder.findViewById(R.id.tv_union_use_tip);
         TextView tvReceive = (TextView)holder.findViewById(R.id.tv_union_receive);
         this.vipReceiveView = (OneKeyReceive88VipView)holder.findViewById(R.id.receive_88vip);
         // Both the vip view and the tag view are hidden up front; only the receive branch may
         // show the vip view again.
         this.vipReceiveView.setVisibility(View.GONE);
         this.cardTagView = (TextView)holder.findViewById(R.id.iv_card_tag);
         tvDesc.setTextColor(ColorTheme.primaryColor());
         MoImageView cardIcon = (MoImageView)holder.findViewById(R.id.iv_card_union_icon);
         cardIcon.setUrl(((UnionCardItemVO)this.data).icon);
         tvTitle.setText(this.cardItem.name);
         if (this.cardTagView != null) {
            this.cardTagView.setVisibility(View.GONE);
         }

         // A cardExistType other than 1 shows a selectable card with description, tip and check
         // mark; a value of 1 shows a receive row whose tap goes to receive88Vip.
         if (((UnionCardItemVO)this.data).cardExistType != 1) {
            tvReceive.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(((UnionCardItemVO)this.data).desc)) {
               tvDesc.setText(((UnionCardItemVO)this.data).desc);
               tvDesc.setVisibility(View.VISIBLE);
            } else {
               tvDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(((UnionCardItemVO)this.data).useTip)) {
               tvUseTip.setText(((UnionCardItemVO)this.data).useTip);
               tvUseTip.setVisibility(View.VISIBLE);
            } else {
               tvUseTip.setVisibility(View.GONE);
            }

            iftCheck.setVisibility(View.VISIBLE);
            // Colour, size and alpha are set again here because the unselectable branch below
            // changes them.
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            tvUseTip.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
            cardIcon.setAlpha(1.0F);
            // Only codes "0" and "1" are selectable. For example, code "2" gets a grey title, tip
            // and check mark and a 0.3 icon alpha, and a tap shows desc as a toast.
            if (TextUtils.equals("0", ((UnionCardItemVO)this.data).code) || TextUtils.equals("1", ((UnionCardItemVO)this.data).code)) {
               holder.rootView.setOnClickListener(v -> onCardClick(this, v));
               // A useFlag of 1 shows the checked icon in checkedColor; any other value, including
               // 0, shows the unchecked icon in grey.
               if (this.useFlag == 1) {
                  iftCheck.setText(R.string.icon_font_checked);
                  iftCheck.setTextColor(this.checkedColor);
               } else {
                  iftCheck.setText(R.string.icon_font_selected_no);
                  iftCheck.setTextColor(this.grayColor);
               }
            } else {
               iftCheck.setTextColor(this.grayColor);
               iftCheck.setText(R.string.icon_font_selected_no);
               holder.rootView.setOnClickListener(v -> showCardDesc(this, v));
               tvTitle.setTextColor(this.grayColor);
               tvUseTip.setTextColor(this.grayColor);
               cardIcon.setAlpha(0.3F);
            }
         } else {
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
            tvUseTip.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
            cardIcon.setAlpha(1.0F);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)cardIcon.getLayoutParams();
            // 0 is ConstraintLayout's PARENT_ID, so in this layout the icon's bottom is tied to
            // the parent's bottom.
            layoutParams.bottomToBottom = 0;
            cardIcon.setLayoutParams(layoutParams);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
            tvReceive.setVisibility(View.VISIBLE);
            iftCheck.setVisibility(View.VISIBLE);
            tvUseTip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(((UnionCardItemVO)this.data).desc)) {
               tvReceive.setText(((UnionCardItemVO)this.data).desc);
               tvReceive.setVisibility(View.VISIBLE);
               // For cards where is88VipCardType() is true, vipReceiveView takes the place of
               // tvReceive, renders desc and calls exposureDogCat with the row.
               if (((UnionCardItemVO)this.data).is88VipCardType()) {
                  this.vipReceiveView.setVisibility(View.VISIBLE);
                  tvReceive.setVisibility(View.GONE);
                  this.vipReceiveView.render(((UnionCardItemVO)this.data).desc);
                  this.vipReceiveView.exposureDogCat(OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG, holder.rootView);
               }
            } else {
               tvReceive.setVisibility(View.GONE);
            }

            // Every receive row gets this listener, but receive88Vip only acts for
            // is88VipCardType() cards, so a tap on any other row does nothing.
            holder.rootView.setOnClickListener(v -> receive88Vip(this, v));
            iftCheck.setText(R.string.icon_font_right_small);
            iftCheck.setTextColor(this.grayColor);
         }
      }
   }

   /**
    * Needs clickListener: without it, neither onUpdate nor the selection callback runs. onUpdate
    * comes first, and then selectedListener, if set, gets cardItem.
    */
   public static void onCardClick(UnionCardHolder holder, View view) {
      if (holder.getData() != null && holder.clickListener != null) {
         holder.clickListener.onUpdate();
         if (holder.selectedListener != null) {
            holder.selectedListener.onUnioncardSeleceted(holder.cardItem);
         }
      }

   }

   public static void showCardDesc(UnionCardHolder holder, View view) {
      ToastHelper2.showToast(0, ((UnionCardItemVO)holder.data).desc, false);
   }

   public static void receive88Vip(UnionCardHolder holder, View view) {
      // Repeats the bind-time conditions, so the action fires only for a receive row whose card
      // passes is88VipCardType().
      if (holder.data != null && ((UnionCardItemVO)holder.data).is88VipCardType() && ((UnionCardItemVO)holder.data).cardExistType == 1) {
         holder.vipReceiveView.oneKeyReceive88Vip(OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG);
      }
   }
}
