/*
 * Binds one artist photo item: it loads the photo URL and sizes the image to a fixed height, with
 * a width taken from the photo's aspect ratio. On tap it opens an image viewer with the photo URLs
 * of every sibling in the component. Exposure is reported at bind time and a click on tap, but
 * only when the item action carries trackInfo. The item's place among its siblings picks the
 * corner rounding for both the image and the card background. requestLayout is called last so the
 * new size takes effect.
 */
package com.alibaba.pictures.bricks.component.artist.photo

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.ArtistTrailer
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.RoundingParams.RoundingParamsBuilder
import unnamed.ShapeBuilder2

/**
 * 摄影图列表使用的 itemViewHolder
 */
class ArtistDetailPhotoListViewHolder(val itemView: View) :
    BaseViewHolder<ArtistTrailer>(itemView) {

    /**
     * May be null; the background rounding block below runs only when it was found.
     */
    private val containerView = itemView.findViewById<CardView>(R.id.image_tag_view)
    private val photoView = itemView.findViewById<MoImageView>(R.id.image_view)

    override fun bindData(item: IItem<ItemValue>) {
        photoView.setUrl(value.photo)

        // Uses a fixed fallback ratio when either dimension is zero or negative, which also avoids
        // dividing by zero. For a PHOTO_HEIGHT of 360 px with the fallback, width = (360 *
        // 0.7777778).toInt() = 280.
        val ratio = if (value.height > 0 && value.width > 0) {
            value.width / value.height
        } else {
            0.7777778f
        }
        val height: Int = PHOTO_HEIGHT
        val width: Int = (height * ratio).toInt()
        // Reuses the view's existing params when there are any, otherwise creates FrameLayout
        // params; width and height are overwritten either way.
        val params = photoView.layoutParams ?: FrameLayout.LayoutParams(width, height)
        params.width = width
        params.height = height
        photoView.layoutParams = params
        photoView.setOnClickListener {
            val bundle = Bundle()
            // Gathers the photo URL of every child in the component and drops children with no
            // data or no photo string; an ArrayList is built so the list can go into the bundle as
            // Serializable.
            val imgUrls = ArrayList((item.component.property.children?.map { it.data?.getString("photo") }
                ?: emptyList()).filterNotNull())
            bundle.putInt("photoCount", item.component.childCount)
            // Passes this item's own index in the component under position.
            bundle.putInt("position", item.index)
            bundle.putSerializable("imgUrls", imgUrls)

            AppEntry.getSession().handleUrl(context, "movieapp://app.example/imageViewer", bundle)

            // 点击埋点
            itemAction?.let {
                it.trackInfo?.let { trackInfo ->
                    UserTrackProviderProxy.click(trackInfo, true)
                }
            }
        }

        // 绑定埋点
        itemAction?.let {
            it.trackInfo?.let { trackInfo ->
                UserTrackProviderProxy.expose(itemView, itemView.id.toString() + trackInfo.spm, trackInfo)
            }
        }

        containerView?.let {
            val shape = ShapeBuilder2.create()
                .setSolidColor(ColorResolver.resolve(R.color.color_f4f5f6))
            // The first child rounds the left side and the last child the right side; all others
            // get square corners. An item that is both first and last takes the first branch,
            // because when stops at its first match.
            val shapeDrawable = when {
                // 第一个
                isFirstChild -> {
                    photoView?.let {
                        it.setRoundingParams(RoundingParamsBuilder().apply {
                            setRoundTopLeft(true)
                            setRoundBottomLeft(true)
                            setCornersRadii(CORNER_SIZE, 0f, 0f, CORNER_SIZE)
                            photoView?.let { view -> view.setRadiusClipModel(true) }
                        })
                    }
                    shape.setCornerRadii(CORNER_SIZE, 0f, CORNER_SIZE, 0f).build()
                }
                // 最后一个
                isLastChild -> {
                    photoView?.let {
                        it.setRoundingParams(RoundingParamsBuilder().apply {
                            setRoundTopRight(true)
                            setRoundBottomRight(true)
                            setCornersRadii(0f, CORNER_SIZE, CORNER_SIZE, 0f)
                            photoView?.let { view -> view.setRadiusClipModel(true) }
                        })
                    }
                    shape.setCornerRadii(0f, CORNER_SIZE, 0f, CORNER_SIZE).build()
                }
                else -> shape.setCornerRadius(0f).build()
            }
            it.setBackground(shapeDrawable)
        }
        // Requests a new layout pass so the width and height set above are applied.
        photoView.requestLayout()
    }

    companion object {
        /**
         * Computed once when the companion is first used: PHOTO_HEIGHT is the pixel height of
         * every photo, and CORNER_SIZE is the pixel radius used for both image and background
         * rounding.
         */
        private val PHOTO_HEIGHT = DisplayHelper.dpToPxInt(120f)
        private val CORNER_SIZE = DisplayHelper.dpToPx(9.0f)
    }
}
