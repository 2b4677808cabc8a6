/*
 * Drives the home page header while the list scrolls and while the pull-to-refresh header is
 * dragged. The binder registers itself as the list's scroll listener, so each scroll and each idle
 * state re-checks whether the guide bar uses a transparent background and where the default header
 * background sits. onEvent handles refresh notification events: a PullDown state sets the pulling
 * flag, which lets header-moving events resize the pull background, fade the guide bar and, when a
 * second floor is active, switch prompt text, haptics and header alpha by drag offset. Releasing
 * past the second-floor offset posts a "secondFloor" event. Entrance data posted to
 * entranceLiveData decides, through config switches, login and a stored preference flag, whether
 * the second floor is shown.
 */
package com.alibaba.pictures.bricks.home

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.home.State
import com.alibaba.pictures.bricks.component.home.StateAtmo
import com.alibaba.pictures.bricks.view.AttachFrameLayout
import com.alibaba.pictures.bricks.view.DMRefreshHeader
import com.alibaba.pictures.moimage.MoImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.util.LogUtil
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import unnamed.AppEntry
import unnamed.AtmoLog
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.FeatureFlags
import unnamed.LoginManagerProxy
import unnamed.MoImageFitHelper
import unnamed.PreferenceStore
import unnamed.UtTracker

/**
 * Every view is looked up once from rootView; a null rootView or a missing id leaves that field
 * null, and later updates to it are skipped through safe calls. fragment is the lifecycle owner
 * for the entrance observer and is told when a release opens the second floor.
 */
