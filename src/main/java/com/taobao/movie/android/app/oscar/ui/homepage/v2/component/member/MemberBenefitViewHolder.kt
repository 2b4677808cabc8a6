/*
 * Shows a horizontal strip of member benefits on the home page and, at most once per calendar day
 * per user, a greeting banner laid over it. bindData reads memberFlag and subTitle from the first
 * inner item and picks the background art. It shows the greeting only if the stored per-user
 * timestamp is not on the same day as server time, and it hands the holder to OverlayWindowManager
 * as an IHomeMemberGreeting. showMemberGreeting posts message 4096 three seconds later. That
 * message, or a tap, slides the greeting right, fades it out and ends in setDataClear, which
 * stores the show time and hides the banner. Every method first checks AndroidInstantRuntime and,
 * when supported, forwards the call through ipc$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.member

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.home.alerttask.OverlayWindowManager
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonutil.kotlin.isValidBitmap
import com.taobao.movie.android.commonutil.kotlin.loadBitmap
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitContainerBinding
import com.taobao.movie.android.overlay.OverlayManager
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberBenefitViewHolder(itemView: View) :
    GenericHorizontalViewHolder(itemView),
    OverlayWindowManager.IHomeMemberGreeting {
    /**
     * Static entry points for the greeting's click listener and the handler callback; the holder
     * is passed in explicitly, and both paths end in setGreetingViewAnimation with a 1000 ms
     * slide.
     */
    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
        @JvmStatic
        fun onGreetingClick(thiz: MemberBenefitViewHolder, view: View ) {
            if (AndroidInstantRuntime.support(`$ipChange`, "440693610")) {
                `$ipChange`?.`ipc$dispatch`("440693610", arrayOf(thiz,view));
                return
            }
            // A tap starts the same slide the delayed message would, without waiting for the 3 s
            // delay; if a slide is already running, setGreetingViewAnimation ignores the request.
            thiz.setGreetingViewAnimation(1000L)
        }
        @JvmStatic
        fun onGreetingMessage(thiz: MemberBenefitViewHolder, view: View, msg: Message ): Boolean {
            if (AndroidInstantRuntime.support(`$ipChange`, "116211337")) {
                return `$ipChange`?.`ipc$dispatch`("116211337", arrayOf(thiz,view,msg)) as Boolean;
            }
            // 4096 is the only message handled, posted by showMemberGreeting. A dead fragment
            // means nothing happens; a detached item view clears the greeting instead of animating
            // it, which still stores the show time. Returning false lets the Handler's own
            // handleMessage run too, which does nothing on a plain Handler.
            if (msg.what == 4096) {
                if (UiUtils.isFragmentAlive(thiz.getPageContext().getFragment())) {
                    if (view.isAttachedToWindow) {
                        thiz.setGreetingViewAnimation(1000L)
                    } else {
                        thiz.setDataClear()
                    }
                }
            }
            return false
        }
    }
    private val binding = ComponentHomeRecommendMemberBenefitContainerBinding.bind(itemView)
    /**
     * Defaults to 1; only the value 10 switches to the alternate background, greeting art and text
     * colour.
     */
    private var memberFlag = 1
    private var subtitle:String? = null
    /**
     * Server time at which the greeting was shown in this bind; 0 means there is nothing to store.
     * setDataClear writes it once and resets it to 0, so repeated clears store it only once.
     */
    private var showGreetingTime = 0L
    /**
     * Kept so that a second trigger while a slide is still running can be detected and ignored.
     */
    private var objectAnimator:ObjectAnimator? = null
    /**
     * Runs on the main looper and routes every message to onGreetingMessage with this holder and
     * its itemView; setDataClear and showMemberGreeting empty it with
     * removeCallbacksAndMessages(null).
     */
    val handler = Handler(Looper.getMainLooper()) { msg -> onGreetingMessage(this@MemberBenefitViewHolder, itemView, msg) }

    override fun bindData(item: IItem<ItemValue>) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1564495851")) {
            `$ipChange`?.`ipc$dispatch`("1564495851", arrayOf(this,item));
            return
        }
        super.bindData(item)
        // Both values come from the first inner item's property data; a missing adapter, item or
        // key leaves memberFlag at 1 and subtitle null.
        memberFlag = item.getComponent().getInnerAdapter()?.data?.get(0)?.property?.data?.getInteger("memberFlag") ?: 1
        subtitle = item.getComponent().getInnerAdapter()?.data?.get(0)?.property?.data?.getString("subTitle")
        // Items of type 5029 hide the background image and never show the greeting.
        val isAlgoryRaise = item.component.innerAdapter?.data?.get(0)?.type == 5029
        if (isAlgoryRaise){
            binding.benefitBackground.visibility = View.GONE
        }else{
            binding.benefitBackground.visibility = View.VISIBLE
        }
        if (subtitle != null && !isAlgoryRaise) {
            // lastTime is 0 if nothing has been stored for this user. The greeting shows when
            // lastTime and server time fall on different days, e.g. last stored yesterday evening
            // and now this morning. The stored value changes only in setDataClear, so until then
            // every bind repeats this check against the old value.
            val lastTime = MovieCacheSet.getInstance().getLong(getShowGreetingSPKey(), 0)
            val serverTime = TimeSyncer.getServerTime()
            val isUnExpired = DateUtil.isSameDay(lastTime, serverTime)
            if (!isUnExpired){
                // Set before the greeting is shown so that whichever path later calls setDataClear
                // stores this time as the last-shown day.
                showGreetingTime = serverTime
                // Hands this holder to OverlayWindowManager as an IHomeMemberGreeting, whose
                // methods here are showMemberGreeting and isGreetingVisible.
                OverlayWindowManager.setMemberGreeting(this)
                setGreetingPre(subtitle)
            }
        }
        // memberFlag 10 selects the first image and any other value the second; this runs on every
        // bind, whether or not the greeting is shown.
        binding.benefitBackground.setUrl(if (memberFlag == 10) {
            "https://gw.alicdn.com/imgextra/i2/O1CN01AjauV71IwoDz7OZvC_!!6000000000958-2-tps-1053-189.png"
        } else {
            "https://gw.alicdn.com/imgextra/i3/O1CN01lXrLEm1joYihHOLSi_!!6000000004595-2-tps-1053-189.png"
        })
    }

    override fun isGreetingVisible(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "-982915791")) {
            return `$ipChange`?.`ipc$dispatch`("-982915791", arrayOf(this)) as Boolean;
        }
        // True only between setGreetingPre making the container visible and setDataClear hiding it
        // again.
        return binding.greetingContainer.visibility == View.VISIBLE
    }

    private fun getShowGreetingSPKey(): String {
        if (AndroidInstantRuntime.support(`$ipChange`, "1013291592")) {
            return `$ipChange`?.`ipc$dispatch`("1013291592", arrayOf(this)) as String;
        }
        // The current user id is the key suffix, so each account keeps its own last-shown day.
        return "key_show_out_greeting_timestamp_" + UserProfileWrapper.getInstance().getUserId()
    }

    override fun onCreate() {
        if (AndroidInstantRuntime.support(`$ipChange`, "1671673459")) {
            `$ipChange`?.`ipc$dispatch`("1671673459", arrayOf(this));
            return
        }
        super.onCreate()
        // Rounds the root's corners by 9 dp; clipping to the outline cuts the content drawn inside
        // the root to that rounded shape.
        val shapeBuilder = ShapeBuilder.create().radius(DisplayUtil.dip2px(9f))
        shapeBuilder.build(binding.getRoot())
        binding.getRoot().setClipToOutline(true)
        recyclerView.addItemDecoration(MemberBenefitItemDecoration())
        // Ties clearing to the fragment's ON_DESTROY, so the show time is stored and pending
        // messages are dropped when the page goes away, even if the holder is never recycled.
        getPageContext().getFragment()?.lifecycle?.addObserver(object: LifecycleObserver{
            private val `$ipChange`: IpChange? = null
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (AndroidInstantRuntime.support(`$ipChange`, "263355678")) {
                    `$ipChange`?.`ipc$dispatch`("263355678", arrayOf(this));
                    return
                }
                setDataClear()
            }
        })
    }

    override fun onMessage(type: String, objects: Map<String, Any>?): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "2135827243")) {
            return `$ipChange`?.`ipc$dispatch`("2135827243", arrayOf(this,type, objects)) as Boolean;
        }
        // Forwards the message to each child holder that is currently bound. Positions without a
        // view holder are skipped. An exception is rethrown only in debuggable builds; otherwise
        // it is swallowed so the remaining children still receive the message. The result is false
        // in every case.
        val adapter = recyclerView.adapter
        val itemCount = adapter?.itemCount ?: 0
        for (i in 0 until itemCount) {
            try {
                val holder: RecyclerView.ViewHolder = (recyclerView
                    .findViewHolderForAdapterPosition(i)
                    ?: continue)
                if (holder is VBaseHolder<*, *>) {
                    holder.onMessage(type, objects)
                }
            } catch (exception: Exception) {
                if (AppInfoProviderProxy.isDebuggable()) {
                    throw RuntimeException(exception)
                }
            }
        }
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "-216543651")) {
            return `$ipChange`?.`ipc$dispatch`("-216543651", arrayOf(this)) as Boolean;
        }
        // Automatic click tracking is turned off for this container; the next two methods do the
        // same for exposure tracking and auto actions.
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "1616337067")) {
            return `$ipChange`?.`ipc$dispatch`("1616337067", arrayOf(this)) as Boolean;
        }
        return false
    }

    override fun enableAutoAction(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "1277476714")) {
            return `$ipChange`?.`ipc$dispatch`("1277476714", arrayOf(this)) as Boolean;
        }
        return false
    }

    override fun onRecycled() {
        if (AndroidInstantRuntime.support(`$ipChange`, "2079111326")) {
            `$ipChange`?.`ipc$dispatch`("2079111326", arrayOf(this));
            return
        }
        // Clears before super so the timestamp is stored and the handler emptied before the holder
        // can be reused.
        setDataClear()
        super.onRecycled()
    }

    private fun setDataClear() {
        if (AndroidInstantRuntime.support(`$ipChange`, "372619629")) {
            `$ipChange`?.`ipc$dispatch`("372619629", arrayOf(this));
            return
        }
        // A second clear after the first finds 0 here and writes nothing.
        if (showGreetingTime > 0){
            MovieCacheSet.getInstance().putLong(getShowGreetingSPKey(), showGreetingTime)
            showGreetingTime = 0
        }
        // Removing pending messages keeps a delayed 4096 from animating a view that has already
        // been hidden or reused.
        binding.greetingContainer.visibility = View.GONE
        handler.removeCallbacksAndMessages(null)
    }

    private fun setGreetingPre(subtitle: String?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-299464016")) {
            `$ipChange`?.`ipc$dispatch`("-299464016", arrayOf(this,subtitle));
            return
        }
        binding.greetingBackground.setLoadOriginImage(true)
        binding.greetingBackground.setUseOriginalUrl(true)
        // memberFlag 10 uses the first set of art and colours, any other value the second; the
        // text and the indicator always share one colour.
        if (memberFlag == 10) {
            downloadBackgroundImage("https://gw.alicdn.com/imgextra/i2/O1CN01OrNNqy1groh9qYMou_!!6000000004196-49-tps-1053-189.webp")
            binding.greetingIcon.setUrl("https://gw.alicdn.com/imgextra/i2/O1CN01cdE8H31fgziQeCYCU_!!6000000004037-2-tps-93-189.png")
            binding.greetingText.setTextColor(ResHelper.getColor(R.color.black_diamond_text))
            binding.greetingIndicator.setColor(ResHelper.getColor(R.color.black_diamond_text))
        } else {
            downloadBackgroundImage("https://gw.alicdn.com/imgextra/i1/O1CN01xxJl9N1XRPJZ6bH1R_!!6000000002920-49-tps-1053-189.webp")
            binding.greetingIcon.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01QdQNc91HHIiUGRds1_!!6000000000732-2-tps-93-189.png")
            binding.greetingText.setTextColor(ResHelper.getColor(R.color.cb_vip_title))
            binding.greetingIndicator.setColor(ResHelper.getColor(R.color.cb_vip_title))
        }
        subtitle?.let {
            // Turns bold tags into colour tags, so "<b>5</b>" renders 5 in colour #ff4361 rather
            // than in bold.
            val text = it.replace("<b>".toRegex(), "<font color=\"#ff4361\">")
                .replace("</b>".toRegex(), "</font>")
            binding.greetingText.text = Html.fromHtml(text)
        }
        // A previous slide and fade leave translationX shifted and alpha at 0; without this reset,
        // a reused view would show the greeting invisible or offset.
        binding.greetingContainer.alpha = 1f
        binding.greetingContainer.translationX = 0f
        binding.greetingContainer.visibility = View.VISIBLE
        binding.greetingContainer.setOnClickListener { view -> onGreetingClick(this, view) }
    }

    private fun setGreetingViewAnimation(animDuration: Long) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1245220902")) {
            `$ipChange`?.`ipc$dispatch`("-1245220902", arrayOf(this,animDuration));
            return
        }
        // Only one slide runs at a time; a tap or message during a running slide is dropped.
        if (objectAnimator?.isRunning == true) {
            return
        }
        if (binding.greetingContainer.visibility != View.VISIBLE){
            // Nothing to anchor the greeting to while the list is still empty
            if (recyclerView.childCount == 0 && (recyclerView.adapter?.itemCount?:0) == 0){
                return
            }
        }
        val layoutManager = recyclerView.layoutManager
        // The slide is measured against the child at position 0. If that child is not laid out, no
        // animation starts and the greeting stays where it is.
        val findViewByPosition = layoutManager?.findViewByPosition(0)
        if (findViewByPosition != null) {
            // Target offset is the first child's width minus 70% of the greeting's width: a 300 px
            // child and a 200 px greeting give 300 − 140 = 160 px.
            val translateX = findViewByPosition.width - binding.greetingContainer.width * 0.7f
            objectAnimator = ObjectAnimator.ofFloat(binding.greetingContainer, "translationX", translateX)
            objectAnimator?.addListener(object : Animator.AnimatorListener {
                private val `$ipChange`: IpChange? = null
                override fun onAnimationStart(animation: Animator) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-479370723")) {
                        `$ipChange`?.`ipc$dispatch`("-479370723", arrayOf(this,animation));
                        return
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-267151932")) {
                        `$ipChange`?.`ipc$dispatch`("-267151932", arrayOf(this,animation));
                        return
                    }
                    // Only a finished slide starts the fade-out; a cancelled slide leaves the
                    // greeting visible.
                    setGreetingAnimatorEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "919806283")) {
                        `$ipChange`?.`ipc$dispatch`("919806283", arrayOf(this,animation));
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-1061585398")) {
                        `$ipChange`?.`ipc$dispatch`("-1061585398", arrayOf(this,animation));
                        return
                    }
                }
            })
            // Both callers pass 1000 ms.
            objectAnimator?.setDuration(animDuration)
            objectAnimator?.start()
        }
    }

    private fun downloadBackgroundImage(url:String){
        if (AndroidInstantRuntime.support(`$ipChange`, "-672722303")) {
            `$ipChange`?.`ipc$dispatch`("-672722303", arrayOf(this,url));
            return
        }
        // The download runs in the fragment's lifecycleScope, so it stops with the fragment; with
        // no fragment nothing is loaded. Only a valid Bitmap replaces the background, and any
        // other result leaves it unchanged.
        getPageContext().getFragment()?.lifecycleScope?.launch {
            val bitmap = context.loadBitmap(url) as? Bitmap
            if (bitmap?.isValidBitmap() == true) {
                //withContext执行完，会将bitmap转换完到主线程执行showBackgroundBitmap再设置
                withContext(Dispatchers.Main) {
                    binding.greetingBackground.showBackgroundBitmap(bitmap)
                }
            }
        }
    }

    private fun setGreetingAnimatorEnd(){
        if (AndroidInstantRuntime.support(`$ipChange`, "619521781")) {
            `$ipChange`?.`ipc$dispatch`("619521781", arrayOf(this));
            return
        }
        // A 1000 ms fade follows the slide, and its end clears the greeting. From
        // showMemberGreeting that makes 3 s delay + 1 s slide + 1 s fade.
        binding.greetingContainer.animate().alpha(0f).setDuration(1000).setListener(object:
            AnimatorListenerAdapter(){
            private val `$ipChange`: IpChange? = null
            override fun onAnimationEnd(animation: Animator) {
                if (AndroidInstantRuntime.support(`$ipChange`, "-1267874763")) {
                    `$ipChange`?.`ipc$dispatch`("-1267874763", arrayOf(this,animation));
                    return
                }
                setDataClear()
            }
        })
    }

    override fun showMemberGreeting() {
        if (AndroidInstantRuntime.support(`$ipChange`, "15942014")) {
            `$ipChange`?.`ipc$dispatch`("15942014", arrayOf(this));
            return
        }
        // Dismisses the current overlay through OverlayManager and empties the handler, so at most
        // one 4096 is pending. The message is posted only while the greeting is visible.
        OverlayManager.getInstance().onDismiss()
        handler.removeCallbacksAndMessages(null)
        if (binding.greetingContainer.visibility == View.VISIBLE) {
            handler.sendMessageDelayed(handler.obtainMessage(4096), 3000)
        }
    }
}
