/*
 * Restyles a generic tab component after the base init, according to isPioneerOpen(). The pioneer
 * branch uses the 12-corner card background, pioneer primary black for the right arrow and both
 * buttons, and a 34 dp tab strip. The other branch uses the plain card background,
 * title_right_btn_text_color, and a 48 dp strip. renderTabInView passes its arguments to the base
 * unchanged, so tab rendering itself is unaffected.
 */
package com.alibaba.pictures.bricks.component.general

import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.onearch.adapter.component.tab.generic.GenericTabPresenter
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.ColorResolver
import unnamed.DisplayHelper

class PioneerGenericTabPresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : GenericTabPresenter(mClassName, vClassName, view, eventHandler, extra) {

    override fun renderTabInView(childComponentTitles: List<RichTitle>, childComponentBtns: List<JSONArray>, childComponentNodes: List<Node>) {
        super.renderTabInView(childComponentTitles, childComponentBtns, childComponentNodes)
    }

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        if (isPioneerOpen()) {
            view.view.setBackgroundResource(R.drawable.bg_component_corner_card_12)

            (view.rightArrow as? TextView)?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            // Missing buttons are skipped through the safe call; the arrow is changed only when it
            // is a TextView.
            view.btnOne?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            view.btnTwo?.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))

            // The height is changed in place without reassigning the params, so no relayout is
            // requested here; the new height takes effect the next time the tab layout is
            // measured.
            view.tabLayout?.layoutParams?.height=DisplayHelper.dp2px(34f)
        } else {
            view.view.setBackgroundResource(R.drawable.bg_component_corner_card)

            (view.rightArrow as? TextView)?.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))
            view.btnOne?.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))
            view.btnTwo?.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))

            view.tabLayout?.layoutParams?.height=DisplayHelper.dp2px(48f)
        }
    }
}