class DMHomeHeadUIBinder(
    private val rootView: View?,
    private val guideBar: DMHomePageBaseGuideBar?,
    recyclerView: RecyclerView?,
    private val fragment: DMHomePageBaseFragment
) : RecyclerView.OnScrollListener() {
    private var vibrator: Vibrator? = null
    /**
     * Becomes true on any refresh state whose name begins with PullDown and false on None;
     * header-moving events are ignored while it is false.
     */
    private var pulling = false
    /**
     * Latest header offset seen while the second floor shows; on release it decides whether the
     * drag went past secondFloorOffset.
     */
    private var lastOffset = 0
    /**
     * True only between showSecondFloor and hideSecondFloor; isSecondFloorShowing also requires
     * the entrance to report hasSecondFloor.
     */
    private var secondFloorShown = false
    /**
     * Kept so reloadSecondFloorPic can reload the picture without the entrance object.
     */
    private var secondFloorPicUrl: String? = null
    private var refreshHeader: RefreshHeader? = rootView?.findViewById<View>(R.id.one_arch_header) as RefreshHeader?
    private var pullRefreshBg: View? = rootView?.findViewById(R.id.home_pull_refresh_bg)
    private var refreshLayout: SmartRefreshLayout? = rootView?.findViewById(R.id.one_arch_refresh_layout)
    private var headDefaultBg: View? = rootView?.findViewById(R.id.home_head_default_bg)
    /**
     * Pixels of drag beyond secondFloorOffset over which the header view fades from alpha 1 to 0.
     */
    private val fadeDistance: Float = DisplayHelper.instance.dpToPx(50f)
    /**
     * For example, if dpToPxInt(70f) returns 210, the default refresh threshold is 168 px; init
     * may replace it from config.
     */
    private var refreshOffset = (DisplayHelper.instance.dpToPxInt(70f) * 0.8).toInt()
    private var secondFloorOffset = DisplayHelper.instance.dpToPxInt(240f)
    private var secondFloorBackgroundView: MoImageView? = rootView?.findViewById(R.id.home_head_second_floor_background)
    private var secondFloorPicView: MoImageView? = rootView?.findViewById(R.id.home_head_second_floor_pic)
    private var showDefaultBg = true
    private var entranceLiveData = MutableLiveData<PioneerEntrance>()
    /**
     * Persists whether the second floor was last shown; isSecondFloorEnabled reads it when local
     * feature one is off.
     */
    private val secondFloorPrefKey = "home_header_pioneer_second_floor"
    /**
     * Starts as State.NONE; updateHeadState treats a null value as plain header with the default
     * background.
     */
    private var stateAtmo: StateAtmo? = StateAtmo(State.NONE, null)
    // 下拉震动档位
    private val stateMovingNear = 1
    /**
     * Vibration levels are 0 below refreshOffset, 1 between the thresholds and 2 beyond
     * secondFloorOffset.
     */
    private val stateMovingFar = 2
    private var currentLevel = 0
    /**
     * Base height of the pull background; the drag offset is added to it while pulling.
     */
    private var guideHeight = 0

    init {
        // The computed defaults are passed as fallbacks, so config can retune both thresholds.
        refreshOffset = AppEntry.getConfig().getInt("home_head_refresh_offset", refreshOffset)
        secondFloorOffset = AppEntry.getConfig().getInt("home_head_second_floor_offset", secondFloorOffset)

        recyclerView?.addOnScrollListener(this)
        guideBar?.let {
            guideHeight = it.getGuideLayoutHeight()
            pullRefreshBg?.layoutParams?.height = guideHeight
        }
        // The observer follows the fragment's lifecycle; each posted entrance runs applyEntrance.
        entranceLiveData.observe(fragment, Observer { applyEntrance(it) })
        val refreshTextV3 = (refreshHeader as? DMRefreshHeader)?.getRefreshText()
        refreshTextV3?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val layoutParams = refreshTextV3.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = (DisplayHelper.instance.dpToPxInt(3f))
            }
        }
        // A drag rate of 0.7 moves the header less than the finger, which affects how far a user
        // must pull to reach each offset threshold.
        refreshLayout?.setDragRate(0.7f)
    }

    /**
     * The update is posted to the guide bar so it runs on the UI thread after pending work in its
     * queue.
     */
    private fun updateStateAtmo(stateAtmo: StateAtmo) {
        this.stateAtmo = stateAtmo
        guideBar?.post {
            updateHeadState()
        }
    }

    /**
     * Chooses between the transparent guide bar and the default background. With an overlay theme,
     * an atmosphere offset of -40 gives transparent mode and -60 does not. Without one, an attach
     * offset of -30 scrolls the default background to 30, while 20 or -10000 gives 0.
     */
    private fun updateHeadState() {
        if (stateAtmo == null) {
            setHeadBgVisible(true)
            guideBar?.showTransBg(false)
            return
        }
        val state = stateAtmo?.state ?: return

        val inOverlyTheme = State.isInOverlyTheme(state)
        // -10000 表示没有有效偏移
        val inOverlyMode = inOverlyTheme && AtmoLog.instance.getAtmoOffset().let {
            it != -10000 && it >= -50
        }
        guideBar?.let {
            if (it.isInTransBgState != inOverlyMode) {
                it.showTransBg(inOverlyMode)
            }
        }

        if (!State.isInOverlyTheme(state)) {
            val fixTop = AttachFrameLayout.getAttachOffset().let {
                if (it == -10000 || -it < 0) 0 else -it
            }
            setHeadBgVisible(true)
            headDefaultBg?.scrollTo(0, fixTop)
        } else {
            setHeadBgVisible(false)
        }
    }

    /**
     * Writing false to the stored flag means that, while feature one is off, later entrances stay
     * hidden unless they carry forceDisplay.
     */
    private fun hideSecondFloor() {
        saveSecondFloorFlag(false)
        secondFloorShown = false
        (refreshHeader as? DMRefreshHeader)?.getHeadView()?.visibility = VISIBLE
        secondFloorBackgroundView?.visibility = GONE
        secondFloorPicView?.visibility = GONE
        showDefaultBg = true
        pullRefreshBg?.setBackgroundResource(R.drawable.bricks_dm_home_pull_down_refresh_bg_v3)
        setRefreshTextStyle(false)
    }

    private fun isSecondFloorShowing(): Boolean {
        return guideBar?.pioneerEntrance?.hasSecondFloor() == true && secondFloorShown
    }

    private fun logDebug(msg: String, tag: String) {
        if (OneContext.isDebuggable()) {
            LogUtil.d(tag, msg)
        }
    }

    private fun saveSecondFloorFlag(flag: Boolean) {
        PreferenceStore.prefs.putBoolean(secondFloorPrefKey, flag)
    }

    private fun getSecondFloorFlag(): Boolean {
        return PreferenceStore.prefs.getBoolean(secondFloorPrefKey, false)
    }

    /**
     * While a second floor is shown, showDefaultBg is false, so the default background stays
     * hidden whatever visible says.
     */
    private fun setHeadBgVisible(visible: Boolean) {
        if (showDefaultBg) {
            headDefaultBg?.visibility = if (visible) VISIBLE else GONE
        } else {
            headDefaultBg?.visibility = GONE
        }
    }

    /**
     * true gives white text on the home_refresh_bg drawable for the second floor; false restores
     * grey text with no background.
     */
    private fun setRefreshTextStyle(refresh: Boolean) {
        val refreshHeaderV3 = (refreshHeader as? DMRefreshHeader)
        refreshHeaderV3?.let {
            if (refresh) {
                it.getRefreshText().setTextColor(ColorResolver.instance.parseColor("#FFFFFF"))
                it.setBackgroundResource(R.drawable.home_refresh_bg)
                it.getRefreshText().enablePuHui()
            } else {
                it.getRefreshText().setTextColor(ColorResolver.instance.parseColor("#5f6672"))
                it.background = null
                it.getRefreshText().disablePuHui()
            }
        }
    }

    /**
     * Vibrates only when the level rises and only on API 29 or later. For example, 0 to 1 or 1 to
     * 2 vibrates, 2 to 1 does not, and repeating the same level does nothing.
     */
    private fun vibrateAt(level: Int) {
        if (currentLevel == level) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (level - currentLevel >= 1)) {
            if (vibrator == null) {
                vibrator = rootView?.context?.getSystemService(Vibrator::class.java)
            }
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
        }
        currentLevel = level
    }

    /**
     * Payload values are cast without checks; a missing or mistyped key throws, the exception is
     * caught and printed, and the rest of that event is skipped.
     */
    fun onEvent(event: Event) {
        try {
            if (event.data is HashMap<*, *>) {
                val data = event.data as HashMap<String, Any?>
                // Moving events outside a pull are dropped, so a settle animation alone does not
                // fade the guide bar.
                if (event.type == "EventBus://refresh/notification/on_header_moving") {
                    if (!pulling) {
                        return
                    }
                    val percent = data["percent"] as Float
                    val offset = data["offset"] as Int
                    val isDragging = data["isDragging"] as Boolean
                    val headerHeight = data["headerHeight"] as Int
                    val maxDragHeight = data["maxDragHeight"] as Int
                    refreshLayout?.apply {
                        // Clipping is turned off while the header is displaced so content can draw
                        // outside the layout bounds, and turned back on at offset 0.
                        var showOverScroll = offset != 0
                        setClipChildren(!showOverScroll)
                        setClipToPadding(!showOverScroll)
                    }
                    // Because percent is tripled, the guide bar fades three times faster than the
                    // pull: percent 0.2 gives alpha 0.4, and percent 0.5 clamps to 1, so alpha is
                    // 0.
                    var realDelivery = percent * 3
                    if (realDelivery > 1) {
                        realDelivery = 1f
                    }
                    var guideAlpha = 1 - realDelivery
                    if (guideAlpha > 1) {
                        guideAlpha = 1f
                    } else if (guideAlpha < 0) {
                        guideAlpha = 0f
                    }
                    pullRefreshBg?.apply {
                        layoutParams?.apply {
                            // Layout is requested only when the height actually changes, which
                            // avoids a relayout on every moving event.
                            if (height != guideHeight + offset) {
                                height = guideHeight + offset
                                requestLayout()
                            }
                        }
                    }
                    if (isSecondFloorShowing()) {
                        val refreshHeaderV3 = (refreshHeader as? DMRefreshHeader)
                        refreshHeaderV3?.let {
                            // The range check is inclusive, so an offset exactly equal to
                            // refreshOffset already shows the release-to-refresh prompt.
                            if (offset < refreshOffset) {
                                it.getRefreshText().text = it.getPullDownToRefreshText() ?: "下拉刷新"
                                vibrateAt(0)
                            }
                            if (offset in refreshOffset..secondFloorOffset) {
                                it.getRefreshText().text = "松开刷新 继续下拉有惊喜"
                                vibrateAt(stateMovingNear)
                                it.getHeadView().alpha = 1f
                            } else if (offset > secondFloorOffset) {
                                it.getRefreshText().text = "松开进入全新星票"
                                vibrateAt(stateMovingFar)
                                (refreshHeader as? DMRefreshHeader)?.let { header ->
                                    val dragHeight = offset - secondFloorOffset
                                    // Example: with fadeDistance 150 px, a drag 75 px beyond
                                    // secondFloorOffset gives alpha 1 - 75/150 = 0.5, and a drag
                                    // of more than 150 px gives 0.
                                    var pullAlpha = if (dragHeight > fadeDistance) {
                                        0f
                                    } else {
                                        1 - (offset - secondFloorOffset) / fadeDistance
                                    }
                                    if (dragHeight > fadeDistance) {
                                        pullAlpha = 0f
                                    }
                                    header.getHeadView().alpha = pullAlpha
                                }
                            }
                        }
                        if (lastOffset != offset) {
                            lastOffset = offset
                        }
                    }
                    guideBar?.apply {
                        if (guideAlpha != alpha) {
                            alpha = guideAlpha
                        }
                    }
                    if (OneContext.isDebuggable()) {
                        logDebug("onMoving isDragging=$isDragging percent=$percent offset=$offset headerHeight=$headerHeight maxDragHeight=$maxDragHeight", "HomeUI")
                    }
                } else if (event.type == "EventBus://refresh/notification/on_refresh_state_changed") {
                    val newState = data["newState"]
                    if (newState is RefreshState) {
                        logDebug("refresh state ${newState.name}", "HomeUI")
                        if (isSecondFloorShowing()) {
                            logDebug("lastOffset: $lastOffset", "HomeUI")
                            // States are compared by name; only a release with the last offset
                            // beyond secondFloorOffset marks the fragment, sends the click
                            // tracking and posts the secondFloor event.
                            if (newState.name == "RefreshReleased" && lastOffset > secondFloorOffset) {
                                fragment.isFromSecondFloor = true
                                UtTracker.instance.click().withClickSpm("top", "refreshpioneer").send()
                                EventBus.getDefault().post(Event("secondFloor"))
                            }
                        }
                        if (newState.name.startsWith("PullDown")) {
                            pulling = true
                            pullRefreshBg?.visibility = VISIBLE
                            refreshHeader?.getView()?.visibility = VISIBLE
                        }
                        // Returning to None hides the header views and restores the guide bar only
                        // if a pull was in progress, then always clears pulling.
                        if (newState == RefreshState.None) {
                            if (pulling) {
                                refreshHeader?.getView()?.visibility = INVISIBLE
                                pullRefreshBg?.visibility = INVISIBLE
                                guideBar?.alpha = 1f
                            }
                            pulling = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the atmosphere to NONE on the main thread, running at once when already on it and
     * otherwise posting to the main looper.
     */
    fun postUpdateOnMain() {
        val task = Runnable { updateStateAtmo(StateAtmo(State.NONE, null)) }
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            task.run()
        } else {
            Handler(Looper.getMainLooper()).post(task)
        }
    }

    fun getEntranceLiveData(): MutableLiveData<PioneerEntrance> {
        return entranceLiveData
    }

    /**
     * entrance 为空或者 image url 为空 不显示第二楼层
     * 没有登录或者没开开关不显示
     */
    private fun shouldShowSecondFloor(entrance: PioneerEntrance?): Boolean {
        // Either config kill switch turns the second floor off and also clears the stored flag.
        if (AppEntry.getConfig().isExpected("force_close_pioneer", "true", false)) {
            saveSecondFloorFlag(false)
            return false
        }
        if (AppEntry.getConfig().isExpected("force_close_pioneer_second_floor", "true", false)) {
            saveSecondFloorFlag(false)
            return false
        }
        return isSecondFloorEnabled(entrance)
    }

    /**
     * Checks run in order: login and a non-null entrance, then at least one image URL, then the
     * server forceDisplay, then the local switches.
     */
    private fun isSecondFloorEnabled(entrance: PioneerEntrance?): Boolean {
        if (!LoginManagerProxy.instance.isLogin() || entrance == null) {
            return false
        }
        if (entrance.secondFloorBackground.isNullOrEmpty() && entrance.secondFloorPic.isNullOrEmpty()) {
            return false
        }
        //后台配置了forceDisplay
        if (entrance.forceDisplay == true) {
            return true
        }
        //本地强制打开开关，那么需要本地开关为true
        return if (FeatureFlags.instance.isFeatureOne()) {
            FeatureFlags.instance.isFeatureTwo()
        } else {
            getSecondFloorFlag()
        }
    }

    /**
     * The picture URL is stored before showing so reloadSecondFloorPic can use it later.
     */
    private fun applyEntrance(entrance: PioneerEntrance?) {
        if (shouldShowSecondFloor(entrance)) {
            secondFloorPicUrl = entrance?.secondFloorPic
            if (entrance == null || entrance.secondFloorBackground.isNullOrEmpty() && entrance.secondFloorPic.isNullOrEmpty()) {
                hideSecondFloor()
                return
            }
            showSecondFloor(entrance)
        } else {
            hideSecondFloor()
        }
    }

    private fun showSecondFloor(entrance: PioneerEntrance) {
        saveSecondFloorFlag(true)
        secondFloorShown = true
        (refreshHeader as? DMRefreshHeader)?.getHeadView()?.visibility = VISIBLE
        if (entrance.secondFloorBackground.isNullOrEmpty()) {
            secondFloorBackgroundView?.visibility = GONE
        } else {
            secondFloorBackgroundView?.let {
                it.visibility = VISIBLE
                it.url = entrance.secondFloorBackground
            }
        }
        if (entrance.secondFloorPic.isNullOrEmpty()) {
            secondFloorPicView?.visibility = GONE
        } else {
            secondFloorPicView?.let {
                it.visibility = VISIBLE
                // The picture width is capped at 425 dp or the screen width, whichever is smaller.
                val maxWidth = DisplayHelper.instance.dpToPxInt(425f).coerceAtMost(DisplayHelper.instance.screenWidth())
                MoImageFitHelper.loadFitHeightView(it, maxWidth, entrance.secondFloorPic)
            }
        }

        // Only one exposure is recorded, and the background view takes precedence over the picture
        // view.
        if (secondFloorBackgroundView?.visibility == VISIBLE) {
            UtTracker.instance.exposure(secondFloorBackgroundView).withSpm("top", "refreshpioneer").commit()
        } else if (secondFloorPicView?.visibility == VISIBLE) {
            UtTracker.instance.exposure(secondFloorPicView).withSpm("top", "refreshpioneer").commit()
        }
        showDefaultBg = false
        pullRefreshBg?.setBackgroundColor(Color.TRANSPARENT)
        setRefreshTextStyle(true)
    }

    /**
     * Header state is re-checked only when scrolling settles to idle; the other states are only
     * logged.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateHeadState()
        }
        logDebug(
            "scroll state ${
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> "idle"
                    RecyclerView.SCROLL_STATE_DRAGGING -> "dragging"
                    else -> "settling"
                }
            }",
            "HomeScroll"
        )
    }

    /**
     * Runs on every scroll frame, so updateHeadState is kept cheap and sets the guide bar only
     * when its mode changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updateHeadState()
    }

    /**
     * Reloads only while the picture view is visible and a URL was stored, using the same width
     * cap as showSecondFloor.
     */
    fun reloadSecondFloorPic() {
        secondFloorPicView?.let {
            if (it.visibility == VISIBLE && !secondFloorPicUrl.isNullOrEmpty()) {
                val maxWidth = DisplayHelper.instance.dpToPxInt(425f).coerceAtMost(DisplayHelper.instance.screenWidth())
                MoImageFitHelper.loadFitHeightView(it, maxWidth, secondFloorPicUrl)
            }
        }
    }
}
