package unnamed

import android.view.View

class TrackingBuilder {
    var view: View? = null
    var pageName: String? = null
    var pageType: String? = null
    var spm: String? = null
    var scm: String? = null
    var sendImmediately = false
    var properties: MutableMap<String, String> = mutableMapOf()

    @Synchronized
    fun addProperty(param: () -> Pair<String, String>) {
        // The lambda is invoked twice, so it must return the same pair each time.
        properties[param().first] = param().second
    }

    fun spm(spm: () -> String) {
        this.spm = spm()
    }

    fun submit() {
        val exposureDog = if (view == null) {
            UtTracker.newExposureDog()
        } else {
            UtTracker.newViewExposureDog(view!!)
        }
        pageName?.let { exposureDog.j(it) }
        pageType?.let { exposureDog.C(it) }
        // spm and scm are passed even when null, while a null pageName or pageType is skipped.
        exposureDog.y(spm)
        exposureDog.r(scm)
        if (sendImmediately) {
            // p() is called only when sendImmediately is set.
            exposureDog.p()
        }
        exposureDog.t(properties)
        exposureDog.k()
    }
}
