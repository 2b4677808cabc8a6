/*
 * Works out a responsive layout mode for one activity and keeps it in step with screen changes.
 * The constructor measures the screen in dp, stores orientation and size in the shared
 * ResponsivePageStateCache, classifies the layout with applyLayoutMode and reads the chosen mode
 * back. When responsive mode is off, the constructor only asks for portrait.
 * onConfigurationChanged repeats the recording for each new configuration and keeps the prior
 * mode, notifyLayout then gives the page the current mode and whether it changed, and onDestroy
 * clears the cached state. Every method first offers its call to the ISurgeon dispatch and skips
 * its own body when InstrumentAPI.support accepts the key.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.velnotor.onearch.adapter.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.responsive.util.DeviceUtil

class ResponsiveLayoutController(
    private val activity: Activity,
    private var responsivePage: IResponsivePage?
) {

    /**
     * Mode read back from the cache after the last measurement; it stays 0 when responsive mode is
     * off.
     */
    private var layoutMode: Int = 0
    /**
     * Mode as it was before the latest onConfigurationChanged; notifyLayout compares it with
     * layoutMode.
     */
    private var previousLayoutMode: Int = 0
    /**
     * Created only on pads; notifyLayout runs its orientation check only while this is non-null.
     */
    private var orientationHelper: OrientationHelper? = null

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    init {
        val realActivity: Activity = activity
        var surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this))
        } else {
            val screenUtil: ScreenUtil2 = ScreenUtil2.INSTANCE
            if (screenUtil.isResponsiveEnabled(realActivity)) {
                val screenWidthPx: Int = ScreenUtil2.getScreenWidth(realActivity)
                val screenHeightPx: Int = ScreenUtil2.getScreenHeight(realActivity)
                // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7,
                // stored as 392.
                val screenWidthDp: Int = (screenWidthPx / realActivity.getResources().getDisplayMetrics().density).toInt()
                val screenHeightDp: Int = (screenHeightPx / realActivity.getResources().getDisplayMetrics().density).toInt()
                // In multi-window mode the measured dp sizes overwrite those in the Resources'
                // Configuration object in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && realActivity.isInMultiWindowMode()) {
                    realActivity.getResources().getConfiguration().screenWidthDp = screenWidthDp
                    realActivity.getResources().getConfiguration().screenHeightDp = screenHeightDp
                }
                val stateHolder = ResponsivePageStateCache.instance
                stateHolder.setCurrentOrientation(
                    realActivity,
                    realActivity.getResources().getConfiguration().orientation
                )
                stateHolder.setCurrentScreenWidthDp(realActivity, screenWidthDp)
                // Height comes from the configuration, which holds the measured value only after
                // the multi-window branch above, while the classification below uses the measured
                // height.
                stateHolder.setCurrentScreenHeightDp(realActivity, realActivity.getResources().getConfiguration().screenHeightDp)
                applyLayoutMode(realActivity, screenWidthDp, screenHeightDp)
                // Must run after applyLayoutMode, because that call writes the state read here.
                layoutMode = stateHolder.getResponsiveLayoutState(realActivity)
                if (DeviceUtil.isPad(realActivity)) {
                    orientationHelper = OrientationHelper(realActivity)
                }
            } else if (realActivity.getRequestedOrientation() != 1) {
                OrientationUtil.INSTANCE.requestOrientation(realActivity, 1)
            }
        }
    }

    /**
     * Classifies a size in dp and stores the result in the cache instead of returning it. A fold
     * screen at least 2.3 times wider than tall gets 1002, e.g. 900x380, since 380*2.3=874.
     * Otherwise a width that reaches getSplitScreenWidth, with a height at most 1.25 times the
     * width, gets 1001, e.g. 800x600 (600 ≤ 1000) if the split width is at most 800. Anything
     * else, such as 400x800, gets 1000.
     */
    private fun applyLayoutMode(
        context: Context,
        widthDp: Int,
        heightDp: Int
    ) {
        val realContext: Context = context
        val realWidthDp: Int = widthDp
        val realHeightDp: Int = heightDp
        var surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`(
                "7", arrayOf(this, realContext, Integer.valueOf(realWidthDp), Integer.valueOf(realHeightDp))
            )
            return
        }
        // 1002: extra wide layout, 1001: wide layout, 1000: normal layout
        val targetMode = if (DeviceUtil.isFoldScreen(context) && heightDp * 2.3 <= widthDp) {
            1002
        } else {
            val isWide = heightDp <= widthDp * 1.25
            if (widthDp >= ResponsiveLayoutHelper.getSplitScreenWidth() && isWide) {
                1001
            } else {
                1000
            }
        }
        ResponsivePageStateCache.instance.setResponsiveLayoutState(context, targetMode)
    }

    /**
     * Records the new configuration and works out the mode again; call this before notifyLayout so
     * that the changed flag reflects this change. Does nothing when responsive mode is off.
     */
    fun onConfigurationChanged(configuration: Configuration) {
        val realConfiguration: Configuration = configuration
        var surgeon: ISurgeon? = `$surgeonFlag`
        val realActivity: Activity
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf(this, realConfiguration))
            return
        }
        realActivity = activity
        if (ScreenUtil2.INSTANCE.isResponsiveEnabled(realActivity)) {
            surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon!!.`surgeon$dispatch`("3", arrayOf(this, realConfiguration))
            } else if (!DeviceUtil.isPad(realActivity) && OrientationUtil.isOrientationLockEnabled(realActivity)) {
                val activityOrientation: Int = realActivity.getRequestedOrientation()
                if (realConfiguration.orientation != 2
                    || activityOrientation != 1
                ) {
                } else {
                    realConfiguration.orientation = 1
                }
            }
            val realContext: Context = realActivity
            val realConfig: Configuration = realConfiguration
            surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf(this, realContext, realConfig))
            } else {
                ResponsivePageStateCache.instance.setCurrentOrientation(realContext, realConfig.orientation)
                ResponsivePageStateCache.instance.setCurrentScreenWidthDp(realContext, realConfig.screenWidthDp)
                ResponsivePageStateCache.instance.setCurrentScreenHeightDp(realContext, realConfig.screenHeightDp)
                applyLayoutMode(realContext, realConfig.screenWidthDp, realConfig.screenHeightDp)
            }
            // Runs even when dispatch 3 or 6 took over, so the previous mode always moves forward
            // here.
            previousLayoutMode = layoutMode
            layoutMode = ResponsivePageStateCache.instance.getResponsiveLayoutState(activity)
        }
    }

    /**
     * Clears this activity's cache entries, drops the page so notifyLayout no longer reaches it,
     * and releases the pad orientation helper if there is one.
     */
    fun onDestroy() {
        val realActivity: Activity = activity
        var surgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf(this))
            return
        }
        ResponsivePageStateCache.instance.clearResponsiveLayoutState(realActivity)
        responsivePage = null
        orientationHelper?.release()
    }
    /**
     * Passes the original configuration, which may be null, on to the page.
     */
    fun notifyLayout(configuration: Configuration?) {
        val realConfiguration: Configuration? = configuration
        var surgeon: ISurgeon? = `$surgeonFlag`
        val realActivity: Activity
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this, realConfiguration))
            return
        }
        realActivity = activity
        if (ScreenUtil2.INSTANCE.isResponsiveEnabled(realActivity)) {
            surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon!!.`surgeon$dispatch`("5", arrayOf(this))
            } else {
                // The orientation check applies only on pads, where the helper exists, with the
                // lock on.
                if (orientationHelper == null || !OrientationUtil.isOrientationLockEnabled(realActivity)) {

                } else {
                    val orientation: Int = realActivity.getRequestedOrientation()
                    // Requested orientations 0 and 8 are landscape and reverse landscape.
                    if (orientation != 0 && orientation != 8) {
                    } else {
                        val stateHolder = ResponsivePageStateCache.instance
                        val leftReservedSpace: Float = stateHolder.getCurrentResponsiveScreenWidthDp(realActivity).toFloat()
                        val rightReservedSpace: Float = stateHolder.getCurrentResponsiveScreenHeightDp(realActivity).toFloat()
                        // Portrait is requested when the width barely moved since the last record
                        // (within 80 dp, e.g. 900 to 860) and is above the phone standard width
                        // while the height is not.
                        if (Math.abs(stateHolder.getLastResponsiveScreenWidthDp(realActivity) - leftReservedSpace) <= 80f
                            && leftReservedSpace > ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                            if (rightReservedSpace <= ResponsiveLayoutHelper.getPhoneStandardWidth()) {
                                OrientationUtil.INSTANCE.requestOrientation(realActivity, 1)
                            }
                        }
                    }
                }
            }
            // True when the last onConfigurationChanged changed the mode, and also on a first call
            // after construction whenever layoutMode holds a nonzero mode, since
            // previousLayoutMode starts at 0.
            val needNotify: Boolean = previousLayoutMode != layoutMode
            responsivePage?.onResponsiveLayout(configuration, layoutMode, needNotify)
        }
    }
}
