/*
 * Binds one movie into a home-page card: a poster or a strip of trailers, an upcoming release date
 * label, and one action button whose text, style, click handling and tracking depend on `soldType`
 * and `userShowStatus`. `bindData` skips the rebind when the last bound movie equals the new one.
 * It creates the `ChangeFavorViewModel` and `WantedTipHelper` on the first full bind. It registers
 * with `FavoriteManager` so that `onFavoriteChange` can refresh the button when the same movie's
 * want status changes elsewhere. A want click waits for login, shows a loading dialog and, after
 * 500 ms, calls `handleWantClick`. That method toggles the status through the view model, plays a
 * Lottie effect on success and sends a click track. Automatic tracking is turned off, so every
 * exposure and click is reported by hand here.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.bricks.bean.TrailerMo
import com.alibaba.pictures.bricks.component.home.moviecard.BaseMovieViewHolder
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.ut.dmtr.DMTRManager
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.widget.queueflipper.GifSafeQueueViewFlipper
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.util.Calendar
import java.util.Date
import unnamed.ColorTheme
import unnamed.DensityUtil4
import unnamed.runAfterLoginActivity
import unnamed.ResourceUtils
import unnamed.TextViewHelper2
import unnamed.ToastHelper2
import unnamed.VideoHelperHolder
import unnamed.WantedTipHelper
import unnamed.getMoviePosterWidth
import unnamed.tppShowStatusFlag

/**
 * Also acts as a `FavoriteManager` listener. Registration follows bind and attach and ends on
 * recycle.
 */
open class MovieActionCardViewHolder(itemView: View) : BaseMovieViewHolder<TppMovieMo>(itemView), FavoriteManager.notifyFavorite {
    /**
     * These views come from `findViewById` in `init` and may be null if the layout lacks the id,
     * so each use is null-checked.
     */
    private val tvOpenTime: TextView?

    protected val btnAction: TextView?

    protected val wantSeeEffectContainer: View?

    protected val wantSeeEffect: SafeLottieAnimationView?

    protected val ivMovieTrailerList: GifSafeQueueViewFlipper?
    @JvmField
    internal var changeFavorViewModel: ChangeFavorViewModel? = null
    /**
     * This field and `changeFavorViewModel` above stay null until the first `bindData` that gets
     * past the equality check. After that they are reused for every later bind of this holder.
     */
    @JvmField
    internal var wantedTipUtil: WantedTipHelper? = null

    /**
     * The lookups run once per holder, not per bind.
     */
    init {
        tvOpenTime = itemView.findViewById(R.id.tv_show_open_time)
        btnAction = itemView.findViewById(R.id.btn_action)
        wantSeeEffectContainer = itemView.findViewById(R.id.film_card_want_effects_container)
        wantSeeEffect = itemView.findViewById(R.id.film_card_want_effects)
        ivMovieTrailerList = itemView.findViewById(R.id.iv_movie_trailer_list)
    }

