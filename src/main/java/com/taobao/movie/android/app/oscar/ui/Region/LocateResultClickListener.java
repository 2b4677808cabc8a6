/*
 * Forwards the location cell's found region and its city code to the change handler when the
 * result view is tapped.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.taobao.movie.android.integration.model.RegionMo;

public class LocateResultClickListener implements View.OnClickListener {
   final LocateCellItem item;

   LocateResultClickListener(LocateCellItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.item.handler.onRegionChange((RegionMo)this.item.data, this.item.cityCode);
   }
}
