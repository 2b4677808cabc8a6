/*
 * Fills a film detail page's top title bar with the film's title, score, stars, poster and a
 * want-to-watch toggle, and wires its share button. The constructor looks up the child views once
 * and keeps the fragment and a model. updateTitleBar reads that model, draws the bar and picks the
 * toggle's state from userWantStatus. It then calls updateWantedWatch, which sets the toggle's
 * look and click listener. A click logs tracking and calls toggleFavor, which picks an add or
 * cancel operation and passes it to ChangeFavorViewModel.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.toptitlebar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.app.share.ShareUtils
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragmentV2
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus
import com.taobao.movie.android.app.ui.filmdetail.v2.util.FilmDetailUiUtils
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import unnamed.isFastClick
import com.taobao.movie.android.commonutil.kotlin.setTextOrHide
import com.taobao.movie.android.home.R
import com.taobao.movie.android.onearch.event.addTrackArg
import com.taobao.movie.android.onearch.event.trackClick
import com.taobao.movie.android.onearch.event.trackExpose
import com.taobao.movie.android.utils.DisplayUtil

class FilmDetailTopTitleBar(titleView: View, fragment: FilmDetailFragmentV2, filmDetailTopModel: FilmDetailTopModel?) {

    private var titleText: TextView? = null
    private var scoreText: TextView? = null
    private var userScoreBar: MovieRatingBar? = null
    private var posterView: MoImageView? = null
    private var wantedWatchLayout: LinearLayout? = null
    private var wantedWatchIcon: IconFontTextView? = null
    private var wantedWatchStatus: TextView? = null
    /**
     * Source of the activity and of the topBasePageInfo track info used for click and exposure
     * tracking.
     */
    private var fragment: FilmDetailFragmentV2? = null
    /**
     * Read by updateTitleBar when drawing and again by toggleFavor at click time, so replacing it
     * changes what a later click sends.
     */
    private var topModel: FilmDetailTopModel? = null

    /**
     * Each lookup is cast without a null check, so a missing id or a view of another type throws
     * during construction.
     */
    init {
        titleText = titleView.findViewById<View>(R.id.top_title_bar_title) as TextView
        scoreText = titleView.findViewById<View>(R.id.top_title_bar_score) as TextView
        userScoreBar = titleView.findViewById<View>(R.id.top_title_bar_user_score) as MovieRatingBar
        posterView = titleView.findViewById<View>(R.id.top_title_bar_poster) as MoImageView
        wantedWatchLayout = titleView.findViewById<View>(R.id.ll_top_title_bar_wanted_film_watch) as LinearLayout
        wantedWatchIcon = titleView.findViewById<View>(R.id.top_title_bar_wanted_film_watch_icon) as IconFontTextView
        wantedWatchStatus = titleView.findViewById<View>(R.id.top_title_bar_wanted_film_watch_status) as TextView
        this.fragment = fragment
        topModel = filmDetailTopModel
    }

    /**
     * Only stores the model; call updateTitleBar afterwards to redraw the bar.
     */
    fun setTopModel(topModel: FilmDetailTopModel?) {
        this.topModel = topModel
    }

    /**
     * visible means the film is already wanted. The filled background is shown, the icon is hidden
     * and the label gets 3dp on both sides. Otherwise the icon shows with a 3dp gap after it and
     * the label has no margins. Each call replaces the previous click listener, so only one
     * handler is active.
     */
    fun updateWantedWatch(visible: Boolean, filmDetailTopModel: FilmDetailTopModel) {
        if (visible) {
            wantedWatchLayout?.let { layout ->
                layout.visibility = View.VISIBLE
                layout.setBackgroundResource(R.drawable.oscar_film_detail_top_block_has_wanted_watch_bg_v2)

                // Cancel want watch
                layout.setOnClickListener {
                    // Tracks status 1 (currently wanted) before toggleFavor(true), which maps to a
                    // cancel operation.
                    fragment?.topBasePageInfo?.action?.get("want")?.trackInfo?.addTrackArg("want_status", "1")
                            ?.trackClick()
                    toggleFavor(true, layout)
                }
            }
            wantedWatchIcon?.let { icon ->
                icon.visibility = View.GONE
            }
            wantedWatchStatus?.let { status ->
                val lp = status.layoutParams as? LinearLayout.LayoutParams
                lp?.let {
                    it.setMargins(DisplayUtil.dpToPxInt(3f), 0, DisplayUtil.dpToPxInt(3f), 0)
                    status.layoutParams = it
                }
                status.text = "已想看"
            }
        } else {
            wantedWatchLayout?.let { layout ->
                layout.visibility = View.VISIBLE
                layout.setBackgroundResource(R.drawable.oscar_film_detail_top_block_wanted_watch_bg_v2)

                // Add want watch
                layout.setOnClickListener {
                    // Tracks status 0 (not wanted) before toggleFavor(false), which maps to an add
                    // operation.
                    fragment?.topBasePageInfo?.action?.get("want")?.trackInfo?.addTrackArg("want_status", "0")
                            ?.trackClick()
                    toggleFavor(false, layout)
                }
            }
            wantedWatchIcon?.let { icon ->
                icon.visibility = View.VISIBLE
                (icon.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.setMargins(0, 0, DisplayUtil.dpToPxInt(3f), 0)
                    icon.layoutParams = it
                }
            }
            wantedWatchStatus?.let { status ->
                val lp = status.layoutParams as? LinearLayout.LayoutParams
                lp?.let {
                    it.setMargins(0, 0, 0, 0)
                    status.layoutParams = it
                }
                status.text = "想看"
            }
        }
    }

    /**
     * Returns early, hiding the share button, when there is no model or its showName is null or
     * empty; alpha and views are then left as they were.
     */
    fun updateTitleBar(titleBar1: MTitleBar?, titleBar: MToolBar?,
                       alphaDistance: Int, needInitAlpha: Boolean) {
        if (topModel == null || topModel!!.showName.isNullOrEmpty()) {
            titleBar1?.setRightButtonVisable(View.INVISIBLE)
            return
        }
        // Resets the toolbar alpha to 0 over alphaDistance only when the caller asks for it.
        if (needInitAlpha && titleBar != null) {
            FilmDetailUiUtils.instance.updateTitleBarAlpha(fragment?.activity, titleBar, 0f, alphaDistance)
        }
        topModel?.let {
            val guideVO = it.guideVO
            // Prefers the guide's name and falls back to the model's showName.
            titleText?.text = guideVO?.showName ?: it.showName
            if (guideVO == null) {
                // A missing guide skips score, poster and the toggle, but the share button below
                // is still wired.
                return@let
            }
            val score: Double? = guideVO.score?.toDouble()
            // A missing score, or one outside 0–10, shows the favor-count text at 12sp and hides
            // the stars. For example, 8.5 shows "8.5" at 10sp with stars from
            // toStarRating(8.5).
            if (score == null || score !in 0.0..10.0) {
                scoreText?.let { text ->
                    text.textSize = 12f
                    text.setTextOrHide(guideVO.favorCountDesc)
                }
                userScoreBar?.visibility = View.GONE
            } else {
                scoreText?.let { text ->
                    text.textSize = 10f
                    text.visibility = View.VISIBLE
                    // Shows the score's own text, not the parsed double.
                    text.text = guideVO.score.toString()
                }
                userScoreBar?.let { bar ->
                    bar.visibility = View.VISIBLE
                    bar.setRating(OscarBizUtil.toStarRating(score))
                }
            }
            posterView?.let { imageView ->
                imageView.setUrl(guideVO.poster ?: "")
            }
            // "2" hides the toggle, "1" shows it as wanted, and any other value, null included,
            // shows it as not wanted. Exposure is tracked with the matching status.
            if (guideVO.userWantStatus == "2") {
                wantedWatchLayout?.visibility = View.GONE
            } else if (guideVO.userWantStatus == "1") {
                updateWantedWatch(true, it)
                fragment?.topBasePageInfo?.action?.get("want")?.trackInfo?.addTrackArg("want_status", "1")
                        ?.let { args ->
                            args.trackExpose(wantedWatchLayout)
                        }
            } else {
                updateWantedWatch(false, it)
                fragment?.topBasePageInfo?.action?.get("want")?.trackInfo?.addTrackArg("want_status", "0")
                        ?.let { args ->
                            args.trackExpose(wantedWatchLayout)
                        }
            }
        }
        // Captured now, so a share click uses this model even if setTopModel replaces it later.
        val showTopMo = topModel!!
        // The share click logs a share monitor event and, if the fragment still has an activity,
        // tracks the click and opens the film share panel.
        titleBar1?.setRightButtonListener(View.OnClickListener {
            ShareUtils.recordClickMonitor(ShareKind.FILM_DETAIL.kindName)
            fragment?.activity?.let { activity ->
                fragment?.topBasePageInfo?.action?.get("share")?.trackInfo?.let { trackInfo ->
                    UserTrackProviderProxy.click(trackInfo)
                }
                ShareUtils.showFilmDetailShareV2(activity, showTopMo)
            }
        })
        // Visibility is only changed when share content exists. With a URL the button shows,
        // without one it is hidden, and with no share content it keeps its current state.
        val shareContentModel = topModel!!.shareContentVO
        if (shareContentModel != null) {
            if (shareContentModel.url.isNullOrEmpty()) {
                titleBar1?.setRightButtonVisable(View.INVISIBLE)
            } else {
                titleBar1?.setRightButtonVisable(View.VISIBLE)
            }
        }
    }

    /**
     * 想收藏或取消收藏
     */
    fun toggleFavor(isFavor: Boolean, view: View) {
        // Repeated taps on the same view within the fast-click window are dropped.
        if (view.isFastClick()) {
            return
        }
        // Does nothing unless the fragment's activity is a BaseActivity.
        val activity = fragment?.activity as? BaseActivity ?: return
        topModel?.let { model ->
            model.guideVO?.let { guideVO ->
                // 收藏或想看逻辑
                val scene: FavoriteManager.FavoriteScene = FavoriteManager.FavoriteScene.FILM_DETAIL
                // Cancel when already wanted. Otherwise ADD_WITH_LOTTERY only when hasLottery is
                // exactly 1, so 0 or null gives ADD.
                val ope: FavoriteManager.FavoriteOpe = if (isFavor) {
                    FavoriteManager.FavoriteOpe.CANCEL
                } else {
                    val hasLottery = guideVO.hasLottery
                    if (hasLottery == null || hasLottery != 1) {
                        FavoriteManager.FavoriteOpe.ADD
                    } else {
                        FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY
                    }
                }
                // Without a showId nothing is sent, even though the operation was already chosen.
                if (model.showId == null) {
                    return
                }
                if (model.guideVO != null) {
                    // The view model is obtained per activity. This method only sends the request
                    // with the FILM_DETAIL scene and the schedule status from
                    // ScheduleStatus.fromStatus; it does not redraw the toggle itself.
                    val viewModel = ViewModelExt.obtainViewModel(activity, ChangeFavorViewModel::class.java)
                    viewModel.changeFavorSimpleWithLogin(activity, model.showId, ope, scene,
                            ScheduleStatus.fromStatus(model.guideVO.scheduleStatus))
                }
            }
        }
    }
}
