/*
 * Reports a tapped region row's data and the row's city code to its change handler.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.taobao.movie.android.integration.model.RegionMo;

public class RegionItemClickListener implements View.OnClickListener {
   final RegionItem item;

   RegionItemClickListener(RegionItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.item.handler.onRegionChange((RegionMo)this.item.data, this.item.cityCode);
   }
}
