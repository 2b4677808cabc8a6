/*
 * Restyles a generic component header after the base init, choosing between two fixed styles based
 * on isPioneerOpen(). In the pioneer style the title is not bold, uses the PuHuiTi typeface at 16
 * dip, and the title, arrow and both action texts are pioneer primary black; the indicator follows
 * the "showIndicator" css flag. The other style uses a fake-bold default typeface at 18 dip, a
 * black title, title_right_btn_text_color for the right-side texts, and always hides the
 * indicator. The top margin becomes -6 dp only when the pioneer style meets a fully transparent
 * header colour, and is reset to 0 in every other case. Because each branch sets every property
 * explicitly, a reused view carries no styling over from the other branch.
 */
package com.alibaba.pictures.bricks.component.general

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.velnotor.onearch.adapter.component.header.GenericHeaderPresent
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.ColorResolver
import unnamed.DisplayHelper

class PioneerGenericHeaderPresenter(
    mClassName: String,
    vClassName: String,
    val renderView: View?,
    eventHandler: EventHandler,
    extra: String?
) : GenericHeaderPresent(mClassName, vClassName, renderView, eventHandler, extra) {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        // Only the exact string "true" turns the indicator on; any other value, or a missing style
        // or css map, counts as false.
        val showIndicator = item.property.style?.cssMap?.get("showIndicator") == "true"
        // This is a plain string comparison, so only the literal "#00000000" counts as
        // transparent; other spellings of a transparent colour do not match.
        val headerBgColorTransparent = item.property.style?.cssMap?.get("headerBgColor") == "#00000000"
        // The title is looked up as a plain View and narrowed later with an is-check, so a title
        // that is not a TextView is simply left unstyled.
        val titleView=view.view.findViewById<View>(R.id.title)
        val titleIndicator=view.view.findViewById<View>(R.id.bricks_item_title_indicator)
        val arrowView = view.view.findViewById<View>(R.id.right_arrow)
        val actionOne=view.view.findViewById<TextView>(R.id.action_one)
        val actionTwo=view.view.findViewById<TextView>(R.id.action_two)
        if (isPioneerOpen()) {
            // The negative margin pulls the header up by 6 dp so that it overlaps whatever sits
            // above it.
            if (headerBgColorTransparent) {
                (this.renderView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DisplayHelper.dp2px(-6f)
            } else {
                (this.renderView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            }
            // The is-checks also act as null checks for views the layout may not contain.
            if (titleView is TextView) {
                titleView.paint.isFakeBoldText = false
                titleView.typeface = PuHuiTiTextView.getTypeface()
                titleView.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            if (arrowView is TextView) {
                arrowView.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            }
            if (actionOne is TextView) {
                actionOne.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            }
            if (actionTwo is TextView) {
                actionTwo.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            }
            // This is the only path where showIndicator is read.
            titleIndicator?.visibility = if (showIndicator) View.VISIBLE else View.GONE
        } else {
            (this.renderView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            if (titleView is TextView) {
                titleView.paint.isFakeBoldText = true
                titleView.typeface = Typeface.DEFAULT
                titleView.setTextColor(ColorResolver.getColor(R.color.black))
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            }
            if (arrowView is TextView) {
                arrowView.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))
            }
            if (actionOne is TextView) {
                actionOne.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))
            }
            if (actionTwo is TextView) {
                actionTwo.setTextColor(ColorResolver.getColor(R.color.title_right_btn_text_color))
            }
            // Hidden whatever showIndicator says.
            titleIndicator?.visibility = View.GONE
        }
    }
}
