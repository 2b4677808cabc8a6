/*
 * Renders and drives the bottom action bar of a film detail page. bindData maps the model's button
 * status to a BottomBtnActionType, then styles the left guide texts, the right button, a
 * flash-coupon atmosphere layer and an externally supplied tips view, which may run a countdown.
 * Clicks on the right button either add the film to the want-see list through
 * ChangeFavorViewModel, or, after login, open the action URL or the cinema list and send tracking.
 * The wrapper registers with FavoriteManager in initView and stays registered until
 * unregisterFavorite is called. Favorite broadcasts rewrite viewData.buttonStatus and rebind.
 * setTipsView and setPageContainer must be called before bindData for the tips, refresh and poster
 * animation to take effect.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.dolores.prefetch.PrefetchManager
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.nav.Action
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.morecyclerview.base.MoBaseViewWrapper
import java.lang.ref.WeakReference
import kotlin.math.ceil
import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.EventTracker
import unnamed.showIfPioneer
import unnamed.TrackUtil2
import unnamed.UtTracker
import unnamed.getAlertColor
import unnamed.getAtmosphereButtonBackground
import unnamed.getGrayColor
import unnamed.getMainTitleColor
import unnamed.getPrimaryTextColor
import unnamed.getSecondaryColor
import unnamed.getSmallButtonBackground
import unnamed.getSubtitleColor
import unnamed.getSubtleTextColor
import unnamed.getVerticalWantButtonBackground
import unnamed.getWantSeeButtonBackground
import unnamed.getWantSeeBackground
import unnamed.getWantSeeOrUnwantBackground
import unnamed.runAfterLoginActivity
import unnamed.setTextOrGone
import unnamed.showIfPioneer
import unnamed.toIntOr
import com.taobao.movie.android.commonutil.kotlin.toLongOrDefault

/**
 * Listens to clicks on the right button and to FavoriteManager broadcasts, and both paths read the
 * actionType stored by the latest bindData.
 */
class FilmDetailBottomBtnWrapper(context: Context) : MoBaseViewWrapper<FilmDetailBottomModel>(context), View.OnClickListener, FavoriteManager.notifyFavorite {
    private lateinit var container: ViewGroup
    private lateinit var leftContainer: ViewGroup
    private lateinit var leftMainDes: TextView
    private lateinit var leftSubDes: TextView
    private lateinit var rightContainer: ViewGroup
    private lateinit var pioneerBgView: View
    /**
     * These views are looked up by id and kept nullable, so every use is null-safe.
     */
    private var rightIcon: IconFontTextView? = null
    private var rightMainDes: TextView? = null
    private var rightDiscount: TextView? = null
    private var rightSubDes: TextView? = null
    /**
     * Recomputed on every bind and stays null before the first one, so a click at that point takes
     * the purchase branch of onClick.
     */
    private var actionType: BottomBtnActionType? = null
    private var flashCouponLayout: FrameLayout? = null
    private var atmosphereIcon: MoImageView? = null
    private var flashAvatar: MoImageView? = null
    private var atmosphereLayerTop: SafeLottieAnimationView? = null

    /**
     * The tips view lives outside this item's layout and is injected through setTipsView.
     */
    internal var tipsView: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    private var action: Action? = null
    /**
     * A countdown is started only when the tips text contains this token.
     */
    internal val expireTimePlaceholder = "<expireTime>"
    /**
     * Any bind that reaches the tips section clears this flag, so the coupon-show event fires only
     * if the first such bind has non-empty tips.
     */
    private var firstExposure: Boolean = true
    /**
     * Held weakly so the wrapper does not keep the fragment alive, and every use goes through
     * get()?.
     */
    internal var fragmentRef: WeakReference<IFilmDetailFragment>? = null

    override fun getItemLayoutResId(): Int {
        return R.layout.oscar_film_detail_bottom_item_cms
    }

