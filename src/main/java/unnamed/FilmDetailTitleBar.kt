/*
 * Binds a film detail page's top title bar from a FilmDetailTopModel: the title, a score or
 * favor-count text, a star rating, the poster, a want-to-watch toggle and the share button. The
 * views are looked up once in the constructor from titleView. setTopModel swaps the model, and
 * bindTitleBar fills the views from it and picks which want state updateWantedWatchState draws.
 * The click listener for that state sends a tracking event and then calls toggleFavor, which turns
 * the current want flag into a favorite operation and sends it through a ChangeFavorViewModel
 * obtained for the fragment's activity.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.app.share.ShareUtils
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailFragment
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.ScheduleStatus
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.home.R
import com.taobao.movie.android.commonutil.kotlin.setTextOrHide
import com.taobao.movie.android.onearch.event.addTrackArg
import com.taobao.movie.android.onearch.event.trackClick
import com.taobao.movie.android.onearch.event.trackExpose

class FilmDetailTitleBar(titleView: View, fragment: FilmDetailFragment, topModel: FilmDetailTopModel?) {

    /**
     * Each lookup casts to a non-null type, so construction throws if titleView lacks one of these
     * ids or the view has another type. These nullable fields therefore never start out null.
     */
    private var titleText: TextView? = titleView.findViewById<View>(R.id.top_title_bar_title) as TextView
    private var scoreText: TextView? = titleView.findViewById<View>(R.id.top_title_bar_score) as TextView
    private var ratingBar: MovieRatingBar? = titleView.findViewById<View>(R.id.top_title_bar_user_score) as MovieRatingBar
    private var posterView: MoImageView? = titleView.findViewById<View>(R.id.top_title_bar_poster) as MoImageView
    private var wantedWatchLayout: LinearLayout? = titleView.findViewById<View>(R.id.ll_top_title_bar_wanted_film_watch) as LinearLayout
    private var wantedWatchIcon: IconFontTextView? = titleView.findViewById<View>(R.id.top_title_bar_wanted_film_watch_icon) as IconFontTextView
    private var wantedWatchStatus: TextView? = titleView.findViewById<View>(R.id.top_title_bar_wanted_film_watch_status) as TextView
    private var fragment: FilmDetailFragment? = fragment
    private var topModel: FilmDetailTopModel? = topModel

    /**
     * This only stores the model. Nothing is redrawn until bindTitleBar runs again, and a share
     * listener set earlier still holds the previous model.
     */
    fun setTopModel(m: FilmDetailTopModel?){
        topModel = m
    }

    /**
     * 处理"想看"按钮更新
     */
    fun updateWantedWatchState(hasWantedWatch: Boolean, topModel: FilmDetailTopModel) {
        // True draws the wanted state: the icon is hidden, the status text gets equal side
        // margins, and a click cancels. False draws the not-wanted state and resets the status
        // margins to zero, so switching states repeatedly leaves no stale margins.
        if (hasWantedWatch) {
            wantedWatchLayout?.let {
                it.setVisibility(View.VISIBLE)
                it.setBackgroundResource(R.drawable.oscar_film_detail_top_block_has_wanted_watch_bg_v2)
                // The listener passes the layout itself, not the clicked view, so the fast-click
                // check in toggleFavor is keyed on this layout.
                it.setOnClickListener { v -> onCancelWantClick(it, v) }
            }
            wantedWatchIcon?.let { it.setVisibility(View.GONE) }
            wantedWatchStatus?.let {
                val layoutParams = it.getLayoutParams()
                var lp: LinearLayout.LayoutParams? = null
                // Margins change only when the parent supplies LinearLayout params. With any other
                // params type, the view keeps its current margins.
                if (layoutParams is LinearLayout.LayoutParams) {
                    lp = layoutParams
                }
                if (lp != null) {
                    lp.setMargins(DensityUtil.toPx(3f), 0, DensityUtil.toPx(3f), 0)
                    // Reassigning the mutated params makes the view request a new layout, so the
                    // margin change takes effect.
                    it.setLayoutParams(lp)
                }
                it.setText("已想看")
            }
        } else {
            wantedWatchLayout?.let {
                it.setVisibility(View.VISIBLE)
                it.setBackgroundResource(R.drawable.oscar_film_detail_top_block_wanted_watch_bg_v2)
                it.setOnClickListener { v -> onWantWatchClick(it, v) }
            }
            wantedWatchIcon?.let {
                it.setVisibility(View.VISIBLE)
                val layoutParams = it.getLayoutParams()
                var lp: LinearLayout.LayoutParams? = null
                if (layoutParams is LinearLayout.LayoutParams) {
                    lp = layoutParams
                }
                if (lp != null) {
                    lp.setMargins(0, 0, DensityUtil.toPx(3f), 0)
                    it.setLayoutParams(lp)
                }
            }

            wantedWatchStatus?.let {
                val layoutParams = it.getLayoutParams()
                var lp: LinearLayout.LayoutParams? = null
                if (layoutParams is LinearLayout.LayoutParams) {
                    lp = layoutParams
                }
                if (lp != null) {
                    lp.setMargins(0, 0, 0, 0)
                    it.setLayoutParams(lp)
                }
                it.setText("想看")
            }
        }
    }


    fun bindTitleBar(titleBar: MTitleBar?, toolBar: MToolBar?, maxHeight:Int, autoActtch: Boolean) {
        // A null or empty showName hides the share button and skips all other binding, so the
        // views keep their previous content.
        if (topModel == null || topModel?.showName == null || topModel?.showName?.isEmpty() == true) {
            titleBar?.setRightButtonVisable(View.INVISIBLE)
            return
        }
        if (autoActtch && toolBar != null) {
            TitleBarAlphaHelper.instance.updateTitleAlpha(fragment?.getActivity(), toolBar, 0f, maxHeight)
        }

        topModel?.run {
            // The guide's name takes precedence, and the model's showName is the fallback.
            titleText?.setText(if (guideVO?.showName != null) guideVO.showName else topModel?.showName)
            this.guideVO?.let { guideMo ->
                val score = guideMo.score
                // The range is inclusive. A score of 8.5 or 0 shows the number at 10sp plus the
                // star bar. A null score or 10.5 shows favorCountDesc at 12sp (hidden when empty)
                // and hides the bar.
                if (score != null && score.toDouble() in 0.0..10.0) {
                    scoreText?.run {
                        setTextSize(10f)
                        visibility = View.VISIBLE
                        text = "${guideMo.score}"
                    }
                    ratingBar?.run {
                        visibility = View.VISIBLE
                        setRating(ScoreUtil.toStarRating(guideMo.score.toDouble()))
                    }
                } else {
                    scoreText?.run {
                        setTextSize(12f)
                        setTextOrHide(guideMo.favorCountDesc)
                    }
                    ratingBar?.setVisibility(View.GONE)
                }

                posterView?.setUrl(guideMo.poster ?: "")
                val hasWantedWatch = guideMo.userWantStatus
                // "2" hides the whole want button, "1" draws the wanted state, and any other
                // value, null included, draws the not-wanted state. Each visible state sends an
                // exposure event whose want_status matches the one its click handler later
                // reports.
                if (hasWantedWatch == "2") {
                    wantedWatchLayout?.setVisibility(View.GONE)
                } else if (hasWantedWatch == "1") {
                    updateWantedWatchState(true, this)
                    // 已想看曝光
                    fragment?.getTopBasePageInfo()?.action?.get("want")?.trackInfo?.let { data ->
                        data.addTrackArg("want_status", "1").let {
                            it.trackExpose(wantedWatchLayout)
                        }
                    }
                } else {
                    updateWantedWatchState(false, this)
                    // 想看曝光
                    fragment?.getTopBasePageInfo()?.action?.get("want")?.trackInfo?.let { data ->
                        data.addTrackArg("want_status", "0").let {
                            it.trackExpose(wantedWatchLayout)
                        }
                    }
                }
            }

            // The listener captures this model, so sharing uses the model bound here even after
            // setTopModel.
            titleBar?.setRightButtonListener { v -> onShareClick(this, v) }
            // When shareContentVO is null, the button keeps whatever visibility it had before.
            this.shareContentVO?.let {
                if (it.url.isNullOrEmpty()) {
                    titleBar?.setRightButtonVisable(View.INVISIBLE)
                } else {
                    titleBar?.setRightButtonVisable(View.VISIBLE)
                }
            }
        }
    }

    /**
     * 切换喜欢
     */
    fun toggleFavor(hasFavored: Boolean, view: View) {
        // Repeated taps inside the fast-click window are dropped before any request is built.
        if (view.isFastClick()) {
            return
        }

        val activity = fragment?.getActivity() as? BaseActivity

        if (activity == null) {
            return
        }

        // For example, hasFavored false with hasLottery 1 gives ADD_WITH_LOTTERY. With hasLottery
        // 0 or null it gives ADD. hasFavored true always gives CANCEL, whatever the lottery flag.
        val ope = if (hasFavored) FavoriteManager.FavoriteOpe.CANCEL else {
            if (topModel?.guideVO?.hasLottery != null && topModel?.guideVO?.hasLottery == 1) {
                FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY
            } else FavoriteManager.FavoriteOpe.ADD
        }

        // With no showId or no guideVO, no request is sent. The guide's scheduleStatus is mapped
        // through ScheduleStatus.fromStatus and sent with the request.
        val showId = topModel?.showId ?: return

        topModel?.guideVO?.let {
            // Nothing in this class redraws the want button after the request, so the new state
            // only appears through a later updateWantedWatchState or bindTitleBar call.
            val viewModel = ViewModelExt.obtainViewModel(activity, ChangeFavorViewModel::class.java)
            viewModel.changeFavorSimpleWithLogin(activity,
                showId, ope,
                FavoriteManager.FavoriteScene.FILM_DETAIL, ScheduleStatus.fromStatus(it.scheduleStatus))

        }
    }

    /**
     * This reports the click with want_status 1 before cancelling, which matches the exposure sent
     * for the wanted state.
     */
    private fun onCancelWantClick(view: LinearLayout, ev: View){
        (fragment as? BaseFragment)?.topBasePageInfo?.action?.get("want")?.trackInfo?.let { data ->
            data.addTrackArg("want_status", "1").let {
                it.trackClick()
            }
        }
        toggleFavor(true, view)
    }

    private fun onShareClick(topModel: FilmDetailTopModel, v:View){
        // The click monitor is recorded even when the fragment has no activity. The tracking event
        // and the share panel both need an activity.
        ShareUtils.recordClickMonitor(ShareKind.FILM_DETAIL.kindName)
        val activity = fragment?.getActivity()
        if (activity != null) {
            (fragment as? BaseFragment)?.topBasePageInfo?.action?.get("share")?.trackInfo?.let { UserTrackProviderProxy.click(it) }
            ShareUtils.showFilmDetailShareV2(activity, topModel)
        }
    }

    /**
     * This reports want_status 0 before adding, so the event is sent even if toggleFavor later
     * drops the tap as a fast click or finds no showId.
     */
    private fun onWantWatchClick(view: LinearLayout, ev: View){
        (fragment as? BaseFragment)?.topBasePageInfo?.action?.get("want")?.trackInfo?.let { data ->
            data.addTrackArg("want_status", "0").let {
                it.trackClick()
            }
        }
        toggleFavor(false, view)
    }

}
