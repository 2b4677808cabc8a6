/*
 * Binds one region row: it shows the region name, marks the row when its city code matches the
 * user's current region, and attaches a listener that reports taps to the handler.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.RegionMo;

public class RegionItem extends RegionBaseItem {
   public RegionItem(RegionMo regionMo, RegionChangeHandler handler) {
      super(regionMo, handler);
   }

   @Override
   public View createView(ViewGroup group) {
      // The view is inflated without a parent, so the root's layout parameters from the XML are
      // not applied.
      return LayoutInflater.from(group.getContext()).inflate(R.layout.oscar_region_item, (ViewGroup)null);
   }

   @Override
   public void bindView(RecyclerView.ViewHolder holder) {
      RegionItem.ViewHolder regionViewHolder = (RegionItem.ViewHolder)holder;
      // The name is parsed as HTML, so any markup in it is rendered rather than shown as plain
      // text.
      regionViewHolder.regionName.setText(Html.fromHtml(((RegionMo)this.data).regionName));
      // mark the entry matching the user's current region
      if (this.userRegion != null && this.userRegion.cityCode.equals(((RegionMo)this.data).cityCode)) {
         regionViewHolder.userRegionIdf.setVisibility(View.VISIBLE);
      } else {
         regionViewHolder.userRegionIdf.setVisibility(View.GONE);
      }

      // A new listener is set on every bind because a recycled holder would otherwise keep a
      // previous row's listener.
      regionViewHolder.itemView.setOnClickListener(new RegionItemClickListener(this));
   }

   public static class ViewHolder extends RecyclerView.ViewHolder {
      TextView regionName;
      View userRegionIdf;

      public ViewHolder(View view) {
         super(view);
         this.regionName = view.findViewById(R.id.oscar_region_name);
         this.userRegionIdf = view.findViewById(R.id.oscar_region_current);
      }
   }
}
