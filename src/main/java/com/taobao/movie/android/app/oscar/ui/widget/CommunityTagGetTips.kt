/*
 * A popup tip that shows the given text in a rounded box, anchored below a view. It is fully built
 * in the initializer from the application context, so the text is fixed at construction and show
 * only places it.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.taobao.movie.android.community.R
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class CommunityTagGetTips(content: String): PopupWindow() {
    protected lateinit var context: Activity
    protected lateinit var inflater: LayoutInflater
    protected lateinit var parentView:View
    private lateinit var rlTips:RelativeLayout
    private lateinit var tipsComtent:TextView

    protected val layoutId: Int
        get() = R.layout.community_million_tagget_tips

    init {
        this.inflater =
            LayoutInflater.from(AppEntry.instance.getApplication())
        parentView = inflater.inflate(layoutId, null)
        // The width is the screen width minus 100 dp, and the height follows the text.
        width = DensityUtil4.getScreenWidth() - DensityUtil4.dipToPx(100f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = parentView
        isOutsideTouchable = true
        // Together with the background drawable set below, these let a tap outside the popup or
        // the back key dismiss it.
        isFocusable = true
        rlTips = parentView.findViewById(R.id.rl_tips)
        ShapeBuilder.create().setCornerRadius(DensityUtil4.dipToPxFloat(10f)).setSolidColor(ResourceUtils.getColor(R.color.color_tpp_primary_88_black)).applyTo(rlTips)
        tipsComtent = parentView.findViewById(R.id.tv_rule_item)
        tipsComtent.text = content
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(view: View){
        // Drops below the anchor with start gravity, shifted 27 dp toward the start edge.
        PopupWindowCompat.showAsDropDown(this, view, -DensityUtil4.dipToPx(27f), 0, Gravity.START)
    }
}
