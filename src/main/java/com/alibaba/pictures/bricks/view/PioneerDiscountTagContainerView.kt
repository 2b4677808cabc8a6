/*
 * Renders a row of small outlined discount tags from a list of RecommentTagVO inside a single-line
 * wrapping flex container. bindData hides the view when the list is null or empty. Otherwise it
 * clears the existing children and asks createTagView for one view per tag, adding each with a
 * fixed height and margins. createTagView picks a style by tag type and takes the text and border
 * colours from isOrange(). Both methods first ask InstrumentAPI whether the shared companion-level
 * surgeon flag takes over the call; if it does, the dispatch result is used and the local body is
 * skipped.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.bricks.util.isOrange
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.vipexchange.ScheduleTicketTagView
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

class PioneerDiscountTagContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    /**
     * These layout settings apply once at construction. With maxLine = 1 the wrapping flexbox
     * keeps to a single row, so tags that overflow the width are not laid out on a second line.
     */
    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        alignItems = AlignItems.CENTER
        maxLine = 1
    }

    fun bindData(list: List<RecommentTagVO>?) {
        val surgeon = `$surgeonFlag`
        // The ids "1" and "2" tie each method to its dispatch entry. When one is supported, the
        // arguments are passed as an array with this first, and the local code below never runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, list)
            )
            return
        }
        // A null or empty list collapses the view to GONE without removing the children from an
        // earlier bind.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Clearing first keeps repeated binds from stacking new tags on top of those from earlier
        // lists.
        removeAllViews()
        list.forEach {
            val tagView = createTagView(it)
            // createTagView returns null for types it does not handle, and those tags are skipped.
            // A list made only of such tags leaves the container visible but empty.
            tagView?.let { tv ->
                val lp: ViewGroup.MarginLayoutParams =
                    FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(15f))
                // Each tag is 15dp tall, with a 4dp gap above it and to its right. The right gap
                // also trails the last tag.
                lp.setMargins(0, DisplayUtil.dp2px(4f), DisplayUtil.dp2px(4f), 0)
                addView(tv, lp)
            }
        }
        requestLayout()
    }

    fun createTagView(
        tag: RecommentTagVO
    ): View? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this, tag)
            ) as View?
        }
        // Types 11, 7 and 9 share one plain text style. Type 8 wraps the same style in
        // ScheduleTicketTagView, type 3 shows the title only, and any other type yields null.
        return when (tag.type) {
            11, 7, 9 -> {
                TextView(context).also {
                    // With title "A" and subTitle "B" the text becomes "A·B". An empty or null
                    // subTitle leaves just the title.
                    val tagContent = if (tag.subTitle.isNullOrEmpty()) {
                        tag.title
                    } else {
                        tag.title + "\u00b7" + tag.subTitle
                    }
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    // isOrange() is read once per tag, so the text colour and the border colour
                    // always come from the same palette.
                    val orange = isOrange()
                    it.setTextColor(
                        ResHelper.getColor(
                            if (orange) R.color.tpp_primary_tag_orange
                            else R.color.tpp_primary_red
                        )
                    )
                    it.text = tagContent
                    val padding = DisplayUtil.dp2px(4f)
                    it.setPadding(
                        padding,
                        0,
                        padding,
                        0
                    )
                    it.includeFontPadding = false
                    it.gravity = Gravity.CENTER_VERTICAL
                    // The background gets 3dp rounded corners and a stroke of width 1, whose
                    // colour follows the same orange check as the text.
                    ShapeBuilder.create().radius(DisplayUtil.dp2pxFloat(3F))
                        .stroke(
                            1,
                            ResHelper.getColor(
                                if (orange) R.color.tpp_primary_tag_60_orange
                                else R.color.film_discount_tag_border
                            )
                        )
                        .applyTo(it)
                }
            }
            8 -> {
                // Here the styled TextView is built with the wrapper's context and added as its
                // child. The wrapper, not the text, is returned and receives the flex layout
                // params in bindData.
                ScheduleTicketTagView(context).also { stv ->
                    TextView(stv.context).also {
                        val tagContent = if (tag.subTitle.isNullOrEmpty()) {
                            tag.title
                        } else {
                            tag.title.plus(
                                "\u00b7" + tag.subTitle
                            )
                        }
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        val orange = isOrange()
                        it.setTextColor(
                            ResHelper.getColor(
                                if (orange) R.color.tpp_primary_tag_orange
                                else R.color.tpp_primary_red
                            )
                        )
                        it.text = tagContent
                        val padding = DisplayUtil.dp2px(4f)
                        it.setPadding(
                            padding,
                            0,
                            padding,
                            0
                        )
                        it.includeFontPadding = false
                        it.gravity = Gravity.CENTER_VERTICAL
                        ShapeBuilder.create().radius(DisplayUtil.dp2pxFloat(3F))
                            .stroke(
                                1,
                                ResHelper.getColor(
                                    if (orange) R.color.tpp_primary_tag_60_orange
                                    else R.color.film_discount_tag_border
                                )
                            )
                            .applyTo(it)
                        stv.addView(it)
                    }
                }
            }
            3 -> {
                TextView(context).also {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    val orange = isOrange()
                    it.setTextColor(
                        ResHelper.getColor(
                            if (orange) R.color.tpp_primary_tag_orange
                            else R.color.tpp_primary_red
                        )
                    )
                    // Unlike the other branches, type 3 ignores subTitle entirely.
                    it.text = tag.title
                    val padding = DisplayUtil.dp2px(4f)
                    it.setPadding(
                        padding,
                        0,
                        padding,
                        0
                    )
                    it.includeFontPadding = false
                    it.gravity = Gravity.CENTER_VERTICAL
                    ShapeBuilder.create().radius(DisplayUtil.dp2pxFloat(3F))
                        .stroke(
                            1,
                            ResHelper.getColor(
                                if (orange) R.color.tpp_primary_tag_60_orange
                                else R.color.film_discount_tag_border
                            )
                        )
                        .applyTo(it)
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * The flag lives in the companion object, so every instance shares it, and it starts as null.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
