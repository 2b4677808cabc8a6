/*
 * Renders a banner made of an image sized from the screen width and an ad-flag label that can be
 * shown or hidden. The constructor reads a margin, styles the flag's background and looks up both
 * child views, so the layout must contain R.id.image and R.id.advert_flag. renderImage calls
 * getBannerSize, which picks a width from the screen and page widths and derives the height from
 * bannerRadio. It then writes both values into the image's layout params before setting its URL.
 * Subclasses may override bannerRadio to change the height, and each method can be taken over by
 * the $surgeonFlag handler.
 */
package com.taobao.movie.android.onearch.component.banner

import android.content.Context
import android.view.View
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.DensityUtil4
import unnamed.ResponsiveLayoutHelper
import unnamed.ResponsiveSize
import unnamed.ScreenUtil2
import unnamed.ShapeBuilder

open class BannerView constructor(private val view: View) :
        AbsView<GenericItem<ItemValue>, BannerModel, BannerPresent>(view), BannerContract.View {

    private val imageView: MoImageView
    private val adFlag: TextView
    /**
     * Horizontal margin in pixels, read from resource_size_12; it is subtracted twice from the
     * screen width.
     */
    private var margin = 0

    init {
        margin = view.context.resources.getDimension(R.dimen.resource_size_12).toInt()
        // Gives the flag a solid-colour background with two corners rounded to 6dp and the other
        // two square.
        ShapeBuilder.create().radii(DensityUtil4.dp2px(6F),0f,0f,DensityUtil4.dp2px(6F)).solidColor(0xBA000000.toInt()).applyTo(view.findViewById(R.id.advert_flag));
        imageView = view.findViewById(R.id.image)
        adFlag = view.findViewById(R.id.advert_flag)

    }

    fun getView(): View {
        val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "1")) {
            return `$surgeon`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this)) as View
        }
        return view
    }

    /***
     * 普通屏获得建议宽度是屏幕宽度-两个外边距Margin
     * 超屏下，如果宽度大于手机标准宽度，用超屏宽度来算比例，等比缩小，
     * 否则同样减去两个外边距Margin
     */
    fun getBannerSize(context: Context): ResponsiveSize {
        val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
        return if (InstrumentAPI.support(`$surgeon`, "5")) {
            `$surgeon`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this, context)) as ResponsiveSize
        } else ResponsiveSize().apply {
            // 先获取屏幕宽度 超屏会区分中心区
            var screenW: Int = ScreenUtil2.resolveWidth(context, ResponsivePageStateCache.getInstance().getPageWidth(context))
            // resolveWidth can return 0; in that case the full screen width is used instead.
            if (screenW == 0) {
                screenW = ScreenUtil2.getScreenWidth(context)
            }
            // 如果宽度大于手机标准宽度，则等比缩小
            val suggestWidth: Int =
                    if (ScreenUtil2.isWideScreen(context)) {
                        val centerWidth: Int = ResponsivePageStateCache.getInstance().getPageWidth(context)
                        // Example: screenW 1600, page width 800 and a standard width of 400 give
                        // 1600 / (800 / 400) = 800.
                        if (centerWidth > ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                            (screenW / (centerWidth.toFloat() / ResponsiveLayoutHelper.getPhoneStandardWidth())).toInt()
                        } else {
                            // A wide screen whose page width is not above the standard width falls
                            // back to the margin rule.
                            screenW - margin * 2
                        }
                    } else {
                        // Example: screenW 1080 with a margin of 36 gives 1080 - 72 = 1008.
                        screenW - margin * 2
                    }
            // For a width of 1008 this is 0.22792023 × 1008 ≈ 229.74, which toInt below truncates
            // to 229.
            val suggestHeight = bannerRadio * suggestWidth
            setSuggestWidth(suggestWidth)
            setSuggestHeight(suggestHeight.toInt())
            // Stores the resolved width, which on wide screens may differ from the device width.
            setScreenWidth(screenW)
        }
    }

    /**
     * Height-to-width factor used by getBannerSize; it is open so subclasses can supply their own
     * value.
     */
    open val bannerRadio: Float
        get() {
            val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
            return if (InstrumentAPI.support(`$surgeon`, "6")) {
                `$surgeon`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(this)) as Float
            } else 0.22792023f
        }

    override fun hideADFlag() {
        val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "4")) {
            `$surgeon`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(this))
            return
        }
        adFlag.visibility = View.GONE
    }

    override fun renderImage(picUrl: String) {
        val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "2")) {
            `$surgeon`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, picUrl))
            return
        }
        //设置图片固定宽高，不依赖后端
        val context: Context = imageView.context
        val size = getBannerSize(context)
        val width: Int = size.getSuggestWidth()
        val height: Int = size.getSuggestHeight()
        val layoutParams = imageView.layoutParams
        // If the image has no layout params yet, the computed size is dropped and only the URL is
        // set.
        if (layoutParams != null) {
            layoutParams.width = width
            layoutParams.height = height
            imageView.layoutParams = layoutParams
        }
        imageView.url = picUrl
    }

    override fun showADFlag() {
        val `$surgeon`: ISurgeon? = BannerView.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "3")) {
            `$surgeon`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this))
            return
        }
        adFlag.visibility = View.VISIBLE
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
