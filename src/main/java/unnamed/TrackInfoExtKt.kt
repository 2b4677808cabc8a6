/*
 * Adds chainable TrackInfo helpers. addArg creates the args map on first use, while click and
 * expose fill in "default_block" when no event name is set.
 */
@file:JvmName("TrackInfoExtKt")

package unnamed

import android.view.View
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import java.util.HashMap

fun TrackInfo.addArg(key: String, value: String): TrackInfo {
    if (this.args == null) {
        this.args = HashMap()
    }
    this.args?.put(key, value)
    return this
}

fun TrackInfo.click(substitute: Boolean = false) {
    if (this.clickEventName.isNullOrEmpty()) {
        this.clickEventName = "default_block"
    }
    UserTrackProviderProxy.click(this, substitute)
}

fun TrackInfo.expose(view: View?) {
    // A null view sends nothing and leaves the event name unchanged.
    if (view == null) {
        return
    }
    if (this.exposeEventName.isNullOrEmpty()) {
        this.exposeEventName = "default_block"
    }
    UserTrackProviderProxy.expose(view, this)
}
