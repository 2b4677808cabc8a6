/*
 * Shows the device clock and the value of TimeSyncer.h.i() as two formatted lines, refreshed about
 * every 50 ms. Attaching posts the view itself as a Runnable. Each run rewrites the text and
 * reposts only while isAttached is true, so detaching ends the loop after at most one more run.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.pictures.dolores.time.TimeSyncer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SystemTimeView : AppCompatTextView, Runnable {
    private val delayMillis = 50L
    /**
     * Used only from run, which executes on the UI thread through postDelayed.
     */
    private val dateFormat = SimpleDateFormat("yyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)
    private var isAttached: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // Starts the refresh chain, which run keeps alive by reposting itself.
        this.postDelayed(this, delayMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }

    override fun run() {
        val deviceTimeStamp = System.currentTimeMillis()
        val serviceTimeStamp = TimeSyncer.h.i()
        this.text = "设备时间: ${dateFormat.format(Date(deviceTimeStamp))}\n服务时间 :${dateFormat.format(Date(serviceTimeStamp))}"
        // Skipping the repost after detach lets the chain stop.
        if (isAttached) {
            this.postDelayed(this, delayMillis)
        }
    }

}
