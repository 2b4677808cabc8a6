/*
 * Shows a "claim 88VIP" button that displays an HTML label and sends a one-key claim request when
 * asked. `render` stores the label text. `oneKeyReceive88Vip` records a click, replaces the label
 * with a white spinner, sends the request, and then restores the label on both success and
 * failure, shows a toast, and records the result. Only a success posts a `OneKeyReceive88VipEvent`
 * on the default EventBus. The stored label is the only state shared across calls: `hideLoading`
 * re-renders it, so `render` should run before a claim or there is no label to restore.
 * `exposureDogCat` is a separate entry point that reports an exposure event for the host type it
 * is given.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.profile.biz.motp.request.OneKeyReceive88VipRequest
import com.taobao.movie.android.app.ui.schedule.event.OneKeyReceive88VipEvent
import com.taobao.movie.android.trade.R

import de.greenrobot.event.EventBus

import unnamed.ExposeTracker2
import unnamed.RequestDispatcher
import unnamed.ResourceUtils
import unnamed.StringBuilderUtil2
import unnamed.ToastHelper2
import unnamed.UtClickHelper
import unnamed.UtTracker

@StabilityInferred(parameters = 0)
class OneKeyReceive88VipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both views are assigned in the init block at the end of the class, and every use of them
     * goes through a safe call.
     */
    private var receive88Vip: TextView?
    private var receiveLoading: ProgressBar?
    private var receive88VipContent: String? = null

    /**
     * The content is parsed as HTML for display, and the raw string is kept as well.
     */
    fun render(content: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, content))
        } else {
            receive88Vip?.text = Html.fromHtml(content)
            this.receive88VipContent = content
        }
    }

    /**
     * The steps run in this order: click tracking, then the spinner, then the request. The spm is
     * built as the literal prefix, then the current page spm, then ".0.0". For example, a page spm
     * "p.q" gives "a2115o.p.q.0.0".
     */
    fun oneKeyReceive88Vip(bizType: OneKeyReceive88VipEvent.ReceiveBizType) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any>(this, bizType))
        } else {
            clickDogCat(bizType)
            showLoading()
            val request = OneKeyReceive88VipRequest()
            request.spm = StringBuilderUtil2.createBuilder("a2115o.").append(UtTracker.tracker.getPageSpm())
                .append(".0.0")
                .toString()
            RequestDispatcher.dispatch(request, context)
                .doOnKTSuccessNull { result ->
                    clickResultDogCat(bizType, 1)
                    hideLoading()
                    ToastHelper2.showToast(0, "88VIP权益已领取成功！", false)
                    EventBus.getDefault().post(OneKeyReceive88VipEvent(bizType))
                }
                .doOnKTFail { result ->
                    clickResultDogCat(bizType, 2)
                    hideLoading()
                    ToastHelper2.showToast(0, "领取出错啦，再试试吧！", false)
                }
        }
    }

    /**
     * Passes the sentinel -1 so that `clickResultDogCat` records a plain click instead of a
     * result.
     */
    private fun clickDogCat(type: OneKeyReceive88VipEvent.ReceiveBizType) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any>(this, type))
        } else {
            clickResultDogCat(type, -1)
        }
    }

    /**
     * is_in_page is 1 only for CINEMAS_PAGE and 0 for every other type. A result of -1 sends
     * "new88Click" with is_in_page alone. Any other result sends "new88Clickresult" with a result
     * param as well. For example, ORDER_PAGE_DIALOG with result 2 sends is_in_page "0" and result
     * "2".
     */
    private fun clickResultDogCat(type: OneKeyReceive88VipEvent.ReceiveBizType, result: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any>(this, type, result))
        } else {
            val isInPage = when (type) {
                OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE -> 1
                else -> 0
            }
            if (result == -1) {
                UtClickHelper.buildClickCat(UtTracker.tracker, "new88Click", "marketingarea.dnew88")
                    .param("is_in_page", isInPage.toString())
                    .send()
            } else {
                UtClickHelper.buildClickCat(UtTracker.tracker, "new88Clickresult", "marketingarea.dnew88")
                    .params(
                        "is_in_page",
                        isInPage.toString(),
                        "result", result.toString()
                    )
                    .send()
            }
        }
    }

    /**
     * The label is emptied so that only the spinner shows, and the spinner's indeterminate
     * drawable is tinted white with SRC_IN.
     */
    private fun showLoading() {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any>(this))
        } else {
            receive88Vip?.text = ""
            receiveLoading?.let {
                it.indeterminateDrawable?.setColorFilter(
                    ResourceUtils.getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The spinner is hidden and the stored HTML is parsed again into the label.
     */
    private fun hideLoading() {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any>(this))
        } else {
            receiveLoading?.visibility = View.GONE
            receive88Vip?.text = Html.fromHtml(receive88VipContent)
        }
    }

    /**
     * A null view means nothing is sent. CINEMAS_PAGE reports through ExposeTracker2 with
     * is_in_page "1". The three dialog types report through a tracker binding with is_in_page "0".
     * Any other type sends nothing.
     */
    fun exposureDogCat(bizType: OneKeyReceive88VipEvent.ReceiveBizType, view: View?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, bizType, view))
        } else {
            if (view == null) {
                return
            }
            when (bizType) {
                OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE -> {
                    ExposeTracker2.buildExposure(UtTracker.tracker, view, "new88Expose", "marketingarea.dnew88")
                        .param("is_in_page", "1")
                        .send()
                }

                OneKeyReceive88VipEvent.ReceiveBizType.CINEMAS_PAGE_DIALOG,
                OneKeyReceive88VipEvent.ReceiveBizType.SCHEDULE_PAGE_DIALOG,
                OneKeyReceive88VipEvent.ReceiveBizType.ORDER_PAGE_DIALOG -> {
                    UtTracker.tracker.bind(view).expose()
                        .eventName("new88Expose")
                        .category("marketingarea.dnew88")
                        .param("is_in_page", "0")
                        .send()
                }

                else -> {
                }
            }
        }
    }

    companion object {
        // hot-patch hook; when set, calls are dispatched through it
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Runs during construction after the property initializers declared above it. The layout is
     * attached to this FrameLayout, and the two views are looked up from the inflated root.
     */
    init {
        val root: View = LayoutInflater.from(context).inflate(R.layout.layout_view_one_key_receive_88vip, this, true)
        receive88Vip = root.findViewById(R.id.receive_88vip_view)
        receiveLoading = root.findViewById<ProgressBar>(R.id.receive_88vip_loading)
    }
}
