/*
 * Binds a home-feed movie card to a TppMovieMo: a poster or a stack of trailers, a release-date
 * label for titles not yet showing, and an action button whose label, style and tap behaviour
 * follow the sale type and the user's want/watched status. bindData returns early when the new
 * value equals the one last bound. Otherwise it creates its helpers on first use, then sets the
 * poster, the card click, the button listener and the button look, in that order. The holder
 * registers with FavoriteManager on bind and on attach and unregisters on recycle, and
 * onFavoriteChange updates the bound value in place and redraws the button and score. Button and
 * card taps go through the companion functions, which navigate, open the video or change the want
 * status after login.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alibaba.pictures.bricks.component.home.moviecard.BaseMovieViewHolder
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import unnamed.tppShowStatusFlag
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.queueflipper.GifSafeQueueViewFlipper
import unnamed.WantedTipHelper
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import java.util.Calendar
import java.util.Date

open class TppMovieCardViewHolder(itemView: View): BaseMovieViewHolder<TppMovieMo>(itemView), FavoriteManager.notifyFavorite {

    /**
     * Fetched once from the page fragment in bindData and left null when the page has no fragment;
     * the want toggle then only shows and dismisses its progress dialog.
     */
    @JvmField
    internal var changeFavorViewModel: ChangeFavorViewModel? = null
    /**
     * Created from the page activity on the first bind and passed to onFavorSuccess after a
     * successful want change.
     */
    @JvmField
    internal var wantedTipUtil: WantedTipHelper? = null
    /**
     * Nullable, so layouts without this view simply get no release-date label.
     */
    private val tvOpenTime: TextView? = itemView.findViewById(R.id.tv_show_open_time)
    private val btnAction: TextView? = itemView.findViewById(R.id.btn_action)
    /**
     * Non-null lookup: every layout used with this holder must contain the trailer flipper.
     */
    private val ivMovieTrailerListView: GifSafeQueueViewFlipper = itemView.findViewById(R.id.iv_movie_trailer_list)

    protected fun getIvMovieTrailerList(): GifSafeQueueViewFlipper {
        return ivMovieTrailerListView
    }

    /**
     * The listener hands this holder and the given item to setBtnActionBuyClick; setupButton must
     * run after this, because the watched status clears the listener again.
     */
    private fun setBtnAction(item: IItem<ItemValue>) {
        btnAction?.setOnClickListener { v ->
            setBtnActionBuyClick(
                this,
                item,
                v
            )
        }
    }

    /**
     * Picks the label and style from soldType, where PRE, NORMAL and VOD are fixed cases and any
     * other value falls through to userShowStatus. For the buy and want actions it adds a "status"
     * arg and reports an exposure keyed by the button id plus spmc and spmd. VOD reports no
     * exposure.
     */
    private fun setupButton() {
        btnAction?.apply {
            when (value.soldType) {
                "PRE" -> {
                    text = "预售"
                    ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                    getAction("buy")?.let {
                        it.trackInfo?.let { info ->
                            info.getArgs().put("status", value.tppShowStatusFlag())
                            UserTrackProviderProxy.expose(
                                this@TppMovieCardViewHolder.btnAction,
                                this@TppMovieCardViewHolder.btnAction!!.id.toString() + info.spmc + info.spmd,
                                info
                            )
                        }
                    }
                }
                "NORMAL" -> {
                    text = "购票"
                    ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                    getAction("buy")?.let {
                        it.trackInfo?.let { info ->
                            info.getArgs().put("status", value.tppShowStatusFlag())
                            UserTrackProviderProxy.expose(
                                this@TppMovieCardViewHolder.btnAction,
                                this@TppMovieCardViewHolder.btnAction!!.id.toString() + info.spmc + info.spmd,
                                info
                            )
                        }
                    }
                }
                "VOD" -> {
                    text = "看正片"
                    ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                }
                else -> {
                    // Not on sale: the button reflects the user's want/watched status
                    when (value.userShowStatus) {
                        // Status 0 gets the want label; is_gift is tracked as "1" only when
                        // hasLottery equals 1, otherwise "0".
                        0 -> {
                            text = "想看"
                            ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                            getAction("want")?.let {
                                it.trackInfo?.let { info ->
                                    info.getArgs().put("status", value.tppShowStatusFlag())
                                    info.getArgs().put("is_gift", if (1 == value.hasLottery) "1" else "0")
                                    UserTrackProviderProxy.expose(
                                        this@TppMovieCardViewHolder.btnAction,
                                        this@TppMovieCardViewHolder.btnAction!!.id.toString() + info.spmc + info.spmd,
                                        info
                                    )
                                }
                            }

                        }
                        2 -> {
                            text = "已看过"
                            ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                            // This clears the click listener that setBtnAction attached just
                            // before, in bindData and in onFavoriteChange alike.
                            setOnClickListener(null)
                            getAction("want")?.let {
                                it.trackInfo?.let { info ->
                                    info.getArgs().put("status", value.tppShowStatusFlag())
                                    UserTrackProviderProxy.expose(
                                        this@TppMovieCardViewHolder.btnAction,
                                        this@TppMovieCardViewHolder.btnAction!!.id.toString() + info.spmc + info.spmd,
                                        info
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any status other than 0 and 2 shows the already-wanted label and
                            // style, and keeps the click listener, so a tap goes on to the want
                            // change.
                            text = "已想看"
                            ButtonStyleHelper.applyStyle(this, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                            getAction("want")?.let {
                                it.trackInfo?.let { info ->
                                    info.getArgs().put("status", value.tppShowStatusFlag())
                                    UserTrackProviderProxy.expose(
                                        this@TppMovieCardViewHolder.btnAction,
                                        this@TppMovieCardViewHolder.btnAction!!.id.toString() + info.spmc + info.spmd,
                                        info
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }

    }

    override fun bindData(item: IItem<ItemValue>) {
        // The previously bound value comes from historyItem; if it is missing or of another type,
        // the comparison below sees null and the full bind runs.
        val oldValue = (historyItem?.property as? BasicItemValue)?.value as? TppMovieMo
        // On an equal value nothing is rebound; the views, listeners and FavoriteManager
        // registration stay as the previous bind left them.
        if (movieCardInfoEquals(oldValue, value)) {
            return
        }
        if (changeFavorViewModel == null) {
            item.pageContext.fragment?.apply {
                changeFavorViewModel = this.obtainViewModel(ChangeFavorViewModel::class.java)
            }
        }
        // Created only once per holder, so a later bind from another page context keeps the first
        // activity's helper.
        if (wantedTipUtil == null) {
            wantedTipUtil = WantedTipHelper(item.pageContext.activity)
        }
        super.bindData(item)
        // Unregister-then-register is repeated in onViewAttachedToWindow, so the registration
        // after a bind does not depend on whether the holder was already registered.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        setMoviePostInfo()
        setMovieCardClickListener { v -> onMovieCardClick(this, v) }
        // Listener first, style second: setupButton may remove this listener for the watched
        // status.
        setBtnAction(item)
        setupButton()
        tvOpenTime?.apply {
            // Only an explicit true hides the date label; null or false shows it with the computed
            // text.
            if (value.localIsShowing == true) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = getUpcomingShowDate()
            }
        }
    }

    /**
     * Open for subclasses. A null on either side counts as different, so the first bind always
     * runs in full; otherwise TppMovieMo equality decides.
     */
    open fun movieCardInfoEquals(oldValue: TppMovieMo?, value: TppMovieMo?): Boolean {
        if (oldValue == null || value == null) {
            return false
        }
        return oldValue == value
    }

    override fun onCreate() {
        super.onCreate()
        // The remark text uses the bundled Rubik Medium font, and the title's fake bold is turned
        // off.
        tvRemarkLeft.typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
        tvMovieName.paint.isFakeBoldText = false
    }

    override fun onFavoriteChange(
        s: String?,
        isFav: Boolean,
        wantCount: Int?,
        status: Int
    ) {
        // Events for another movie id are ignored; only this card's movie is updated.
        if (value.id != s) {
            return
        }
        // Writes into the bound value itself, so later reads of value see the new status and
        // count.
        value.userShowStatus = status
        // A null wantCount keeps the previous count.
        wantCount?.apply {
            value.wantCount = this
        }
        // The listener is attached again before setupButton for the same ordering reason as in
        // bindData; with no data the button is still restyled but gets no new listener.
        data?.let { setBtnAction(it) }
        setupButton()
        // The score area is redrawn after the status and count change.
        setMovieScoreInfo()
    }

    /**
     * Automatic click tracking is off; clicks are reported by the companion functions.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    /**
     * Automatic exposure is off; setupButton reports button exposures itself.
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun onRecycled() {
        super.onRecycled()
        // After recycling, no favorite events reach this holder until it is attached or bound
        // again.
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
    }

    /**
     * The flipper is hidden first. With no trailers or exactly one, the base poster is used.
     */
    override fun setMoviePostInfo() {
        ivMovieTrailerListView.apply {
            visibility = View.GONE
            if (value.trailerList.isNullOrEmpty() || value.trailerList?.size == 1) {
                super.setMoviePostInfo()
            } else {
                // Widen the card so the stacked trailers stay visible
                movieCardView.layoutParams?.apply {
                    // With n trailers the card is the poster width plus 1dp plus (n-1)·5dp, in
                    // pixels; for 3 trailers that is the poster width plus 11dp.
                    width = ResHelper.getDimension(R.dimen.home_page_movie_poster_width).toInt() +
                            DisplayUtil.dp2px(1.0F) +
                            (value.trailerList!!.size - 1).times(DisplayUtil.dp2px(5.0F))
                }
                visibility = View.VISIBLE
                // The plain poster and its bottom mask are hidden while the flipper shows the
                // trailers.
                ivMovieImage.visibility = View.GONE
                movieBottomMask.visibility = View.GONE
                setDataList(value.trailerList!!)
            }
        }
    }

    // Builds the release date label; the year is shown only when it differs from the current one
    private fun getUpcomingShowDate(): String? {
        // openTime is used when it is non-empty; otherwise openDay.
        val openDate = if (!TextUtils.isEmpty(value.openTime)) {
            value.openTime
        } else {
            value.openDay
        }
        val sb = StringBuilder()
        // A full date gives optional two-digit year, month and day, each followed by its unit
        // mark, then the release suffix; the month and day go through getNoZeroPrefix.
        if (DateUtil.isFullDate(openDate) && openDate.length >= 10) {
            openDate.split("-").also {
                if (it.size < 3) return null
                val calendar: Calendar = Calendar.getInstance()
                // The current year comes from TimeSyncer.getSyncedTime rather than directly from
                // the device clock.
                calendar.setTime(Date(TimeSyncer.getSyncedTime()))
                val currentYear = calendar[Calendar.YEAR]
                // The year is printed only when it differs from the current year and has at least
                // four characters; its third and fourth characters are kept.
                if (it[0] != currentYear.toString() && it[0].length > 3) {
                    sb.append(it[0].substring(2, 4))
                    sb.append("年")
                }
                sb.append(value.getNoZeroPrefix(it[1]))
                sb.append("月")
                // A day part longer than two characters carries a trailing time, so only the text
                // before the first space is kept.
                if (it[2].length > 2) {
                    val strings =
                        (it[2].split(" ").toTypedArray())
                    sb.append(value.getNoZeroPrefix(strings[0]))
                } else {
                    sb.append(value.getNoZeroPrefix(it[2]))
                }
                sb.append("日")
            }
        } else if (DateUtil.isYearMonth(openDate) && openDate.length >= 7) {
            openDate.split("-").also {
                if (it.size < 2) return null
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTime(Date(TimeSyncer.getSyncedTime()))
                val currentYear = calendar[Calendar.YEAR]
                if (it[0] != currentYear.toString()) {
                    sb.append(it[0].substring(2, 4))
                    sb.append("年")
                }
                sb.append(value.getNoZeroPrefix(it[1]))
                sb.append("月")
            }
        } else if (DateUtil.isYear(openDate)) {
            // A bare year is printed in full, followed by the year mark and the release suffix.
            sb.append(openDate)
            sb.append("年")
        } else {
            // Any other format gives an empty label with no suffix, and the label stays visible.
            return ""
        }

        sb.append("上映")
        return sb.toString()
    }

    private companion object {
        @JvmStatic
        fun setBtnActionBuyClick(holder: TppMovieCardViewHolder, item: IItem<ItemValue>, v: View) {
            // PRE and NORMAL track is_want, report the click and navigate with the buy action
            // through the page activity; navigation needs non-null data. VOD opens the video, and
            // every other type asks for login before the want change.
            when (holder.value.soldType) {
                "PRE", "NORMAL" -> {
                    holder.getAction("buy")?.let {
                        it.trackInfo?.let { info ->
                            info.getArgs().put("is_want", holder.value.tppShowStatusFlag())

                            UserTrackProviderProxy.click(it.trackInfo, true)
                        }

                        holder.data?.apply {
                            NavProviderProxy.toUri(
                                pageContext.activity,
                                it
                            )
                        }
                    }
                }
                "VOD" -> NavigatorUtil.openVodVideo(holder.context, holder.value)
                else -> {
                    LoginHelper.doAfterLogin { setBtnActionLoginConfirmed(item, holder) }
                }
            }
        }

        @JvmStatic
        fun setBtnActionLoginConfirmed(item: IItem<ItemValue>, holder: TppMovieCardViewHolder) {
            // The progress dialog is shown only when the page activity is a BaseActivity. It is
            // closed at once when there is no view model or changeFavor returns null, and
            // otherwise on success or failure.
            val act = item.pageContext.activity as? BaseActivity
            act?.apply {
                showProgressDialog("")
                if (holder.changeFavorViewModel == null) dismissProgressDialog()
                holder.changeFavorViewModel?.let {
                    // Sends the movie id, its current userShowStatus and hasLottery; on success
                    // onFavorSuccess gets the result, the bound value and the tip helper.
                    val result = it.changeFavor(
                        holder.value.id,
                        holder.value.getUserShowStatus(),
                        holder.value.hasLottery
                    )
                    if (result == null) act.dismissProgressDialog()
                    result?.doOnKTSuccess {
                        act.dismissProgressDialog()
                        holder.changeFavorViewModel?.onFavorSuccess(
                            it,
                            holder.value,
                            holder.wantedTipUtil
                        )
                    }?.doOnKTFail {
                        act.dismissProgressDialog()
                        // Any failure shows the generic system-error string.
                        ToastUtil.showToast(0, ResHelper.getString(R.string.error_system_failure), false)
                    }
                }
            }
            // The want click is tracked whatever the activity type or request outcome, right after
            // the request starts.
            holder.getAction("want")?.let {
                it.trackInfo?.let { info ->
                    info.args.apply {
                        put("status", holder.value.tppShowStatusFlag())
                        put("is_gift", if (1 == holder.value.hasLottery) "1" else "0")
                    }
                    UserTrackProviderProxy.click(info, false)
                }
            }
        }

        @JvmStatic
        fun onMovieCardClick(holder: TppMovieCardViewHolder, v: View) {
            // Uses the card's item action: it navigates first, then tracks the click with is_want.
            holder.getItemAction()?.let {
                NavProviderProxy.toUri(holder.context, it)
                it.trackInfo?.let { info ->
                    info.args.put("is_want", holder.value.tppShowStatusFlag())
                    UserTrackProviderProxy.click(info, true)
                }
            }
        }
    }
}
