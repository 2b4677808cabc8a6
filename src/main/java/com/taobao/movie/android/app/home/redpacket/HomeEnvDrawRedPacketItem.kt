/*
 * Binds one RewardModel into the reward_packet_item layout as a red packet that is still waiting
 * to be drawn. The bind fills the description and shows either an expiry tag or a same-day
 * countdown. It hides the status label and use button and shows a draw button. Tapping draw opens
 * the reward's "drawUrl" when there is one; otherwise it raises the class-wide eventId through
 * onEvent. A posted check drops the expiry tag to 9dp when its last line is cut off. Each bind
 * restores the size the holder recorded, so a recycled view never keeps the smaller text.
 */
package com.taobao.movie.android.app.home.redpacket

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.RewardPacketItemBinding
import com.taobao.movie.android.integration.profile.model.RewardModel
import unnamed.DensityUtil4
import unnamed.OrderViewHelper
import unnamed.ResourceUtils

class HomeEnvDrawRedPacketItem(
    data: RewardModel,
    private val listener: RecyclerExtDataItem.OnItemEventListener<*>
) : RecyclerExtDataItem<HomeEnvDrawRedPacketItem.ViewHolder, RewardModel>(
    data, listener
) {

    /**
     * Every view state is set on each bind because holders are recycled. Resetting expireTag to
     * expireTagTextSize undoes any 9dp shrink left over from an earlier item.
     */
    override fun onBindViewHolder(holder: ViewHolder) {
        holder as ViewHolder

        (boundHolder as ViewHolder).binding.redPacketLeft.onBindDrawData(data as RewardModel)
        (boundHolder as ViewHolder).binding.rewardDesc.text = (data as RewardModel?)?.rewardDesc
        (boundHolder as ViewHolder).binding.descExtra.visibility = View.GONE
        (boundHolder as ViewHolder).binding.rewardDesc.minHeight = DensityUtil4.dip2px(33.5f)
        (boundHolder as ViewHolder).binding.countdownTimer.visibility = View.GONE
        (boundHolder as ViewHolder).binding.expireTag.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (boundHolder as ViewHolder).expireTagTextSize
        )
        (boundHolder as ViewHolder).binding.expireTag.visibility =
            if ((data as RewardModel?)?.rewardType == "14") View.VISIBLE else View.GONE
        (boundHolder as ViewHolder).binding.contentLayout.minimumHeight = DensityUtil4.dip2px(83f)
        (data as RewardModel?)?.expireMillisecond?.let { timeLabel ->
            val expiryTimeLabel =
                OrderViewHelper.getExpiryLabel(timeLabel.toLong())
            if (!TextUtils.isEmpty(expiryTimeLabel)) {
                // A same-day label swaps the tag for a live countdown of the remaining
                // milliseconds. For example, an expiry 2 hours away starts the timer with
                // 7,200,000.
                if ("当天过期" == expiryTimeLabel) {
                    (boundHolder as ViewHolder).binding.countdownTimer.visibility = View.VISIBLE
                    (boundHolder as ViewHolder).binding.expireTag.visibility = View.GONE
                    (boundHolder as ViewHolder).binding.countdownTimer.startTimerByHourMinSec(
                        timeLabel.toLong() - System.currentTimeMillis()
                    )
                } else {
                    (boundHolder as ViewHolder).binding.expireTag.text = expiryTimeLabel
                    (boundHolder as ViewHolder).binding.expireTag.visibility = View.VISIBLE
                }
                // Labels that mention today, tomorrow or the day after get the red color. All
                // other labels get the assist color. This also runs when the tag is hidden behind
                // the countdown.
                if (!expiryTimeLabel!!.contains("当天") && !expiryTimeLabel.contains("明天") && !expiryTimeLabel.contains(
                        "后天"
                    )
                ) {
                    (boundHolder as ViewHolder).binding.expireTag.setTextColor(
                        ResourceUtils.getColor(
                            R.color.color_tpp_primary_assist
                        )
                    )
                } else {
                    (boundHolder as ViewHolder).binding.expireTag.setTextColor(
                        ResourceUtils.getColor(
                            R.color.tpp_primary_red
                        )
                    )
                }
                (boundHolder as ViewHolder).binding.expireTag.apply {
                    // Posting waits until the new text has been laid out, so that the ellipsis
                    // count reflects this label.
                    post { shrinkEllipsizedText(this) }
                }
            } else {
                (boundHolder as ViewHolder).binding.expireTag.visibility = View.GONE
            }
        }
        // This runs after the expiry block, so for type 14 gmtExpire replaces the computed label.
        // An empty gmtExpire hides the tag, but it leaves any running countdown visible.
        if ((data as RewardModel?)?.rewardType == "14") {
            if (!(data as RewardModel?)?.gmtExpire.isNullOrEmpty()) {
                (boundHolder as ViewHolder).binding.expireTag.text = (data as RewardModel?)?.gmtExpire
            } else {
                (boundHolder as ViewHolder).binding.expireTag.visibility = View.GONE
            }
        }
        (boundHolder as ViewHolder).binding.statusLabel.visibility = View.GONE
        (boundHolder as ViewHolder).binding.useButton.visibility = View.GONE
        (boundHolder as ViewHolder).binding.drawButton.visibility = View.VISIBLE
        (boundHolder as ViewHolder).binding.drawButton.setOnClickListener { view -> onDrawItemClick(this, view) }
    }

    fun dispatchEvent(eventId: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.reward_packet_item
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<HomeEnvDrawRedPacketItem?>(
        itemView
    ) {

        /**
         * The binding is created once per holder and reused by every later bind.
         */
        val binding: RewardPacketItemBinding = RewardPacketItemBinding.bind(itemView)

        /**
         * This is read at holder creation, before any shrink, and gives the baseline size that
         * each bind restores.
         */
        val expireTagTextSize: Float = binding.expireTag.textSize

        init {
            binding.countdownTimer.setTimerHint(R.string.ticket_timer_text)
        }

    }

    companion object {

        /**
         * All instances share this one id, so a listener can tell draw events apart by comparing
         * against eventId.
         */
        private val drawEventId: Int = HomeEnvDrawRedPacketItem::class.java.hashCode() + 1

        val eventId: Int
            get() = drawEventId

        private fun onDrawItemClick(item: HomeEnvDrawRedPacketItem, view: View) {
            val reward = item.data as RewardModel
            // Any non-null "drawUrl", even an empty one, goes to MovieNavigator.canOpenUrl. Only a
            // missing key falls back to the event.
            val url = reward.rewardExt?.get("drawUrl")
            if (url != null) {
                MovieNavigator.canOpenUrl((item.boundHolder as ViewHolder).itemView.context, url)
            } else {
                item.onEvent(eventId)
            }
        }

        /**
         * The layout is null before measurement, and lineCount is 0 for empty text. Both are
         * checked before reading the last line's ellipsis count. The 9dp size stays until the next
         * bind resets it.
         */
        private fun shrinkEllipsizedText(textView: TextView) {
            // 最后一行被省略时缩小字号
            if (textView.isAttachedToWindow &&
                textView.layout != null &&
                textView.lineCount > 0 &&
                textView.layout.getEllipsisCount(textView.lineCount - 1) > 0
            ) {
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    9f
                )
            }
        }
    }
}
