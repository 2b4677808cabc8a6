/*
 * Renders a compact film card under a vertical video, with a poster, name, two subtitle slots, an
 * action button and a collapsible Youku banner. initData takes a SmartVideoMo and resolves a
 * SoldType from the show's soldType string, or from its open day compared with server time.
 * updateFilmData then uses that type, and for unsellable films the user's show status, to pick the
 * button label, the background, the subtitle slot that holds the want count, and the tracking
 * buttonType. Button taps branch on the same type, while taps on the card post a
 * FilmInfoClickEvent. While attached, the view is registered with FavoriteManager and the favor
 * presenter, so favorite changes come back through updateFavorStatue and redraw the want-count
 * slot that wanteTexLeft recorded.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.common.widget.AssociatedFilmView.SoldType
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.FilmInfoClickEvent
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.YoukuAdViewModel
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer
import de.greenrobot.event.EventBus
import java.text.DecimalFormat
import unnamed.AnimatorHelper
import unnamed.ContentEventBuilder
import unnamed.DensityUtil
import unnamed.FilmFavorPresenter
import unnamed.NumberFormatUtil
import unnamed.PauseEvent
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.SqmKeeper
import unnamed.UiUtils
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.WantedTipHelper
import unnamed.YoukuVideoLauncher

/**
 * The card is its own click listener, the view the favor presenter reports to, and a
 * FavoriteManager listener; the loading, empty and error callbacks of IFilmDoFavorView are left
 * empty.
 */
class VerticalVideoAssociateFilmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, IFilmDoFavorView, FavoriteManager.notifyFavorite {


    lateinit var filmPoster: MoImageView

    lateinit var filmName: TextView

    lateinit var filmLeftSubTitle: TextView

    lateinit var filmButton: Button

    lateinit var backgroundView: View

    lateinit var filmRightSubTitle: TextView

    lateinit var youkuZone: FrameLayout

    lateinit var youkuBanner: LinearLayout

    lateinit var bannerTitle: TextView

    lateinit var bannerIcon: MoImageView

    lateinit var line: View

    lateinit var hasWatchedIconFont: IconFontTextView

    /**
     * Created in init, attached in onAttachedToWindow and detached in onDetachedFromWindow, so
     * presenter calls only reach this view while it is on screen.
     */
    lateinit var filmDoFavorPresenter: FilmFavorPresenter<IFilmDoFavorView>

    /**
     * Created on the first showWantedTip call while the context is alive, then reused for later
     * tips.
     */
    private var wantedTipUtil: WantedTipHelper? = null
    // 想看展示在左边
    private var wanteTexLeft = false
    /**
     * Null until initData runs; needShowBanner and hideYoukuBanner compare it by identity against
     * TYPE_VOD.
     */
    private var type: SoldType? = null
    /**
     * Replaced by both initData and updateFilmData; updateFavorStatue changes this same object in
     * place.
     */
    private var show: ShowMo? = null
    private var traceId: String? = null
    private var videoId: String? = null
    /**
     * Tracking code sent with both click events: "1" buy or presale, "2" want, "3" online, "4"
     * watched; the sold-out, not-watched branch of updateFilmData leaves the previous value.
     */
    private var buttonType: String? = null
    // 8:从fast video tab模块上进入
    var pageFrom: Int = 0

