/*
 * Styles a merch item for the film-detail surrounding section. It does this by overriding two
 * hooks of MerchItemView: one sets the background from the theme, and one sets the colours and
 * typeface according to isPioneer.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.surrounding

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.alibaba.pictures.bricks.merch.MerchItemView
import com.taobao.movie.android.bricks.R

class SurroundingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MerchItemView(context, attrs, defStyle) {

    override fun setDynamicBackground() {
        val typedValue = TypedValue()
        // If the theme does not define bgFilmDetailAll, the background is left untouched, so the
        // view keeps whatever background it already had.
        if (context.theme.resolveAttribute(R.attr.bgFilmDetailAll, typedValue, true)) {
            val resourceId: Int = typedValue.resourceId
            // A resourceId of 0 means the attribute resolved to a plain value such as a colour,
            // not to a resource reference. In that case the code falls back to the default round
            // selector.
            if (resourceId != 0) {
                setBackgroundResource(resourceId)
            } else {
                setBackgroundResource(R.drawable.item_round_selector)
            }
        }
    }

    /**
     * The type argument is ignored and only isPioneer picks the palette. Both branches set the
     * same five properties, so a reused view never keeps the other branch's colours or typeface.
     */
    override fun styleView(type: String?) {
        if (isPioneer) {
            titleTag?.setTextColor(getContext().getResources().getColor(R.color.color_ffa608));
            setBackgroundTagView(getResources().getColor(R.color.color_66ffa608));
            action?.setTextColor(getContext().getResources().getColor(R.color.color_181818));
            action?.setBackgroundResource(R.drawable.item_surrounding_bg_selector);
            action?.enableConfigTypeface()
        } else {
            titleTag?.setTextColor(getContext().getResources().getColor(R.color.tpp_primary_red));
            setBackgroundTagView(getResources().getColor(R.color.color_66ff335c));
            action?.setTextColor(getContext().getResources().getColor(R.color.tpp_primary_red));
            action?.setBackgroundResource(R.drawable.item_surrounding_bg_selector_normal);
            action?.disableConfigTypeface()
        }
    }

}
