/*
 * Shows one full-width "bread" banner in a home list, sized from the screen width, either as a
 * Lottie animation or as a plain image, plus an optional small picture above it. onInit sets the
 * sizes and reads the Lottie switch, and onBindItem then chooses the path for each banner.
 * doWithLottie falls back to doWithImage on every failure branch, and each branch sends its own
 * status code through report. Scroll, lifecycle and page-visibility callbacks pause or resume the
 * animation. The fields lottieUrl, useLottie and scrollState carry state between these callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import androidx.lifecycle.LifecycleOwner
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.alibaba.fastjson.JSON
import com.taobao.movie.android.app.oscar.ui.homepage.item.LottieResourceRecycler
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeConfig
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorLogger2
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint
import unnamed.UtTracker
import com.taobao.movie.android.utils.BitmapUtils
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ImageHelper
import unnamed.DebouncedClickListener

class HomeBreadBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var breadView = itemView.findViewById<TppAnimImageView>(R.id.iv_bread)

    var breadContainer = itemView.findViewById<View>(R.id.bread_container)

    var advertFlag = itemView.findViewById<TextView>(R.id.advert_flag)

    var happyCoinContainer = itemView.findViewById<View>(R.id.happy_coin_container)

    var happyBannerImg = itemView.findViewById<ImageView>(R.id.happy_banner_img)
    var lottieAnimationView = itemView.findViewById<SafeLottieAnimationView>(R.id.la_home_bread_lottie_view)
    var imageWidth: Int = DensityUtils.getScreenWidth()
    /**
     * Height is a fixed ratio of the width. For example, a 1080 px screen gives (1080 *
     * 0.22666667) = 244.8, which truncates to 244 px.
     */
    var imageHeight: Int = (imageWidth * 0.22666667f).toInt()

    /**
     * Holds the URL of the Lottie request in flight, and is null once the image path runs. Async
     * Lottie callbacks compare their own URL with it and drop results that no longer match.
     */
    var lottieUrl: String? = null

    /**
     * Holds the last RecyclerView scroll state, so onResume and onPageAppear only restart playback
     * while the list is idle.
     */
    var scrollState: Int = 0

    var lottieResourceRecycler: LottieResourceRecycler? = null

    /**
     * Once any Lottie failure sets this false, later binds of this holder take the image path.
     * Only onInit sets it again.
     */
    var useLottie: Boolean = false

    /**
     * Set on the first bind, so impression URLs are sent at most once per holder instance, even if
     * it is rebound with other data.
     */
    var alimamaShow: Boolean = false

    /**
     * Any non-idle state pauses a running animation. Playback restarts only when scrolling stops
     * and the holder is visible.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
        if (lottieAnimationView != null) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (lottieAnimationView.isAnimating) {
                    lottieAnimationView.pauseAnimation()
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !lottieAnimationView.isAnimating && isVisible()) {
                lottieAnimationView.playAnimation()
            }
        }
    }


    override fun onInit() {
        val fl = breadContainer.layoutParams
        if (fl != null) {
            fl.height = imageHeight
            fl.width = imageWidth
            breadContainer.layoutParams = fl
        }

        val iv = breadView.layoutParams
        if (iv != null) {
            iv.height = imageHeight
            iv.width = imageWidth
            breadView.layoutParams = iv
        }
        val lv = lottieAnimationView.layoutParams
        if (lv != null) {
            lv.height = imageHeight
            lv.width = imageWidth
            lottieAnimationView.layoutParams = lv
        }

        val itemViewlp = itemView.layoutParams
        if (itemViewlp != null) {
            // In a staggered grid, the banner spans all columns.
            if (itemViewlp is StaggeredGridLayoutManager.LayoutParams) {
                itemViewlp.isFullSpan = true
            }
            itemViewlp.width = imageWidth
            itemViewlp.height = imageHeight
            itemView.layoutParams = itemViewlp
        }

        //默认Lottie开关
        useLottie = HomeConfig.getInstance().isLottieEnabled()
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        //屏幕宽度有可能发生变化
        val width = DensityUtils.getScreenWidth()
        // Only breadContainer is resized here. The other views keep the sizes set in onInit.
        if (width != imageWidth) {
            imageWidth = width
            imageHeight = (imageWidth * 0.22666667f).toInt()
            val lp = breadContainer.layoutParams
            if (lp != null) {
                lp.height = imageHeight
                lp.width = imageWidth
                breadContainer.layoutParams = lp
            }
        }

        val data = itemData.getData<Any>() as BannerMo
        // The ad tag gets fixed right and bottom margins in dp, a background, and a text color
        // whenever the banner is flagged.
        if (data.hasBannerTag) {
            advertFlag.visibility = View.VISIBLE
            if (advertFlag.layoutParams is ViewGroup.MarginLayoutParams) {
                val mlp = advertFlag.layoutParams as ViewGroup.MarginLayoutParams
                mlp.setMargins(0, 0, DensityUtils.dp2px(8.0f), DensityUtils.dp2px(15.0f))
            }

            advertFlag.setBackgroundResource(R.drawable.bread_banner_advtag_bg)
            val res = resources
            if (res != null) {
                val color1 = res.getColor(R.color.common_text_color12)
                advertFlag.setTextColor(color1)
            }
        } else {
            advertFlag.visibility = View.GONE
        }

        // 解析红包彩蛋图片
        val happyBannerUrl = data.smallPicUrl
        // The area is hidden and resized first; only a downloaded small picture shows it again.
        happyCoinContainer.visibility = View.GONE
        // Resets the container to the banner size, because a recycled holder may still carry the
        // taller height of a previous small picture.
        breadContainer.layoutParams?.let { lp ->
            lp.height = imageHeight
            lp.width = imageWidth
            breadContainer.layoutParams = lp
        }
        if (happyBannerUrl != null) {
            ImageHelper.downloadImage(context,
                    happyBannerUrl, object : ImageHelper.DownloadImgListener<Bitmap> {
                override fun onDownloaded(url: String?, bitmap: Bitmap) {
                    val bmp = BitmapUtils.scaleToWidth(bitmap, DensityUtils.getScreenWidth())
                    if (bmp != null) {
                        // The container grows to fit a taller scaled picture. For example, a
                        // 540x200 bitmap scaled to a 1080 width becomes 400 px high, which is more
                        // than 244, so the container becomes 400 px high.
                        if (bmp.height > imageHeight) {
                            val lp = breadContainer.layoutParams
                            lp.height = bmp.height
                            lp.width = imageWidth
                            breadContainer.layoutParams = lp
                        } else {
                            val lp = breadContainer.layoutParams
                            lp.height = imageHeight
                            lp.width = imageWidth
                            breadContainer.layoutParams = lp
                        }
                        happyCoinContainer.visibility = View.VISIBLE
                        happyBannerImg.setImageBitmap(bmp)
                    }
                }

                override fun onFail(errCode: Int, erroMsg: String?) {
                    happyCoinContainer.visibility = View.GONE
                }
            })
        }

        // The flag is read once in onInit but can be cleared by Lottie failures, so later binds
        // can switch to the image path.
        if (useLottie) {
            doWithLottie(data)
        } else {
            doWithImage(data)
        }

        //只有banner展示才统计
        if (!alimamaShow) {
            alimamaShow = true
            AlimamaPointUtil.showBanners(data.impressionTrackingUrl)
        }

    }


    /**
     * With no picture URL this returns at once, and the views keep whatever visibility they
     * already had.
     */
    private fun doWithImage(data: BannerMo) {
        if (data.getPicUrl() == null) {
            return
        }
        // Clearing lottieUrl makes any pending Lottie success or failure callback fail its URL
        // check, so a late result cannot replace the image.
        lottieUrl = null
        breadView.visibility = View.VISIBLE
        lottieAnimationView.visibility = View.GONE

        UtTracker.getInstance().exposure(breadView)
                .setControlName("breadbanner")
                .setSpm("breadbanner.ditem")
                .addProperty("bannerId", data.id)
                .addProperty("bannerTitle", data.title)
                .commit()

        breadView.setUrl(data.getPicUrl())
        breadView.setOnClickListener(BannerClickListener(data))
        breadView.setAutoPlay(true)
    }

    /**
     * Desc: 设置面包屏动画
     */
    private fun doWithLottie(b: BannerMo) {
        // A non-null result from the recycler is reported, and the banner then falls back to the
        // static image.
        lottieResourceRecycler = LottieResourceRecycler(lottieAnimationView) { result: Int? ->
            if (result != null) {
                report(result)
            }
            doWithImage(b)
        }

        lottieAnimationView.visibility = View.VISIBLE
        breadView.visibility = View.GONE

        lottieAnimationView.setOnClickListener(BannerClickListener(b))

        // Clears listeners from earlier binds so they do not stack. The start listener below
        // removes itself, so it reports only the first start.
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                report(14)
                lottieAnimationView.removeAnimatorListener(this)
            }
        })
        // If the view fails to render, a status is reported and the banner falls back to the
        // image. Unlike the other failure branches, this one leaves useLottie unchanged.
        lottieAnimationView.setOnLottieFailListener(LottieListener<Throwable> {
            report(25)
            doWithImage(b)
        })

        try {
            // The Lottie URL comes from the banner's extensions JSON. Missing or blank values take
            // the else branch, and parse errors go to the catch.
            val lottie = JSON.parseObject(b.extensions, HomeBreadLottie::class.java)
            if (lottie != null && !TextUtils.isEmpty(lottie.lottie)) {
                report(10)
                lottieUrl = lottie.lottie
                // The URL is captured so the async listeners can tell whether this request is
                // still the current one.
                val taskUrl = lottieUrl
                LottieCompositionFactory.fromUrl(context, lottieUrl)
                        .addFailureListener(LottieListener<Throwable> {
                            // A failure from an outdated request is ignored, so it cannot disable
                            // Lottie for the banner now bound.
                            if (taskUrl != lottieUrl) return@LottieListener
                            useLottie = false
                            report(21)
                            doWithImage(b)
                        })
                        .addListener(LottieListener<LottieComposition> { c: LottieComposition? ->
                            try {
                                report(11)
                                report(13)
                                // The composition is applied only if this request is still
                                // current. Any exception while applying it disables Lottie and
                                // falls back to the image.
                                if (!TextUtils.isEmpty(lottieUrl) && taskUrl == lottieUrl) {
                                    if (c != null) {
                                        lottieAnimationView.setComposition(c)
                                    }
                                    lottieAnimationView.playAnimation()
                                }
                            } catch (e: Exception) {
                                useLottie = false
                                MonitorLogger2.reportError("1301201")
                                report(23)
                                doWithImage(b)
                            }
                        })
                lottieAnimationView.playAnimation()
            } else {
                useLottie = false
                report(20)
                doWithImage(b)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            useLottie = false
            report(22)
            doWithImage(b)
        }

        // Exposure is recorded even when parsing failed and the image path ran, so both this
        // exposure and doWithImage's can be sent.
        UtTracker.getInstance().exposure(lottieAnimationView)
                .setSpm("breadbanner.ditem")
                .setControlName("breadbanner")
                .addProperty("bannerId", b.id)
                .addProperty("bannerTitle", b.title)
                .commit()
    }


    /**
     * Resumes only when visible and idle, following the same rule as onScrollStateChanged.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (isVisible() && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!lottieAnimationView.isAnimating) {
                lottieAnimationView.playAnimation()
            }
        }
    }

    /**
     * Pauses whenever the lifecycle owner pauses, whatever the scroll state.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (lottieAnimationView.isAnimating) {
            lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * Uses the same visible-and-idle check as onResume.
     */
    override fun onPageAppear() {
        if (isVisible() && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!lottieAnimationView.isAnimating) {
                lottieAnimationView.playAnimation()
            }
        }
    }

    override fun onPageDisAppear() {
        if (lottieAnimationView.isAnimating) {
            lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * Each call builds a new monitor point for the "bread" scene, sets the status as its code, and
     * calls release on it.
     */
    private fun report(status: Int) {
        val point = LottieMonitorPoint()
        point.bizScene = "bread"
        point.bizCode = status.toString()
        point.release()
    }

    /**
     * Shared by the image and the Lottie view. The debounced base class handles repeated taps.
     */
    class BannerClickListener(private val banner: BannerMo) : DebouncedClickListener() {

        override fun onClicked(v: View) {
            // Navigates using both the action URL and the deeplink, then records the click with
            // the same control name, SPM and properties as the exposure events.
            MovieNavigator.navigateWithDeeplink(v.context, banner.actionUrl, banner.deeplinkUrl)
            UtTracker.getInstance().click()
                    .setControlName("breadbanner")
                    .setSpm("breadbanner.ditem")
                    .addProperty("bannerId", banner.id)
                    .addProperty("bannerTitle", banner.title)
                    .commit()
            // Sends the banner's click-tracking URLs through the same helper that onBindItem uses
            // for impressions.
            AlimamaPointUtil.showBanners(banner.clickTrackingUrlList)
        }
    }

}
