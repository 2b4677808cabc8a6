/*
 * Shows the cinemas screening one film inside a floating popup page, with a film header card,
 * time-filter tabs and a cinema list built as adapter items. createCinemaPresenter builds a
 * CinemaListWithFilmPopupPresenter and stores it in the shared cinemasPresenter field, and that
 * presenter then drives the screen through the show* overrides (film info, cinemas, recommend
 * blocks, filter, empty state, wanted tips). Schedule clicks are tracked and handed back to the
 * presenter, and seat selection opens in the same host activity. The header views are lateinit
 * fields bound in initViewContent, so showFilmInfo, callback and showWantedTip must not run before
 * the views are created.
 */
package com.taobao.movie.android.app.ui.cinema.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.bricks.bean.ScoreAndFavor
import com.alibaba.pictures.ut.DogCat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.home.simplified.FloatingPageName
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity
import com.taobao.movie.android.app.order.ui.fragment.SpaceItem
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.presenter.cinema.CinemaListWithFilmPopupPresenter
import com.taobao.movie.android.app.presenter.cinema.CinemaListWithFilmPresenter
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter
import com.taobao.movie.android.app.presenter.cinema.IRecentBestSchedules
import com.taobao.movie.android.app.trade.MoviePageRouter
import com.taobao.movie.android.app.trade.TradeUtil
import com.taobao.movie.android.app.ui.cinema.view.CinemaBlankItem
import com.taobao.movie.android.app.ui.cinema.view.CinemaLoadMoreItem
import com.taobao.movie.android.app.ui.cinema.view.GroupItem
import com.taobao.movie.android.app.ui.cinema.view.LoginItem
import com.taobao.movie.android.app.ui.cinema.view.PopCinemaBlankItem
import com.taobao.movie.android.app.ui.cinema.view.PopupCinemaFilmItem
import com.taobao.movie.android.app.ui.cinema.view.RecentBestSchedulesItem
import com.taobao.movie.android.app.ui.cinema.view.RecommendCinemaItem
import com.taobao.movie.android.app.ui.common.StateItem
import com.taobao.movie.android.app.ui.common.WantedMarketingTips
import com.taobao.movie.android.app.ui.common.WantedNormalTipUtil
import com.taobao.movie.android.app.ui.common.WantedTipUtil
import com.taobao.movie.android.common.login.LoginExt
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.utils.LocateUtil
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.DividerItemDecoration
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SpecialScheduleMaterialTabLayout
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.integration.oscar.model.BestCinemaScheduleVo
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.integration.oscar.model.PageCinameMo
import com.taobao.movie.android.integration.oscar.model.RecommendCinemaVo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.statemanager.state.SimpleProperty

import java.util.Properties

/**
 * Acts as the view for the cinema presenter and as the WantButton callback target, so want-status
 * changes made by the button come back through callback.
 */
