/*
 * Debounces taps on each view by keeping the time of the last accepted tap in the view's tag.
 */
package unnamed

import android.view.View

import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

private var surgeonFlag: ISurgeon? = null

@JvmOverloads
@Synchronized
fun View.isFastClick(duration: Long = 500): Boolean {
    var surgeon: ISurgeon? = surgeonFlag;
    return if (InstrumentAPI.support(surgeon, "1")) {
        surgeon!!.`surgeon$dispatch`(
            "1",
            arrayOf(this, duration)
        ) as Boolean;
    } else {
        val curTime = System.currentTimeMillis()
        val last: Long = (getTag(R.id.view_id_fast_click) ?: 0L).toString().toLong()
        // Only accepted taps update the tag. With 500 ms, after an accepted tap at 1000, a tap at
        // 1300 is rejected and one at 1600 is accepted.
        if (curTime - last >= duration) {
            setTag(R.id.view_id_fast_click, curTime)
            return false
        }
        return true
    }
}
