/*
 * One click listener class shared by four kinds of list item. The constructor used sets kind and
 * fills the four Object slots and index in its own order. onClick casts the slots back and calls
 * the matching static click handler with the clicked view appended. Slot order differs between
 * kinds, so a constructor and its onClick case must change together.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectTour;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.ProductTourAdapter;

import com.alibaba.pictures.bricks.component.discover.WishCityAdapter;
import com.alibaba.pictures.bricks.component.discover.bean.WishCityStation;
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.pictures.bricks.search.v2.adapter.EggAdapter;
import com.alibaba.pictures.bricks.search.v2.bean.SearchEggs;
import com.alibaba.pictures.bricks.search.v2.viewholder.ProjectItemViewHolder;

import kotlin.jvm.functions.Function1;

public final class TypedClickListener implements View.OnClickListener {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int index;

   public TypedClickListener(
      ProjectTour tour, ProductTourAdapter.TourViewHolder holder, int position, String text, Function1 callback
   ) {
      // Kind 0: tour, holder, text and callback go to first, second, third and fourth, and
      // position goes to index.
      this.kind = 0;
      this.first = tour;
      this.second = holder;
      this.index = position;
      this.third = text;
      this.fourth = callback;
   }

   public TypedClickListener(WishCityAdapter adapter, WishCityAdapter.CityViewHolder holder, WishCityStation station, int position, WishCityAdapter.CityViewHolder targetHolder) {
      // Kind 1: the target holder lands in fourth, after the station in third.
      this.kind = 1;
      this.first = adapter;
      this.second = holder;
      this.third = station;
      this.index = position;
      this.fourth = targetHolder;
   }

   public TypedClickListener(WishCityStation station, WishCityAdapter adapter, WishCityAdapter.CityViewHolder holder, WishCityStation targetStation, int position) {
      // Kind 2 swaps kind 1's leading slots: station first, adapter second, holder third.
      this.kind = 2;
      this.first = station;
      this.second = adapter;
      this.third = holder;
      this.fourth = targetStation;
      this.index = position;
   }

   public TypedClickListener(EggAdapter adapter, SearchEggs eggs, ProjectItemViewHolder holder, ProjectItemBean item, int position) {
      // Kind 3 is handled by the default branch of onClick.
      this.kind = 3;
      this.first = adapter;
      this.second = eggs;
      this.third = holder;
      this.fourth = item;
      this.index = position;
   }

   @Override
   public final void onClick(View view) {
      // A slot cast to the wrong type throws ClassCastException at click time, not at
      // construction.
      switch(this.kind) {
         case 0:
            ProductTourAdapter.TourViewHolder.onTourItemClick((ProjectTour)this.first, (ProductTourAdapter.TourViewHolder)this.second, this.index, (String)this.third, (Function1)this.fourth, view);
            break;
         case 1:
            WishCityAdapter.CityViewHolder.invokeWantSeeClick((WishCityAdapter)this.first, (WishCityAdapter.CityViewHolder)this.second, (WishCityStation)this.third, this.index, (WishCityAdapter.CityViewHolder)this.fourth, view);
            break;
         case 2:
            WishCityAdapter.CityViewHolder.invokeSchemaClick(
               (WishCityStation)this.first, (WishCityAdapter)this.second, (WishCityAdapter.CityViewHolder)this.third, (WishCityStation)this.fourth, this.index, view
            );
            break;
         // Only the fourth constructor sets kind 3, the single value that reaches this branch, so
         // these casts line up with its slot order.
         default:
            EggAdapter.invokeItemClick((EggAdapter)this.first, (SearchEggs)this.second, (ProjectItemViewHolder)this.third, (ProjectItemBean)this.fourth, this.index, view);
      }

   }
}
