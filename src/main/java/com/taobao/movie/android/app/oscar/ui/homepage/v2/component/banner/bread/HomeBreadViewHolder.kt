/*
 * Binds a full-width banner item that shows either a Lottie animation or an animated image, plus
 * an optional small overlay bitmap and an ad tag. onCreate sizes the container, the image view and
 * the animation view from the screen width, and reads a global switch into useLottie. bindData
 * then chooses doWithLottie or doWithImage. The Lottie path reads a URL from the banner extensions
 * and loads it asynchronously. Parse errors, load failures, playback failures and composition
 * errors each fall back to doWithImage and report a numeric code. onMessage pauses and resumes the
 * animation on fragment and scroll events, using the scrollState it stores across those messages.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.bread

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
import com.airbnb.lottie.LottieTask
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentViewHolder
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint
import com.taobao.movie.android.utils.ImageHelper
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.BitmapUtils
import unnamed.BooleanUtil
import unnamed.DensityUtil
import unnamed.FailureMonitor
import unnamed.JsonUtils
import unnamed.LottieFailHandler2
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

/**
 * 首页面包条横幅：支持 Lottie 动画和图片两种展示方式
 */
class HomeBreadViewHolder(itemView: View) : BaseViewHolder<BannerMo>(itemView) {

    var alimamaShow: Boolean = false

    var lottieResourceRecycler: LottieFailHandler2? = null

    /**
     * URL of the animation currently requested. Load callbacks compare against it, so a result for
     * an older URL is ignored. doWithImage clears it to null.
     */
    var lottieUrl: String? = null

    /**
     * Last RecyclerView scroll state received in onMessage. It starts at 0, which equals
     * SCROLL_STATE_IDLE, so playback may resume before any scroll event arrives.
     */
    var scrollState: Int = 0

    /**
     * Set from the switch in onCreate and cleared on most Lottie failures, so later binds of this
     * holder go straight to the image path.
     */
    var useLottie: Boolean = false

    var breadView = itemView.findViewById<TppAnimImageView>(R.id.iv_bread)

    var breadContainer = itemView.findViewById<View>(R.id.bread_container)

    var advertFlag = itemView.findViewById<TextView>(R.id.advert_flag)

    var happyCoinContainer = itemView.findViewById<View>(R.id.happy_coin_container)

    var happyBannerImg = itemView.findViewById<ImageView>(R.id.happy_banner_img)

    var lottieAnimationView = itemView.findViewById<SafeLottieAnimationView>(R.id.la_home_bread_lottie_view)

    /**
     * Banner width is the screen width minus 24dp of margins; it is recomputed in
     * responsiveLayoutStateChanged.
     */
    var imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(24f)

    /**
     * Height follows width by a fixed ratio and is truncated to Int; for example, an imageWidth of
     * 1000 px gives 188 px.
     */
    var imageHeight = (imageWidth * 0.18803419f).toInt()

