/*
 * Binds the home-page member benefit card in its empty state: it picks the logo, badge and title
 * colour by memberFlag, fills the title greeting off the main thread, and routes taps. The
 * greeting code and the stop message share showGreetingTime. getGreeting records in memory when
 * the plain greeting is chosen, and the fragment-stop message saves that time to the cache under a
 * per-user key, then clears it. Later binds on the same server day then show the score greeting. A
 * refresh message updates the score fields on the bound value and rebuilds the greeting.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.text.Html
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.biz.mtop.LevelExpireRequest
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitEmptyViewBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtil4
import unnamed.RequestDispatcher
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import com.taobao.movie.android.common.userprofile.UserProfileManager

@StabilityInferred(parameters = 0)
class HomeMemberBenefitEmptyViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {

    private val binding = ComponentHomeRecommendMemberBenefitEmptyViewBinding.bind(itemView)
    /**
     * Server time at which the plain greeting was last chosen; 0 means nothing is waiting to be
     * saved. It is written from the IO coroutine and read on the stop message, so both sides lock
     * on this holder.
     */
    private var showGreetingTime = 0L

    override fun bindData(item: IItem<ItemValue>) {
        with(binding) {
            ivVip.setLoadOriginImage(true)
            ivVip.setUseOriginalUrl(true)
            // memberFlag 10 selects the other image pair and the black_diamond_text title colour;
            // every other value, including 0, takes the default set.
            if (value.memberFlag == 10) {
                ivLogo.setUrl("https://gw.alicdn.com/imgextra/i2/O1CN01lIJDhe26jHJhoLTuU_!!6000000007697-2-tps-1053-135.png")
                ivVip.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01taZOcX1RlCjdEznrB_!!6000000002151-2-tps-264-63.png")
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.black_diamond_text))
            } else {
                ivLogo.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01bwOm1s1hlh0cWMPAE_!!6000000004318-2-tps-1053-135.png")
                ivVip.setUrl("https://gw.alicdn.com/imgextra/i3/O1CN01k34yPU1M6NLkbA8i4_!!6000000001385-2-tps-264-63.png")
                tvTitle.setTextColor(ResourceUtils.getColor(R.color.cb_vip_title))
            }

            // Runs asynchronously, so the title text is set after bindData returns.
            updateGreeting()

            ShapeBuilder.builder().cornerRadius(DensityUtil4.dpToPx(11f))
                .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_50_white))
                .into(clRoot)
        }
    }

    private fun updateGreeting() {
        // Without a hosting fragment there is no lifecycle scope, so the title keeps whatever text
        // it already had.
        val fragment = pageContext.fragment ?: return
        // The greeting lookup reads the cache and may dispatch a request, so it runs on IO; the
        // coroutine is cancelled with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val greeting = Html.fromHtml(getGreeting(value))
            withContext(Dispatchers.Main) {
                binding.tvTitle.text = greeting
            }
        }
    }

    private fun getGreeting(item: HomeMemberBenefitVO): String {
        // A zero or negative score skips the daily logic and leaves showGreetingTime untouched.
        if (item.userScore <= 0) {
            return item.greeting
        }
        val cache = MovieCacheSet.getDefault()
        val showGreetingTime = cache.getLong(getShowGreetingSPKey(), 0L)
        val now = TimeSyncer.currentServerTime()
        // Example: the plain greeting is chosen at 09:00 and saved on stop; a rebind at 20:00 the
        // same day returns userScoreGreeting, or greeting if that is null. The next day returns
        // greeting again and starts the cycle over.
        return if (DateUtils.isSameDay(showGreetingTime, now)) {
            item.userScoreGreeting?.toString() ?: item.greeting
        } else {
            if (value.greetType == 1) {
                // greetType 1: request a level expiry update
                RequestDispatcher.dispatch(LevelExpireRequest())
            }
            // Only kept in memory here; it reaches the cache when the fragment-stop message
            // arrives.
            synchronized(this@HomeMemberBenefitEmptyViewHolder) {
                this@HomeMemberBenefitEmptyViewHolder.showGreetingTime = now
            }
            item.greeting
        }
    }

    /**
     * Keyed by mixUserId so each account keeps its own daily timestamp.
     */
    private fun getShowGreetingSPKey() = "key_show_greeting_timestamp_${UserProfileManager.getInstance().mixUserId}"

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val action = getAction("item")
        action?.trackInfo?.let { UserTrackProviderProxy.click(it, true) }
        // A server-supplied action URL wins; otherwise memberCenterUrl is used, and the member
        // home page when that is null or empty.
        if (action?.actionUrl != null) {
            pageContext.activity?.let {
                action.let { it1 -> NavProviderProxy.toUri(it, it1) }
            }
        } else {
            if (!value.memberCenterUrl.isNullOrEmpty()) {
                MovieNavigator.canOpenUrl(itemView.context, value.memberCenterUrl)
            } else {
                PageRouter.openMemberHome(itemView.context)
            }
        }
    }

    override fun onMessage(type: String, param: Map<String, Any>?): Boolean {
        if (type == "home_recommend_member_component_refresh") {
            // A missing or non-Int score counts as 0. Only a changed score rewrites the greeting
            // fields and reruns updateGreeting.
            val userScore = param?.get("userScore") as? Int ?: 0
            if (userScore != value.userScore) {
                value.userScore = userScore
                value.userScoreGreeting = param?.get("userScoreGreeting") as? String
                updateGreeting()
            }
            // Returns false directly, so the refresh message never reaches the base handler.
            return false
        } else if (type == "EventBus://fragment/notification/on_fragment_stop") {
            synchronized(this) {
                // Saves once per pending timestamp and then resets it, so repeated stop messages
                // do not rewrite the cache.
                if (showGreetingTime > 0) {
                    MovieCacheSet.getDefault().putLong(getShowGreetingSPKey(), showGreetingTime)
                    showGreetingTime = 0L
                }
            }
        }
        return super.onMessage(type, param)
    }

    // Clicks are handled in onItemClick
    override fun enableAutoAction(): Boolean {
        return false
    }
}
