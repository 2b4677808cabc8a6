/*
 * Binds one film search result (the item's ShowMo, read through data) into a reused list card. The
 * nested ViewHolder looks up every child view once, and onBindViewHolder rewrites them on each
 * bind. Because holders are recycled, each branch sets visibility and text both ways. The sale
 * type picks either a poster/trailer banner header or a long-video header. Clicks go to the
 * listener as event codes 1 or 6, and exposure and click tracking build their spm from position or
 * itemIndex - 1. playLongVideo either launches the first long video directly or navigates to the
 * film video page.
 */
package com.taobao.movie.android.app.search

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.TitleMarkView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.commonui.widget.banner.BannerAdapter
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavorDisplayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DateUtils
import unnamed.CollectionUtil
import unnamed.DensityUtil
import unnamed.FilmCardClickListener
import unnamed.HighlightUtil
import unnamed.ImageSpec
import unnamed.ResourceUtils
import unnamed.TrackFieldUtil
import unnamed.UtTracker
import unnamed.YoukuVideoLauncher

/**
 * One search-result film card. keyword highlights the title, selectMode 1 turns the action button
 * into "选择" and click events into code 6, position feeds the exposure spm, and itemIndex minus one
 * feeds the click spm. mo and listener are passed to the base item.
 */
class SearchResultCardFilmItem(
    mo: ShowMo?,
    private var keyword: String?,
    listener: OnItemEventListener<*>?,
    private val position: Int?,
    private var selectMode: Int,
    private var itemIndex: Int,
    traceId: String,
) : RecyclerExtDataItem<SearchResultCardFilmItem.ViewHolder, ShowMo>(mo, listener) {

    /**
     * Holds both header groups (normalHeader and longViewHeader). The bind shows exactly one of
     * them, plus gradientBg for the long-video case.
     */
    class ViewHolder(view: View) : CustomRecyclerViewHolder<SearchResultCardFilmItem>(view) {
        var normalHeader: View
        var gradientBg: View
        var poster: MoImageView
        var posterBanner: BannerView
        var posterNoBanner: TextView
        var filmName: TitleMarkView
        var scoreAndFavorContainer: LinearLayout
        var scoreAndFavorLeft: TextView
        var scoreAndFavorRight: TextView
        var filmOthInfo: TextView
        var buyBtn: Button
        var noticeArea: View
        var noticeTitle: TextView
        var noticeDivider: View
        var noticeContent: TextView
        var longViewHeader: View
        var floatPoster: MoImageView
        var playBtnArea: View
        var longVideoPoster: TppAnimImageView


        init {
            normalHeader = view.findViewById(R.id.search_result_film_card_normal_header)
            gradientBg = view.findViewById(R.id.search_result_film_card_gradient_bg)
            poster = view.findViewById(R.id.search_result_film_card_poster)
            posterBanner = view.findViewById(R.id.search_result_film_card_banner)
            posterNoBanner = view.findViewById(R.id.search_result_film_card_no_banner)
            filmName = view.findViewById(R.id.search_result_film_card_name)
            scoreAndFavorContainer = view.findViewById(R.id.search_result_film_card_score_favor)
            scoreAndFavorLeft = view.findViewById(R.id.search_result_film_card_score_favor_left)
            scoreAndFavorRight = view.findViewById(R.id.search_result_film_card_score_favor_right)
            filmOthInfo = view.findViewById(R.id.search_result_film_card_other_info)
            buyBtn = view.findViewById(R.id.search_result_film_card_buy_btn)
            noticeArea = view.findViewById(R.id.search_result_film_card_notice)
            noticeTitle = view.findViewById(R.id.search_result_film_card_notice_title)
            noticeDivider = view.findViewById(R.id.search_result_film_card_notice_divider)
            noticeContent = view.findViewById(R.id.search_result_film_card_notice_content)

            longViewHeader = view.findViewById(R.id.search_result_film_card_longvideo_header)
            floatPoster = view.findViewById(R.id.search_result_film_card_float_poster)
            playBtnArea = view.findViewById(R.id.search_result_film_card_play_btn)
            longVideoPoster = view.findViewById(R.id.search_result_film_card_longvideo_poster)

            filmName.setType(1)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_search_result_film_card_item
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        val vh = holder

        // A null open day gives an empty year, so the info line then starts with whichever of
        // country, director or actor comes first.
        val openDay = data.getOpenDay()
        var yearStr: String
        yearStr = if (openDay == null) {
            ""
        } else {
            DateUtils.getYearString(openDay)
        }

        // name
        var showName: String? = data?.showName
        // Falls back to the English name when the main name is null or empty; the result may still
        // be null when both are missing.
        if (showName.isNullOrEmpty()) {
            showName = data?.showNameEn
        }

        var markArray: Array<String?>? = null
        // VOD items get no marks and an empty pre-schedule tag. Other items format marks from
        // showMark and get the "点映" tag only when preScheduleDates is non-empty. The tag is
        // cleared in the other cases so a reused holder loses the old tag.
        if ("VOD" != data.soldType) {
            markArray = ShowMo.formatMovieMarkForMovieList(data?.showMark)
            val datesEmpty = data?.preScheduleDates.isNullOrEmpty()
            if (!datesEmpty) {
                vh?.filmName?.setPreScheduleTag("点映")
            } else {
                vh?.filmName?.setPreScheduleTag("")

            }
        } else {
            vh?.filmName?.setPreScheduleTag("")
        }

        vh?.filmName?.setTitleAndMark(HighlightUtil.highlightKeyword(showName, keyword), markArray)

        // other
        if (yearStr.isNotEmpty()) {
            yearStr = yearStr + ""
        }
        // country
        val country = data?.country
        // Segments are joined with '/' only when something is already present, and commas in names
        // become "、". With no year, country "中国", director "A,B" and actor "C", the line reads
        // "中国/A、B/C". A null segment adds nothing and no separator.
        if (country != null) {
            if (yearStr.isNotEmpty()) {
                yearStr = yearStr + '/'
            }
            yearStr = yearStr + country
        }
        // director
        val director = data?.director
        if (director != null) {
            if (yearStr.isNotEmpty()) {
                yearStr = yearStr + '/'
            }
            yearStr = yearStr + director.replace(",", "、")
        }
        // actor
        val actor = data?.leadingRole
        if (actor != null) {
            if (yearStr.isNotEmpty()) {
                yearStr = yearStr + '/'
            }
            yearStr = yearStr + actor.replace(",", "、")
        }

        vh?.filmOthInfo?.setText(yearStr)

        //notice
        val recommendation = data?.recommendation
        // The notice block appears only for a non-empty recommendation. Inside it, title and
        // divider show only when shortRecommend is non-empty, and the content always shows the
        // recommendation.
        if (recommendation == null || recommendation.isEmpty()) {
            vh?.noticeArea?.setVisibility(View.GONE)
        } else {
            vh?.noticeArea?.setVisibility(View.VISIBLE)
            val shortRecommend = data?.shortRecommend
            if (shortRecommend == null || shortRecommend.isEmpty()) {
                vh?.noticeTitle?.setVisibility(View.GONE)
                vh?.noticeDivider?.setVisibility(View.GONE)
            } else {
                vh?.noticeTitle?.setVisibility(View.VISIBLE)
                vh?.noticeDivider?.setVisibility(View.VISIBLE)
                vh?.noticeTitle?.setText(data?.shortRecommend)
            }
            vh?.noticeContent?.setText(data?.recommendation)
        }

        // Card type: 0 for select mode or an unknown soldType, 1 NORMAL, 2 PRE, 3 VOD. Select mode
        // wins over soldType, so a VOD film in select mode gets type 0 and the normal header.
        // Further down, only the value 3 is checked.
        val type: Int
        if (selectMode == 1) {
            type = 0
            vh?.buyBtn?.setVisibility(View.VISIBLE)
            vh?.buyBtn?.setText("选择")
        } else if ("PRE" == data?.soldType) {
            type = 2
            vh?.buyBtn?.setVisibility(View.VISIBLE)
            vh?.buyBtn?.setText("预售")
            ButtonStyleHelper.applyButtonStyle(
                vh?.buyBtn,
                ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE
            )

        } else if ("NORMAL" == data?.soldType) {
            type = 1
            vh?.buyBtn?.setVisibility(View.VISIBLE)
            vh?.buyBtn?.setText("购票")
            ButtonStyleHelper.applyButtonStyle(
                vh?.buyBtn,
                ButtonStyleHelper.ButtonStyleType.TYPE_BUY
            )
        } else if ("VOD" == data?.soldType) {
            type = 3
            vh?.buyBtn?.setVisibility(View.GONE)
        } else {
            vh?.buyBtn?.setVisibility(View.GONE)
            type = 0
        }
        //utlog
        vh?.itemView?.let {
            // Exposure tracking on the card root. The spm uses the constructor position, while the
            // click handlers below use itemIndex - 1.
            val dog = UtTracker.Companion.expose(it)
                .spm("search_list.sp_item_$position")
            dog.uniqueId(data?.id)
                .controlName("SpecialItemExposure").put("type", "1")
                .put("item_id", data.id)
                .export()
        }

        // Listeners are made new on every bind so they point at the item now bound to this holder.
        // The card click passes 0, and the long-video float poster below passes 1.
        vh?.buyBtn?.setOnClickListener(FilmItemClickListener(this))

        vh?.itemView?.setOnClickListener(FilmCardClickListener(this, 0))

        // SCORE shows assistDes on the left (12dp, assist colour, normal weight) and the value on
        // the right (15dp, yellow, bold). WANT swaps the two sides. A null model or any other type
        // hides the container. Every style property is set in both branches so recycled text views
        // don't keep the other layout.
        val scoreAndFavorDisplayModel = data?.scoreAndFavorDisplayModel
        if (scoreAndFavorDisplayModel != null) {
            // This local type shadows the card type only inside this block; the long-video check
            // after the block still reads the sale-derived type.
            val type = scoreAndFavorDisplayModel.type
            if (type != null && type == ScoreAndFavorDisplayMo.DISPALY_TYPE_SCORE) {
                vh?.scoreAndFavorContainer?.setVisibility(View.VISIBLE)
                //左右位置互换
                //评分
                vh?.scoreAndFavorLeft?.setText(scoreAndFavorDisplayModel.assistDes)
                vh?.scoreAndFavorLeft?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                vh?.scoreAndFavorLeft?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                vh?.scoreAndFavorLeft?.setTypeface(Typeface.DEFAULT)

                vh?.scoreAndFavorRight?.setText(scoreAndFavorDisplayModel.disPlayValue)
                vh?.scoreAndFavorRight?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                vh?.scoreAndFavorRight?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                vh?.scoreAndFavorRight?.setTypeface(Typeface.DEFAULT_BOLD)

            } else if (type != null && type == ScoreAndFavorDisplayMo.DISPALY_TYPE_WANT) {
                vh?.scoreAndFavorContainer?.setVisibility(View.VISIBLE)
                vh?.scoreAndFavorLeft?.setText(scoreAndFavorDisplayModel.disPlayValue)
                vh?.scoreAndFavorLeft?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_yellow))
                vh?.scoreAndFavorLeft?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                vh?.scoreAndFavorLeft?.setTypeface(Typeface.DEFAULT_BOLD)

                vh?.scoreAndFavorRight?.setText(scoreAndFavorDisplayModel.assistDes)
                vh?.scoreAndFavorRight?.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist))
                vh?.scoreAndFavorRight?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                vh?.scoreAndFavorRight?.setTypeface(Typeface.DEFAULT)
            } else {
                vh?.scoreAndFavorContainer?.setVisibility(View.GONE)
            }
        } else {
            vh?.scoreAndFavorContainer?.setVisibility(View.GONE)
        }



        //长视频处理
        if (type == 3) {
            vh?.gradientBg?.setVisibility(View.VISIBLE)
            vh?.longViewHeader?.setVisibility(View.VISIBLE)
            vh?.normalHeader?.setVisibility(View.GONE)

            vh?.floatPoster?.setUrl(data.poster)

            //长视频封面
            val mo = data
            if (mo != null) {
                val longVideos = mo.longVideos
                if (longVideos != null) {
                    if (longVideos.size > 0) {
                        // Only the first long video is used. An empty or null gifCoverUrl falls
                        // back to the static coverUrl (or "" when that is null); otherwise the GIF
                        // URL is loaded as a GIF ImageSpec.
                        if (data.longVideos[0].gifCoverUrl == null || data.longVideos[0].gifCoverUrl.isEmpty()) {
                            vh?.longVideoPoster?.setUrl(data.longVideos[0]?.coverUrl ?: "")
                        } else {
                            val cd =
                                ImageSpec(
                                    data.longVideos[0].gifCoverUrl,
                                    MoImageView.ImageViewType.GIF
                                )
                            vh?.longVideoPoster?.setUrl(cd)
                        }
                    }
                }
            }

            // The cover opens through the poster click listener, and the float poster reuses the
            // card click listener with 1 instead of 0.
            vh?.longVideoPoster?.setOnClickListener(FilmItemPosterClickListener(this))
            vh?.floatPoster?.setOnClickListener(FilmCardClickListener(this, 1))
        } else {
            val bannerInfos = ArrayList<BannerView.BannerInfo>()

            vh?.gradientBg?.setVisibility(View.GONE)
            vh?.longViewHeader?.setVisibility(View.GONE)
            vh?.normalHeader?.setVisibility(View.VISIBLE)
            vh?.poster?.setUrl(data.poster)

            // Each trailer string becomes one banner page. A null trailer list leaves bannerInfos
            // empty, which selects the no-banner view below.
            data?.trailer?.forEach {
                val info = BannerView.BannerInfo()
                info.url = it
                bannerInfos.add(info)
            }

            // The adapter is created only on the first bind of this holder; later binds reuse it
            // and just pass new banner info.
            var adapter: BannerAdapter? = vh?.posterBanner?.adapter
            if (adapter == null) {
                adapter = SimpleAdapter()
                vh?.posterBanner?.setAdapter(adapter)
            }

            // Places the page indicator at the bottom-right corner with a 9dp margin on the right
            // and bottom.
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = DensityUtil.dp2px(9f)
            lp.rightMargin = DensityUtil.dp2px(9f)
            lp.gravity = Gravity.RIGHT or Gravity.BOTTOM
            vh?.posterBanner?.setIndicatorLayoutParams(lp)

            // Banner page taps go to onBannerItemClick with the page index. The list is passed
            // even when empty, so a recycled banner drops the old pages.
            vh?.posterBanner?.setBannerInfo(bannerInfos) {
                onBannerItemClick(it)
            }
            // With no trailers, the text placeholder posterNoBanner replaces the banner. Both
            // visibilities are set so a reused holder switches cleanly.
            if (bannerInfos.isEmpty()) {
                vh?.posterBanner?.setVisibility(View.GONE)
                vh?.posterNoBanner?.setVisibility(View.VISIBLE)
            } else {
                vh?.posterBanner?.setVisibility(View.VISIBLE)
                vh?.posterNoBanner?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 获取选座模式
     */
    fun getSelectMode(): Int {
        // Returns the mode given at construction; 1 is the select mode tested by onItemClick and
        // the bind.
        return selectMode
    }

    /**
     * Sends event 6 in select mode and 1 otherwise, then builds a click record with spm
     * "search_list.sp_item_" + (itemIndex - 1). For example, itemIndex 3 gives sp_item_2.
     */
    fun onItemClick(view: View) {
        if (selectMode == 1) {
            onEvent(6)//表示选座情况下影片
        } else {
            onEvent(1)
        }

        //utlog

        val dog = UtTracker.Companion.click().controlName("SpecialItemClick")
            .spm("search_list.sp_item_" + (itemIndex - 1))
            .put("item_id", data.id)
        // The type field "1" is added through TrackFieldUtil rather than chained put, as the
        // exposure does.
        TrackFieldUtil.putField(dog, "type", "1", true)

    }

    /**
     * Banner taps always send event 1, even in select mode. The page index is not used, and the
     * tracking is the same as a card click.
     */
    private fun onBannerItemClick(index: Int) {
        onEvent(1)

        //utlog
        val spm = "search_list.sp_item_" + (itemIndex - 1)
        val dog = UtTracker.Companion.click()
            .controlName("SpecialItemClick")
            .spm(spm)
            .put("item_id", data.id)
        TrackFieldUtil.putField(dog, "type", "1", true)
    }

    /**
     * Poster taps always send event 1, whatever selectMode is.
     */
    fun onPosterClick(view: View) {
        onEvent(1)
    }

    /**
     * Launches the first long video in the player only when the list is non-empty and that video
     * has fullVideoInfo, passing the show id, video id, type and source id. Otherwise it opens the
     * "filmvideo" page for this show.
     */
    fun playLongVideo(mo: ShowMo, context: Context?) {
        if (!CollectionUtil.isEmpty(mo.longVideos)
            && mo.longVideos[0].fullVideoInfo != null
        ) {
            YoukuVideoLauncher.openVideo(
                context,
                mo.id, mo.videoId, mo.longVideos[0].longVideoType,
                mo.longVideos[0].videoSourceId, mo.longVideos[0].fullVideoInfo
            )
        } else {
            val bundle = Bundle()
            // A null show id is sent as "", and videoid is always empty on this path.
            bundle.putString("showid", mo.id ?: "")
            bundle.putString("videoid", "")
            // The context comes from the holder bound to this item; when nothing is bound it is
            // null.
            MovieNavigator.gotoActionAuto(
                (boundHolder as ViewHolder?)?.itemView?.context,
                "filmvideo", bundle
            )
        }
    }
}