    init {
        // Inflating with attachToRoot true returns this card itself, so view and the shape applied
        // below refer to the whole card.
        val view = LayoutInflater.from(context).inflate(R.layout.vertical_video_associate_film_view, this, true)
        filmPoster = view.findViewById(R.id.film_poster) as MoImageView
        filmName = view.findViewById(R.id.tv_film_name) as TextView
        filmLeftSubTitle = view.findViewById(R.id.left_subtitle) as TextView
        filmButton = view.findViewById(R.id.film_button) as Button
        backgroundView = view.findViewById(R.id.background_view)
        filmRightSubTitle = view.findViewById(R.id.right_subtitle) as TextView

        youkuZone = view.findViewById(R.id.youku_zone) as FrameLayout
        youkuBanner = view.findViewById(R.id.youku_banner) as LinearLayout
        bannerTitle = view.findViewById(R.id.youku_title) as TextView
        bannerIcon = view.findViewById(R.id.banner_icon) as MoImageView

        line = view.findViewById(R.id.line)
        hasWatchedIconFont = view.findViewById(R.id.tv_has_watched) as IconFontTextView
        filmDoFavorPresenter = FilmFavorPresenter()

        ShapeBuilder
            .create()
            .radius(DensityUtil.dpToPxFloat(5f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_40_black))
            .applyTo(view)

        // Starts the banner collapsed (GONE, height 0), which needShowBanner requires before
        // showYoukuBanner will expand it.
        initYoukuBanner()
    }

    /**
     * A hard cast: this throws if the card is inflated with a context that is not an Activity.
     */
    override fun getActivity(): Activity {
        return context as Activity
    }

    /**
     * Created on first access, so a card that never shows the banner never obtains the view model;
     * the host must be a BaseActivity or the cast fails.
     */
    private val youkuAdViewModel: YoukuAdViewModel by lazy {
        return@lazy ViewModelExt.obtainViewModel(activity as BaseActivity, YoukuAdViewModel::class.java)
    }

    /**
     * Explicit soldType strings map directly; any other value, including null, falls back to the
     * date check, e.g. null soldType with a future open day gives TYPE_PRE_CANNT_PAY, a past one
     * TYPE_SOLD_OUT.
     */
    private fun getNowSoldType(showMo: ShowMo): SoldType {
        when(showMo.soldType){
            "PRE" -> return SoldType.TYPE_PRE
            "VOD" -> return SoldType.TYPE_VOD
            "NORMAL" -> return SoldType.TYPE_NORMAL
        }

        return if (DateUtils.isDateAfterOrNull(showMo.getOpenDay(), TimeSyncer.currentServerTime())){
            SoldType.TYPE_PRE_CANNT_PAY
        }else{
            SoldType.TYPE_SOLD_OUT
        }
    }

    /**
     * The as? cast makes both dialog callbacks do nothing when the host is not a BaseActivity,
     * unlike getActivity.
     */
    override fun doFilmFavorFinish() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    override fun doFilmFavorStart() {
        (activity as? BaseActivity)?.showProgressDialog("")
    }

    /**
     * Writes exactly one "sqm" entry keyed by the video id: a content event with source
     * fastvideotab when pageFrom is 8, otherwise an spm built by SqmKeeper.
     */
    fun appendSqm(bundle: Bundle, smartVideoMo: SmartVideoMo) {
        if (pageFrom == 8) {
            val sqm = ContentEventBuilder.create("dianying.dy.content.1").source("fastvideotab")
                .params("cnt_content_type", "video", "cnt_content_id", smartVideoMo.id).build()
            bundle.putString("sqm", sqm)
        }else {
            bundle.putString("sqm", SqmKeeper.getInstance().buildSpm("cnt_content_type", "video", "cnt_content_id", smartVideoMo.id))
        }
    }

    /**
     * Only a visible banner on a VOD card is collapsed, which makes needShowBanner true again so
     * showYoukuBanner can expand it later.
     */
    fun hideYoukuBanner() {
        if (type === SoldType.TYPE_VOD) {
            if (youkuZone.visibility == View.VISIBLE) {
                // 先恢复成初始态
                initYoukuBanner()
            }
        }
    }

