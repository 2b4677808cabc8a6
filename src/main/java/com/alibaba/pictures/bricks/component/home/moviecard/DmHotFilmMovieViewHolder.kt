/*
 * Binds a now-showing movie card. bindData skips all work when the previously bound card data
 * compares equal; otherwise it sets the show mark, the pre-schedule or reopen mark, the tags, the
 * flash red packet and the poster, then reports exposure itself. When a flash coupon and normal
 * marks are both visible, a main-looper Handler alternates between them with cross-fades.
 * Lifecycle messages and window attach/detach start or cancel that cycle, and because all
 * scheduling goes through this one handler, clearing its queue stops the rotation.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.MovieCardMo
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.ViewTypeConfig
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorResolver
import unnamed.CollectionUtils7
import unnamed.Logger2

/**
 * 热映期电影 viewHolder
 */
open class DmHotFilmMovieViewHolder(itemView: View) : BaseMovieViewHolder<MovieCardMo>(itemView) {

    /**
     * The visibility of these three marks, together with the tag flipper's, is what
     * hasNormalCoupon reads.
     */
    private val tvShowMark: TextView
    private val tvPreScheduleMark: TextView
    private val tvReOpenMark: View

    private val tagFlipper: ViewFlipper
    private val flashRedPacketView: FlashRedPacketView
    private val normalTag: LinearLayout

    override var TYPE_DEFAULT = R.drawable.dm_common_red_round_radius_small_btn

    init {
        tvShowMark = itemView.findViewById<TextView>(R.id.tv_homepage_show_mark)
        tvPreScheduleMark = itemView.findViewById<TextView>(R.id.tv_preschedule_mark)
        tvReOpenMark = itemView.findViewById<View>(R.id.tv_reopen_mark)
        tagFlipper = itemView.findViewById<ViewFlipper>(R.id.flipper_tag_zone)
        flashRedPacketView = itemView.findViewById<FlashRedPacketView>(R.id.flash_red_packet)
        normalTag = itemView.findViewById<LinearLayout>(R.id.normal_tag_zone)
    }

