/*
 * Shows a member-benefit card made of a banner, a tag image and a greeting. bindData picks the
 * images and text color from the member flag. updateGreeting then computes the greeting in an IO
 * coroutine and sets it on the main thread. The first time each day, getGreeting falls back to the
 * plain greeting and records a timestamp. The fragment-stop message saves that timestamp under a
 * per-user cache key, so later binds on that day show the score greeting.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.text.Html
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.dolores.request.sendRequest
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.biz.mtop.LevelExpireRequest
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitEmptyViewBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class HomeMemberBenefitEmptyViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {

    internal val binding: ComponentHomeRecommendMemberBenefitEmptyViewBinding = ComponentHomeRecommendMemberBenefitEmptyViewBinding.bind(itemView)
    /**
     * It is written from the IO coroutine in getGreeting and read and cleared in onMessage, so it
     * is volatile and changed under the holder's lock. Zero means nothing is waiting to be saved.
     */
    @Volatile
    private var showGreetingTime: Long = 0

    override fun bindData(data: IItem<ItemValue>) {
        with(binding) {
            tagImage.setLoadOriginImage(true)
            tagImage.setUseOriginalUrl(true)
            // Flag value 10 selects the alternate banner, tag image and text color. Every other
            // value uses the default set.
            if (value.memberFlag == 10) {
                bannerImage.url = "https://gw.alicdn.com/imgextra/i2/O1CN01lIJDhe26jHJhoLTuU_!!6000000007697-2-tps-1053-135.png"
                tagImage.url = "https://gw.alicdn.com/imgextra/i4/O1CN01taZOcX1RlCjdEznrB_!!6000000002151-2-tps-264-63.png"
                greetingText.setTextColor(ResHelper.getColor(R.color.black_diamond_text))
            } else {
                bannerImage.url = "https://gw.alicdn.com/imgextra/i4/O1CN01bwOm1s1hlh0cWMPAE_!!6000000004318-2-tps-1053-135.png"
                tagImage.url = "https://gw.alicdn.com/imgextra/i3/O1CN01k34yPU1M6NLkbA8i4_!!6000000001385-2-tps-264-63.png"
                greetingText.setTextColor(ResHelper.getColor(R.color.cb_vip_title))
            }
            updateGreeting()
        }

        ShapeBuilder.create()
            .cornerRadius(DisplayUtil.dp2px(11f).toFloat())
            .solidColor(ResHelper.getColor(R.color.color_tpp_primary_50_white))
            .applyTo(binding.greetingBackground)
    }

    private fun getGreeting(data: HomeMemberBenefitVO): String {
        // A user with a score of zero or less always gets the plain greeting, and no timestamp is
        // recorded.
        if (data.userScore <= 0) {
            return data.greeting
        }

        val cacheTime: Long = MovieCacheSet.getInstance().getLong(showGreetingSPKey, 0L)
        val curTime = TimeSyncer.getServerTime()
        // Example: the cached time is from yesterday, so the plain greeting shows and curTime is
        // kept. When the fragment stops, curTime is saved. The next bind on the same server day
        // returns userScoreGreeting, or greeting when that is null.
        val greeting = if (DateUtil.isSameDay(
                cacheTime,
                curTime
            )
        ) {
            data.userScoreGreeting ?: data.greeting
        } else {
            // 过期请求
            if (value.greetType == 1) {
                // For greetType 1, the request is sent each time this branch runs, which is every
                // bind until today's timestamp is saved.
                val request = LevelExpireRequest()
                sendRequest(request)
            }
            synchronized(this) {
                showGreetingTime = curTime
            }
            data.greeting
        }

        return greeting
    }

    private val showGreetingSPKey: String
        get() {
            return "key_show_greeting_timestamp_${UserProfileWrapper.getInstance().getUserId()}"
        }

    private fun updateGreeting() {
        // Nothing happens when the page context has no fragment. Html.fromHtml parses the greeting
        // as HTML off the main thread, and only the view update switches to Main.
        pageContext.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            val spanned = Html.fromHtml(getGreeting(value))
            withContext(Dispatchers.Main) {
                binding.greetingText.text = spanned
            }
        }
    }

    override fun enableAutoAction() = false

    override fun onMessage(
        message: String,
        data: Map<String, Any>?
    ): Boolean {
        if (message == "home_recommend_member_component_refresh") {
            // A missing or non-Int score counts as 0. The greeting is recomputed only when the
            // score differs, and this message never reaches super.
            val score = data?.get("userScore") as? Int ?: 0
            if (score != value.userScore) {
                value.userScore = score
                value.userScoreGreeting = data?.get("userScoreGreeting") as? String
                updateGreeting()
            }
            return false
        } else if (message == "EventBus://fragment/notification/on_fragment_stop" && showGreetingTime > 0) {
            synchronized(this) {
                if (showGreetingTime > 0) {
                    MovieCacheSet.getInstance()
                        .putLong(showGreetingSPKey, showGreetingTime)
                    showGreetingTime = 0
                }
            }
        }
        return super.onMessage(message, data)
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)

        val action = getAction("item")
        action?.trackInfo?.let { info ->
            UserTrackProviderProxy.click(info, true)
        }

        // An action URL takes priority. Without one, the data's member center URL opens, or the
        // default member center when that URL is null or empty.
        if (action?.actionUrl != null) {
            pageContext.activity?.let { activity ->
                NavProviderProxy.toUri(activity, action)
            }
        } else {
            if (value.memberCenterUrl.isNullOrEmpty()) {
                PageRouter.openMemberCenter(itemView.context)
            } else {
                value.memberCenterUrl?.let { url ->
                    MovieNavigator.openUrl(itemView.context, url)
                }
            }
        }
    }
}
