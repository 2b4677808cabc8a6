/*
 * Lets a TextView run its marquee without holding real focus. isFocused reports the enable flag,
 * and TextView only animates a marquee when it believes it is focused. setMarqueeEnable does
 * nothing when the value is unchanged. Otherwise it switches ellipsize between MARQUEE and END and
 * calls onWindowFocusChanged so TextView starts or stops the scroll. Every method defers to
 * surgeonFlag when supported.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.items

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class MarqueeTextView : AppCompatTextView {

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i)

    /**
     * Starts true, but ellipsize is only changed here after the first actual change; until then it
     * comes from XML or the default.
     */
    private var isMarqueeEnable = true

    override fun isFocused(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            return surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as Boolean
        }
        return isMarqueeEnable
    }

    fun isMarqueeEnable(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as Boolean
        }
        return isMarqueeEnable
    }

    fun setMarqueeEnable(isMarqueeEnable: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this,isMarqueeEnable))
            return
        }
        if (this.isMarqueeEnable == isMarqueeEnable) {
            return
        }
        this.isMarqueeEnable = isMarqueeEnable
        this.ellipsize = if (isMarqueeEnable) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        // Passing the new flag as the window focus state makes TextView re-check isFocused and
        // restart or halt the marquee.
        this.onWindowFocusChanged(isMarqueeEnable)
    }
}