    override fun initView(root: View) {
        container = root.findViewById(R.id.film_detail_bottom_container)
        leftContainer = root.findViewById(R.id.film_detail_bottom_left_container)
        leftMainDes = root.findViewById(R.id.film_detail_bottom_left_maindes)
        leftSubDes = root.findViewById(R.id.film_detail_bottom_left_subdes)
        rightContainer = root.findViewById(R.id.film_detail_bottom_right_container)
        pioneerBgView = root.findViewById(R.id.film_detail_bottom_right_container_bg)
        rightIcon = root.findViewById(R.id.film_detail_bottom_right_icon)
        rightMainDes = root.findViewById(R.id.film_detail_bottom_right_maindes)
        rightDiscount = root.findViewById(R.id.film_detail_bottom_right_discount)
        rightSubDes = root.findViewById(R.id.film_detail_bottom_right_subdes)
        flashCouponLayout = root.findViewById(R.id.film_detail_bottom_atmosphere)
        atmosphereIcon = root.findViewById(R.id.film_detail_bottom_atmosphere_icon)
        flashAvatar = root.findViewById(R.id.film_detail_bottom_flash_avatar)
        atmosphereLayerTop = root.findViewById(R.id.film_detail_bottom_atmosphere_layter_top)
        // This registration is what makes onFavoriteChange fire, and it is removed only by
        // unregisterFavorite.
        FavoriteManager.getInstance().registerDefault(this)
    }

