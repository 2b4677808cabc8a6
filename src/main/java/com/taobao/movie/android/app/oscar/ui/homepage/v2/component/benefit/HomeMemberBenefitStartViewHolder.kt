/*
 * Binds a member-benefit card on the home page: it picks the styling from the member flag, then
 * works out the greeting text in a coroutine and writes it into the card. The greeting choice
 * rests on two per-user timestamps in MovieCacheSet. One records when the plain greeting was last
 * shown, and the other limits LevelExpireRequest to one call a month. The shown time waits in
 * showGreetingTime and is saved only when a fragment-stop message arrives. Refresh messages update
 * the score and run the greeting step again.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.biz.mtop.LevelExpireRequest
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberStartviewBinding
import com.taobao.movie.android.integration.oscar.model.HomeMemberBenefitVO
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.ColorResolver
import unnamed.DispatcherHolder
import unnamed.RequestDispatcher
import com.taobao.movie.android.common.userprofile.UserProfileWrapper

open class HomeMemberBenefitStartViewHolder(itemView: View) : BaseViewHolder<HomeMemberBenefitVO>(itemView) {


    private val binding = ComponentHomeRecommendMemberStartviewBinding.bind(itemView)


    /**
     * Server time at which the plain greeting was picked; 0 means nothing is waiting to be saved.
     */
    private var showGreetingTime = 0L

    override fun bindData(item: IItem<ItemValue>) {

        binding.ivMemberInfoTag.setLoadOriginImage(true)
        binding.ivMemberInfoTag.setUseOriginalUrl(true)
        // Any flag other than 10 or 1 leaves these views with whatever styling they already had.
        when(value.memberFlag){
            10 -> {
                binding.ivMemberInfoBg.setLocalDrawable(R.drawable.blackdiamond_memeber_bg)
                binding.ivMemberTagBg.setUrl("https://images.example/member/black_tag_background.png")
                binding.ivMemberInfoTag.setUrl("https://images.example/member/black_title_icon.png")
                binding.ivMemberInfoArrow.setLocalDrawable(R.drawable.carbonado_benefit_arrow)
                binding.tvMemberInfo.setTextColor(ColorResolver.getColor(R.color.black_diamond_text))
            }
            1 -> {
                binding.ivMemberInfoBg.setLocalDrawable(R.drawable.normal_memeber_bg)
                binding.ivMemberTagBg.setUrl("https://images.example/member/normal_tag_background.png")
                binding.ivMemberInfoTag.setUrl("https://images.example/member/normal_title_icon.png")
                binding.ivMemberInfoArrow.setLocalDrawable(R.drawable.member_arrow)
                binding.tvMemberInfo.setTextColor(ColorResolver.getColor(R.color.cb_vip_title))
            }
        }
        updateGreeting()
    }

    private fun updateGreeting(){
        // If there is no fragment, nothing is launched and the text stays as it was.
        pageContext.fragment?.lifecycleScope?.launch(DispatcherHolder.getIoDispatcher()) {
            val greet = getGreeting(value)
            withContext(BackgroundDispatcher.dispatcher) {
                binding.tvMemberInfo.text = greet
            }
        }
    }

    private fun getGreeting(vo:HomeMemberBenefitVO):String{
        // Example: with userScore 0, vo.greeting is returned without reading the cache or sending
        // a request. With a positive score and a last-shown time from earlier today,
        // userScoreGreeting is returned; otherwise the plain greeting is returned and the current
        // time is recorded.
        return if (vo.userScore <= 0) vo.greeting else{
            val lastTimeStamp = MovieCacheSet.getDefault().getLong(getShowGreetingSPKey(), 0)
            val uploadLastTimeStamp =  MovieCacheSet.getDefault().getLong(getUploadShowGreetingSPKey(),0)
            val currentTimeStamp = TimeSyncer.currentServerTime()
            if(value.greetType == 1 && !DateUtils.isSameMonth(uploadLastTimeStamp,currentTimeStamp)){//每月最多调用一次
                // The timestamp is written before the request is sent, so the same month never
                // triggers a second call, whatever the request's result.
                MovieCacheSet.getDefault().putLong(getUploadShowGreetingSPKey(),currentTimeStamp)
                RequestDispatcher.dispatch(LevelExpireRequest())
            }
            if (DateUtils.isSameDay(lastTimeStamp,currentTimeStamp)) {
                vo.userScoreGreeting
            } else {
                // Not written to the cache here; the fragment-stop message saves it.
                showGreetingTime = currentTimeStamp
                vo.greeting
            }
        }
    }

    private fun getShowGreetingSPKey():String{
        // The key holds mixUserId, so each user keeps separate timestamps.
        return "key_show_greeting_timestamp_${UserProfileWrapper.getInstance().mixUserId}"
    }

    private fun getUploadShowGreetingSPKey():String{
        return "key_upload_show_greeting_timestamp_${UserProfileWrapper.getInstance().mixUserId}"
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val action = getAction("item")
        action?.trackInfo?.let {
            UserTrackProviderProxy.click(it, true)
        }
        // With no action URL, the member home opens. With a URL, navigation needs a non-null
        // activity; otherwise the click only tracks.
        if(action?.actionUrl == null){
            PageRouter.openMemberHome(itemView.context)
        }else
            pageContext.activity?.let { NavProviderProxy.toUri(it, action) }
    }

    override fun onMessage(type: String, message: Map<String, Any>?): Boolean {
        when (type) {
            "home_recommend_member_component_refresh" -> {
                // A missing or non-Int userScore counts as 0. Only a changed score updates the
                // greeting, and this type returns false without calling super.
                val state = message?.get("userScore") as? Int ?: 0
                if(state != value.userScore){
                    value.userScore = state
                    value.userScoreGreeting = message?.get("userScoreGreeting") as? String
                    updateGreeting()
                }
                return false
            }
            "EventBus://fragment/notification/on_fragment_stop" -> {
                // Saving the pending time makes later binds on the same day show
                // userScoreGreeting.
                if(showGreetingTime > 0) {
                    MovieCacheSet.getDefault().putLong(getShowGreetingSPKey(),showGreetingTime)
                    showGreetingTime = 0
                }
            }
        }
        return super.onMessage(type, message)
    }

    /**
     * Auto action and click tracking are switched off because onItemClick does the tracking and
     * navigation itself.
     */
    override fun enableAutoAction() = false

    override fun enableAutoClickTrack() = false
}
