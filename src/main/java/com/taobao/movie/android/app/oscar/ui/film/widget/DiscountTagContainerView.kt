/*
 * A FlexboxLayout that lays discount tags out in a row, wrapping onto new lines and centring them
 * vertically. bindData hides the view for a null or empty list. Otherwise it clears the view and
 * adds one child for each tag that createTagView can build, skipping unsupported types, so a list
 * with only unsupported types leaves the view visible but empty. Each tag's colours switch between
 * an orange palette and a red palette depending on TextViewHelper2.isPioneerStyle().
 */
package com.taobao.movie.android.app.oscar.ui.film.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.vipexchange.ScheduleTicketTagView

import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TextViewHelper2

class DiscountTagContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // With WRAP, tags that do not fit the width move to a new line instead of being squeezed.
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        alignItems = AlignItems.CENTER
    }

    fun bindData(list: List<RecommentTagVO>?) {
        if (list.isNullOrEmpty()) {
            isVisible = false
            return
        }
        isVisible = true
        // Removing old children first keeps rebinding from adding the same tags twice.
        removeAllViews()
        list.forEach {
            val tagView = createTagView(it)
            if (tagView != null) {
                addView(
                    tagView,
                    LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(15f))
                        .apply {
                            // The arguments are left, top, right, bottom, so each tag gets a 4dp
                            // gap on its right and on top, which spaces both neighbours and
                            // wrapped rows.
                            setMargins(0, DensityUtil.dip2px(4f), DensityUtil.dip2px(4f), 0)
                        }
                )
            }
        }
    }

    fun createTagView(tag: RecommentTagVO): View? {
        // Returns null for any type not listed below, and bindData then skips that tag.
        return when (tag.type) {
            // Types 11, 7, 9 and 12 become a HalfSolidTagView, which chooses its own colours and
            // hides itself when both title and subTitle are empty.
            11, 7,
            9, 12 ->
                HalfSolidTagView(context).apply {
                    bindData(tag.title, tag.subTitle)
                }

            3 ->
                TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    // The style is checked each time a tag is created, so rebinding picks up a
                    // change of style.
                    val isPioneer = TextViewHelper2.isPioneerStyle()
                    setTextColor(
                        ResourceUtils.getColor(
                            if (isPioneer) R.color.tpp_primary_tag_orange
                            else R.color.tpp_primary_red
                        )
                    )
                    setText(tag.title)
                    val padding = DensityUtil.dip2px(4f)
                    setPadding(padding, 0, padding, 0)
                    includeFontPadding = false
                    gravity = Gravity.CENTER_VERTICAL
                    // Draws a 3dp-radius border whose stroke colour matches the text palette:
                    // orange at 60% in pioneer style, otherwise the film border colour.
                    ShapeBuilder.create().setCornerRadius(DensityUtil.dip2pxFloat(3f))
                        .setStroke(
                            1,
                            ResourceUtils.getColor(
                                if (isPioneer) R.color.tpp_primary_tag_60_orange
                                else R.color.film_discount_tag_border
                            )
                        )
                        .applyTo(this)
                }

            // Type 8 uses ScheduleTicketTagView and passes title, subTitle, true, white, then the
            // border colour and the text colour, both chosen by the same style check.
            8 ->
                ScheduleTicketTagView(context).apply {
                    val isPioneer = TextViewHelper2.isPioneerStyle()
                    initColorAndContent(
                        tag.title, tag.subTitle,
                        true, Color.WHITE,
                        ResourceUtils.getColor(
                            if (isPioneer) R.color.tpp_primary_tag_60_orange
                            else R.color.film_discount_tag_border
                        ),
                        ResourceUtils.getColor(
                            if (isPioneer) R.color.tpp_primary_tag_orange
                            else R.color.tpp_primary_red
                        )
                    )
                }

            else -> null
        }
    }

}
