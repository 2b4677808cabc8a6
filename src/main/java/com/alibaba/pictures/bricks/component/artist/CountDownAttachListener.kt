/*
 * Pauses a card's countdown while its view is off the window and recomputes the remaining seconds
 * from saleTime when the view returns.
 */
package com.alibaba.pictures.bricks.component.artist

import android.view.View
import com.alibaba.pictures.dolores.time.TimeSyncer

class CountDownAttachListener(
    private val saleTime: Long,
    private val holder: ArtistCityStationViewHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val countTime =
            (saleTime - TimeSyncer.h.i()) / 1000
        // Restarts only when time is left; otherwise the countdown is stopped.
        if (countTime > 0) {
            holder.countDownTimer.setCountTime(countTime)
                .startCountDown()
        } else {
            holder.countDownTimer.stopCountDown()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        holder.countDownTimer.pauseCountDown()
    }
}
