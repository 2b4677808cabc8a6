/*
 * Binds one home-page movie card from a ShowMo: a poster or a trailer flipper, the name, an
 * open-date label, a score or want-count remark, and an action button whose label and click path
 * depend on soldType and the user show status. bindData drives the flow. It returns early when the
 * previous item's ShowMo matches on the compared fields; otherwise it fills the poster, name and
 * remark, wires both click listeners, then calls setupButton. The holder registers with
 * FavoriteManager so that onFavoriteChange can update the bound ShowMo and redraw the button.
 * Registration is dropped in onRecycled and renewed when the view is attached.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import unnamed.ShowWantHelper.getWantStatus
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.queueflipper.QueueViewFlipper
import unnamed.WantedTipHelper
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

open class MovieViewHolder(itemView: View) : BaseViewHolder<ShowMo>(itemView), FavoriteManager.notifyFavorite {

    /**
     * Set once, lazily, in bindData from the page fragment. It stays null if the page context has
     * no fragment, and then a want click closes its progress dialog without sending a request.
     */
    @JvmField
    internal var changeFavorViewModel: ChangeFavorViewModel? = null

    /**
     * Created once, in bindData, from the page activity, and handed to
     * ChangeFavorViewModel.onFavorSuccess after a favor change succeeds.
     */
    @JvmField
    internal var wantedTipUtil: WantedTipHelper? = null

    /**
     * Hidden when trailers replace the poster, and also hidden whenever setMovieScoreInfo hides
     * the remark.
     */
    private val movieBottomMask = itemView.findViewById<View>(R.id.overlay_home_movie_trailer_item)

    private val movieCardView = itemView.findViewById<CardView>(R.id.cardview_movie_layout)

    private val ivMovieImage = itemView.findViewById<MoImageView>(R.id.iv_movie_image)

    /**
     * Protected so subclasses can reach the flipper. It is visible only when the show has two or
     * more trailers.
     */
    protected val ivMovieTrailerList = itemView.findViewById<QueueViewFlipper>(R.id.iv_movie_trailer_list)

    private val tvMovieName = itemView.findViewById<TextView>(R.id.tv_movie_name)

    private val tvOpenTime = itemView.findViewById<TextView>(R.id.tv_show_open_time)

    private val btnAction = itemView.findViewById<TextView>(R.id.btn_action)

    /**
     * Container for tvRemarkLeft and tvRemarkRight, which together show either a score and its
     * unit, a want count and its unit, or a score name alone.
     */
    private val layoutRemark = itemView.findViewById<View>(R.id.layout_movie_want_remark)

    private val tvRemarkLeft = itemView.findViewById<TextView>(R.id.tv_movie_want_remark_left)

    private val tvRemarkRight = itemView.findViewById<TextView>(R.id.tv_movie_want_remark_right)

    // Builds the "opens on" label from a yyyy-MM-dd, yyyy-MM or yyyy date string.
    private fun getUpcomingShowDate(mo: ShowMo): String? {
        // openTime takes priority, and openDay is used only when openTime is empty. The chosen
        // string decides which branch below formats it.
        val openTime = if (!TextUtils.isEmpty(mo.openTime)) mo.openTime else mo.openDay
        val builder = StringBuilder()
        // The day branch needs at least three dash-separated parts. The year is kept as its last
        // two digits only when it differs from the current year by TimeSyncer's synced clock, so
        // dates in the current year start at the month.
        if (DateUtil.isDayFormat(openTime) && openTime.length >= 10) {
            val parts = openTime.split("-")
            if (parts.size < 3) {
                return null
            }
            val calendar = Calendar.getInstance()
            calendar.time = Date(TimeSyncer.getSyncedTime())
            val year = calendar.get(Calendar.YEAR)
            if (parts[0] != year.toString() && parts[0].length > 3) {
                builder.append(parts[0].substring(2, 4))
                builder.append("年")
            }
            builder.append(mo.getNoZeroPrefix(parts[1]))
            builder.append("月")
            // A third part longer than two characters carries text after a space, such as a time
            // of day. Only the part before the first space is used as the day.
            if (parts[2].length > 2) {
                builder.append(mo.getNoZeroPrefix(parts[2].split(" ").toTypedArray()[0]))
            } else {
                builder.append(mo.getNoZeroPrefix(parts[2]))
            }
            builder.append("日")
        } else if (DateUtil.isMonthFormat(openTime) && openTime.length >= 7) {
            val parts = openTime.split("-")
            if (parts.size < 2) {
                return null
            }
            val calendar = Calendar.getInstance()
            calendar.time = Date(TimeSyncer.getSyncedTime())
            val year = calendar.get(Calendar.YEAR)
            if (parts[0] != year.toString()) {
                builder.append(parts[0].substring(2, 4))
                builder.append("年")
            }
            builder.append(mo.getNoZeroPrefix(parts[1]))
            builder.append("月")
        } else {
            // Strings that match no day, month or year format get an empty label, not null. Null
            // is returned only when a day or month string has too few dash parts.
            if (!DateUtil.isYearFormat(openTime)) {
                return ""
            }
            builder.append(openTime)
            builder.append("年")
        }
        return builder.append("上映").toString()
    }

    /**
     * Starts from the single-poster layout and switches to the trailer flipper only when there are
     * two or more trailers. With no trailers the poster URL is shown; with exactly one trailer,
     * that trailer's image is shown in the poster view.
     */
    private fun setMoviePostInfo() {
        ivMovieTrailerList.visibility = View.GONE
        ivMovieImage.visibility = View.VISIBLE
        movieBottomMask.visibility = View.VISIBLE
        movieCardView.layoutParams?.width = ResHelper.getDimension(R.dimen.home_page_movie_poster_width).toInt()
        val trailerList = value.trailerList
        if (trailerList == null || trailerList.isEmpty()) {
            ivMovieImage.setUrl(value.poster)
        } else if (value.trailerList.size == 1) {
            ivMovieImage.setUrl(value.trailerList[0].imageUrl)
        } else {
            // The card widens by 1dp plus 5dp for each trailer beyond the first. For example,
            // three trailers give the poster width + dp2px(1) + 2 × dp2px(5), which leaves room
            // for the stacked flipper images.
            val layoutParams = movieCardView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = ResHelper.getDimension(R.dimen.home_page_movie_poster_width).toInt() +
                        DisplayUtil.dp2px(1.0f) + DisplayUtil.dp2px(5.0f) * (value.trailerList.size - 1)
            }
            ivMovieTrailerList.visibility = View.VISIBLE
            ivMovieImage.visibility = View.GONE
            movieBottomMask.visibility = View.GONE
            ivMovieTrailerList.setDataList(value.trailerList)
        }
    }

    private fun setMovieScoreInfo() {
        // The open-date label is shown only for shows not marked as currently showing.
        if (value.localIsShowing) {
            tvOpenTime.visibility = View.GONE
        } else {
            tvOpenTime.visibility = View.VISIBLE
            tvOpenTime.text = getUpcomingShowDate(value)
        }
        layoutRemark.visibility = View.GONE
        layoutRemark.visibility = View.VISIBLE
        val score = value.scoreAndFavor?.score?.score
        // A positive score wins over every other remark. It is clamped, then formatted with one
        // decimal digit, and the method returns before the want-count and score-name logic runs.
        if (score != null && score.toDouble() > 0.0) {
            val doubleValue = score.toDouble()
            tvRemarkRight.text = "分"
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 12dp.
            tvRemarkLeft.setTextSize(1, 12.0f)
            tvRemarkLeft.text = DecimalFormat("0.0").format(OscarBizUtil.clampScore(doubleValue))
            return
        }
        val scoreAndFavor = value.scoreAndFavor
        // Acts as a flag. Any branch that decides the remark layout sets it to a non-null value,
        // and a null value at the end hides the remark and the bottom mask. This covers a missing
        // scoreAndFavor, and a released show with no score name.
        var result: Any? = null
        if (scoreAndFavor != null) {
            // A show whose open day is still later than the synced time shows its want count when
            // the count is positive, and hides the remark when it is not. A show that has already
            // opened shows its score name instead.
            if (DateUtil.isLaterThan(value.getOpenDay(), TimeSyncer.getSyncedTime())) {
                val favorCount = scoreAndFavor.favorCount
                if (favorCount != null && favorCount > 0) {
                    val count = favorCount.toInt()
                    // splitCountToSparseArray gives the number at index 0 and its unit at index 1. The
                    // unit is joined with the want title text.
                    val countText = DataUtil.splitCountToSparseArray(count)[0]
                    tvRemarkLeft.text = countText
                    tvRemarkRight.text = DataUtil.splitCountToSparseArray(count)[1] +
                            ResHelper.getString(com.taobao.movie.android.business.R.string.want_title)
                    // Count text of five or more characters drops to 11dp so it fits beside the
                    // unit.
                    if (countText.length >= 5) {
                        tvRemarkLeft.setTextSize(1, 11.0f)
                    } else {
                        tvRemarkLeft.setTextSize(1, 12.0f)
                    }
                    result = count
                } else {
                    layoutRemark.visibility = View.GONE
                    movieBottomMask.visibility = View.GONE
                    result = Unit
                }
            } else {
                val scoreName = scoreAndFavor.score?.scoreName
                if (scoreName != null) {
                    // The left text is cleared so that a value from an earlier bind does not stay
                    // next to the score name.
                    tvRemarkLeft.text = ""
                    tvRemarkRight.text = scoreName
                    result = Unit
                }
            }
        }
        if (result == null) {
            layoutRemark.visibility = View.GONE
            movieBottomMask.visibility = View.GONE
        }
    }

    private fun setupButton() {
        val textView = this.btnAction
        // soldType values "VOD", "PRE" and "NORMAL" fix the label and return early. Any other
        // value falls through to the want-state labels below, which are driven by
        // getUserShowStatus.
        when (value.soldType) {
            "VOD" -> {
                textView.text = "看正片"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                return
            }
            "PRE" -> {
                textView.text = "预售"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                val action = getAction("buy")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        // Each branch writes the current want status into the action's tracking
                        // args before exposure. The exposure key joins the button id with spmc and
                        // spmd.
                        trackInfo.args["status"] = getWantStatus(value)
                        UserTrackProviderProxy.expose(this.btnAction, "${this.btnAction.id}${trackInfo.spmc}${trackInfo.spmd}", trackInfo)
                    }
                }
                return
            }
            "NORMAL" -> {
                textView.text = "购票"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                val action = getAction("buy")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        trackInfo.args["status"] = getWantStatus(value)
                        UserTrackProviderProxy.expose(this.btnAction, "${this.btnAction.id}${trackInfo.spmc}${trackInfo.spmd}", trackInfo)
                    }
                }
                return
            }
        }
        when (value.getUserShowStatus()) {
            0 -> {
                textView.text = "想看"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                val action = getAction("want")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        trackInfo.args["status"] = getWantStatus(value)
                        UserTrackProviderProxy.expose(this.btnAction, "${this.btnAction.id}${trackInfo.spmc}${trackInfo.spmd}", trackInfo)
                    }
                }
            }
            // Status 2 clears the click listener, so a watched show's button does nothing.
            // bindData sets its listener before calling setupButton so that this clearing is not
            // overwritten.
            2 -> {
                textView.text = "已看过"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                textView.setOnClickListener(null)
                val action = getAction("want")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        trackInfo.args["status"] = getWantStatus(value)
                        UserTrackProviderProxy.expose(this.btnAction, "${this.btnAction.id}${trackInfo.spmc}${trackInfo.spmd}", trackInfo)
                    }
                }
            }
            else -> {
                textView.text = "已想看"
                ButtonStyleHelper.applyStyle(textView, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                val action = getAction("want")
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        trackInfo.args["status"] = getWantStatus(value)
                        UserTrackProviderProxy.expose(this.btnAction, "${this.btnAction.id}${trackInfo.spmc}${trackInfo.spmd}", trackInfo)
                    }
                }
            }
        }
    }

    /**
     * The order matters. The early return skips all listener and registration work, and
     * setupButton runs after btnAction's listener is assigned so that it can clear that listener
     * for watched shows.
     */
    override fun bindData(item: IItem<ItemValue>) {
        val property = historyItem?.property
        val basicItemValue = property as? BasicItemValue
        val historyValue = basicItemValue?.value
        // Skip rebinding when the card content has not changed.
        if (movieCardInfoEquals(historyValue as? ShowMo, value)) {
            return
        }
        if (changeFavorViewModel == null) {
            val fragment = item.pageContext.fragment
            if (fragment != null) {
                changeFavorViewModel = fragment.obtainViewModel(ChangeFavorViewModel::class.java)
            }
        }
        if (wantedTipUtil == null) {
            wantedTipUtil = WantedTipHelper(item.pageContext.activity)
        }
        // Unregistering before registering keeps a rebind from stacking a second registration of
        // this holder.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        setMoviePostInfo()
        tvMovieName.text = value.showName
        setMovieScoreInfo()
        movieCardView.setOnClickListener {
            val itemAction = itemAction
            if (itemAction != null) {
                NavProviderProxy.toUri(context, itemAction)
                val trackInfo = itemAction.trackInfo
                if (trackInfo != null) {
                    trackInfo.args["is_want"] = getWantStatus(value)
                    UserTrackProviderProxy.click(trackInfo, true)
                }
            }
        }
        btnAction.setOnClickListener {
            // VOD opens the playback page, and PRE and NORMAL follow the "buy" action. Every other
            // soldType goes through login and toggles want-to-see by sending the current user show
            // status to the view model.
            when (value.soldType) {
                "VOD" -> NavigatorUtil.openVodPage(context, value)
                "PRE", "NORMAL" -> {
                    val action = getAction("buy")
                    if (action != null) {
                        val trackInfo = action.trackInfo
                        if (trackInfo != null) {
                            trackInfo.args["is_want"] = getWantStatus(value)
                            UserTrackProviderProxy.click(action.trackInfo, true)
                        }
                        val domainObject = data
                        if (domainObject != null) {
                            // Navigation uses the activity from data's page context and is skipped
                            // when data is null. Click tracking has already run by then.
                            NavProviderProxy.toUri(domainObject.pageContext.activity, action)
                        }
                    }
                }
                else -> LoginHelper.doAfterLogin {
                    val baseActivity = item.pageContext.activity as? BaseActivity
                    if (baseActivity != null) {
                        // The progress dialog is dismissed in both the success and the failure
                        // callback, or at once when there is no view model to send the request.
                        baseActivity.showProgressDialog("")
                        val viewModel = changeFavorViewModel
                        if (viewModel != null) {
                            viewModel.changeFavor(value.id, value.getUserShowStatus())
                                ?.doOnKTSuccess { result ->
                                    baseActivity.dismissProgressDialog()
                                    changeFavorViewModel?.onFavorSuccess(result, value, wantedTipUtil)
                                }
                                ?.doOnKTFail {
                                    baseActivity.dismissProgressDialog()
                                    ToastUtil.showToast(0, ResHelper.getString(R.string.error_system_failure), false)
                                }
                        } else {
                            baseActivity.dismissProgressDialog()
                        }
                    }
                    // The "want" click is tracked after login, even when no BaseActivity was
                    // available to send the favor change. Unlike the other click paths, it writes
                    // the "status" key rather than "is_want".
                    val action = getAction("want")
                    if (action != null) {
                        val trackInfo = action.trackInfo
                        if (trackInfo != null) {
                            trackInfo.args["status"] = getWantStatus(value)
                            UserTrackProviderProxy.click(trackInfo, false)
                        }
                    }
                }
            }
        }
        setupButton()
        val itemAction = itemAction
        if (itemAction != null) {
            val trackInfo = itemAction.trackInfo
            if (trackInfo != null) {
                trackInfo.args["is_want"] = getWantStatus(value)
                UserTrackProviderProxy.expose(itemView, "${itemView.id}${trackInfo.spm}", trackInfo)
            }
        }
    }

    /**
     * Returns false when either ShowMo is null, so the first bind always runs in full. Only the
     * fields listed here are compared, so changes to any other field, such as wantCount, do not
     * trigger a rebind. Subclasses may widen or narrow the check.
     */
    open fun movieCardInfoEquals(oldShow: ShowMo?, newShow: ShowMo?): Boolean {
        if (oldShow != null && newShow != null) {
            return oldShow.id == newShow.id && oldShow.showName == newShow.showName &&
                    oldShow.poster == newShow.poster && oldShow.trailerList == newShow.trailerList &&
                    oldShow.localIsShowing == newShow.localIsShowing && oldShow.scoreAndFavor == newShow.scoreAndFavor &&
                    newShow.userShowStatus == oldShow.userShowStatus && newShow.soldType == oldShow.soldType &&
                    newShow.openTime == oldShow.openTime && newShow.openDay == oldShow.openDay
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // The font is loaded once per holder here, not on every bind.
        tvRemarkLeft.typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
        ivMovieImage.setForcedLoadImageSize(
            ResHelper.getDimension(R.dimen.home_page_movie_poster_width).toInt(),
            ResHelper.getDimension(R.dimen.home_page_movie_poster_height).toInt()
        )
        ivMovieImage.setLoadOriginImage(false, true)
    }

    /**
     * FavoriteManager calls this for every registered holder, so changes for other movies are
     * ignored. The bound ShowMo is updated in place, and a null wantCount keeps the old count.
     * Only the button is redrawn, not the remark.
     */
    override fun onFavoriteChange(movieId: String?, currentState: Boolean, wantCount: Int?, userShowStatus: Int) {
        if (value.id != movieId) {
            return
        }
        value.userShowStatus = userShowStatus
        if (wantCount != null) {
            value.wantCount = wantCount
        }
        setupButton()
    }

    override fun onItemClick(view: View) {
        super.onItemClick(view)
        val itemAction = itemAction
        if (itemAction != null) {
            NavProviderProxy.toUri(view.context, itemAction)
            val trackInfo = itemAction.trackInfo
            if (trackInfo != null) {
                trackInfo.args["is_want"] = getWantStatus(value)
                UserTrackProviderProxy.click(trackInfo, true)
            }
        }
    }

    /**
     * Unregistering here stops FavoriteManager from updating a holder whose ShowMo may no longer
     * be on screen.
     */
    override fun onRecycled() {
        super.onRecycled()
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    /**
     * Registering again restores updates for a holder that was unregistered when it was recycled
     * and is now shown again.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
    }

    /**
     * This holder makes its own navigation and tracking calls in bindData, setupButton and
     * onItemClick.
     */
    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }
}
