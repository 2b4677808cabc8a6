/*
 * Shows one home-page preview video card with a title, a movie name, a score or want-count line,
 * an action button and an embedded muted video layer. The constructor inflates the layout and puts
 * a VideoMuteLayer's content view into the video container. Callers then hand in a
 * PreviewVideoListManager with setVideoManager, bind data with initData and start or stop playback
 * with setItemSelected. initData fills the texts, passes the show to setupButton and the video
 * model to the layer. Each method and custom property accessor first asks InstrumentAPI whether
 * the shared companion ISurgeon handles its key, and if so hands the call to it instead of running
 * its own body.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.videobase.controller.UIState
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.video.PreviewVideoListManager
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.DataUtil
import java.text.DecimalFormat
import unnamed.CollectionUtils
import unnamed.ResourceUtils
import unnamed.VideoHelperHolder
import unnamed.VideoMuteLayer
import unnamed.applyBold
import unnamed.showStatusFlag

/**
 * The JvmOverloads constructor lets both XML inflation and code create the view, and the layout is
 * inflated straight into this RelativeLayout.
 */
class BricksHomePreviewVideoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
)  : RelativeLayout(context, attrs, defStyleAttr) {

    private val layoutVideoView: ViewGroup
    /**
     * Read only when setupButton runs, so a listener set afterwards is not on the button until
     * setupButton is called again.
     */
    var onClickActionBtnListener: OnClickListener? = null
        get() {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "2")) {
                return pa!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as OnClickListener?
            }
            return field
        }
        set(value) {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "3")) {
                pa!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    private val tvTitle: TextView
    private val tvMovieName: TextView
    private val tvDesc: TMTextView
    private val tvDescSuffix: TextView
    /**
     * setupButton reads the button through this getter, so a dispatched result decides which view
     * is styled and tracked.
     */
    val btnAction: TextView
        get() {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "1")) {
                return pa!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as TextView
            }
            return field
        }
    private val layoutDesc: ViewGroup

    private val mVideoViewController: VideoMuteLayer

    private lateinit var videoManager: PreviewVideoListManager

    /**
     * Tracking actions looked up under the "buy" and "want" keys; set it before initData, or
     * setupButton records no exposure.
     */
    var actionMap: Map<String, Action>? = null
        @Suppress("UNCHECKED_CAST")
        get() {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "4")) {
                return pa!!.`surgeon$dispatch`("4", arrayOf<Any>(this)) as Map<String, Action>?
            }
            return field
        }
        set(value) {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "5")) {
                pa!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    /**
     * Returns the same layer created in init unless the call is dispatched.
     */
    val youkuViewController: VideoMuteLayer
        get() {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "7")) {
                return pa!!.`surgeon$dispatch`("7", arrayOf<Any>(this)) as VideoMuteLayer
            }
            return mVideoViewController
        }

    init {
        // Passing this as the root attaches the inflated layout as a child of this view and
        // returns this view, so the lookups search the whole card.
        val view = View.inflate(context, R.layout.layout_bricks_preview_video, this)
        btnAction = view.findViewById(R.id.btn_action)
        tvTitle = view.findViewById(R.id.tv_title)
        tvMovieName = view.findViewById(R.id.tv_movie_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvDescSuffix = view.findViewById(R.id.tv_desc_suffix)
        layoutDesc = view.findViewById(R.id.layout_desc)
        tvDescSuffix.applyBold(true)

        layoutVideoView = view.findViewById(R.id.fl_video_container)
        mVideoViewController = VideoMuteLayer(context)
        // MATCH_PARENT in FrameLayout params makes the player fill the video container.
        mVideoViewController.contentView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Clearing the container first leaves the player content view as its only child.
        layoutVideoView.removeAllViews()
        layoutVideoView.addView(mVideoViewController.contentView, 0)
    }

    private fun bindVideo(model: SmartVideoMo) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "9")) {
            pa!!.`surgeon$dispatch`("9", arrayOf<Any>(this, model))
            return
        }
        // The whole model goes to the layer, which loads the video from it.
        mVideoViewController.bindData(model)

    }

    fun initData(videoData: SmartVideoMo) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "8")) {
            pa!!.`surgeon$dispatch`("8", arrayOf<Any>(this, videoData))
            return
        }
        tvTitle.text = videoData.title
        tvMovieName.text = videoData.show?.showName
        // Both description texts are cleared first, so a reused view shows nothing from an earlier
        // show when the new one has no score or want count.
        tvDesc.text = ""
        tvDescSuffix.text = ""
        videoData.show?.let { showMo ->
            val scoreAndFavor = showMo.scoreAndFavor
            if (scoreAndFavor != null) {
                //优先展示评分
                val score = scoreAndFavor.score?.score?.toDouble()?.takeIf { it > 0 }
                if (score != null) {
                    // The value from getValidRemark is shown with one decimal place, so 8 displays
                    // as 8.0 next to the score unit.
                    tvDesc.text = DecimalFormat("0.0").format(OscarUtilV2.getValidRemark(score))
                    tvDescSuffix.text = "分"
                } else if (DateUtils.isDateAfterOrNull(showMo.getOpenDay(), TimeSyncer.instance.getServerTime())) {
                    //上映前：展示“xxxx想看”
                    scoreAndFavor.favorCount?.takeIf { it > 0 }?.let { favor ->
                        val favorMap = DataUtil.splitCountToSparseArray(favor)
                        // Entry 0 of the split count is the main number, and entry 1 is put in
                        // front of the want_title string in the suffix.
                        tvDesc.text = favorMap[0]
                        tvDescSuffix.text = "${favorMap[1]}${ResourceUtils.getString(R.string.want_title)}"
                    }
                } else {
                    //上映后：展示评分名称
                    tvDescSuffix.text = scoreAndFavor.score?.scoreName
                }

            }
            // With no show at all, setupButton is skipped and the button keeps the text, style and
            // listener of its last binding.
            setupButton(showMo)

        }
        // The video is bound even when the show is null.
        bindVideo(videoData)


    }

    fun setItemClickListener(listener: OnClickListener) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "11")) {
            pa!!.`surgeon$dispatch`("11", arrayOf<Any>(this, listener))
            return
        }
        // The same listener goes on the title, movie name and description area, but not on the
        // button or the video.
        tvTitle.setOnClickListener(listener)
        tvMovieName.setOnClickListener(listener)
        layoutDesc.setOnClickListener(listener)

    }

    fun setItemSelected(isSelect: Boolean) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "10")) {
            pa!!.`surgeon$dispatch`("10", arrayOf<Any>(this, isSelect))
            return
        }
        if (isSelect) {
            // videoManager is lateinit, so selecting before setVideoManager throws
            // UninitializedPropertyAccessException.
            videoManager.onItemSelect(mVideoViewController)
        } else {
            // Deselecting only resets the layer's UI state and does not go through the manager.
            mVideoViewController.uiState = UIState.STATE_NON
        }
    }

    fun setVideoManager(videoManager: PreviewVideoListManager) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "6")) {
            pa!!.`surgeon$dispatch`("6", arrayOf<Any>(this, videoManager))
            return
        }
        this.videoManager = videoManager
        // The layer keeps its own link to the manager, and this field is what setItemSelected
        // uses.
        mVideoViewController.attachManager(videoManager)
    }

    fun setupButton(data: ShowMo) {
        val pa = `$surgeonFlag`
        if (InstrumentAPI.support(pa, "12")) {
            pa!!.`surgeon$dispatch`("12", arrayOf<Any>(this, data))
            return
        }
        val btnAction = btnAction
        // This default listener is replaced for VOD and removed for a watched show below.
        btnAction.setOnClickListener(onClickActionBtnListener)
        //展示不同的ui
        var showPreSale = false

        when (data.soldType) {
            "PRE" -> {

                btnAction.text = "预售"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            }
            "NORMAL" -> {

                btnAction.text = "购票"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
            }
            "VOD" -> {
                btnAction.text = "看正片"
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                // The VOD button plays the film itself and ignores onClickActionBtnListener.
                btnAction.setOnClickListener { onWatchFilmClick(btnAction, data, it) }
            }
            else -> {
                // Status 0 shows the want style, 2 shows watched with no click handler, and any
                // other value, null included, shows the already-wanted style.
                if (data.userShowStatus != null && data.userShowStatus == 0) {
                    btnAction.text = "想看"
                    ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)

                } else if (data.userShowStatus != null && data.userShowStatus == 2) {
                    btnAction.text = "已看过"
                    ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                    btnAction.setOnClickListener(null)
                } else {
                    btnAction.text = "已想看"
                    ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                }
            }
        }


        // Forces a redraw after the text and style change.
        btnAction.invalidate()


        // Only PRE and NORMAL count as ticket sales, so they track the "buy" action and every
        // other sold type tracks "want".
        when (data.soldType) {
            "PRE" -> {
                showPreSale = true
            }
            "NORMAL" -> {
                showPreSale = true
            }

        }
        var info: TrackInfo? = null
        actionMap?.let {
            val action = if (showPreSale)
                it["buy"]
            else
                it["want"]
            if (action != null) {
                info = action.trackInfo
                // The status flag is written into the action's own args map, so each bind
                // overwrites is_want on that shared TrackInfo before the exposure.
                info?.args?.put("is_want", data.showStatusFlag())
                UserTrackProviderProxy.expose(btnAction, info)
            }
        }

    }

    companion object {

        /**
         * It sits in the companion, so one value serves every instance, and Transient keeps it out
         * of Java serialization.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * 看正片点击
         */
        @JvmStatic
        private fun onWatchFilmClick(btnAction: TextView, showMo: ShowMo, view: View) {
            val pa = `$surgeonFlag`
            if (InstrumentAPI.support(pa, "13")) {
                pa!!.`surgeon$dispatch`("13", arrayOf<Any>(btnAction, showMo, view))
                return
            }
            // Uses the button's context to start playback of the show.
            VideoHelperHolder.instance.playVod(btnAction.context, showMo)
        }
    }


}
