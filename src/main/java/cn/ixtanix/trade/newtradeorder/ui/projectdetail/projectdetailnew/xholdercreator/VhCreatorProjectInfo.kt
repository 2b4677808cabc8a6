/*
 * Builds and binds the header row of a project detail list: poster, a title that can spill from
 * one text view into a second with inline tag images, a show-time range, a rotating notice strip,
 * and either a picture/video carousel or a full-width category image. createViewHolder inflates
 * the row layout and hands it to ProjectInfoViewHolder. That holder's bindView caches the item and
 * notice from the bean, installs click handling, paints the background, binds title, notice,
 * poster and time, then the media block and the poster tag. The background color is shared state
 * in mBgColor. It starts from a resource color and is replaced by a color taken from the poster or
 * reported by the media view; every change is painted or animated and then reported to the outer
 * view. Work that needs measured views, such as splitting the title or reporting the info height,
 * is deferred to global-layout listeners or a posted runnable.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.graphics.ColorUtils
import cn.ixtanix.commonbusiness.notice.bean.NoticeListBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.BaseViewHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectInfoListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectDetailVideoManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import cn.ixtanix.uikit.number.DMDigitTextView
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.isDmClient
import com.alibaba.pictures.bricks.view.DMPosterView
import com.alibaba.pictures.bricks.view.TipsPopupWindow
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import unnamed.AppEntry
import unnamed.AppEnvironment
import unnamed.ClickTrackBuilder
import unnamed.CollectionUtils3
import unnamed.CollectionUtils5
import unnamed.ColorResolver
import unnamed.ColorUtils3
import unnamed.DarkColorMap
import unnamed.DisplayHelper
import unnamed.DisplayUtils3
import unnamed.HolderCreator
import unnamed.ImagePreviewLauncher
import unnamed.ProductDetailTracker
import unnamed.ProjectDetailHelper
import unnamed.ProjectHeaderVideoSwitch
import unnamed.ProjectItemHelper
import unnamed.ShapeBuilder2
import unnamed.StatusBarUtil
import unnamed.UiUtils2
import unnamed.VerticalOffsetSpan

/**
 * 演出内容(项目Header+项目日期信息)
 */
class VhCreatorProjectInfo : HolderCreator<ProjectDetailNewBean>() {
    /**
     * Fixed view type that the list adapter matches to route rows to this creator.
     */
    override fun getViewType(): Int {
        return 38
    }

