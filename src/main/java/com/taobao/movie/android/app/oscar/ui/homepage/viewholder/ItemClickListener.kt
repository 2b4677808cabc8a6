/*
 * Routes clicks in the holder's show list. A tap on a whole item either opens the now-playing
 * page, for the last adapter position, or defers to the holder's clickMovie. A tap on a child view
 * goes by its id: the card opens the movie, and the action button either buys a ticket or starts a
 * login-gated want-to-see toggle through FavorRunnable. Buy clicks also send a tracking event with
 * the show's sale type, id and one-based index.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import unnamed.UtTracker
import unnamed.ShowWantHelper

class ItemClickListener(val holder: MovieTrailerViewHolder) :
    OnItemClickListener {

    override fun onItemClick(itemView: View, position: Int) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17197")) {
            change!!.`ipc$dispatch`(
                "17197",
                arrayOf(this, itemView, position)
            )
            return
        }

        // The last position is handled as the all entry rather than a show. With 6 items, position
        // 5 tracks and opens the now-playing list, and positions 0 to 4 open their own movie.
        if (position == holder.listAdapter.itemCount - 1) {
            UtTracker.getInstance().newClickEvent().eventName("NowShowingAllItemClick")// 普通控件点击
                .controlName("nowshowing.ditem_all")// 空间名称必填，用于标识控件位置。越详细越好
                .control(true).
                send() // 返回埋点
            MovieNavigator.openUrl(holder.context, "tbmovie://taobao.com/homenowplaying")
        } else {
            holder.clickMovie(position)
        }
    }

    override fun onItemChildClick(childView: View, position: Int) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17196")) {
            change!!.`ipc$dispatch`(
                "17196",
                arrayOf(this, childView, position)
            )
            return
        }
        when (childView.id) {
            R.id.cardview_movie_layout -> {
                holder.clickMovie(position)
            }

            R.id.btn_action -> {
                val data =
                    holder.listAdapter.getItemData(position).getData<Any>() as ShowMo
                // NORMAL and PRE lead to ticket purchase. Any other sold type makes the button a
                // want-to-see toggle that waits for login.
                when (data.soldType) {
                    "NORMAL", "PRE" -> {
                        holder.gotoBuyTicket(data, position)
                        // The content parameter uses one label for NORMAL and another for PRE.
                        // Index is position + 1, so the first card reports 1. is_want and
                        // is_wanttag carry the same want status.
                        UtTracker.getInstance().newClickEvent().eventName("NowShowingBuyButtonClick")// 普通控件点击
                            .control(true)
                            .controlName("nowshowing.dbutton_$position")// 空间名称必填，用于标识控件位置。越详细越好
                            .param(
                                "soldType",
                                data.soldType
                            )
                            .param("show_id", data.id)// 业务扩展参数
                            .param(
                                "content",
                                if (data.getSoldType() == "NORMAL") "购票" else "预售"
                            )// 业务扩展参数
                            .param("index", (position + 1).toString())// 业务扩展参数
                            .param(
                                "is_want", ShowWantHelper.getWantStatus(
                                    data
                                )
                            )// 业务扩展参数
                            .param(
                                "is_wanttag", ShowWantHelper.getWantStatus(
                                    data
                                )
                            )// 业务扩展参数
                            .send() // 返回埋点
                    }
                    else -> {
                        // FavorRunnable gets this listener so it can reach the holder's view model
                        // and lifecycle owner.
                        LoginHelper.runWithLogin(
                            FavorRunnable(
                                this,
                                data,
                                position
                            )
                        )
                    }
                }

            }
        }
    }

    companion object {
        var ipChange: IpChange? = null
    }
}
