/*
 * Binds the home page member card: avatar, nickname, level badge and tier-dependent colors, with
 * the greeting line computed off the main thread. The greeting is shown at most once per day per
 * user. The first display of a day stores a pending timestamp in showGreetingTime, and that
 * timestamp is written to MovieCacheSet only when the container's fragment-stop message arrives.
 * Later the same day, the score text replaces the greeting. Score-refresh messages update the
 * bound value and recompute the line.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.render.UserInfoScene
import com.taobao.movie.android.app.ui.render.UserLevelRenderer
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeNavigator
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.taobao.movie.android.utils.ColorUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.TimeFormatter
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class HomeMemberInfoViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {


    private val ivAvatar: MoImageView
    private val ivMask: ImageView
    private val ivVip: ImageView
    private val tvNickname: TextView
    internal val tvGreeting: TextView

    /**
     * A value of 0 means nothing is pending. It is reset to 0 right after the timestamp is
     * persisted in onMessage.
     */
    private var showGreetingTime: Long = 0  // 已经展示问候语，但是还未缓存的时间戳

    init {
        ivAvatar = itemView.findViewById(R.id.iv_avatar)
        ivMask = itemView.findViewById(R.id.iv_avatar_mask)
        ivVip = itemView.findViewById(R.id.iv_vip)
        tvNickname = itemView.findViewById(R.id.tv_nickname)
        tvGreeting = itemView.findViewById(R.id.tv_greeting)
    }


    /**
     * A userScore of 0 or less returns the plain greeting without reading or touching the cache.
     * Otherwise the cached timestamp defaults to 0L when absent, so the first call shows the
     * greeting. Example: cached at 09:00 and server time at 20:00 on the same day returns
     * userScoreGreeting followed by ">". Because the cache is written only on fragment stop, every
     * bind before then still returns the greeting and moves showGreetingTime forward.
     */
    private fun getGreeting(benefit: HomeMemberBenefitVO): String {
        if (benefit.userScore <= 0) {
            return benefit.greeting // 没有积分，展示问候语
        }
        val lastShowTime = MovieCacheSet.getInstance().getLong(getShowGreetingSPKey(), 0L)
        val now = TimeSyncer.getServerTime()
        return when {
            TimeFormatter.isSameDay(lastShowTime, now) ->
                "${benefit.userScoreGreeting}>" // 今天已展示过问候语，改为展示积分文案
            else -> {
                // 今天尚未展示问候语，记录展示时间，待页面停止时写入缓存
                showGreetingTime = now
                benefit.greeting
            }
        }
    }
    /**
     * The user id in the key gives each account its own once-per-day record.
     */
    private fun getShowGreetingSPKey(): String {
        return "key_show_greeting_timestamp_${UserProfileWrapper.getInstance().getUserId()}"
    }

    /**
     * Runs on IO because getGreeting reads the cache, then posts the text on Main. If there is no
     * fragment, nothing runs and tvGreeting keeps its previous text.
     */
    private fun updateGreeting() {
        pageContext.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            val result = getGreeting(value)
            withContext(Dispatchers.Main) {
                tvGreeting.text = result
            }
        }
    }

    /**
     * The greeting text arrives asynchronously after this method returns, while the colors below
     * are set synchronously.
     */
    override fun bindData(item: IItem<ItemValue>) {
        ivAvatar.setUrl(value.avatar)
        tvNickname.text = value.nickName
        updateGreeting()
        UserLevelRenderer.bind(value.memberFlag, ivVip, UserInfoScene.USER_INFO_SCENE_DEFAULT)
        // A memberFlag of 10 selects the black_diamond mask and colors; every other value uses the
        // normal mask and member colors.
        if (value.memberFlag == 10) {
            ivMask.setImageResource(R.drawable.mask_member_avatar_black_diamond)
            tvNickname.setTextColor(ColorUtils.getColor(R.color.black_diamond_main_title))
            tvGreeting.setTextColor(ColorUtils.getColor(R.color.black_diamond_text))
        } else {
            ivMask.setImageResource(R.drawable.mask_member_avatar_normal)
            tvNickname.setTextColor(ColorUtils.getColor(R.color.member_main_title))
            tvGreeting.setTextColor(ColorUtils.getColor(R.color.color_874953))
        }
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        // A null or empty memberCenterUrl falls back to the default scheme page.
        if(value.memberCenterUrl.isNullOrEmpty()) {
            SchemeNavigator.openDefault(itemView.context)
        } else {
            MovieNavigator.openUrl(itemView.context, value.memberCenterUrl)
        }
    }

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        when (type) {
            "home_recommend_member_component_refresh" -> {
                // A missing or non-Int userScore is treated as 0. Nothing is updated unless the
                // score actually changed, and this branch returns false without reaching
                // super.onMessage.
                val newScore = params?.get("userScore") as? Int ?: 0
                if (newScore != value.userScore) {
                    value.userScore = newScore
                    value.userScoreGreeting = params?.get("userScoreGreeting") as? String
                    updateGreeting()
                }
                return false
            }
            "EventBus://fragment/notification/on_fragment_stop" -> {
                // 当前容器 fragment 生命周期事件
                if (showGreetingTime > 0) {
                    // 刷新缓存
                    MovieCacheSet.getInstance().putLong(getShowGreetingSPKey(), showGreetingTime)
                    // The fragment-stop branch falls through to super.onMessage after persisting.
                    showGreetingTime = 0
                }
            }
        }
        return super.onMessage(type, params)
    }

    override fun enableAutoAction(): Boolean {
        return false
    }
}
