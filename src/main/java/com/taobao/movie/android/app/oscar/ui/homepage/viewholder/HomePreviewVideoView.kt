/*
 * Renders one homepage trailer card: a title, a show name, a score or want-count line, an action
 * button and a muted embedded player. The layout and the player's video view are set up once at
 * construction. initData then fills the text, styles the button through setupButton and hands the
 * video data to the player controller. Playback runs through a shared VideoHomeTrailerManager
 * supplied by setVideoManager, which must be called before setItemSelected. Button clicks go to
 * onClickActionBtnListener and exposure tracking reads actionMap, so both should be set before
 * initData.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeTrailerManager
import com.taobao.movie.android.business.R as BusinessR
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer

import java.text.DecimalFormat

import unnamed.CollectionUtils6
import unnamed.DensityUtil
import unnamed.ResourceUtils
import com.taobao.movie.android.utils.OscarUtilV2
import unnamed.UrlHelper
import unnamed.showStatusFlag

class HomePreviewVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    val btnAction: TextView
    private val tvTitle: TextView
    private val tvMovieName: TextView
    private val tvDesc: TextView
    private val layoutVideoView: ViewGroup
    /**
     * lateinit: reading it before setVideoManager throws UninitializedPropertyAccessException, so
     * setItemSelected depends on that call order.
     */
    private lateinit var videoManager: VideoHomeTrailerManager
    /**
     * Read-only public access to the private controller; it always returns the instance created in
     * init.
     */
    val youkuViewController: MuteYoukuViewController
        get() = muteYoukuViewController
    private val muteYoukuViewController: MuteYoukuViewController
    /**
     * Tracking actions keyed by "buy" or "want"; when null, setupButton skips exposure tracking
     * entirely.
     */
    var actionMap: Map<String, Action>? = null
    /**
     * Read when setupButton runs, so assigning it afterwards does not reach a button that is
     * already set up.
     */
    var onClickActionBtnListener: OnClickListener? = null

    init {
        // Inflates with this view as parent, so the layout's children are attached directly and
        // can be found by id below.
        val view = inflate(context, R.layout.layout_home_preview_video, this)
        btnAction = view.findViewById(R.id.btn_action) as TextView
        tvTitle = view.findViewById(R.id.tv_title) as TextView
        tvMovieName = view.findViewById(R.id.tv_movie_name) as TextView
        tvDesc = view.findViewById(R.id.tv_desc) as TextView
        layoutVideoView = view.findViewById(R.id.fl_video_container) as ViewGroup
        muteYoukuViewController = MuteYoukuViewController(context, 22)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        muteYoukuViewController.getVideoView().setLayoutParams(layoutParams)
        // Clears whatever the layout put in the container, so the player's video view, filling it
        // at index 0, is its only child.
        layoutVideoView.removeAllViews()
        layoutVideoView.addView(muteYoukuViewController.getVideoView(), 0)
    }

    private fun bindVideo(data: SmartVideoMo) {
        muteYoukuViewController.bindData(data)
    }

    fun initData(videoData: SmartVideoMo) {
        tvTitle.text = videoData.title
        val showMo = videoData.show
        tvMovieName.text = showMo?.showName
        val showScore = showMo?.scoreAndFavor
        // Stays null when the show has no score data, which clears tvDesc.
        var spanned: CharSequence? = null
        if (showScore != null) {
            // a positive score wins; otherwise unreleased shows display the want count
            val score = showScore.score?.score?.takeIf { it.toDouble() > 0.0 }
            if (score != null) {
                // The size and bold spans are set before the suffix is appended and are exclusive,
                // so they cover only the number; the colour span is set afterwards over the whole
                // text. The number prints with one decimal, e.g. a remark of 8 shows as "8.0".
                val spannableStringBuilder = SpannableStringBuilder(DecimalFormat("0.0").format(OscarUtilV2.getValidRemark(score.toDouble())))
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(DensityUtil.dip2px(13f)), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append("分")
                spannableStringBuilder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_secondary_orange)), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanned = spannableStringBuilder
            } else if (DateUtils.isFutureDate(videoData.show?.openDay, TimeSyncer.getCurrentTime())) {
                val favorCount = showScore.favorCount?.takeIf { it > 0 }
                // formatCount yields a number part and a unit part, which are joined with the want
                // label; with no positive count the line is blank.
                spanned = if (favorCount != null) "${CollectionUtils6.formatCount(favorCount)[0] as String}${CollectionUtils6.formatCount(favorCount)[1] as String}${ResourceUtils.getString(BusinessR.string.want_title)}" else ""
            } else {
                spanned = showScore.score?.scoreName
            }
        }
        tvDesc.text = spanned
        // With no show, the button keeps whatever text, style and listener it had from an earlier
        // bind.
        videoData.show?.let { setupButton(it) }
        bindVideo(videoData)
    }

    /**
     * Selecting hands this card's video view and controller to the shared manager and starts
     * playback unless autoPlay is false. Deselecting pauses only a controller that is playing and
     * resets its UI state, without detaching it from the manager.
     */
    fun setItemSelected(show: Boolean, autoPlay: Boolean = true) {
        if (show) {
            videoManager.setTrailerView(youkuViewController.getVideoView())
            videoManager.setPlayController(youkuViewController)
            if (autoPlay) {
                videoManager.play()
            }
        } else {
            if (youkuViewController.isPlaying) {
                youkuViewController.doPause()
                youkuViewController.fireUIStateChange(NewUIState.STATE_NON, null)
            }
        }
    }

    fun setVideoManager(videoManager: VideoHomeTrailerManager) {
        this.videoManager = videoManager
        // The controller is given the same manager that this view uses for selection.
        muteYoukuViewController.setVideoPlayManager(videoManager)
    }

    fun setupButton(data: ShowMo) {
        // Default listener for every branch; the VOD branch replaces it and userShowStatus 2
        // removes it.
        btnAction.setOnClickListener(onClickActionBtnListener)

        when (data.soldType) {
            "NORMAL" -> {
                btnAction.text = "购票"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
            }
            "PRE" -> {
                btnAction.text = "预售"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            }
            "VOD" -> {
                btnAction.text = "看正片"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                btnAction.setOnClickListener { UrlHelper.openTppMovie(btnAction.context, data) }
            }
            else -> {
                // Other sale types fall back to the user's status: 0 gets the TYPE_WANT style, 2
                // disables clicks, and any other value gets the TYPE_WANT_DONE style.
                when (data.userShowStatus) {
                    0 -> {
                        btnAction.text = "想看"
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                    }
                    2 -> {
                        btnAction.text = "已看过"
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                        btnAction.setOnClickListener(null)
                    }
                    else -> {
                        btnAction.text = "已想看"
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                    }
                }
            }
        }
        // PRE and NORMAL track as "buy"; every other type, VOD included, tracks as "want".
        val key = if (data.soldType == "PRE" || data.soldType == "NORMAL") "buy" else "want"

        // Mutates the action's trackInfo in place, adding is_want from showStatusFlag before
        // exposing the button; no matching action means no exposure.
        actionMap?.get(key)?.apply {
            trackInfo?.apply {
                args.set("is_want", data.showStatusFlag())
            }
            UserTrackProviderProxy.expose(btnAction, trackInfo)
        }
    }
}