    fun unregisterFavorite() {
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    fun setTipsView(tipsView: TextView?) {
        this.tipsView = tipsView
        // Detaching the tips view stops the countdown so it does not keep ticking off screen, and
        // nothing restarts it until the next bindData. Each call adds one more listener.
        this.tipsView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
            }

        })
    }

    fun setPageContainer(fragment: IFilmDetailFragment) {
        fragmentRef = WeakReference(fragment)
    }

    override fun bindData(model: FilmDetailBottomModel, position: Int) {
        // This action is null when the model has no actions or no "item" entry, and onClick then
        // falls back to its own handling.
        action = model.actions?.get("item")
        actionType = model.getActionBtnType(model.buttonStatus)
        // NONE hides the bar and tips and returns before any other view is touched, so
        // firstExposure stays unchanged.
        if (actionType == BottomBtnActionType.NONE) {
            blockView.visibility = View.GONE
            tipsView?.visibility = View.GONE
            return
        } else {
            blockView.visibility = View.VISIBLE
        }

        rightContainer.setOnClickListener(this)

        showIfPioneer(pioneerBgView)

        // With no guide texts the right button fills the whole row. Otherwise it is fixed at 180dp
        // and the left side shows the guides.
        if (model.showGuide.isNullOrEmpty() && model.showSubGuide.isNullOrEmpty()) {
            leftContainer.visibility = View.GONE
            val layoutParams = rightContainer.layoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            rightContainer.layoutParams = layoutParams
        } else {
            leftContainer.visibility = View.VISIBLE
            val layoutParams = rightContainer.layoutParams
            layoutParams.width = DensityUtil.dpToPx(180f)
            rightContainer.layoutParams = layoutParams

            if (leftContainer is LinearLayout) {
                (leftContainer as LinearLayout).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }

            leftMainDes.setTextOrGone(model.showGuide)
            leftSubDes.setTextOrGone(model.showSubGuide)

            leftMainDes.setTextColor(getMainTitleColor())
            leftSubDes.setTextColor(getSubtitleColor())
        }


        // These are the default backgrounds. The want-see branch swaps the button background, and
        // atmosphereBg is applied later to the flash-coupon layout.
        var smallBtnBg = getSmallButtonBackground()
        var atmosphereBg = getAtmosphereButtonBackground()


        rightMainDes?.setTextColor(getPrimaryTextColor())
        rightDiscount?.setTextColor(getPrimaryTextColor())
        rightSubDes?.setTextColor(getSubtleTextColor())
        rightContainer.visibility = View.VISIBLE
        // Each branch either styles the bar for its state or hides the bar together with the tips.
        when (actionType) {
            BottomBtnActionType.UN_SCHEDULE_WANT_SEE, BottomBtnActionType.UN_ON_SHOW_WANT_SEE -> {
                container.setBackgroundResource(getWantSeeOrUnwantBackground())
                leftMainDes.setTextColor(getSecondaryColor())
                leftSubDes.setTextColor(getSecondaryColor())
                smallBtnBg = getVerticalWantButtonBackground()
                rightIcon?.setTextColor(getPrimaryTextColor())
                val mainDes = if (actionType == BottomBtnActionType.UN_SCHEDULE_WANT_SEE) {
                    "定档提醒"
                } else {
                    "标记想看"
                }
                val subDes = if (actionType == BottomBtnActionType.UN_SCHEDULE_WANT_SEE) {
                    "电影定档及上映时通知你"
                } else {
                    "电影上映时通知你"
                }
                // Server titles override the defaults. For UN_ON_SHOW_WANT_SEE with a null
                // buttonTitle, the main text becomes "标记想看".
                rightMainDes?.text = model.buttonTitle ?: mainDes
                rightSubDes?.text = model.buttonSubTitle ?: subDes
                rightContainer.setBackgroundResource(smallBtnBg)
            }

            // Once the film is marked as wanted before it has a schedule, the whole bar
            // disappears.
            BottomBtnActionType.UN_SCHEDULE_HAS_WANT_SEE -> {
                blockView.visibility = View.GONE
                tipsView?.visibility = View.GONE
            }
            // The right button is hidden here, and the bar survives only if the left guide texts
            // are visible, centered and gray.
            BottomBtnActionType.UN_ON_SHOW_HAS_WANT_SEE -> {
                rightContainer.visibility = View.GONE
                if (leftContainer.visibility == View.GONE) {
                    blockView.visibility = View.GONE
                } else {
                    blockView.visibility = View.VISIBLE
                }
                container.setBackgroundResource(getWantSeeBackground())
                if (leftContainer is LinearLayout) {
                    (leftContainer as LinearLayout).gravity = Gravity.CENTER
                }
                leftMainDes.setTextColor(getGrayColor())
                leftSubDes.setTextColor(getGrayColor())
                leftContainer.invalidate()
                container.invalidate()
            }
            // These are purchase states, and all of them share the ticket-buying click path in
            // onClick.
            BottomBtnActionType.PRE_SALE, BottomBtnActionType.TEST_SCREEN, BottomBtnActionType.NORMAL, BottomBtnActionType.EXCHANGE -> {
                rightMainDes?.text = model.buttonTitle ?: "立即购票"
                if (model.lowestPrice.isNullOrEmpty()) {
                    rightDiscount?.text = ""
                    // INVISIBLE keeps the price slot's space, so the layout does not shift when no
                    // lowest price is given.
                    rightDiscount?.visibility = View.INVISIBLE
                } else {
                    rightDiscount?.visibility = View.VISIBLE
                    rightDiscount?.text = model.lowestPrice
                }

                rightSubDes?.setTextOrGone(model.buttonSubTitle)

                // Only PRE_SALE changes the container background and switches the guide colors to
                // the alert color.
                if (actionType == BottomBtnActionType.PRE_SALE) {
                    container.setBackgroundResource(getWantSeeButtonBackground())
                    leftMainDes.setTextColor(getAlertColor())
                    leftSubDes.setTextColor(getAlertColor())
                }
                smallBtnBg = getSmallButtonBackground()
                atmosphereBg = getAtmosphereButtonBackground()
                rightContainer.setBackgroundResource(smallBtnBg)
            }
            // NONE never reaches this branch because of the early return above.
            BottomBtnActionType.SELLOUT, BottomBtnActionType.NONE -> {
                blockView.visibility = View.GONE
                tipsView?.visibility = View.GONE
            }

            else -> {
                blockView.visibility = View.GONE
                tipsView?.visibility = View.GONE
            }

        }

        // Exposure is tracked on every bind that has trackInfo, including binds where the bar ends
        // up hidden.
        action?.trackInfo?.let {
            rightContainer?.let { it1 -> TrackUtil2.trackExpose(it, it1) }
        }

        // The flash coupon and tips appear only while both the bar and the right button are
        // visible. In every other case both are hidden.
        if (blockView.visibility == View.VISIBLE && rightContainer.visibility == View.VISIBLE) {
            if (model.flashCouponVO != null) {
                flashCouponLayout?.visibility = View.VISIBLE
                flashCouponLayout?.setBackgroundResource(atmosphereBg)
                // Without an avatar a static icon is shown. With an avatar the URL image is loaded
                // and the Lottie layer above it plays.
                if (model.flashCouponVO?.avatar.isNullOrEmpty()) {
                    flashAvatar?.visibility = View.GONE
                    atmosphereIcon?.visibility = View.VISIBLE
                    atmosphereIcon?.setImageResource(R.drawable.filmdetail_bottom_atmosphere_icon)
                    atmosphereLayerTop?.visibility = View.GONE
                } else {
                    flashAvatar?.visibility = View.VISIBLE
                    atmosphereIcon?.visibility = View.GONE
                    flashAvatar?.setUrl(model.flashCouponVO?.avatar)
                    atmosphereLayerTop?.visibility = View.VISIBLE
                    atmosphereLayerTop?.playAnimation()
                }

            } else {
                flashCouponLayout?.visibility = View.GONE
                flashAvatar?.visibility = View.GONE
                atmosphereIcon?.visibility = View.GONE
                atmosphereLayerTop?.visibility = View.GONE
            }


            if (!model.tips.isNullOrEmpty()) {
                tipsView?.visibility = View.VISIBLE
                // Tips holding the expire-time placeholder are shown through a countdown
                if (model.flashCouponVO != null &&
                    model.flashCouponVO?.expireTime.toLongOrDefault() > 0 &&
                    model.tips?.contains(expireTimePlaceholder) == true
                ) {
                    // The remaining time is in milliseconds and is measured against the synced
                    // clock. It is rounded up to whole seconds: with 10,500 ms left, the duration
                    // becomes 11,000.
                    val interval = model.flashCouponVO?.expireTime.toLongOrDefault() - TimeSyncer.getSyncedTime()
                    val tips = model.tips
                    // The previous timer is cancelled before a new one is created, so repeated
                    // binds never leave two timers writing to the tips view.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    if (tipsView != null && interval > 0) {
                        val duration = (ceil(interval / 1000.0) * 1000).toLong()
                        // The timer receives the wrapper and the raw tips text that still holds
                        // the placeholder token.
                        countDownTimer = BottomBtnCountDownTimer(duration, this, tips)
                        countDownTimer!!.start()
                    } else {
                        // If the coupon has already expired or there is no tips view, the tips
                        // stay hidden.
                        tipsView?.visibility = View.GONE
                    }
                } else {
                    // Tips are shown as given. Any running countdown is stopped first, so it
                    // cannot overwrite this text later.
                    val tips = model.tips
                    countDownTimer?.cancel()
                    countDownTimer = null
                    tipsView?.text = tips
                }

                if (firstExposure) {
                    EventTracker.trackEvent(UtTracker.tracker,"FilmDetailCouponShow", "FilmDetailCouponShow.1")
                }
                firstExposure = false
            } else {
                tipsView?.visibility = View.GONE
                firstExposure = false
            }
        } else {
            flashCouponLayout?.visibility = View.GONE
            tipsView?.visibility = View.GONE
            firstExposure = false
        }

    }

    override fun onClick(v: View?) {
        // Want-see states need a FragmentActivity to obtain the ViewModel. If there is none, or no
        // showId, no favor request is made, but the click is still tracked.
        if (actionType == BottomBtnActionType.UN_ON_SHOW_WANT_SEE || actionType == BottomBtnActionType.UN_SCHEDULE_WANT_SEE) {
            val changeFavorViewModel = if (context is FragmentActivity) {
                ViewModelExt.obtainViewModel(
                    context as FragmentActivity,
                    ChangeFavorViewModel::class.java
                )
            } else {
                null
            }
            viewData.showId?.let {
                if (changeFavorViewModel != null && context is FragmentActivity) {
                    changeFavorViewModel.changeFavorSimpleWithLogin(
                        context as FragmentActivity,
                        it,
                        if (viewData.hasLottery.toIntOr() == 1
                        ) FavoriteManager.FavoriteOpe.ADD_WITH_LOTTERY else FavoriteManager.FavoriteOpe.ADD,
                        FavoriteManager.FavoriteScene.FILM_DETAIL,
                        if (actionType == BottomBtnActionType.UN_ON_SHOW_WANT_SEE) {
                            // The schedule status is derived from which want-see state the button
                            // is in.
                            ScheduleStatus.BEFORE_ON_SHOW
                        } else {
                            ScheduleStatus.UN_SCHEDULE
                        }
                    ) {
                        // A status of 1 reads the bar's on-screen position and asks the fragment
                        // to animate the want poster from that point.
                        if (it.status == 1) {
                            val location = IntArray(2)
                            container.getLocationOnScreen(location)
                            fragmentRef?.get()?.executeWantPosterAni(location)
                        }
                    }

                }
            }
            action?.trackInfo?.let {
                TrackUtil2.trackClick(it)
            }
        } else {
            (context as? FragmentActivity)?.let { activity ->
                activity.runAfterLoginActivity {
                    action?.actionUrl?.let { actionUrl ->
                        action?.trackInfo?.let {
                            TrackUtil2.trackClick(it, true)
                        }
                        AppEntry.getSession().handleUrl(context, actionUrl)
                        return@runAfterLoginActivity
                    }
                    if (viewData.showId == null) return@runAfterLoginActivity
                    val params = fragmentRef?.get()?.cinemasPageParams
                    // The cinema list is prefetched with the same params the page is opened with,
                    // and the request is issued before navigation.
                    PrefetchManager.getInstance().prefetch("selectcinema", params)
                    AppEntry.getSession().handleUrl(context, "filmapp://app.example/cinemalist", params)
                    // buy_type records the right button's displayed title. fastpacktag is "1" only
                    // when the flash coupon has an avatar.
                    UtTracker.tracker.newClickEvent()
                        .setEventId("FilmDetailBuyClick")
                        .setSpm("bottomarea.dbuy")
                        .setNeedSpm(true)
                        .addParams(
                            "show_id", viewData.showId,
                            "buy_type", rightMainDes?.text?.toString() ?: "",
                            "fastpacktag", if (viewData.flashCouponVO?.avatar.isNullOrEmpty()) "0" else "1",
                            "fastpackproductid", viewData.flashCouponVO?.productId ?: ""
                        )
                        .send()
                }
            }


        }
    }

    /**
     * Broadcasts for other shows are ignored. An add, or sourceScene 2, moves a want-see state to
     * its "has" state. Otherwise the state moves back and the fragment is asked to refresh. For
     * example, UN_SCHEDULE_WANT_SEE with has=true becomes UN_SCHEDULE_HAS_WANT_SEE, and the rebind
     * then hides the bar.
     */
    override fun onFavoriteChange(showId: String?, has: Boolean, interest: Int?, sourceScene: Int) {
        if (viewData.showId.isNullOrEmpty() || viewData.showId != showId) return
        if (has || sourceScene == 2) {
            if (actionType == BottomBtnActionType.UN_SCHEDULE_WANT_SEE) {
                viewData.buttonStatus = BottomBtnActionType.UN_SCHEDULE_HAS_WANT_SEE.value
            } else if (actionType == BottomBtnActionType.UN_ON_SHOW_WANT_SEE) {
                viewData.buttonStatus = BottomBtnActionType.UN_ON_SHOW_HAS_WANT_SEE.value
            }
        } else {
            if (actionType == BottomBtnActionType.UN_SCHEDULE_HAS_WANT_SEE) {
                viewData.buttonStatus = BottomBtnActionType.UN_SCHEDULE_WANT_SEE.value
            } else if (actionType == BottomBtnActionType.UN_ON_SHOW_HAS_WANT_SEE) {
                viewData.buttonStatus = BottomBtnActionType.UN_ON_SHOW_WANT_SEE.value
            }
            fragmentRef?.get()?.refreshBottomBlock()
        }
        // The rebind uses the model mutated above with position -1, and it recomputes actionType
        // from the new status.
        bindData(viewData, -1)
    }

}
