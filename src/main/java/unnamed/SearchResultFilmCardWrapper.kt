/*
 * Binds one film search result (a ShowMo) into a recycled card view. The view is built once: build
 * takes a preloaded layout or inflates one, and initView caches its child views in fields.
 * bindData then runs for each row on those same views, so every step resets visibility, text and
 * listeners instead of relying on defaults. It chooses the action button and statusKey from mode
 * and soldType, and fills the score or want line and a banner of video or trailer covers. Tracking
 * actions come from the presenter, and the companion click handlers record statusKey and utCode
 * with each click.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velnotor.oneservice.nav.Action
import com.alibaba.pictures.ut.dmtr.DMTRManager
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.app.search.v2.SearchConstant
import com.taobao.movie.android.app.search.v2.component.film.FilmPresent
import com.taobao.movie.android.app.search.v2.component.film.SearchResultFilmBannerAdapter
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavorDisplayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2

class SearchResultFilmCardWrapper(
    context: Context?, presenter: FilmPresent?,
    resultItemType: SearchConstant.ResultItemType?, keyword: String?,
    mode: Int?
) : MoBaseViewWrapper<Any?>(context) {
    private var header: View? = null
    /**
     * Records which action the card's main button currently stands for; bindData resets it on
     * every bind, and the banner choice, exposure arguments and both click handlers read it.
     */
    var statusKey: String = SearchTrackUtils.movieInfoAction
        private set
    /**
     * Code passed to SuggestionUTConstants.findItemByType in both click handlers; init switches it
     * when the pioneer config is on.
     */
    var utCode = "5090"
        private set
    /**
     * Read once in init and never changed, so one wrapper keeps the same button styling, score
     * colours and hint rules for its whole life.
     */
    private var pioneerOpen = false
    private var dinTypeface: Typeface? = null
    private var banner: BannerView? = null
    private var poster: FilmImagePlayNew? = null
    private var noBannerText: TextView? = null
    private var titleMark: TitleMarkView? = null
    private var scoreFavorLayout: LinearLayout? = null
    private var scoreLeftText: TextView? = null
    private var scoreRightText: TextView? = null
    private var scoreRightHint: TextView? = null
    private var otherInfoText: TextView? = null
    private var buyButton: Button? = null
    private var noticeView: View? = null
    private var noticeDivider: View? = null
    private var favoriteGiftText: TextView? = null
    private var favoriteLayout: FrameLayout? = null
    private var salesFlowLayout: ExFlowLayout? = null
    private var wantButton: WantButton? = null
    var presenter: FilmPresent? = null
        private set
    var mode: Int? = null
        private set
    private var resultItemType: SearchConstant.ResultItemType? = null
    private var keyword: String? = null

    init {
        val appConfigProvider = AppEnvironment.appConfigProvider
        if (appConfigProvider != null) {
            pioneerOpen = appConfigProvider.isPioneerOpen
        }
        if (pioneerOpen) {
            utCode = "7691"
        }
        // Loaded once per wrapper and reused for the large score or want number; bindData falls
        // back to Typeface.DEFAULT_BOLD when this is null.
        dinTypeface = Typeface.createFromAsset(
            context?.applicationContext?.assets,
            "DIN-Bold.otf"
        )
        this.presenter = presenter
        this.resultItemType = resultItemType
        this.keyword = keyword
        this.mode = mode
    }

    override fun bindData(data: Any?, position: Int) {
        // Data must be a ShowMo or null; on null the method returns before touching any view,
        // leaving the previous row's content in place.
        val mo = data as ShowMo? ?: return
        DiscountTagRenderer.INSTANCE.showDiscountTags(salesFlowLayout, mo, mContext)

        //清空之前在缓存中的状态
        FavoriteManager.getInstance().unRegister(wantButton)
        favoriteGiftText?.let {
            // INVISIBLE rather than GONE keeps the gift label's space in the layout, and its
            // exposure is recorded on each bind that shows it.
            val visible = if (mo.showLottery == 1) {
                presenter?.getAction("gift")?.trackInfo?.expose(it)
                View.VISIBLE
            } else View.INVISIBLE
            it.visibility = visible
        }
        CinemaBackgroundRenderer.render(blockView, resultItemType)
        val buttonAction = presenter?.getAction("button") //点击按钮
        val itemAction = presenter?.getAction("item") //点击item的其他区域
        val posterAction = presenter?.getAction("poster") //点击海报
        val wantAction = presenter?.getAction("want") //点击想看按钮

        //DMTR链路追踪，去除链路追踪用的参数
        val dmtrManager = DMTRManager
        // The safe cast yields null when the args are not a HashMap, and the call then gets that
        // null.
        dmtrManager.removeDMTRParams(wantAction?.trackInfo?.args as? HashMap<String, String>)

        //DMTR链路追踪，如果有点击item,将点击item的DMTR参数分配给其他各个组件的点击事件
        itemAction?.let {
            buttonAction?.let { action ->
                it.trackInfo.args[dmtrManager.getDmtrCKey()]?.let { dmtr ->
                    action.trackInfo.addArg(dmtrManager.getDmtrCKey(), dmtr)
                }
            }
            posterAction?.let { action ->
                it.trackInfo.args[dmtrManager.getDmtrCKey()]?.let { dmtr -> action.trackInfo.addArg(dmtrManager.getDmtrCKey(), dmtr) }
            }
        }
        poster?.let { p ->
            p.setImageUrl(mo.poster, 4f)
            p.setShowMark(mo.showMark, 4f, 4f)
        }
        // Null when there is no open day, in which case the info line starts with the country or a
        // later field.
        var year : String? = mo.getOpenDay()?.let { DateUtils.getYearString(it) }
        //VOD 时不需要设置点映等标示
        if ("VOD" != mo.soldType) {
            // The tag is written on every bind, including the empty string, so a recycled card
            // never keeps a previous film's pre-screening mark.
            titleMark?.setPreScheduleTag(if (mo.preScheduleDates.isNullOrEmpty()) "" else "点映")
        } else {
            titleMark?.setPreScheduleTag("")
        }
        //影视名
        val filmName = if (mo.showName.isNullOrEmpty()) mo.showNameEn else mo.showName
        titleMark?.let {
            it.setTitle(HighlightUtil.highlight(filmName, keyword))
        }
        // Builds a slash-joined line from year, country, director and leading roles, skipping only
        // null fields and turning commas into the 、 separator. Example: year null, country "US",
        // director "A,B" gives "/US/A、B", and the leading slash is stripped to "US/A、B".
        var info = if (year != null) "$year" else ""
        //国家
        if (mo.country != null) {
            info = "$info/${mo.country}"
        }
        //导演
        if (mo.director != null)
            info = "$info/${mo.director!!.replace(",", "、")}"
        //演员
        if (mo.leadingRole != null) {
            info = "$info/${mo.leadingRole!!.replace(",", "、")}"
        }
        if (info.startsWith("/")) {
            info = info.substring(1)
        }
        otherInfoText?.setText(info)
        noticeView?.setVisibility(View.GONE)
        // Reset before the branches so that a card with no button state (mode 1 or an unknown
        // soldType without a want status) reports the plain movie-info action.
        statusKey = SearchTrackUtils.movieInfoAction
        favoriteLayout?.setVisibility(View.GONE)
        wantButton?.setVisibility(View.GONE)
        // Mode 1 shows a select button for every film and skips the soldType branches, so
        // statusKey stays on the movie-info action.
        if (mode == 1) {
            buyButton?.setVisibility(View.VISIBLE)
            buyButton?.setText("选择")
        } else {
            if ("PRE" == mo.soldType) {
                buyButton?.setVisibility(View.VISIBLE)
                buyButton?.setText("预售")
                statusKey = SearchTrackUtils.presellAction
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            } else if ("NORMAL" == mo.soldType) {
                buyButton?.setVisibility(View.VISIBLE)
                buyButton?.setText("购票")
                statusKey = SearchTrackUtils.buyAction
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
            } else if ("VOD" == mo.soldType) {
                buyButton?.setText("看正片")
                statusKey = SearchTrackUtils.playMovieAction
                buyButton?.setVisibility(View.VISIBLE)
                ButtonStyleHelper.applyButtonStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
            } else {
                buyButton?.setVisibility(View.GONE)
                if (mo.userShowStatus != null && mo.userShowStatus != 2) {
                    if (mo!!.userShowStatus == 1) {
                        statusKey = SearchTrackUtils.cancelWantAction
                    } else if (mo!!.userShowStatus == 0) {
                        statusKey = SearchTrackUtils.wantAction
                    }
                    favoriteLayout?.setVisibility(View.VISIBLE)
                    wantButton?.let { want ->
                        want.setVisibility(View.VISIBLE)
                        // Registering by film id lets FavoriteManager update this button; the
                        // parent hash code ties it to this card's current view.
                        FavoriteManager.getInstance().register(mo.id, want)
                        want.setCallback(presenter)
                        want.setParentHashCode(blockView.hashCode())
                        want.setUserShowStatus(mo!!.userShowStatus!!)
                        // This listener is set only on this path, where userShowStatus is
                        // non-null, so the non-null assertion in onFavoriteClick holds for clicks
                        // routed here.
                        want.setOnClickListener { v -> onFavoriteClick(this, mo, wantAction, v) }
                    }
                }
            }
        }
        //处理曝光埋点
        if (buyButton != null && buyButton!!.getVisibility() == View.VISIBLE) {
            buttonAction?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, statusKey)?.expose(buyButton)
        } else if (wantButton != null && wantButton!!.getVisibility() == View.VISIBLE) {
            wantAction?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, statusKey)?.expose(wantButton)
        }
        buyButton?.let {
            // A new listener is attached on each bind so the click carries this row's ShowMo and
            // actions.
            it.setOnClickListener(ShowTrackClickListener(this, mo, buttonAction))
        }
        // 评分与想看数的处理
        scoreFavorLayout?.setVisibility(View.GONE)
        mo.scoreAndFavorDisplayModel?.let {
            when (it.type) {
                // Score type: the description goes on the left and the score value on the right in
                // the large typeface. Pioneer mode shows the left label only when the value is
                // empty and otherwise shows the hint instead.
                ScoreAndFavorDisplayMo.DISPALY_TYPE_SCORE -> {
                    scoreFavorLayout?.setVisibility(View.VISIBLE)
                    scoreLeftText?.setText(it.assistDes)
                    if (pioneerOpen) {
                        if ("" == it.disPlayValue) {
                            scoreLeftText?.setVisibility(View.VISIBLE)
                            scoreRightHint?.setVisibility(View.GONE)
                        } else {
                            scoreLeftText?.setVisibility(View.GONE)
                            scoreRightHint?.setVisibility(View.VISIBLE)
                        }
                    } else {
                        //常驻此时不需要hint
                        scoreRightHint?.setVisibility(View.GONE)
                        scoreLeftText?.setVisibility(View.VISIBLE)
                    }
                    scoreLeftText?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle))
                    scoreLeftText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    scoreLeftText?.setTypeface(Typeface.DEFAULT)
                    scoreRightText?.setText(it.disPlayValue)
                    if (pioneerOpen) {
                        scoreRightText?.setTextColor(ResourceUtils.getColor(R.color.tpp_film_pioneer_text_color))
                    } else {
                        scoreRightText?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                    }
                    scoreRightText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    if (dinTypeface != null) {
                        scoreRightText?.setTypeface(dinTypeface)
                    } else {
                        scoreRightText?.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                }
                // Want type swaps the roles: the value is the large left text and the description
                // is the small right text, and the hint is always hidden.
                ScoreAndFavorDisplayMo.DISPALY_TYPE_WANT -> {
                    scoreFavorLayout?.setVisibility(View.VISIBLE)
                    scoreLeftText?.setText(it.disPlayValue)
                    scoreLeftText?.setVisibility(View.VISIBLE)
                    scoreRightHint?.setVisibility(View.GONE)
                    if (pioneerOpen) {
                        scoreLeftText?.setTextColor(ResourceUtils.getColor(R.color.tpp_film_pioneer_text_color))
                    } else {
                        scoreLeftText?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                    }
                    scoreLeftText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    if (dinTypeface != null) {
                        scoreLeftText?.setTypeface(dinTypeface)
                    } else {
                        scoreLeftText?.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                    scoreRightText?.setText(it.assistDes)
                    scoreRightText?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle))
                    scoreRightText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    scoreRightText?.setTypeface(Typeface.DEFAULT)
                }
                else -> scoreFavorLayout?.setVisibility(View.GONE)
            }
        }
        //处理图片轮播
        val imageList = ArrayList<BannerView.BannerInfo>()
        var bannerInfo: BannerView.BannerInfo
        var url: String? = null
        var i = 0
        //点播
        if (statusKey == SearchTrackUtils.playMovieAction) {
            if (!mo.longVideos.isNullOrEmpty() && mo.longVideos!!.size > 0) {
                // Prefers the GIF cover, then the plain cover, then an empty string. If there are
                // no long videos, url stays null, but one play_video entry is still added, so this
                // path never leaves the list empty.
                url = mo.longVideos!![0].gifCoverUrl ?: mo.longVideos!![0].coverUrl ?: ""
            }
            bannerInfo = BannerView.BannerInfo()
            bannerInfo.url = url
            bannerInfo.extensions = "play_video"
            imageList.add(bannerInfo)
        } else {
            // Only the first preview is used, and it is added only when its cover URL is non-null.
            val previewList = mo.preview
            if (previewList != null && previewList.size > 0) {
                val preview = previewList[0]
                if (preview != null) {
                    url = preview.coverUrl
                } else {
                    url = null
                }
            } else {
                url = null
            }
            if (url != null) {
                bannerInfo = BannerView.BannerInfo()
                bannerInfo.url = url
                bannerInfo.extensions = "pre_video"
                imageList.add(bannerInfo)
            }
            // Trailers fill the list until it holds four entries in total: with a preview entry at
            // most three trailers fit, and without one at most four.
            val trailerList = mo.trailer
            if (trailerList != null) {
                i = 0
                while (i < trailerList.size) {
                    bannerInfo = BannerView.BannerInfo()
                    bannerInfo.url = trailerList[i]
                    bannerInfo.extensions = "normal"
                    imageList.add(bannerInfo)
                    if (imageList.size >= 4) {
                        break
                    }
                    i++
                }
            }
        }
        if (banner != null) {
            banner!!.visibility = View.VISIBLE
            val beforeAdapter = banner!!.adapter
            // The adapter is created only the first time this banner is bound and is reused on
            // later binds.
            if (beforeAdapter == null) {
                //只设置一次
                banner!!.setAdapter(SearchResultFilmBannerAdapter())
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Places the page indicator 9dp in from the bottom-right corner of the banner.
            params.bottomMargin = DensityUtil.dp(9f)
            params.rightMargin = DensityUtil.dp(9f)
            params.gravity = Gravity.RIGHT or Gravity.BOTTOM
            banner!!.setIndicatorLayoutParams(params)
            // The click lambda captures this bind's imageList, so the index maps to the same
            // entries that were shown.
            banner!!.setBannerInfo(imageList) { index -> onBannerClick(imageList, this, posterAction, mo, index) }
        }
        //为海报设置曝光信息
        posterAction?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, statusKey)?.expose(banner)
        // An empty list happens only on the preview and trailer path with no usable preview and no
        // trailers; the placeholder text then replaces the banner.
        if (imageList.isEmpty()) {
            banner?.setVisibility(View.GONE)
            noBannerText?.setVisibility(View.VISIBLE)
        } else {
            banner?.setVisibility(View.VISIBLE)
            noBannerText?.setVisibility(View.GONE)
        }
    }

    /**
     * Returns null and logs when the context or parent is missing. Otherwise it uses a preloaded
     * view for this layout if one exists, falls back to inflating, and runs initView so the fields
     * are set before any bindData call.
     */
    override fun build(viewGroup: ViewGroup?, boolean: Boolean): MoBaseViewWrapper<Any?>? {
        if (mContext == null || viewGroup == null) {
            LogUtil.e(
                "SearchResultFilm#CardWrapper",
                "error when build MoBaseViewWrapper: the context == null||viewGroup==null"
            )
            return null
        }
        var preloadView = LayoutPreloader.INSTANCE.getPreloadView(getItemLayoutResId())
        LogUtil.e("SearchResultFilm#CardWrapper", "preloadView:$preloadView")
        if (preloadView == null) {
            preloadView = LayoutInflater.from(mContext).inflate(getItemLayoutResId(), viewGroup, boolean)
        }
        blockView = preloadView
        initView(blockView)
        return this
    }

    /**
     * Returns the statusKey from the most recent bindData.
     */
    val buttonStatus: String
        get() = statusKey

    override fun getItemLayoutResId(): Int {
        return R.layout.common_search_result_film_card_item_cms
    }

    /**
     * Changes take effect at the next bindData, which reads keyword for highlighting, mode for the
     * button, and resultItemType for the background.
     */
    fun setResultParams(
        resultItemType: SearchConstant.ResultItemType?,
        keyword: String?, mode: Int?
    ) {
        this.resultItemType = resultItemType
        this.keyword = keyword
        this.mode = mode
    }

    override fun initView(view: View?) {
        header = view?.findViewById(R.id.search_result_film_card_normal_header)
        poster = view?.findViewById(R.id.search_result_film_card_poster)
        banner = view?.findViewById(R.id.search_result_film_card_banner)
        noBannerText = view?.findViewById(R.id.search_result_film_card_no_banner)
        titleMark = view?.findViewById(R.id.search_result_film_card_name)
        scoreFavorLayout = view?.findViewById(R.id.search_result_film_card_score_favor)
        scoreLeftText = view?.findViewById(R.id.search_result_film_card_score_favor_left)
        scoreRightText = view?.findViewById(R.id.search_result_film_card_score_favor_right)
        scoreRightHint = view?.findViewById(R.id.score_favor_right_hint)
        otherInfoText = view?.findViewById(R.id.search_result_film_card_other_info)
        buyButton = view?.findViewById(R.id.search_result_film_card_buy_btn)
        // pioneerOpen is already set by init, because build, and so initView, runs on a
        // constructed wrapper.
        if (pioneerOpen) {
            buyButton?.setStateListAnimator(null)
            buyButton?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        noticeView = view?.findViewById(R.id.search_result_film_card_notice)
        val noticeTitleText = view?.findViewById<TextView>(R.id.search_result_film_card_notice_title)
        noticeDivider = view?.findViewById(R.id.search_result_film_card_notice_divider)
        val noticeContentText = view?.findViewById<TextView>(R.id.search_result_film_card_notice_content)
        // The dark-mode check runs only when the views are looked up, so the want button, gift
        // label and their layout come from one of two id sets for the life of this view.
        wantButton = if (!ColorTheme.isDarkMode()) {
            view?.findViewById(R.id.search_result_favorite)
        } else {
            view?.findViewById(R.id.search_result_favorite_pioneer)
        }
        favoriteGiftText = if (!ColorTheme.isDarkMode()) {
            view?.findViewById(R.id.favorite_with_gift)
        } else {
            view?.findViewById(R.id.favorite_with_gift_pioneer)
        }
        favoriteLayout = if (!ColorTheme.isDarkMode()) {
            view?.findViewById(R.id.search_result_favorite_fl)
        } else {
            view?.findViewById(R.id.search_result_favorite_fl_pioneer)
        }
        salesFlowLayout = view?.findViewById(R.id.fl_sales2)
    }

    /**
     * Click handlers for the card; each one calls a presenter navigation or favorite method first
     * and then records a click on the given action with statusKey attached.
     */
    companion object {
        @JvmStatic
        fun onBannerClick(bannerInfoList: ArrayList<BannerView.BannerInfo>, holder: SearchResultFilmCardWrapper, buttonAction: Action?, mo: ShowMo, index: Int) {
            var clickAim = 3
            val extensions = bannerInfoList[index].extensions
            if ("play_video" == extensions) {
                holder.presenter?.gotoPlayLongVideo()
                clickAim = 2
            } else if ("pre_video" == extensions) {
                holder.presenter?.gotoVideoListDetail()
            } else {//控制切换到影片详情页
                holder.presenter?.gotoFilmDetail()
                clickAim = 1
            }
            if (buttonAction?.trackInfo != null) {
                val trackInfo = buttonAction.trackInfo!!
                trackInfo.addArg(SearchTrackUtils.buttonTypeKey, holder.statusKey)
                // The preview's video id is added only for the pre_video entry, which bindData
                // creates only when the first preview exists.
                if ("pre_video" == bannerInfoList[index].extensions && mo.preview != null && mo.preview.size > 0) {
                    trackInfo.addArg("video_id", mo.preview[0].videoId)
                }
                // The tab-type argument is added only on the all tab, on a DM client, and when the
                // lookup for utCode returns a non-empty string.
                val strAll = SuggestionUTConstants.findItemByType(holder.utCode)
                if (holder.presenter != null && holder.presenter!!.isCurrentAllTab) {
                    if (OscarUtilV2.isDmClient && !TextUtils.isEmpty(strAll)) {
                        trackInfo.addArg(SuggestionUTConstants.getTabTypeIndex(), strAll)
                    }
                }
                trackInfo.addArg("clickarea", "1")
                trackInfo.addArg("clickaim", clickAim.toString())
                trackInfo.click(false)
            }
        }

        @JvmStatic
        fun onFavoriteClick(holder: SearchResultFilmCardWrapper, mo: ShowMo, buttonAction: Action?, buttonView: View?) {
            holder.presenter?.onFavoriteBtnClk(mo.id, mo!!.userShowStatus!!, mo.hasLottery)
            val str = SuggestionUTConstants.findItemByType(holder.utCode)
            if (holder.presenter != null && holder.presenter!!.isCurrentAllTab) {
                if (OscarUtilV2.isDmClient && !TextUtils.isEmpty(str)) {
                    buttonAction?.trackInfo?.addArg(SuggestionUTConstants.getTabTypeIndex(), str)
                }
            }
            buttonAction?.trackInfo?.addArg(SearchTrackUtils.buttonTypeKey, holder.statusKey)?.click(false)
        }
    }
}
