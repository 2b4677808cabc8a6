/*
 * Base for region list rows. It holds the user's current region, a city code and the handler that
 * the rows' click listeners notify with the row's data and that city code.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.integration.model.RegionMo;

import unnamed.RecyclerItem;

public abstract class RegionBaseItem<D, V extends RecyclerView.ViewHolder> extends RecyclerItem<D, V> {
   protected RegionMo userRegion;
   protected String cityCode;
   protected RegionChangeHandler handler;

   public RegionBaseItem(D regionMo, RegionChangeHandler handler) {
      super(regionMo);
      this.handler = handler;
   }

   public void setCityCode(String cityCode) {
      this.cityCode = cityCode;
   }

   public void setUserRegion(RegionMo userRegion) {
      this.userRegion = userRegion;
   }
}
