/*
 * Sends the region cell's data and its city code to the change handler whenever the cell view is
 * tapped.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.taobao.movie.android.integration.model.RegionMo;

public class RegionCellClickListener implements View.OnClickListener {
   final RegionCellItem item;

   RegionCellClickListener(RegionCellItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.item.handler.onRegionChange((RegionMo)this.item.data, this.item.cityCode);
   }
}
