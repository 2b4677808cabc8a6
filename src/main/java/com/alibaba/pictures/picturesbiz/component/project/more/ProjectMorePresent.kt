/*
 * Presenter for a footer item that asks its component to load more items when tapped. Init renders
 * a fixed footer label, takes the "footer" entry from componentActions, reports its exposure and
 * keeps it for click tracking. Automatic action, click and exposure tracking are all switched off,
 * so the reports here are made by hand.
 */
package com.alibaba.pictures.picturesbiz.component.project.more

import android.view.View

import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ProjectMorePresent(
  mClassName: String,
  vClassName: String,
  renderView: View?,
  eventHandler: EventHandler,
  extra: String?
) : AbsPresenter<GenericItem<ItemValue>, ProjectMoreModel, ProjectMoreView>(
   mClassName, vClassName, renderView, eventHandler, extra
), ProjectMoreContract.Present {

  /**
   * Null before init, or when no "footer" action exists. In that case onItemClick still loads more
   * but sends no click report.
   */
  private var action: Action? = null

  override fun onItemClick(view: View) {
    super.onItemClick(view)
    item.component.loadMore()
    action?.let { UserTrackProviderProxy.getProxy().click(it.trackInfo, false) }
  }

  override fun init(item: GenericItem<ItemValue>) {
    super.init(item)
    view.renderFooterInView("查看更多演出")
    val footAction = componentActions?.get("footer")
    footAction?.let { UserTrackProviderProxy.getProxy().expose(view.itemView, it.trackInfo) }
    action = footAction
  }

  override fun enableAutoAction(): Boolean {
    return false
  }

  override fun enableAutoClickTrack(): Boolean {
    return false
  }

  override fun enableAutoExposeTrack(): Boolean {
    return false
  }

}
