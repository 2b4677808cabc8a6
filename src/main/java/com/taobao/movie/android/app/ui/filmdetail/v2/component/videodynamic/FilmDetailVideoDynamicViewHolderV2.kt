/*
 * Binds one video-dynamic list entry: a tag label, a content line, and connector lines above and
 * below a circle view. On each bind it resizes the connector lines by position. The first item's
 * top line and the last item's bottom line become a 1.5 × 6 dp stub, and every other position gets
 * back the sizes read from the layout at construction. The tag label's look depends on
 * showDetailTagCode, and then the tag and title text are applied. Exposure tracking is reported
 * only for the first item.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.videodynamic

import android.view.View
import android.widget.LinearLayout
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailVideoDynamicV2Binding
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.BooleanUtil
import unnamed.ColorUtil
import unnamed.getHighlightShape
import unnamed.getPioneerTitleColor
import unnamed.setBoldForPioneer
import unnamed.DensityUtil4
import unnamed.ShapeBuilder
import unnamed.TrackUtil2

class FilmDetailVideoDynamicViewHolderV2(itemView: View) :
    BaseViewHolder<ArticleResult>(itemView) {
    val binding: OscarFilmDetailVideoDynamicV2Binding =
        OscarFilmDetailVideoDynamicV2Binding.bind(itemView)
    /**
     * The layout's original line sizes are captured once, before any bind changes them, so that a
     * recycled holder can restore them after it has shown a first or last stub.
     */
    private val topLineWidth = binding.topLine.layoutParams.width
    private val topLineHeight = binding.topLine.layoutParams.height
    private val bottomLineWidth = binding.bottomLine.layoutParams.width
    private val bottomLineHeight = binding.bottomLine.layoutParams.height

    private fun initVideoDynamic() {
        if (isFirstChild) {
            // Exposure is tracked only for the first child and is attached to the circle view. It
            // is skipped when no track info is found.
            val trackInfo = TrackUtil2.getTrackInfo(data, "item")
            trackInfo?.let {
                TrackUtil2.trackExpose(
                    it, binding.grayCircle
                )
            }
            (binding.topLine.layoutParams as LinearLayout.LayoutParams).apply {
                width = DensityUtil4.dpToPx(1.5f)
                height = DensityUtil4.dpToPx(6f)
                // Assigning the params back is what makes the line lay out again at its new size.
                // Changing the fields alone would not be applied.
                binding.topLine.layoutParams = this
            }
        } else {
            (binding.topLine.layoutParams as LinearLayout.LayoutParams).apply {
                width = topLineWidth
                height = topLineHeight
                binding.topLine.layoutParams = this
            }
        }
        if (isLastChild) {
            (binding.bottomLine.layoutParams as LinearLayout.LayoutParams).apply {
                width = DensityUtil4.dpToPx(1.5f)
                height = DensityUtil4.dpToPx(6f)
                binding.bottomLine.layoutParams = this
            }
        } else {
            (binding.bottomLine.layoutParams as LinearLayout.LayoutParams).apply {
                width = bottomLineWidth
                height = bottomLineHeight
                binding.bottomLine.layoutParams = this
            }
        }

        // When showDetailTagCode is null, neither branch runs and the label keeps whatever
        // background and text color it already has.
        this.value.showDetailTagCode?.let {
            // Code "1" gets the highlight shape, the pioneer text color and bold text. Any other
            // value gets a width-1 stroked outline with 3 dp corners and a fixed text color.
            if (it == "1") {
                getHighlightShape().applyTo(binding.filmDetailVideoDynamicTitle)
                binding.filmDetailVideoDynamicTitle.setTextColor(getPioneerTitleColor())
                setBoldForPioneer(binding.filmDetailVideoDynamicTitle)
            } else {
                ShapeBuilder.create().setStroke(1, ColorUtil.parseColor("#668896b1"))
                    .setCornerRadius(DensityUtil4.dpToFloat(3f)).applyTo(binding.filmDetailVideoDynamicTitle)
                binding.filmDetailVideoDynamicTitle.setTextColor(ColorUtil.parseColor("#8896b1"))
            }
        }

        BooleanUtil.setTextOrHide(binding.filmDetailVideoDynamicTitle, this.value.showDetailTag)
        BooleanUtil.setTextOrHide(binding.filmDetailVideoDynamicContent, this.value.title)
    }

    /**
     * The passed item is not used. initVideoDynamic reads data and value from the base holder
     * instead.
     */
    override fun bindData(item: IItem<ItemValue>) {
        initVideoDynamic()
    }
}
