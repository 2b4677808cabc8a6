/*
 * Gives a view a rounded-rectangle outline over its full current bounds, with a 12 dp corner
 * radius when isPioneerOpen() is true and 9 dp otherwise.
 */
package com.alibaba.pictures.bricks.component.banner.v2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.youku.arch.v3.util.DisplayUtils

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (isPioneerOpen()) {
            outline.setRoundRect(0, 0, view.width, view.height, DisplayUtils.dp2px(12).toFloat())
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, DisplayUtils.dp2px(9).toFloat())
        }
    }
}
