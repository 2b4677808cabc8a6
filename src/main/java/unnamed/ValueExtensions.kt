package unnamed

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.commonutil.kotlin.setTextOrGone as setTextOrGoneImpl
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy

/** Puts one arg on the track info (its args map made on first use) and returns it, so calls chain. */
fun TrackInfo.putTrackArg(key: String, value: String): TrackInfo = apply {
    if (args == null) {
        args = hashMapOf()
    }
    args?.put(key, value)
}

/** Sends the click; an empty click event name becomes "default_block". */
fun TrackInfo.trackClick(disableDbl: Boolean = false) {
    if (clickEventName.isNullOrEmpty()) {
        clickEventName = "default_block"
    }
    UserTrackProviderProxy.click(this, disableDbl)
}

/** Sends the exposure of the view; without a view nothing is sent. */
fun TrackInfo.trackExpose(view: View?) {
    view ?: return
    if (exposeEventName.isNullOrEmpty()) {
        exposeEventName = "default_block"
    }
    UserTrackProviderProxy.expose(view, this)
}

fun Int?.intOrDefault(default: Int = 0): Int = this ?: default

fun Long?.longOrDefault(default: Long = 0L): Long = this ?: default

fun Int?.toIntOr(default: Int = 0): Int = this ?: default

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.isTrue(): Boolean = this == true

/** The text, or the view gone when the text is empty. */
fun TextView.setTextOrGone(text: String?) = setTextOrGoneImpl(text)