    fun initData(smartVideoMo: SmartVideoMo) {
        // With no show nothing is reset, so a reused card keeps its previous content and
        // listeners.
        if (smartVideoMo.show == null){
            return
        }
        smartVideoMo.show?.parse()
        show = smartVideoMo.show
        this.videoId = smartVideoMo.id
        this.traceId = smartVideoMo.traceType

        filmName.text = show?.showName
        filmPoster.setUrl(show?.poster)

        // type must be computed before updateFilmData, which switches on it; the !! relies on the
        // null check above.
        type = getNowSoldType(smartVideoMo.show!!)

        updateFilmData(smartVideoMo.show!!)

        // Makes the whole card clickable; onClick handles these taps separately from the button.
        setOnClickListener(this)

        // Each initData replaces the previous listener; the lambda keeps smartVideoMo for the sqm
        // but reads show and type at tap time, so later updateFilmData results are used.
        filmButton.setOnClickListener {
            if (show != null) {
                when (type){
                    SoldType.TYPE_PRE_CANNT_PAY -> {
                        filmDoFavorPresenter.toggleWant(show!!)
                    }
                    SoldType.TYPE_VOD -> {
                        // Without long videos this opens the filmvideo page with an empty videoid;
                        // otherwise it plays the first long-video entry.
                        if (show?.longVideos == null || show?.longVideos!!.isEmpty()) {
                            val param = Bundle()
                            param.putString("showid", show?.id)
                            param.putString("videoid", "")
                            MovieNavigator.gotoActionAuto(context, "filmvideo", param)
                        } else{
                            YoukuVideoLauncher.openVideo(context, show?.id, show?.videoId, show?.longVideos!!.get(0).longVideoType,
                                show?.longVideos!!.get(0).videoSourceId, show?.longVideos!!.get(0).fullVideoInfo)
                        }
                    }
                    else -> {
                        // Default branch covers TYPE_NORMAL, TYPE_PRE, TYPE_SOLD_OUT and a null
                        // type: it passes the serialized ShowMo to the simplifiedbusiness page and
                        // posts a PauseEvent.
                        val param = Bundle()
                        param.putString("showid", show?.id)
                        param.putString("showname", show?.showName)
                        param.putSerializable("showMo", show)
                        appendSqm(param, smartVideoMo)
                        MovieNavigator.gotoActionAuto(context, "simplifiedbusiness", param)
                        EventBus.getDefault().post(PauseEvent())
                    }
                }

                // Sent after whichever branch ran, carrying the buttonType current at tap time.
                UtTracker.instance.click()
                    .controlName("VideoMovieInfoButtonClick")
                    .enabled(true)
                    .spm("bottom.ditem")
                    .args("show_id", show?.id, "type", buttonType, "video_id", videoId)
                    .send()
            }
        }
    }

    fun initYoukuBanner() {
        youkuZone.setVisibility(View.GONE)
        // The cast requires youkuZone's parent to be a LinearLayout; height 0 plus GONE is the
        // collapsed state that showYoukuBanner expands to 36dp.
        val layoutParams = youkuZone.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = 0
        youkuZone.layoutParams = layoutParams
    }

