/*
 * Fills one reusable search-result card with the data of one film (ShowMo) and routes its clicks
 * to a FilmPresent presenter. build takes a pre-inflated view or inflates a new one, then calls
 * initView, which caches the child views. bindData then fills the poster, title, info line, action
 * button, score/want line and a banner of video covers, and reports exposure through each Action's
 * trackInfo. The utKey field is shared state: bindData sets it from the sale type or the want
 * status, and the banner, buy and favorite click handlers read it when they report a click. build
 * must run before bindData, because bindData only touches views that initView cached and skips any
 * that are null.
 */
package com.taobao.movie.android.app.search.v2.component.film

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
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil
import com.taobao.movie.android.app.oscar.ui.film.widget.WantButton
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.taobao.movie.android.app.search.v2.SearchConstant.ResultItemType
import com.taobao.movie.android.app.search.v2.component.applyItemBackground
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.app.trade.searchUtArgKey
import com.taobao.movie.android.app.trade.searchUtBuy
import com.taobao.movie.android.app.trade.searchUtDefault
import com.taobao.movie.android.app.trade.searchUtNotWanted
import com.taobao.movie.android.app.trade.searchUtPreSale
import com.taobao.movie.android.app.trade.searchUtWanted
import com.taobao.movie.android.app.trade.searchUtWatchFilm
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.FilmImagePlayNew
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.BannerView.BannerInfo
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
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.utils.OscarUtilV2
import com.taobao.movie.android.utils.ResHelper

/**
 * Copies the constructor arguments into mutable fields so that updateData2 can change them when
 * the wrapper is reused for another list item.
 */
