package com.alibaba.pictures.bricks.component.project

import android.os.CountDownTimer
import java.lang.ref.WeakReference

/**
 * A count-down that holds its listener weakly, so a running timer does not keep a view or holder
 * alive; once the listener is gone the ticks go nowhere.
 */
class WeakRefCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    listener: OnTickListener?
) : CountDownTimer(millisInFuture, countDownInterval) {

    private val listenerRef = WeakReference(listener)

    override fun onTick(millisUntilFinished: Long) {
        listenerRef.get()?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        listenerRef.get()?.onFinish()
    }

    interface OnTickListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }
}
