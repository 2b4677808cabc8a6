/*
 * Binds a performance feed card: a column-width image, a close button for negative feedback, and
 * ad tracking calls. Exposure URLs are reported on each bindData and click URLs on each
 * onItemClick. Tapping the close button goes through the static clickFeedbackClose, which passes
 * the item, the holder's current value and three named actions to FeedBackHelper.postFeedback.
 * Each entry point ("1" to "3") first lets InstrumentAPI route the call through surgeonFlag, and
 * skips its own body when that happens.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.performance

import android.view.View
import android.widget.TextView

import com.alibaba.pictures.ut.DigitalAdDetectionUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.FeedBackHelper

class PerformanceViewHolder(itemView: View) :
    BaseViewHolder<FeedDataModel>(itemView) {
    companion object {
        private var surgeonFlag: ISurgeon? = null

        /**
         * Static, so the click listener and patch dispatch share one entry point. The feedback
         * data comes from the holder passed in, not from the instance the listener was made on.
         */
        @JvmStatic
        fun clickFeedbackClose(item: IItem<ItemValue>, holder: PerformanceViewHolder, view: View) {
            // Hand the call to an installed runtime patch, if any
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag?.`surgeon$dispatch`("3", arrayOf(item, holder, view))
                return
            }
            // The three actions are looked up by key on the holder; the first is the plain
            // feedback action, followed by its confirm and no-interest variants.
            FeedBackHelper.postFeedback(
                view, item, holder.value,
                holder.getAction("negativeFeedBack"),
                holder.getAction("negativeFeedBackConfirm"),
                holder.getAction("negativeFeedBackNoInterest")
            )
        }
    }

    /**
     * Both views are nullable and used with ?., so a layout without these ids leaves them
     * untouched instead of throwing.
     */
    private var feedCardImageView: FeedCardImageView? = null
    private var feedbackClose: TextView? = null

    init {
        this.feedCardImageView = itemView.findViewById(R.id.feed_card_img)
        feedbackClose = itemView.findViewById(R.id.feedback_close)
    }

    override fun bindData(item: IItem<ItemValue>) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        feedCardImageView?.setData(value, FeedBackHelper.getColumnWidth(itemView.context))
        val negativeFeedbackItemList = value.negativeFeedbackItemList
        // A null or empty feedback list hides the button; any entry shows it.
        if (negativeFeedbackItemList.isNullOrEmpty()) {
            feedbackClose?.visibility = View.GONE
        } else {
            feedbackClose?.visibility = View.VISIBLE
        }
        // The listener is replaced on each bind so it captures the item currently shown, not one
        // from an earlier binding.
        feedbackClose?.setOnClickListener {
            clickFeedbackClose(item, this, it)
        }
        // Runs on every bindData, with no check for a repeated item, so a rebind reports exposure
        // again.
        DigitalAdDetectionUtil.onAdShowAndClick(value.exposeTrackingUrlList, null)
    }

    override fun onItemClick(view: View) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag?.`surgeon$dispatch`("2", arrayOf(this, view))
            return
        }
        // The base click handling runs before click tracking is reported.
        super.onItemClick(view)
        DigitalAdDetectionUtil.onAdShowAndClick(value.clickTrackingUrlList, null)
    }


}
