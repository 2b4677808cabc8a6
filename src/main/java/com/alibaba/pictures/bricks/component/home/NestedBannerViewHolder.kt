/*
 * Binds one NestedBannerBean into a RecyclerView row. The main banner image is always shown.
 * Super-frame banners also get three captioned sub images over a solid color and a
 * transparent-to-color gradient. The constructor looks up the child views once and installs the
 * row click handler. bindView stores the bean and index for that handler, loads the images through
 * loadImage, then reports exposure to the listener. Clicks do nothing until bindView has run once.
 */
package com.alibaba.pictures.bricks.component.home

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.NestedBannerBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import unnamed.ImageLoader2

class NestedBannerViewHolder(private val targetView: View, val listener: OnBannerListener) :
    RecyclerView.ViewHolder(targetView) {

    /**
     * Last bound bean and position; the click handler reads them at click time, so a recycled row
     * reports the data it currently shows.
     */
    private var mBean: NestedBannerBean? = null
    private var mIndex = 0

    private val bannerImg: ImageView
    private val img1: ImageView
    private val img2: ImageView
    private val img3: ImageView

    private val text1: TextView
    private val text2: TextView
    private val text3: TextView

    private val topGradientView: View
    private val bottomColorView: View
    private val subImgContainer: View

    init {
        // Lets the holder be recovered from the view through its tag.
        targetView.tag = this
        targetView.setOnClickListener {
            mBean?.let { bean ->
                listener.onBannerItemClick(it, bean, mIndex)
            }
        }
        bannerImg = targetView.findViewById(R.id.id_bricks_banner_super_img_bg)
        img1 = targetView.findViewById(R.id.id_bricks_banner_super_img1)
        img2 = targetView.findViewById(R.id.id_bricks_banner_super_img2)
        img3 = targetView.findViewById(R.id.id_bricks_banner_super_img3)

        text1 = targetView.findViewById(R.id.id_bricks_banner_super_text1)
        text2 = targetView.findViewById(R.id.id_bricks_banner_super_text2)
        text3 = targetView.findViewById(R.id.id_bricks_banner_super_text3)

        topGradientView = targetView.findViewById(R.id.id_bricks_banner_super_gradient_bg)
        bottomColorView = targetView.findViewById(R.id.id_bricks_banner_super_color_bg)

        subImgContainer = targetView.findViewById(R.id.id_bricks_banner_sub_img_container)
    }

    /**
     * Uses one drawable as both placeholder and error image, chosen by isPioneerOpen. Exceptions
     * from the loader chain are printed and swallowed, so a bad image leaves the rest of the row
     * bound.
     */
    private fun loadImage(imageUrl: String?, imageView: ImageView) {
        try {
            val defaultBg = if (isPioneerOpen()) {
                R.drawable.pioneer_search_ball_list_default_bg
            } else {
                R.drawable.bricks_default_image_bg_gradient
            }
            ImageLoader2
                .with(imageView.context)
                .load(imageUrl)
                .placeholder(defaultBg)
                .error(defaultBg)
                .build()
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles the three decorations together, so a recycled row from a super-frame banner does not
     * keep them for a plain one.
     */
    private fun showSuperDecorateView(show: Boolean) {
        subImgContainer.isVisible = show
        bottomColorView.isVisible = show
        topGradientView.isVisible = show
    }

    fun bindView(bean: NestedBannerBean, index: Int) {
        mBean = bean
        mIndex = index
        if (bean.isSuperFrameBanner()) {
            showSuperDecorateView(true)

            // load image
            val subPic1 = bean.subPic1
            loadImage(subPic1, img1)
            val subPic2 = bean.subPic2
            loadImage(subPic2, img2)
            val subPic3 = bean.subPic3
            loadImage(subPic3, img3)

            // image text
            text1.text = bean.subPicText1
            text2.text = bean.subPicText2
            text3.text = bean.subPicText3

            // bg
            val bgColor = bean.bgColor
            bottomColorView.setBackgroundColor(bgColor)
            // The tag remembers the color the gradient was built for. Binding the same color
            // twice, say 0xFF336699, keeps the existing drawable. A new color builds one fading
            // from transparent at the top to that color at the bottom.
            topGradientView.let {
                if (it.tag == bgColor && it.background is GradientDrawable) {
                    return@let
                } else {
                    it.tag = bgColor
                    it.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.TRANSPARENT, bgColor)
                    )
                }
            }
        } else {
            showSuperDecorateView(false)
        }
        val imageUrl = bean.picHigh
        loadImage(imageUrl, bannerImg)

        // mBean was assigned above, so exposure is reported on every bind, with the main image
        // view.
        mBean?.let {
            listener.onBannerViewExpose(bannerImg, it, mIndex)
        }
    }
}
