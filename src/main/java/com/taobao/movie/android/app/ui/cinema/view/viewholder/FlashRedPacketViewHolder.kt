/*
 * Fills a flash red packet card from a FlashRedPacketMo and picks one of three states. Logged out
 * shows a login button; logged in with time left shows a countdown; logged in and past expiry
 * shows an expired notice with a refresh button. The constructor looks up the child views once,
 * and renderItem rewrites their visibility, text and margins on every call. renderItem calls
 * itself again when the countdown ends or login succeeds, so the card moves between states without
 * outside help.
 */
package com.taobao.movie.android.app.ui.cinema.view.viewholder

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.commonui.widget.TimerDigitalClockView
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil4
import com.taobao.movie.android.app.ui.cinema.view.FlashRedPacketItem
import unnamed.LoginBindListener
import unnamed.LoginManagerProxy
import unnamed.ResourceUtils
import unnamed.UiUtils

class FlashRedPacketViewHolder(itemView: View?) :
    CustomRecyclerViewHolder<FlashRedPacketItem>(itemView) {
    /**
     * These views are assigned only in init when itemView is non-null. Calling renderItem after a
     * null itemView throws UninitializedPropertyAccessException.
     */
    lateinit var itemBg: MoImageView
    lateinit var portrait: MoImageView
    lateinit var itemTitle: TextView
    lateinit var subTitle: TextView
    lateinit var redPacketDes :TextView
    lateinit var itemBtn: TextView
    lateinit var tips: TextView
    lateinit var timerClockView: TimerDigitalClockView


    init {
        itemView?.let {
            itemBg = it.findViewById(R.id.flash_red_packet_item_bg)
            portrait = it.findViewById(R.id.flash_red_packet_item_portrait)
            itemTitle = it.findViewById(R.id.flash_red_packet_item_title)
            subTitle = it.findViewById(R.id.flash_red_packet_item_subtitle)
            redPacketDes = it.findViewById(R.id.flash_red_packet_item_des)
            itemBtn = it.findViewById(R.id.flash_red_packet_item_btn)
            tips = it.findViewById(R.id.flash_red_packet_item_tip)
            timerClockView = it.findViewById(R.id.flash_red_packet_item_timer)
        }
    }

    /**
     * Expects a fully bound holder. The timeout and login callbacks reuse the same data and
     * listener, so a later call shows the state as of that moment.
     */
    fun renderItem(
        data: FlashRedPacketMo,
        listener: RecyclerExtDataItem.OnItemEventListener<Any>
    ) {
        // An image is set only when its URL is non-empty. Otherwise the view keeps whatever image
        // it already had.
        if(!data.bgIcon.isNullOrEmpty()){
            itemBg.setUrl(data.bgIcon)
        }
        if(!data.icon.isNullOrEmpty()){
            portrait.setUrl(data.icon)
        }
        // Empty text rows are set to GONE rather than blank, so the layout closes the gap.
        if (data.title.isNullOrEmpty()) {
            itemTitle.visibility = View.GONE
        } else {
            itemTitle.text = data.title
            itemTitle.visibility = View.VISIBLE
        }
        if (data.subTitle.isNullOrEmpty()) {
            subTitle.visibility = View.GONE
        } else {
            subTitle.text = data.subTitle
            subTitle.visibility = View.VISIBLE
        }
        if (data.tinyTitle.isNullOrEmpty()) {
            redPacketDes.visibility = View.GONE
        } else {
            redPacketDes.text = data.tinyTitle
            redPacketDes.visibility = View.VISIBLE
        }
        if (LoginManagerProxy.instance.isLogin()) {
            tips.visibility = View.VISIBLE
            // A missing expireTime counts as 0, which makes delayTime negative and selects the
            // expired branch. For example, an expireTime of 10000 against a synced value of 4000
            // gives a delayTime of 6000 for the countdown.
            val expireTime = data.expireTime ?: 0L
            val delayTime = expireTime - TimeSyncer.h.i()
            if (delayTime <= 0) {
                timerClockView.visibility = View.GONE
                itemBtn.visibility = View.VISIBLE
                itemBtn.text = "刷新试试"
                (tips.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 0
                    bottomMargin = DensityUtil4.dip2px(6f)
                }
                tips.text = "红包已失效"
                // The click listener is set again on every render, replacing any listener left
                // from an earlier state.
                itemBtn.setOnClickListener {
                    // Event type 1 tells the listener to refresh this data.
                    listener.onEvent(1, data, null)
                }

            } else {
                timerClockView.visibility = View.VISIBLE
                itemBtn.visibility = View.GONE
                (tips.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = DensityUtil4.dip2px(6f)
                    bottomMargin = 0
                }
                tips.text = "后将失效"
                // Clock style and listener are applied again on each render, before startTimer.
                timerClockView.apply {
                    timeDisplayStyle = 1
                    setDigitalStyle(
                        ResourceUtils.getColor(R.color.color_tpp_primary_black),
                        4f,
                        ResourceUtils.getColor(R.color.color_tpp_primary_white),
                        Typeface.DEFAULT_BOLD
                    )
                    // Re-render once the countdown has expired
                    setOnTimeOutListener(object : TimerDigitalClockView.OnTimeoutListener {
                        // When the countdown finishes, rendering again takes the expired branch
                        // once delayTime reaches zero or below.
                        override fun onTimeout() {
                            renderItem(data, listener)
                        }
                    })
                    startTimer(delayTime)
                }
            }
        } else {
            // Logged out: the tip and countdown are hidden, whatever the expiry state.
            timerClockView.visibility = View.GONE
            tips.visibility = View.GONE
            itemBtn.visibility = View.VISIBLE
            itemBtn.text = "立即登录"
            itemBtn.setOnClickListener {
                // Log in, then re-render if the activity is still alive
                (context as? Activity)?.apply {
                    LoginManagerProxy.instance.doLogin(true, object : LoginBindListener() {
                        override fun onLoginSuccess() {
                            // The login result can arrive after the activity is gone, so rendering
                            // is skipped in that case.
                            if (!UiUtils.isActivityAlive(this@apply)) {
                                return
                            }
                            renderItem(data, listener)
                        }
                    })
                }
            }
        }
    }

}
