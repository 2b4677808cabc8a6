/*
 * Binds one film search result (a ShowMo) into a list row and reports exposure and click tracking
 * for it. build inflates the row or reuses a preloaded view, then calls initView, which looks up
 * the child views and reads the pioneer flag; bindData must come after this and runs again each
 * time the row is reused. bindData uses displayMode to choose the layout, picks whether a score or
 * a want count is shown, and uses soldType to choose the action button. It stores the matching
 * tracking value in trackSpm, which the companion click handlers read back through getTrackSpm.
 * The FilmPresent supplies named actions ("button", "poster", "want", "gift") for tracking, and it
 * receives poster navigation and want clicks.
 */
package unnamed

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
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.oscar.ui.film.widget.DiscountTagContainerView
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.app.search.v2.component.film.FilmPresent
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavorDisplayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2

/**
 * The constructor keeps presenter, itemType, keyword and displayMode as mutable fields. keyword is
 * used for title highlighting, itemType for the row background, and displayMode for layout
 * choices: 0 allows trailer play, 1 shows a fixed select button, and 2 is the compact style.
 */
class SearchResultFilmWrapper(context: Context?,
                              private var presenter: FilmPresent, private var itemType: ResultItemType?,
                              private var keyword: String?, private var displayMode: Int?) : MoBaseViewWrapper<Any>(context) {

    /**
     * Every view reference below is filled by initView and stays null until build runs or when the
     * layout lacks the id. bindData reaches them through safe calls, so a missing view is skipped.
     */
    private var posterView: FilmImagePlayNew? = null
    private var titleView: TitleMarkView? = null
    private var roleView: TextView? = null
    private var countryView: TextView? = null
    private var yearView: TextView? = null
    private var buyButton: Button? = null
    /**
     * Taken from one of two layout ids depending on ColorTheme.isDarkMode() when initView runs.
     */
    private var wantButton: WantButton? = null
    private var ratingContainer: View? = null
    private var remarkTitleView: TextView? = null
    private var remarkTitleLiteView: TextView? = null
    private var remarkView: TextView? = null
    private var wantCountView: TextView? = null
    private var wantCountTitleView: TextView? = null
    /**
     * Holds the extra compact-style text: a rating count in the score case, or the date string in
     * the want case and the fallback case.
     */
    private var scoreWantExtView: TextView? = null
    private var scoreDividerView: View? = null
    private var favoriteWithGiftView: TextView? = null
    private var favoriteContainer: FrameLayout? = null
    private var discountTagContainer: DiscountTagContainerView? = null
    private var salesFlowLayout: ExFlowLayout? = null
    /**
     * In compact style its height is set to match the poster height.
     */
    private var rightButtonLayout: View? = null

    /**
     * 判断当前是否是先锋用户
     */
    private var isPioneerOpen = false

    /**
     * Holds the button-type tracking value. bindData resets it on every bind and then overwrites
     * it for the chosen button, and the click handlers send whatever value it holds at click time.
     */
    private var trackSpm: String = SearchTrackUtils.movieInfoAction

    /**
     * Replaced in initView when pioneer mode is on. The click handlers pass it to
     * SuggestionUTConstants.findItemByType.
     */
    private var channelId: String = "5090"

    /**
     * A null itemType from the constructor falls back to ROUND_CARD. updateDisplayParams stores
     * its argument as given and does not apply this fallback.
     */
    init {
        if (itemType == null) {
            this.itemType = ResultItemType.ROUND_CARD
        }
    }

    /**
     * Returns the value left by the most recent bindData, so a click reports the button state of
     * the film bound last.
     */
    fun getTrackSpm(): String {
        return trackSpm
    }

    /**
     * Returns the same trackSpm value as getTrackSpm.
     */
    fun getTrackCode(): String {
        return trackSpm
    }

    fun getPresenter(): FilmPresent? {
        return presenter
    }

    fun getChannelId(): String {
        return channelId
    }

    /**
     * This resource id is also the key that build uses to look up a preloaded view.
     */
    override fun getItemLayoutResId(): Int {
        return R.layout.common_search_result_film_item
    }

    fun getDisplayMode(): Int? {
        return displayMode
    }

    /**
     * True only when displayMode is exactly 2. A null displayMode gives false.
     */
    private val isCompactStyle: Boolean
        get() = displayMode != null && displayMode == 2

    /**
     * Only stores the new values. Nothing on screen changes until the next bindData call reads
     * them.
     */
    fun updateDisplayParams(itemType: ResultItemType?, keyword: String?, displayMode: Int?) {
        this.itemType = itemType
        this.keyword = keyword
        this.displayMode = displayMode
    }

    /**
     * Falls back to the current isPioneerOpen value when the app config provider is null. The flag
     * must be set here, before bindData, because bindData branches on it for colours, separators
     * and margins.
     */
    override fun initView(view: View?) {
        isPioneerOpen = AppContext2.instance.getAppConfigProvider()?.getIsPioneerOpen() ?: isPioneerOpen
        if (isPioneerOpen) {
            channelId = "7691"
        }
        // Each lookup is cast to a nullable type, so an id that is missing from the inflated
        // layout leaves that field null rather than throwing.
        wantCountView = view?.findViewById<View>(R.id.wantcount) as TextView?
        wantCountTitleView = view?.findViewById<View>(R.id.tv_want_count_title) as TextView?
        scoreDividerView = view?.findViewById(R.id.id_mixed_score_count_divider)
        scoreWantExtView = view?.findViewById<View>(R.id.tv_score_want_ext_tv) as TextView?
        posterView = view
                ?.findViewById<View>(R.id.film_poster) as FilmImagePlayNew?
        titleView = view?.findViewById<View>(R.id.film_title) as TitleMarkView?
        roleView = view?.findViewById<View>(R.id.film_role) as TextView?
        countryView = view
                ?.findViewById<View>(R.id.country) as TextView?
        yearView = view
                ?.findViewById<View>(R.id.film_year) as TextView?
        view?.findViewById<View>(R.id.openday) as TextView?

        ratingContainer = view?.findViewById(R.id.rating_container)
        remarkTitleView = view?.findViewById<View>(R.id.tv_remark_title) as TextView?
        remarkView = view?.findViewById<View>(R.id.tv_remark) as TextView?
        remarkTitleLiteView = view?.findViewById<View>(R.id.tv_remark_title_lite) as TextView?
        buyButton = view?.findViewById<View>(R.id.btn_buy) as Button?
        wantButton =
                if (!ColorTheme.isDarkMode()) {
                    // In dark mode the pioneer variant ids are used for the want button, the gift
                    // label and the favorite container, so all three come from the same variant.
                    view
                            ?.findViewById<View>(R.id.search_result_favorite) as WantButton?

                } else {
                    view
                            ?.findViewById<View>(R.id.search_result_favorite_pioneer) as WantButton?
                }
        // Bold button text is applied only in pioneer mode.
        if (isPioneerOpen) {
            buyButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            wantButton?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Clearing stateListAnimator removes the state-driven press animation from both buttons
        // when VersionUtil.isV6() is true.
        if (VersionUtil.isV6()) {
            buyButton?.stateListAnimator = null
            wantButton?.stateListAnimator = null
        }

        // Chosen by the same dark-mode test as wantButton, so the gift label sits with the
        // matching button variant.
        favoriteWithGiftView =
                if (!ColorTheme.isDarkMode()) {
                    view
                            ?.findViewById<View>(R.id.favorite_with_gift) as TextView?
                } else {
                    view
                            ?.findViewById<View>(R.id.favorite_with_gift_pioneer) as TextView?
                }
        // Chosen by the same dark-mode test. bindData toggles this container together with
        // wantButton.
        favoriteContainer =
                if (!ColorTheme.isDarkMode()) {
                    view?.findViewById<View>(R.id.search_result_favorite_fl) as FrameLayout?
                } else {
                    view?.findViewById<View>(R.id.search_result_favorite_fl_pioneer) as FrameLayout?
                }
        discountTagContainer = view?.findViewById<View>(R.id.id_discount_tags_container) as DiscountTagContainerView?
        salesFlowLayout = view?.findViewById<View>(R.id.fl_sales2) as ExFlowLayout?
        rightButtonLayout = view?.findViewById(R.id.id_right_btn_Layout)
    }

    /**
     * Returns null without creating a view when either the context or the parent is missing.
     * Otherwise it returns this wrapper, with blockView set before initView so that later code can
     * read it.
     */
    override fun build(viewGroup: ViewGroup?, attachToRoot: Boolean): MoBaseViewWrapper<*>? {
        if (mContext == null || viewGroup == null) {
            Logger4.e(
                    "SearchResultFilm#Wrapper",
                    "error when build MoBaseViewWrapper: the context == null||viewGroup==null"
            )
            // The caller gets null and must not go on to call bindData on this wrapper.
            return null
        }
        // 尝试命中预加载view
        var view = LayoutPreloader.INSTANCE.getPreloadView(itemLayoutResId)
        Logger4.e("SearchResultFilm#Wrapper", "preloadView:$view")
        if (null == view) {
            // Inflates only when the preloader has no view for this layout id. attachToRoot is
            // used only on this path, and a preloaded view is used as it is.
            view = LayoutInflater.from(mContext).inflate(itemLayoutResId, viewGroup, attachToRoot)
        }
        blockView = view
        initView(view)
        return this
    }

    /**
     * A non-null object that is not a ShowMo makes the cast throw. A null object returns at once
     * and leaves the views showing the previous binding.
     */
    override fun bindData(`object`: Any?, position: Int) {
        val data = `object` as ShowMo?
        if (data == null) {
            return
        }
        // compatParse runs before any field of data is read below.
        data.compatParse()
        if (isCompactStyle) {
            // Compact style sizes the poster to 76 by 101 dp and gives the right button column the
            // same 101 dp height, so both line up with the row.
            val itemHeight = DensityUtils.dpToPxInt(101f)
            posterView?.apply {
                val marginLp = layoutParams
                marginLp.width = DensityUtils.dpToPxInt(76f)
                marginLp.height = itemHeight
                layoutParams = marginLp
            }
            rightButtonLayout?.apply {
                val lp = layoutParams
                lp.height = itemHeight
                layoutParams = lp
            }
        }

        // Unregisters the recycled button from its previous film id first. It is registered again
        // only when the want button is shown for this film.
        FavoriteManager.getInstance().unRegister(wantButton)
        favoriteWithGiftView?.apply {
            // The gift label is shown, and the gift action exposed, only when showLottery is 1.
            // INVISIBLE keeps the label's space in the layout.
            visibility = if (data.showLottery == 1) {
                presenter?.getAction("gift")?.trackInfo?.expose(favoriteWithGiftView)
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        CinemaBackgroundRenderer.render(blockView, itemType)

        //点击事件
        val item = presenter?.getAction("item")
        // Each action is looked up by name and may be null. Every use below is null-safe.
        val button = presenter?.getAction("button")
        val poster = presenter?.getAction("poster")
        val want = presenter?.getAction("want")

        if (posterView != null) {
            posterView?.setImageUrl(data.poster, 4f)
            // style 1 3不需要播放功能
            if (!data.preview.isNullOrEmpty() && displayMode == 0) {
                posterView?.setIconVisible(true)
                posterView?.setOnClickListener(ActionClickListener(this, poster))
            } else {
                posterView?.setIconVisible(false)
                posterView?.setOnClickListener(null)
                // setOnClickListener(null) does not clear the clickable flag, so a reused row
                // would still take taps without this line.
                posterView?.setClickable(false)
            }
            posterView?.setShowMark(data.showMark)
        }
        var title: String?
        title = if (data.showName.isNullOrEmpty()) {
            data.showNameEn
        } else {
            data.showName
        }

        if (titleView != null) {
            titleView?.setTitle(HighlightUtil.highlight(title, keyword))
            // The pre-screening tag is non-empty only when preScheduleDates has entries.
            val preScheduleTag = if (data.preScheduleDates.isNullOrEmpty()) "" else "点映"
            titleView?.setPreScheduleTag(preScheduleTag)
        }
        // Runs before the director and role strings are read below, so those strings see the data
        // after this call.
        OscarUtilV2.replaceNameSeparators(data)
        if (isCompactStyle) {
            // Compact style puts the director in roleView and the leading role in countryView, and
            // it hides the year.
            roleView?.let {
                TextViewBinder.setTextOrHide(it, data.uiDirectorStr)
            }
        } else {
            val roleStr = OscarUtilV2.getDirectorAndLeadingRole(data)
            if (roleStr.isNullOrEmpty()) {
                roleView?.visibility = View.GONE
            } else {
                roleView?.visibility = View.VISIBLE
                roleView?.text = roleStr
            }
        }

        if (isCompactStyle) {
            countryView?.let {
                TextViewBinder.setTextOrHide(it, data.uiLeadingRoleStr)
            }
            if (yearView != null) {
                yearView?.visibility = View.GONE
            }
        } else {

            // 国家
            var countryStr: String?
            if (data.country.isNullOrEmpty()) {
                countryView?.visibility = View.GONE
            } else {
                countryView?.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    // A country value "China,USA" shows as "China / USA" in pioneer mode and as
                    // "China USA" otherwise.
                    countryStr = data.country.replace(",", " / ")
                    countryView?.text = countryStr
                } else {
                    countryStr = data.country.replace(",", " ")
                    countryView?.text = countryStr
                }
            }
            // 年代
            val openDay = if (data.getOpenDay() == null) "" else DateUtils.getYearString(data.getOpenDay())
            if (openDay.isEmpty()) {
                yearView?.visibility = View.GONE
            } else {
                yearView?.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    // The new LinearLayout params replace the year view's current ones. In pioneer
                    // mode the margin is zero and the year is joined with " / " when a country is
                    // shown. Otherwise a 4 dp left margin separates the year from the country.
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, 0)
                    yearView?.layoutParams = params
                    if (data.country.isNullOrEmpty()) {
                        yearView?.text = openDay
                    } else {
                        yearView?.let { TextViewHelper.setTextConcat(" / ", openDay, it) }
                    }
                } else {
                    yearView?.text = openDay
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(DisplayHelper.dpToPxInt(4f), 0, 0, 0)
                    yearView?.layoutParams = params
                }
            }
        }

        // Every score and want view is hidden first, so a reused row never keeps the previous
        // film's values. Each branch below then shows only the views it needs.
        remarkTitleView?.visibility = View.GONE
        remarkView?.visibility = View.GONE
        remarkTitleLiteView?.visibility = View.GONE
        wantCountView?.visibility = View.GONE
        wantCountTitleView?.visibility = View.GONE
        scoreDividerView?.visibility = View.GONE
        scoreWantExtView?.visibility = View.GONE
        // When no display model is returned, all of these views stay hidden.
        val scoreAndFavorDisplayMo = data.getScoreAndFavorDisplayModel(true)
        if (scoreAndFavorDisplayMo != null) {
            when (scoreAndFavorDisplayMo.type) {
                ScoreAndFavorDisplayMo.DISPALY_TYPE_SCORE -> {
                    remarkView?.visibility = View.VISIBLE
                    if (isPioneerOpen) {
                        // In pioneer mode an empty score value shows the full title view, and a
                        // non-empty value shows the lite title instead.
                        if ("" == scoreAndFavorDisplayMo.disPlayValue) {
                            remarkTitleView?.visibility = View.VISIBLE
                            remarkTitleLiteView?.visibility = View.GONE
                        } else {
                            remarkTitleView?.visibility = View.GONE
                            remarkTitleLiteView?.visibility = View.VISIBLE
                        }
                        remarkView?.setTextColor(ResourceUtils.getColor(R.color.tpp_film_pioneer_text_color))
                    } else {
                        remarkTitleView?.visibility = View.VISIBLE
                        remarkTitleLiteView?.visibility = View.GONE
                        remarkView?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                    }
                    wantCountView?.visibility = View.GONE
                    wantCountTitleView?.visibility = View.GONE
                    remarkView?.text = scoreAndFavorDisplayMo.disPlayValue
                    remarkTitleView?.text = scoreAndFavorDisplayMo.assistDes

                    if (isCompactStyle) {
                        // The rating-count text appears only when the count is above zero. For
                        // example, a count of 0 or null leaves the divider and the extra text
                        // hidden.
                        val scoreCount = data.scoreAndFavor?.score?.scoreCount
                        if (scoreCount != null && scoreCount > 0) {
                            val scoreCountText = DataUtil.formatCount(scoreCount) + "人评"
                            scoreWantExtView?.text = scoreCountText
                            scoreDividerView?.visibility = View.VISIBLE
                            scoreWantExtView?.visibility = View.VISIBLE
                        }
                    }
                }
                // The want branch shows the want count and its caption, coloured by pioneer mode.
                ScoreAndFavorDisplayMo.DISPALY_TYPE_WANT -> {
                    wantCountView?.visibility = View.VISIBLE
                    wantCountTitleView?.visibility = View.VISIBLE
                    wantCountView?.text = scoreAndFavorDisplayMo.disPlayValue
                    wantCountTitleView?.text = scoreAndFavorDisplayMo.assistDes
                    if (isPioneerOpen) {
                        wantCountView?.setTextColor(ResourceUtils.getColor(R.color.tpp_film_pioneer_text_color))
                    } else {
                        wantCountView?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                    }
                    if (isCompactStyle) {
                        if (!data.uiDateStr.isNullOrEmpty()) {
                            scoreWantExtView?.text = data.uiDateStr
                            scoreDividerView?.visibility = View.VISIBLE
                            scoreWantExtView?.visibility = View.VISIBLE
                        }
                    }
                }
                else -> if (isCompactStyle) {
                    if (!data.uiDateStr.isNullOrEmpty()) {
                        scoreWantExtView?.text = data.uiDateStr
                        scoreWantExtView?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Reset on every bind so that a value from the previous film does not remain.
        trackSpm = SearchTrackUtils.movieInfoAction
        wantButton?.visibility = View.GONE
        favoriteContainer?.visibility = View.GONE
        // displayMode 1 always shows the select label and applies no button style, so trackSpm
        // stays at movieInfoAction. A null displayMode also goes into this branch, because null is
        // not equal to 1.
        if (displayMode != 1) {
            // Each of the soldType values "PRE", "NORMAL" and "VOD" sets its own label, tracking
            // value and button style.
            if ("PRE" == data.soldType) {
                buyButton?.text = "预售"
                trackSpm = SearchTrackUtils.presellAction
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                buyButton?.visibility = View.VISIBLE
            } else if ("NORMAL" == data.soldType) {
                buyButton?.text = "购票"
                trackSpm = SearchTrackUtils.buyAction
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                buyButton?.visibility = View.VISIBLE
            } else if ("VOD" == data.soldType) {
                buyButton?.text = "看正片"
                trackSpm = SearchTrackUtils.playMovieAction
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                buyButton?.visibility = View.VISIBLE
            } else {
                buyButton?.visibility = View.GONE
                val userShowStatus = data.userShowStatus
                // With any other soldType, the want button appears only when userShowStatus is
                // non-null and not 2, and the open day is after the time from TimeSyncer. Status 1
                // tracks a cancel-want action and 0 tracks a want action, while any other status
                // keeps movieInfoAction and still shows the button.
                if (userShowStatus != null && (userShowStatus != 2)) {
                    // 如果上映时间在当前时间之后
                    if (DateUtils.isDateAfter(data.getOpenDay(), TimeSyncer.h.i())) {
                        // 0 想 1 已经想
                        if (1 == userShowStatus) {
                            trackSpm = SearchTrackUtils.cancelWantAction
                        } else if (userShowStatus == 0) {
                            trackSpm = SearchTrackUtils.wantAction
                        }
                        favoriteContainer?.visibility = View.VISIBLE
                        if (wantButton != null) {
                            wantButton?.visibility = View.VISIBLE
                            // Registers the button under this film's id. It also gives the button
                            // the presenter as its callback and the row's hash code as its parent,
                            // and sends clicks to onWantClick.
                            FavoriteManager.getInstance().register(data.id, wantButton)
                            wantButton?.setCallback(presenter)
                            wantButton?.setParentHashCode(blockView.hashCode())
                            wantButton?.setUserShowStatus(data.userShowStatus)
                            wantButton?.setOnClickListener { v -> onWantClick(this, data, want, v) }
                        }
                    }
                }
            }
        } else {
            buyButton?.text = "选择"
            buyButton?.visibility = View.VISIBLE
        }
        // Exposure goes to at most one of the two buttons, with the buy button taking priority.
        // The poster is exposed on every bind, using the same trackSpm value.
        if (buyButton?.visibility == View.VISIBLE) {
            if (button != null) {
                button.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, trackSpm)?.apply {
                    expose(buyButton)
                }
            }
        } else if (wantButton?.visibility == View.VISIBLE) {
            want?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, trackSpm)?.apply {
                expose(wantButton)
            }
        }
        poster?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, trackSpm)?.apply {
            expose(posterView)
        }
        //绑定点击事件
        buyButton?.setOnClickListener(ShowActionClickListener(this, data, button))

        //折扣标签
        val discountTags = data.discountTags

        // Compact style shows discount tags in the tag container and hides the flow layout. Other
        // styles hide the container and let DiscountTagRenderer fill the flow layout.
        if (isCompactStyle) {
            salesFlowLayout?.visibility = View.GONE
            if (discountTags.isNullOrEmpty()) {
                discountTagContainer?.visibility = View.GONE
            } else {
                discountTagContainer?.visibility = View.VISIBLE
                discountTagContainer?.bindData(discountTags)
            }
        } else {
            discountTagContainer?.visibility = View.GONE
            DiscountTagRenderer.INSTANCE.showDiscountTags(salesFlowLayout, data, mContext)
        }
    }

    companion object {

        @JvmStatic
        fun onPosterClick(wrap: SearchResultFilmWrapper, action: Action?, source: View?) {
            wrap.also {
                it.getPresenter()?.gotoVideoListDetail()

                action?.trackInfo?.apply {
                    val suggestionFilmId = SuggestionUTConstants.findItemByType(it.channelId)
                    if (it.getPresenter()?.isCurrentAllTab() == true && OscarUtilV2.isDmClient
                            && !TextUtils.isEmpty(suggestionFilmId)) {
                        addArg(SuggestionUTConstants.getTabTypeIndex(), suggestionFilmId)
                    }
                    addArg(SearchTrackUtils.buttonTypeKey, it.getTrackSpm())

                    // The click area and click aim are sent as fixed values with every poster
                    // click.
                    addArg("clickarea", "1")
                    addArg("clickaim", "3")
                    click()
                }
            }

        }

        @JvmStatic
        fun onWantClick(wrap: SearchResultFilmWrapper, data: ShowMo, action: Action?, source: View?) {
            wrap.also {

                // bindData attaches this handler only after it has checked that userShowStatus is
                // non-null and not 2. The presenter gets the film id, the status and hasLottery
                // before any tracking is sent.
                it.getPresenter()?.onFavoriteBtnClk(data.id, data.userShowStatus.toInt(), data.hasLottery)

                val suggestionFilmId = SuggestionUTConstants.findItemByType(it.channelId)
                if (it.getPresenter()?.isCurrentAllTab() == true && OscarUtilV2.isDmClient
                        && !TextUtils.isEmpty(suggestionFilmId)) {
                    action?.trackInfo?.apply {
                        addArg(SuggestionUTConstants.getTabTypeIndex(), suggestionFilmId)
                    }
                }

                // The button type comes from trackSpm when the click happens. The click is sent
                // only when the action and its trackInfo both exist.
                action?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, it.getTrackSpm())?.apply{
                    click()
                }
            }
        }
    }
}