class CinemaListWithFilmPopupFragment : CinemasBaseFragment(), WantButton.updateWantDataCallback,
    IRecentBestSchedules {

    /**
     * Keeps the recommend item last created by showRecommendCinema even after
     * hideOrShowRecommendBlock removes it from the adapter, so it can be reinserted; it is cleared
     * only when the presenter sends a null recommendation.
     */
    private var recommendCinemaItem: RecommendCinemaItem? = null

    /**
     * Created in initViewContent; showWantedTip reads it, so a call before view creation would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var wantedTipUtil: WantedTipUtil

    /**
     * initParam reads the fragment arguments, so they must be set before the base class calls
     * this; the field is assigned before configuring so later getCinemaParams calls see this
     * instance.
     */
    override fun createCinemaPresenter(): CinemasBasePresenter {
        cinemasPresenter = CinemaListWithFilmPopupPresenter()
        cinemasPresenter.initParam(arguments)
        cinemasPresenter.setPageSource("APP_SHOW_CINEMA")
        return cinemasPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.cinemas_popup_fragment
    }

    /**
     * Builds the page tracking properties: cityName is added only when a region with a non-empty
     * name exists, show_id falls back to an empty string, and isMovieDate ("1" or "0") is added
     * only when the presenter is a CinemaListWithFilmPresenter.
     */
    override fun getProperties(): Properties {
        val properties = Properties()
        properties.setProperty("city_id", cinemasPresenter.getCinemaParams().cityCode)
        if (cinemasPresenter.getCinemaParams() != null
            && cinemasPresenter.getCinemaParams().region != null
            && !TextUtils.isEmpty(cinemasPresenter.getCinemaParams().region.regionName)
        ) {
            properties.setProperty("cityName", cinemasPresenter.getCinemaParams().region.regionName)
        }
        properties.setProperty("activity_id", "${cinemasPresenter.getCinemaParams().activityId}")
        val showId = if (TextUtils.isEmpty(cinemasPresenter.getCinemaParams().showId)) {
            ""
        } else {
            cinemasPresenter.getCinemaParams().showId
        }
        properties.setProperty("show_id", showId)
        if (cinemasPresenter is CinemaListWithFilmPresenter) {
            properties.setProperty(
                "isMovieDate",
                if ((cinemasPresenter as CinemaListWithFilmPresenter).isMovieDate()) "1" else "0"
            )
        }
        return properties
    }

    /**
     * The spm pairs the cinema's own index with the schedule's position in data.schedules, e.g.
     * cinemaIndex 2 and the third schedule give "cinema_2.ditem_2"; indexOf yields -1 if the
     * schedule is not in the list.
     */
    override fun onScheduleItemClick(scheduleVO: FastSelectScheduleVO, data: PageCinameMo) {
        val cinemaIndex = scheduleVO.cinemaIndex
        val scheduleIndex = data.schedules.indexOf(scheduleVO)
        DogCat.updateViewSpm(
            view,
            "cinema_${cinemaIndex}.ditem_${scheduleIndex}"
        )
        DogCat.newClickEvent()
            .setEventName("CinemaFilmItemClick")
            .setSpm("cinema_${cinemaIndex}.ditem_${scheduleIndex}")
            .addParam("page", "FloatCinemaListFilm")
            .addParam("show_id", data.showId)
            .addParam("cinemaId", data.cinemaId.toString())
            .addParam("collect", if (data.alwaysGO) "1" else "0")
            .addParam("frequent", if (data.isFrequent) "1" else "0")
            .addParam("lasttime", if (data.isLasttime) "1" else "0")
            .addParam("recommend_schedule", if (data.isRecommendCinema) "1" else "0")
            .addParam("special", data.isContainSpecialSchedule())
            .send()

        // Tracking is sent first, then the choice is handed to the presenter.
        cinemasPresenter.onScheduleSelected(scheduleVO, data)
    }

    /**
     * Handles the load-more footer: only LOAD_MORE_TYPE events act, itemData is cast to View so
     * the item must pass its view, and the listener always returns false.
     */
    private val loadMoreCinemasEventListener: RecyclerExtDataItem.OnItemEventListener<String> =
        RecyclerExtDataItem.OnItemEventListener<String> ItemEventListener2@{ type: Int, data: String?, itemData: Any? ->
            if (type == CinemaLoadMoreItem.LOAD_MORE_TYPE) {
                onLoadMoreCinemasClick(itemData as View)
            }
            return@ItemEventListener2 false
        }

    /**
     * Draws a 9dp background-coloured band only at the one position that adapter.positionOfType
     * returns for PopupCinemaFilmItem; every other row gets no divider and no side padding.
     */
    override fun getDecoration(): RecyclerView.ItemDecoration {
        val decoration = object : DividerItemDecoration(baseActivity) {
            override fun needDraw(position: Int, itemCount: Int): Boolean {
                return position == this@CinemaListWithFilmPopupFragment.adapter.positionOfType(PopupCinemaFilmItem::class.java)
            }

            override fun needDrawLinePaddingLeft(position: Int): Boolean {
                return false
            }

            override fun needDrawLinePaddingRight(position: Int): Boolean {
                return false
            }
        }
        decoration.setHeight(DisplayUtil.dp2px(9.0f))
        decoration.setColor(ResHelper.getColor(R.color.color_tpp_primary_bg))
        decoration.setDrawOver(false)
        return decoration
    }

    /**
     * True only when a score object exists and its numeric score is non-null and not 0.0, so a
     * score of exactly zero is treated as no remark.
     */
    private fun hasRemark(scoreAndFavor: ScoreAndFavor?): Boolean {
        return ((scoreAndFavor?.score != null)
                && (scoreAndFavor?.score?.score != null)
                && scoreAndFavor.score?.score != 0.0)
    }

    // Recommend blocks go below the login item when it is shown
    private fun getAbBlockPos(): Int {
        // Returns only 0 or 1: 1 whenever any LoginItem is in the adapter, without checking where
        // that item sits.
        var position = 0
        val map = adapter.getItemsOfType(LoginItem::class.java)
        if (map != null && !map.isEmpty()) {
            position = 1
        }
        return position
    }

    /**
     * Header views bound once in initViewContent; showFilmInfo and callback write to them.
     */
    private lateinit var remark: TextView
    private lateinit var remarkTitle: TextView
    private lateinit var remarkDivider: View
    private lateinit var remarkPeople: TextView
    private lateinit var director: TextView
    private lateinit var leadingRole: TextView
    private lateinit var favorite: WantButton
    private lateinit var hasWatched: IconFontTextView
    private lateinit var movieContainer: View
    private lateinit var poster: FilmImagePlayNew
    private lateinit var name: TitleMarkView

    private lateinit var wantedNormalTipUtil: WantedNormalTipUtil
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        super.initViewContent(layoutView, savedInstanceState)

        // The flag is cleared before checkPermission, so the permission check runs only on the
        // first open recorded in MovieCacheSet, even if the check is dismissed.
        if (MovieCacheSet.getInstance().getBoolean("isFirstOpenCinemaPage", true)) {
            MovieCacheSet.getInstance().putBoolean("isFirstOpenCinemaPage", false)
            checkPermission()
        }

        // The base filter view and the divider line are hidden; the time tabs bound below take the
        // filter's place.
        layoutView.findViewById<View>(R.id.line)
            ?.visibility = View.INVISIBLE
        filterView?.visibility = View.GONE

        poster = layoutView.findViewById<FilmImagePlayNew>(R.id.pic_poster)
        name = layoutView.findViewById<TitleMarkView>(R.id.name)
        remark = layoutView.findViewById<TextView>(R.id.tv_remark)
        remarkTitle = layoutView.findViewById<TextView>(R.id.tv_remark_title)
        remarkDivider = layoutView.findViewById<View>(R.id.remark_divider)
        remarkPeople = layoutView.findViewById<TextView>(R.id.tv_remark_people)
        director = layoutView.findViewById<TextView>(R.id.director)
        leadingRole = layoutView.findViewById<TextView>(R.id.leading_role)
        favorite = layoutView.findViewById<WantButton>(R.id.favorite)
        hasWatched = layoutView.findViewById<IconFontTextView>(R.id.tv_has_watched)
        movieContainer = layoutView.findViewById<View>(R.id.movie_container)
        // Fails immediately if the layout lacks time_filter, since showFilter later relies on it.
        timeFilter = layoutView.findViewById<SpecialScheduleMaterialTabLayout>(R.id.time_filter)!!

        timeFilter.addOnTabSelectedListener(onTabSelectedListener)

        // The want request runs only after login succeeds; the cast holds because
        // createCinemaPresenter always builds the popup presenter.
        favorite.setOnClickListener { LoginExt.runAfterLogin(this) { (cinemasPresenter as CinemaListWithFilmPopupPresenter).requestWant() } }

        // Tracking for the want button uses card_clk "1", while the card below uses "0", so the
        // two clicks can be told apart; showId is read once, here.
        DogCat.newViewClickEvent(favorite)
            .setSpm("show.dwant")
            .setEventName("FilmCardClick")
            .addParam("show_id", showId)
            .addParam("card_clk", "1")
            .send()

        // Tapping the film card opens the show detail page for the current showId.
        movieContainer.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("showid", cinemasPresenter.getCinemaParams().showId)
            MoviePageRouter.openPage(activity, "showdetail", bundle)
        }

        DogCat.newViewClickEvent(movieContainer)
            .setSpm("show.dcard")
            .setEventName("FilmCardClick")
            .addParam("show_id", showId)
            .addParam("card_clk", "0")
            .send()

        val toolbar = layoutView.findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.cinemas_popup_toolbar_menu)
        // Only the close action does anything, and it assumes the host is a
        // SimplifiedBusinessActivity; every menu click is reported as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_close) {
                if (activity != null) {
                    (activity as SimplifiedBusinessActivity).closeActivity()
                }
            }
            true
        }
        val appbar = layoutView.findViewById<AppBarLayout>(R.id.appbar_layout)
        val collapsingToolbar =
            layoutView.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        // An offset of 0 means the app bar is fully expanded, so the toolbar title is cleared and
        // the header name shown; any collapse shows the show name in the toolbar and hides the
        // header name, so it never appears twice.
        appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offset: Int ->
            if (offset >= 0) {
                collapsingToolbar.setTitle("")
                name.visibility = View.VISIBLE
            } else {
                collapsingToolbar.setTitle(cinemasPresenter.currentShow.showName)
                name.visibility = View.INVISIBLE
            }
        })

        name.setTitleColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_tpp_primary_main_title
            )
        )
        name.setType(1)
        // Starts with the presenter's current show name and no mark; showFilmInfo later replaces
        // both.
        name.setTitleAndMark(cinemasPresenter.currentShow.showName, "")

        // Both tip helpers need baseActivity, so they are built at the end of view setup.
        wantedTipUtil = WantedTipUtil(baseActivity)
        wantedNormalTipUtil = WantedNormalTipUtil(baseActivity)
    }

    /**
     * The tracking page name is set in onCreate, before any view or event is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        setUTPageName("Page_MVFloatCinemaListFilm")
    }

    override fun showFilmInfo(film: ShowMo?, isFromNetwork: Boolean) {
        // A null film leaves the header unchanged.
        if (film == null) return
        // poster
        if (TextUtils.isEmpty(film.poster)) {
            // An empty poster URL clears the image instead of keeping a previous one.
            poster.filmImage.setImageURI("")
        } else {
            poster.filmImage.setUrl(film.poster)
        }
        // name and mark
        name.setTitleAndMark(film.showName, film.showMark)
        // remark
        if (hasRemark(film.scoreAndFavor)) {
            // The non-null assertions hold because hasRemark checked the same chain.
            remarkTitle.text = film.scoreAndFavor!!.score!!.scoreName
            remark.text = film.scoreAndFavor!!.score!!.score.toString()
            UiUtils.setVisibility(remarkDivider, View.VISIBLE)
        } else {
            remarkTitle.text =
                ResHelper.getString(R.string.no_remark)
            UiUtils.setVisibility(remarkDivider, View.GONE)
        }
        // The rating count text changes only when a non-empty description exists, with spaces
        // removed, e.g. "1.2 k" becomes "1.2k".
        if (film.scoreAndFavor != null && film.scoreAndFavor!!.score != null && film.scoreAndFavor!!.score!!.score != null) {
            if (!TextUtils.isEmpty(film.scoreAndFavor!!.score!!.scoreCountDesc)) {
                remarkPeople.text =
                    film.scoreAndFavor!!.score!!.scoreCountDesc.replace(" ", "")
            }
        }
        // director
        val directorInfo =
            OscarUtilV2.formatWithPrefix(activity, R.string.director_prefix, film.director)
        // formatWithPrefix output decides visibility: empty text hides the line rather than
        // showing a bare prefix.
        if (TextUtils.isEmpty(directorInfo)) {
            director.visibility = View.GONE
        } else {
            director.visibility = View.VISIBLE
            director.text = directorInfo
        }
        // leading role
        val leaderInfo =
            OscarUtilV2.formatWithPrefix(activity, R.string.leading_role_prefix, film.leadingRole)
        if (TextUtils.isEmpty(leaderInfo)) {
            leadingRole.visibility = View.GONE
        } else {
            leadingRole.visibility = View.VISIBLE
            leadingRole.text = leaderInfo
        }
        // favorite button
        favorite.setParentHashCode(this.hashCode())
        FavoriteManager.getInstance().register(film.id, favorite!!)
        favorite.setCallback(this)
        // show status
        if (film.userShowStatus == null) {
            favorite.visibility = View.GONE
            hasWatched.visibility = View.GONE
        } else {
            // Exposure events are sent only when isFromNetwork is false.
            if (!isFromNetwork) {
                DogCat
                    .newExposeEvent(favorite)
                    .spm("show.dwant")
                    .eventName("FilmCardExpose")
                    .param("show_id", showId)
                    .commit()
            }
            // Status 2 shows the watched label in place of the button; any other status is passed
            // to the button, which then shows.
            if (film.userShowStatus != null && 2 == film.userShowStatus!!.toInt()) {
                hasWatched.visibility = View.VISIBLE
                favorite.visibility = View.GONE
            } else {
                favorite.setUserShowStatus(film.userShowStatus!!.toInt())
                favorite.visibility = View.VISIBLE
                hasWatched.visibility = View.GONE
            }
        }
        if (!isFromNetwork) {
            DogCat
                .newExposeEvent(movieContainer)
                .spm("show.dcard")
                .eventName("FilmCardExpose")
                .param("show_id", showId)
                .commit()
        }
    }

    /**
     * Never returns null in practice: TextUtils.isEmpty is true for null as well as "", so both
     * give "".
     */
    val showId: String?
        get() {
            return if (TextUtils.isEmpty(cinemasPresenter.getCinemaParams().showId)) {
                ""
            } else {
                cinemasPresenter.getCinemaParams().showId
            }
        }

    override fun showCinemas(
        cinemaMoList: List<PageCinameMo>,
        needCaleyCinema: Boolean,
        showGroupTitle: Boolean,
        needOtherCinema: Boolean
    ) {
        // needCaleyCinema means a fresh list: cinema rows, group titles and the footer are removed
        // and the list scrolls to the top; otherwise new cinemas are appended to the existing
        // rows.
        if (needCaleyCinema) {
            adapter.removeItem(GroupItem::class.java)
            adapter.removeItem(PopupCinemaFilmItem::class.java)
            adapter.removeItem(CinemaLoadMoreItem::class.java)
            recyclerView.scrollToPosition(0)
        }
        // State and blank items are always removed, so the footer and state rows are rebuilt after
        // the new cinemas.
        adapter.removeItem(CinemaBlankItem::class.java)
        adapter.removeItem(ExceptionItem::class.java)
        adapter.removeItem(StateItem::class.java)
        adapter.removeItem(LoadingItem::class.java)

        // Scanning existing GroupItems keeps titles from repeating across appended pages: holder
        // type 1 marks the no-schedule title, any other type the in-schedule one.
        var hasTitleInPlan = false
        var hasTitleNoPlan = false
        if (showGroupTitle) {
            val list = adapter.getItemsOfType(GroupItem::class.java)
            for (o in list) {
                val item = o as GroupItem
                if (item.getHolder().type == 1) {
                    hasTitleNoPlan = true
                } else {
                    hasTitleInPlan = true
                }
            }
        }
        // 最多展示8家，更多走底部按钮跳转
        var loadMore = false
        // At or above pageSize, only the first 8 cinemas are shown plus a load-more footer; e.g.
        // pageSize 10 with 12 cinemas gives 8 rows and a footer, while 5 cinemas give 5 rows and
        // no footer.
        var showCinemas = cinemaMoList
        if (showCinemas.size >= cinemasPresenter.pageSize) {
            showCinemas = cinemaMoList.subList(0, 8)
            loadMore = true
        }
        for (one in showCinemas) {
            // Only sets the in-schedule flag and adds no title; frequent or recommended cinemas
            // count toward it only when needOtherCinema is false.
            if ((showGroupTitle && !hasTitleInPlan) && (one.scheduleCount != null && one.scheduleCount!!.toInt() > 0)) {
                if (one.alwaysGO || one.isRecommendCinema) {
                    if (!needOtherCinema) {
                        hasTitleInPlan = true
                    }
                } else {
                    hasTitleInPlan = true
                }
            }
            // A no-schedule title is inserted before the first cinema with scheduleCount <= 0;
            // with needOtherCinema, frequent and recommended cinemas are skipped so the title
            // lands before the first other cinema. A null scheduleCount matches neither branch.
            if (showGroupTitle && !hasTitleNoPlan) {
                if (one.scheduleCount != null && one.scheduleCount!!.toInt() <= 0) {
                    if (needOtherCinema) {
                        if (one.alwaysGO || one.isRecommendCinema) {

                        } else {
                            var noScheduleModelRO = GroupItem.DataHolder("今天已放映完", 1)
                            adapter.addItem(GroupItem(noScheduleModelRO))
                            hasTitleNoPlan = true
                        }
                    } else {
                        var noScheduleModelRO = GroupItem.DataHolder("今天已放映完", 1)
                        adapter.addItem(GroupItem(noScheduleModelRO))
                        hasTitleNoPlan = true
                    }
                }
            }
            // Each cinema is stamped with the current showId before its row is built.
            one.showId = cinemasPresenter.getCinemaParams().showId
            adapter.addItem(PopupCinemaFilmItem(one, cinemasPresenter.getFilmItemParam(), cinemaEventListener))
        }
        if (loadMore) {
            adapter.addItem(CinemaLoadMoreItem("", loadMoreCinemasEventListener))
        }
        // The trailing blank row type depends on whether the login view is visible.
        if (loginView?.visibility == View.VISIBLE) {
            adapter.addItem(PopCinemaBlankItem(""))
        } else {
            adapter.addItem(CinemaBlankItem(""))
        }

        // Only one SpaceItem is kept at the top; it is added only when missing.
        if (adapter.indexOfItem(SpaceItem::class.java) < 0) {
            adapter.addItemAt(0, SpaceItem(R.layout.order_ui_space_item))
        }
        // Items were added without per-item notifications, so the whole list is refreshed here.
        adapter.notifyDataSetChanged()
    }

    override fun showSelectSeatPage(bundle: Bundle) {
        // Seat selection stays inside the floating host activity; nothing happens once the
        // fragment is detached.
        if (activity != null) {
            (activity as SimplifiedBusinessActivity).navigateTo(
                FloatingPageName.PageChoiceSeat,
                bundle
            )
        }
    }

    private fun onLoadMoreCinemasClick(view: View) {
        // Needs both a context and arguments; otherwise no tracking and no navigation.
        if (context == null || arguments == null) return
        run {
            val dogCat = DogCat
            dogCat.updateViewSpm(view, "bottom.more")
            dogCat.newClickEvent().setSpm("bottom.more")
                .setEventName("MoreCinemaClick")
                .addParam("show_id", showId)
                .send()
        }
        // showDate is multiplied by 1000, so it is taken as seconds and formatted as yyyy-MM-dd;
        // the movie id and name are copied from this fragment's arguments.
        var intent = Intent(context, CinemaMainActivity::class.java)
        intent.putExtra(
            "KEY_OSCAR_OUT_DATE",
            DateUtil.formatTime(
                "yyyy-MM-dd",
                cinemasPresenter.getCinemaParams().showDate * 1000
            )
        )
        intent.putExtra("KEY_MOVIE_ID", arguments?.getString("KEY_MOVIE_ID"))
        intent.putExtra("showname", arguments?.getString("showname"))
        if (context != null) {
            context!!.startActivity(intent)
        }
    }

    override fun gotoLocateSetting() {
        LocateUtil.openLocateSetting(activity, 101)
    }

    override fun adjustRootPadding() {
        // The root padding is zeroed only when TradeUtil reports none is needed; otherwise the
        // layout's padding stays.
        if (!TradeUtil.needRootPadding(activity)) {
            val rootView = layoutView.findViewById<View>(R.id.cinema_root_view)
            if (rootView != null) {
                rootView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Left empty: the title comes from the header name and the collapsing toolbar instead.
     */
    override fun initTitle(city: String, title: String) {}

    override fun callback(userShowStatus: Boolean, count: Int?, status: Int) {
        // Status 2 shows the watched label; 1 shows the done text and style; any other value shows
        // the plain want text and style.
        if (2 == status) {
            hasWatched!!.visibility = View.VISIBLE
            favorite!!.visibility = View.GONE
        } else {
            favorite!!.visibility = View.VISIBLE
            hasWatched!!.visibility = View.GONE

            if (1 == status) {
                favorite!!.text = "已想看"
                ButtonStyleHelper.applyStyle(favorite, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
            } else {
                favorite!!.text = "想看"
                ButtonStyleHelper.applyStyle(favorite, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
            }
        }
    }

    override fun showRecommendCinema(recommendCinema: RecommendCinemaVo?, showId: String) {
        // Null removes and forgets the item; the first non-null value inserts a new item at
        // getAbBlockPos, and later values update the adapter's item in place while the field keeps
        // the object first created.
        if (recommendCinema == null) {
            adapter.removeItem(RecommendCinemaItem::class.java)
            recommendCinemaItem = null
        } else {
            var index1 = adapter.indexOfItem(RecommendCinemaItem::class.java)
            if (index1 < 0) {
                recommendCinemaItem = RecommendCinemaItem(recommendCinema, showId)
                adapter.insertItem(getAbBlockPos(), recommendCinemaItem!!, true)
            } else {
                adapter.getItemAt(index1).setData(recommendCinema)
                adapter.getItemAt(index1).refresh()
            }
        }
    }

    override fun showBestSchedules(
        recommendCinemaBestSchedule: List<BestCinemaScheduleVo>?,
        showId: String
    ) {
        // Null or empty removes the block; otherwise the first RecentBestSchedulesItem is updated,
        // or one is inserted at getAbBlockPos when none exists.
        if (recommendCinemaBestSchedule == null || recommendCinemaBestSchedule.isEmpty()) {
            adapter.removeItem(RecentBestSchedulesItem::class.java)
        } else {
            val itemList = adapter.getItemsOfType(RecentBestSchedulesItem::class.java)
            if (itemList == null || itemList.isEmpty()) {
                var recommendCinemaItem =
                    RecentBestSchedulesItem(recommendCinemaBestSchedule, showId)
                adapter.insertItem(getAbBlockPos(), recommendCinemaItem, true)
            } else {
                (itemList[0] as RecentBestSchedulesItem).updateSchedules(recommendCinemaBestSchedule)
            }
        }
    }

    override fun hideOrShowRecommendBlock(isRecommendBlockShow: Boolean) {
        // The best-schedules item is told the new block state.
        if (adapter.indexOfItem(RecentBestSchedulesItem::class.java) > -1) {
            (adapter.getItemAt(adapter.indexOfItem(RecentBestSchedulesItem::class.java)) as RecentBestSchedulesItem).updateBlockState(
                isRecommendBlockShow
            )
        }
        // The recommend cinema item is removed while the block is shown and put back from the kept
        // field when it is hidden, only if one was ever created.
        if (adapter.indexOfItem(RecommendCinemaItem::class.java) > -1 && isRecommendBlockShow) {
            adapter.removeDataItem((adapter.getItemAt(adapter.indexOfItem(RecommendCinemaItem::class.java)) as RecommendCinemaItem))
        } else if (adapter.indexOfItem(RecommendCinemaItem::class.java) < 0 && !isRecommendBlockShow && recommendCinemaItem != null) {
            adapter.insertItem(getAbBlockPos(), recommendCinemaItem, true)
        }
    }

    override fun showFlashRedPacket(flashRedPacket: FlashRedPacketMo?, isCountDown: Boolean) {}

    override fun showEquityCard(equityList: List<SchedulePageNotifyBannerViewMo>?) {}

    override fun showFilter(filterMo: CinemasPageFilter?) {
        // A null filter hides the time tabs; otherwise they are shown and rebuilt from filterMo.
        if (filterMo == null) {
            timeFilter!!.visibility = View.GONE
        } else {
            timeFilter!!.visibility = View.VISIBLE
            resetTimeFilter(timeFilter!!, filterMo)
        }
    }

    override fun showEmpty(
        emptyInfoBean: String?,
        lastTipTitle: String?,
        mLastCityTitle: String?
    ) {
        // Only emptyInfoBean is used; the two title parameters are ignored and no action button is
        // shown.
        val property = SimpleProperty("EmptyState")
        property.message = emptyInfoBean
        property.imageUrl =
            "http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png"
        property.showAction = false
        childStateLayout.showState(property)
    }

    override fun showWantedTip(
        isWanted: Boolean,
        resultIndex: ShowResultIndexMo?,
        cinemaScheduleId: String?,
        show: ShowMo?
    ) {
        // Nothing is shown unless the activity is still valid.
        if (UiUtils.isActivityValid(baseActivity)) {
            // This if has no braces, so the expiry check applies only to oriStatus 3 or 4, which
            // end with a toast and no tip.
            if (resultIndex?.oriStatus == 3 || resultIndex?.oriStatus == 4)
                if (show?.wantShowLotteryInfo?.lotteryExpired == true) {
                    ToastUtil.showToast(
                        Toast.LENGTH_SHORT, "券已领完,下次赶早哦", false
                    )
                    return
                }
            // Otherwise, an expired lottery with an extra button URL opens the marketing dialog,
            // an expired one without it uses the normal tip, and all remaining cases use
            // wantedTipUtil with the schedule id.
            if (show?.wantShowLotteryInfo?.lotteryExpired == true && !TextUtils.isEmpty(resultIndex?.wantShowLotteryResult?.extraBtnUrl)) {
                var bundle = Bundle()
                bundle.putSerializable("data", resultIndex)
                bundle.putBoolean("isUpcoming", isWanted)
                WantedMarketingTips.newInstance(bundle).show("BuyFloat")
            } else if (show?.wantShowLotteryInfo?.lotteryExpired == true) {
                wantedNormalTipUtil.showWantedTip(isWanted, resultIndex)
            } else {
                wantedTipUtil.showTip(isWanted, resultIndex, cinemaScheduleId)
            }
        }
    }

    companion object
}
