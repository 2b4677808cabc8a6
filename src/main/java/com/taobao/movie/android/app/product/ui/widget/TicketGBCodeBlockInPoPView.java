/*
 * Variant of TicketGBCodeBlockView that only changes which layouts it reports. getViewLayoutId
 * returns ticket_gb_qrcode_block_inpop_view and getQRCodeInfoViewLayoutId returns
 * ticket_gb_qrcode_info_inpop_view, both from the trade module's R. Each getter first asks
 * InstrumentAPI.support about its index ("1" or "2"); if supported, it returns the Integer from
 * surgeon$dispatch instead. Constructors pass straight to the superclass.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class TicketGBCodeBlockInPoPView extends TicketGBCodeBlockView {
   private static transient ISurgeon $surgeonFlag;

   public TicketGBCodeBlockInPoPView(Context context) {
      super(context);
   }

   public TicketGBCodeBlockInPoPView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public TicketGBCodeBlockInPoPView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public int getViewLayoutId() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
      }

      return R.layout.ticket_gb_qrcode_block_inpop_view;
   }

   @Override
   public int getQRCodeInfoViewLayoutId() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
      }

      return R.layout.ticket_gb_qrcode_info_inpop_view;
   }
}
