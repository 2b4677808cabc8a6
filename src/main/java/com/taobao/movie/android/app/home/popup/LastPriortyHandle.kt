/*
 * Acts as the final step of the popup chain. popHandle starts the member-greeting display through
 * PopupManager.showMemberGreetingIfVisible and answers Confirm. notifyLastTrigger signals
 * completion from outside the chain by notifying a null result and then calling
 * notifyViewCompleted(false). Each method hands over to the static $surgeonFlag hook when it
 * supports that method's index, "1" or "2".
 */
package com.taobao.movie.android.app.home.popup

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.yymidservice.popup.popupcenter.PopupControlResult
import com.alibaba.yymidservice.popup.popupcenter.view.PopupViewHandle
import com.alibaba.yymidservice.util.YYLogUtil
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.utils.LogUtil

/**
 * 弹窗最后一个流程类
 */
class LastPriortyHandle(context: BaseActivity) : PopupViewHandle() {
    fun notifyLastTrigger() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
        // A null result is notified here, whereas InterceptViewHandle forwards the previous step's
        // result.
        resultNotifier.notifyResult(null)
        YYLogUtil.INSTANCE.logDebug("PopupManager", "LastPriortyHandle set notify lastTriggerNotify")
        notifyViewCompleted(false)
    }

    override suspend fun <T, K> popHandle(t: T?, result: K?): PopupControlResult? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, t, result)) as PopupControlResult?
        }
        LogUtil.debug("PopupManager", "LastPriortyHandle popHandle")

        LogUtil.debug("PopupManager", "LastPriortyHandle iHomeMemberGreet 开始进入首页权益条(node=5049)动画逻辑")
        PopupManager.showMemberGreetingIfVisible()
        // Confirm is returned whether or not the greeting was actually shown.
        return PopupControlResult.Confirm
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