    /**
     * FLASH_MSG fades the normal tags out and the red packet in, then reschedules itself through
     * loop. NORMAL_MSG fades back the other way. Returning false lets the handler's default
     * message handling still run.
     */
    var handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == FLASH_MSG) {
            tagAnimate(normalTag, flashRedPacketView)
            // The argument 3 is passed only on this rotating path; the single-display paths call
            // startFlashAnimation with no argument.
            flashRedPacketView.startFlashAnimation(3)
            // Re-arms the cycle, so the red packet stays up 4.5 s and the normal tags 3 s,
            // repeating every 7.5 s.
            loop()
        }
        if (msg.what == NORMAL_MSG) {
            tagAnimate(flashRedPacketView, normalTag)
        }
        false
    }

    /**
     * Stops the red packet animation and drops every pending rotation message, which ends the
     * cycle until startFlashPackage or the FLASH_MSG path runs again.
     */
    private fun cancelFlashPackage() {
        flashRedPacketView.cancelAnimation()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads visibilities set earlier in bindData, so it gives the right answer only after those
     * marks and the tags are bound.
     */
    private fun hasNormalCoupon(): Boolean {
        return tvShowMark.visibility == View.VISIBLE ||
                tvPreScheduleMark.visibility == View.VISIBLE ||
                tvReOpenMark.visibility == View.VISIBLE ||
                tagFlipper.visibility == View.VISIBLE
    }

    private fun loop() {
        // Clearing first keeps at most one NORMAL and one FLASH message pending, even if FLASH_MSG
        // is handled twice.
        handler.removeCallbacksAndMessages(null)
        handler.sendMessageDelayed(handler.obtainMessage(NORMAL_MSG), 4500)
        handler.sendMessageDelayed(handler.obtainMessage(FLASH_MSG), 7500)
    }

    /**
     * Resets any running cycle before applying the new card's state.
     */
    private fun setupFlashRedPacket() {
        cancelFlashPackage()
        if (hasFlashCoupon()) {
            flashRedPacketView.bindData(value.flashCoupon.avatar)
            flashRedPacketView.visibility = View.VISIBLE
            flashRedPacketView.alpha = 1.0f
            // With normal marks present, the red packet starts fully shown and the normal tags
            // hidden, and the alternation is left to startFlashPackage.
            if (hasNormalCoupon()) {
                normalTag.alpha = 0.0f
            } else {
                // Without normal marks there is nothing to alternate with, so the animation plays
                // in place and no handler messages are used.
                flashRedPacketView.startFlashAnimation()
            }
        } else {
            // Restores the normal tags in case a recycled holder left their alpha at 0 from an
            // earlier rotation.
            normalTag.alpha = 1.0f
            flashRedPacketView.visibility = View.GONE
        }
    }

    /**
     * Does nothing while the holder is not visible or the card has no flash coupon.
     */
    private fun startFlashPackage() {
        if (!isVisible) return
        if (!hasFlashCoupon()) return
        if (hasNormalCoupon()) {
            handler.removeCallbacksAndMessages(null)
            // Sends FLASH_MSG at once, so the rotation begins with the red packet showing.
            handler.sendMessage(handler.obtainMessage(FLASH_MSG))
        } else {
            flashRedPacketView.startFlashAnimation()
        }
    }

    /**
     * Both fades last 500 ms. fadeIn is set to alpha 0 first so it always rises from transparent,
     * whatever alpha it had before.
     */
    private fun tagAnimate(fadeOut: View, fadeIn: View) {
        fadeOut.animate().alpha(0.0f).setDuration(500)
        fadeIn.setAlpha(0.0f)
        fadeIn.animate().alpha(1.0f).setDuration(500)
    }

    private companion object {
        /**
         * Distinct message codes that the handler callback switches on.
         */
        const val FLASH_MSG = 0x101

        const val NORMAL_MSG = 0x102
    }

    override fun bindData(item: IItem<ItemValue>) {
        // whether the card is shown as now showing, taken from the view type params
        value.localIsShowing =
            ((pageContext.viewTypeSupport?.getViewTypeConfig(item.type) as? ViewTypeConfig)?.params?.get(
                "isShowing"
            ) as? Boolean) ?: false

        Logger2.log(" MovieViewHolder bindData Start", "NowShowingViewHolder")

        // If the previously bound item holds a MovieCardMo whose compared fields equal the new
        // one, the whole bind is skipped, including the exposure report.
        if (movieCardInfoEquals(
                historyItem?.property?.let {
                    val property = it as? BasicItemValue
                    val value = property?.value
                    value as? MovieCardMo
                },
                value
            )
        ) {
            Logger2.log(
                "Performance Return",
                "NowShowingViewHolder"
            )
            return
        }

        super.bindData(item)

        // A null or empty showMark hides the mark, and only a non-empty one is shown with its
        // background colour.
        if (value.showMark == null || value.showMark.isEmpty()) {
            tvShowMark.visibility = View.GONE
        } else {
            tvShowMark.visibility = View.VISIBLE
            tvShowMark.text = value.showMark
            drawShowMarkBackColor(
                ColorResolver.palette.color(R.color.color_bricks_primary_80_black),
                tvShowMark
            )
        }

        // A non-empty preScheduleDates list takes priority over isReopen, so at most one of the
        // two marks is visible.
        if (!CollectionUtils7.isEmpty(value.preScheduleDates)) {
            tvPreScheduleMark?.visibility = View.VISIBLE
            tvReOpenMark?.visibility = View.GONE
        } else if (value.isReopen) {
            tvReOpenMark?.visibility = View.VISIBLE
            tvPreScheduleMark?.visibility = View.GONE
        } else {
            tvPreScheduleMark?.visibility = View.GONE
            tvReOpenMark?.visibility = View.GONE
        }

        // Now-showing cards wrap their content; any other card fills the parent height.
        itemView.layoutParams.height =
            if (value.localIsShowing) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

        (bindTags(value, tagFlipper, Gravity.END))

        setUpShowTag(tvShowMark)

        // Must follow the mark and tag binding above, because hasNormalCoupon reads their
        // visibility.
        setupFlashRedPacket()

        setMoviePostInfo()

        itemAction?.trackInfo?.let {
            val track = it as TrackInfo
            // Removes every "4" entry from the pipe-separated list before tracking, so "1|4|2" is
            // sent as "1|2".
            if (value.spmShowDiscount != null) {
                track.args?.put(
                    "discount_tags",
                    value.spmShowDiscount.split("|").filter { it != "4" }.joinToString(separator = "|")
                )
            }
            // Reported here by hand because enableAutoExposeTrack returns false.
            UserTrackProviderProxy.expose(
                itemView,
                track
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        tvMovieName.paint.isFakeBoldText = true
    }

    override fun createTagView(str: String?): TextView {
        val textView = TextView(getContext())
        textView.setTextColor(-0x1)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        textView.paint.isFakeBoldText = true
        textView.gravity = Gravity.CENTER
        textView.background = ColorResolver.palette.drawable(R.drawable.dm_common_red_round_radius_small_btn)
        textView.text = str ?: ""
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    override fun movieCardInfoEquals(oldInfo: MovieCardMo?, newInfo: MovieCardMo?): Boolean {
        // A null on either side counts as different, which forces a full bind.
        if (oldInfo == null || newInfo == null) return false
        return (super.movieCardInfoEquals(oldInfo, newInfo)
                && oldInfo.showMark == newInfo.showMark
                && oldInfo.preScheduleDates == newInfo.preScheduleDates
                && oldInfo.isReopen == newInfo.isReopen
                && newInfo.hasCoupon == oldInfo.hasCoupon
                && newInfo.flashCoupon == oldInfo.flashCoupon
                && newInfo.promoInfo == oldInfo.promoInfo)
    }

    /**
     * 不自动曝光，曝光在 bindData 中上报
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    /**
     * Visible-to-user and fragment-start messages start the flash cycle, while not-visible, hidden
     * and stop messages cancel it; any other event changes nothing.
     */
    override fun onMessage(event: String, data: Map<String, Any>?): Boolean {
        val isViewVisibility =
            event == "EventBus://fragment/notification/on_fragment_user_visible_hint"
        if (isViewVisibility && data != null && data.containsKey("isVisibleToUser")
            && data["isVisibleToUser"] is Boolean
        ) {
            val isVisibleToUser = data["isVisibleToUser"] as Boolean
            if (isVisibleToUser) {
                startFlashPackage()
            } else {
                cancelFlashPackage()
            }
        }
        val isViewHidden = event == "EventBus://fragment/notification/on_fragment_hidden_changed"
        if (isViewHidden && data != null && data.containsKey("hidden") && data["hidden"] is Boolean) {
            val isVisibleToUser = data["hidden"] as Boolean
            // hidden is false when the fragment becomes shown, and that is when the cycle starts.
            if (!isVisibleToUser) {
                startFlashPackage()
            } else {
                cancelFlashPackage()
            }
        }

        val isBack = event == "EventBus://fragment/notification/on_fragment_start"
        if (isBack) {
            startFlashPackage()
        }
        val isStopped = event == "EventBus://fragment/notification/on_fragment_stop"
        if (isStopped) {
            cancelFlashPackage()
        }

        // Returns true for every event, whether or not it was handled.
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Restarts the cycle when the card scrolls back on screen, subject to the checks in
        // startFlashPackage.
        startFlashPackage()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Stops the animation and pending messages once the card leaves the window.
        cancelFlashPackage()
    }
}
