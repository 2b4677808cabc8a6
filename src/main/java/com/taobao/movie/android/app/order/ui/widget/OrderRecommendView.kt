/*
 * Renders one recommendation banner in a grid of up to six slots. The constructor inflates the
 * layout and paints the tag, pill and mask backgrounds once, and render fills the views from a
 * RecommendContentVO. Content of type 1 is shown as a video card with title, subtitle pill, video
 * icon and a darkening mask; any other type shows only its first tag. render also sizes the view
 * by slot through resizeView, wires a click that logs and then navigates, and logs an exposure,
 * with both logs keyed by the same slot index.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.integration.order.model.RecommendContentVO
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder

class OrderRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Views are bound once in init from the inflated layout and reused by every later render call.
     */
    var videoIcon: ImageView
    var backgroundImage: MoImageView
    var topTag: TextView
    var videoTagLayout: LinearLayout
    var videoTagTxt: TextView
    var videoTitle: TextView
    var maskView: View

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.order_result_guess_you_like_view, this, true)
        videoIcon = root.findViewById(R.id.video_icon)
        backgroundImage = root.findViewById(R.id.main_image)
        topTag = root.findViewById(R.id.tv_top_tag)
        videoTagLayout = root.findViewById(R.id.ll_video_tag)
        videoTagTxt = root.findViewById(R.id.tv_main_image_tag)
        videoTitle = root.findViewById(R.id.tv_main_image_title)
        maskView = root.findViewById(R.id.title_mask_view)

        // Gives the top tag a left-to-right pink gradient with a 5dp radius on only one corner;
        // the other three corners stay square.
        ShapeBuilder.create()
            .cornerRadii(0f, 0f, 0f, DensityUtil4.dp2pxFloat(5f))
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.tpp_gradient_pink_start),
                ResourceUtils.getColor(R.color.tpp_gradient_pink_end),
            )
            .into(topTag)

        // All four corners use 90dp, which fully rounds the ends of the subtitle container
        // whenever it is under 180dp tall, giving a pill shape.
        ShapeBuilder.create()
            .cornerRadii(
                DensityUtil4.dp2pxFloat(90f),
                DensityUtil4.dp2pxFloat(90f),
                DensityUtil4.dp2pxFloat(90f),
                DensityUtil4.dp2pxFloat(90f),
            )
            .solidColor(ResourceUtils.getColor(R.color.order_recommend_tag_bg))
            .into(videoTagLayout)

        // Fades from transparent at the top to a dark color at the bottom; resizeView later sets
        // this mask to 60% of the banner height.
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.TOP_BOTTOM,
                ResourceUtils.getColor(R.color.transparent),
                ResourceUtils.getColor(R.color.color_tpp_primary_60_black),
            )
            .into(maskView)
    }

    /**
     * Sends a click event whose spm ends in banner_<index>, so index must be the same slot number
     * that was passed to render.
     */
    fun clickUT(index: Int) {
        ClickTrackBuilder().apply {
            setView(this@OrderRecommendView)
            setEventId("ContentBannerClick")
            setSpmProvider {
                "banner_list.banner_$index"
            }
        }.send()
    }

    /**
     * Reports exposure under the same spm as clickUT; render calls this on every invocation, so
     * rebinding the same slot reports it again.
     */
    fun exposeUT(index: Int) {
        TrackingBuilder().apply {
            view = this@OrderRecommendView
            pageName = "ContentBannerExpose"
            spm {
                "banner_list.banner_$index"
            }
        }.submit()
    }

    fun render(item: RecommendContentVO?, position: Int) {
        // A null item leaves the view untouched, keeping whatever was bound before and firing no
        // exposure.
        val vo = item ?: return
        // Resizing comes first and needs layoutParams to be set already, since resizeView writes
        // into them directly.
        resizeView(position)
        // Type 1 is the video layout; every other value, including null, takes the tag layout
        // below.
        if (vo?.recommendContentType == 1) {
            videoTitle.text = vo.title
            videoTagTxt.text = vo.subTitle
            // Title and subtitle each hide when null or empty, independently of each other.
            videoTitle.isVisible = !vo.title.isNullOrEmpty()
            videoTagLayout.isVisible = !vo.subTitle.isNullOrEmpty()
            videoIcon.isVisible = true
            topTag.isVisible = false
            maskView.isVisible = true
        } else {
            // Only the first tag is shown; an empty list yields null text, and the tag is hidden
            // in that case anyway.
            topTag.text = vo?.tags?.takeIf { it.isNotEmpty() }?.get(0)
            topTag.isVisible = !vo?.tags.isNullOrEmpty()
            videoIcon.isVisible = false
            videoTagLayout.isVisible = false
            maskView.isVisible = false
        }
        backgroundImage.setUrl(vo.picUrl)
        // The listener captures this vo and position, so each render replaces the previous
        // binding; the click is logged before navigation starts.
        setOnClickListener {
            clickUT(position)
            AppEntry.getNavigator().handleUrl(context, vo.jumpUrl)
        }

        exposeUT(position)
    }

    /*
     Sizes the banner by its slot: 0 is the large one, 1 and 2 share its
     height beside it, 3 to 5 each take a third of the row at 3:4.
     */
    fun resizeView(position: Int) {
        // Worked example on a 1080px screen at density 3: 54dp is 162px, so width is (1080 - 162)
        // / 3 = 306, the size of one small slot.
        val width = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(54f)) / 3
        // Continuing the example, slot 0 is 18 + 612 = 630px wide, so this height is (630 * 1.4) =
        // 882px.
        val height = ((DensityUtil4.dp2px(6f) + width * 2) * 1.4).toInt()
        layoutParams.width = when (position) {
            0 ->
                DensityUtil4.dp2px(6f) + width * 2

            // In the example, slots 1 and 2 get 1080 - 630 - 144 = 306px wide and 882 / 2 - 9 =
            // 432px tall, so the two stack beside slot 0.
            1, 2 ->
                DensityUtil4.getScreenWidth() - (DensityUtil4.dp2px(6f) + width * 2) - DensityUtil4.dp2px(48f)

            // Slots 3 to 5 are 306px wide and 306 * 4 / 3 = 408px tall in the example; any other
            // position collapses the view to 0 by 0.
            3, 4, 5 -> {
                width
            }

            else -> 0
        }

        layoutParams.height = when (position) {
            0 -> height
            1, 2 -> height / 2 - DensityUtil4.dp2px(3f)
            3, 4, 5 -> width * 4 / 3
            else -> 0
        }
        // The mask follows the new height, for example 60% of 882 gives 529px for slot 0.
        maskView.layoutParams.height = (layoutParams.height * 0.6).toInt()
        // Only the smaller slots shrink the title to 12dp; slot 0 leaves the text size unchanged.
        if (position > 0) {
            videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }
}
