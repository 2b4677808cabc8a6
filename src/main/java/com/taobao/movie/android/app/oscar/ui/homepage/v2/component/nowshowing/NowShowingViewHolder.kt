/*
 * Binds a now-showing movie card on top of the coming-soon holder, adding a status tag, a flash
 * red-packet badge and a promo line. bindData sets the tag first, and the red-packet step then
 * reads the tag visibilities to decide whether the badge alternates with normalTag (tagIsChange)
 * or flashes on its own. The alternation runs on a main-looper Handler. Each FLASH_MSG fades the
 * badge in and schedules the next swap back and the next flash, so the cycle keeps repeating.
 * Fragment lifecycle events and window attach/detach start or stop the cycle through isCancelled
 * and by clearing the handler queue.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon.ComingSoonViewHolder
import com.taobao.movie.android.app.oscar.ui.widget.flashredpacket.FlashRedPacketView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.ResHelper
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class NowShowingViewHolder(itemView: View) : ComingSoonViewHolder(itemView) {
    /**
     * 由于Flash 滚动需要考虑fragment是否被暂停, 故需要缓存是否Cancel状态
     */
    var isCancelled = false

    /**
     * True only when the badge shares space with another visible tag; both handler branches and
     * startFLashPackage do nothing while it is false.
     */
    var tagIsChange = false

    private val discountInfo: TextView = itemView.findViewById(R.id.discount_info_tv)
    private val tvShowMark: TextView = itemView.findViewById(R.id.tv_homepage_show_mark)
    private val tvPreScheduleMark: TextView = itemView.findViewById(R.id.tv_preschedule_mark)

    private val tvReOpenMark: View = itemView.findViewById(R.id.tv_reopen_mark)
    private val tagFlipper: ViewFlipper = itemView.findViewById(R.id.flipper_tag_zone)
    private val flashRedPacketView: FlashRedPacketView = itemView.findViewById(R.id.flash_red_packet)
    private val normalTag: LinearLayout = itemView.findViewById(R.id.normal_tag_zone)
    /**
     * Only the FLASH branch calls loop, so the cycle continues only while flash messages keep
     * arriving. Returning false lets the Handler's own handleMessage run as well.
     */
    var handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        // 已取消时不再切换标签与红包
        if (!isCancelled) {
            if (msg.what == NORMAL_MSG) {
                if (tagIsChange) {
                    tagAnimate(flashRedPacketView, normalTag)
                }
            } else if (msg.what == FLASH_MSG) {
                if (tagIsChange) {
                    tagAnimate(normalTag, flashRedPacketView)
                    flashRedPacketView.startFlashAnimation(3)
                    loop()
                }
            }
        }

        false
    }

    /**
     * Order matters: setFlashRedPackage checks tvShowMark's visibility, so setUpShowTag must run
     * before it.
     */
    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        setUpShowTag()
        setFlashRedPackage()
        setDiscountData()
    }

    /**
     * 显示标签：已想看优先，其次有优惠券时显示已领券，否则显示 showMark
     */
    private fun setUpShowTag() {
        if (value.userShowStatus != 1) {
            if ((value as ShowMo).hasCoupon) {
                drawShowMarkBackColor(ResHelper.getColor(R.color.appraise_color))
                tvShowMark.visibility = View.VISIBLE
                tvShowMark.text = "已领券"
            } else {
                // A null showMark counts as empty, so the tag is hidden instead of showing blank
                // text.
                val isEmptyMark = (value as ShowMo).showMark?.isEmpty() ?: true
                if (isEmptyMark) {
                    tvShowMark.visibility = View.GONE
                } else {
                    drawShowMarkBackColor(ResHelper.getColor(R.color.cg_0))
                    tvShowMark.visibility = View.VISIBLE
                    tvShowMark.text = (value as ShowMo).showMark
                }
            }
        } else {
            drawShowMarkBackColor(ResHelper.getColor(R.color.appraise_color))
            tvShowMark.visibility = View.VISIBLE
            tvShowMark.text = "已想看"
        }
    }

    private fun setFlashRedPackage() {
        ivMovieTrailerList.mAutoStart = true
        // With no coupon or a blank avatar, the badge is hidden and normalTag is set back to full
        // alpha, since a recycled holder may have left it at 0.
        if ((value as ShowMo).flashCoupon == null || TextUtils.isEmpty((value as ShowMo).flashCoupon.avatar)) {
            normalTag.alpha = 1f
            tagIsChange = false
            flashRedPacketView.visibility = View.GONE
        } else {
            flashRedPacketView.bindData((value as ShowMo).flashCoupon.avatar)
            flashRedPacketView.visibility = View.VISIBLE
            flashRedPacketView.alpha = 1f
            //有其他标签显示时，闪购红包与标签轮换展示
            if (tvShowMark.visibility == View.VISIBLE || tvPreScheduleMark.visibility == View.VISIBLE ||
                tvReOpenMark.visibility == View.VISIBLE || tagFlipper.visibility == View.VISIBLE) {
                // normalTag starts transparent, so the badge is what shows until the first
                // FLASH_MSG/NORMAL_MSG swap.
                normalTag.alpha = 0f
                tagIsChange = true
            } else {
                tagIsChange = false
                flashRedPacketView.startFlashAnimation()
            }
        }
    }

    private fun setDiscountData() {
        if ((value as ShowMo).promoInfo == null) {
            discountInfo.visibility = View.GONE
        } else {
            discountInfo.visibility = View.VISIBLE
            // Example: "立减<b>5元</b>起" gives tagStartIndex 2. After "<b>" is removed, "</b>" is
            // found at 4, so the 10dip bold span covers "5元" in "立减5元起". The start index from the
            // raw string matches the stripped text because the three "<b>" characters are removed
            // after it.
            val tagStartIndex: Int = (value as ShowMo).promoInfo.indexOf("<b>")
            val tagEndIndex = (value as ShowMo).promoInfo.indexOf("</b>")
            if (tagStartIndex != -1 && tagEndIndex != -1) {
                var tm = (value as ShowMo).promoInfo.replace("<b>", "")
                val end = tm.indexOf("</b>")
                tm = tm.replace("</b>", "")
                val spannableString = SpannableString(tm)
                //设置局部文本字体大小
                val absoluteSizeSpan = AbsoluteSizeSpan(10, true)
                spannableString.setSpan(absoluteSizeSpan, tagStartIndex, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置局部文本粗体
                val styleSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(styleSpan, tagStartIndex, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                discountInfo.text = spannableString
            } else {
                discountInfo.text = (value as ShowMo).promoInfo
            }
        }
    }

    /**
     * 卡片可见且需要切换标签时，重新开始闪购红包与标签的切换动画
     */
    private fun startFLashPackage() {
        if (isVisible && tagIsChange) {
            // Clears pending messages before sending, so overlapping start events (resume plus
            // attach) don't stack into parallel cycles.
            handler.removeCallbacksAndMessages(null)

            this.isCancelled = false
            handler.sendMessage(handler.obtainMessage(FLASH_MSG))
        }
    }

    private fun cancelFLashPackage() {
        // Stays cancelled until startFLashPackage resets the flag, so later messages are ignored
        // even if sent.
        this.isCancelled = true
        handler.removeCallbacksAndMessages(null)
    }

    // 依次安排切回标签和再次显示红包的消息
    private fun loop() {
        // The delays are measured from the flash. The badge shows for 4500 ms, then the tag shows
        // for 3000 ms, so one full cycle takes 7500 ms.
        handler.sendMessageDelayed(handler.obtainMessage(NORMAL_MSG), 1500 * 3L)
        handler.sendMessageDelayed(handler.obtainMessage(FLASH_MSG), 1500 * 5L)
    }

    private fun tagAnimate(hidden: View, shown: View) {
        // Both fades last 500 ms. shown is forced to 0 first, so its fade always starts from
        // transparent whatever state it was left in.
        hidden.animate().alpha(0F).duration = 500
        shown.alpha = 0F
        shown.animate().alpha(1F).duration = 500
    }

    private fun trailerAnimate() {
        normalTag.animate().alpha(0F).duration = 500
        ivMovieTrailerList.showAllPosterLoop()
    }

    /**
     * A null on either side counts as changed. The coupon flag, flash coupon (compared with
     * equals) and promo text are checked on top of the base comparison.
     */
    override fun movieCardInfoEquals(oldMo: ShowMo?, newMo: ShowMo?): Boolean {
        if (oldMo == null || newMo == null) {
            return false
        }
        return (super.movieCardInfoEquals(oldMo, newMo)
            && newMo.hasCoupon == oldMo.hasCoupon
            && newMo.flashCoupon == oldMo.flashCoupon)
            && newMo.promoInfo == oldMo.promoInfo
    }

    override fun onFavoriteChange(showId: String?, isFavorite: Boolean, code: Int?, msg: Int) {
        super.onFavoriteChange(showId, isFavorite, code, msg)
        // The tag is re-evaluated after the base handling because its first branch depends on
        // userShowStatus.
        setUpShowTag()
    }

    override fun onMessage(type: String, data: Map<String, Any?>?): Boolean {
        // 根据 fragment 的生命周期及可见性事件开始或暂停闪购动画
        when (type) {
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                // The event needs a Boolean "hidden" entry; a missing or non-Boolean value is
                // ignored, false starts the cycle and true cancels it.
                if (data != null && data.containsKey("hidden") && data["hidden"] is Boolean) {
                    if (data["hidden"] == false) {
                        startFLashPackage()
                    } else {
                        cancelFLashPackage()
                    }
                }
            }
            "EventBus://fragment/notification/on_fragment_resume" -> {
                startFLashPackage()
            }
            "EventBus://fragment/notification/on_fragment_pause" -> {
                cancelFLashPackage()
            }
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                // Same rule as above with "isVisibleToUser", but inverted: true starts the cycle,
                // false cancels it.
                if (data != null && data.containsKey("isVisibleToUser") && data["isVisibleToUser"] is Boolean) {
                    if (data["isVisibleToUser"] == true) {
                        startFLashPackage()
                    } else {
                        cancelFLashPackage()
                    }
                }
            }
            else -> {}
        }

        // Returns true for every type, including those that fall through to else.
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        //每次View出现在屏幕内时
        startFLashPackage()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        //每次View移出屏幕
        cancelFLashPackage()
    }

    /**
     * Distinct what codes that route messages to the two branches of the handler callback.
     */
    private companion object {
        /**
         * 闪购动画消息
         */
        const val FLASH_MSG = 0x101

        /**
         * 标签切换动画消息
         */
        const val NORMAL_MSG = 0x102
    }
}
