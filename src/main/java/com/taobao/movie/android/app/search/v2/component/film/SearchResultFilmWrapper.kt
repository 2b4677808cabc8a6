/*
 * Binds one film search result (a ShowMo) into a reusable list item. build takes a pre-inflated
 * view or inflates the layout, initView finds the child views and reads the pioneer setting, and
 * bindData fills the poster, title, credits, rating, buttons and discount tags for each item.
 * cardStyle picks the variant: 2 gives the compact layout, 1 replaces the sale and want controls
 * with a single select button, and only 0 lets the poster open previews. bindData sets trackArea,
 * which exposure tracking and the later click handlers read. Every method first asks InstrumentAPI
 * whether its key is supported and, if so, passes its arguments to surgeonFlag instead of running
 * its own body.
 */
package com.taobao.movie.android.app.search.v2.component.film

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.kit.utils.shouldClearStateListAnimator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.artist.setTextOrHide
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountTagContainerView
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.app.search.v2.component.applyItemBackground
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.app.trade.buyTrackArea
import com.taobao.movie.android.app.trade.defaultTrackArea
import com.taobao.movie.android.app.trade.preSaleTrackArea
import com.taobao.movie.android.app.trade.trackAreaKey
import com.taobao.movie.android.app.trade.wantTrackArea
import com.taobao.movie.android.app.trade.wantedTrackArea
import com.taobao.movie.android.app.trade.watchFilmTrackArea
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.commonutil.kotlin.FakeThemeUtil
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavorDisplayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
import com.taobao.movie.android.onearch.event.putArg
import com.taobao.movie.android.onearch.event.trackClick
import com.taobao.movie.android.onearch.event.trackExpose
import com.taobao.movie.android.sdk.infrastructure.asyncview.AsyncViewPreInflater
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.ResHelper
import kotlin.jvm.Transient

/**
 * The constructor arguments set the presenter, item type, keyword and card style, and
 * updateSearchParams can replace the last three on a reused wrapper. A null type falls back to
 * ROUND_CARD.
 */
