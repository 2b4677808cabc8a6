/*
 * Venue variant of OneProjectPresent that runs the shared init binding first. When
 * ChannelUtil.isTppApp() is true, it then hides the poster's video icon. Otherwise the icon is
 * left as the base binding set it.
 */
package com.alibaba.pictures.picturesbiz.component.project.venue

import android.view.View

import com.alibaba.pictures.picturesbiz.component.project.OneProjectPresent
import com.velnotor.gaiax.container.util.ChannelUtil
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class OldVenueProjectPresent(
  mClassName: String,
  vClassName: String,
  renderView: View, eventHandler: EventHandler,
  extra: String?
) : OneProjectPresent(mClassName, vClassName, renderView, eventHandler, extra) {

  override fun init(item: GenericItem<ItemValue>) {
    super.init(item)
    if (ChannelUtil.isTppApp()) {
      // mPosterView may be null, and then nothing is hidden.
      val posterView = view.viewHolder.mPosterView
      posterView?.setVideoIconVisibility(View.GONE)
    }
  }
}
