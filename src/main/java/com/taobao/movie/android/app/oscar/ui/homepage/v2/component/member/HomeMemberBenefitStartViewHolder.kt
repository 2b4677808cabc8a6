/*
 * Draws the home-page member start card and keeps its greeting line current. bindData picks the
 * background, images, arrow and title color by memberFlag, with 10 selecting the blackdiamond set,
 * then updateGreeting computes the greeting off the main thread. getGreeting compares per-user
 * timestamps kept in MovieCacheSet with the current time. When it falls back to the plain
 * greeting, it notes that time in showGreetingTime, which is written out only on the fragment-stop
 * message. Taps are tracked, then routed through the item action or PageRouter.h.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.dolores.request.DoloresRequestKt
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.biz.mtop.LevelExpireRequest
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberStartviewBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
open class HomeMemberBenefitStartViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {

    private val binding = ComponentHomeRecommendMemberStartviewBinding.bind(itemView)
    /**
     * Zero means nothing is pending; getGreeting sets it when it shows the plain greeting, and
     * onMessage saves and clears it on fragment stop.
     */
    private var showGreetingTime: Long = 0

    override fun bindData(item: IItem<ItemValue>) {
        binding.d.setLoadOriginImage(true)
        binding.d.setUseOriginalUrl(true)
        if (value.memberFlag == 10) { // 黑钻
            binding.c.setLocalDrawable(R.drawable.blackdiamond_memeber_bg)
            binding.e.url =
                "https://gw.alicdn.com/imgextra/i2/O1CN01cdE8H31fgziQeCYCU_!!6000000004037-2-tps-93-189.png"
            binding.d.url =
                "https://gw.alicdn.com/imgextra/i4/O1CN01taZOcX1RlCjdEznrB_!!6000000002151-2-tps-264-63.png"
            binding.b.setLocalDrawable(R.drawable.carbonado_benefit_arrow)
            binding.f.setTextColor(ResHelper.b(R.color.black_diamond_text))
        } else {
            binding.c.setLocalDrawable(R.drawable.normal_memeber_bg)
            binding.e.url =
                "https://gw.alicdn.com/imgextra/i1/O1CN01QdQNc91HHIiUGRds1_!!6000000000732-2-tps-93-189.png"
            binding.d.url =
                "https://gw.alicdn.com/imgextra/i3/O1CN01k34yPU1M6NLkbA8i4_!!6000000001385-2-tps-264-63.png"
            binding.b.setLocalDrawable(R.drawable.member_arrow)
            binding.f.setTextColor(ResHelper.b(R.color.cb_vip_title))
        }
        updateGreeting()
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val action = getAction("item")
        if (action != null) {
            action.trackInfo?.let {
                UserTrackProviderProxy.click(it, true)
            }
        }
        if (action?.actionUrl != null) {
                    pageContext.activity?.let {
                        NavProviderProxy.toUri(it, action)
                    }
        } else {
            PageRouter.h(itemView.context)
        }

    }

    override fun onMessage(type: String, params: Map<String, Any?>?): Boolean {
        if ("home_recommend_member_component_refresh" == type) {
            // A missing or non-Int userScore counts as 0. For example, if value.userScore is 5 and
            // the message has no score, it becomes 0, and getGreeting then returns the plain
            // greeting.
            val score = params?.get("userScore") as? Int ?: 0
            if (score != value.userScore) {
                value.userScore = score
                value.userScoreGreeting = params?.get("userScoreGreeting") as? String
                updateGreeting()
            }
            // The refresh is handled here without calling super.onMessage, and false is returned
            // whether or not the score changed.
            return false
        } else if ("EventBus://fragment/notification/on_fragment_stop" == type) {
            // Writing and then resetting to 0 means a later stop does not rewrite the same time
            // unless getGreeting has set a new one.
            if (showGreetingTime > 0) {
                MovieCacheSet.d().m(getShowGreetingSPKey(), showGreetingTime)
                showGreetingTime = 0
            }
        }
        return super.onMessage(type, params)
    }

    /**
     * Both keys end with UserProfileWrapper.w().u(), so each such value keeps its own stored
     * timestamps.
     */
    private fun getShowGreetingSPKey(): String =
        "key_show_greeting_timestamp_${UserProfileWrapper.w().u()}"

    private fun getUploadShowGreetingSPKey(): String =
        "key_upload_show_greeting_timestamp_${UserProfileWrapper.w().u()}"

    private fun getGreeting(vo: HomeMemberBenefitVO): String {
        if (vo.userScore <= 0) {
            return vo.greeting
        }
        val lastTimestamp = MovieCacheSet.d().g(getShowGreetingSPKey(), 0L)
        val lastUploadTimestamp = MovieCacheSet.d().g(getUploadShowGreetingSPKey(), 0L)
        val currentTimestamp = TimeSyncer.f()
        // For greetType 1, LevelExpireRequest is sent and the upload time is stored only when
        // DateUtil.j0 returns false for the last upload time and now. A missing record reads as 0.
        if (value.greetType == 1) {
            if (!DateUtil.j0(lastUploadTimestamp, currentTimestamp)) {
                MovieCacheSet.d().m(getUploadShowGreetingSPKey(), currentTimestamp)
                DoloresRequestKt.a(LevelExpireRequest())
            }
        }
        // When DateUtil.i0 returns false, the score greeting is withheld this time, and the
        // current time is held in showGreetingTime to be saved on fragment stop.
        return if (DateUtil.i0(lastTimestamp, currentTimestamp)) {
            vo.userScoreGreeting
        } else {
            showGreetingTime = currentTimestamp
            vo.greeting
        }
    }

    private fun updateGreeting() {
        // Nothing runs if the page has no fragment. getGreeting reads storage and may send a
        // request, so it runs on Dispatchers.Default, and the text is set back on the main thread.
        pageContext.fragment?.lifecycleScope?.launch(Dispatchers.Default) {
            val greeting = getGreeting(value)
            withContext(Dispatchers.Main) {
                binding.f.setText(greeting)
            }
        }
    }

    override fun enableAutoAction(): Boolean = false
}
