/*
 * Shows a horizontal strip of member benefit items and, for qualifying members, a greeting overlay
 * that appears at most once per day per user. bindData reads memberFlag and subTitle from the
 * first inner item, picks the strip background, and when a greeting is due calls setGreetingPre.
 * That loads the greeting image off the main thread, then reveals the overlay and starts a
 * 5-second timer; showMemberGreeting can swap in a 3-second timer. When either timer fires, the
 * overlay slides right and fades out. setDataClear hides it, cancels any pending timer and writes
 * the shown timestamp; it runs on recycle, on fragment destroy, after the fade and when the view
 * is detached.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.text.Html
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.cornerstone.util.runOnMainThread
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager.IHomeMemberGreeting
import com.taobao.movie.android.commonutil.kotlin.isBitmapValid
import com.taobao.movie.android.commonutil.kotlin.loadBitmap
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitContainerBinding
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.PopupManager
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import com.taobao.movie.android.common.userprofile.UserProfileManager

class MemberBenefitViewHolder(itemView: View) : GenericHorizontalViewHolder(itemView),
    IHomeMemberGreeting {

    private val binding = ComponentHomeRecommendMemberBenefitContainerBinding.bind(itemView)

    /**
     * Kept so a second slide cannot start while one is still running.
     */
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Server time at which a greeting was prepared, or 0 when none is pending; it is only written
     * to the cache in setDataClear.
     */
    private var showGreetingTime = 0L
    /**
     * Defaults to 1 whenever the first inner item has no memberFlag, so a missing value gets the
     * flag-1 images.
     */
    private var memberFlag = 1
    private var subtitle: String? = null

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // Rounds the card to 9dp, and clipToOutline makes child views follow those corners too.
        ShapeBuilder.builder().cornerRadius(DensityUtil.dp2px(9f)).apply(binding.root)
        binding.root.clipToOutline = true
        // Clearing on fragment destroy saves the pending greeting timestamp even if the holder is
        // never recycled.
        pageContext.fragment?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                setDataClear()
            }
        })
    }

    override fun onRecycled() {
        setDataClear()
        super.onRecycled()
    }

    override fun isGreetingVisible() =
        binding.greetingViewContainer.visibility == View.VISIBLE

    override fun showMemberGreeting() {
        // Any earlier timer is cancelled first, so a pending 5-second timer from the image
        // download is replaced by this 3-second one rather than both firing.
        showGreetingJob?.cancel()

        showGreetingJob = if (binding.greetingViewContainer.visibility == View.VISIBLE) {
            pageContext.fragment?.runOnMainThread(0L) {
                Logger.info("MemberBenefit", "showMemberGreeting start in ${Thread.currentThread().name}")
                delay(3000)
                Logger.info("MemberBenefit", "showMemberGreeting really work in ${Thread.currentThread().name}")
                showGreetingInner()
            }
        } else {
            // When the overlay is hidden (image not yet loaded or already cleared), no timer is
            // kept.
            null
        }
    }

    private fun showGreetingInner() {
        // A detached view cannot be animated, so the greeting is dropped and its timestamp saved
        // instead.
        if (itemView.isAttachedToWindow) {
            setGreetingViewAnimation(1000)
        } else {
            setDataClear()
        }
    }

    private var showGreetingJob: Job? = null

    override fun onMessage(type: String, params: Map<String, Any>?): Boolean {
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so only
        // visible child holders get the message.
        for (i in 0 until recyclerView.adapter.let { it?.itemCount ?: 0 }) {
            try {
                when (val holder = recyclerView.findViewHolderForAdapterPosition(i)) {
                    is VBaseHolder<*, *> -> {
                        holder.onMessage(type, params)
                    }
                }
            } catch (e: Exception) {
                // Errors from a child holder are rethrown in debug builds and swallowed otherwise,
                // so one child cannot stop delivery to the rest.
                if (AppContext.isDebug()) {
                    throw RuntimeException(e)
                }
            }
        }
        return false
    }

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        // Both memberFlag and subTitle come from the first inner item only; a null or non-item
        // first entry leaves memberFlag at 1 and subtitle null.
        memberFlag = (item.component.innerAdapter?.data?.get(0) as? IItem<ItemValue>)?.property?.data?.getInteger(
            "memberFlag"
        ) ?: 1
        subtitle = (item.component.innerAdapter?.data?.get(0) as? IItem<ItemValue>)?.property?.data?.getString("subTitle")
        // Removing before a possible re-add keeps repeated binds from stacking the 6dp offset.
        recyclerView.removeItemDecoration(decoration)
        if (isEmptyList(item)) {
            binding.ivBack.visibility = View.GONE
        } else {
            binding.ivBack.visibility = View.VISIBLE
            // The greeting is prepared only with a subtitle, a non-empty list and a member flag
            // that passes isGalveMexMember.
            subtitle?.let { sub ->
                val cacheTime = MovieCacheSet.getDefault().getLong(getShowGreetingSPKey(), 0L)
                val serverTime = TimeSyncer.currentServerTime()

                // the greeting is shown at most once per day
                if (UserLevel.isGalveMexMember(memberFlag) && !DateUtils.isSameDay(cacheTime, serverTime)) {
                    // Recorded now but persisted only on clear, so today counts as shown once the
                    // greeting is dismissed or the holder is released.
                    showGreetingTime = serverTime
                    PopupManager.setHomeMemberGreeting(this)
                    setGreetingPre(sub)
                }
            }
            recyclerView.addItemDecoration(decoration)
        }

        when (memberFlag) {
            // Flag 10 and flag 1 each get a fixed background image; every other flag clears the
            // image and uses a solid rounded shape instead.
            10 -> binding.ivBack.setUrl(
                "https://gw.alicdn.com/imgextra/i2/O1CN01AjauV71IwoDz7OZvC_!!6000000000958-2-tps-1053-189.png"
            )
            1 -> binding.ivBack.setUrl(
                "https://gw.alicdn.com/imgextra/i3/O1CN01lXrLEm1joYihHOLSi_!!6000000004595-2-tps-1053-189.png"
            )
            else -> {
                binding.ivBack.setUrl(null)
                binding.ivBack.background = ShapeBuilder.builder()
                    .solidColor(ResourceUtils.parseColor("#ffeaee"))
                    .cornerRadius(DensityUtil.dp2px(9f))
                    .build()
            }
        }
    }

    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds 6dp after each child, including the last.
            outRect.right = DensityUtil.dp2pxInt(6f)
        }
    }

    // a first item of type 5081 or 5085 stands for a list without content
    private fun isEmptyList(item: IItem<ItemValue>) =
        when ((item.component.innerAdapter?.data?.get(0) as? IItem<ItemValue>)?.type) {
            5081,
            5085 -> true
            else -> false
        }

    /**
     * Writes the pending timestamp once and then resets it to 0, so repeated calls do not
     * overwrite the stored day.
     */
    private fun setDataClear() {
        if (showGreetingTime > 0L) {
            MovieCacheSet.getDefault().putLong(getShowGreetingSPKey(), showGreetingTime)
            showGreetingTime = 0L
        }
        binding.greetingViewContainer.visibility = View.GONE
        showGreetingJob?.cancel()
        showGreetingJob = null
    }

    private fun setGreetingPre(data: String?) {
        binding.ivGreetingBg.setLoadOriginImage(true)
        binding.ivGreetingBg.setUseOriginalUrl(true)
        // Flag 10 gets its own image set and text color; all other flags share the second set.
        when (memberFlag) {
            10 -> {
                downloadBackgroundImage("https://gw.alicdn.com/imgextra/i2/O1CN01OrNNqy1groh9qYMou_!!6000000004196-49-tps-1053-189.webp")
                binding.ivMemberTagBg.setUrl("https://gw.alicdn.com/imgextra/i2/O1CN01cdE8H31fgziQeCYCU_!!6000000004037-2-tps-93-189.png")
                binding.tvGreeting.setTextColor(ResourceUtils.getColor(R.color.black_diamond_text))
                binding.tvGreetingLine.setColor(ResourceUtils.getColor(R.color.black_diamond_text))
            }
            else -> {
                downloadBackgroundImage("https://gw.alicdn.com/imgextra/i1/O1CN01xxJl9N1XRPJZ6bH1R_!!6000000002920-49-tps-1053-189.webp")
                binding.ivMemberTagBg.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01QdQNc91HHIiUGRds1_!!6000000000732-2-tps-93-189.png")
                binding.tvGreeting.setTextColor(ResourceUtils.getColor(R.color.cb_vip_title))
                binding.tvGreetingLine.setColor(ResourceUtils.getColor(R.color.cb_vip_title))
            }
        }
        data?.let {
            // Each <b> and </b> pair becomes a colored font span, so bold parts of the subtitle
            // are shown in color instead.
            Html.fromHtml(
                it.replace(Regex("<b>"), "<font color=\"#ff4361\">")
                    .replace(Regex("</b>"), "</font>")
            ).let { string ->
                binding.tvGreeting.text = string
            }
        }

        // Resets alpha and offset, which an earlier slide and fade left at 0 and shifted.
        binding.greetingViewContainer.alpha = 1f
        binding.greetingViewContainer.translationX = 0f
        // Tapping skips the remaining wait and starts the slide at once.
        binding.greetingViewContainer.setOnClickListener {
            setGreetingViewAnimation(1000)
        }
    }

    private fun downloadBackgroundImage(image: String) {
        // The overlay becomes visible only after a valid bitmap is loaded, so a failed load never
        // shows the greeting.
        pageContext.fragment?.lifecycleScope?.launch(Dispatchers.IO) {
            val bmp = loadBitmap(context, image, 0, 0)
            if (bmp.isBitmapValid()) {
                withContext(Dispatchers.Main) {
                    binding.ivGreetingBg.setImageBitmap(bmp)
                    binding.greetingViewContainer.visibility = View.VISIBLE
                    // A timer already set by showMemberGreeting is left alone, so this 5-second
                    // one starts only when none is pending.
                    if (showGreetingJob == null) {
                        // Launched inside the withContext scope, so it runs on the main dispatcher
                        // and withContext waits for it to finish.
                        showGreetingJob = launch {
                            Logger.info(
                                "MemberBenefit",
                                "download background image job start in ${Thread.currentThread().name}"
                            )
                            delay(5000)
                            Logger.info(
                                "MemberBenefit",
                                "download background image job really work in ${Thread.currentThread().name}"
                            )
                            showGreetingInner()
                        }
                    }
                }
            }
        }
    }

    /**
     * The user's mixUserId in the key keeps the once-per-day check separate for each user.
     */
    private fun getShowGreetingSPKey() =
        "key_show_out_greeting_timestamp_${UserProfileManager.getInstance().mixUserId}"

    private fun setGreetingAnimatorEnd() {
        // Fades over 1000ms after the slide; only at the end is the overlay hidden and the
        // timestamp saved.
        binding.greetingViewContainer.animate()
            .alpha(0f)
            .setDuration(1000)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setDataClear()
                }
            })
    }

    private fun setGreetingViewAnimation(duration: Long) {
        // skipped when the greeting is hidden, an animation runs or the list is empty
        if (binding.greetingViewContainer.visibility == View.VISIBLE && objectAnimator?.isRunning != true && (recyclerView.childCount > 0 || recyclerView.adapter?.itemCount ?: 0 > 0)) {
            // With no layout manager there is no first child to measure, so no slide happens.
            val layoutManager =
                recyclerView.layoutManager ?: return
            // The slide target is the first child's width minus 70% of the overlay's width; with a
            // 300px child and a 200px overlay, translationX goes to 300 - 140 = 160.
            layoutManager.findViewByPosition(0)?.let { child ->
                ObjectAnimator.ofFloat(
                    binding.greetingViewContainer,
                    "translationX",
                    (child.width - binding.greetingViewContainer.width * 0.7f)
                ).apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // The Android animator also calls onAnimationEnd after a cancel, so a
                            // cancelled slide still leads to the fade.
                            setGreetingAnimatorEnd()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
                    setDuration(duration)
                    this.start()
                    objectAnimator = this
                }
            }
        }
    }
}
