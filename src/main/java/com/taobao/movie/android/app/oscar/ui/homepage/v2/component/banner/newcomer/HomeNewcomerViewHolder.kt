/*
 * Binds a newcomer banner card on the home recommend page. It sizes the card from the responsive
 * page width, styles it from the host fragment's video and environment state, plays a Lottie
 * background and shows a remark with highlighted parts. A countdown shows a day count or a ticking
 * timer until the offer expires. bindData stores the fragment and default height that onMessage
 * later uses to restore the card once the video banner disappears.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.newcomer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ShapeBuilder
import com.alibaba.responsive.widget.size.ResponsiveSize
import com.velnotor.onearch.adapter.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.responsive.util.ResponsiveUtil
import com.alibaba.responsive.util.SpanUtil
import com.alibaba.pictures.ut.DogCat
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.uiInfo.HomePageNewComerVO
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class HomeNewcomerViewHolder(itemView: View) : BaseViewHolder<HomePageNewComerVO>(itemView) {
    var fragment: HomeRecommendFragment? = null
    /**
     * Captured from the item view's layout params only while still 0, so later binds restore this
     * value even after a video-height override; a negative value such as MATCH_PARENT is kept and
     * never applied.
     */
    var newComerDefaultHeight = 0

    override fun bindData(item: IItem<ItemValue>) {
        val layoutNewcomer = itemView.findViewById<LinearLayout>(R.id.layout_newcomer)
        val ivBg = itemView.findViewById<SafeLottieAnimationView>(R.id.home_new_comer_img)
        val tvTitle = itemView.findViewById<TextView>(R.id.home_new_comer_title)
        val tvSubTitle = itemView.findViewById<TextView>(R.id.home_new_comer_subTitle)
        val btnBookmark = itemView.findViewById<TextView>(R.id.home_new_comer_btn)
        val countDownTextView = itemView.findViewById<TimerTextView>(R.id.home_new_comer_btn_notify)

        ShapeBuilder.create().radius(DisplayUtil.dp2px(4.5f))
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                -0x808, -0x1819
            ).build(itemView.findViewById<View>(R.id.layout_newcomer))
        val size = getResponsiveSize(context)
        if (layoutNewcomer.layoutParams != null) {
            layoutNewcomer.layoutParams.height = size.suggestHeight
            // Reassigning the same params object makes the view request a layout with the new
            // height.
            layoutNewcomer.layoutParams = layoutNewcomer.layoutParams
        }

        // A host that is not a HomeRecommendFragment leaves this null, so every fragment check
        // below is false.
        fragment = item.pageContext.fragment as? HomeRecommendFragment
        if (newComerDefaultHeight == 0) {
            newComerDefaultHeight = itemView.layoutParams.height
        }
        if (newComerDefaultHeight > 0) {
            itemView.layoutParams.height = newComerDefaultHeight
        }

        // Background and elevation are reset on every bind because a reused holder may still carry
        // the environment styling below.
        itemView.setBackgroundColor(ResHelper.getColor(R.color.white))
        itemView.elevation = DisplayUtil.dp2px(0f).toFloat()

        // With a video shown without an environment and not animating, the card takes the video
        // view's height; onMessage undoes this in the same state.
        if (fragment?.hasVideoNoEnvironment().isTrue()
            && fragment?.videoViewVisible().isTrue()
            && !fragment?.isHomeVideoAnimating().isTrue()
        ) {
            itemView.layoutParams.height = fragment?.getVideoViewHeight() ?: newComerDefaultHeight
        }

        if (fragment?.hasEnvironment().isTrue()) {
            itemView.elevation = DisplayUtil.dp2px(10f).toFloat()
            itemView.setBackgroundColor(ResHelper.getColor(R.color.transparent))
        }

        ivBg.setAnimationFromUrl(value.lottieUrl)
        ivBg.playAnimation()
        tvTitle.text = value.title

        // bold parts of the remark are shown in red
        val html = value.remark?.replace("<b>", "<font color=\"#FF313B\">")
            ?.replace("</b>", "</font>") ?: ""
        tvSubTitle.text = Html.fromHtml(html)

        btnBookmark.text = value.buttonTxt
        btnBookmark.setOnClickListener {
            LoginHelper.runAfterLogin(Runnable {
                val detailUrl = value.detailUrl
                // An empty link does nothing, not even click tracking.
                if (detailUrl.isNullOrEmpty()) {
                    return@Runnable
                }
                UserTrackProviderProxy.click(itemAction?.trackInfo, true)
                // A null trackInfo puts the literal text null into the spm value through the
                // string template.
                val params = arrayOf(
                    "spm",
                    "${DogCat.getSpmAB()}." +
                            "${itemAction?.trackInfo?.spmc}." +
                            "${itemAction?.trackInfo?.spmd}denter"
                )
                val finalUrl = NavigatorUtil.addParam(detailUrl, true, *params)
                MovieNavigator.handleUrlSimple(context, finalUrl)
            })
        }

        // The difference is compared with 86,400,000, one day in milliseconds, so it is in
        // milliseconds despite the name.
        val seconds = value.expireTime - TimeSyncer.getServerTime()
        countDownTextView?.apply {
            when {
                // Missing notify text is checked first, so it hides the view even when time
                // remains.
                value.buttonNotify.isNullOrEmpty() -> {
                    visibility = View.GONE
                }
                seconds <= 0 -> {
                    visibility = View.GONE
                }
                seconds > 24 * 60 * 60 * 1000 -> {
                    stopTimer()
                    // 259,200,000 ms gives 3.0 and "3天", while 1.5 days truncates to "1天".
                    val daysReturnString =
                        (seconds / (24 * 60 * 60 * 1000.0)).toInt().toString() + '天'
                    text = value.buttonNotify?.replace("{0}", daysReturnString)
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.VISIBLE
                    // The three placeholders receive hours, minutes and seconds; stopping first
                    // keeps a timer from an earlier bind from running alongside the new one.
                    setTimerHint(value.buttonNotify?.replace("{0}", "%s:%s:%s"))
                    stopTimer()
                    startTimerByHourMinSec(seconds)
                    setOnTimeoutListener {
                        stopTimer()
                        visibility = View.GONE
                    }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onMessage(type: String, eventData: Map<String, Any>?): Boolean {
        if (type == "home_video_banner_gone") {
            if (fragment?.hasVideoNoEnvironment().isTrue()) {
                itemView.layoutParams.height = newComerDefaultHeight
                itemView.requestLayout()
            }
        }
        return super.onMessage(type, eventData)
    }

    /**
     * Width is the span width, or the screen width when that is 0. Suggested width is that minus
     * 12dp per side, e.g. 1080 minus 72 gives 1008 at 3x density. Height is 0.2279 of it, about
     * 229. On large screens whose span exceeds the default, width is divided by span over default,
     * so twice the default span turns 1600 into 800.
     */
    fun getResponsiveSize(context: Context): ResponsiveSize {
        val ratio = 0.22792023f
        val width: Int =
            ResponsiveUtil.getSpanWidth(context, ResponsivePageStateCache.getInstance().getSpan(context)).let { w ->
                if (w != 0) w else ResponsiveUtil.getScreenWidth(context)
            }
        var horizontalDefaultPadding = (width - DisplayUtil.dp2px(12f) * 2f).toInt()
        if (ResponsiveUtil.isLargeScreen(context)) {
            val span = ResponsivePageStateCache.getInstance().getSpan(context)
            if (span > SpanUtil.getDefaultSpan()) {
                horizontalDefaultPadding =
                    (width / (span.toFloat() / SpanUtil.getDefaultSpan())).toInt()
            }
        }
        val height = ratio * horizontalDefaultPadding
        val responsiveSize = ResponsiveSize()
        responsiveSize.suggestWidth = horizontalDefaultPadding
        responsiveSize.suggestHeight = height.toInt()
        responsiveSize.screenWidth = width
        return responsiveSize
    }

    /**
     * Item clicks are ignored; navigation comes only from the button listener.
     */
    override fun onItemClick(view: View) {}

    override fun enableAutoAction(): Boolean {
        return false
    }
}
