/*
 * Binds a project item. On init it passes the model's project to the view holder and attaches a
 * click listener that reports click tracking. It also reports exposure for the render view. Either
 * report is skipped when itemAction or its trackInfo is null.
 */
package com.alibaba.pictures.picturesbiz.component.project

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

open class OneProjectPresent public constructor(
  mClassName: String, vClassName: String, renderView: View?,
  eventHandler: EventHandler, extra: String?) :
  AbsPresenter<GenericItem<ItemValue>, OneProjectModel, OneProjectView>(
    mClassName, vClassName, renderView, eventHandler, extra
  ), OneProject.Present {

  override fun init(item: GenericItem<ItemValue>) {
    super.init(item)
    val baseHandleViewHolder = view.viewHolder
    baseHandleViewHolder.handleView(model.project, true)
    // The lambda reads itemAction when the click happens, not during init, so it reports whatever
    // track info the item holds at that moment.
    baseHandleViewHolder.setOnItemClickListener { v ->
      itemAction?.trackInfo?.let { UserTrackProviderProxy.click(v, it, true) }
    }
    itemAction?.trackInfo?.let { UserTrackProviderProxy.expose(view.renderView, it) }
  }
}
