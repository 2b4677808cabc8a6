/*
 * Keeps process-wide tracking state in one object and hands out event builders, each a plain
 * constructor call. track() fills a built event's missing page name from the one set by
 * updatePageName and its missing spm from the one registered for its view by setViewSpm. It then
 * adds the event's text to a bounded list and logs it. A click that ends up with an spm replaces
 * the pending spm, which getSpmParams pairs with the page spm. The page prefix comes from
 * updatePageSpm, so it reaches a click's pending spm only if updatePageSpm ran before that click
 * was tracked.
 */
package com.alibaba.pictures.ut

import android.view.View
import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * The app's tracking facade: builds click, exposure and custom events, and keeps the current
 * page's name and spm. Events are recorded locally (the analytics SDK itself is not part of the
 * app); [events] holds the last ones sent.
 */
object DogCat {

    /**
     * Once a 201st text is added, the oldest is dropped, so the list holds at most 200.
     */
    private const val MAX_EVENTS = 200

    /**
     * track() writes to this list under the list's own monitor; a reader that takes the same lock
     * sees a consistent list.
     */
    @JvmStatic
    val events: ArrayList<String> = ArrayList()

    private var currentPageName: String? = null
    private var pageSpm: String? = null
    /**
     * The first two dot-separated parts of pageSpm, derived in updatePageSpm; spmOf puts it in
     * front of click and view spms.
     */
    private var spmPrefix: String? = null
    /**
     * A ClickCat used only to hold an spm string; it is set by track() after a click and by
     * setClickSpm.
     */
    private var pendingSpm: ClickCat? = null
    private val globalParams = HashMap<String, String>()
    private val nextPageProperties = HashMap<String, String>()
    /**
     * Keys are weak, so an entry goes once its view is otherwise unreachable; registering a view
     * again overwrites its spm.
     */
    private val viewSpms = java.util.WeakHashMap<View, String>()

    /**
     * Returns the object itself, for Java callers that expect an instance accessor.
     */
    @JvmStatic
    val instance: DogCat
        get() = this

    /** Records a built event. */
    fun track(cat: Cat<*>) {
        // A page name set on the event wins; only a null one takes the current page.
        if (cat.pageName == null) {
            cat.pageName = currentPageName
        }
        // Only events on a view with no spm of their own look up the view's spm, and they get the
        // raw stored value without the prefix that getSpm adds.
        if (cat.spm == null && cat.view != null) {
            cat.spm = viewSpms[cat.view]
        }
        // The text is built once, outside the lock, and the same string is both stored and logged.
        val text = cat.toString()
        synchronized(events) {
            events.add(text)
            if (events.size > MAX_EVENTS) {
                events.removeAt(0)
            }
        }
        // Example: for page spm a.b.c.d the prefix is a.b, so a click with spm x.y leaves a
        // pending spm of a.b.x.y; a click without an spm leaves the previous pending value in
        // place.
        if (cat is ClickCat && cat.spm != null) {
            pendingSpm = ClickCat().setSpm(spmOf(cat.spm))
        }
        LogProxy.d("DogCat", text)
    }

    private fun spmOf(spm: String?): String? {
        // Reads the field into a local so the check and the concatenation see one value; with
        // either side null or empty, the spm is returned unchanged, e.g. no prefix and x.y give
        // x.y.
        val prefix = spmPrefix
        return if (prefix.isNullOrEmpty() || spm.isNullOrEmpty()) spm else "$prefix.$spm"
    }

    // ---- clicks ----
    @JvmStatic
    fun click(): ClickCat = ClickCat()

    /**
     * Each factory here is a thin constructor call, and a null view gives the same event as the
     * no-argument form.
     */
    @JvmStatic
    fun click(view: View?): ClickCat = ClickCat(view)

    @JvmStatic
    fun click(controlName: String?): ClickCat = ClickCat().setControlName(controlName)

    @JvmStatic
    fun clickCat(): ClickCat = ClickCat()

    @JvmStatic
    fun clickCat(view: View?): ClickCat = ClickCat(view)

    @JvmStatic
    fun newClickCat(): ClickCat = ClickCat()

    @JvmStatic
    fun createClickCat(): ClickCat = ClickCat()

    @JvmStatic
    fun newClick(): ClickCat = ClickCat()

    @JvmStatic
    fun newClickBuilder(): ClickCat = ClickCat()

    @JvmStatic
    fun clickBuilder(): ClickCat = ClickCat()

    @JvmStatic
    fun clickBuilder(view: View?): ClickCat = ClickCat(view)

    @JvmStatic
    fun clickEvent(): ClickCat = ClickCat()

    @JvmStatic
    fun newClickEvent(): ClickCat = ClickCat()