    override fun createViewHolder(
        outView: IOutView,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProjectDetailNewBean> {
        // Inflates with the outer activity's inflater and attachToRoot false, so the RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(outView.getOutActivity())
            .inflate(R.layout.project_v2_info, parent, false)

        return ProjectInfoViewHolder(view, outView)
    }

    /**
     * Holds every view of the header row and the per-row state that keeps repeated binds cheap:
     * the cached title and tags, the last media list, and the current background color.
     */
    class ProjectInfoViewHolder(itemView: View, outView: IOutView) :
        BaseViewHolder<ProjectDetailNewBean>(itemView, outView) {
        /**
         * Outermost frame; its solid color follows the current background color, set directly in
         * setGradientBg and per frame in the color animations.
         */
        internal val projectInfoFl: FrameLayout
        /**
         * Full-width category image, shown only when the media list is empty.
         */
        internal val containerBgDefault: MoImageView
        /**
         * Overlay gradient view; setGradientBg shows it only when there is no media, and the
         * poster color animation shows it again.
         */
        internal val containerBg: View
        /**
         * Card with rounded top corners whose gradient background is rebuilt or recolored on every
         * color change.
         */
        internal val container: View
        /**
         * Inner info block; setBackgroundHeight sets its top margin depending on whether media is
         * shown.
         */
        private val infoContainer: View
        private val noticeFlipperLL: LinearLayout
        private val noticeFlipper: ViewFlipper
        private val posterImg: DMPosterView
        /**
         * One of two tag views, chosen once in init by a config flag; the other view is never
         * touched by this holder.
         */
        private val posterImgTag: TextView
        private val titleLL: LinearLayout
        /**
         * Holds the first part of the title; titleTv2 gets any text cut off from its second line,
         * and titleIconf opens a popup with the full title.
         */
        internal val titleTv1: TextView
        internal val titleTv2: TextView
        internal val titleIconf: DMIconFontTextView
        private val timerDayStar: DMDigitTextView
        private val timerDayDiv: View
        private val timerDayEnd: DMDigitTextView
        private val timeTipsInfo: TextView
        /**
         * Row of tag images; it is never shown itself but is drawn into a bitmap that becomes an
         * inline span of the title.
         */
        internal val mTagFlow: LinearLayout
        private val projectInfoLl: LinearLayout
        internal val mVideoAndPicUi: ProjectPicAndVideoView
        private val buyNowLabel: ImageView
        /**
         * Last applied background color. It starts as the default resource color; when it is null,
         * the color paths paint the new color directly instead of animating from an old one.
         */
        internal var mBgColor: Int?
        internal var cacheTitle: String? = null
        internal var cacheShowTags: List<TagBean>? = null
        /**
         * Created on the first tap of the title icon and reused afterwards; its tips text is set
         * only at creation.
         */
        internal var titlePopupWindow: TipsPopupWindow? = null
        internal var mProjectId: Long? = null
        /**
         * Media list of the last bind; an equal list makes bindVideoAndPic return without touching
         * the carousel or playback.
         */
        private var picAndVideoDatas: List<ProjectPicVideoVO>? = null
        private var itemBean: ProjectItem? = null
        private var noticeBean: NoticeListBean? = null
        private var mActivity: Activity? = null
        private var mListener: IProjectInfoListener? = null
        /**
         * Built on first use, which only the media branch of bindVideoAndPic triggers, and
         * attached to the outer RecyclerView.
         */
        private val videoManager by lazy {
            ProjectDetailVideoManager(outView.fragment).also {
                it.bindRecyclerView(outView.recyclerView)
            }
        }

        /**
         * Resolves all views once per holder; activity and project id are also captured here and
         * are not refreshed on later binds.
         */
        init {
            projectInfoLl = itemView.findViewById(R.id.project_info_container_ll)
            projectInfoFl = itemView.findViewById(R.id.project_info_container_fl)
            containerBgDefault = itemView.findViewById(R.id.project_info_container_bg_default)
            containerBg = itemView.findViewById(R.id.project_info_container_bg)
            container = itemView.findViewById(R.id.project_info_container)
            infoContainer = itemView.findViewById(R.id.project_info_container_info)
            noticeFlipperLL = itemView.findViewById(R.id.project_info_notice_flipper_ll)
            noticeFlipper = itemView.findViewById(R.id.project_info_notice_flipper)
            posterImg = itemView.findViewById(R.id.project_poster)
            // Picks which poster tag view showTicTag will fill; only a config value of true
            // selects the pioneer view, and null or false selects the plain one.
            posterImgTag = if (AppEnvironment.appConfigProvider?.getIsPioneerOpen() == true) {
                itemView.findViewById(R.id.project_poster_tv_pioneer)
            } else {
                itemView.findViewById(R.id.project_poster_tv)
            }
            titleLL = itemView.findViewById(R.id.project_title_ll)
            titleTv1 = itemView.findViewById(R.id.project_title_tv1)
            titleTv2 = itemView.findViewById(R.id.project_title_tv2)
            titleIconf = itemView.findViewById(R.id.project_title_iconfont)
            timerDayStar = itemView.findViewById(R.id.project_timer_day_star)
            timerDayDiv = itemView.findViewById(R.id.project_timer_day_div)
            timerDayEnd = itemView.findViewById(R.id.project_timer_day_end)
            timeTipsInfo = itemView.findViewById(R.id.project_time_tips_info)
            mTagFlow = itemView.findViewById(R.id.project_show_tags_fl)
            mVideoAndPicUi = itemView.findViewById(R.id.layout_video_and_pic)
            // Default background color; bindView falls back to the same resource when this is
            // null.
            mBgColor = ColorResolver.getColor(R.color.bricks_2e333e)
            buyNowLabel = itemView.findViewById(R.id.project_buy_now_label)

            mActivity = outView.getOutActivity()
            mProjectId = outView.keyParam.projectId
            // Gives the title icon a rounded pill background with a 9dp corner radius.
            ShapeBuilder2.create().cornerRadius(DisplayHelper.dpToPx(9f))
                .solidColor(ColorResolver.parseColor("#1Affffff"))
                .into(titleIconf)
            // Lazily creates the full-title popup on the first tap, then shows it on every tap
            // with a 5dp offset.
            titleIconf.setOnClickListener {
                if (titlePopupWindow == null) {
                    val tipsPopupWindow = TipsPopupWindow(
                        titleTv2.context, titleIconf, cacheTitle ?: "",
                        TipsPopupWindow.USE_RIGHT_LAYOUT,
                        (DisplayUtils3.getScreenWidth(titleTv2.context) - DisplayHelper.dpToPxInt(120f)).toInt()
                    )
                    titlePopupWindow = tipsPopupWindow
                    tipsPopupWindow.setTipsString(cacheTitle ?: "", true)
                    titlePopupWindow?.setFocusablePopupWindow(false)
                }
                titlePopupWindow?.show(DisplayHelper.dpToPxInt(5f))
            }
        }

        /**
         * Order matters: initViewData must come first because every later step reads itemBean or
         * noticeBean. setGradientBg paints the current color before bindVideoAndPic, which may
         * then animate away from it. When there is no activity, nothing is bound.
         */
        override fun bindView(t: ProjectDetailNewBean, position: Int) {
            if (mActivity == null) {
                return
            }
            initViewData(t)
            initListener()
            // The overlay gradient is shown only when hasVideoAndPic finds no media.
            setGradientBg(mBgColor ?: ColorResolver.getColor(R.color.bricks_2e333e), hasVideoAndPic(t))
            bindData()
            bindVideoAndPic(t)
            showPicTag(t)
        }

        /**
         * Paints a color at once, without animation. The frame gets the plain color, and the card
         * gets a top-to-bottom gradient of the dark-mapped color at 10%, 40% and 80% alpha. When
         * isPic is false, the overlay is also shown with the plain color at 70%, 85% and 100%. The
         * color is then reported to the outer view.
         */
        fun setGradientBg(color: Int, isPic: Boolean) {
            // Skips only a finishing activity; a null activity does not stop painting.
            if (mActivity?.takeIf { it.isFinishing } != null) {
                return
            }
            // The dark-map lookup changes only the card's gradient; the frame and the overlay keep
            // the color as passed.
            var dcolor = (DarkColorMap.getColorMap()[color] ?: color)
            val infoColors = intArrayOf(
                ColorUtils3.withAlpha(0.1f, dcolor),
                ColorUtils3.withAlpha(0.4f, dcolor),
                ColorUtils3.withAlpha(0.8f, dcolor)
            )
            projectInfoFl.setBackgroundColor(color)
            // Hides the overlay first so that, when media is present, it stays hidden.
            containerBg.visibility = GONE
            if (!isPic) {
                val gradientColors = intArrayOf(
                    ColorUtils3.withAlpha(0.7f, color),
                    ColorUtils3.withAlpha(0.85f, color),
                    ColorUtils3.withAlpha(1.0f, color)
                )
                containerBg.visibility = VISIBLE
                ShapeBuilder2.create()
                    .gradient(
                        GradientDrawable.Orientation.TOP_BOTTOM, gradientColors[0],
                        gradientColors[1], gradientColors[2]
                    )
                    .into(containerBg)
            }
            // Card shape: 9dp radii on the top corners, square bottom corners, and a 2px
            // translucent white stroke.
            ShapeBuilder2.create().cornerRadii(
                DisplayHelper.dpToPx(9f),
                DisplayHelper.dpToPx(9f),
                0f,
                0f
            )
                .stroke(2, ColorResolver.parseColor("#33FFFFFF"))
                .gradient(
                    GradientDrawable.Orientation.TOP_BOTTOM, infoColors[0],
                    infoColors[1], infoColors[2]
                )
                .into(container)
            // Lets the outer view react to the new header color.
            outView.execute(ExecuteType.TYPE_DO_BG_COLOR_SUCCESS, Event(color))
        }

        /**
         * Replaced on every bind; both handlers read itemBean and mProjectId when clicked, so they
         * use the latest bound data.
         */
        private fun initListener() {
            mListener = object : IProjectInfoListener {
                override fun onNoticeClick(bean: NoticeListBean?) {
                    ProductDetailTracker.trackAnnouncement(mProjectId)
                    // The event is null when the notice bean is null.
                    outView.execute(
                        ExecuteType.TYPE_DO_OPEN_NOTICE_POPWINDOW,
                        bean?.let { Event(it) }
                    )
                }

                override fun onPosterClick() {
                    // Preview opens only when the item has pictures, always starting at the first
                    // one.
                    val picList = itemBean?.itemPics?.itemPicList
                    if (picList == null || picList.isEmpty()) {
                        return
                    }
                    ProductDetailTracker.trackPoster(mProjectId)
                    ImagePreviewLauncher.openPreview(
                        mActivity, mProjectId!!, picList, 0
                    )
                }
            }
        }

        /**
         * Decides only whether setGradientBg shows the overlay; it returns true when at least one
         * media entry remains after building the list.
         */
        private fun hasVideoAndPic(bean: ProjectDetailNewBean?): Boolean {
            val originalPicAndVideoList = bean?.guide?.mediaList
            // Unlike bindVideoAndPic, the per-project video switch is not consulted here. Only isDmClient()
            // decides whether video counts.
            val includeVideo = isDmClient()
            val picAndVideoList = ProjectItemHelper.buildMediaList(
                originalPicAndVideoList,
                includeVideo
            )
            return CollectionUtils5.size(picAndVideoList) > 0
        }

        /**
         * Binds one of two layouts. With media, it shows the carousel at full height, hands it the
         * list and a poster, and starts playback. With no media, it collapses the carousel, shows
         * the category image and takes the background color from the poster.
         */
        private fun bindVideoAndPic(bean: ProjectDetailNewBean?) {
            if (bean == null) {
                return
            }
            bean.let {
                // Video is included only on this client and when the project's video switch is not
                // closed.
                val includeVideo = isDmClient() &&
                        !ProjectHeaderVideoSwitch.isItemVideoClosed(outView.keyParam.projectIdStr())
                ProjectDetailHelper.logDebug("头部视频组件：includeVideo = $includeVideo")
                // 获取视频列表
                val picAndVideoList =
                    ProjectItemHelper.buildMediaList(bean.guide?.mediaList, includeVideo)
                // Relies on list equality, so a rebind with the same content does not reset the
                // carousel or restart playback.
                if (picAndVideoDatas == picAndVideoList) {
                    return
                }
                picAndVideoDatas = picAndVideoList
                if (CollectionUtils5.size(picAndVideoList) <= 0) {
                    // No media: adds top margin for the info block, clears and hides the carousel,
                    // and starts poster color extraction.
                    setBackgroundHeight(false)
                    mVideoAndPicUi.setDataList(emptyList())
                    mVideoAndPicUi.visibility = GONE
                    setPosterBackgroundColor()
                    containerBgDefault.visibility = VISIBLE
                    // Loads the category background at a requested 2200 x 2200; on failure the
                    // visible default image is left unchanged.
                    MoImageDownloader.with(mActivity).load(
                        itemBean?.catBgUrl,
                        2200,
                        2200
                    ).downloadDrawable(object : DownloadImgListener<Drawable> {
                        override fun onDownloaded(url: String?, drawable: Drawable) {
                            //根据屏幕宽度做一下缩放
                            val SCALE = UiUtils2.getScreenWidth() * 1.0f / drawable.intrinsicWidth
                            containerBgDefault.imageMatrix = Matrix().apply { setScale(SCALE, SCALE) }
                            containerBgDefault.setImageDrawable(drawable)
                            //增加淡入动画
                            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(400)
                            valueAnimator.addUpdateListener { animation ->
                                (animation.animatedValue as? Float)?.let {
                                    containerBgDefault.alpha = it
                                }
                            }
                            valueAnimator.start()
                        }

                        override fun onFail(e: MoImageLoadException, url: String?) {
                        }
                    })
                } else {
                    // Media present: hides the category image and drops the info block's top
                    // margin so it sits over the carousel.
                    containerBgDefault.visibility = GONE
                    setBackgroundHeight(true)
                    mVideoAndPicUi.visibility = VISIBLE
                    mVideoAndPicUi.bindView(
                        mProjectId.toString(),
                        videoManager,
                        object : ProjectPicAndVideoView.Callback {
                            // Opens the media browser on the list captured at bind time, using 0
                            // when the project id is null, then sends a click event whose spm
                            // carries the pics index.
                            override fun jumpToImageVideoBrowse(
                                pics: Int, position: Int
                            ) {
                                val activity = mActivity
                                val data = picAndVideoList
                                val projectId = mProjectId ?: 0L
                                ImagePreviewLauncher.openBrowse(
                                    activity,
                                    data,
                                    projectId,
                                    pics,
                                    position,
                                    false
                                )
                                ClickTrackBuilder().apply {
                                    setSpm("top.item_$pics")
                                    addParam { "item_id" to mProjectId.toString() }
                                    setAutoExpose(true)
                                }.send()
                            }

                            // A color from a picture is animated in; otherwise the color falls
                            // back to the poster's extracted color.
                            override fun onPickColor(color: Int, hasPic: Boolean) {
                                if (hasPic) dealColorChange(color) else setPosterBackgroundColor()
                            }
                        }
                    )
                    // The carousel poster is the item's first picture, not the first media entry.
                    val originalList =
                        this.itemBean?.itemPics?.itemPicList
                    val url = originalList?.firstOrNull()?.picUrl
                    mVideoAndPicUi.setPoster(url)
                    // Data is set before resetHeight and play, so both work on the new list.
                    mVideoAndPicUi.setDataList(picAndVideoList)
                    mVideoAndPicUi.resetHeight()
                    videoManager.play()
                }
            }
        }

        /**
         * 改变背景色值
         */
        private fun dealColorChange(color: Int) {
            // Animates the header from the previous color to a new one reported by the media view.
            // It returns at once for the same color. With a previous color, it repaints the card
            // in the previous color, makes sure the card has a GradientDrawable, then runs a 300ms
            // ARGB animation that recolors the card and the frame each frame. The new color is
            // reported when the animation starts, not when it ends. Without a previous color, it
            // paints directly via setGradientBg.
            if (mBgColor != null && mBgColor == color) {
                return
            }
            var hasPreColor = false
            mBgColor?.apply {
                hasPreColor = true
                val aniColor = ValueAnimator.ofObject(ArgbEvaluator(), this, color)
                    .setDuration(300)
                ShapeBuilder2.create().cornerRadii(
                    DisplayHelper.dpToPx(9f),
                    DisplayHelper.dpToPx(9f),
                    0f,
                    0f
                )
                    .stroke(2, ColorResolver.parseColor("#33FFFFFF"))
                    .gradientColors(getGradientColors(this))
                    .into(container)
                // The animator recolors the card's existing GradientDrawable in place; a new one
                // is built only if the background is of another type.
                val containerDrawable = container.background
                var containerGradientDrawable: GradientDrawable? =
                    containerDrawable as? GradientDrawable
                if (containerGradientDrawable == null) {
                    containerGradientDrawable =
                        ShapeBuilder2.create().gradientColors(getGradientColors(this)).build()
                    container.background = containerGradientDrawable
                }
                aniColor.addUpdateListener { valueAnimator ->
                    val animatedColor = valueAnimator.animatedValue as? Int
                    if (animatedColor != null) {
                        containerGradientDrawable?.setColors(
                            getGradientColors(DarkColorMap.getColorMap()[animatedColor] ?: animatedColor)
                        )
                        projectInfoFl.setBackgroundColor(animatedColor)
                    }
                }
                // Keeps the overlay hidden while media is shown.
                containerBg.visibility = GONE
                aniColor.start()
                outView.execute(
                    ExecuteType.TYPE_DO_BG_COLOR_SUCCESS,
                    Event(color)
                )
            }
            // No earlier color to animate from, so the new color is painted at once, with the
            // overlay hidden.
            if (!hasPreColor) {
                setGradientBg(color, true)
            }
            // Stored last, so the mBgColor?.apply block above still sees the previous color.
            mBgColor = color
        }

        /**
         * Card gradient stops at 10%, 40% and 80% alpha, matching setGradientBg.
         */
        internal fun getGradientColors(color: Int): IntArray {
            return intArrayOf(
                getColorByAlpha(color, 0.1f),
                getColorByAlpha(color, 0.4f),
                getColorByAlpha(color, 0.8f)
            )
        }

        /**
         * Overlay gradient stops at 70%, 85% and 100% alpha.
         */
        fun getBgGradientColors(color: Int): IntArray {
            return intArrayOf(
                getColorByAlpha(color, 0.7f),
                getColorByAlpha(color, 0.85f),
                getColorByAlpha(color, 1f)
            )
        }

        /**
         * Replaces the color's alpha with a truncated alpha*255: 0.1 gives 25, 0.4 gives 102, 0.7
         * gives 178, 0.85 gives 216, 1 gives 255.
         */
        private fun getColorByAlpha(color: Int, alpha: Float): Int {
            return ColorUtils.setAlphaComponent(color, (255 * alpha).toInt())
        }

        private fun setupTitleViews(
            layout: Layout,
            builder: SpannableStringBuilder
        ): Boolean {
            if (layout.lineCount > 1 &&
                layout.getEllipsisCount(1) > 0
            ) {
                val start = layout.getLineStart(1) +
                        layout.getEllipsisStart(1)
                titleTv1.text = builder.subSequence(0, start)
                val title2Str =
                    builder.subSequence(start, builder.length)
                // On API 23+ the remainder is measured right away as a one-line, end-ellipsized
                // layout at titleTv1's width. Older versions wait for titleTv2's own layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val textPaint: TextPaint = titleTv2.paint
                    val lineLayout = StaticLayout.Builder.obtain(
                        title2Str,
                        0,
                        title2Str.length,
                        textPaint,
                        titleTv1.width
                    ).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).build()
                    setupTitleIcon(lineLayout)
                } else {
                    titleTv2.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                titleTv2.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                                if (!titleTv2.isAttachedToWindow || titleTv2.layout == null) {
                                    return
                                }
                                setupTitleIcon(titleTv2.layout)
                            }
                        })
                }
                // Text is set after the listener is registered, so the older-API path sees the
                // layout of this text.
                titleTv2.text = title2Str
                return true
            } else {
                // No overflow: the second line is hidden, and the icon stays hidden from
                // showTitle.
                titleTv2.visibility = GONE
            }
            return false
        }

        private fun setupTitleIcon(layout: Layout) {
            // The icon shows only when the remainder is still ellipsized in its last line, meaning
            // the title does not fit even in both views.
            if (layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                titleIconf.visibility = VISIBLE
            } else {
                titleIconf.visibility = GONE
            }
        }

        /**
         * Sets 9dp side margins and a top margin that is 0 with media and otherwise 9dp + status
         * bar + 44dp. At density 3 with a 72px status bar, that is 27 + 72 + 132 = 231px. The info
         * height is reported after layout.
         */
        private fun setBackgroundHeight(isPic: Boolean) {
            val containerInfoLayoutParams =
                infoContainer.layoutParams as FrameLayout.LayoutParams
            val info_container_margin_top = if (isPic) 0 else
                DisplayHelper.dpToPxInt(9f) + StatusBarUtil.getStatusBarHeight(mActivity) +
                        DisplayHelper.dpToPxInt(44f)
            containerInfoLayoutParams.setMargins(
                DisplayHelper.dpToPxInt(9f),
                info_container_margin_top,
                DisplayHelper.dpToPxInt(9f),
                0
            )
            infoContainer.layoutParams = containerInfoLayoutParams
            // 布局完成后通知外部信息区高度
            container.post {
                if (mActivity?.takeIf { it.isFinishing } != null) {
                    return@post
                }
                outView.execute(
                    ExecuteType.TYPE_PIC_INFO_HEIGHT,
                    Event(projectInfoLl.measuredHeight)
                )
            }
        }

        /**
         * Must run before the other binding steps, which read these cached beans.
         */
        private fun initViewData(t: ProjectDetailNewBean) {
            itemBean = t.item
            noticeBean = t.notice
        }

        private fun showPicTag(t: ProjectDetailNewBean) {
            // The flash-sale label is updated whether or not a guide category is present.
            buyNowLabel.visibility = if (itemBean?.isFlashSale == true)
                VISIBLE
            else
                GONE
            // takeIf treats both null and empty categories as absent, and the tag is hidden for
            // either.
            val guideCat = t.guide?.guideCat.takeIf { !it.isNullOrEmpty() }
            if (guideCat == null) {
                posterImgTag.visibility = GONE
                return
            }
            posterImgTag.visibility = VISIBLE
            posterImgTag.text = t.guide?.guideCat
            ShapeBuilder2.create()
                .cornerRadius(DisplayHelper.dpToPx(4f))
                .solidColor(Color.BLACK)
                .into(posterImgTag)
        }

        private fun showPoster() {
            // Loads the first picture at 78 x 114dp; a failed load shows the gradient placeholder
            // drawable.
            MoImageDownloader.with(mActivity)
                .load(
                    itemBean?.itemPics?.itemPicList?.firstOrNull()?.picUrl,
                    DisplayHelper.dpToPxInt(78f),
                    DisplayHelper.dpToPxInt(114f)
                )
                .asBitmap(object : DownloadImgListener<Bitmap> {
                    override fun onDownloaded(url: String?, bitmap: Bitmap) {
                        posterImg.setImageBitmap(bitmap)
                    }

                    override fun onFail(e: MoImageLoadException, url: String?) {
                        @Suppress("DEPRECATION")
                        val drawable: Drawable? = mActivity?.resources?.getDrawable(
                            R.drawable.uikit_default_image_bg_gradient
                        )
                        posterImg.setImageDrawable(drawable)
                    }
                })
            // A tap goes through mListener, which opens the preview only when pictures exist.
            posterImg.setOnClickListener {
                mListener?.onPosterClick()
            }
            val picUrl = itemBean?.itemPics?.itemPicList?.firstOrNull()?.picUrl
            // Exposure and click tracking is attached only when there is a poster URL.
            if (!picUrl.isNullOrEmpty()) {
                ProductDetailTracker.trackPosterClick(
                    posterImg,
                    mProjectId
                )
            }
        }

        /**
         * Derives the background color from the first picture when there is no media. With no URL,
         * it paints the default color and mask at once. Otherwise it downloads the poster,
         * extracts a color, and then animates from mBgColor when set, or paints directly when not.
         * The media view's mask always takes the new color, and mBgColor is updated.
         */
        private fun setPosterBackgroundColor() {
            val url: String? = itemBean?.itemPics?.itemPicList?.firstOrNull()?.picUrl
            if (url == null) {
                setGradientBg(ColorResolver.getColor(R.color.bricks_2e333e), false)
                mVideoAndPicUi.setMaskViewColor(ColorResolver.getColor(R.color.bricks_2e333e))
                return
            }
            MoImageDownloader.with(mActivity)
                .load(
                    url,
                    DisplayHelper.dpToPxInt(78f),
                    DisplayHelper.dpToPxInt(114f)
                )
                .asBitmap(object : DownloadImgListener<Bitmap> {
                    override fun onDownloaded(path: String?, bitmap: Bitmap) {
                        DMRGBUtil.extractColor(
                            bitmap,
                            "ProjectInfoPosterBackground$url",
                            { color ->
                                val preColor = mBgColor
                                if (preColor != null) {
                                    // Before animating, the card and overlay are repainted in the
                                    // previous color so the animation starts from it. The
                                    // animation then recolors the card (dark-mapped), the overlay
                                    // and the frame over 300ms.
                                    val aniColor = ValueAnimator.ofObject(ArgbEvaluator(), preColor, color)
                                        .setDuration(300)
                                    ShapeBuilder2.create().cornerRadii(
                                        DisplayHelper.dpToPx(9f),
                                        DisplayHelper.dpToPx(9f),
                                        0f,
                                        0f
                                    )
                                        .stroke(2, ColorResolver.parseColor("#33FFFFFF"))
                                        .gradientColors(getGradientColors(preColor))
                                        .into(container)
                                    ShapeBuilder2.create().gradientColors(getBgGradientColors(preColor))
                                        .into(containerBg)
                                    val containerBgGradientDrawable =
                                        containerBg.background as? GradientDrawable
                                            ?: ShapeBuilder2.create().gradientColors(getBgGradientColors(preColor))
                                                .build().also { containerBg.background = it }
                                    val containerGradientDrawable =
                                        container.background as? GradientDrawable
                                            ?: ShapeBuilder2.create().gradientColors(getGradientColors(preColor))
                                                .build().also { container.background = it }
                                    aniColor.addUpdateListener { valueAnimator ->
                                        val animatedColor = valueAnimator.animatedValue as? Int
                                        if (animatedColor != null) {
                                            containerGradientDrawable.setColors(
                                                getGradientColors(
                                                    DarkColorMap.getColorMap()[animatedColor] ?: animatedColor
                                                )
                                            )
                                            containerBgGradientDrawable.setColors(getBgGradientColors(animatedColor))
                                            projectInfoFl.setBackgroundColor(animatedColor)
                                        }
                                    }
                                    // Unlike dealColorChange, this path shows the overlay, because
                                    // it is reached only when no media is displayed.
                                    containerBg.visibility = VISIBLE
                                    // The new color is reported before the animation starts.
                                    outView.execute(ExecuteType.TYPE_DO_BG_COLOR_SUCCESS, Event(color))
                                    aniColor.start()
                                } else {
                                    // No previous color: paints at once and shows the overlay.
                                    setGradientBg(color, false)
                                }
                                mVideoAndPicUi.setMaskViewColor(color)
                                if (mBgColor != color) {
                                    mBgColor = color
                                }
                            },
                            { f, i -> DMRGBUtil.adjustColor(f, i) }
                        )
                    }

                    // A failed poster load falls back to the default color for both the header and
                    // the mask.
                    override fun onFail(e: MoImageLoadException, url: String?) {
                        setGradientBg(ColorResolver.getColor(R.color.bricks_2e333e), false)
                        mVideoAndPicUi.setMaskViewColor(
                            ColorResolver.getColor(R.color.bricks_2e333e)
                        )
                    }
                })
        }

        private fun showNotice() {
            // Clears and hides the flipper on every bind, so repeated binds do not stack notice
            // views or keep an old flip running.
            noticeFlipper.removeAllViews()
            noticeFlipper.stopFlipping()
            noticeFlipper.visibility = GONE
            noticeFlipperLL.visibility = GONE
            if (CollectionUtils3.isEmpty(noticeBean?.noticeList)) {
                noticeFlipper.visibility = GONE
                noticeFlipperLL.visibility = GONE
            } else {
                ProductDetailTracker.trackAnnouncementClick(
                    noticeFlipper,
                    mProjectId
                )
                noticeFlipper.visibility = VISIBLE
                noticeFlipperLL.visibility = VISIBLE
                // A tap anywhere on the flipper passes the whole notice bean, not the notice being
                // shown.
                noticeFlipper.setOnClickListener {
                    mListener?.onNoticeClick(noticeBean)
                }
                val notices = noticeBean?.noticeList!!
                // Inflates one view per notice string, in list order, without a parent.
                for (i in notices.indices) {
                    val noticeView = mActivity!!.layoutInflater.inflate(
                        R.layout.project_v2_info_notice, null
                    )
                    val content = notices[i]
                    val noticeContent =
                        noticeView.findViewById<TextView>(R.id.project_v2_notice_content)
                    noticeContent.text = content
                    noticeFlipper.addView(noticeView)
                }
                // Flips every 3000ms only with more than one notice; a single notice stays static.
                if (noticeBean?.noticeList!!.size > 1) {
                    noticeFlipper.setFlipInterval(3000)
                    noticeFlipper.startFlipping()
                }
            }
        }

        private fun bindData() {
            // Line breaks are removed from the name before it is measured and split across the two
            // title views.
            val title = itemBean?.itemName?.replace("\n", "")
            val originalAgentTag = itemBean?.generalAgent
            val splitAgentTags =
                ProjectItemHelper.buildAgentTags(originalAgentTag, null)

            showTitle(title, splitAgentTags)
            showNotice()
            showPoster()

            val showTime = itemBean?.showTime
            // Only text containing "-" is split. "A-B" shows A, a divider and B. "A-B-C" shows
            // only A and B. A trailing "A-" shows an empty end part. The duration text is set in
            // every branch.
            if (showTime?.contains("-") == true) {
                val split = showTime.split("-")
                timerDayStar.text = split[0]
                if (split.size > 1) {
                    timerDayDiv.visibility = VISIBLE
                    timerDayEnd.visibility = VISIBLE
                    timerDayEnd.text = split[1]
                    timeTipsInfo.text = itemBean?.showDuration
                } else {
                    timerDayDiv.visibility = GONE
                    timerDayEnd.visibility = GONE
                    timeTipsInfo.text = itemBean?.showDuration
                }
            } else {
                // With no dash, the whole value, or null, goes in the start field and the divider
                // and end are hidden.
                timerDayStar.text = itemBean?.showTime
                timerDayDiv.visibility = GONE
                timerDayEnd.visibility = GONE
                timeTipsInfo.text = itemBean?.showDuration
            }
        }

        private fun showTagList(tagList: List<TagBean>?) {
            // Kept hidden; showTitle draws this row into a bitmap rather than showing it. With an
            // empty list it returns before clearing the old children.
            mTagFlow.visibility = View.GONE
            if (CollectionUtils3.isEmpty(tagList)) {
                return
            }
            mTagFlow.removeAllViews()
            tagList?.forEach { bean ->
                when (bean.type) {
                    TagBean.TYPE_IMAGE -> {
                        createTagImage(mActivity, bean)?.let { mTagFlow.addView(it) }
                    }
                }
            }
        }

        private fun showTitle(
            title: String?,
            showTags: List<TagBean>?
        ) {
            // An empty or null title hides the whole title block and does not touch the cache.
            if (title.isNullOrEmpty()) {
                titleTv1.visibility = GONE
                titleTv2.visibility = GONE
                titleIconf.visibility = GONE
                titleLL.visibility = GONE
                return
            } else {
                // Skips re-rendering when title and tags equal the cached ones and titleTv1
                // already has text.
                if (cacheTitle == title && cacheShowTags == showTags &&
                    titleTv1.text != null
                ) {
                    return
                }
                cacheTitle = title
                cacheShowTags = showTags
            }
            titleLL.visibility = VISIBLE
            titleTv1.visibility = VISIBLE
            titleTv2.visibility = VISIBLE
            titleIconf.visibility = GONE
            showTagList(showTags)
            // Leaves 6dp between the tag image and the title, or none when the title starts with
            // an opening bracket, plus 2dp of bottom padding on the tag row.
            if (!CollectionUtils3.isEmpty(showTags)) {
                var gapRight = DisplayHelper.dpToPxInt(6f)   // 6dp

                val brackets = setOf("【", "《", "「", "『")
                // 判断title是否以任何一个括号符号开头
                if (brackets.any { title.startsWith(it) }) {
                    gapRight = DisplayHelper.dpToPxInt(0f)
                }
                mTagFlow.setPadding(
                    0, 0, gapRight, DisplayHelper.dpToPxInt(2f)
                )
            }
            // The tag row becomes a bitmap ImageSpan over a single placeholder space at index 0 of
            // the title text.
            val mTagImageSpan = if (!showTags.isNullOrEmpty()) {
                ImageSpan(
                    mActivity!!, captureBitmap(mTagFlow)
                )
            } else {
                null
            }
            val builder = SpannableStringBuilder()
            if (mTagImageSpan != null) {
                builder.append(" ")
                builder.setSpan(mTagImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.append(title)
            // 适配特殊字符开头，需要偏移以垂直居中
            val brackets = setOf("【", "《", "「", "『")
            // With no tags, a title starting with a bracket switches titleTv1 to the asset font.
            // Its first char, the bracket itself, is shifted up by 2dp for "《" and by 7dp for the
            // other brackets.
            if (brackets.any { title.startsWith(it) } && showTags.isNullOrEmpty()) {
                // 括号开头时使用 chinese_symbol.otf 字体
                titleTv1.typeface = Typeface.createFromAsset(
                    titleTv1.context.applicationContext.assets,
                    "chinese_symbol.otf"
                )
                val textOffset = (if (title.startsWith("《")) {
                    2
                } else {
                    7
                }).toFloat()
                val imageSpan = VerticalOffsetSpan(
                    -DisplayHelper.dpToPxInt(
                        textOffset
                    )
                )
                builder.setSpan(
                    imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            titleTv1.ellipsize = TextUtils.TruncateAt.END
            // Registered before the text is set, so the split runs once on the next layout of this
            // text. The listener removes itself first and gives up if the view is detached or has
            // no layout.
            titleTv1.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        titleTv1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (!titleTv1.isAttachedToWindow ||
                            titleTv1.layout == null
                        ) {
                            return
                        }
                        setupTitleViews(titleTv1.layout, builder)
                    }
                }
            )
            titleTv1.text = builder
        }
    }

    companion object {
        /**
         * 将 view 绘制为 Bitmap
         */
        fun captureBitmap(view: View): Bitmap {
            // Measures with UNSPECIFIED specs so the view takes its natural size. It then lays the
            // view out at the origin and draws it into an ARGB_8888 bitmap. This works even on a
            // GONE view, because draw is called directly. A zero width or height yields a blank
            // 1x1 bitmap, since createBitmap rejects zero sizes.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight, Bitmap.Config.ARGB_8888
                )
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        /**
         * 根据tagbean生成tagImg
         */
        fun createTagImage(
            context: Context?,
            bean: TagBean
        ): ImageView? {
            // Returns null when there is no drawable resource id. Otherwise the height is fixed at
            // 16dp and the width keeps the picture's aspect ratio with integer math: picWidth 60
            // and picHeight 20 at density 3 give 48 * 60 / 20 = 144px. The image is fitted to
            // center, with a 3dp right margin.
            if (bean.ids <= 0) {
                return null
            }
            val height = DisplayHelper.dpToPxInt(16f)
            val width = height * bean.picWidth / bean.picHeight
            val params = FlowLayout.LayoutParams(
                width, height
            )
            params.rightMargin = DisplayHelper.dpToPxInt(3f)
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.layoutParams = params
            imageView.setImageResource(bean.ids)
            return imageView
        }
    }
}
