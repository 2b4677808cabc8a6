/*
 * Counts down to the opening of ticket purchase and shows the remaining time in the card's views.
 * DateCountDownTimer supplies formatted text to showText, which strips the "天" character and shows
 * the suffix view only when that character was present. When the countdown ends, onFinish relabels
 * the buy button "立即抢票" using the color in item.index, then posts LocalEvent(2, null, 2) on the
 * default LocalEventBus. Both methods defer to the surgeon flag when InstrumentAPI supports their
 * key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.homepage.newcomer.DateCountDownTimer
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.commonutil.LocalEventBus

import unnamed.LocalEvent

class PurchaseCountdownTimer(
    millisInFuture: Long,
    private val item: CommunityAiyiItem,
    private val viewHolder: CommunityAiyiItem.ViewHolder,
    private val festivalVo: FilmFestivalVO) : DateCountDownTimer(millisInFuture) {
    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }


     override fun showText(text: String?): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, text)) /* [text] */
            return;
        }
        // Null text leaves both views showing their previous values.
        if(text == null) return;
        // For example, "3天" displays "3" with the suffix view visible. Text without "天", such as
        // "12:30:05", is shown unchanged and the suffix view is hidden.
        if (text.contains("天")) {
            viewHolder.binding.remainingTimeSuffixText.visibility = View.VISIBLE
            viewHolder.binding.remainingTimeText.text = text.replace("天", "")
        } else {
            viewHolder.binding.remainingTimeSuffixText.visibility = View.GONE
            viewHolder.binding.remainingTimeText.text = text
        }
    }

     override fun onFinish(): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this))
            return;
        }
        // item.index holds the cover color that CoverImageListener.animateCover stored. If no
        // cover color was computed, whatever value index already held is passed instead.
        CommunityAiyiItem.updateBuyButtonItem(item, viewHolder, festivalVo, item.index, "立即抢票");
        LocalEventBus.getDefault()
            .post(LocalEvent(2, null, 2));
    }
}
