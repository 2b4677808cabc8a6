/*
 * Supplies and drives the item views of a home-page banner carousel. createView inflates each
 * slide, and bindView sizes its image from computeItemSize, reports exposure from actionList and
 * shows the image only when no cached video exists. setPrimaryItem then stops the previous slide's
 * video and plays the new slide's cached video muted in place of its image, with the companion
 * helpers handling replay, visibility and errors. videoView, currentItemView and currentPosition
 * hold the playing slide between calls. setActionList and setBannerView should run before slides
 * bind or become primary, because tracking and the position check read those fields.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnotor.onearch.adapter.responsive.state.ResponsivePageStateCache
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import unnamed.BannerNotifyTask
import unnamed.CollectionUtils6
import unnamed.CompletionDispatcher
import unnamed.DensityUtil4
import unnamed.FirstFrameListener
import unnamed.JsonUtils2
import unnamed.ResourceUtils
import unnamed.ResponsiveLayoutHelper
import unnamed.ResponsiveSize
import unnamed.RoundingParams
import unnamed.ScreenUtil2
import unnamed.ShapeBuilder
import unnamed.UtTracker2
import unnamed.YoukuPlayerInitDispatcher

class HomeBannerAdapter(private val context: Context) : SimpleAdapter() {

    /**
     * The player of the slide that is currently playing. It is cleared when another slide becomes
     * primary, and the companion helpers act on whatever it holds at call time.
     */
    private var videoView: YoukuVideoPlayerView? = null
    /**
     * Runs the delayed task that gets the previous player after a slide change.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once at construction. It enables the left-offset check in setPrimaryItem.
     */
    private var bannerErrorFix = false
    private var bannerView: BannerView? = null
    private var currentItemView: View? = null
    /**
     * Starts at -1, so the first setPrimaryItem call for any real position always counts as a
     * change.
     */
    private var currentPosition = -1
    /**
     * Defaults to an empty list, which makes bindView skip exposure reporting until setActionList
     * supplies the actions.
     */
    private var actionList: MutableList<out Action> =
        mutableListOf<Action>()

    /**
     * Margin in pixels, subtracted once on each side of the screen width in computeItemSize.
     */
    private val itemSpacing =
        context.getResources().getDimension(com.taobao.movie.android.home.R.dimen.resource_size_12)

    init {
        // Only the exact string "true" enables the check. The "false" default and any other value
        // leave it off.
        bannerErrorFix =
            "true" == ConfigUtil.getConfigCenterString("banner_error_fix", "false")
    }

    /**
     * 创建单个条目视图
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Every method here first asks InstrumentAPI whether the shared flag supports its key. If
        // it does, the call is forwarded to surgeon$dispatch with the same arguments and the local
        // body is skipped.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, inflater, parent)) as View
        }

        val rootView =
            inflater.inflate(
                R.layout.banner_image_home_cms, parent, false
            )
        // Gives the advert flag a 4.5dp radius on two corners and a fixed fill. The image gets a
        // 6dp radius and a placeholder color that shows before a picture loads.
        ShapeBuilder.create().cornerRadii(DensityUtil4.dpToPx(4.5f), 0f, 0f, DensityUtil4.dpToPx(4.5f))
            .solidColor(-1174405120)
            .applyTo(rootView.findViewById(R.id.advert_flag))
        ShapeBuilder.create().cornerRadius(DensityUtil4.dpToPx(6f))
            .solidColor(ResourceUtils.getColor(R.color.deliver_not_select))
            .applyTo(rootView.findViewById(R.id.image))
        return rootView
    }

    /**
     * 绑定条目数据
     */
    override fun bindView(view: View, position: Int, speedAmount: Int, itemInfo: BannerView.BannerInfo) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, view, position, speedAmount, itemInfo))
            return
        }

        // 上报曝光埋点
        val surgeon1 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon1, "12")) {
            surgeon1!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, view, speedAmount))
        } else {
            // speedAmount indexes actionList, and the bounds check means slides beyond the list
            // are not exposed. For example, with speedAmount 2 and five actions, the track args
            // get index "2" and size "5".
            if (speedAmount < actionList.size) {
                val action = actionList[speedAmount]
                action.trackInfo?.args?.put("index", speedAmount.toString())
                action.trackInfo?.args?.put("size", actionList.size.toString())
                UserTrackProviderProxy.expose(view, action.trackInfo)
            }
        }

        // 绑定图片和视频数据
        val imageView = view.findViewById<SimpleDraweeView>(R.id.image)

        // 计算推荐尺寸
        val itemSize = computeItemSize(context)
        val suggestWidth = itemSize.suggestWidth
        val suggestHeight = itemSize.suggestHeight

        // 设置imageView的尺寸
        val imageLayoutParams = imageView.layoutParams
        // Sizing is applied only when the image sits in a ConstraintLayout. Otherwise it keeps its
        // layout size, although the rounding below still applies.
        if (imageLayoutParams is ConstraintLayout.LayoutParams) {
            imageLayoutParams.constrainedWidth = true
            imageLayoutParams.width = suggestWidth.toInt()
            imageLayoutParams.height = suggestHeight.toInt()
            imageView.layoutParams = imageLayoutParams
            imageView.setForcedLoadImageSize(suggestWidth.toInt(), suggestHeight.toInt())
        }

        // 设置圆角
        val builder = RoundingParams.RoundingParamsBuilder()
        builder.setRoundTopLeft(true)
        builder.setRoundTopRight(true)
        builder.setRoundBottomLeft(true)
        builder.setRoundBottomRight(true)
        builder.setCornersRadius(DensityUtil4.dpToPxRounded(6f))
        imageView.setRoundingParams(builder)
        imageView.setRadiusClipModel(true)

        // 不加载原图
        imageView.setLoadOriginImage(false, true)
        // A cached local video path for this slide means setPrimaryItem will play it, so the image
        // is hidden here to avoid it showing beneath the player.
        val videoPath = getPreloadUrl(itemInfo)
        if (TextUtils.isEmpty(videoPath)) {
            imageView.visibility = View.VISIBLE
            val imageUrl = itemInfo.url
            var useOriginalUrl = false
            // The "origin" flag is true only when extensions holds JSON with origin set to true.
            // Empty extensions, a missing key or a parse failure all leave it false, and the
            // exception is only printed.
            try {
                useOriginalUrl =
                    (!TextUtils.isEmpty(itemInfo.extensions)
                            && (JsonUtils2.parseJsonObject(itemInfo.extensions)
                        .getBoolean("origin")) == true
                            )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            imageView.setUseOriginalUrl(useOriginalUrl)
            imageView.setUrl(imageUrl)
        } else {
            // 有视频时隐藏图片
            imageView.visibility = View.GONE
        }
    }

    /**
     * 获取视频预播放链接
     */
    private fun getPreloadUrl(itemInfo: BannerView.BannerInfo): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, itemInfo)) as String?
        }
        // Returns a path only when the slide's videoUrl has already been cached. An empty or null
        // result makes both bindView and setPrimaryItem fall back to the image.
        return PreloadAdervertiseUtil.getCachedVideoPath(itemInfo.videoUrl)
    }


    override fun setPrimaryItem(container: View, position: Int, item: Any) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, container, position, item))
            return
        }
        // Repeated calls for the same position do nothing, so the video restarts only on a real
        // page change.
        if (currentPosition != position) {
            currentItemView = if (item is View) {
                item as View
            } else {
                // A non-View item leaves currentPosition unchanged, so the next call for the same
                // position is handled again.
                return
            }
            // Maps the adapter position onto the data list. For example, position 7 with three
            // banners gives index 1.
            val actualPosition = position % bannerInfoList.size
            currentPosition = position

            // 播放新视频
            val surgeon1 = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon1, "6")) {
                surgeon1!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, actualPosition))
            } else {
                currentItemView?.let { itemView ->
                    // 停止视频
                    if (videoView != null) {
                        // The outgoing player is rewound and handed to the delayed task before the
                        // field is cleared. That task therefore still holds the old player one
                        // second later.
                        videoView?.pause()
                        videoView?.seekTo(0)
                        mainHandler.postDelayed(BannerNotifyTask(videoView), 1000)
                        videoView = null
                    }

                    // 重新设置视频并播放
                    if (!CollectionUtils6.isEmpty(bannerInfoList) && bannerInfoList.size > actualPosition) {
                        val imageView = currentItemView?.findViewById<View?>(R.id.image)
                        ShapeBuilder.create()
                            .cornerRadius(DensityUtil4.dpToPx(6f)).applyTo(imageView)

                        // The new slide's image is re-rounded, then either kept visible (no cached
                        // video) or replaced by the player.
                        val bannerInfo = bannerInfoList.get(actualPosition)
                        val videoPath = getPreloadUrl(bannerInfo)
                        if (TextUtils.isEmpty(videoPath)) {
                            (currentItemView?.findViewById<View?>(R.id.advertise_video) as? YoukuVideoPlayerView?)?.visibility =
                                View.GONE
                            imageView?.visibility = View.VISIBLE
                        } else {
                            // If the layout has no advertise_video view, nothing plays and the
                            // image keeps the visibility bindView set.
                            videoView =
                                currentItemView?.findViewById<YoukuVideoPlayerView?>(R.id.advertise_video)
                            if (videoView != null) {
                                imageView?.visibility = View.GONE
                                videoView?.setVideoAspectRatio(VideoAspectRatio.DEFAULT)
                                videoView?.setVideoSource(videoPath, MVSrcType.TPP_URL)
                                videoView?.setMuted(true)
                                // The listener objects receive this adapter. The error callback is
                                // wired directly to onVideoError, which swaps the image back in.
                                videoView?.registerOnFirstFrameAvailableListener(
                                    FirstFrameListener(this)
                                )
                                videoView?.registerOnYoukuPlayerInitListener(
                                    YoukuPlayerInitDispatcher(
                                        this
                                    )
                                )
                                videoView?.registerOnCompletionListener(
                                    CompletionDispatcher(
                                        this
                                    )
                                )
                                videoView?.registerOnErrorListener { player, errorCode ->
                                    onVideoError(this, imageView, player, errorCode)
                                }
                                videoView?.start()
                            }
                        }
                    }
                }
            }

            // 如果只有两个，则不需要修复
            var positionFix = bannerErrorFix
            // The check also needs at least three slides, whatever the config says.
            if (count < 3) {
                positionFix = false
            }

            // 修正操作
            if (positionFix) {
                // item is the new primary view. Its left edge is compared with where the page
                // should sit.
                val left = item.getLeft()
                var suggestWidth: Int
                val width: Int = DensityUtil4.getScreenWidth()
                val height: Int = DensityUtil4.getScreenHeight()
                // The page width used here is the smaller screen dimension, not computeItemSize's
                // result.
                suggestWidth = if (width > height) {
                    height
                } else {
                    width
                }
                // Expected left is (currentPosition − startPosition) × page width. For example, 5
                // − 3 = 2 pages at 1080px gives 2160. Any other value logs BannerErrorPosRefresh
                // and refreshes the banner view.
                if (left != (currentPosition - ((bannerView as? BannerView)?.startPosition
                        ?: 0)) * suggestWidth
                ) {
                    UtTracker2.trackControl("BannerErrorPosRefresh")
                    (bannerView as? BannerView?)?.refreshBannerView()
                }
            }
        }
    }

    // 获取Context
    fun getContext(): Context {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Context
        }
        return context
    }

    // 设置轨道信息
    fun setActionList(actionList: MutableList<out Action>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, actionList))
            return
        }
        // The list is stored by reference, and bindView later writes index and size into the track
        // args of its actions.
        this.actionList = actionList
    }

    // 设置BannerView
    fun setBannerView(bannerView: BannerView?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, bannerView))
            return
        }
        this.bannerView = bannerView
    }

    /**
     * Returns the width and height that bindView applies to each image, plus the screen width it
     * used.
     */
    fun computeItemSize(context: Context): ResponsiveSize {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, context)) as ResponsiveSize
        }

        // The page width comes from the responsive page state. A 0 result falls back to the raw
        // screen width.
        var screenWidth = ScreenUtil2.getPageWidth(
            context, ResponsivePageStateCache.a.a()
                .d(context)
        )
        // if not did  get width from util  use default
        if (screenWidth == 0) {
            screenWidth = ScreenUtil2.getScreenWidth(context)
        }

        var suggestWidth: Int = 0
        if (ScreenUtil2.isLargeScreen(context)) {
            val designWidth =
                ResponsivePageStateCache.a.a()
                    .d(context)
            // On large screens wider than the phone standard, the width is scaled down by the
            // design-to-standard ratio. For example, if getPhoneStandardWidth returned 375, a
            // design width of 750 with a 1600px page would give 1600 / 2 = 800.
            if (designWidth > ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                suggestWidth =
                    (screenWidth / (designWidth * 1.0f / ResponsiveLayoutHelper.getPhoneStandardWidth())).toInt()
            } else {
                suggestWidth = (screenWidth - itemSpacing * 2).toInt()
            }
        } else {
            // Phones and narrower designs use the full width minus both margins. For example, 1080
            // − 2 × 36 = 1008 if the dimension resolves to 36px.
            suggestWidth = (screenWidth - itemSpacing * 2).toInt()
        }

        val ratio = 0.22792023f
        // Height is a fixed fraction of the width. For example, 1008 × 0.22792023 ≈ 229.74, which
        // is stored as 229 by toInt.
        val suggestHeight = suggestWidth * ratio

        val itemSize = ResponsiveSize()
        itemSize.suggestWidth = suggestWidth
        itemSize.suggestHeight = suggestHeight.toInt()
        itemSize.screenWidth = screenWidth
        return itemSize
    }

    companion object {

        /**
         * A single flag shared by all adapters, which every method checks before running its own
         * body.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * 处理播放器拦截
         */
        @JvmStatic
        fun interceptVideo(adapter: HomeBannerAdapter) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(adapter))
            } else {
                // Does nothing when no slide is currently playing.
                adapter.videoView?.processIntercept()
            }
        }

        /**
         * 重播视频
         */
        @JvmStatic
        fun replayVideo(adapter: HomeBannerAdapter, player: INewMVMediaPlayer?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "17")) {
                surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(adapter, player))
            } else {
                // Restarts the adapter's current player from the beginning. The player argument is
                // not used.
                adapter.videoView?.seekTo(0)
                adapter.videoView?.start()
            }
        }

        // 停止已暂停的播放器
        @JvmStatic
        fun stopPausedVideo(video: YoukuVideoPlayerView?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(video))
            } else {
                // Stops the player only when it is paused, so a playing or null player is left
                // alone.
                if (null != video && video.isPaused) {
                    video.stop(true)
                }
            }
        }

        /**
         * 视频显示前处理
         */
        @JvmStatic
        fun showVideoView(adapter: HomeBannerAdapter, player: INewMVMediaPlayer?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "15")) {
                surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(adapter, player))
            } else {
                // The player is made visible only here, and only when it is not already visible.
                if (adapter.videoView?.getVisibility() != View.VISIBLE) {
                    adapter.videoView?.setVisibility(View.VISIBLE)
                }
            }
        }

        /**
         * 视频播放出错处理
         */
        @JvmStatic
        fun onVideoError(
            adapter: HomeBannerAdapter,
            imageView: View?,
            player: INewMVMediaPlayer?,
            errorCode: Int
        ): Boolean {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "18")) {
                return surgeon!!.`surgeon$dispatch`(
                    "18",
                    arrayOf<Any?>(adapter, imageView, player, errorCode)
                ) as Boolean
            }
            // Hides the current player and shows the slide's image again. Returning false is
            // passed back to the player's error callback.
            adapter.videoView?.setVisibility(View.GONE)
            imageView?.visibility = View.VISIBLE
            return false
        }

    }
}
