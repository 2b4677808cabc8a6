/*
 * Renders the refund-result header from a RefundResultVo: an icon and a status title, plus refund
 * amount and date on success or an explanatory message on failure. onBindViewHolder chooses the
 * icon from the refund type and sync flag, picks which amount source showAmount highlights, and
 * wires the done button to this item's onClick, which closes the hosting Activity. The ViewHolder
 * pads the row's top by the status bar height so the header starts below the status bar.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.RefundResultVo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieTextUtils;

public class RefundResultStatusItem extends RecyclerExtDataItem<RefundResultStatusItem.ViewHolder, RefundResultVo> implements View.OnClickListener {
   /**
    * When AndroidInstantRuntime.support accepts this holder for a method's id string, that method
    * passes its arguments to ipc$dispatch instead of running its own body.
    */
   private static transient IpChange $ipChange;

   /**
    * The eventListener argument is not stored; the superclass receives null.
    */
   public RefundResultStatusItem(RefundResultVo data, RecyclerExtDataItem.OnItemEventListener eventListener) {
      super(data, (RecyclerExtDataItem.OnItemEventListener)null);
   }

   /**
    * Makes both the amount label and the value visible and highlights the given text in the value
    * view with #ffffff. It is used for whichever amount source onBindViewHolder selects.
    */
   private void showAmount(RefundResultStatusItem.ViewHolder viewHolder, String amountText) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "-1902931210")) {
         change.ipc$dispatch("-1902931210", new Object[]{this, viewHolder, amountText});
      } else {
         viewHolder.amountTitle.setVisibility(View.VISIBLE);
         viewHolder.amountView.setVisibility(View.VISIBLE);
         MovieTextUtils.setHighlightText(amountText, viewHolder.amountView, "#ffffff");
      }

   }

   @Override
   public int getLayoutId() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "2135222523")) {
         return (Integer)change.ipc$dispatch("2135222523", new Object[]{this});
      } else {
         return R.layout.refund_result_status_item;
      }
   }

   @Override
   public void onBindViewHolder(ViewHolder viewHolder) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "386705796")) {
         change.ipc$dispatch("386705796", new Object[]{this, viewHolder});
      } else {
         RefundResultVo vo = (RefundResultVo)this.getData();
         // A null data object leaves every view as it was, and the done button gets no click
         // listener.
         if (vo != null) {
            // For ticket refunds the icon changes only when syncRefund is set: the time icon on
            // success, the close icon on failure. Other types change it only on success. In the
            // remaining cases the icon keeps the text the view already has.
            if (vo.type == RefundResultVo.REFUND_TYPE_TICKET) {
               if (vo.syncRefund) {
                  if (vo.isSuccess) {
                     viewHolder.refundIcon.setText(R.string.icon_font_time_fill);
                     // The status text set here is replaced by refundTitle at the end of the same
                     // bind.
                     viewHolder.status.setText(R.string.refund_status_success);
                  } else {
                     viewHolder.refundIcon.setText(R.string.icon_font_close);
                  }
               }
            } else if (vo.isSuccess) {
               viewHolder.refundIcon.setText(R.string.icon_font_time_fill);
            }

            if (vo.isSuccess) {
               // The amount source depends on useFreeRefundFlag: 1 uses refundAmt4FreeRsf and 0
               // uses refundDesc. For example, flag 1 with an empty refundAmt4FreeRsf hides both
               // amount views rather than falling back to refundDesc. Any other flag value also
               // hides them.
               if (vo.useFreeRefundFlag == 1 && !TextUtils.isEmpty(vo.refundAmt4FreeRsf)) {
                  this.showAmount(viewHolder, vo.refundAmt4FreeRsf);
               } else if (vo.useFreeRefundFlag == 0 && !TextUtils.isEmpty(((RefundResultVo)this.data).refundDesc)) {
                  this.showAmount(viewHolder, ((RefundResultVo)this.data).refundDesc);
               } else {
                  viewHolder.amountTitle.setVisibility(View.GONE);
                  viewHolder.amountView.setVisibility(View.GONE);
               }

               // The date row appears only when refundDate is non-empty, and it is highlighted in
               // the same way as the amount.
               if (!TextUtils.isEmpty(((RefundResultVo)this.data).refundDate)) {
                  viewHolder.dateTitle.setVisibility(View.VISIBLE);
                  viewHolder.dateView.setVisibility(View.VISIBLE);
                  MovieTextUtils.setHighlightText(((RefundResultVo)this.data).refundDate, viewHolder.dateView, "#ffffff");
               } else {
                  viewHolder.dateTitle.setVisibility(View.GONE);
                  viewHolder.dateView.setVisibility(View.GONE);
               }

               viewHolder.refundInfo.setVisibility(View.GONE);
            } else {
               // A failed refund hides the amount and date rows and shows refundDesc as plain text
               // in refundInfo.
               viewHolder.amountTitle.setVisibility(View.GONE);
               viewHolder.dateTitle.setVisibility(View.GONE);
               viewHolder.amountView.setVisibility(View.GONE);
               viewHolder.dateView.setVisibility(View.GONE);
               viewHolder.refundInfo.setVisibility(View.VISIBLE);
               viewHolder.refundInfo.setText(vo.refundDesc);
            }

            viewHolder.status.setText(vo.refundTitle);
            // The listener is attached on every bind, and this item handles the click itself.
            viewHolder.detailEnterRefundDone.setOnClickListener(this);
         }

      }
   }

   @Override
   public void onClick(View view) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "2066884824")) {
         change.ipc$dispatch("2066884824", new Object[]{this, view});
      } else {
         // Closes the screen only when the view's context is an Activity; with any other context,
         // such as a wrapper context, the click does nothing.
         if (view.getContext() instanceof Activity) {
            ((Activity)view.getContext()).finish();
         }

      }
   }

   /**
    * Views are looked up once from refund_result_status_item; an id missing from that layout
    * leaves its field null, and binding throws on it.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder {
      public TextView amountView;
      public View amountTitle;
      public View detailEnterRefundDone;
      public TextView refundIcon;
      public TextView refundInfo;
      public TextView status;
      public TextView dateView;
      public View dateTitle;

      public ViewHolder(View view) {
         super(view);
         this.refundIcon = view.findViewById(R.id.refund_done_icon);
         this.status = view.findViewById(R.id.refund_status_desc);
         this.refundInfo = view.findViewById(R.id.refund_info);
         this.detailEnterRefundDone = view.findViewById(R.id.detail_enter_refund_done);
         this.amountTitle = view.findViewById(R.id.tv_refund_amount);
         this.dateTitle = view.findViewById(R.id.tv_refund_date);
         this.amountView = view.findViewById(R.id.tv_refund_amount_count);
         this.dateView = view.findViewById(R.id.tv_refund_date_time);
         // Sets top padding to the status bar height and also resets the left, right and bottom
         // padding to zero, overriding any padding from the layout.
         view.setPadding(0, DisplayUtil.getStatusBarHeight(), 0, 0);
      }
   }
}
