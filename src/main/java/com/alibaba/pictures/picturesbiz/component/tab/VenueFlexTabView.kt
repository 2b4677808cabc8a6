/*
 * Tab view for venue flex tags. When isPioneerOpen() is true it supplies pioneer-specific normal
 * and pressed background drawables and a pressed text colour. Otherwise it defers to the
 * FlexTabView defaults.
 */
package com.alibaba.pictures.picturesbiz.component.tab

import android.view.View

import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.picturesbiz.R
import com.velnotor.onearch.adapter.component.tab.flex.FlexTabView
import com.youku.arch.v3.util.ColorUtil

class VenueFlexTabView(view: View) : FlexTabView(view) {

  public override fun getTagNormalBg(): Int {
    return if (isPioneerOpen()) R.drawable.venue_flex_tag_normal_bg_pioneer else super.getTagNormalBg()
  }

  /**
   * Unlike the other three getters, the normal text colour does not change in pioneer mode.
   */
  public override fun getTagNormalTextColor(): Int {
    return super.getTagNormalTextColor()
  }

  public override fun getTagPressBg(): Int {
    return if (isPioneerOpen()) R.drawable.venue_flex_tag_selected_bg_pioneer else super.getTagPressBg()
  }

  public override fun getTagPressTextColor(): Int {
    return if (isPioneerOpen()) ColorUtil.parseColorSafely("#FF5000") else super.getTagPressTextColor()
  }
}
