/*
 * Binds the club header card of a list: the member count, an optional film-festival card with
 * either a purchase countdown or a buy button, a horizontal strip of posters, the join button and
 * the million-activity tag. CommunityAiyiItem keeps the state that outlives one bind: the festival
 * and activity data set from outside before binding, the expanded flag, a Handler with its stopped
 * flag, and the current DateCountDownTimer. scheduleUpdate, pause and release are the lifecycle of
 * that state. scheduleUpdate clears pending messages and posts one message with messageWhat. pause
 * and release remove them, and release also cancels the countdown and runs when the item view
 * detaches. The companion helpers let listener objects that hold the item reach its private
 * methods, and ViewHolder picks the header background once per holder.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.homepage.newcomer.DateCountDownTimer
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.app.presenter.community.YilianClubVO
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.community.R
import com.taobao.movie.android.community.databinding.CommunityAiyiHeadLayoutBinding
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OSSCDNHelper
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.CountFormatter
import unnamed.DensityUtil4
import unnamed.DisplayHelper
import unnamed.RegionInfoProxy
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtClickHelper
import unnamed.UtTracker
import com.alibaba.pictures.ut.DogCat
import unnamed.YilianTagHelper

/**
 * Item for community head AIYI.
 *
 */
class CommunityAiyiItem(
    yilianClubVO: YilianClubVO,
    listener: RecyclerExtDataItem.OnItemEventListener<Any>?
) : RecyclerExtDataItem<CommunityAiyiItem.ViewHolder, YilianClubVO>(yilianClubVO, listener), View.OnClickListener {
    /**
     * What code of the one message that scheduleUpdate posts; getMessageWhat exposes it so the
     * handler can match it.
     */
    internal val messageWhat = 0x100
    internal var index = 0
    /**
     * Set to true by pause and back to false by scheduleUpdate; read from outside through
     * isStopped.
     */
    private var stopped = false
    /**
     * Drives three things in onBindViewHolder: whether expandedView shows, the member-count left
     * margin (12dp when expanded, 35dp when not), and whether the title bar height is added to the
     * header height.
     */
    private var expanded = false

    /**
     * 电影节数据
     */
    internal var filmFestival: FilmFestivalVO? = null

    /**
     * Handed as is, including null, to YilianTagHelper.bindMillionTag on every bind.
     */
    private var millionActivity: YilianMillionActivityVO? = null

    // 倒计时
    private var countDownTimer: DateCountDownTimer? = null

    /**
     * One shared instance; onBindViewHolder clears the list's decorations before adding it, so
     * offsets never stack across rebinds.
     */
    private val decoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Every poster gets 9dp above and below and 3dp on each side, so two neighbouring
            // posters end up 6dp apart.
            val vMargin = DensityUtil4.dp2pxInt(9f)
            val hMargin = DensityUtil4.dp2pxInt(3f)

            outRect.top = vMargin
            outRect.bottom = vMargin
            outRect.left = hMargin
            outRect.right = hMargin

            // The first poster takes a 15dp left offset instead of 3dp, so the strip starts at the
            // page margin.
            if (parent.getChildLayoutPosition(view) == 0) {
                // 首个考虑全局左 Margin
                outRect.left = DensityUtil4.dp2px(15f).toInt()
            }
        }
    }

    /**
     * Built with this item; scheduleUpdate posts to it and pause removes everything queued on it.
     */
    internal var handler: Handler = AiyiScrollHandler(this)

    init {
        // If no view holder exists yet when the item is built, the safe calls skip this and no
        // detach listener is added.
        viewHolder?.itemView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detaching the view stops the queued handler messages and cancels the countdown,
                // so neither keeps running for a view that is off screen.
                release()
            }
        })
    }

    /**
     * Hides the countdown row, shows the button and uses text, or vo.buyButtonTip when text is
     * null. Color 0 gives a half-transparent-white to white gradient with red text. Any other
     * value gives white text and a gradient chosen by matching color against BackgroundManager's
     * default colors: entries 0 or 5 give blue, entries 1, 2 or 4 give orange, and anything else
     * gives pink to primary red. Every variant has 24dp corners.
     */
    private fun updateBuyButton(holder: ViewHolder, vo: FilmFestivalVO, color: Int, text: String? = null) {
        val radius = DensityUtil4.dp2px(24f).toFloat()
        holder.binding.cardBottomTimeLayout.visibility = View.GONE
        holder.binding.buyTicketsButton.visibility = View.VISIBLE
        holder.binding.buyTicketsButton.text = text ?: vo.buyButtonTip
        when (color) {
            0 -> {
                holder.binding.buyTicketsButton.background = GradientDrawable().apply {
                    colors = intArrayOf(0x80ffffff.toInt(), 0xffffffff.toInt())
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    cornerRadius = DensityUtil4.dp2px(24f).toFloat()
                }
                holder.binding.buyTicketsButton.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
            }

            else -> {
                holder.binding.buyTicketsButton.setTextColor(Color.WHITE)
                val colors = BackgroundManager.getInstance().defaultColors
                if (color == colors[0] || color == colors[5]) {
                    holder.binding.buyTicketsButton.background = GradientDrawable().apply {
                        this.colors = intArrayOf(
                            0xff4eb9fe.toInt(),
                            0xff6583ff.toInt()
                        )
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        cornerRadius = radius
                    }
                } else if (color == colors[1] || color == colors[2] || color == colors[4]) {
                    holder.binding.buyTicketsButton.background = GradientDrawable().apply {
                        this.colors = intArrayOf(
                            0xffffac28.toInt(),
                            0xfff76b1c.toInt()
                        )
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        cornerRadius = radius
                    }
                } else {
                    holder.binding.buyTicketsButton.background = GradientDrawable().apply {
                        this.colors = intArrayOf(
                            0xffff62b2.toInt(),
                            ResourceUtils.getColor(R.color.tpp_primary_red)
                        )
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        cornerRadius = radius
                    }
                }
            }
        }
    }

    /**
     * Joins the formatted open and close days with a hyphen: open A and close B give "A-B". A null
     * or empty open day leaves only B, and an empty close day leaves only A, without a hyphen.
     */
    private fun purchaseFestivalTime(festival: FilmFestivalVO): CharSequence {
        val openTime = festival.openTime?.let { DateUtils.formatMonthDotDay(it.toLong()) }
        val closeTime: String = DateUtils.formatMonthDotDay(festival.closeTime)
        val builder = StringBuilder()
        if (openTime?.isNotEmpty() == true) {
            builder.append(openTime)
        }
        if (closeTime.isNotEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append("-")
            }
            builder.append(closeTime)
        }
        return builder.toString()
    }

    internal fun scheduleUpdate() { // 停止旧定时任务
        // Clearing first means repeated calls never leave more than one message in the queue.
        handler.removeCallbacksAndMessages(null)
        // Reset before the send so the message is handled in the running state.
        stopped = false
        handler.sendMessage(handler.obtainMessage(messageWhat))
    }

    internal fun pause() {
        // Raised before the queue is emptied, so a handler that checks isStopped sees the stop.
        stopped = true
        handler.removeCallbacksAndMessages(null)
    }

    fun isStopped(): Boolean {
        return stopped
    }

    fun release() {
        pause()
        // Uses a safe call because no timer exists until a festival with a future purchase time
        // has been bound.
        countDownTimer?.cancel()
    }

    fun onPause() {
        pause()
    }

    fun onResume() {
        scheduleUpdate()
    }

    fun getMessageWhat(): Int {
        return messageWhat
    }

    fun getHandler(): Handler {
        return handler
    }

    fun getIndex(): Int {
        return index
    }

    fun getFilmFestival(): FilmFestivalVO? {
        return filmFestival
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setFilmFestival(filmFestival: FilmFestivalVO?) {
        this.filmFestival = filmFestival
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setMillionActivity(millionActivity: YilianMillionActivityVO?) {
        this.millionActivity = millionActivity
    }

    override fun getLayoutId(): Int {
        return R.layout.community_aiyi_head_layout
    }

    public override fun onBindViewHolder(viewHolder: ViewHolder) {
        // Nothing is bound while data is null.
        data?.let {
            viewHolder.binding.aiyiTitleLayout.expandedView.visibility = if (expanded) View.VISIBLE else View.GONE
            // In pixels: the status bar height is always added, and the title bar height only when
            // the header is collapsed. The festival branch adds this to 36dp and the plain branch
            // adds it to 40dp.
            val additionalHeight = DensityUtil4.getStatusBarHeight(viewHolder.mTvPersonNum.context) +
                if (expanded) 0 else DensityUtil4.getTitleBarHeight()
            viewHolder.mTvPersonNum.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = DensityUtil4.dp2pxInt(if (expanded) 12f else 35f)
                }
                // The count goes through CountFormatter.formatWan and is shown in bold white
                // inside the HTML string.
                text = Html.fromHtml("已有 <b><font color=\"#ffffff\">${CountFormatter.formatWan(it.count)}</font></b> 名电影爱好者加入")
            }

            filmFestival?.let { vo ->
                viewHolder.mHeadImg.layoutParams.height = DensityUtil4.dp2px(36f).toInt() + additionalHeight
                viewHolder.binding.cardFestivalLayout.visibility = View.VISIBLE
                // 渐变
                if (ColorTheme.isDarkMode()) {
                    viewHolder.overlayView.visibility = View.GONE
                } else {
                    viewHolder.overlayView.visibility = View.VISIBLE
                    viewHolder.overlayView.background = GradientDrawable().apply {
                        colors = intArrayOf(
                            ResourceUtils.getColor(R.color.community_aiyi_head_bg),
                            ColorUtils.setAlphaComponent(ResourceUtils.getColor(R.color.community_aiyi_head_bg), 0)
                        )
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    }
                }

                // Exposure and click tracking are registered again on each bind and carry the city
                // code and the festival id.
                DogCat.exposeView(viewHolder.binding.tvTopCardFestivalTitle)
                    .controlName("MovieFestivalBannerExpose")
                    .spm("banner.ditem")
                    .addProperty("cityCode", RegionInfoProxy.INSTANCE.cityCode)
                    .addProperty("moviefestival_id", vo.id.toString())
                    .expose()

                UtTracker.getInstance().clickView(viewHolder.binding.overlayTopCardClick)
                    .setControlName("MovieFestivalBannerClick")
                    .setSpm("banner.ditem")
                    .withParams("cityCode", RegionInfoProxy.INSTANCE.cityCode,
                        "moviefestival_id", vo.id.toString())
                    .withDmtr(DMTRPageLevel.LEVEL2, vo.dmtr)
                    .commit()

                viewHolder.binding.tvTopCardFestivalTitle.text = vo.name
                viewHolder.binding.openCloseTimeText.text = purchaseFestivalTime(vo)
                // Both click handlers capture this bind's vo, so they always open the URLs of the
                // festival that was last bound.
                viewHolder.binding.overlayTopCardClick.setOnClickListener {
                    AppEntry.getSession().from(viewHolder.itemView.context).withUrl(vo.jumpUrl)
                        .toPage()
                }
                viewHolder.binding.raidersText.setOnClickListener {
                    AppEntry.getSession().from(viewHolder.itemView.context).withUrl(vo.tutorialUrl)
                        .toPage()
                }

                viewHolder.binding.topCardImage.setUrl(
                    OSSCDNHelper.resolveViewImageUrl(
                        viewHolder.binding.topCardImage,
                        vo.ossAvatar
                    )
                )
                // The listener receives the holder, the item and the festival data.
                viewHolder.binding.topCardImage.setRequestListener(
                    CoverImageListener(viewHolder, this, vo)
                )

                // With no purchase time, the row shows only the tip text and the guide: no
                // countdown text, no suffix and no buy button.
                if (vo.purchaseOpenTime == null) {
                    viewHolder.binding.cardBottomTimeLayout.visibility = View.VISIBLE
                    viewHolder.binding.buyTicketsButton.visibility = View.GONE
                    viewHolder.binding.remainingTimeSuffixText.visibility = View.GONE
                    viewHolder.binding.remainingTimeText.visibility = View.GONE
                    viewHolder.binding.remainingTimePrefixText.text = vo.buyButtonTip
                    viewHolder.binding.raidersText.text = vo.ticketGuideTip
                } else {
                    // The current time comes from TimeSyncer, not the device clock.
                    val now = TimeSyncer.h.i()
                    var delta = vo.purchaseOpenTime!! - now
                    // Opening at or before now, or less than one second away, shows the button at
                    // once. For example, open = now + 500 gives a delta of 500 and the button,
                    // while open = now + 5000 starts a 5000 ms countdown.
                    if (vo.purchaseOpenTime!! <= now || delta < 1000L) {
                        updateBuyButton(viewHolder, vo, index, null)
                    } else {
                        viewHolder.binding.cardBottomTimeLayout.visibility = View.VISIBLE
                        viewHolder.binding.buyTicketsButton.visibility = View.GONE
                        viewHolder.binding.remainingTimePrefixText.text = vo.buyButtonTip
                        viewHolder.binding.raidersText.text = vo.ticketGuideTip
                        // The old timer is cancelled before it is replaced, so only one countdown
                        // updates this holder.
                        countDownTimer?.cancel()
                        countDownTimer = PurchaseCountdownTimer(
                            delta,
                            this@CommunityAiyiItem,
                            viewHolder,
                            vo
                        )
                        // The timer formats against the absolute opening time, not the relative
                        // delta.
                        countDownTimer?.setMillisFormat(
                            DateCountDownTimer.TargetMillisFormat(vo.purchaseOpenTime!!)
                        )
                        countDownTimer?.start()
                        viewHolder.binding.remainingTimeText.visibility = View.VISIBLE
                    }
                }

                // A new adapter is made on each bind and attached to the poster list with a
                // horizontal layout manager.
                val innerAdapter = ImageListAdapter()
                viewHolder.binding.topCardList?.let {
                    innerAdapter.attach(it, LinearLayoutManager(it.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    })
                    // A global layout listener that holds the list and this item is added on every
                    // bind.
                    it.viewTreeObserver.addOnGlobalLayoutListener(CommunityAiyiScrollLayoutListener(it, this@CommunityAiyiItem))
                    // All existing decorations are removed first, so the shared decoration is
                    // present exactly once.
                    while (it.itemDecorationCount > 0) {
                        it.removeItemDecorationAt(0)
                    }
                    it.addItemDecoration(decoration)
                }
                // Null shows give an empty list, and null entries inside shows are skipped.
                innerAdapter.submitList(
                    mutableListOf<RecyclerItem>().apply {
                        vo.shows?.forEach { item ->
                            item?.let { add(innerAdapter.createItem(it)) }
                        }
                    }
                )
            } ?: run {
                // With no festival, the header is shorter and the festival card is hidden.
                viewHolder.mHeadImg.layoutParams.height = DensityUtil4.dp2px(40f).toInt() + additionalHeight
                viewHolder.binding.cardFestivalLayout.visibility = View.GONE
            }


            data.let { yilianClubVO ->
                // 申请参加按钮
                yilianClubVO?.buttonTag.run {
                    // The tag shows only when inClub is 0 and the tag text is non-null. Dark mode
                    // draws it with orange fill and 4dp corners, light mode with red fill and
                    // 7.5dp corners.
                    if (yilianClubVO?.inClub == 0
                        && this?.buttonTag != null) {
                        viewHolder.binding.actionTagText.text = this.buttonTag
                        viewHolder.binding.actionTagText.visibility = View.VISIBLE
                        ShapeBuilder
                            .create()
                            .solid(ResourceUtils.getColor(if (ColorTheme.isDarkMode()) R.color.color_FFA608 else R.color.tpp_primary_red))
                            .radius(DensityUtil4.dp2px(if (ColorTheme.isDarkMode()) 4f else 7.5f))
                            .into(viewHolder.binding.actionTagText)
                    } else {
                        // The text is cleared and the view hidden so a recycled holder does not
                        // keep an earlier tag.
                        viewHolder.binding.actionTagText.text = ""
                        viewHolder.binding.actionTagText.visibility = View.GONE
                    }
                }
                YilianTagHelper.bindJoinButton(yilianClubVO, viewHolder.binding.tvAction)


                // Tracking sends status as inClub printed as text ("null" when data is null) and
                // is_special as "1" when the tag text is non-empty, else "0". The click then
                // raises event 221 to the listener.
                viewHolder.binding.actionLayout.setOnClickListener {
                    UtClickHelper.buildClickCat(UtTracker.DEFAULT, "YilianJoinClick", "join.dbtn")
                        .setArgs(
                            "status", yilianClubVO?.inClub.toString(),
                            "is_special",
                            if (BooleanUtil.isTrue(yilianClubVO?.buttonTag?.buttonTag.isNullOrEmpty())) "0" else "1"
                        ).send()

                    onEvent(221)
                }
            }


            // Taps on the tag are forwarded as event 230 with the value the helper passes back.
            YilianTagHelper.bindMillionTag(
                viewHolder.binding.aiyiTitleLayout.millionActivityView,
                viewHolder.binding.aiyiTitleLayout.millionActivityTitle,
                millionActivity
            ) { onEvent(230, it) }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored when the view or the event listener is missing.
        if (v == null || eventListener == null) {
            return
        }
        getData()
    }

    companion object {
        /** updateBuyButton for the cover listener and the purchase countdown, which hold the item. */
        @JvmStatic
        fun updateBuyButtonItem(item: CommunityAiyiItem, holder: ViewHolder, vo: FilmFestivalVO, color: Int, text: String? = null) {
            item.updateBuyButton(holder, vo, color, text)
        }

        /** scheduleUpdate for the layout listener, which starts the auto scroll once the list can scroll. */
        @JvmStatic
        fun scheduleItem(item: CommunityAiyiItem) {
            item.scheduleUpdate()
        }
    }

    /**
     * Binds one poster: the item data is cast to ShowMo and its poster URL is loaded into the
     * image.
     */
    class ImageListViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun onBindItem(position: Int, itemData: RecyclerItem) {
            itemView.findViewById<MoImageView>(R.id.img_community_head_festival_poster).setUrl(
                (itemData.getData() as ShowMo).poster
            )
        }
    }

    /**
     * Adapter for the poster strip. Only the festival poster layout gets a holder; any other view
     * type gets null.
     */
    class ImageListAdapter : BaseListAdapter() {
        fun createItem(data: ShowMo): RecyclerItem {
            // The show id is the item id, and the layout id doubles as the view type that
            // onCreateHolder matches.
            return RecyclerItem(data.id, data, R.layout.item_community_aiyi_head_festival)
        }

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
            return when (viewType) {
                R.layout.item_community_aiyi_head_festival -> ImageListViewHolder(view)

                else -> null
            }
        }

        /**
         * Moves the detached poster to the end of the list, so the strip wraps around: with [A, B,
         * C], A leaving at position 0 gives [B, C, A].
         */
        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            getRecyclerView()?.getChildLayoutPosition(holder.itemView)
                ?.let { position ->

                    copyCurrentList()
                        .apply { add(removeAt(position)) }
                        .run { submitList(this) }
                }
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityAiyiItem>(itemView) {

        /**
         * The binding and the findViewById fields below point at the same views in one layout.
         */
        val binding: CommunityAiyiHeadLayoutBinding = CommunityAiyiHeadLayoutBinding.bind(itemView)
        var mHeadImg: MoImageView = itemView.findViewById<View>(R.id.community_aiyi_head_img) as MoImageView
        var mTvPersonNum: TextView = itemView.findViewById<View>(R.id.person_num_text) as TextView
        var mRootView: ConstraintLayout =
            itemView.findViewById<View>(R.id.community_aiyi_head_layout) as ConstraintLayout

        /**
         * 全透明到指定颜色的渐变
         */
        var overlayView: View = itemView.findViewById<View>(R.id.overlay_gradient)

        /**
         * 活动和购票入口卡片
         */
        var cardTopFestival: CardView = itemView.findViewById(R.id.card_top_festival)

        init {
            // Starts the button with the same white gradient and red text that updateBuyButton
            // uses for color 0.
            binding.buyTicketsButton.background = GradientDrawable().apply {
                setColors(intArrayOf(0x80ffffff.toInt(), 0xffffffff.toInt()))
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                setCornerRadius(DensityUtil4.dp2px(24f).toFloat())
            }
            binding.buyTicketsButton.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))

            // Dark mode uses the pioneer drawable when it loads, with a 12dp card top margin. A
            // missing drawable, or light mode, falls back to a plain background color and no top
            // margin.
            if (ColorTheme.isDarkMode()) {
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.community_aiyi_head_bg_pioneer
                )
                if (drawable == null) {
                    (cardTopFestival.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                    mHeadImg.setBackgroundColor(ResourceUtils.getColor(R.color.community_aiyi_head_bg))
                } else {
                    (cardTopFestival.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil4.dp2pxInt(12f)
                    // Scales the drawable so its width fills the screen: a 1080 px screen and a
                    // 360 px drawable give a scale of 3 on both axes.
                    val scale = DisplayHelper.screenWidth() * 1.0f / drawable.intrinsicWidth
                    mHeadImg.imageMatrix = Matrix().apply { setScale(scale, scale) }
                    mHeadImg.setImageDrawable(drawable)
                }
            } else {
                (cardTopFestival.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                mHeadImg.setBackgroundColor(ResourceUtils.getColor(R.color.community_aiyi_head_bg))
            }
        }
    }
}
