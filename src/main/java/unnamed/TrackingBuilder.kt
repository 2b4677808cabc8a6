package unnamed

import android.view.View

/**
 * Collects exposure tracking fields and sends them as one exposure event each time submit or
 * commit runs. The alias setters fill the same fields.
 */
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
        // param is invoked twice, so its side effects run twice, and a lambda that returns
        // different pairs stores the first key with the second value.
        properties[param().first] = param().second
    }

    fun spm(spm: () -> String) {
        this.spm = spm()
    }

    // Setter and builder names other callers use for the same fields.
    @JvmName("withView") fun setView(view: View?) { this.view = view }
    @JvmName("withPageName") fun setPageName(name: String?) { pageName = name }
    @JvmName("withPageType") fun setPageType(type: String?) { pageType = type }
    @JvmName("withSpm") fun setSpm(spm: String?) { this.spm = spm }
    fun setEventName(name: String?) { pageName = name }
    fun addParam(param: () -> Pair<String, String>) = addProperty(param)
    fun addArg(param: () -> Pair<String, String>) = addProperty(param)
    fun property(param: () -> Pair<String, String>) = addProperty(param)
    fun commit() = submit()

    /** Recorded only: submit() sends one exposure per call either way. */
    private var exposeOnce = false
    fun setExposeOnce(once: Boolean) { exposeOnce = once }

    fun submit() {
        // pageName and pageType below are applied only when non-null, while spm and scm are passed
        // even when null.
        val exposureDog = if (view == null) {
            UtTracker.newExposureDog()
        } else {
            UtTracker.newViewExposureDog(view!!)
        }
        pageName?.let { exposureDog.j(it) }
        pageType?.let { exposureDog.C(it) }
        exposureDog.y(spm)
        exposureDog.r(scm)
        if (sendImmediately) {
            exposureDog.p()
        }
        exposureDog.t(properties)
        exposureDog.k()
    }
}
