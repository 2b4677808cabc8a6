/*
 * Binds a row that shows an original price string. The title view is looked up but never written,
 * so its text comes from the layout.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.trade.R;

public class OrderingEndorseOriPriceHolder extends CustomRecyclerViewHolder {
   private static transient ISurgeon $surgeonFlag;
   private TextView price;
   private TextView title;

   public OrderingEndorseOriPriceHolder(View view) {
      super(view);
      this.title = view.findViewById(R.id.ordering_selector_block_oriprice_title);
      this.price = view.findViewById(R.id.block_oriprice_select_area_amount);
   }

   public void renderData(String priceText) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, priceText});
      } else if (priceText == null) {
         this.price.setText("");
      } else {
         this.price.setText(priceText);
      }
   }
}
