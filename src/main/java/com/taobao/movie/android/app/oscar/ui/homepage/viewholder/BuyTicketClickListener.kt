/*
 * Handles a tap on a trailer card's action button. NORMAL and PRE sold types go to ticket purchase
 * through the adapter's view holder and send a buy-click event. Any other type runs
 * FavorChangeRunnable behind a login check, and that runnable later reads this listener's show,
 * adapter and index back through its outer field.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View

import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker

import unnamed.ShowWantHelper

/**
 * 购票 or 预售点击事件监听,有埋点;其他售卖类型在登录后切换想看状态
 */
class BuyTicketClickListener(
    val view: HomePreviewVideoView,
    val showData: ShowMo, val adapter: MovieTrailerViewHolder.PreviewVideoPagerAdapter,
    val index: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (showData.soldType) {
            "NORMAL", "PRE" -> {
                adapter.holder.gotoBuyTicket(showData, index)
                // content is 购票 for NORMAL and 预售 for PRE. The index param is one-based, so index
                // 0 is sent as "1", while the control name keeps the zero-based value.
                // adapter.videoList must hold an entry at index.
                UtTracker.getInstance()
                    .newBuilder()
                    .withEventName("NewAndHotTrailerBuyClick")
                    .withCloud(true)
                    .withControlName("NewAndHotTrailer.dbuy_$index")
                    .withParam("soldType", showData.soldType)
                    .withParam("video_id", adapter.videoList[index].id)
                    .withParam("show_id", showData.id)
                    .withParam("content", if (showData.getSoldType() == "NORMAL") "购票" else "预售")
                    .withParam("index", (index + 1).toString())
                    .withParam("is_want", ShowWantHelper.getWantStatus(showData))
                    .send()
            }
            else -> {
                LoginHelper.runWithLogin(FavorChangeRunnable(this))
            }
        }
    }
}