@StabilityInferred(parameters = 0)
class SearchResultFilmWrapper(
    context: Context?,
    filmPresent: FilmPresent,
    type: ResultItemType?,
    searchKeyword: String?,
    cardStyle: Int?,
) : MoBaseViewWrapper<ShowMo?>(context) {
    /**
     * All view references stay null until initView finds them by id, so a view missing from the
     * layout is skipped by the ?. calls in bindData.
     */
    private var poster: FilmImagePlayNew? = null

    private var titleView: TitleMarkView? = null

    private var directorView: TextView? = null

    private var countryView: TextView? = null

    private var yearView: TextView? = null

    /**
     * Shown only for the sale and select variants, and hidden when the film has no recognised
     * soldType.
     */
    private var buyButton: Button? = null

    /**
     * initView picks either the normal or the pioneer layout id. FavoriteManager registers this
     * button against the bound film id.
     */
    private var wantButton: WantButton? = null

    private var ratingContainer: View? = null

    private var remarkTitleView: TextView? = null

    private var remarkTitleLiteView: TextView? = null

    private var remarkView: TextView? = null

    private var wantCountView: TextView? = null

    private var wantCountTitleView: TextView? = null

    private var scoreWantExtView: TextView? = null

    private var scoreDividerView: View? = null

    private var favoriteGiftView: TextView? = null

    /**
     * Wraps the want button and is shown only when the want button is.
     */
    private var favoriteLayout: FrameLayout? = null

    /**
     * Used only by the compact layout. The full layout hides it and fills salesFlowLayout instead.
     */
    private var discountTagsView: DiscountTagContainerView? = null

    private var salesFlowLayout: ExFlowLayout? = null

    /**
     * Only its height is changed, and only for the compact layout.
     */
    private var rightBtnLayout: View? = null

    /**
     * Read from the app config provider in initView. If the provider is null, it keeps its current
     * value (false at first). When true, it changes the separators, the score and want colours,
     * the button typeface and spmCode.
     */
    private var isPioneerOpen = false

    /**
     * Passed to SuggestionUTConstants.getSuggestionArea by the click handlers. initView replaces
     * it with "7691" when pioneer mode is on.
     */
    var spmCode: String = "5090"
        private set
    /**
     * Reset at the start of each bind's button step and then narrowed by soldType or
     * userShowStatus. The click handlers read it when the click happens, so they report the area
     * from the most recent bind.
     */
    var trackArea: String = defaultTrackArea()
        private set
    var presenter: FilmPresent? = filmPresent
        private set
    private var searchKeyword: String? = searchKeyword
    /**
     * Unlike the constructor, updateSearchParams stores a null type as it is.
     */
    private var itemType: ResultItemType? = type
        ?: ResultItemType.ROUND_CARD
    var cardStyle: Int? = cardStyle
        private set

    /**
     * True only for cardStyle 2, so a null or any other style gives the full layout.
     */
    private val isSimpleLayout: Boolean
        get() = if (InstrumentAPI.support(
                surgeonFlag,
                "26"
            )
        ) surgeonFlag!!.`surgeon$dispatch`("26", arrayOf<Any>(this)) as Boolean else cardStyle == 2

    /**
     * Lets callers read the area that the last bindData chose for this row.
     */
    fun currentTrackArea(): String {
        if (InstrumentAPI.support(surgeonFlag, "28")) {
            return surgeonFlag!!.`surgeon$dispatch`("28", arrayOf<Any>(this)) as String
        }
        return trackArea
    }

    /**
     * Fills every section of a recycled row in a fixed order. Each section first resets the
     * visibility it may have changed before, so nothing carries over from an earlier film.
     * initView must already have run, because every view reference comes from it.
     */
    override fun bindData(mo: ShowMo?, i: Int) {
        if (InstrumentAPI.support(surgeonFlag, "22")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "22",
                arrayOf<Any?>(
                    this,
                    mo, i
                )
            )
            return
        }
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind showed.
        if (mo == null) return
        // compatParse runs before any field is read, so the fields used below come from the parsed
        // item.
        mo.compatParse()
        if (InstrumentAPI.support(surgeonFlag, "25")) {
            surgeonFlag!!.`surgeon$dispatch`("25", arrayOf<Any>(this))
        } else if (isSimpleLayout) {
            // In the compact layout the poster becomes 76 by 101 dp, and the right button column
            // gets the same 101 dp height so the two line up.
            val realHeight: Int = DisplayUtil.dpToPxInt(101.0f)
            if (poster != null) {
                val params = poster!!.layoutParams
                params.width = DisplayUtil.dpToPxInt(76.0f)
                params.height = realHeight
                poster!!.layoutParams = params
            }
            if (rightBtnLayout != null) {
                val params: ViewGroup.LayoutParams = rightBtnLayout!!.getLayoutParams()
                params.height = realHeight
                rightBtnLayout!!.setLayoutParams(params)
            }
        }
        // Detaches the reused button from the film it was registered for in an earlier bind,
        // before it may be registered again below for this film.
        FavoriteManager.getInstance().unRegister(wantButton)
        if (favoriteGiftView != null) {
            // INVISIBLE rather than GONE, so the gift label's space stays reserved when the film
            // has no lottery.
            var favorGiftViewVisible = View.INVISIBLE
            if (mo.showLottery == 1) {
                // The gift exposure is tracked only when the presenter has a gift action with
                // track info.
                val action = presenter?.getAction("gift")
                if (action != null && action.getTrackInfo() != null) {
                    trackExpose(action.getTrackInfo(), this.favoriteGiftView)
                }
                favorGiftViewVisible = View.VISIBLE
            }
            favoriteGiftView!!.visibility = favorGiftViewVisible
        }
        applyItemBackground(blockView, this.itemType)

        // action
        presenter?.getAction("item")
        // These actions are looked up once per bind, and the listeners below capture them.
        val actionBtn = presenter?.getAction("button")
        val actionPoster = presenter?.getAction("poster")
        val actionWant = presenter?.getAction("want")

        // poster
        poster?.let {
            it.setImageUrl(mo.poster, 4f)
            // Previews are clickable only when the film has preview entries and cardStyle is
            // exactly 0.
            if (mo.preview?.isNotEmpty() == true && cardStyle == 0) {
                it.setIconVisible(true)
                it.setOnClickListener { view -> onPosterClick(this, actionPoster, view) }
            } else {
                it.setIconVisible(false)
                // Android's setOnClickListener marks a view clickable even when given null, so
                // setClickable(false) must come after it to stop the poster taking clicks.
                it.setOnClickListener(null)
                it.setClickable(false)
            }
            it.setShowMark(mo.showMark)
        }

        // title
        val title = if (!mo.showName.isNullOrEmpty()) mo.showName else mo.showNameEn
        titleView?.let {
            it.setTitle(CineasteUiUtil.highlightText(title, searchKeyword))
            // The pre-schedule tag is shown only when preScheduleDates is non-empty. An empty
            // string clears a tag left from an earlier film.
            it.setPreScheduleTag(if (mo.preScheduleDates.isNullOrEmpty()) "" else "点映")
        }

        // Runs before the director, role and date strings below are read.
        OscarUtilV2.prepareDisplay(mo)

        // director
        if (InstrumentAPI.support(surgeonFlag, "23")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "23",
                arrayOf<Any>(
                    this,
                    mo
                )
            )
        } else if (isSimpleLayout) {
            // The compact layout shows the prepared director string and hides the view when the
            // string is empty.
            directorView?.let {
                setTextOrHide(it, mo.uiDirectorStr)
            }
        } else {
            // The full layout uses the director text from OscarUtilV2 and hides the view when that
            // text is null or empty.
            val dir = OscarUtilV2.getDirectorDisplay(mo)
            if (dir.isNullOrEmpty()) {
                directorView?.visibility = View.GONE
            } else {
                directorView?.visibility = View.VISIBLE
                directorView?.text = dir
            }
        }
        // In the compact layout the country view shows the leading roles and the year is hidden.
        if (isSimpleLayout) {
            countryView?.let {
                setTextOrHide(it, mo.uiLeadingRoleStr)
            }
            yearView?.visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(mo.country)) {
                countryView?.visibility = View.GONE
            } else {
                countryView?.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    // For example, "A,B" becomes "A / B" in pioneer mode and "A B" otherwise.
                    countryView?.text = mo.country.replace(",", " / ")
                } else {
                    countryView?.text = mo.country.replace(",", " ")
                }
            }

            // A null openDay gives an empty year, which hides the year view.
            val openDay = if (mo.openDay == null) "" else DateUtil.getDateYear(
                mo.openDay
            )
            if (TextUtils.isEmpty(openDay)) {
                yearView?.visibility = View.GONE
            } else {
                yearView?.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    // New layout params are set on every bind because either branch may have run
                    // for this reused view before. Pioneer mode uses no margin and puts " / " in
                    // front of the year when a country is shown, so the two read as one line.
                    yearView?.let { view ->
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 0, 0, 0)
                        }
                    }
                    // With no country the separator is left out, so the year is not preceded by "
                    // / ".
                    if (TextUtils.isEmpty(mo.country)) {
                        yearView?.text = openDay
                    } else {
                        yearView?.let { "${" / "}${openDay}".also { text -> it.text = text } }
                    }
                } else {
                    yearView?.text = openDay
                    // Outside pioneer mode, a 4 dp left margin separates the year from the country
                    // instead of a separator.
                    yearView?.let { view ->
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(DisplayHepler.dpToPx(4f), 0, 0, 0)
                        }
                    }
                }
            }
        }

        // rating
        remarkTitleView?.visibility = View.GONE
        // Every rating view is hidden first, so only the views that the chosen display type turns
        // on below are visible.
        remarkView?.visibility = View.GONE
        remarkTitleLiteView?.visibility = View.GONE
        wantCountView?.visibility = View.GONE
        wantCountTitleView?.visibility = View.GONE
        scoreDividerView?.visibility = View.GONE
        scoreWantExtView?.visibility = View.GONE
        // The item supplies a display model whose type picks either the score or the want-count
        // presentation.
        val scoreAndFavorDisplayMo = mo.getScoreAndFavorDisplayModel(true)
        if (scoreAndFavorDisplayMo != null) {
            val displayType = scoreAndFavorDisplayMo.type
            if (null != displayType && displayType == ScoreAndFavorDisplayMo.DISPALY_TYPE_SCORE) {
                remarkView?.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    // An empty score value shows the full title, and a non-empty one shows the
                    // lite title instead.
                    if ("" == scoreAndFavorDisplayMo.disPlayValue) {
                        remarkTitleView?.visibility = View.VISIBLE
                        remarkTitleLiteView?.visibility = View.GONE
                    } else {
                        remarkTitleView?.visibility = View.GONE
                        remarkTitleLiteView?.visibility = View.VISIBLE
                    }
                    remarkView?.setTextColor(ResHelper.getColor(R.color.tpp_film_pioneer_text_color))
                } else {
                    remarkTitleView?.visibility = View.VISIBLE
                    remarkTitleLiteView?.visibility = View.GONE
                    remarkView?.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_yellow))
                }
                wantCountView?.visibility = View.GONE
                wantCountTitleView?.visibility = View.GONE
                remarkView?.text = scoreAndFavorDisplayMo.disPlayValue
                remarkTitleView?.text = scoreAndFavorDisplayMo.assistDes

                // Only the compact layout adds the rating count, and only when it is above 0. For
                // example, a count of 1200 shows DataUtil.formatCount(1200) followed by the fixed
                // suffix, with the divider.
                if (isSimpleLayout) {
                    val score = mo.scoreAndFavor?.score?.scoreCount
                    if (score != null && score > 0) {
                        scoreWantExtView?.text = "${DataUtil.formatCount(score)}人评"
                        scoreDividerView?.visibility = View.VISIBLE
                        scoreWantExtView?.visibility = View.VISIBLE
                    }
                }
            } else if (null != displayType && displayType == ScoreAndFavorDisplayMo.DISPALY_TYPE_WANT) {
                // The want-count presentation swaps in the want views and uses the same colour
                // rule as the score.
                wantCountView?.visibility = View.VISIBLE
                wantCountTitleView?.visibility = View.VISIBLE
                wantCountView?.text = scoreAndFavorDisplayMo.disPlayValue
                wantCountTitleView?.text = scoreAndFavorDisplayMo.assistDes
                if (isPioneerOpen) {
                    wantCountView?.setTextColor(ResHelper.getColor(R.color.tpp_film_pioneer_text_color))
                } else {
                    wantCountView?.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_yellow))
                }
                // In the compact layout the want variant adds the date string after a divider, but
                // only when that string is non-empty.
                if (isSimpleLayout) {
                    mo.uiDateStr?.takeIf { it.isNotEmpty() }?.run {
                        scoreWantExtView?.text = this
                        scoreDividerView?.visibility = View.VISIBLE
                        scoreWantExtView?.visibility = View.VISIBLE
                    }
                }
            } else if (isSimpleLayout) {
                // When the type is neither score nor want, the compact layout still shows a
                // non-empty date string, but without the divider.
                mo.uiDateStr?.takeIf { it.isNotEmpty() }?.run {
                    scoreWantExtView?.text = this
                    scoreWantExtView?.visibility = View.VISIBLE
                }
            }
        }

        // buy & want button
        trackArea = defaultTrackArea()
        // Both want controls start hidden, so they appear only through the unreleased-film branch
        // below.
        wantButton?.visibility = View.GONE
        favoriteLayout?.visibility = View.GONE
        // Any style except 1 chooses the button from soldType: PRE, NORMAL and VOD each set their
        // own label, button style and trackArea.
        if (cardStyle != 1) {
            if ("PRE" == mo.soldType) {
                buyButton?.text = "预售"
                trackArea = preSaleTrackArea()
                ButtonStyleHelper.setButtonStyle(
                    buyButton,
                    ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE
                )
                buyButton?.visibility = View.VISIBLE
            } else if ("NORMAL" == mo.soldType) {
                buyButton?.text = "购票"
                trackArea = buyTrackArea()
                ButtonStyleHelper.setButtonStyle(
                    buyButton,
                    ButtonStyleHelper.ButtonStyleType.TYPE_BUY
                )
                buyButton?.visibility = View.VISIBLE
            } else if ("VOD" == mo.soldType) {
                buyButton?.text = "看正片"
                trackArea = watchFilmTrackArea()
                ButtonStyleHelper.setButtonStyle(
                    buyButton,
                    ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM
                )
                buyButton?.visibility = View.VISIBLE
            } else {
                // With no recognised soldType, the want button is shown only when userShowStatus
                // is set, is not 2, and openDay is not earlier than the synced current time.
                buyButton?.visibility = View.GONE
                if (mo.userShowStatus != null && mo.userShowStatus != 2 &&
                    DateUtil.isAfterOrSame(mo.openDay, TimeSyncer.currentTime())
                ) {
                    // userShowStatus 1 selects the wanted area and 0 selects the want area. Any
                    // other allowed value keeps the default area.
                    if (mo.userShowStatus == 1) {
                        trackArea = wantedTrackArea()
                    } else if (mo.userShowStatus == 0) {
                        trackArea = wantTrackArea()
                    }

                    favoriteLayout?.visibility = View.VISIBLE
                    wantButton?.let {
                        it.visibility = View.VISIBLE
                        // Registering ties this button to the film id. Together with the callback,
                        // the parent hash and the status, this lets the button act on the bound
                        // film.
                        FavoriteManager.getInstance().register(mo.id, it)
                        it.callback = presenter
                        it.parentHashCode = blockView.hashCode()
                        it.userShowStatus = mo.userShowStatus
                        it.setOnClickListener { view -> onFavoriteClick(this, mo, actionWant, view) }
                    }
                }
            }
        } else {
            // Style 1 always shows the select button and leaves trackArea at the default.
            buyButton?.text = "选择"
            buyButton?.visibility = View.VISIBLE
        }
        // Only one button exposure is sent, and the buy button wins. The want exposure is sent
        // only when the buy button is hidden and the want button is visible.
        if (buyButton?.visibility == View.VISIBLE) {
            actionBtn?.trackInfo?.run {
                putArg(this, trackAreaKey(), trackArea)?.let { info ->
                    trackExpose(info, buyButton)
                }
            }
        } else if (wantButton?.visibility == View.VISIBLE) {
            actionWant?.trackInfo?.run {
                putArg(this, trackAreaKey(), trackArea)?.let { info ->
                    trackExpose(info, wantButton)
                }
            }
        }
        // The poster exposure is sent on every bind with track info, whatever the button state.
        actionPoster?.trackInfo?.run {
            putArg(this, trackAreaKey(), trackArea)?.let { info ->
                trackExpose(info, poster)
            }
        }
        // A new listener is set on each bind and captures this bind's mo and actionBtn. cardStyle
        // and trackArea are read when the click happens.
        buyButton?.setOnClickListener(
            object : ViewOnClickListener() {
                override fun onClicked(view: View) {
                    // VOD opens long video playback, any other soldType opens the cinema list, and
                    // style 1 opens the add-film page instead.
                    if (cardStyle != 1) {
                        if ("VOD" == mo.soldType) {
                            presenter?.gotoPlayLongVideo()
                        } else {
                            presenter?.gotoFilmCinemaList()
                        }
                    } else {
                        presenter?.gotoAddFilmPage()
                    }

                    // The suggestion area is added only on the all tab, when that tab is enabled
                    // and the area is non-empty. It goes onto the same track info before the track
                    // area and the click event.
                    val suggestionArea = SuggestionUTConstants.getSuggestionArea(spmCode)
                    if (presenter?.isCurrentAllTab == true && OscarUtilV2.isAllTabEnabled() && !TextUtils.isEmpty(suggestionArea)) {
                        actionBtn?.trackInfo?.run {
                            putArg(this, SuggestionUTConstants.suggestionKey(), suggestionArea)
                        }
                    }
                    actionBtn?.trackInfo?.run {
                        putArg(this, trackAreaKey(), trackArea)?.let { info ->
                            trackClick(info)
                        }
                    }
                }
            },
        )

        // discount tags
        if (InstrumentAPI.support(surgeonFlag, "24")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "24",
                arrayOf<Any>(
                    this,
                    mo
                )
            )
        } else {
            // The compact layout shows tags in the container and hides the flow layout. The full
            // layout does the reverse, with the card helper filling the flow layout.
            val discountTags = mo.discountTags
            if (isSimpleLayout) {
                salesFlowLayout?.visibility = View.GONE
                if (discountTags.isNullOrEmpty()) {
                    discountTagsView?.visibility = View.GONE
                } else {
                    discountTagsView?.visibility = View.VISIBLE
                    discountTagsView?.bindData(discountTags)
                }
            } else {
                discountTagsView?.visibility = View.GONE
                SearchResultFilmCardHelper.bindDiscountTags(
                    this.salesFlowLayout,
                    mo,
                    mContext,
                )
            }
        }
    }

    /**
     * Returns null after logging when the context or group is missing, so callers must handle a
     * null wrapper.
     */
    override fun build(group: ViewGroup?, z: Boolean): MoBaseViewWrapper<*>? {
        if (InstrumentAPI.support(surgeonFlag, "19")) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "19",
                arrayOf<Any?>(
                    this,
                    group,
                    z
                )
            ) as MoBaseViewWrapper<*>?
        }
        if (mContext == null || group == null) {
            LogUtil.logError("SearchResultFilm#Wrapper", "error when build MoBaseViewWrapper: the context == null||viewGroup==null")
            return null
        }
        // A view pre-inflated by AsyncViewPreInflater for the same layout id is used first.
        // Inflation happens only when none is available, with z passed as attachToRoot.
        val preloadView = AsyncViewPreInflater.acquireView(getItemLayoutResId())
        LogUtil.logError("SearchResultFilm#Wrapper", "preloadView:$preloadView")
        val mViewParent = preloadView ?: LayoutInflater.from(mContext)
            .inflate(getItemLayoutResId(), group, z)
        // blockView has to be set before initView, which looks up the child views within it.
        blockView = mViewParent
        initView(blockView)
        return this
    }

    /**
     * This single id drives both the preloaded view lookup and the inflation fallback in build.
     */
    override fun getItemLayoutResId(): Int {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "27"
            )
        ) surgeonFlag!!.`surgeon$dispatch`("27", arrayOf<Any>(this)) as Int else R.layout.common_search_result_film_item
    }

    /**
     * Only stores the new values. Nothing changes on screen until the next bindData reads them.
     */
    fun updateSearchParams(
        type: ResultItemType?,
        keyword: String?,
        style: Int?,
    ) {
        if (InstrumentAPI.support(surgeonFlag, "21")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "21",
                arrayOf<Any?>(
                    this,
                    type,
                    keyword, style
                )
            )
        } else {
            itemType = type
            searchKeyword = keyword
            cardStyle = style
        }
    }

    /**
     * Resolves every view reference that bindData depends on, and is called by build right after
     * blockView is set.
     */
    override fun initView(view: View?) {
        if (InstrumentAPI.support(surgeonFlag, "20")) {
            surgeonFlag!!.`surgeon$dispatch`(
                "20",
                arrayOf<Any?>(
                    this,
                    view
                )
            )
        } else {
            // A null config provider leaves isPioneerOpen unchanged.
            AppInfoProxy.getAppConfigProvider()?.let {
                isPioneerOpen = it.getIsPioneerOpen()
            }
            if (isPioneerOpen) {
                spmCode = "7691"
            }

            wantCountView = view?.findViewById(R.id.wantcount)
            wantCountTitleView = view?.findViewById(R.id.tv_want_count_title)
            scoreDividerView = view?.findViewById(R.id.id_mixed_score_count_divider)
            scoreWantExtView = view?.findViewById(R.id.tv_score_want_ext_tv)
            poster = view?.findViewById(R.id.film_poster)
            titleView = view?.findViewById(R.id.film_title)
            directorView = view?.findViewById(R.id.film_role)
            countryView = view?.findViewById(R.id.country)
            yearView = view?.findViewById(R.id.film_year)
            view?.findViewById<TextView>(R.id.openday)
            ratingContainer = view?.findViewById(R.id.rating_container)
            remarkTitleView = view?.findViewById(R.id.tv_remark_title)
            remarkView = view?.findViewById(R.id.tv_remark)
            remarkTitleLiteView = view?.findViewById(R.id.tv_remark_title_lite)
            buyButton = view?.findViewById(R.id.btn_buy)
            // The want button, gift label and favorite frame use their pioneer ids when
            // FakeThemeUtil reports pioneer mode. This is a separate check from the isPioneerOpen
            // field.
            wantButton = if (!FakeThemeUtil.isPioneerOpen()) {
                view?.findViewById<WantButton>(R.id.search_result_favorite)
            } else {
                view?.findViewById<WantButton>(R.id.search_result_favorite_pioneer)
            }
            if (isPioneerOpen) {
                buyButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                wantButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // Clearing stateListAnimator removes the default elevation animation on press when
            // shouldClearStateListAnimator returns true.
            if (shouldClearStateListAnimator()) {
                buyButton?.stateListAnimator = null
                wantButton?.stateListAnimator = null
            }
            favoriteGiftView = if (!FakeThemeUtil.isPioneerOpen()) {
                view?.findViewById<TextView>(R.id.favorite_with_gift)
            } else {
                view?.findViewById<TextView>(R.id.favorite_with_gift_pioneer)
            }
            favoriteLayout = if (!FakeThemeUtil.isPioneerOpen()) {
                view?.findViewById<FrameLayout>(R.id.search_result_favorite_fl)
            } else {
                view?.findViewById<FrameLayout>(R.id.search_result_favorite_fl_pioneer)
            }

            // Both tag holders are resolved here, and bindData decides per layout which one is
            // visible.
            discountTagsView = view?.findViewById(R.id.id_discount_tags_container)
            salesFlowLayout = view?.findViewById<ExFlowLayout?>(R.id.fl_sales2)
            rightBtnLayout = view?.findViewById(R.id.id_right_btn_Layout)
        }
    }

    /**
     * The companion holds state and click handlers shared by every wrapper instance.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Kept static so the listener passes in the wrapper explicitly. It opens the video list,
         * then tracks the click on the poster action's info together with the wrapper's current
         * trackArea.
         */
        private fun onPosterClick(
            mWrapper: SearchResultFilmWrapper,
            actionPoster: Action?,
            view: View?,
        ) {
            if (InstrumentAPI.support(surgeonFlag, "29")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "29",
                    arrayOf<Any?>(
                        mWrapper,
                        actionPoster,
                        view
                    )
                )
                return
            }
            mWrapper.presenter?.gotoVideoListDetail()
            actionPoster?.trackInfo?.run {
                val suggestionArea = SuggestionUTConstants.getSuggestionArea(mWrapper.spmCode)
                if (mWrapper.presenter?.isCurrentAllTab == true && OscarUtilV2.isAllTabEnabled() && !TextUtils.isEmpty(
                        suggestionArea
                    )
                ) {
                    putArg(this, SuggestionUTConstants.suggestionKey(), suggestionArea)
                }
                putArg(this, trackAreaKey(), mWrapper.trackArea)
                // Fixed clickarea and clickaim arguments are added to every poster click before it
                // is reported.
                putArg(this, "clickarea", "1")
                putArg(this, "clickaim", "3")
                trackClick(this)
            }
        }

        /**
         * Passes the film id, its userShowStatus and hasLottery to the presenter, then tracks the
         * click.
         */
        private fun onFavoriteClick(
            mWrapper: SearchResultFilmWrapper,
            mo: ShowMo,
            actionWant: Action?,
            view: View?,
        ) {
            if (InstrumentAPI.support(surgeonFlag, "30")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "30",
                    arrayOf<Any?>(
                        mWrapper,
                        mo,
                        actionWant,
                        view
                    )
                )
                return
            }
            mWrapper.presenter?.onFavoriteBtnClk(mo.id, mo.userShowStatus, mo.hasLottery)
            val suggestionArea = SuggestionUTConstants.getSuggestionArea(mWrapper.spmCode)
            // As with the other buttons, the suggestion area is added only on an enabled all tab
            // with a non-empty area, before the track area and the click are recorded.
            if (mWrapper.presenter?.isCurrentAllTab == true && OscarUtilV2.isAllTabEnabled() && !TextUtils.isEmpty(
                    suggestionArea
                )
            ) {
                actionWant?.trackInfo?.run {
                    putArg(this, SuggestionUTConstants.suggestionKey(), suggestionArea)
                }
            }
            actionWant?.trackInfo?.run {
                putArg(this, trackAreaKey(), mWrapper.trackArea)?.let {
                    trackClick(it)
                }
            }
        }
    }
}