    @JvmStatic
    fun clickEventBuilder(): ClickCat = ClickCat()

    @JvmStatic
    fun newControlCat(): ClickCat = ClickCat()

    @JvmStatic
    fun clickView(view: View?): ClickCat = ClickCat(view)

    @JvmStatic
    fun newViewClickBuilder(view: View?): ClickCat = ClickCat(view)

    @JvmStatic
    fun newViewClickEvent(view: View?): ClickCat = ClickCat(view)

    // ---- exposures ----
    @JvmStatic
    fun exposure(view: View?): ExposureDog = ExposureDog(view)

    /**
     * All of these wrap ExposureDog(view); built on no view, a once-only exposure is never
     * deduplicated.
     */
    @JvmStatic
    fun exposeView(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun exposureDog(): ExposureDog = ExposureDog(null)

    @JvmStatic
    fun exposureDog(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun exposeEvent(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun newExposure(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun newExposeEvent(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun newExposureDog(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun createExposureDog(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun exposeBuilder(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun exposeEventBuilder(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun expose(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun view(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun viewBuilder(view: View?): ExposureDog = ExposureDog(view)

    @JvmStatic
    fun forView(view: View?): ExposureDog = ExposureDog(view)

    // ---- custom events ----
    @JvmStatic
    fun customEvent(): ClickCat = ClickCat()

    /**
     * These custom-event builders return ClickCat, so their events carry the click type; only
     * newCustomCat returns an ExtCat with the custom type.
     */
    @JvmStatic
    fun newEventBuilder(): ClickCat = ClickCat()

    @JvmStatic
    fun newEvent(): ClickCat = ClickCat()

    @JvmStatic
    fun eventBuilder(): ClickCat = ClickCat()

    @JvmStatic
    fun event(): ClickCat = ClickCat()

    @JvmStatic
    fun newCustomCat(): ExtCat = ExtCat()

    // ---- page and spm state ----
    @JvmStatic
    fun getCurrentPageName(): String? = currentPageName

    @JvmStatic
    fun updatePageName(pageName: String?) {
        // Only the name changes; the page spm and the pending spm stay as they were.
        currentPageName = pageName
    }

    @JvmStatic
    fun getPageSpm(): String? = pageSpm

    @JvmStatic
    fun updatePageSpm(spm: String?) {
        pageSpm = spm
        // Keeps at most two parts: a.b.c.d gives a.b and abc stays abc. A null spm clears both
        // fields, and an empty one gives an empty prefix, which spmOf treats as none.
        spmPrefix = spm?.split(".")?.take(2)?.joinToString(".")
    }

    @JvmStatic
    fun getSpmPrefix(): String? = spmPrefix

    /**
     * Same value as getSpmPrefix.
     */
    @JvmStatic
    fun getSpmAB(): String? = spmPrefix

    /** The spm of the last click, until the next page consumes it. */
    @JvmStatic
    fun getPendingSpm(): ClickCat? = pendingSpm

    /** Sets the spm of the click about to happen (the clicked view's spm). */
    @JvmStatic
    fun setClickSpm(spm: String?) {
        // Stored as given, without the page prefix that track() adds to a click's spm.
        pendingSpm = if (spm == null) null else ClickCat().setSpm(spm)
    }

    @JvmStatic
    fun getSpmParams(): Map<String, String>? {
        // With no pending spm there are no params at all; a missing page spm becomes an empty
        // spm-cnt, e.g. a pending a.b.x.y gives spm=a.b.x.y with an empty spm-cnt.
        val spm = pendingSpm?.spm ?: return null
        return mapOf("spm" to spm, "spm-cnt" to (pageSpm ?: ""))
    }

    @JvmStatic
    fun setViewSpm(view: View?, spm: String?) {
        // A null view or null spm is ignored, so a null spm cannot clear a registered one.
        if (view != null && spm != null) {
            viewSpms[view] = spm
        }
    }

    @JvmStatic
    fun updateViewSpm(view: View?, spm: String?) = setViewSpm(view, spm)

    /**
     * Unlike track(), this adds the page prefix: x.y registered under prefix a.b reads back as
     * a.b.x.y.
     */
    @JvmStatic
    fun getSpm(view: View?): String? = spmOf(if (view == null) null else viewSpms[view])

    /**
     * Returns the map itself, so a caller's changes show in later reads.
     */
    @JvmStatic
    fun getGlobalParams(): Map<String, String> = globalParams

    @JvmStatic
    fun updateNextPageProperties(properties: Map<String, String>?) {
        // Clears first, so a null map empties the stored properties and a new map replaces them
        // rather than merging.
        nextPageProperties.clear()
        if (properties != null) {
            nextPageProperties.putAll(properties)
        }
    }
}
