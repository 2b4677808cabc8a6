/*
 * A popup handle that, when popped, logs and asks the popup manager to try showing the member
 * greeting, then reports its load as pending.
 */
package unnamed

import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.taobao.movie.android.commonui.component.BaseActivity

class LastPriorityPopupHandle(context: BaseActivity) : PopupViewHandle() {

    fun notifyLastPriority() {
        b().b( null)
        DebugLogger2.INSTANCE.warnIfInvalid("PopupManager", "LastPriortyHandle set notify lastTriggerNotify")
        c(false)
    }

    override suspend fun <T, K> popHandle(old: T?, new: K?): LoadState {
        Logger4.info("PopupManager", "LastPriortyHandle popHandle")
        Logger4.info("PopupManager", "LastPriortyHandle iHomeMemberGreet 开始进入首页权益条(node=5049)动画逻辑")
        PopupManager2.instance.tryShowMemberGreeting()
        // Pending is returned right after the greeting is requested, without waiting for it to
        // show.
        return LoadState.Pending
    }


}
