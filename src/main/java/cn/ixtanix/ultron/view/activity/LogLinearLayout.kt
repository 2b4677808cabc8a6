/*
 * Watches touches passing through a LinearLayout and, when the last finger lifts, records an
 * encrypted summary of that event. onInterceptTouchEvent hands the MotionEvent text to
 * saveTouchLog, which appends a recent shake count from ImuMotionUtil, encrypts the string with
 * the SecurityGuardManager static data component and stores it hex-encoded in
 * TouchLogStore.defaultText, replacing any earlier value. Whether to intercept is still decided by
 * LinearLayout, so children receive touches as usual.
 */
package cn.ixtanix.ultron.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager
import unnamed.CodecUtil
import unnamed.TouchLogStore

/**
 * 有些需要记录点击事件的layout
 */
class LogLinearLayout : LinearLayout {
    constructor(context: Context?) : super(
        context
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    )

    /**
     * On SecException the stored text stays as it was, so only the latest successful record is
     * kept.
     */
    private fun saveTouchLog(event: String?) //记录点击的信息
    {
        try {
            val deviceInfoStr = event + " motionCount="
                    + cn.ixtanix.utils.ImuMotionUtil.getInstance(
                context.applicationContext
            ).countRecentShakes(System.currentTimeMillis())
            val staticDataEncryptComp = SecurityGuardManager.getInstance(
                context
            ).staticDataEncryptComp
            TouchLogStore.defaultText = CodecUtil.toHexString(
                staticDataEncryptComp.staticBinarySafeEncryptNoB64(
                    18,
                    "Sku-Data",
                    deviceInfoStr.toByteArray(),
                    ""
                )
            )
        } catch (e: SecException) {
            //ignore
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (innerInterceptTouchEvent()) {
            // Comparing the raw action means pointer-up events inside a multi-touch gesture are
            // not recorded, only the final ACTION_UP.
            if ((MotionEvent.ACTION_UP == ev.action)
            ) {
                val event = ev.toString()
                saveTouchLog(event)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun innerInterceptTouchEvent(): Boolean {
        return true
    }
}