class SearchResultFilmCardWrapper(
    context: Context?,
    presenter: FilmPresent?,
    itemType: ResultItemType?,
    keyword: String?,
    mode: Int?
) : MoBaseViewWrapper<ShowMo>(context) {

    private var presenter: FilmPresent? = presenter
    private var resultItemType: ResultItemType? = itemType

    // 关键词
    private var keyword: String? = keyword
    private var normalHeader: View? = null
    private var poster: FilmImagePlayNew? = null // 影片海报
    private var banner: BannerView? = null // 轮播图
    private var noBannerText: TextView? = null // 暂无剧照
    private var nameMark: TitleMarkView? = null // 影片名称/标记
    private var scoreFavorLayout: LinearLayout? = null // 评分/想看的div
    private var scoreFavorLeft: TextView? = null
    private var scoreFavorRight: TextView? = null
    private var scoreFavorHint: TextView? = null
    private var otherInfo: TextView? = null // 上映 国家 导演 演员
    private var buyButton: Button? = null // 购票按钮

    private var noticeView: View? = null
    private var noticeDivider: View? = null

    private var favoriteLayout: FrameLayout? = null // 想看按钮
    private var wantButton: WantButton? = null // 想看按钮
    private var favoriteWithGift: TextView? = null // 免费领电影票文案 和电影票数量
    private var mode: Int? = mode // 页面类型
    private var salesFlowLayout: ExFlowLayout? = null // 票价标签
    /**
     * Reset to the default key at the start of every bindData and then replaced by the button
     * branch. Click handlers read it through the wrapper when the click happens, so they always
     * report the key of the most recent bind.
     */
    private var utKey: String = searchUtDefault()
    /**
     * Passed to SuggestionUTConstants.getAssociationWord in every click handler. init replaces it
     * when pioneer mode is on.
     */
    private var themeCode: String = "5090"

    /**
     * Taken from AppInfoProxy's config provider once, at construction. It stays false when the
     * provider is null, and it drives the colours, the hint visibility and the buy-button styling.
     */
    private var isPioneer = false

    private var typeface: Typeface? = null

    init {
        val configProvider = AppInfoProxy.appConfigProvider
        if (configProvider != null) {
            isPioneer = configProvider.isPioneerOpen
        }
        if (isPioneer) {
            themeCode = "7691"
        }
        val mgr = context?.applicationContext?.assets
        // Loaded once per wrapper from the application assets. bindData falls back to
        // Typeface.DEFAULT_BOLD wherever this is null.
        typeface = Typeface.createFromAsset(mgr, "DIN-Bold.otf")
    }

    /**
     * A null item returns at once and leaves every view as the previous bind left it. Otherwise
     * the wanted button is first unregistered from FavoriteManager, so a recycled card is no
     * longer tied to the previous film's id. It is registered again only in the branch that shows
     * it.
     */
    override fun bindData(showMo: ShowMo?, position: Int) {
        if (showMo == null) {
            return
        }

        // 显示或隐藏活动信息
        SearchResultFilmCardHelper.bindDiscountTags(salesFlowLayout, showMo, mContext)
        // 反注册想看按钮回调
        FavoriteManager.getInstance().unRegister(wantButton)
        // When showLottery is 1, the gift text is shown and the "gift" action's exposure is
        // reported. Any other value makes it INVISIBLE rather than GONE, so the text keeps its
        // layout space.
        if (favoriteWithGift != null) {
            favoriteWithGift!!.visibility = if (showMo.showLottery == 1) {
                // 上报－－列表上免费领取曝光
                if (presenter != null) {
                    val giftAction = presenter!!.getAction("gift")
                    if (giftAction != null && giftAction.trackInfo != null) {
                        giftAction.trackInfo.trackExpose(favoriteWithGift)
                    }
                }
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // item背景
        applyItemBackground(blockView, resultItemType)

        // action
        val buyButtonAction = presenter?.getAction("button")
        presenter?.getAction("item")
        // Each action is looked up once per bind, and the click lambdas below capture it. With a
        // null presenter all of these are null and every tracking step is skipped.
        val bannerAction = presenter?.getAction("poster")
        val wantAction = presenter?.getAction("want")

        // 海报
        if (poster != null) {
            // The 4f values are the corner radius for the image and the offsets for the mark. They
            // are given directly to FilmImagePlayNew.
            poster!!.setImageUrl(showMo.poster, 4f)
            poster!!.setShowMark(showMo.showMark, 4f, 4f)
        }

        // 上映时间
        var opening: String? = null
        // opening stays null when there is no openDay, and the info line then starts with the next
        // part that is present.
        if (showMo.openDay != null) {
            opening = DateUtil.formatOpenDay(showMo.openDay)
        }

        // 点映
        if ("VOD" != showMo.soldType) {
            // "点映" shows when pre-schedule dates exist; an empty string clears the tag. VOD films
            // always get an empty string.
            nameMark?.setPreScheduleTag(
                if (!showMo.preScheduleDates.isNullOrEmpty()) {
                    "点映"
                } else {
                    ""
                }
            )
        } else {
            // VOD films always clear the pre-schedule tag, whatever their preScheduleDates hold.
            nameMark?.setPreScheduleTag("")
        }

        // 名称[showNameEn]
        val showName =
            if (TextUtils.isEmpty(showMo.showName)) showMo.showNameEn else showMo.showName
        // When showName is empty the English name is used instead. The keyword is highlighted
        // inside whichever name is chosen.
        nameMark?.setTitle(CineasteUiUtil.highlightText(showName, keyword))


        // 其他信息
        var info = ""
        // 日期
        if (opening != null) {
            // Each present part is prefixed with "/" except the date. For example, with openDay
            // null, country "A" and director "X,Y", info becomes "/A/X、Y" and is trimmed to
            // "A/X、Y" below.
            info += opening
        }
        // 国家
        val country = showMo.country
        if (country != null) {
            info += "/$country"
        }
        // 导演
        val director = showMo.director
        if (director != null) {
            // Comma-separated names are joined with 、 instead. This applies to directors here and
            // to actors below.
            info += "/" + director.replace(",", "、")
        }
        // 演员
        val actor = showMo.leadingRole
        if (actor != null) {
            info += "/" + actor.replace(",", "、")
        }
        // 需要去除"/"开头
        if (info.startsWith("/")) {
            // Only one leading "/" can appear, and it appears only when there is no opening date,
            // so stripping a single character is enough.
            info = info.substring(1)
        }
        otherInfo?.text = info

        // 公告栏
        noticeView?.visibility = View.GONE

        // =======按钮状态=====
        utKey = searchUtDefault()

        // Both favorite views are hidden before the branch is chosen, so only the last branch can
        // show them. Without this, a recycled card could keep a want button from an earlier film.
        favoriteLayout?.visibility = View.GONE
        wantButton?.visibility = View.GONE
        // The branches are checked in order, so mode 1 takes priority over soldType. In mode 1,
        // utKey keeps the default value and no ButtonStyleHelper style is applied here.
        when {
            // mode 为 1 时显示"选择"按钮
            mode != null && mode == 1 -> {
                buyButton?.visibility = View.VISIBLE
                buyButton?.text = "选择"
            }
            "PRE" == showMo.soldType -> {
                //="预售"
                buyButton?.visibility = View.VISIBLE
                buyButton?.text = "预售"
                utKey = searchUtPreSale()
                ButtonStyleHelper.applyStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
            }
            "NORMAL" == showMo.soldType -> {
                buyButton?.visibility = View.VISIBLE
                buyButton?.text = "购票"
                utKey = searchUtBuy()
                ButtonStyleHelper.applyStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
            }
            "VOD" == showMo.soldType -> {
                utKey = searchUtWatchFilm()
                buyButton?.visibility = View.VISIBLE
                buyButton?.text = "看正片"
                ButtonStyleHelper.applyStyle(buyButton, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
            }
            else -> {
                // When none of the sale types match, the buy button is hidden. The want button
                // appears only when userShowStatus is non-null and not 2. A status of 1 uses the
                // wanted key, 0 uses the not-wanted key, and any other value keeps the default
                // key.
                buyButton?.visibility = View.GONE
                val showStatus = showMo.userShowStatus
                if (showStatus != null && showStatus != 2) {
                    if (showStatus == 1) {
                        utKey = searchUtWanted()
                    } else if (showStatus == 0) {
                        utKey = searchUtNotWanted()
                    }
                    favoriteLayout?.visibility = View.VISIBLE
                    // 想看
                    wantButton?.let {
                        it.visibility = View.VISIBLE
                        // This registration pairs with the unRegister at the top of bindData, so
                        // FavoriteManager links this button only to the current show id.
                        FavoriteManager.getInstance().register(showMo.id, it)
                        it.setCallback(presenter)
                        it.setParentHashCode(blockView.hashCode())
                        it.setUserShowStatus(showMo.userShowStatus)
                        // The click handler captures this bind's showMo and wantAction.
                        // onFavoriteClick therefore reports the film that was bound most recently.
                        it.setOnClickListener { view -> onFavoriteClick(this, showMo, wantAction, view) }
                    }
                }
            }
        }

        // Exposure is reported for only one control: the buy button if it is visible, otherwise
        // the want button if that is visible. If both are hidden, nothing is reported.
        if (buyButton?.visibility == View.VISIBLE) {
            buyButtonAction?.trackInfo?.let {
                it.putArg(searchUtArgKey(), utKey)?.trackExpose(buyButton)
            }
        } else {
            if (wantButton?.visibility == View.VISIBLE) {
                wantAction?.trackInfo?.let {
                    it.putArg(searchUtArgKey(), utKey)?.trackExpose(wantButton)
                }
            }
        }
        // The listener is replaced on every bind and captures this bind's showMo and
        // buyButtonAction. When mode is not 1, VOD films open the long video and other films open
        // the cinema list. When mode is 1, the add-film page opens.
        buyButton?.setOnClickListener(object : ViewOnClickListener() {
            override fun onClicked(v: View) {
                if (mode == null || mode != 1) {
                    if ("VOD" == showMo.soldType) {
                        presenter?.gotoPlayLongVideo()
                    } else {
                        presenter?.gotoFilmCinemaList()
                    }
                } else {
                    presenter?.gotoAddFilmPage()
                }
                val associationWord =
                    SuggestionUTConstants.getAssociationWord(themeCode)
                // The association word is added only when the presenter is on the all tab, search
                // association is enabled, and the word for themeCode is non-empty.
                if (presenter != null && presenter!!.isCurrentAllTab
                    && OscarUtilV2.isSearchAssociationEnabled() && !TextUtils.isEmpty(associationWord)
                ) {
                    if (buyButtonAction != null && buyButtonAction.trackInfo != null) {
                        buyButtonAction.trackInfo.putArg(
                            SuggestionUTConstants.associationWordKey(),
                            associationWord
                        )
                    }
                }
                // The click is reported with utKey as it is when the click happens, which is the
                // value from the latest bind.
                if (buyButtonAction != null && buyButtonAction.trackInfo != null) {
                    buyButtonAction.trackInfo
                        .putArg(searchUtArgKey(), utKey)
                        ?.trackClick(false, 1)
                }
            }
        })
        // 底部文案
        scoreFavorLayout?.visibility = View.GONE
        // If there is no display model, the layout stays GONE from the line above. When there is
        // one, each branch sets text, colour, size and typeface explicitly, because the same two
        // TextViews swap roles between binds.
        val scoreAndFavorDisplayModel: ScoreAndFavorDisplayMo? =
            showMo.scoreAndFavorDisplayModel
        if (scoreAndFavorDisplayModel != null) {
            val displayType = scoreAndFavorDisplayModel.type
            // Score type: the left view shows assistDes as a 12dp subtitle, and the right view
            // shows the score at 14dp in the accent colour. Want type reverses this: the left view
            // shows the value in the accent style and the right view shows assistDes.
            if (displayType == ScoreAndFavorDisplayMo.DISPALY_TYPE_SCORE) {
                // 评分显示
                scoreFavorLayout?.visibility = View.VISIBLE
                scoreFavorLeft?.text = scoreAndFavorDisplayModel.assistDes
                if (isPioneer) {
                    // In pioneer mode, an empty display value keeps the left description and hides
                    // the hint. Any other value hides the left view and shows the hint beside the
                    // score.
                    if ("" == scoreAndFavorDisplayModel.disPlayValue) {
                        scoreFavorLeft?.visibility = View.VISIBLE
                        scoreFavorHint?.visibility = View.GONE
                    } else {
                        scoreFavorLeft?.visibility = View.GONE // 隐藏
                        scoreFavorHint?.visibility = View.VISIBLE
                    }
                } else {
                    scoreFavorHint?.visibility = View.GONE
                    scoreFavorLeft?.visibility = View.VISIBLE
                }
                scoreFavorLeft?.setTextColor(
                    ResHelper.getColor(
                        R.color.color_tpp_primary_subtitle
                    )
                )
                scoreFavorLeft?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                scoreFavorLeft?.typeface = Typeface.DEFAULT

                // 评分
                scoreFavorRight?.text = scoreAndFavorDisplayModel.disPlayValue
                if (isPioneer) {
                    scoreFavorRight?.setTextColor(
                        ResHelper.getColor(
                            R.color.tpp_film_pioneer_text_color
                        )
                    )
                } else {
                    scoreFavorRight?.setTextColor(
                        ResHelper.getColor(
                            R.color.color_tpp_primary_yellow
                        )
                    )
                }
                scoreFavorRight?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // Uses the asset typeface when it loaded, otherwise the default bold face.
                if (typeface != null) scoreFavorRight?.typeface = typeface else scoreFavorRight?.typeface =
                    Typeface.DEFAULT_BOLD
            } else if (displayType == ScoreAndFavorDisplayMo.DISPALY_TYPE_WANT) {
                scoreFavorLayout?.visibility = View.VISIBLE
                scoreFavorLeft?.text = scoreAndFavorDisplayModel.disPlayValue
                scoreFavorLeft?.visibility = View.VISIBLE
                scoreFavorHint?.visibility = View.GONE
                if (isPioneer) {
                    scoreFavorLeft?.setTextColor(
                        ResHelper.getColor(
                            R.color.tpp_film_pioneer_text_color
                        )
                    )
                } else {
                    scoreFavorLeft?.setTextColor(
                        ResHelper.getColor(
                            R.color.color_tpp_primary_yellow
                        )
                    )
                }
                scoreFavorLeft?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                if (typeface != null) scoreFavorLeft?.typeface = typeface else scoreFavorLeft?.typeface =
                    Typeface.DEFAULT_BOLD
                // 想看文字
                scoreFavorRight?.text = scoreAndFavorDisplayModel.assistDes
                scoreFavorRight?.setTextColor(
                    ResHelper.getColor(
                        R.color.color_tpp_primary_subtitle
                    )
                )
                scoreFavorRight?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                scoreFavorRight?.typeface = Typeface.DEFAULT
            } else {
                // 隐藏评分和想看
                scoreFavorLayout?.visibility = View.GONE
            }
        }
        // 视频 优先播放预告片
        val bannerList: MutableList<BannerInfo> = ArrayList()
        // The choice depends on utKey, not soldType. A VOD film in mode 1 keeps the default key
        // and so goes through the preview and trailer path below.
        if (utKey == searchUtWatchFilm()) {
            var coverUrl: String? = null
            val longVideos = showMo.longVideos
            if (longVideos != null && longVideos.size > 0) {
                // The first long video's cover is used: the GIF cover first, then the static
                // cover, then an empty string. When there are no long videos, the url is null but
                // the entry is still added, so this branch always produces exactly one item.
                coverUrl = longVideos[0].gifCoverUrl ?: longVideos[0].coverUrl ?: ""
            }
            val bannerInfo = BannerInfo()
            bannerInfo.url = coverUrl
            bannerInfo.extensions = "play_video"
            bannerList.add(bannerInfo)
        } else {
            var coverUrl: String? = null
            val preview = showMo.preview
            // The first preview's cover becomes a "pre_video" entry, but only when that cover url
            // is non-null.
            if (preview != null && preview.size > 0 && preview[0] != null) {
                coverUrl = preview[0].coverUrl
            }
            if (coverUrl != null) {
                val bannerInfo = BannerInfo()
                bannerInfo.url = coverUrl
                bannerInfo.extensions = "pre_video"
                bannerList.add(bannerInfo)
            }
            // 其他
            if (null != showMo.trailer) {
                // Trailers are added as "normal" entries until the list reaches 4. With a preview
                // entry at most 3 trailers are added, and without one at most 4.
                for (url in showMo.trailer) {
                    val bannerInfo = BannerInfo()
                    bannerInfo.url = url
                    bannerInfo.extensions = "normal"
                    bannerList.add(bannerInfo)
                    if (bannerList.size >= 4) {
                        break
                    }
                }
            }
        }

        if (banner != null) {
            banner?.let {
                it.visibility = View.VISIBLE
                // The adapter is created only the first time and then kept on the banner view
                // across binds.
                if (it.adapter == null) {
                    it.adapter = SearchResultFilmBannerAdapter()
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = DisplayUtil.dip2px(9f)
                params.rightMargin = DisplayUtil.dip2px(9f)
                params.gravity = Gravity.RIGHT or Gravity.BOTTOM
                // Places the page indicator at the bottom-right corner, with 9dp margins converted
                // to pixels.
                it.setIndicatorLayoutParams(params)
                // The click callback captures this bind's bannerList, so the position it receives
                // indexes the list that is currently shown.
                it.setBannerInfo(bannerList) { position ->
                    onBannerClick(bannerList, this, bannerAction, showMo, position)
                }
            }
        }
        // Banner exposure is reported on every bind that has a banner action, tagged with utKey.
        // This happens before the empty-list check below.
        if (bannerAction != null && bannerAction.trackInfo != null) {
            bannerAction.trackInfo.let {
                it.putArg(searchUtArgKey(), utKey)?.trackExpose(banner)
            }
        }

        // Visibility is decided last. An empty list hides the banner and shows the "no stills"
        // text; otherwise the reverse.
        if (bannerList.isEmpty()) {
            banner?.visibility = View.GONE
            noBannerText?.visibility = View.VISIBLE
        } else {
            banner?.visibility = View.VISIBLE
            noBannerText?.visibility = View.GONE
        }
    }

    /**
     * Returns the key from the latest bindData, or the default key before the first bind.
     */
    fun getUtKey(): String {
        return utKey
    }

    fun getUtParam(): String {
        return utKey
    }

    fun getMode(): Int? {
        return mode
    }

    fun getPresenter(): FilmPresent? {
        return presenter
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.common_search_result_film_card_item_cms
    }

    /**
     * Changes only the item type, keyword and mode. They take effect on the next bindData, and the
     * presenter stays the same.
     */
    fun updateData2(itemType: ResultItemType?, keyword: String?, mode: Int?) {
        resultItemType = itemType
        this.keyword = keyword
        this.mode = mode
    }

    /**
     * Returns this wrapper after creating its view, or null when the context or the parent is
     * missing. isMarginTopOrBottomValid is passed as attachToRoot when inflating.
     */
    override fun build(
        viewGroup: ViewGroup?,
        isMarginTopOrBottomValid: Boolean
    ): MoBaseViewWrapper<*>? {
        if (mContext != null && viewGroup != null) {
            // A view inflated ahead of time by AsyncViewPreInflater is used if one is available.
            // The layout is inflated here only when none is.
            var convertView = AsyncViewPreInflater.acquireView(itemLayoutResId)
            LogUtil.e("SearchResultFilm#CardWrapper", "preloadView:$convertView")
            if (convertView == null) {
                convertView =
                    LayoutInflater.from(mContext).inflate(
                        itemLayoutResId, viewGroup, isMarginTopOrBottomValid
                    )
            }
            // blockView must be set before initView and bindData, because bindData uses it for the
            // item background and for the want button's parent hash code.
            blockView = convertView
            initView(convertView)
            return this
        }
        LogUtil.e(
            "SearchResultFilm#CardWrapper",
            "error when build MoBaseViewWrapper: the context == null||viewGroup==null"
        )
        return null
    }

    /**
     * Caches every child view that bindData uses. A null convertView leaves every field null, and
     * bindData's safe calls then skip those views.
     */
    override fun initView(convertView: View?) {
        normalHeader = convertView?.findViewById(R.id.search_result_film_card_normal_header)
        poster = convertView?.findViewById(R.id.search_result_film_card_poster)
        banner = convertView?.findViewById(R.id.search_result_film_card_banner)
        noBannerText = convertView?.findViewById(R.id.search_result_film_card_no_banner)
        nameMark = convertView?.findViewById(R.id.search_result_film_card_name)
        scoreFavorLayout = convertView?.findViewById(R.id.search_result_film_card_score_favor)
        scoreFavorLeft = convertView?.findViewById(R.id.search_result_film_card_score_favor_left)
        scoreFavorRight = convertView?.findViewById(R.id.search_result_film_card_score_favor_right)
        scoreFavorHint = convertView?.findViewById(R.id.score_favor_right_hint)
        otherInfo = convertView?.findViewById(R.id.search_result_film_card_other_info)
        buyButton = convertView?.findViewById(R.id.search_result_film_card_buy_btn)
        // In pioneer mode the buy button loses its press animation and uses a bold typeface, once
        // per inflated view.
        if (isPioneer) {
            buyButton?.stateListAnimator = null
            buyButton?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        noticeView = convertView?.findViewById(R.id.search_result_film_card_notice)
        convertView?.findViewById<TextView>(R.id.search_result_film_card_notice_title)
        noticeDivider = convertView?.findViewById(R.id.search_result_film_card_notice_divider)
        convertView?.findViewById<TextView>(R.id.search_result_film_card_notice_content)
        // These three lookups use FakeThemeUtil.isPioneerOpen, not the isPioneer field, to choose
        // between the normal and the pioneer view ids.
        wantButton = if (!FakeThemeUtil.isPioneerOpen()) {
            convertView?.findViewById<WantButton>(R.id.search_result_favorite)
        } else {
            convertView?.findViewById<WantButton>(R.id.search_result_favorite_pioneer)
        }
        favoriteWithGift =
            if (!FakeThemeUtil.isPioneerOpen()) {
                convertView?.findViewById<TextView>(R.id.favorite_with_gift)
            } else {
                convertView?.findViewById<TextView>(R.id.favorite_with_gift_pioneer)
            }
        favoriteLayout =
            if (!FakeThemeUtil.isPioneerOpen()) {
                convertView?.findViewById<FrameLayout>(R.id.search_result_favorite_fl)
            } else {
                convertView?.findViewById<FrameLayout>(R.id.search_result_favorite_fl_pioneer)
            }
        salesFlowLayout = convertView?.findViewById(R.id.fl_sales2)
    }

    fun getThemeCode(): String {
        return themeCode
    }

    companion object {
        /**
         * Chooses where to go from the tapped entry's extensions. "play_video" opens the long
         * video with aim 2. "pre_video" opens the video list detail and keeps aim 3. Anything
         * else, such as "normal", opens the film detail with aim 1.
         */
        private fun onBannerClick(
            bannerList: List<BannerInfo>,
            wrapper: SearchResultFilmCardWrapper,
            bannerAction: Action?,
            showMo: ShowMo,
            position: Int
        ) {
            // 上报的点击目标：正片 2，预告片 3，其他 1
            var aimType = 3
            if (bannerList[position].extensions == "play_video") {
                wrapper.presenter?.gotoPlayLongVideo()
                aimType = 2
            } else if (bannerList[position].extensions == "pre_video") {
                wrapper.presenter?.gotoVideoListDetail()
            } else {
                aimType = 1
                wrapper.presenter?.gotoFilmDetail()
            }
            bannerAction?.trackInfo?.let { trackInfo ->
                trackInfo.putArg(searchUtArgKey(), wrapper.utKey)
                if (bannerList[position].extensions == "pre_video") {
                    val preview = showMo.preview
                    // For a preview tap, the first preview's video id is attached when the preview
                    // list is non-empty.
                    if (preview != null && preview.size > 0) {
                        trackInfo.putArg("video_id", showMo.preview[0].videoId)
                    }
                }
                val vatValue = SuggestionUTConstants.getAssociationWord(wrapper.themeCode)
                if (wrapper.presenter?.isCurrentAllTab == true && OscarUtilV2.isSearchAssociationEnabled() && !TextUtils.isEmpty(vatValue)) {
                    trackInfo.putArg(SuggestionUTConstants.associationWordKey(), vatValue)
                }

                // Every banner click reports click area "1", together with the aim type worked out
                // above.
                trackInfo.putArg("clickarea", "1")

                trackInfo.putArg("clickaim", aimType.toString())

                trackInfo.trackClick(false, 1)
            }
        }

        /**
         * Only reachable from the want button, which bindData shows only when userShowStatus is
         * non-null. That is why the status can be read here as a non-null Int.
         */
        private fun onFavoriteClick(
            wrapper: SearchResultFilmCardWrapper,
            showMo: ShowMo,
            wantAction: Action?,
            view: View
        ) {
            if (wrapper.presenter != null) {
                val showId: String = showMo.id
                val userShowStatus: Int = showMo.userShowStatus
                val hasLottery = showMo.hasLottery
                // The show id, the want status and the lottery flag are passed to the presenter.
                // Without a presenter, nothing happens except tracking.
                wrapper.presenter!!.onFavoriteBtnClk(showId, userShowStatus, hasLottery)
            }
            val associationWord =
                SuggestionUTConstants.getAssociationWord(wrapper.themeCode)
            if (wrapper.presenter?.isCurrentAllTab == true && OscarUtilV2.isSearchAssociationEnabled() && !TextUtils.isEmpty(
                    associationWord
                )
            ) {
                if (wantAction != null && wantAction.trackInfo != null) {
                    wantAction.trackInfo
                        .putArg(
                            SuggestionUTConstants.associationWordKey(),
                            associationWord
                        )
                }
            }
            // Reports the click with the wrapper's utKey as it is when tapped. The association
            // word is added first under the same three conditions as for the buy button.
            if (wantAction != null && wantAction.trackInfo != null) {
                wantAction.trackInfo
                    .putArg(
                        searchUtArgKey(), wrapper.utKey
                    )
                    ?.trackClick(false, 1)
            }
        }
    }
}