    override fun bindData(item: IItem<ItemValue>) {
        // The tag is shown only when hasBannerTag is set; otherwise it is GONE, so it takes no
        // space.
        if (value.hasBannerTag) {
            advertFlag.visibility = View.VISIBLE
            ShapeBuilder.create().cornerRadii(
                DensityUtil.dpToPxFloat(4f), 0f, 0f,
                DensityUtil.dpToPxFloat(9f)
            ).solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_73_black)).into(advertFlag)
        } else {
            advertFlag.visibility = View.GONE
        }
        // The overlay stays hidden until its bitmap arrives, so a reused holder does not keep the
        // previous banner's overlay.
        happyCoinContainer.visibility = View.GONE
        // Reset the container to the default size before the overlay load may enlarge it.
        breadContainer.layoutParams?.let { layoutParams ->
            layoutParams.height = imageHeight
            layoutParams.width = imageWidth
            breadContainer.layoutParams = layoutParams
        }
        value.smallPicUrl?.let { smallPicUrl ->
            ImageHelper.loadBitmap(context, smallPicUrl,
                object : ImageHelper.DownloadImgListener<Bitmap> {
                    override fun onDownloaded(
                        url: String?,
                        source: Bitmap
                    ) {
                        // The bitmap is scaled to the banner width; if scaling returns null, the
                        // overlay stays hidden. Example: a default height of 188 and a scaled
                        // height of 240 give a 240 px container, while a 150 px bitmap keeps 188.
                        BitmapUtils.scaleBitmap(
                            source,
                            DensityUtil.getScreenWidth() - DensityUtil.dpToPx(24f)
                        )?.apply {
                            //比较缩放后的图片高度和默认高度，取较高者作为容器高度
                            if (height > imageHeight) {
                                val layoutParams = breadContainer.layoutParams
                                layoutParams.height = height
                                layoutParams.width = imageWidth
                                breadContainer.layoutParams = layoutParams
                            } else {
                                val layoutParams = breadContainer.layoutParams
                                layoutParams.height = imageHeight
                                layoutParams.width = imageWidth
                                breadContainer.layoutParams = layoutParams
                            }
                            happyCoinContainer.visibility = View.VISIBLE
                            happyBannerImg.setImageBitmap(this)
                        }
                    }

                    override fun onFail(
                        code: Int,
                        errorMsg: String?
                    ) {
                        // A failed download only hides the overlay; the main banner is unaffected.
                        happyCoinContainer.visibility = View.GONE
                    }
                })
        }
        // useLottie was set in onCreate and may have been cleared by an earlier failure on this
        // holder.
        if (useLottie) {
            doWithLottie(value)
        } else {
            doWithImage(value)
        }
    }

    /**
     * Applies imageWidth by imageHeight to the container, the image view, the animation view and
     * the item view. Each view without layout params is skipped.
     */
    private fun initViewSize() {
        var layoutParams: ViewGroup.LayoutParams? = breadContainer.layoutParams
        if (layoutParams != null) {
            layoutParams.height = imageHeight
            layoutParams.width = imageWidth
            breadContainer.layoutParams = layoutParams
        }
        layoutParams = breadView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = imageHeight
            layoutParams.width = imageWidth
            breadView.layoutParams = layoutParams
        }
        layoutParams = lottieAnimationView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = imageHeight
            layoutParams.width = imageWidth
            lottieAnimationView.layoutParams = layoutParams
        }
        // With no item layout params the method returns here and the item keeps its size.
        layoutParams = (itemView.layoutParams ?: return)
        // In a staggered grid the item is marked full span so it takes the whole row.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        layoutParams.width = imageWidth
        layoutParams.height = imageHeight
        itemView.layoutParams = layoutParams
    }

    /**
     * Sizes the views and reads the switch before any bind, since bindData relies on useLottie
     * being set.
     */
    override fun onCreate() {
        super.onCreate()
        initViewSize()
        useLottie = HomeLottieSwitchHelper.getInstance()
            .isLottieEnabled()
    }

    private fun doWithImage(vo: BannerMo) {
        // With a null picUrl nothing changes, so the views keep their current visibility.
        if (vo.picUrl == null) {
            return
        }
        // Clearing lottieUrl makes any pending Lottie callback drop its result, because its URL
        // check then fails.
        lottieUrl = null
        breadView.visibility = View.VISIBLE
        lottieAnimationView.visibility = View.GONE
        breadView.url = vo.getPicUrl()
        breadView.setAutoPlay(true)
    }

    private fun doWithLottie(vo: BannerMo) {
        // The callback given here reports the code when it is non-null, then falls back to the
        // image.
        lottieResourceRecycler = LottieFailHandler2(
            lottieAnimationView,
            { code ->
                if (code != null) {
                    report(code)
                }
                doWithImage(vo)
            }
        )
        lottieAnimationView.visibility = View.VISIBLE
        breadView.visibility = View.GONE
        // Listeners from an earlier bind are removed first, so start reports are not repeated when
        // the holder is reused.
        lottieAnimationView.removeAllAnimatorListeners()
        // Reports code 14 on the first start only, because the listener removes itself.
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                report(14)
                lottieAnimationView.removeAnimatorListener(this)
            }
        })
        //Lottie 播放失败时回退到图片
        lottieAnimationView.setOnLottieFailListener { throwable ->
            handleLottieFailed(
                this,
                vo,
                throwable
            )
        }
        try {
            // The Lottie URL comes from the extensions JSON. A null result or an empty lottie
            // field takes the else branch with code 20.
            val homeBreadLottie =
                JsonUtils.parseClassObject(vo.extensions, HomeBreadLottie::class.java)
            if (homeBreadLottie != null && !TextUtils.isEmpty(homeBreadLottie.lottie)) {
                report(10)
                lottieUrl = homeBreadLottie.lottie
                // taskUrl captures this request's URL. Both listeners act only if lottieUrl still
                // equals it, so a rebind or an image fallback in between discards the result.
                val taskUrl = lottieUrl
                val task: LottieTask<LottieComposition> = LottieCompositionFactory.fromUrl(context, lottieUrl)
                task.addListener { lottieComposition ->
                    if (taskUrl == lottieUrl) handleLottieComposition(
                        this,
                        vo,
                        lottieComposition
                    )
                }
                task.addFailureListener { throwable ->
                    if (taskUrl == lottieUrl) handleLottieTaskFailed(
                        this,
                        vo,
                        throwable
                    )
                }
                // This call comes before the composition arrives; handleLottieComposition sets the
                // composition and plays again.
                lottieAnimationView.playAnimation()
            } else {
                useLottie = false
                report(20)
                doWithImage(vo)
            }
        } catch (e: Exception) {
            // Any exception while parsing or starting the request disables Lottie for this holder,
            // reports 4022 and shows the image.
            e.printStackTrace()
            useLottie = false
            report(4022)
            doWithImage(vo)
        }
    }

    /**
     * Builds one monitor point per call, with the fixed scene "bread" and the code as a string,
     * then releases it.
     */
    private fun report(code: Int) {
        val point = LottieMonitorPoint()
        point.bizScene = "bread"
        point.bizCode = code.toString()
        point.release()
    }

    override fun onItemClick(view: View) {
    }

    override fun onMessage(
        type: String,
        data: Map<String, Any>?
    ): Boolean {
        // Messages are handled only for their side effects; the return value always comes from the
        // superclass.
        when (type) {
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                if (data != null) {
                    val hidden = BooleanUtil.isTrue(data["hidden"] as? Boolean)
                    // Hiding pauses a running animation. Showing resumes it only when the holder
                    // is visible, the list is idle and nothing is playing.
                    if (hidden) {
                        if (lottieAnimationView.isAnimating) {
                            lottieAnimationView.pauseAnimation()
                        }
                    } else {
                        if (isVisible && scrollState == RecyclerView.SCROLL_STATE_IDLE && !lottieAnimationView.isAnimating) {
                            lottieAnimationView.playAnimation()
                        }
                    }
                }
            }

            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {}

            "EventBus://fragment/notification/on_fragment_resume" -> {
                // Resume uses the same three conditions, so an item that is scrolling or off
                // screen stays paused.
                if (isVisible && scrollState == RecyclerView.SCROLL_STATE_IDLE && !lottieAnimationView.isAnimating) {
                    lottieAnimationView.playAnimation()
                }
            }

            "EventBus://fragment/notification/on_fragment_stop" -> {}

            "EventBus://fragment/notification/on_fragment_pause" -> if (lottieAnimationView.isAnimating) {
                lottieAnimationView.pauseAnimation()
            }

            "on_fragment_recyclerview_scroll_state_changed" -> {
                if (data != null) {
                    // The new state is read under the key from HomeEnvironmentViewHolder and kept
                    // for the checks in the other messages.
                    scrollState =
                        data[HomeEnvironmentViewHolder.getRecycleViewNewStateKey()] as Int
                    //滚动中暂停动画，停止滚动且可见时恢复播放
                    if (lottieAnimationView != null) {
                        // Any non-idle state pauses a running animation; going back to idle while
                        // visible restarts it.
                        if (scrollState != RecyclerView.SCROLL_STATE_IDLE
                            && lottieAnimationView.isAnimating
                        ) {
                            lottieAnimationView.pauseAnimation()
                        }
                        if (scrollState == RecyclerView.SCROLL_STATE_IDLE
                            && !lottieAnimationView.isAnimating
                            && isVisible
                        ) {
                            lottieAnimationView.playAnimation()
                        }
                    }
                }
            }

            "EventBus://fragment/notification/on_fragment_recyclerview_scroll" -> {}
        }
        return super.onMessage(type, data)
    }

    override fun responsiveLayoutStateChanged(isLayoutResponsive: Boolean) {
        super.responsiveLayoutStateChanged(isLayoutResponsive)
        // Sizes are recomputed from the current screen width and reapplied only when the layout
        // becomes responsive; otherwise the existing sizes stay.
        if (isLayoutResponsive) {
            imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(24f)
            imageHeight = (imageWidth * 0.18803419f).toInt()
            initViewSize()
        }
    }

    /**
     * Static handlers take the holder explicitly; each reports its own code.
     */
    companion object {
        @JvmStatic
        private fun handleLottieFailed(
            holder: HomeBreadViewHolder,
            data: BannerMo,
            throwable: Throwable?
        ) {
            // A playback failure reports 25 and shows the image, but leaves useLottie set, unlike
            // the load failure below.
            holder.report(25)
            holder.doWithImage(data)
        }

        @JvmStatic
        private fun handleLottieTaskFailed(
            holder: HomeBreadViewHolder,
            data: BannerMo,
            throwable: Throwable?
        ) {
            // A load failure disables Lottie for later binds, reports 4021 and shows the image.
            holder.useLottie = false
            holder.report(4021)
            holder.doWithImage(data)
        }

        @JvmStatic
        private fun handleLottieComposition(
            holder: HomeBreadViewHolder,
            data: BannerMo,
            lottieComposition: LottieComposition?
        ) {
            try {
                // Codes 11 and 13 are reported on every load result. The composition is applied
                // only while lottieUrl is non-empty, and a null composition still triggers
                // playAnimation.
                holder.report(11)
                holder.report(13)
                if (!TextUtils.isEmpty(holder.lottieUrl)) {
                    if (lottieComposition != null) {
                        holder.lottieAnimationView.composition = lottieComposition
                    }
                    holder.lottieAnimationView.playAnimation()
                }
            } catch (e: Exception) {
                // Any exception here disables Lottie, commits a failure id, reports 23 and falls
                // back to the image.
                holder.useLottie = false
                FailureMonitor.commitFailure("1301201")
                holder.report(23)
                holder.doWithImage(data)
            }
        }
    }
}