    fun needShowBanner(): Boolean {
        // The GONE check stops a banner that is already shown from being expanded and exposed a
        // second time.
        return (LoginHelper.isLoggedIn() && type === SoldType.TYPE_VOD
                && youkuZone.visibility == View.GONE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with onDetachedFromWindow, so listener registration follows the window lifecycle
        // rather than initData.
        filmDoFavorPresenter.attachView(this)
        FavoriteManager.getInstance().registerDefault(this)
    }

    override fun onClick(v: View?) {
        // The event carries both id and ShowMo; traceId here is copied from smartVideoMo.traceType
        // in initData.
        EventBus.getDefault().post(FilmInfoClickEvent().also {
            it.showId = show?.id
            it.showMo = show
        })
        UtTracker.instance.click().controlName("VideoMovieInfoClick")
            .spm("bottom.dcard")
            .enabled(true)
            .args("show_id", show?.id, "type", buttonType, "video_id", videoId, "traceId", traceId)
            .send()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FavoriteManager.getInstance().unRegisterDefault(this)
        filmDoFavorPresenter.detachView(false)
    }

    /**
     * FavoriteManager changes go through the same path as presenter results, so both update the
     * card the same way.
     */
    override fun onFavoriteChange(showId: String?, favored: Boolean, favorCount: Int?, showStatus: Int) {
        updateFavorStatue(showId, favored, favorCount, showStatus)
    }

    /**
     * These IFilmDoFavorView state callbacks are no-ops because the card has no refresh, loading,
     * empty or error UI.
     */
    override fun onRefreshClick() {

    }

    override fun showContentView(isSchedule: Boolean, `object`: Any?) {

    }

    override fun showEmpty() {

    }

    override fun showError(pRC: Boolean, bureauCode: Int, sourceCode: Int, errorDesc: String?) {

    }

    override fun showLoadingView(isSchedule: Boolean) {

    }

    /**
     * The divider is only hidden here, never shown; the PRE branches call showWantSee first, so an
     * empty date hides the divider even after a positive want count showed it.
     */
    fun showDate(showMo: ShowMo, titleTxt: TextView) {
        titleTxt.setText(showMo.uiDateStr)

        if (TextUtils.isEmpty(showMo.uiDateStr)) {
            line.setVisibility(View.GONE)
        }
        titleTxt.visibility = if (TextUtils.isEmpty(showMo.uiDateStr)) View.GONE else View.VISIBLE
    }

    fun showRemark(showMo: ShowMo, titleTxt: TextView) {
        // A positive score is formatted to one decimal inside vertical_point_text, e.g. 7.56
        // becomes "7.6"; a missing or zero score shows fixed placeholder text.
        if (showMo.scoreAndFavor?.score?.score != null && showMo.scoreAndFavor?.score?.score!!.toDouble() > 0) {
            val df = DecimalFormat("0.0")
            val score = ResourceUtils.getFormattedString(
                    R.string.vertical_point_text, df.format(showMo.scoreAndFavor?.score?.score!!.toDouble()))
            titleTxt.text = score
        } else {
            val score = "暂无评分"
            titleTxt.text = score
        }
    }


    fun showWantSee(showMo: ShowMo, titleTxt: TextView) {
        // A missing or non-positive count hides both this slot and the divider; otherwise both are
        // shown with the count formatted by NumberFormatUtil plus a fixed suffix.
        if (showMo.scoreAndFavor?.favorCount == null || showMo.scoreAndFavor?.favorCount!! <= 0) {
            titleTxt.visibility = View.GONE
            line.visibility = View.GONE
            return
        }
        titleTxt.visibility = VISIBLE
        line.visibility = VISIBLE
        val itemMovieWant = showMo.scoreAndFavor?.favorCount
        val moviewantStr =
                NumberFormatUtil.formatCount(itemMovieWant!!) + "人想看"
        titleTxt.text = moviewantStr
    }


    override fun showWantedTip(arriveReminder: Boolean, showResultIndexMo: ShowResultIndexMo?, sixthPageName: String?) {
        // Skips the tip once the context is no longer alive.
        if (UiUtils.isContextAlive(context)) {
            if (wantedTipUtil == null) {
                wantedTipUtil = WantedTipHelper(context)
            }
            wantedTipUtil?.showWantedTipDefault(arriveReminder, showResultIndexMo, sixthPageName)
        }
    }

    fun showYoukuBanner() {
        if (needShowBanner()) {
            // Reads the LiveData's current value once without observing it, so nothing happens if
            // the ad has not loaded yet.
            val youkuAdv = youkuAdViewModel.youkuAdLiveData.value?.youkuVideoAdv

            if (youkuAdv != null){
                // An empty or null icon URL falls back to the bundled VIP icon, and a null title
                // to the default banner string.
                if (youkuAdv.icon != null && youkuAdv.icon!!.isNotEmpty()) {
                    bannerIcon.setUrl(youkuAdv.icon)
                } else {
                    bannerIcon.setImageResource(R.drawable.youku_vip_icon)
                }

                bannerTitle.setText(youkuAdv.title ?: ResourceUtils.getString(R.string.youku_video_banner_title))

                // The link opens only when youkuUrl is present, but the click is tracked either
                // way.
                youkuZone.setOnClickListener{
                    if (youkuAdv.youkuUrl != null) {
                        PageRouter.openUrlWithDefaults(context, youkuAdv.youkuUrl, null, null, null, 28)
                    }
                    UtClickHelper.buildClickCat(UtTracker.instance, "YoukuBannerClick", "banner.banner")
                        .arg("YoukuGiftType", youkuAdv.code)
                        .send()
                }
                // Expands youkuZone to 36dp, then reports the exposure with the ad code.
                AnimatorHelper.expand(youkuZone, DensityUtil.dpToPx(36f), youkuBanner)

                UtTracker.instance.exposure(youkuZone)
                    .controlName("YoukuBannerExpose")
                    .spm("banner.banner")
                    .arg("YoukuGiftType", youkuAdv.code)
                    .send()
            }
        }
    }

    override fun updateFavorStatue(showId: String?, favored: Boolean, favorCount: Int?, showStatus: Int) {
        // Updates only the cached show with the matching id, then redraws the want count in
        // whichever subtitle slot updateFilmData last chose.
        if (show != null && show!!.id == showId) {
            show!!.userShowStatus = showStatus
            if (show!!.scoreAndFavor != null) {
                show!!.scoreAndFavor!!.favorCount = favorCount
            }
            showWantSee(show!!, if (wanteTexLeft) filmLeftSubTitle else filmRightSubTitle)
        }
        if (showId == show?.id) {
            // NORMAL, PRE and VOD keep their fixed button; only want-based types, i.e.
            // TYPE_PRE_CANNT_PAY, TYPE_SOLD_OUT or null, relabel it.
            when (type) {
                SoldType.TYPE_NORMAL, SoldType.TYPE_PRE, SoldType.TYPE_VOD -> {
                }
                else -> {
                    // Status 0 shows want, 1 wanted, 2 only shows the watched icon and leaves
                    // button text and visibility as they were; any other value changes nothing.
                    when (showStatus) {
                        0 -> {
                            filmButton.text = "想看"
                            backgroundView.setBackgroundResource(R.drawable.vertical_yellow_want_btn)
                            hasWatchedIconFont.visibility = View.GONE
                            buttonType = "2"
                        }
                        1 -> {
                            filmButton.text = "已想看"
                            hasWatchedIconFont.visibility = View.GONE
                            backgroundView.setBackgroundResource(R.drawable.film_wanted_btn)
                            buttonType = "2"
                        }
                        2 -> {
                            hasWatchedIconFont.visibility = View.VISIBLE
                            buttonType = "4"
                        }
                    }
                }
            }
        }
    }

    fun updateFilmData(showMo: ShowMo) {
        // Parses again and replaces the cached show; type must already be set, since every branch
        // depends on it.
        showMo.parse()
        show = showMo
        // Each branch sets the button, background, buttonType and name width, and places score,
        // want count or date into the two slots; e.g. TYPE_PRE puts the want count left and the
        // date right, so wanteTexLeft is true.
        when (type) {
            SoldType.TYPE_VOD -> {
                filmButton.text = "在线看"
                backgroundView.setBackgroundResource(R.drawable.vertical_vod_bg)
                filmButton.visibility = View.VISIBLE
                backgroundView.visibility = View.VISIBLE
                hasWatchedIconFont.visibility = View.GONE
                buttonType = "3"
                filmName.maxWidth = DensityUtil.dpToPx(130f)
                showRemark(showMo, filmLeftSubTitle)
                showWantSee(showMo, filmRightSubTitle)
                wanteTexLeft = false
            }
            SoldType.TYPE_NORMAL -> {
                val btnText = if (!showMo.soldTitle.isNullOrEmpty()) showMo.soldTitle else "购票"
                filmButton.text = btnText
                hasWatchedIconFont.visibility = View.GONE
                backgroundView.setBackgroundResource(R.drawable.common_red_small_btn_7_3)
                filmButton.visibility = View.VISIBLE
                backgroundView.visibility = View.VISIBLE
                buttonType = "1"
                filmName.maxWidth = DensityUtil.dpToPx(130f)
                showRemark(showMo, filmLeftSubTitle)
                showWantSee(showMo, filmRightSubTitle)
                wanteTexLeft = false
            }
            SoldType.TYPE_PRE -> {
                filmButton.text = "预售"
                hasWatchedIconFont.visibility = View.GONE
                backgroundView.setBackgroundResource(R.drawable.common_bule_small_btn_7_3)
                filmButton.visibility = View.VISIBLE
                backgroundView.visibility = View.VISIBLE
                buttonType = "1"
                filmName.maxWidth = DensityUtil.dpToPx(130f)
                showWantSee(showMo, filmLeftSubTitle)
                showDate(showMo, filmRightSubTitle)
                wanteTexLeft = true
            }
            SoldType.TYPE_PRE_CANNT_PAY -> {
                // For films not yet on sale: status 1 shows the wanted button, 2 hides the button
                // but keeps its space and shows the watched icon, and any other status shows the
                // want button.
                when(showMo.userShowStatus) {
                    1 -> {
                        filmButton.visibility = View.VISIBLE
                        backgroundView.visibility = View.VISIBLE
                        filmButton.setText("已想看")
                        hasWatchedIconFont.visibility = View.GONE
                        filmName.maxWidth = DensityUtil.dpToPx(130f)
                        backgroundView.setBackgroundResource(R.drawable.film_wanted_btn)
                        buttonType = "2"

                        showWantSee(showMo, filmLeftSubTitle)
                        showDate(showMo, filmRightSubTitle)
                        wanteTexLeft = true
                    }
                    2 -> {
                        filmButton.visibility = View.INVISIBLE
                        buttonType = "4"
                        backgroundView.visibility = View.INVISIBLE
                        hasWatchedIconFont.visibility = View.VISIBLE
                        filmName.maxWidth = DensityUtil.dpToPx(130f)

                        showRemark(showMo, filmLeftSubTitle)
                        showWantSee(showMo, filmRightSubTitle)
                        wanteTexLeft = false
                    }
                    else -> {
                        filmButton.visibility = View.VISIBLE
                        backgroundView.visibility = View.VISIBLE
                        filmButton.setText("想看")
                        hasWatchedIconFont.visibility = View.GONE
                        filmName.maxWidth = DensityUtil.dpToPx(130f)
                        backgroundView.setBackgroundResource(R.drawable.vertical_yellow_want_btn)
                        buttonType = "2"

                        showWantSee(showMo, filmLeftSubTitle)
                        showDate(showMo, filmRightSubTitle)
                        wanteTexLeft = true
                    }
                }
            }
            else -> {
                // Covers TYPE_SOLD_OUT and a null type; only a watched film gets the icon.
                when(showMo.userShowStatus){
                    2 -> {
                        filmButton.visibility = View.INVISIBLE
                        buttonType = "4"
                        backgroundView.visibility = View.INVISIBLE
                        hasWatchedIconFont.visibility = View.VISIBLE
                        filmName.maxWidth = DensityUtil.dpToPx(130f)

                        showRemark(showMo, filmLeftSubTitle)
                        showWantSee(showMo, filmRightSubTitle)
                        wanteTexLeft = false
                    }
                    else -> {
                        // GONE frees the button's space, so the name may widen to 190dp instead of
                        // 130dp.
                        filmButton.visibility = View.GONE
                        backgroundView.visibility = View.GONE
                        filmName.maxWidth = DensityUtil.dpToPx(190f)
                        hasWatchedIconFont.visibility = View.GONE

                        showRemark(showMo, filmLeftSubTitle)
                        showWantSee(showMo, filmRightSubTitle)
                        wanteTexLeft = false
                    }
                }
            }
        }
    }
}
