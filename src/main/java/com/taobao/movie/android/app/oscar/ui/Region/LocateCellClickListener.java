/*
 * Handles taps on the location cell by the item's status: a tap while locating is ignored, a
 * finished location selects the found region, and any other status starts locating.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.taobao.movie.android.integration.model.RegionMo;

import unnamed.LocationSdk;

public class LocateCellClickListener implements View.OnClickListener {
   final LocateCellItem item;

   LocateCellClickListener(LocateCellItem item) {
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      switch (LocateCellItem.getStatus(this.item)) {
         case LOCATING:
            break;
         case LOCATE_DONE:
            if (this.item.data != null) {
               this.item.handler.onRegionChange((RegionMo)this.item.data, this.item.cityCode);
            }
            break;
         default:
            // any other state starts a new location request
            LocationSdk.INSTANCE.getLocationClient().startLocationRegion(this.item);
            // The status is set before the refresh so the redrawn cell shows the locating state,
            // and later taps fall into the ignored case.
            LocateCellItem.setStatus(this.item, LocateCellItem.Status.LOCATING);
            this.item.handler.onPermissionRequest();
            this.item.refreshItem();
            break;
      }
   }
}
