/*
 * Lays out a home-page banner item with an environment background and drives its Lottie animation
 * from page events. On bind it reads the page's fragment and recycler view, lays out its click
 * holder, and then posts an event asking for the preceding item's height. The reply arrives
 * through onMessage and re-runs the layout with the received values. Each new BannerMo gets its
 * own HomeEnvironmentBannerHelper, whose callback starts lottieDownload; the loaded composition or
 * the failure goes back to that helper. Fragment resume schedules a delayed play on a main-looper
 * Handler, while fragment pause pauses the animation at once.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.tab.FeedTypeScrollModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.page.GenericFragment
import com.youku.kubus.Event
import unnamed.BooleanUtil

open class HomeEnvironmentViewHolder(itemView: View) : BaseViewHolder<Any>(itemView), Handler.Callback {
    var homeEnvironmentBannerHelper: HomeEnvironmentBannerHelper? = null
    /**
     * Uses this holder as its callback, so messages sent here reach handleMessage on the main
     * thread.
     */
    var animationControlHandler: Handler? = Handler(Looper.getMainLooper(), this)
    var listener: LottieListener<Throwable> = LottieListener {
        homeEnvironmentBannerHelper?.onLottieLoadFailed()
    }
    /**
     * Both values stay 0 until the height response arrives, so the layout done during bind sets
     * zero margins.
     */
    var environmentBgHeight: Int = 0
    var environmentMarginTop: Int = 0
    var fragment: BaseFragment? = null
    var recyclerView: RecyclerView? = null
    var compositionTask: LottieTask<LottieComposition>? = null
    var lottieListener: LottieListener<LottieComposition> = LottieListener { composition ->
        if (composition != null) {
            homeEnvironmentBannerHelper?.onLottieComposition(composition)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Kept for the visibility checks in handleMessage.
        fragment = item.pageContext.fragment as BaseFragment?
        val fragment1: GenericFragment? = item.pageContext.fragment
        recyclerView = fragment1?.recyclerView
        initEnvironment()

        // Ask for the height of the preceding item once this one is posted
        itemView.post {
            item.pageContext.eventBus?.post(
                Event("home_environment_pre_item_height_request", item.component.index.toString())
            )
        }

        // Stops here if the value is not a BannerMo, and the current helper stays in place.
        val mo = getBannerMo() ?: return
        // 相同的数据不重复设置
        if (isSameEnvironmentData(mo)) {
            return
        }
        val view = itemView
        // The helper decides which URL to load and calls back into lottieDownload.
        homeEnvironmentBannerHelper = HomeEnvironmentBannerHelper(mo, view) { url ->
            lottieDownload(url)
        }
        homeEnvironmentBannerHelper?.setBannerWannaPlay(VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay())
    }

    override fun onItemClick(view: View) {}

    open fun getBannerMo(): BannerMo? {
        return value as? BannerMo
    }

    open fun isSameEnvironmentData(mo: BannerMo?): Boolean {
        return mo?.picUrl == homeEnvironmentBannerHelper?.picUrl &&
                mo?.extensions == homeEnvironmentBannerHelper?.extensions
    }

    /**
     * Moves the click holder down by environmentBgHeight and pulls the whole item up by
     * environmentMarginTop. For example, 300 and 120 give the holder a top margin of 300 and the
     * item a top margin of -120. If the holder has no params, RelativeLayout params are created;
     * these are margin params, so the margin still applies.
     */
    private fun initEnvironment() {
        val view = itemView.findViewById<View>(R.id.view_environment_banner_click_holder)
        var layoutParams = view.layoutParams
        if (layoutParams == null) {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(0, environmentBgHeight, 0, 0)
        }

        val marginLayoutParams = itemView.layoutParams
        if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
            (marginLayoutParams as ViewGroup.MarginLayoutParams).setMargins(0, -environmentMarginTop, 0, 0)
        }
        // Reassigning the params is what attaches newly created params and triggers a new layout.
        view.layoutParams = layoutParams
    }

    private fun playAnimationDelay() {
        // Drops any pending play, so several resumes within 810 ms leave one play, timed from the
        // last resume.
        animationControlHandler?.removeMessages(1)
        animationControlHandler?.sendEmptyMessageDelayed(1, 810L)
    }

    private fun clearComposition() {
        // Detaches the listener from the old task so that a late result for a previous URL never
        // reaches the helper.
        if (compositionTask != null) {
            compositionTask?.removeListener(lottieListener)
        }
        compositionTask = null
    }

    private fun lottieDownload(lottieUrl: String?) {
        // A null or empty URL leaves the current task in place.
        if (TextUtils.isEmpty(lottieUrl)) {
            return
        }

        clearComposition()

        val task = LottieCompositionFactory.fromUrl(context, lottieUrl)
        task.addListener(lottieListener)
        task.addFailureListener(listener)

        compositionTask = task
    }

    private fun playAnimation() {
        homeEnvironmentBannerHelper?.resumeLottie()
    }

    private fun cancelAnimation() {
        homeEnvironmentBannerHelper?.pauseLottie()
    }

    override fun onMessage(type: String, data: Map<String, Any?>?): Boolean {
        when (type) {
            "on_fragment_recyclerview_scroll_state_changed" -> {
                // Runs only when a helper and a recycler view exist. It passes the new scroll
                // state, the first and last visible positions, and this holder's adapter position.
                homeEnvironmentBannerHelper?.let {
                    if (recyclerView != null) {
                        val recyclerView = recyclerView!!
                        val feedTypeScrollModuleImpl = FeedTypeScrollModuleImpl.Companion
                        val first = feedTypeScrollModuleImpl.firstVisiblePosition(recyclerView)
                        val last = feedTypeScrollModuleImpl.lastVisiblePosition(recyclerView)
                        data?.run {
                            // The payload must hold an Int under this key, or the cast throws.
                            val scrollState = data[EVENT_KEY_RECYCLE_VIEW_NEWSTATE] as Int
                            it.onScrollStateChanged(scrollState, first, last, adapterPosition)
                        }
                    }
                }
            }
            "home_environment_pre_item_height_response" -> {
                if (data != null) {
                    // Both keys must map to Int values. The margin top is also handed to the
                    // helper as the banner height.
                    environmentBgHeight = data[EVENT_KEY_HOME_ENVIRONMENT_BG_HEIGHT] as Int
                    environmentMarginTop = data[EVENT_KEY_HOME_ENVIRONMENT_MARGIN_TOP] as Int
                    initEnvironment()
                    homeEnvironmentBannerHelper?.setBannerHeight(environmentMarginTop)
                }
            }
            "EventBus://fragment/notification/on_fragment_resume" -> {
                playAnimationDelay()
            }
            "EventBus://fragment/notification/on_fragment_pause" -> {
                cancelAnimation()
            }
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
            }
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
            }
            "EventBus://fragment/notification/on_fragment_stop" -> {
            }
            "EventBus://fragment/notification/on_fragment_recyclerview_scroll" -> {
            }
        }
        // Every message type falls through to the base class, and its result is returned.
        return super.onMessage(type, data)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                // Plays only if the fragment is resumed, its user-visible hint is true, and it is
                // not hidden. If not, the delayed play is dropped without retrying.
                val wannaPlay = (fragment?.isResumed == true &&
                        BooleanUtil.isTrue(fragment?.userVisibleHint) &&
                        BooleanUtil.isTrue(fragment?.isHidden).not())
                if (!wannaPlay) {
                    return false
                }
                playAnimation()
            }
        }
        // Returns false in all cases.
        return false
    }

    companion object {
        private const val EVENT_KEY_HOME_ENVIRONMENT_BG_HEIGHT =
            "event_key_home_environment_bg_height"
        private const val EVENT_KEY_HOME_ENVIRONMENT_MARGIN_TOP =
            "event_key_home_environment_margin_top"
        private const val EVENT_KEY_RECYCLE_VIEW_NEWSTATE =
            "event_key_recycle_view_newstate"

        /**
         * Public accessors so that other components can use the same keys when they build event
         * payloads.
         */
        fun getBgHeightKey(): String {
            return EVENT_KEY_HOME_ENVIRONMENT_BG_HEIGHT
        }

        fun getMarginTopKey(): String {
            return EVENT_KEY_HOME_ENVIRONMENT_MARGIN_TOP
        }

        fun getRecycleViewNewStateKey(): String {
            return EVENT_KEY_RECYCLE_VIEW_NEWSTATE
        }
    }

}
