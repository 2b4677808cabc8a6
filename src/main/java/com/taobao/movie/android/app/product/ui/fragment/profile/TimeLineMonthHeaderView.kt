/*
 * Shows a timeline month header: a year-month label formatted from a timestamp, plus a guide line
 * whose height depends on a compact flag. If an ISurgeon is installed and supports key "1",
 * bindData hands the call to it instead.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.home.databinding.ViewTimelineMonthHeaderBinding
import com.taobao.movie.android.utils.DateUtils
import kotlin.jvm.Transient
import unnamed.DensityUtil4

class TimeLineMonthHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0) : FrameLayout(
    context,
    attributeSet,
    def
) {

    /**
     * The layout is inflated with this view as the parent, so its views become children of this
     * FrameLayout when the object is built.
     */
    private val binding =
        ViewTimelineMonthHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(time: Long, isCompact: Boolean) {
        // When surgeonFlag supports key "1", the call is sent to it with the receiver and both
        // arguments, and the local binding is skipped.
        if (!InstrumentAPI.support(surgeonFlag, "1")) {
            binding.tvMonth.text = DateUtils.formatYearMonth(time)
            (binding.guideLine.layoutParams as? FrameLayout.LayoutParams)?.let {
                // For example, isCompact true gives dp2px(20f), and false gives -1, which is
                // MATCH_PARENT for layout params.
                val height = if (isCompact) {
                    DensityUtil4.dp2px(20f)
                } else {
                    -1
                }
                it.height = height
            }

            return
        }
        surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, time, isCompact))
    }

    companion object {

        /**
         * This is the shared hook checked by bindData; it starts as null.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
