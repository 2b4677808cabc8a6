/*
 * Applies a finished lottery draw to the dialog once a ScheduleLoadedEvent arrives. It stops the
 * loading state, then either shows the draw outcome or dismisses the dialog, depending on which
 * button started the draw.
 */
package com.taobao.movie.android.app.ui.schedule.widget

import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import unnamed.ScheduleLoadedEvent
import unnamed.UiUtils

class DrawResultReceiver(
    private val fragment: LotteryDialogFragment,
    private val drawLuckyMultiple: Boolean,
    private val model: LotteryDrawResultModel,
) : LocalEventBus.EventReceiver<ScheduleLoadedEvent> {
    override fun onReceiveEvent(event: ScheduleLoadedEvent?) {
        event as ScheduleLoadedEvent
        // All UI work is skipped when UiUtils.isFragmentAttached reports the fragment detached.
        if (UiUtils.isFragmentAttached(fragment)) {
            fragment.stopLoadingAnimation()
            if (drawLuckyMultiple) {
                fragment.onDrawSuccess(model)
            } else {
                fragment.dismiss()
            }
        }
    }
}