    /**
     * The Rubik font is applied to `tvRemarkLeft` only in light mode. The Lottie view is wired
     * here once, so later binds only start and cancel it.
     */
    override fun onCreate() {
        super.onCreate()
        if (!ColorTheme.isDarkMode()) {
            tvRemarkLeft.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.rubik_medium))
        }
        wantSeeEffect?.setLottieStatisticScene("MovieActionCard")
        wantSeeEffect?.disablePauseOnViewInvisible(true)
        // Container visibility follows the animation: shown on start, hidden on end or cancel.
        // This is why a `cancelAnimation` call in `bindData` or `tryRenderWantSeeEffect` also
        // hides the overlay.
        wantSeeEffect?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                wantSeeEffectContainer?.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animator: Animator) {
                wantSeeEffectContainer?.setVisibility(View.GONE)
            }

            override fun onAnimationCancel(animator: Animator) {
                wantSeeEffectContainer?.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // A failed Lottie load also hides the container, so no empty overlay stays over the card.
        wantSeeEffect?.setOnLottieFailListener {
            wantSeeEffectContainer?.setVisibility(View.GONE)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Unregistering first means attaching after a bind that already registered does not depend
        // on how `registerDefault` treats repeats.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
    }

    override fun onRecycled() {
        super.onRecycled()
        // A recycled holder stops hearing changes for a movie it no longer shows.
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    /**
     * Changes for other movie ids are ignored. For the matching movie, the status is always
     * copied, while `wantCount` changes only when `realCount` is non-null. The click handler,
     * button, score and want exposure are then rebuilt from the updated value.
     */
    override fun onFavoriteChange(id: String?, add: Boolean, realCount: Int?, status: Int) {
        if (value.id != id) {
            return
        }
        value.userShowStatus = status
        if (realCount != null) {
            value.wantCount = realCount
        }
        data?.let { setBtnAction(it) }
        setupButton()
        setMovieScoreInfo()
        tryMakeUpWantStatusTrackAndExpose()
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Cancelling clears any effect left over from the movie this recycled holder showed
        // before. Through the animator listener, it also hides the container.
        if (wantSeeEffect != null) {
            wantSeeEffect.cancelAnimation()
            wantSeeEffectContainer?.setVisibility(View.GONE)
        }
        // Reads `isShowing` from the view type config params. A missing config, a missing key or a
        // non-Boolean value all give false, so the open date label is shown.
        value.localIsShowing = getPageContext().getViewTypeSupport()?.getViewTypeConfig(item.type)?.params?.get("isShowing") as? Boolean ?: false
        val itemAction = itemAction
        if (itemAction != null) {
            // The item exposure is sent before the equality check, so it fires even when the
            // rebind is skipped.
            UserTrackProviderProxy.expose(itemView, itemAction.getTrackInfo())
        }

        // 与上次绑定的数据相同时直接返回
        val historyItem = getHistoryItem()
        val itemValue = historyItem?.property
        // The early return skips `super.bindData`, listener setup and button refresh. These stay
        // as they were from the earlier bind of the same movie.
        if (movieCardInfoEquals((itemValue as? BasicItemValue)?.getValue() as? TppMovieMo, value)) {
            return
        }
        // If the page has no fragment, the model stays null. Want clicks then only send tracking
        // and change nothing.
        if (changeFavorViewModel == null) {
            val fragment = item.pageContext.getFragment()
            if (fragment != null) {
                changeFavorViewModel = fragment.obtainViewModel(ChangeFavorViewModel::class.java)
            }
        }
        if (wantedTipUtil == null) {
            wantedTipUtil = WantedTipHelper(item.pageContext.getActivity())
        }
        super.bindData(item)
        // Re-registering here covers binds that happen while the view is already attached.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)
        setMoviePostInfo()
        // On a card tap, navigation runs first. Then `is_want` is added to the track args before
        // the click is reported.
        setMovieCardClickListener {
            val action = getItemAction()
            if (action != null) {
                NavProviderProxy.toUri(getContext(), action)
                val trackInfo = action.getTrackInfo()
                if (trackInfo != null) {
                    trackInfo.getArgs()?.put("is_want", value.tppShowStatusFlag())
                    UserTrackProviderProxy.click(trackInfo, true)
                }
            }
        }
        // `setBtnAction` must run before `setupButton`. `setupButton` clears the listener for the
        // watched state (status 2), and the reverse order would put the listener back.
        setBtnAction(item)
        setupButton()
        if (tvOpenTime != null) {
            // A showing movie hides the date. For any other movie the label shows the formatted
            // date, which may be an empty string or null.
            if (value.localIsShowing == true) {
                tvOpenTime.setVisibility(View.GONE)
            } else {
                tvOpenTime.setVisibility(View.VISIBLE)
                tvOpenTime.setText(getUpcomingShowDate(value))
            }
        }
    }

    /**
     * Uses `openTime`, or `openDay` when `openTime` is empty. The year is printed as two digits
     * only when it differs from the synced current year. Example: "2031-05-07" viewed in 2030
     * gives "31年" + `getNoZeroPrefix("05")` + "月" + `getNoZeroPrefix("07")` + "日上映". A same-year
     * date omits the "年" part.
     */
    private fun getUpcomingShowDate(mo: TppMovieMo): String? {
        val openTime = if (!TextUtils.isEmpty(mo.openTime)) mo.openTime else mo.openDay
        val sb = StringBuilder()
        if (DateUtils.isDateString(openTime) && openTime!!.length >= 10) {
            val dateStrings = openTime.split("-").toTypedArray()
            // Too few dash-separated parts yields null, which differs from the empty string
            // returned for unrecognized formats.
            if (dateStrings.size < 3) {
                return null
            }
            val todayCalendar: Calendar = Calendar.getInstance()
            // `TimeSyncer` time is used instead of the device clock, so the "same year" decision
            // follows the synced time.
            todayCalendar.setTime(Date(TimeSyncer.instance.currentTimeMillis()))
            val currentYear = todayCalendar.get(Calendar.YEAR)
            if (dateStrings[0] != currentYear.toString() && dateStrings[0].length > 3) {
                sb.append(dateStrings[0].substring(2, 4))
                sb.append("年")
            }
            sb.append(mo.getNoZeroPrefix(dateStrings[1]))
            sb.append("月")
            // A day part longer than two characters, such as "07 10:00", is cut at the first space
            // so that only "07" is used.
            if (dateStrings[2].length > 2) {
                val day = dateStrings[2].split(" ").toTypedArray()
                sb.append(mo.getNoZeroPrefix(day[0]))
            } else {
                sb.append(mo.getNoZeroPrefix(dateStrings[2]))
            }
            sb.append("日")
        } else if (DateUtils.isYearMonthString(openTime) && openTime!!.length >= 7) {
            val dateStrings = openTime.split("-").toTypedArray()
            if (dateStrings.size < 2) {
                return null
            }
            val todayCalendar: Calendar = Calendar.getInstance()
            todayCalendar.setTime(Date(TimeSyncer.instance.currentTimeMillis()))
            val currentYear = todayCalendar.get(Calendar.YEAR)
            if (dateStrings[0] != currentYear.toString()) {
                sb.append(dateStrings[0].substring(2, 4))
                sb.append("年")
            }
            sb.append(mo.getNoZeroPrefix(dateStrings[1]))
            sb.append("月")
        } else if (DateUtils.isYearString(openTime)) {
            sb.append(openTime)
            sb.append("年")
        } else {
            return ""
        }
        sb.append("上映")
        return sb.toString()
    }

    /**
     * Text and style come from the first match in this order: `soldType` VOD, PRE or NORMAL. If
     * none matches, the want states are used. `registered` records that a sale type matched.
     */
    private fun setupButton() {
        if (btnAction != null) {
            var registered = false
            val mo = value
            if (mo.soldType == "VOD") {
                btnAction.setText("看正片")
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WATCH_FILM)
                registered = true
            } else if (mo.soldType == "PRE") {
                btnAction.setText("预售")
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE)
                val action: Action? = getAction("buy")
                if (action != null && action.getTrackInfo() != null) {
                    action.getTrackInfo().getArgs()?.put("status", mo.tppShowStatusFlag())
                    // The expose key joins the view id with spmc and spmd, which separates this
                    // button's exposure from others on the same view.
                    UserTrackProviderProxy.expose(
                            btnAction, "" + btnAction.getId() + action.getTrackInfo().getSpmc() + action.getTrackInfo().getSpmd(), action.getTrackInfo()
                    )
                }
                registered = true
            } else if (mo.soldType == "NORMAL") {
                btnAction.setText("购票")
                ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_BUY)
                val action: Action? = getAction("buy")
                if (action != null && action.getTrackInfo() != null) {
                    action.getTrackInfo().getArgs()?.put("status", mo.tppShowStatusFlag())
                    UserTrackProviderProxy.expose(
                            btnAction, "" + btnAction.getId() + action.getTrackInfo().getSpmc() + action.getTrackInfo().getSpmd(), action.getTrackInfo()
                    )
                }
                registered = true
            }
            if (!registered) {
                // The want exposure is sent only for non-sale cards.
                // `tryMakeUpWantStatusTrackAndExpose` makes the same check itself.
                tryMakeUpWantStatusTrackAndExpose()
                // Status 2 means watched and removes the click listener. Status 0 shows "想看". Any
                // other value, including null, shows "已想看".
                when (value.userShowStatus) {
                    2 -> {
                        btnAction.setText("已看过")
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_HAS_WATCH)
                        btnAction.setOnClickListener(null)
                    }
                    0 -> {
                        btnAction.setText("想看")
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT)
                    }
                    else -> {
                        btnAction.setText("已想看")
                        ButtonStyleHelper.applyButtonStyle(btnAction, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE)
                    }
                }
            }
            // In dark mode the configured `TMTextView` typeface is enabled; in light mode it is
            // disabled. Any other `TextView` is left unchanged.
            if (ColorTheme.isDarkMode()) {
                if (btnAction is TMTextView) {
                    (btnAction as TMTextView?)!!.enableConfigTypeface()
                }
            } else {
                if (btnAction is TMTextView) {
                    (btnAction as TMTextView?)!!.disableConfigTypeface()
                }
            }
        }
    }

    /**
     * 单独处理想看按钮状态 跟 相连的按钮不同
     * 如果是售卖或者预售类型的可以根据真实类型直接上报
     * 其他类型则是别的类型 而想看属于额外的按钮 需要单独出来
     */
    private fun tryMakeUpWantStatusTrackAndExpose() {
        if (btnAction == null) {
            return
        }
        val mo = value
        // Sale types already exposed the "buy" action in `setupButton`. Exposing "want" as well
        // would report two buttons for one button.
        if (mo.soldType == "PRE" || mo.soldType == "NORMAL" || mo.soldType == "VOD") {
            return
        }
        val wantAction: Action? = getAction("want")
        if (wantAction != null && wantAction.getTrackInfo() != null) {
            wantAction.getTrackInfo().getArgs()?.put("status", mo.tppShowStatusFlag())
            // `status` and `wanttype` get the same flag. `is_gift` is "1" only when `hasLottery`
            // equals 1.
            wantAction.getTrackInfo().getArgs()?.put("wanttype", mo.tppShowStatusFlag())
            wantAction.getTrackInfo().getArgs()?.put("is_gift", if (mo.hasLottery == 1) "1" else "0")
            UserTrackProviderProxy.expose(
                    btnAction, "" + btnAction.getId() + wantAction.getTrackInfo().getSpmc() + wantAction.getTrackInfo().getSpmd(), wantAction.getTrackInfo()
            )
        }
    }

    /**
     * 处理按钮点击
     */
    open fun setBtnAction(item: IItem<ItemValue>) {
        // The DMTR key is read once from the "item" action when the click handler is set, then
        // captured. Later clicks reuse the value from that time.
        var dmtrCKey: String? = null
        val action: Action? = getAction("item")
        if (action != null && action.getTrackInfo() != null) {
            dmtrCKey = action.getTrackInfo().getArgs()?.get(DMTRManager.getDmtrCKey())
        }
        val finalDmtrCKey = dmtrCKey
        if (btnAction != null) {
            btnAction.setOnClickListener(View.OnClickListener { view ->
                // 1.售票类型直接点击直接不拦截
                if (value.soldType == "VOD") {
                    VideoHelperHolder.instance.playVod(getContext(), value)
                    return@OnClickListener
                } else if (value.soldType == "NORMAL" || value.soldType == "PRE") {
                    // With no "buy" action the click does nothing. Otherwise the click is tracked
                    // at once, while navigation waits until login completes.
                    val tmpAction: Action = getAction("buy") ?: return@OnClickListener
                    if (tmpAction.getTrackInfo() != null) {
                        tmpAction.getTrackInfo().getArgs()?.put("is_want", value.tppShowStatusFlag())
                        if (!finalDmtrCKey.isNullOrEmpty()) {
                            tmpAction.getTrackInfo().getArgs()?.put(DMTRManager.getDmtrCKey(), finalDmtrCKey)
                        }
                        UserTrackProviderProxy.click(tmpAction.getTrackInfo(), true)
                    }
                    val activity = getPageContext().getActivity() ?: return@OnClickListener
                    activity.runAfterLoginActivity {
                        NavProviderProxy.toUri(getPageContext().getActivity(), tmpAction)
                    }
                    return@OnClickListener
                }

                // 2.想看类型需要登陆以后才能修改点击(逻辑放到登陆以后处理)
                val activity = getPageContext().getActivity() ?: return@OnClickListener
                // The want toggle and its tracking both wait until the user is logged in.
                activity.runAfterLoginActivity {
                    // 这里有定时delay不用担心页面销毁的问题
                    if (value.userShowStatus == null) {
                        return@runAfterLoginActivity
                    }
                    val feature = item.pageContext.getFragment() as? StateViewManager.IStateFeature
                    feature?.showLoadingDialog(item.pageContext.getActivity(), "")
                    // `handleWantClick` runs 500 ms after the loading dialog appears. It checks
                    // again that the activity and fragment are still valid, because the page may
                    // have changed during the delay.
                    view.postDelayed(object : Runnable {
                        override fun run() {
                            handleWantClick(feature, item, finalDmtrCKey)
                        }
                    }, 500)
                }
            })
        }
    }

    private fun handleWantClick(feature: StateViewManager.IStateFeature?, item: IItem<ItemValue>, args: String?) {
        // Nothing happens unless the page context, its activity and its fragment all exist and
        // pass the validity checks.
        if (getPageContext() == null ||
                getPageContext().getActivity() == null || !TextViewHelper2.isActivityValid(getPageContext().getActivity()) ||
                getPageContext().getFragment() == null || !TextViewHelper2.isFragmentValid(getPageContext().getFragment())
        ) {
            return
        }
        val model = changeFavorViewModel
        if (model != null) { // 切换想看状态
            // The current status is sent so the model can switch it. On success,
            // `tryRenderWantSeeEffect` runs before `onFavorSuccess`, so it still sees the old
            // status. The effect therefore plays only when the status was 0, meaning the user is
            // adding a want.
            model.changeFavor(value.id, value.userShowStatus, value.hasLottery)
                    ?.doOnKTSuccess { mo ->
                        tryRenderWantSeeEffect(value, mo)
                        feature?.hideLoadingDialog(item.pageContext.getActivity())
                        changeFavorViewModel?.onFavorSuccess(mo, value, wantedTipUtil)
                    }?.doOnKTFail {
                        if (feature != null) {
                            feature.hideLoadingDialog(item.pageContext.getActivity())
                        }
                        // On failure, a TPP client shows the generic system error. Otherwise a
                        // toast appears only when the failed action was adding a want (status 0).
                        if (OscarUtilV2.isTppClient) { // TPP 服务器出错走统一提示
                            ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_system_failure), false)
                        } else if (value.userShowStatus == 0) {
                            ToastHelper2.showToast(0, "想看失败了，请稍后重试哦", false)
                        }
                    }?.doOnKTFinish { feature?.hideLoadingDialog(item.pageContext.getActivity()) }
        }
        // The click track is sent whether or not a view model exists. `status` is read from the
        // value at this point.
        val wantAction: Action? = getAction("want")
        if (wantAction != null && wantAction.getTrackInfo() != null) {
            wantAction.getTrackInfo().getArgs()?.put("status", value.tppShowStatusFlag())
            wantAction.getTrackInfo().getArgs()?.put("is_gift", if (value.hasLottery == 1) "1" else "0")
            if (!args.isNullOrEmpty()) {
                wantAction.getTrackInfo().getArgs()?.put(DMTRManager.getDmtrCKey(), args)
            }
            UserTrackProviderProxy.click(wantAction.getTrackInfo(), false)
        }
    }

    /**
     * 尝试渲染"想看"按钮动效
     */
    fun tryRenderWantSeeEffect(mo: TppMovieMo, indexMo: ShowResultIndexMo?) {
        // `cancelAnimation` runs before the status check, so any click that reaches this method
        // stops an effect still playing.
        if (wantSeeEffect == null) {
            return
        }
        wantSeeEffect.cancelAnimation()
        if (mo.userShowStatus != 0) {
            return
        }
        // The container covers the full item width and reaches down to the bottom of the button.
        val length: Int = calculateWantSeeEffectViewHeight()
        if (wantSeeEffectContainer != null && wantSeeEffectContainer.getLayoutParams() != null) {
            wantSeeEffectContainer.getLayoutParams().width = itemView.getMeasuredWidth()
            wantSeeEffectContainer.getLayoutParams().height = length
        }
        if (wantSeeEffect.getLayoutParams() != null) {
            wantSeeEffect.getLayoutParams().height = length
            // The width keeps a fixed ratio to the height. For example, a height of 300 px gives a
            // width of 132 px.
            wantSeeEffect.getLayoutParams().width = (length * 0.44067797f).toInt()
        }
        val url: String? = indexMo?.animationUrl
        // The effect plays only when the server result has status 1 and a non-empty animation URL.
        // In every other case the container is hidden.
        if (indexMo?.status == 1 && !url.isNullOrEmpty()) {
            wantSeeEffectContainer?.setVisibility(View.VISIBLE)
            wantSeeEffect.setAnimationFromUrl(url)
            wantSeeEffect.playAnimation()
        } else {
            wantSeeEffectContainer?.setVisibility(View.GONE)
        }
    }

    /**
     * 计算想看动效的view height
     */
    fun calculateWantSeeEffectViewHeight(): Int {
        // Starts at the button's bottom and adds the top of each ancestor, up to 10 levels, until
        // it reaches `itemView`. This gives the bottom edge in `itemView` coordinates. Example:
        // bottom 80 inside a parent at top 40 that sits directly in `itemView` gives 120.
        if (btnAction != null) {
            var parent: ViewParent? = btnAction.getParent()
            var top: Int = btnAction.getBottom()
            var i = 1
            while (parent != null && parent != itemView && i <= 10) {
                // A parent that is not a View does not move the walk upward. Only the 10-step cap
                // ends the loop in that case.
                if (parent is View) {
                    val view = parent
                    top += view.top
                    parent = parent.getParent()
                }
                i++
            }
            // Results that are not positive or that exceed the item's measured height fall back to
            // the full measured height.
            if (top > 0 && top <= itemView.getMeasuredHeight()) {
                return top
            }
        }
        return itemView.getMeasuredHeight()
    }

    /**
     * 电影信息是否相同
     */
    open fun movieCardInfoEquals(old: TppMovieMo?, news: TppMovieMo?): Boolean {
        // A null on either side counts as different, so the first bind always goes through.
        // Otherwise equality is decided by `TppMovieMo.equals`.
        if (old == null || news == null) {
            return false
        }
        return old == news
    }

    /**
     * These three overrides turn off automatic click tracking, exposure and actions, because this
     * holder reports them and handles clicks itself.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun setMoviePostInfo() {
        // The flipper is hidden first, so the single-poster path never shows a stale trailer
        // strip.
        ivMovieTrailerList?.setVisibility(View.GONE)
        val trailerList: List<TrailerMo>? = value.trailerList
        // With zero or one trailer, the base poster is used at the standard poster width.
        if (trailerList == null || trailerList.isEmpty()
                || trailerList.size == 1
        ) {
            super.setMoviePostInfo()
            if (movieCardView.getLayoutParams() != null) {
                movieCardView.getLayoutParams().width = getMoviePosterWidth()
            }
            return
        }
        if (movieCardView.getLayoutParams() != null) {
            val firstWidth: Int = getMoviePosterWidth()
            val secondWidth: Int = DensityUtil4.dpToPx(1f)
            val posterFirstExposeWidth: Int = secondWidth + firstWidth
            val otherPieceWidth: Int = DensityUtil4.dpToPx(5f)
            // The width shows the first poster plus 1 dp, plus 5 dp for each further trailer.
            // Three trailers give 10 dp + poster width + 1 dp.
            movieCardView.getLayoutParams().width = otherPieceWidth * (trailerList.size - 1) + posterFirstExposeWidth
        }
        ivMovieTrailerList?.setVisibility(View.VISIBLE)
        // The static poster and its bottom mask are hidden while the trailer flipper takes their
        // place.
        ivMovieImage.setVisibility(View.GONE)
        movieBottomMask.setVisibility(View.GONE)
        ivMovieTrailerList?.setDataList(trailerList)
        setTrailerListMaskVisible()
    }

    /**
     * 有评分时保留遮罩,否则按想看数或评分名称决定是否隐藏遮罩
     */
    private fun setTrailerListMaskVisible() {
        // The mask starts visible and stays visible when the score is positive.
        ivMovieTrailerList?.setMaskViewVisible(View.VISIBLE)
        val score = value.scoreAndFavor?.score?.score
        if (score != null && score.toDouble() > 0) {
            return
        }
        var showFavorCount: Any? = null
        val scoreAndFavor = value.scoreAndFavor
        if (scoreAndFavor != null) {
            // If the open day is later than now or missing, a positive favor count keeps the mask.
            // Otherwise a non-empty score name keeps it, unless scores are hidden.
            if (DateUtils.isDateAfterOrNull(value.getOpenDay(), TimeSyncer.instance.currentTimeMillis())) {
                val favorCount: Int? = scoreAndFavor.favorCount
                if (favorCount != null && favorCount > 0) {
                    showFavorCount = favorCount
                }
            } else {
                showFavorCount = scoreAndFavor.score?.scoreName
                if (showFavorCount == null || showFavorCount.toString().isEmpty() || TextViewHelper2.isScoreHidden()) {
                    showFavorCount = null
                }
            }
        }
        // When none of these gives a value, the mask is hidden.
        if (showFavorCount == null) {
            ivMovieTrailerList?.setMaskViewVisible(View.GONE)
        }
    }
}
