/*
 * Sends analytics events for timeline items: an exposure event and a click event. Both are keyed
 * by the item's list index in the spm string and tagged with the numeric type from getLineType.
 * onTimeLineUT submits the exposure and then also sends the click event for the same item, so each
 * call to it emits two events.
 */
package com.taobao.movie.android.app.product.ui.util

import android.view.View
import com.alibaba.pictures.bricks.bean.MovieCardMo
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import com.taobao.movie.android.model.comment.ShowComment
import unnamed.BooleanUtil
import unnamed.ClickTrackBuilder
import unnamed.TrackingBuilder

public class TimeLineUT {
    public companion object {
        @JvmStatic
        @JvmOverloads
        public fun onTimeLineClickUT(view: View? = null, index: Int, data: UserTimeLine) {
            ClickTrackBuilder().apply {
                setView(view)
                eventId = "FilmTimeItemClick"
                autoExpose = true
                // For example, index 4 gives the spm filmtimeitem.ditem_4.
                spm = String.format("filmtimeitem.ditem_%s", index)
                params { "type" to getLineType(data).toString() }
                send()
            }
        }

        @JvmStatic
        public fun onTimeLineUT(itemView: View, index: Int, data: UserTimeLine) {
            TrackingBuilder().apply {
                setView(itemView)
                pageType = data.hashCode().toString()
                pageName = "FilmTimeItemExpose"
                spm = String.format("filmtimeitem.ditem_%s", index)
                property { "type" to getLineType(data).toString() }
                submit()
            }
            // Every exposure also sends a click record with the same spm and type.
            onTimeLineClickUT(itemView, index, data)
        }

        // 埋点上报用的时间线条目类型
        @JvmStatic
        public fun getLineType(data: UserTimeLine): Int {
            // A comment item gives 3 when its content is non-empty, otherwise 2. A null commentVo
            // or null content passes null to BooleanUtil.isTrue.
            if (data.type == "SHOW_COMMENT") {
                val commentVo: ShowComment? = data.commentVo
                return if (BooleanUtil.isTrue(commentVo?.content?.isNotEmpty())) 3 else 2
            }
            // For a non-comment item, a missing showVo gives 1. userShowStatus 2 gives 2 before
            // soldType is checked. A soldType other than PRE or NORMAL gives 1, and everything
            // else gives 0; for example, status 1 with PRE gives 0.
            val showVo: MovieCardMo = data.showVo ?: return 1
            return when {
                showVo.userShowStatus == 2 -> 2
                showVo.soldType != "PRE" && showVo.soldType != "NORMAL" -> 1
                else -> 0
            }
        }
    }
}
