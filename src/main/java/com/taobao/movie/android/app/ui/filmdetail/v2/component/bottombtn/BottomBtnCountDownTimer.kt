/*
 * Ticks once per second and rewrites the wrapper's tips text with the remaining time. When time
 * runs out, it asks the fragment, if one is still referenced, to refresh the bottom block.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn

import android.os.CountDownTimer

class BottomBtnCountDownTimer(
    millisInFuture: Long,
    private val wrapper: FilmDetailBottomBtnWrapper,
    private val template: String?
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        wrapper.fragmentRef?.get()?.refreshBottomBlock()
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 3725000 ms left gives 3725 s and 62 min. Minutes are taken modulo 60, so
        // the text reads 02:05 and whole hours drop out.
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        // mm:ss
        val time = "${if (minutes % 60 < 10) "0${minutes % 60}" else "${minutes % 60}"}:${if (seconds % 60 < 10) "0${seconds % 60}" else "${seconds % 60}"}"

        // Nothing is written while the tips view or the template is absent. Every occurrence of
        // the placeholder is replaced.
        if (wrapper.tipsView != null && template != null) {
            val content = template!!.replace(wrapper.expireTimePlaceholder, time)
            wrapper.tipsView!!.text = content
        }
    }
}
