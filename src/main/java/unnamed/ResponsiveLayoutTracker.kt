/*
 * Tracks the responsive state of one Activity and passes it, with a changed flag, to a responsive
 * page. For one configuration change, refreshStateOnConfig should run before
 * dispatchResponsiveLayout. Dispatch never updates either state, and both steps do nothing unless
 * ScreenUtil2 reports the Activity as responsive.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import com.alibaba.pictures.responsive.page.IResponsivePage
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ResponsiveLayoutTracker(
    private val activity: Activity,
    private val responsivePage: IResponsivePage
) {

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    // 记录前一个屏幕状态与当前状态
    private var previousState: Int = 0
    /**
     * previousState starts at 0, so a dispatch before any refresh reports a change whenever the
     * initial state is not 0. For example, an initial state of 2 gives changed = true.
     */
    private var currentState: Int = 0

    init {
        // 初始化当前响应式状态
        currentState = ResponsivePageStateCache.Companion.getInstance().getResponsiveState(activity)
    }

    fun getCurrentState(): Int {
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        } else currentState
    }

    // 刷新响应式状态
    fun refreshStateOnConfig(newConfig: Configuration?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, newConfig))
            return
        }
        if (ScreenUtil2.Companion.isResponsiveActivity(activity)) {
            // Shifting before re-reading keeps the last two reads: reads of 1 then 2 leave
            // previous 1 and current 2.
            previousState = currentState
            currentState = ResponsivePageStateCache.Companion.getInstance().getResponsiveState(activity)
        }
    }

    fun dispatchResponsiveLayout(newConfig: Configuration?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, newConfig))
            return
        }
        if (ScreenUtil2.Companion.isResponsiveActivity(activity)) {
            responsivePage.onResponsiveLayout(
                newConfig,
                currentState,
                previousState != currentState
            )
        }
    }
}
