/*
 * Adds venue styling to DMProjectPresent after the base bind. The item background colour depends
 * on isPioneerOpen. The card and header backgrounds switch to on-sale drawables when the
 * bottom-left tag has type "311". The row divider is hidden on whichever item counts as the last
 * row.
 */
package com.alibaba.pictures.picturesbiz.component.project.venue

import android.view.View

import com.alibaba.pictures.bricks.component.project.DMProjectPresent
import com.alibaba.pictures.picturesbiz.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.ColorUtil

import unnamed.AppEnvironment
import unnamed.isPioneerOpen

class VenueProjectPresent(
  mClassName: String,
  vClassName: String,
  renderView: View,
  eventHandler: EventHandler,
  extra: String?
) : DMProjectPresent(mClassName, vClassName, renderView, eventHandler, extra) {

  override fun bindData(item: IItem<ItemValue>) {
    super.bindData(item)

    view.projectItemViewHolder.itemView.setBackgroundColor(if (AppEnvironment.appContext.isPioneerOpen) ColorUtil.parseColorSafely("#F0F3F7") else ColorUtil.parseColorSafely("#F5F6F7"))
    if (model.value.bottomLeft != null && model.value.bottomLeft.type == "311") {
      val onSaleBackgroundView = view.renderView.findViewById<View>(R.id.ll_search_item)
      onSaleBackgroundView?.setBackgroundResource(R.drawable.bg_venue_performance_on_sale)
      val recommendHeaderBgView = view.renderView.findViewById<View>(R.id.bg_recommend_new_header)
      recommendHeaderBgView?.setBackgroundResource(R.drawable.bg_venue_performance_on_sale_header)
    } else {
      val onSaleBackgroundView = view.renderView.findViewById<View>(R.id.ll_search_item)
      onSaleBackgroundView?.setBackgroundResource(R.drawable.bricks_list_bg_radius)
      val recommendHeaderBgView = view.renderView.findViewById<View>(R.id.bg_recommend_new_header)
      recommendHeaderBgView?.background = null
    }
    // While the component has more to load, the item at childCount - 2 counts as the last row; for
    // example, with childCount 10 the divider at index 8 is hidden. Otherwise only the true last
    // child hides it. Every other item sets it visible explicitly.
    if (item.component.hasNext() && item.index == item.component.childCount - 2) {
      view.renderView.findViewById<View>(R.id.divider).visibility = View.GONE
    } else if (isLastChild) {
      view.renderView.findViewById<View>(R.id.divider).visibility = View.GONE
    } else {
      view.renderView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
    }
  }
}
