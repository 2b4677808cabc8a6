/*
 * A home-page card for a coming-soon movie that rotates up to three promotion tags (flash red
 * packet, want-see-with-gift, and the normal tag zone) by cross-fading them in place. On bind, on
 * attach and on fragment visibility events, startAnimation rebuilds the ordered tag list from the
 * bound value, leaves only the first tag opaque, and posts that tag's message. The main-thread
 * handler then fades the previous tag out and the current one in, and schedules the next message,
 * wrapping around the list. The list and the handler queue are shared state; cancelAnimation
 * clears pending messages before every rebuild and on detach, pause or hide. The card also formats
 * the promo text with a bold span and styles the recommended tag views.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.pictures.bricks.bean.RecommentTagVO
import com.alibaba.pictures.bricks.component.home.moviecard.FlashRedPacketView
import com.alibaba.pictures.kit.ui.TMFontTypeface
import com.alibaba.pictures.kit.ui.TMTextView
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieActionCardViewHolder
import com.taobao.movie.android.app.oscar.ui.widget.WantSeeWithGiftView
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.CollectionUtils
import unnamed.DensityUtil
import unnamed.ListUtils
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

open class ComingSoonCardViewHolder(itemView: View) : MovieActionCardViewHolder(itemView) {

    private var tvShowMark: TextView? = null
    private var tvPreScheduleMark: View? = null

    private var tvReOpenMark: View? = null

    private var tagFlipper: ViewFlipper? = null

    private val flashRedPacketView: FlashRedPacketView? =
        itemView.findViewById(R.id.flash_red_packet)
    private val wantSeeWithGiftView: WantSeeWithGiftView? =
        itemView.findViewById(R.id.want_see_with_gift)
    private val discountInfo: TextView? = itemView.findViewById(R.id.discount_info_tv)

    /**
     * Rotation order of the tags shown for the current value, always built as flash, then
     * want-see, then normal; index 0 is the one shown first.
     */
    private val tagViewList = mutableListOf<TagViewEntry>()

    private val normalTag: ViewGroup? = itemView.findViewById(R.id.normal_tag_zone)

    private var tagViewCount = 0

    /**
     * Posts to the main looper so every tag switch runs on the UI thread; the message's what is
     * one of the companion's message codes.
     */
    var handler: Handler = Handler(Looper.getMainLooper(), InflateCallback(this))

    /**
     * Pairs a message code with its view, so the neighbours of a view can be looked up by identity
     * in tagViewList.
     */
    inner class TagViewEntry(private val msgType: Int, private val view: View) {
        fun getMsgType(): Int {
            return msgType
        }

        fun getView(): View {
            return view
        }
    }

    /**
     * Forwards every handler message to the companion's static dispatcher together with this
     * holder.
     */
    private class InflateCallback(private val holder: ComingSoonCardViewHolder) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            return handleMessage(holder, msg)
        }
    }

    private companion object {
        const val FLASH_MSG = 0x101
        const val WANT_SEE_MSG = 0x102
        const val NORMAL_MSG = 0x103
        @JvmStatic
        fun handleMessage(holder: ComingSoonCardViewHolder, message: Message): Boolean {
            return dispatchMessage(holder, message)
        }

        @JvmStatic
        private fun dispatchMessage(holder: ComingSoonCardViewHolder, message: Message): Boolean {
            // Flash step: fades out the entry before the flash view (wrapping), fades the flash
            // view in, runs its flash effect with 3, then loop schedules the entry after it.
            if (message.what == FLASH_MSG) {
                val flashRedPacketView = holder.flashRedPacketView
                flashRedPacketView?.let {
                    val lastView = holder.getLastView(it)
                    lastView?.let { view ->
                        holder.tagAnimate(view, it)
                    }
                    it.startFlashAnimation(3)
                    holder.loop(it)
                }
            }

            if (message.what == WANT_SEE_MSG) {
                val wantSeeWithGiftView = holder.wantSeeWithGiftView
                wantSeeWithGiftView?.let {
                    val lastView = holder.getLastView(it)
                    lastView?.let { view ->
                        holder.tagAnimate(view, it)
                    }
                    it.startFlashAnimation(3)
                    holder.loop(it)
                }
            }

            // Normal-tag step does the same cross-fade but has no flash effect of its own.
            if (message.what == NORMAL_MSG) {
                val normalTag = holder.normalTag
                normalTag?.let {
                    val lastView = holder.getLastView(it)
                    lastView?.let { view ->
                        holder.tagAnimate(view, it)
                    }
                    holder.loop(it)
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false
        }
    }

    /**
     * Stops both flash effects and drops every pending rotation message, so no stale switch fires
     * after a rebind or detach.
     */
    private fun cancelAnimation() {
        flashRedPacketView?.cancelAnimation()
        wantSeeWithGiftView?.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
    }

    private fun hasWantSeeWithGift(): Boolean {
        return 1 == value.showLottery
    }

    /**
     * Rebuilds the rotation from the current value; it cancels first so old messages cannot refer
     * to the previous list.
     */
    private fun initTagViewList() {
        tagViewList.clear()
        tagViewCount = 0
        cancelAnimation()

        ivMovieTrailerList?.mAutoStart = true

        val flashRedPacketView = flashRedPacketView
        if (hasFlashCoupon() && flashRedPacketView != null) {
            val avatar = value.flashCoupon.avatar
            flashRedPacketView.bindData(avatar)
            flashRedPacketView.isVisible = true
            tagViewList.add(TagViewEntry(FLASH_MSG, flashRedPacketView))
        } else {
            flashRedPacketView?.isGone = true
        }

        val wantSeeWithGiftView = wantSeeWithGiftView
        if (hasWantSeeWithGift() && wantSeeWithGiftView != null) {
            wantSeeWithGiftView.isVisible = true
            wantSeeWithGiftView.bindData()
            tagViewList.add(TagViewEntry(WANT_SEE_MSG, wantSeeWithGiftView))
        } else {
            wantSeeWithGiftView?.isGone = true
        }

        // hasNormalCoupon reads the visibility set by initNormalTag, so initNormalTag must already
        // have run for this value.
        if (hasNormalCoupon()) {
            normalTag?.let {
                tagViewList.add(TagViewEntry(NORMAL_MSG, it))
            }
        }
        if (tagViewList.isEmpty())
            return
        // Only the first entry is opaque; the rest start at alpha 0 so that exactly one tag is
        // seen before rotation begins.
        var i = 0
        for (element in tagViewList) {
            if (i == 0) {
                element.getView().alpha = 1F
            } else {
                element.getView().alpha = 0F
            }
            i++
        }
    }

    /**
     * True when any of the four normal-tag views is visible; a view that was never found counts as
     * not visible.
     */
    open fun hasNormalCoupon(): Boolean {
        return (tvShowMark?.isVisible == true) ||
                (tvPreScheduleMark?.isVisible == true) ||
                (tvReOpenMark?.isVisible == true) ||
                (tagFlipper?.isVisible == true)
    }

    /**
     * Returns the message code of the entry after view, wrapping around: with [flash, want-see,
     * normal] and view = normal (index 2), it returns flash's code. If view is not in the list, it
     * falls back to the entry ListUtils.getFromEnd(tagViewList, 1) gives.
     */
    private fun getNextMsg(view: View?): Int? {
        if (tagViewList.isEmpty()) return null
        for ((i, tagViewEntry) in tagViewList.withIndex()) {
            if (tagViewEntry.getView() == view)
                return if (i + 1 < tagViewList.size)
                    tagViewList[i + 1].getMsgType() else tagViewList[0].getMsgType()
        }
        return (ListUtils.getFromEnd(tagViewList, 1) as TagViewEntry).getMsgType()
    }

    /**
     * Returns the view of the entry before view. With [flash, want-see, normal] and view =
     * want-see (index 1), it gives flash; index 0 uses the entry from
     * ListUtils.getFromEnd(tagViewList, 1). A view not in the list gives the first entry's view.
     */
    private fun getLastView(view: View): View? {
        if (tagViewList.isEmpty()) return null
        for ((i, tagViewEntry) in tagViewList.withIndex()) {
            if (tagViewEntry.getView() == view)
                return if (i - 1 >= 0)
                    tagViewList[i - 1].getView() else (ListUtils.getFromEnd(tagViewList, 1) as TagViewEntry).getView()
        }
        return tagViewList[0].getView()
    }

    /**
     * Keeps at most one pending message. It schedules the next tag after 3000 ms when the current
     * tag is the normal zone and 4500 ms otherwise. A view not in the list, or the default null,
     * schedules nothing, which ends the rotation.
     */
    private fun loop(view: View? = null) {
        // 清除队列
        handler.removeCallbacksAndMessages(null)
        for ((i, tagViewEntry) in tagViewList.withIndex()) {
            if (tagViewEntry.getView() == view) {
                val nextMsg = getNextMsg(view)
                nextMsg?.let {
                    handler.sendMessageDelayed(
                        handler.obtainMessage(it),
                        if (tagViewEntry.getMsgType() == NORMAL_MSG)
                            3000L else 4500L
                    )
                }
                return
            }
        }
    }

    /**
     * Shared entry point for bind, attach and fragment events; repeated calls are harmless because
     * the rebuild cancels first.
     */
    private fun startAnimation() {
        initTagViewList()

        // The list is rebuilt and alphas are reset even when not visible; only the scheduling is
        // skipped.
        if (!isVisible()) return
        val tagViewSize = tagViewList.size

        if (tagViewSize == 0)
            return
        // With one tag there is nothing to rotate: it flashes once or, for the normal zone, is
        // just made opaque.
        if (tagViewSize == 1) {
            startTipsFlashAnimation(tagViewList[0].getView())
            return
        }

        // With two or more tags, the first message runs at once: it fades from the last entry into
        // the first and schedules the second.
        handler.sendMessage(handler.obtainMessage(tagViewList[0].getMsgType()));
    }

    private fun startTipsFlashAnimation(view: View) {
        if (view == flashRedPacketView) {
            flashRedPacketView?.startFlashAnimation()
        } else if (view == wantSeeWithGiftView) {
            wantSeeWithGiftView?.startFlashAnimation()
        } else if (view == normalTag) {
            normalTag?.alpha = 1F
        }
    }

    /**
     * Both fades last 500 ms; toView is forced to alpha 0 first so its fade-in always starts from
     * invisible.
     */
    private fun tagAnimate(fromView: View, toView: View) {
        fromView.animate().alpha(0F).setDuration(500)
        toView.alpha = 0F
        toView.animate().alpha(1F).setDuration(500)
    }

    /**
     * Order matters: super binds value, the discount row and normal tags read it, and
     * startAnimation needs the tag visibility initNormalTag sets.
     */
    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)

        setDiscountData(needHoldDiscountViewHeight(item))

        initNormalTag()

        startAnimation()
    }

    /**
     * The pioneer flag defaults to false when no config provider exists. Type 9 or 12 fills with
     * the item's hex colour and a 3dp radius, falling back to the red drawable when parsing throws
     * IllegalArgumentException; pioneer mode uses a black fill with light text instead.
     */
    override fun configureSpecialTagView(vo: RecommentTagVO?, specialTagView: TextView) {
        val isPioneerOpen =
            AppEntry.dispatcher.appConfigProvider?.getIsPioneerOpen() ?: false

        if (!isPioneerOpen && vo?.type == 4) {
            specialTagView.setBackgroundResource(R.drawable.common_festival_round_radius_small_btn)
        }

        if (vo?.type == 9 || vo?.type == 12) {
            if (!isPioneerOpen) {
                try {
                    ShapeBuilder.builder().solid(ResourceUtils.parseColorHex(vo.color))
                        .radius(DensityUtil.dip2px(3.0f))
                        .into(specialTagView)
                } catch (e: IllegalArgumentException) {
                    specialTagView.setBackgroundResource(R.drawable.common_red_round_radius_small_btn)
                }
            } else {
                ShapeBuilder.builder()
                    .solid(ResourceUtils.getColor(R.color.color_pioneer_primary_black))
                    .radius(DensityUtil.dip2px(3.0f))
                    .into(specialTagView)
                specialTagView.setTextColor(ResourceUtils.parseColor("#FEC9A3"))
            }
        }
    }

    /**
     * Builds a bold, centred, single-line tag that ellipsizes at the end with 3dp side padding;
     * null text becomes empty.
     */
    override fun createTagView(s: String?): TextView {
        val isPioneerOpen =
            AppEntry.dispatcher.appConfigProvider?.getIsPioneerOpen() ?: false

        val textView = TMTextView(context).apply {
            if (isPioneerOpen) {
                setTypefaceStyle(TMFontTypeface.Default)
                setTextColor(ResourceUtils.parseColor("#FFF46D"))
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimension(R.dimen.home_page_movie_poster_tag_text_size)
                )
                ShapeBuilder.builder()
                    .solid(ResourceUtils.getColor(R.color.color_pioneer_primary_black))
                    .radius(DensityUtil.dip2px(3.0f))
                    .into(this)
            } else {
                setTypefaceStyle(TMFontTypeface.Default)
                setTextColor(Color.WHITE)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimension(R.dimen.home_page_movie_poster_tag_text_size)
                )
                background = ResourceUtils.getDrawable(TYPE_DEFAULT)
            }
            setPadding(DensityUtil.dip2px(3.0f), 0, DensityUtil.dip2px(3.0f), 0)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = s ?: ""
            includeFontPadding = false
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        return textView;
    }

    override fun onFavoriteChange(
        type: String?,
        isFavorite: Boolean,
        count: Int?,
        position: Int
    ) {
        // Re-applies the show mark because a favourite change can alter localIsShowing.
        super.onFavoriteChange(type, isFavorite, count, position)
        setUpShowTag(tvShowMark, value.localIsShowing)
    }

    /**
     * Looks the views up again on every bind. Pre-schedule dates take precedence over reopen, so
     * at most one of those two marks is visible.
     */
    open fun initNormalTag() {
        tvShowMark = itemView.findViewById(R.id.tv_homepage_show_mark)
        tvPreScheduleMark = itemView.findViewById(R.id.tv_preschedule_mark)
        tvReOpenMark = itemView.findViewById(R.id.tv_reopen_mark)
        tagFlipper = itemView.findViewById(R.id.flipper_tag_zone)
        setUpShowTag(tvShowMark, value.localIsShowing)
        if (!CollectionUtils.isEmpty(value.preScheduleDates)) {
            tvPreScheduleMark?.isVisible = true
            tvReOpenMark?.isGone = true
        } else if (value.isReopen) {
            tvReOpenMark?.isVisible = true
            tvPreScheduleMark?.isGone = true
        } else {
            tvPreScheduleMark?.isGone = true
            tvReOpenMark?.isGone = true
        }

        tagFlipper?.let {
            bindTags(value, it)
        }
    }

    /**
     * When there is no promo and z is true, placeholder text with INVISIBLE keeps the row's
     * height, so this card lines up with siblings that have promo text; otherwise the row
     * collapses.
     */
    private fun setDiscountData(z: Boolean) {
        val promoInfoContent = value.promoInfo
        if (promoInfoContent == null) {
            if (z) {
                discountInfo?.text = "特惠"
                discountInfo?.visibility = View.INVISIBLE
            } else {
                discountInfo?.text = ""
                discountInfo?.isGone = true
            }

            return
        }

        discountInfo?.isVisible = true

        // Example: "Save <b>5</b> now" gives startPos 5; after removing "<b>", "</b>" sits at 6,
        // so the final text "Save 5 now" has "5" (range 5 to 6) set in 10dp bold.
        val startPos = promoInfoContent.indexOf("<b>")
        val endPos = promoInfoContent.indexOf("</b>")
        if (startPos == -1 || endPos == -1) {
            discountInfo?.text = promoInfoContent
        } else {
            val tmp = promoInfoContent.replace("<b>", "")
            val realEndPos = tmp.indexOf("</b>")
            val replacedContent = tmp.replace("</b>", "")
            val ssString = SpannableString(replacedContent)
            ssString.setSpan(AbsoluteSizeSpan(10, true), startPos, realEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssString.setSpan(StyleSpan(Typeface.BOLD), startPos, realEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            discountInfo?.text  = ssString
        }
    }

    /**
     * Restarts the rotation when the card scrolls back on screen.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        startAnimation()
    }

    /**
     * Stops effects and pending switches when the card leaves the window.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        cancelAnimation()
    }

    /**
     * Maps fragment visibility events to start or cancel. A missing or non-Boolean parameter is
     * ignored, and the method returns true for every type.
     */
    override fun onMessage(type: String, params: Map<String, Any?>?): Boolean {
        when (type) {
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                if (params != null && params.containsKey("isVisibleToUser") && params["isVisibleToUser"] is Boolean) {
                    if (params["isVisibleToUser"] as Boolean) {
                        startAnimation()
                    } else {
                        cancelAnimation()
                    }
                }
            }
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                if (params != null && params.containsKey("hidden") && params["hidden"] is Boolean) {
                    if (!(params["hidden"] as Boolean)) {
                        startAnimation()
                    } else {
                        cancelAnimation()
                    }
                }
            }
            "EventBus://fragment/notification/on_fragment_resume" -> {
                startAnimation()
            }
            "EventBus://fragment/notification/on_fragment_pause" -> {
                cancelAnimation()
            }
        }
        return true
    }

    /**
     * True when any child of the same component carries promoInfo, so each card in the row
     * reserves the discount line even without its own promo.
     */
    fun needHoldDiscountViewHeight(item: IItem<ItemValue>?): Boolean {
        var withDiscountInfo = false
        item?.component?.property?.children?.forEach {
            if (it.data?.get("promoInfo") != null) {
                withDiscountInfo = true
            }
        }

        return withDiscountInfo
    }
}
