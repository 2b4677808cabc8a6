/*
 * One class plays two roles: the shared hub (HUB and its aliases) and the hit objects it hands
 * out. Every named builder method funnels into on(), which sorts the arguments by type, handles
 * the calls that change shared companion state (user account, view spm, page enter, page spm),
 * lets read() place the rest by name patterns, and sends the hit when the name calls for it.
 * send() freezes a hit into a string map once; a sent click's spm becomes lastSpm, returned by
 * getSpm on the hub and by getSpmParams, and marked used through clearSpm or setSpmConsumed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

/**
 * The app's user-tracking hub. Every builder call made on the shared hub starts a new hit (a click,
 * an exposure or a custom event); calls on a hit set its page, spm, name, view and arguments, and a
 * send-type call records it. Hits are written to the log and the latest ones are kept in [recentHits].
 * The many method names are the ones the app's screens call; each is read by [on] from its name and
 * its arguments.
 */
open class UtTracker protected constructor(private val isHub: Boolean) {

    /**
     * The hit's kind: "custom", "click" or "expose", set by kindOf and by the View handling in
     * on(), and written as the hit's "kind" entry. A hit from the hub starts with kindOf of the
     * starting name, so HUB.newClick() gives "click" and HUB.newEvent() keeps "custom".
     */
    private var mKind: String = "custom"
    /**
     * Page of this hit only; when null, send() and getPageName fall back to the shared
     * currentPageName at the moment they run, so a hit built before a page change but sent after
     * it takes the new page.
     */
    private var mPage: String? = null
    /**
     * Dotted spm built by putSpm; on the hub it stays null, because hub calls change new hits and
     * getSpm on the hub reads lastSpm instead.
     */
    private var mSpm: String? = null
    /**
     * Event or control name, written as "name"; read() sets it from a lone name-like value, or
     * from the first element of an odd list only while it is still null, so an earlier
     * setEventName wins over a later odd list.
     */
    private var mName: String? = null
    /**
     * Set whenever a View is among the arguments; send() does not copy it into the hit map.
     */
    private var mView: View? = null
    /**
     * Makes send() run once per hit: a second send-type call on the same hit returns without
     * adding another entry to recentHits or the log.
     */
    private var mSent = false
    /**
     * Used-flag of a hit; the hub instead reads and writes the shared lastSpmConsumed, so
     * setSpmConsumed(true) on the hub marks the pending click spm as used.
     */
    private var mSpmConsumed = false
    /**
     * Hit arguments in insertion order; a repeated key overwrites the earlier value in place, and
     * both writers (the Map branch of on() and the pair loops of read()) store a null value as an
     * empty string.
     */
    private val mArgs = LinkedHashMap<String, String>()
    /**
     * Boolean switches keyed by the call name (from read() for a lone Boolean) or by "setAutoSpm";
     * send() does not put them in the hit.
     */
    private val mFlags = LinkedHashMap<String, Any?>()

    /** Page of the hit, or the current page for the hub. */
    fun getPageName(): String? = if (isHub) currentPageName else mPage ?: currentPageName

    /** The same as [getPageName], for property access. */
    val pageName: String?
        @JvmName("pageNameValue") get() = getPageName()

    /**
     * Looks the resolved page up in pageSpms, which only page enters with two values and
     * setPageSpm fill; null when the page is unknown or has no spm. Example: after
     * HUB.updatePageName("home", "a2o4t.home"), a hit without its own page returns "a2o4t.home".
     */
    fun getPageSpm(): String? = spmOfPage(getPageName())

    /**
     * On the hub this is the spm of the last sent click or recordClick, kept even after it is
     * marked consumed; on a hit it is the hit's own dotted spm.
     */
    fun getSpm(): String? = if (isHub) lastSpm else mSpm

    /**
     * Same lookup as getPageSpm, so it is null on a page with no registered spm.
     */
    fun getDefaultSpm(): String? = getPageSpm()

    /** "spm": the spm of the click that led here; "spm-cnt": the current page's spm. */
    fun getSpmMap(): Map<String, String?>? = mapOf("spm" to getSpm(), "spm-cnt" to getPageSpm())

    fun isSpmConsumed(): Boolean = if (isHub) lastSpmConsumed else mSpmConsumed

    /**
     * Writes where isSpmConsumed reads: the shared lastSpmConsumed for the hub, the hit's own
     * field otherwise; returns this so it can be chained.
     */
    fun setSpmConsumed(consumed: Boolean): UtTracker {
        if (isHub) lastSpmConsumed = consumed else mSpmConsumed = consumed
        return this
    }

    /** The pending spm of the last click, kept on the hub. */
    fun spmTracker(): UtTracker = HUB

    /**
     * Returns the receiver itself; read on the hub it is the hub, so further builder calls on it
     * still each start a new hit.
     */
    val builder: UtTracker get() = this

    /** The pending click spm, read once by the next page. */
    fun getClickTrackInfo(): UtTracker = HUB

    /**
     * Aliases of isSpmConsumed and setSpmConsumed, so on the hub they too read and write the
     * shared pending-click flag.
     */
    fun isConsumed(): Boolean = isSpmConsumed()

    fun setConsumed(consumed: Boolean): UtTracker = setSpmConsumed(consumed)

    /** The spm last set on [view], if any. */
    fun getSpmFromView(view: View?): String? = if (view == null) null else synchronized(viewSpms) { viewSpms[view] }

    /**
     * Makes spm the pending click spm without building or logging a hit, the same shared state
     * send() updates for a click with an spm; it writes the shared fields even when called on a
     * hit.
     */
    fun recordClick(spm: String?): UtTracker {
        lastSpm = spm
        lastSpmConsumed = false
        return this
    }

    /**
     * Marks the pending spm used only when it equals the given one, so a caller holding an older
     * spm does not mark a newer click as used: with lastSpm "a.b.c.1", clearSpm("a.b.c.0") leaves
     * it pending and clearSpm("a.b.c.1") marks it consumed. A null spm changes nothing.
     */
    fun clearSpm(spm: String?): UtTracker {
        if (spm != null && spm == lastSpm) lastSpmConsumed = true
        return this
    }

    /** Records a UI event by its id; the event goes on to its handler. */
    fun onEvent(id: Int, data: Any?, extra: Any?): Boolean {
        // Builds a separate non-hub hit named "event_<id>" and sends it through on("send"). With a
        // null extra the arguments are [null, null]: read() takes them as one pair with a null key
        // and skips it, so the hit has no arguments. With extra "x" they become ["extra", "x"],
        // stored as extra=x. A Map extra is merged into the arguments instead, and the leftover
        // "extra" value is dropped because the name is already set.
        UtTracker(false).also { it.mName = "event_$id" }.on("send", arrayOf(extra?.let { "extra" }, extra))
        return true
    }

    /** Makes the delegate of [clz] for this screen and keeps it for [findViewTrackDelegate]. */
    fun <D : Any> createViewTrackDelegate(clz: Class<D>): D {
        // The class needs a no-argument constructor; without one getDeclaredConstructor throws
        // NoSuchMethodException and nothing is stored.
        val d = clz.getDeclaredConstructor().newInstance()
        // One delegate per class in the companion map, shared by every UtTracker instance; a
        // second call with the same class replaces the first.
        synchronized(delegates) { delegates[clz] = d }
        return d
    }

    /**
     * Null until createViewTrackDelegate ran for exactly this class; the map is keyed by the exact
     * Class, so a delegate stored under a subclass is not found through its superclass.
     */
    fun <D : Any> findViewTrackDelegate(clz: Class<D>): D? = synchronized(delegates) { delegates[clz] }?.let { clz.cast(it) }

    /**
     * Central dispatcher of every named builder method. The hub itself is never changed here: it
     * hands out a new hit whose kind comes from the name, while a hit changes itself. Steps run in
     * a fixed order and the first intercept that matches returns early; argument sorting runs
     * before all of them, and read() only sees calls no intercept took.
     */
    fun on(name: String, a: Array<out Any?>): UtTracker {
        // Most name tests use this lowercased form, but SEND_NAMES, PAGE_SPM_NAMES, SPM_NAMES,
        // NAME_NAMES, exposeOnce and the "set" prefix test in read() compare the name as written,
        // so B sets the page while b sets the name.
        val lower = name.lowercase()
        // On the hub each call starts a fresh hit, e.g. HUB.viewClick() gives kind "click" and
        // HUB.exposureDog() gives "expose"; on a hit, e is the hit itself and its kind is left to
        // the steps below.
        val e = if (isHub) UtTracker(false).also { it.mKind = kindOf(lower, "custom") } else this
        // No arguments: a send-type name sends the hit and any other name only re-kinds it, the
        // one way besides a View argument that a later call changes an existing hit's kind.
        // Example: HUB.newEvent().click() becomes a click, while HUB.newEvent().click("btn") stays
        // custom with name "btn".
        if (a.isEmpty()) {
            // On the hub this sends a hit holding nothing but the current page: HUB.send() logs
            // kind "custom" with an empty name.
            if (isSendName(name, lower)) e.send() else e.mKind = kindOf(lower, e.mKind)
            return e
        }
        // Plain values in call order; Maps, Views, Activities and Contexts are taken by the loop
        // and never land here, while arrays and collections are flattened one level, so
        // put(arrayOf("k", "v")) reads the same as put("k", "v"). Nulls are kept as values.
        val values = ArrayList<Any?>()
        for (x in a) {
            // Activity must stay ahead of Context, since every Activity is a Context: moved below
            // it, an Activity argument would no longer set currentPageName to its class's simple
            // name. These shared changes happen even when the call is made on a hit. A View makes
            // a custom hit an exposure; on a click or exposure hit kindOf of the name decides, so
            // a View passed to clickView keeps "click".
            when (x) {
                is View -> { e.mView = x; e.mKind = kindOf(lower, if (e.mKind == "custom") "expose" else e.mKind) }
                is Activity -> { currentPageName = x.javaClass.simpleName; context = x.applicationContext }
                is Context -> context = x.applicationContext
                is Map<*, *> -> for ((k, v) in x) if (k != null) e.mArgs[k.toString()] = v?.toString() ?: ""
                is Array<*> -> values.addAll(x)
                is Collection<*> -> values.addAll(x)
                else -> values.add(x)
            }
        }
        // Hub-only: the first two plain values become the stored user nick and user id, a missing
        // one null, and the new hit is returned without being sent. UserTracker.setUser(id) ends
        // here through setUserAccount(null, id), storing a null nick and the id. Called on a hit,
        // the name falls through to read() as an ordinary key/value pair.
        if (isHub && lower.startsWith("setuseraccount")) {
            userNick = values.getOrNull(0)?.toString(); userId = values.getOrNull(1)?.toString()
            return e
        }
        // Binds an spm to a View when the raw arguments are exactly (view, spm), counted before
        // flattening. The loop has already set the hit's view and made it an exposure, but the spm
        // goes only into viewSpms, read back by getSpmFromView; a null spm is stored as null.
        if (lower == "setspm" && a.size == 2 && a[0] is View) {
            val view = a[0] as View
            synchronized(viewSpms) { viewSpms[view] = a[1]?.toString() }
            return e
        }
        // Hub-only page enter for the five PAGE_ENTER_NAMES: the first plain value becomes the
        // current page, and with two or more values the first two also register that page's spm.
        // updatePageName(activity) leaves the page at the Activity's simple name set by the loop,
        // since an Activity is not a plain value. It returns the hub, not the new hit, so chained
        // calls start fresh hits.
        if (isHub && lower in PAGE_ENTER_NAMES) {
            // A null first value leaves the current page as it was instead of clearing it.
            values.firstOrNull()?.let { currentPageName = it.toString() }
            if (values.size >= 2) {
                val page = values[0]?.toString()
                val spm = values[1]?.toString()
                if (page != null && spm != null) pageSpms[page] = spm
            }
            return HUB
        }
        // Registers a page spm on hub or hit alike when exactly two plain values follow, and
        // returns the hit unsent; with any other count the call falls through to read(), whose spm
        // branch puts the values on the hit instead.
        if (lower == "setpagespm" && values.size == 2) {
            val page = values[0]?.toString()
            val spm = values[1]?.toString()
            if (page != null && spm != null) pageSpms[page] = spm
            return e
        }
        if (values.isNotEmpty()) e.read(name, lower, values)
        // This rule covers calls with arguments and differs from isSendName for empty calls:
        // record("x") and track("x") send, build() and track() send, but build("x") and record()
        // do not. Since && binds tighter than ||, a click-prefixed name sends only on the hub with
        // two or more values, so HUB.click("btn", "k", "v") is sent at once while HUB.click("btn")
        // and any hit's click(...) wait for a send.
        if (lower.startsWith("track") || lower.startsWith("send") || lower.startsWith("record")
            || lower.startsWith("commit") || lower.startsWith("report") || lower.startsWith("submit") || name == "exposeOnce"
            || lower.startsWith("click") && values.size >= 2 && isHub) {
            e.send()
        }
        return e
    }

    /**
     * Places plain values on the hit by the call name, taking the first matching branch: page
     * names, spm names, a lone Boolean, a lone name-like value, an even list as key/value pairs,
     * and last an odd list as a leading name plus pairs. Order decides, e.g. setAutoExpose(true)
     * matches no page or spm pattern and so becomes the flag setAutoExpose=true.
     */
    private fun read(name: String, lower: String, v: List<Any?>) {
        val first = v[0]
        when {
            // Page branch: v, r, B and z, or any name containing "page" but none of spm, args,
            // prop, level or info. The first value, if non-null, becomes the hit's page and any
            // further values are spm parts; setPageName("Page_Home") sets only the page, while
            // setPageSpm and setPageArgs skip this branch.
            name in PAGE_SPM_NAMES || (lower.contains("page") && !lower.contains("spm") && !lower.contains("args")
                && !lower.contains("prop") && !lower.contains("level") && !lower.contains("info")) -> {
                if (first != null) mPage = first.toString()
                if (v.size >= 2) putSpm(v.subList(1, v.size))
            }
            // Spm branch: A, C and y, any name containing "spm", or exactly location, position,
            // block or blockAndControl. Other than the two-value setSpm below, every match hands
            // all values to putSpm, e.g. setSpmC("c") then setSpmD("d") on a fresh hit gives
            // "c.d".
            name in SPM_NAMES || lower.contains("spm") || lower == "location" || lower == "position"
                || lower == "block" || lower == "blockandcontrol" -> {
                // isHubName only matches "setspm", so this is exactly setSpm(page, spm) with two
                // plain values; setSpm(view, spm) never reaches here because on() takes it first.
                if (v.size == 2 && name.startsWith("set") && lower.contains("spm") && isHubName(lower)) {
                    mPage = first?.toString(); putSpm(v.subList(1, 2))
                } else {
                    putSpm(v)
                }
            }
            // A lone Boolean that matched neither branch above is kept under the call name as
            // written, not added to the arguments.
            v.size == 1 && first is Boolean -> mFlags[name] = first
            // A lone value becomes the name when the call is o, j, b, name, id or t, or contains
            // name, event, control, cat, dog, click or expos, e.g. setControlName("buy") gives
            // name "buy"; a lone value under any other name falls to the odd-list branch.
            v.size == 1 && (name in NAME_NAMES || lower.contains("name") || lower.contains("eventid")
                || lower.contains("event") || lower.contains("control") || lower.contains("cat")
                || lower.contains("dog") || lower.contains("click") || lower.contains("expos")) -> mName = first?.toString()
            // Even count: values pair up as key then value; a null key drops its pair and a null
            // value becomes "". Example: put("arg1", 5, "arg2", null) stores arg1=5 and arg2="".
            v.size % 2 == 0 -> {
                var i = 0
                while (i + 1 < v.size) {
                    val k = v[i]
                    if (k != null) mArgs[k.toString()] = v[i + 1]?.toString() ?: ""
                    i += 2
                }
            }
            else -> {
                // An odd list: a leading name, then key/value pairs.
                if (mName == null && first != null) mName = first.toString()
                // Pairs start after the leading value: trackEvent("pay", "k1", "v1") names the hit
                // "pay" and stores k1=v1, while a lone unmatched value such as addArg("x") only
                // becomes the name.
                var i = 1
                while (i + 1 < v.size) {
                    val k = v[i]
                    if (k != null) mArgs[k.toString()] = v[i + 1]?.toString() ?: ""
                    i += 2
                }
            }
        }
    }

    private fun putSpm(parts: List<Any?>) {
        // Null parts are dropped before the join, so ["c", null, "d"] gives "c.d".
        val s = parts.filterNotNull().joinToString(".") { it.toString() }
        // Replaces the spm when none is set or when a single part already holds a dot, otherwise
        // appends; && binds tighter than ||, so the dot test only applies to one part. With
        // "a2o4t.home", ["top"] gives "a2o4t.home.top", ["x.y.z.w"] gives "x.y.z.w", and ["c",
        // "d.e"] gives "a2o4t.home.c.d.e" because it has two parts.
        mSpm = if (mSpm.isNullOrEmpty() || parts.size == 1 && s.contains('.')) s else "$mSpm.$s"
    }

    /**
     * Private and without varargs, so the e.send() calls inside on() bind here, while callers
     * outside the class reach the public vararg send, which comes back through on("send") and then
     * here.
     */
    private fun send(): UtTracker {
        if (mSent) return this
        mSent = true
        // A new map per hit in fixed order kind, page, name, spm, then arguments; because putAll
        // runs last, an argument keyed "page" or "name" overwrites the built value. The page falls
        // back to the current page at send time, then to "", and the spm key is absent when none
        // was set.
        val hit = LinkedHashMap<String, String>()
        hit["kind"] = mKind
        hit["page"] = mPage ?: currentPageName ?: ""
        hit["name"] = mName ?: ""
        mSpm?.let { hit["spm"] = it }
        hit.putAll(mArgs)
        // Only a sent click with its own spm becomes the pending spm and resets the used flag;
        // exposures and custom events leave lastSpm as it was.
        if (mKind == "click" && mSpm != null) {
            lastSpm = mSpm
            lastSpmConsumed = false
        }
        // Each change locks the list, so code reading it from another thread needs the same lock;
        // once a 201st hit is added the oldest is dropped, keeping at most MAX_HITS entries.
        synchronized(recentHits) {
            recentHits.add(hit)
            while (recentHits.size > MAX_HITS) recentHits.removeAt(0)
        }
        // Each sent hit is also written to the Android log under tag UtTracker at debug level.
        Log.d(TAG, hit.toString())
        return this
    }

    /** Marks the hit to go to the cloud log too. */
    fun withCloud(vararg a: Any?): UtTracker = on("withCloud", a)

    /** Lets the hit take the page's spm when it has none (a flag, not an spm part). */
    fun setAutoSpm(auto: Boolean): UtTracker {
        // Writes the receiver's own flags without going through on(), so on the hub it changes the
        // hub itself instead of starting a hit.
        mFlags["setAutoSpm"] = auto
        return this
    }

    /** Binds an spm to a view, as setSpm(view, spm) does, for its exposure. */
    fun bindSpm(vararg a: Any?): UtTracker = on("setSpm", a)

    /**
     * The name contains "view", so from the hub this starts an exposure hit.
     */
    fun setViewId(vararg a: Any?): UtTracker = on("setViewId", a)

    /** The a.b part of the current page's spm, or null when the page has none. */
    fun getSpmAB(): String? = getPageSpm()?.split('.')?.take(2)?.joinToString(".")

    /** The a.b prefix that an spm of the current page starts with. */
    fun getSpmPrefix(): String? = getSpmAB()

    /** The current page's spm properties (spm-cnt, spm-url). */
    fun getPageProperties(): Map<String, String>? = getSpmParams()

    /**
     * Every instance builder method below forwards its own name and arguments to on(), so its
     * behaviour comes only from the name patterns there: on the hub each call starts a new hit, on
     * a hit it changes that hit. Single-letter names match as written: A and C take spm parts, B
     * takes the page with any further values as spm parts, and a sends when called without
     * arguments.
     */
    fun A(vararg a: Any?): UtTracker = on("A", a)
    fun B(vararg a: Any?): UtTracker = on("B", a)
    fun C(vararg a: Any?): UtTracker = on("C", a)
    fun a(vararg a: Any?): UtTracker = on("a", a)
    fun aSPMAndTracker(vararg a: Any?): UtTracker = on("aSPMAndTracker", a)
    fun add(vararg a: Any?): UtTracker = on("add", a)
    fun addArg(vararg a: Any?): UtTracker = on("addArg", a)
    fun addArgs(vararg a: Any?): UtTracker = on("addArgs", a)
    fun addArgument(vararg a: Any?): UtTracker = on("addArgument", a)
    fun asClick(vararg a: Any?): UtTracker = on("asClick", a)
    fun flag(vararg a: Any?): UtTracker = on("flag", a)
    fun putProp(vararg a: Any?): UtTracker = on("putProp", a)
    fun setReportSpm(vararg a: Any?): UtTracker = on("setReportSpm", a)
    fun withEvent(vararg a: Any?): UtTracker = on("withEvent", a)
    fun withProperty(vararg a: Any?): UtTracker = on("withProperty", a)
    fun addBooleanArg(vararg a: Any?): UtTracker = on("addBooleanArg", a)
    fun addExposeArg(vararg a: Any?): UtTracker = on("addExposeArg", a)
    fun addExposureArg(vararg a: Any?): UtTracker = on("addExposureArg", a)
    fun addParam(vararg a: Any?): UtTracker = on("addParam", a)
    fun addParams(vararg a: Any?): UtTracker = on("addParams", a)
    fun addProperties(vararg a: Any?): UtTracker = on("addProperties", a)
    fun addProperty(vararg a: Any?): UtTracker = on("addProperty", a)
    fun addProps(vararg a: Any?): UtTracker = on("addProps", a)
    fun arg(vararg a: Any?): UtTracker = on("arg", a)
    fun args(vararg a: Any?): UtTracker = on("args", a)
    fun asExpose(vararg a: Any?): UtTracker = on("asExpose", a)
    fun attach(vararg a: Any?): UtTracker = on("attach", a)
    fun attachTo(vararg a: Any?): UtTracker = on("attachTo", a)
    fun autoExpose(vararg a: Any?): UtTracker = on("autoExpose", a)
    fun autoSend(vararg a: Any?): UtTracker = on("autoSend", a)
    fun autoSpm(vararg a: Any?): UtTracker = on("autoSpm", a)
    fun autoTrack(vararg a: Any?): UtTracker = on("autoTrack", a)
    fun b(vararg a: Any?): UtTracker = on("b", a)
    fun begin(vararg a: Any?): UtTracker = on("begin", a)
    fun bind(vararg a: Any?): UtTracker = on("bind", a)
    fun bindTo(vararg a: Any?): UtTracker = on("bindTo", a)
    fun bindTrack(vararg a: Any?): UtTracker = on("bindTrack", a)
    fun bindView(vararg a: Any?): UtTracker = on("bindView", a)
    fun block(vararg a: Any?): UtTracker = on("block", a)
    fun blockAndControl(vararg a: Any?): UtTracker = on("blockAndControl", a)
    /**
     * With no arguments "build" is a send name, so hit.build() sends; with arguments it only
     * stores them, e.g. build("k", "v") adds k=v without sending.
     */
    fun build(vararg a: Any?): UtTracker = on("build", a)
    fun buildExposure(vararg a: Any?): UtTracker = on("buildExposure", a)
    fun buildParams(vararg a: Any?): UtTracker = on("buildParams", a)
    fun builder(vararg a: Any?): UtTracker = on("builder", a)
    fun category(vararg a: Any?): UtTracker = on("category", a)
    /**
     * On the hub this starts a click and, with two or more values, sends it at once; on a hit it
     * re-kinds to click only when called without arguments.
     */
    fun click(vararg a: Any?): UtTracker = on("click", a)
    fun clickArg(vararg a: Any?): UtTracker = on("clickArg", a)
    fun clickArgs(vararg a: Any?): UtTracker = on("clickArgs", a)
    fun clickArticleComment(vararg a: Any?): UtTracker = on("clickArticleComment", a)
    fun clickArticleDetail(vararg a: Any?): UtTracker = on("clickArticleDetail", a)
    fun clickArticleLike(vararg a: Any?): UtTracker = on("clickArticleLike", a)
    fun clickBuilder(vararg a: Any?): UtTracker = on("clickBuilder", a)
    fun clickCat(vararg a: Any?): UtTracker = on("clickCat", a)
    fun clickCommit(vararg a: Any?): UtTracker = on("clickCommit", a)
    fun clickEvent(vararg a: Any?): UtTracker = on("clickEvent", a)
    fun clickName(vararg a: Any?): UtTracker = on("clickName", a)
    fun clickPage(vararg a: Any?): UtTracker = on("clickPage", a)
    fun clickParam(vararg a: Any?): UtTracker = on("clickParam", a)
    fun clickShowBuy(vararg a: Any?): UtTracker = on("clickShowBuy", a)
    fun clickShowDetail(vararg a: Any?): UtTracker = on("clickShowDetail", a)
    fun clickSpm(vararg a: Any?): UtTracker = on("clickSpm", a)
    fun clickTracker(vararg a: Any?): UtTracker = on("clickTracker", a)
    fun clickView(vararg a: Any?): UtTracker = on("clickView", a)
    fun clickable(vararg a: Any?): UtTracker = on("clickable", a)
    /**
     * Sends in both forms: empty through isSendName, with arguments through the commit prefix;
     * values are read first, so commit("k", "v") stores k=v and then sends.
     */
    fun commit(vararg a: Any?): UtTracker = on("commit", a)
    fun commitExpose(vararg a: Any?): UtTracker = on("commitExpose", a)
    fun commonArgs(vararg a: Any?): UtTracker = on("commonArgs", a)
    fun control(vararg a: Any?): UtTracker = on("control", a)
    fun controlLocation(vararg a: Any?): UtTracker = on("controlLocation", a)
    fun controlName(vararg a: Any?): UtTracker = on("controlName", a)
    fun create(vararg a: Any?): UtTracker = on("create", a)
    fun createClick(vararg a: Any?): UtTracker = on("createClick", a)
    fun createEvent(vararg a: Any?): UtTracker = on("createEvent", a)
    fun createExposureDog(vararg a: Any?): UtTracker = on("createExposureDog", a)
    fun customBuilder(vararg a: Any?): UtTracker = on("customBuilder", a)
    fun customEvent(vararg a: Any?): UtTracker = on("customEvent", a)
    /**
     * d matches no kind pattern and leaves the kind as it is, while kindOf treats the bare name e
     * as a click, so from the hub e() starts a click hit.
     */
    fun d(vararg a: Any?): UtTracker = on("d", a)
    fun e(vararg a: Any?): UtTracker = on("e", a)
    fun enable(vararg a: Any?): UtTracker = on("enable", a)
    fun enableClick(vararg a: Any?): UtTracker = on("enableClick", a)
    fun enableTrack(vararg a: Any?): UtTracker = on("enableTrack", a)
    fun enabled(vararg a: Any?): UtTracker = on("enabled", a)
    fun end(vararg a: Any?): UtTracker = on("end", a)
    fun enterPage(vararg a: Any?): UtTracker = on("enterPage", a)
    fun event(vararg a: Any?): UtTracker = on("event", a)
    fun eventBuilder(vararg a: Any?): UtTracker = on("eventBuilder", a)
    fun eventId(vararg a: Any?): UtTracker = on("eventId", a)
    fun eventName(vararg a: Any?): UtTracker = on("eventName", a)
    fun export(vararg a: Any?): UtTracker = on("export", a)
    /**
     * From the hub this starts an exposure hit, and expose(view) also records the view; a lone
     * other value becomes the name because "expose" contains "expos".
     */
    fun expose(vararg a: Any?): UtTracker = on("expose", a)
    fun exposeArgs(vararg a: Any?): UtTracker = on("exposeArgs", a)
    fun exposeBuilder(vararg a: Any?): UtTracker = on("exposeBuilder", a)
    fun exposeDog(vararg a: Any?): UtTracker = on("exposeDog", a)
    fun exposeEvent(vararg a: Any?): UtTracker = on("exposeEvent", a)
    fun exposeKey(vararg a: Any?): UtTracker = on("exposeKey", a)
    fun exposeName(vararg a: Any?): UtTracker = on("exposeName", a)
    fun exposeOn(vararg a: Any?): UtTracker = on("exposeOn", a)
    /**
     * The one name matched exactly by the with-arguments send rule: exposeOnce(view) records the
     * view, makes the hit an exposure and sends it; called empty it is in SEND_NAMES and sends
     * too.
     */
    fun exposeOnce(vararg a: Any?): UtTracker = on("exposeOnce", a)
    fun exposePage(vararg a: Any?): UtTracker = on("exposePage", a)
    fun exposeProperty(vararg a: Any?): UtTracker = on("exposeProperty", a)
    fun exposeSpm(vararg a: Any?): UtTracker = on("exposeSpm", a)
    fun exposeView(vararg a: Any?): UtTracker = on("exposeView", a)
    fun exposure(vararg a: Any?): UtTracker = on("exposure", a)
    fun exposureArg(vararg a: Any?): UtTracker = on("exposureArg", a)
    fun exposureArgs(vararg a: Any?): UtTracker = on("exposureArgs", a)
    fun exposureBuilder(vararg a: Any?): UtTracker = on("exposureBuilder", a)
    fun exposureBuilderFor(vararg a: Any?): UtTracker = on("exposureBuilderFor", a)
    fun exposureCat(vararg a: Any?): UtTracker = on("exposureCat", a)
    fun exposureCommit(vararg a: Any?): UtTracker = on("exposureCommit", a)
    fun exposureDog(vararg a: Any?): UtTracker = on("exposureDog", a)
    fun exposureId(vararg a: Any?): UtTracker = on("exposureId", a)
    fun exposureName(vararg a: Any?): UtTracker = on("exposureName", a)
    fun exposureOf(vararg a: Any?): UtTracker = on("exposureOf", a)
    fun exposureSpm(vararg a: Any?): UtTracker = on("exposureSpm", a)
    fun exposureTracker(vararg a: Any?): UtTracker = on("exposureTracker", a)
    fun exposureView(vararg a: Any?): UtTracker = on("exposureView", a)
    fun exposures(vararg a: Any?): UtTracker = on("exposures", a)
    fun extra(vararg a: Any?): UtTracker = on("extra", a)
    fun extraParam(vararg a: Any?): UtTracker = on("extraParam", a)
    fun forEvent(vararg a: Any?): UtTracker = on("forEvent", a)
    fun forExposure(vararg a: Any?): UtTracker = on("forExposure", a)
    fun forView(vararg a: Any?): UtTracker = on("forView", a)
    fun from(vararg a: Any?): UtTracker = on("from", a)
    fun fullSpm(vararg a: Any?): UtTracker = on("fullSpm", a)
    fun getClick(vararg a: Any?): UtTracker = on("getClick", a)
    fun getClickCat(vararg a: Any?): UtTracker = on("getClickCat", a)
    fun getExposure(vararg a: Any?): UtTracker = on("getExposure", a)
    fun getTrackInfo(vararg a: Any?): UtTracker = on("getTrackInfo", a)
    fun getTracker(vararg a: Any?): UtTracker = on("getTracker", a)
    /**
     * kindOf reads the bare name i as a custom event; a lone value then falls to the odd-list
     * branch and becomes the name.
     */
    fun i(vararg a: Any?): UtTracker = on("i", a)
    fun id(vararg a: Any?): UtTracker = on("id", a)
    fun immediate(vararg a: Any?): UtTracker = on("immediate", a)
    fun j(vararg a: Any?): UtTracker = on("j", a)
    fun jump(vararg a: Any?): UtTracker = on("jump", a)
    fun jumpable(vararg a: Any?): UtTracker = on("jumpable", a)
    fun k(vararg a: Any?): UtTracker = on("k", a)
    fun kvArgs(vararg a: Any?): UtTracker = on("kvArgs", a)
    fun location(vararg a: Any?): UtTracker = on("location", a)
    fun markDiagnostic(vararg a: Any?): UtTracker = on("markDiagnostic", a)
    fun markPopup(vararg a: Any?): UtTracker = on("markPopup", a)
    /**
     * n, like k and a, is a send name when called without arguments; with arguments it only stores
     * values.
     */
    fun n(vararg a: Any?): UtTracker = on("n", a)
    /**
     * name(x) sets the hit's name through NAME_NAMES; name() with no arguments changes nothing on
     * a hit and returns it.
     */
    fun name(vararg a: Any?): UtTracker = on("name", a)
    fun needCount(vararg a: Any?): UtTracker = on("needCount", a)
    fun needLogin(vararg a: Any?): UtTracker = on("needLogin", a)
    fun newBuilder(vararg a: Any?): UtTracker = on("newBuilder", a)
    fun newCat(vararg a: Any?): UtTracker = on("newCat", a)
    fun newClick(vararg a: Any?): UtTracker = on("newClick", a)
    fun newClickBuilder(vararg a: Any?): UtTracker = on("newClickBuilder", a)
    fun newClickCat(vararg a: Any?): UtTracker = on("newClickCat", a)
    fun newClickEvent(vararg a: Any?): UtTracker = on("newClickEvent", a)
    fun newCustomEvent(vararg a: Any?): UtTracker = on("newCustomEvent", a)
    fun newDog(vararg a: Any?): UtTracker = on("newDog", a)
    /**
     * From the hub, newEvent() starts a custom hit that waits for a send-type call, as
     * UtCommitHelper and UtLogger use it; newEvent("x") would also name it x.
     */
    fun newEvent(vararg a: Any?): UtTracker = on("newEvent", a)
    fun newEventBuilder(vararg a: Any?): UtTracker = on("newEventBuilder", a)
    fun newEventWithPage(vararg a: Any?): UtTracker = on("newEventWithPage", a)
    fun newExpose(vararg a: Any?): UtTracker = on("newExpose", a)
    fun newExposeBuilder(vararg a: Any?): UtTracker = on("newExposeBuilder", a)
    fun newExposeCat(vararg a: Any?): UtTracker = on("newExposeCat", a)
    fun newExposeEvent(vararg a: Any?): UtTracker = on("newExposeEvent", a)
    fun newExposure(vararg a: Any?): UtTracker = on("newExposure", a)
    fun newExposureDog(vararg a: Any?): UtTracker = on("newExposureDog", a)
    fun newExposureEvent(vararg a: Any?): UtTracker = on("newExposureEvent", a)
    fun newHomePage(vararg a: Any?): UtTracker = on("newHomePage", a)
    fun newUpdateBuilder(vararg a: Any?): UtTracker = on("newUpdateBuilder", a)
    fun newViewExposureDog(vararg a: Any?): UtTracker = on("newViewExposureDog", a)
    fun o(vararg a: Any?): UtTracker = on("o", a)
    fun obtainBuilder(vararg a: Any?): UtTracker = on("obtainBuilder", a)
    fun p(vararg a: Any?): UtTracker = on("p", a)
    /**
     * page("Page_X") sets the hit's page; further values become spm parts, so page("Page_X",
     * "top", "1") also gives spm "top.1" on a fresh hit.
     */
    fun page(vararg a: Any?): UtTracker = on("page", a)
    fun pageAppear(vararg a: Any?): UtTracker = on("pageAppear", a)
    fun pageClick(vararg a: Any?): UtTracker = on("pageClick", a)
    fun pageDisappear(vararg a: Any?): UtTracker = on("pageDisappear", a)
    fun pageExposure(vararg a: Any?): UtTracker = on("pageExposure", a)
    fun pageName(vararg a: Any?): UtTracker = on("pageName", a)
    fun pageSpm(vararg a: Any?): UtTracker = on("pageSpm", a)
    fun pageSpmC(vararg a: Any?): UtTracker = on("pageSpmC", a)
    fun pageTracker(vararg a: Any?): UtTracker = on("pageTracker", a)
    fun param(vararg a: Any?): UtTracker = on("param", a)
    /**
     * Takes a Map, merged into the arguments, or an even key/value list; UtControlTracker casts
     * its String varargs to Object[] so they arrive as separate values.
     */
    fun params(vararg a: Any?): UtTracker = on("params", a)
    fun position(vararg a: Any?): UtTracker = on("position", a)
    fun prop(vararg a: Any?): UtTracker = on("prop", a)
    fun property(vararg a: Any?): UtTracker = on("property", a)
    /**
     * Used with one key and value, as UtCommitHelper does: put("arg1", "") stores arg1 with an
     * empty value; an odd list would take its first value as the name.
     */
    fun put(vararg a: Any?): UtTracker = on("put", a)
    fun putArg(vararg a: Any?): UtTracker = on("putArg", a)
    fun putArgs(vararg a: Any?): UtTracker = on("putArgs", a)
    fun putExposeArg(vararg a: Any?): UtTracker = on("putExposeArg", a)
    fun r(vararg a: Any?): UtTracker = on("r", a)
    fun realtime(vararg a: Any?): UtTracker = on("realtime", a)
    /**
     * With arguments this is sent at once by the record prefix; record() alone is not a send name
     * and only returns the hit.
     */
    fun record(vararg a: Any?): UtTracker = on("record", a)
    fun register(vararg a: Any?): UtTracker = on("register", a)
    fun registerPage(vararg a: Any?): UtTracker = on("registerPage", a)
    fun replace(vararg a: Any?): UtTracker = on("replace", a)
    fun report(vararg a: Any?): UtTracker = on("report", a)
    fun reportExpose(vararg a: Any?): UtTracker = on("reportExpose", a)
    fun s(vararg a: Any?): UtTracker = on("s", a)
    /**
     * Public entry for sending: send() sends this hit, send(values...) reads them first and then
     * sends; called on the hub it sends a fresh hit built from these arguments and the current
     * page.
     */
    fun send(vararg a: Any?): UtTracker = on("send", a)
    fun sendClick(vararg a: Any?): UtTracker = on("sendClick", a)
    fun sendClickEvent(vararg a: Any?): UtTracker = on("sendClickEvent", a)
    fun sendControlHit(vararg a: Any?): UtTracker = on("sendControlHit", a)
    fun sendCustomMap(vararg a: Any?): UtTracker = on("sendCustomMap", a)
    fun sendExpose(vararg a: Any?): UtTracker = on("sendExpose", a)
    fun sendExposure(vararg a: Any?): UtTracker = on("sendExposure", a)
    fun set(vararg a: Any?): UtTracker = on("set", a)
    fun setAction(vararg a: Any?): UtTracker = on("setAction", a)
    fun setArea(vararg a: Any?): UtTracker = on("setArea", a)
    fun setArg(vararg a: Any?): UtTracker = on("setArg", a)
    fun setArg1(vararg a: Any?): UtTracker = on("setArg1", a)
    fun setArgs(vararg a: Any?): UtTracker = on("setArgs", a)
    fun setArgs1(vararg a: Any?): UtTracker = on("setArgs1", a)
    fun setAutoExpose(vararg a: Any?): UtTracker = on("setAutoExpose", a)
    fun setAutoJump(vararg a: Any?): UtTracker = on("setAutoJump", a)
    fun setCategory(vararg a: Any?): UtTracker = on("setCategory", a)
    fun setClick(vararg a: Any?): UtTracker = on("setClick", a)
    fun setClickControlName(vararg a: Any?): UtTracker = on("setClickControlName", a)
    fun setClickEvent(vararg a: Any?): UtTracker = on("setClickEvent", a)
    fun setClickParams(vararg a: Any?): UtTracker = on("setClickParams", a)
    fun setClickSpm(vararg a: Any?): UtTracker = on("setClickSpm", a)
    fun setControlAndButtonName(vararg a: Any?): UtTracker = on("setControlAndButtonName", a)
    fun setControlArgs(vararg a: Any?): UtTracker = on("setControlArgs", a)
    fun setControlName(vararg a: Any?): UtTracker = on("setControlName", a)
    fun setControlSpm(vararg a: Any?): UtTracker = on("setControlSpm", a)
    fun setDmtr(vararg a: Any?): UtTracker = on("setDmtr", a)
    fun setDmtrPageLevel(vararg a: Any?): UtTracker = on("setDmtrPageLevel", a)
    fun setEnable(vararg a: Any?): UtTracker = on("setEnable", a)
    fun setEnabled(vararg a: Any?): UtTracker = on("setEnabled", a)
    fun setEvenid(vararg a: Any?): UtTracker = on("setEvenid", a)
    fun setEvent(vararg a: Any?): UtTracker = on("setEvent", a)
    fun setEventId(vararg a: Any?): UtTracker = on("setEventId", a)
    fun setEventName(vararg a: Any?): UtTracker = on("setEventName", a)
    fun setEventWithPage(vararg a: Any?): UtTracker = on("setEventWithPage", a)
    fun setExposeArgs(vararg a: Any?): UtTracker = on("setExposeArgs", a)
    fun setExposeControlName(vararg a: Any?): UtTracker = on("setExposeControlName", a)
    fun setExposeId(vararg a: Any?): UtTracker = on("setExposeId", a)
    fun setExposeKey(vararg a: Any?): UtTracker = on("setExposeKey", a)
    fun setExposeName(vararg a: Any?): UtTracker = on("setExposeName", a)
    fun setExposePage(vararg a: Any?): UtTracker = on("setExposePage", a)
    fun setExposeParams(vararg a: Any?): UtTracker = on("setExposeParams", a)
    fun setExposeSpm(vararg a: Any?): UtTracker = on("setExposeSpm", a)
    fun setExposeTag(vararg a: Any?): UtTracker = on("setExposeTag", a)
    fun setExposureArgs(vararg a: Any?): UtTracker = on("setExposureArgs", a)
    fun setExposureEvent(vararg a: Any?): UtTracker = on("setExposureEvent", a)
    fun setExposureId(vararg a: Any?): UtTracker = on("setExposureId", a)
    fun setExposureName(vararg a: Any?): UtTracker = on("setExposureName", a)
    fun setExposureSpm(vararg a: Any?): UtTracker = on("setExposureSpm", a)
    fun setExposureTag(vararg a: Any?): UtTracker = on("setExposureTag", a)
    fun setFixedArgs(vararg a: Any?): UtTracker = on("setFixedArgs", a)
    fun setFlag(vararg a: Any?): UtTracker = on("setFlag", a)
    fun setFullSpm(vararg a: Any?): UtTracker = on("setFullSpm", a)
    fun setImmediate(vararg a: Any?): UtTracker = on("setImmediate", a)
    fun setImmediately(vararg a: Any?): UtTracker = on("setImmediately", a)
    fun setItemId(vararg a: Any?): UtTracker = on("setItemId", a)
    fun setJump(vararg a: Any?): UtTracker = on("setJump", a)
    fun setName(vararg a: Any?): UtTracker = on("setName", a)
    fun setNavEnabled(vararg a: Any?): UtTracker = on("setNavEnabled", a)
    fun setNavigate(vararg a: Any?): UtTracker = on("setNavigate", a)
    fun setNeedCommit(vararg a: Any?): UtTracker = on("setNeedCommit", a)
    fun setNeedSpm(vararg a: Any?): UtTracker = on("setNeedSpm", a)
    fun setOnce(vararg a: Any?): UtTracker = on("setOnce", a)
    fun setPage(vararg a: Any?): UtTracker = on("setPage", a)
    /**
     * Kept out of the page branch by "args", so setPageArgs("k", "v") adds k=v, and a Map argument
     * is merged.
     */
    fun setPageArgs(vararg a: Any?): UtTracker = on("setPageArgs", a)
    fun setPageInfo(vararg a: Any?): UtTracker = on("setPageInfo", a)
    fun setPageJump(vararg a: Any?): UtTracker = on("setPageJump", a)
    fun setPageLevel(vararg a: Any?): UtTracker = on("setPageLevel", a)
    /**
     * Sets only the hit's page; on the hub it starts and returns a new hit and leaves the current
     * page alone, which only page enters such as updatePageName change.
     */
    fun setPageName(vararg a: Any?): UtTracker = on("setPageName", a)
    /**
     * With exactly two values it registers page to spm in the shared table and returns the hit
     * unsent; otherwise its values become the hit's spm parts.
     */
    fun setPageSpm(vararg a: Any?): UtTracker = on("setPageSpm", a)
    fun setParam(vararg a: Any?): UtTracker = on("setParam", a)
    fun setParams(vararg a: Any?): UtTracker = on("setParams", a)
    fun setPending(vararg a: Any?): UtTracker = on("setPending", a)
    fun setPosition(vararg a: Any?): UtTracker = on("setPosition", a)
    fun setProperties(vararg a: Any?): UtTracker = on("setProperties", a)
    fun setRealtime(vararg a: Any?): UtTracker = on("setRealtime", a)
    fun setReport(vararg a: Any?): UtTracker = on("setReport", a)
    fun setReportNow(vararg a: Any?): UtTracker = on("setReportNow", a)
    fun setRnPage(vararg a: Any?): UtTracker = on("setRnPage", a)
    fun setSampling(vararg a: Any?): UtTracker = on("setSampling", a)
    fun setScmAndSpm(vararg a: Any?): UtTracker = on("setScmAndSpm", a)
    fun setSendImmediately(vararg a: Any?): UtTracker = on("setSendImmediately", a)
    fun setSlide(vararg a: Any?): UtTracker = on("setSlide", a)
    /**
     * Three forms: exactly (view, spm) binds the view in viewSpms; two plain values (page, spm)
     * set the hit's page and spm; any other number of plain values goes to putSpm.
     */
    fun setSpm(vararg a: Any?): UtTracker = on("setSpm", a)
    fun setSpmA(vararg a: Any?): UtTracker = on("setSpmA", a)
    fun setSpmB(vararg a: Any?): UtTracker = on("setSpmB", a)
    fun setSpmBC(vararg a: Any?): UtTracker = on("setSpmBC", a)
    fun setSpmBlock(vararg a: Any?): UtTracker = on("setSpmBlock", a)
    fun setSpmC(vararg a: Any?): UtTracker = on("setSpmC", a)
    fun setSpmCD(vararg a: Any?): UtTracker = on("setSpmCD", a)
    fun setSpmD(vararg a: Any?): UtTracker = on("setSpmD", a)
    fun setSpmEnabled(vararg a: Any?): UtTracker = on("setSpmEnabled", a)
    fun setSpmId(vararg a: Any?): UtTracker = on("setSpmId", a)
    fun setSpmItem(vararg a: Any?): UtTracker = on("setSpmItem", a)
    fun setTrackInfo(vararg a: Any?): UtTracker = on("setTrackInfo", a)
    fun setTrackParams(vararg a: Any?): UtTracker = on("setTrackParams", a)
    fun setTrackPage(vararg a: Any?): UtTracker = on("setTrackPage", a)
    fun setUniqueId(vararg a: Any?): UtTracker = on("setUniqueId", a)
    fun setUniqueKey(vararg a: Any?): UtTracker = on("setUniqueKey", a)
    fun setUseSpm(vararg a: Any?): UtTracker = on("setUseSpm", a)
    /**
     * Only the hub stores the account; on a hit the two values are read as one key/value pair.
     */
    fun setUserAccount(vararg a: Any?): UtTracker = on("setUserAccount", a)
    fun setWithPage(vararg a: Any?): UtTracker = on("setWithPage", a)
    fun setWithPageProps(vararg a: Any?): UtTracker = on("setWithPageProps", a)
    /**
     * One dotted value replaces the spm and several parts are appended: spm("a2o4t.home.top.1")
     * replaces, spm("top", "1") appends "top.1".
     */
    fun spm(vararg a: Any?): UtTracker = on("spm", a)
    fun spmCD(vararg a: Any?): UtTracker = on("spmCD", a)
    fun spmCd(vararg a: Any?): UtTracker = on("spmCd", a)
    fun spmEventBuilder(vararg a: Any?): UtTracker = on("spmEventBuilder", a)
    fun spmId(vararg a: Any?): UtTracker = on("spmId", a)
    fun spmInPage(vararg a: Any?): UtTracker = on("spmInPage", a)
    fun spmParts(vararg a: Any?): UtTracker = on("spmParts", a)
    fun spmPrefix(vararg a: Any?): UtTracker = on("spmPrefix", a)
    fun spmWithPage(vararg a: Any?): UtTracker = on("spmWithPage", a)
    fun spmb(vararg a: Any?): UtTracker = on("spmb", a)
    fun spmcd(vararg a: Any?): UtTracker = on("spmcd", a)
    fun startPage(vararg a: Any?): UtTracker = on("startPage", a)
    fun submit(vararg a: Any?): UtTracker = on("submit", a)
    fun t(vararg a: Any?): UtTracker = on("t", a)
    fun target(vararg a: Any?): UtTracker = on("target", a)
    fun timer(vararg a: Any?): UtTracker = on("timer", a)
    fun tracer(vararg a: Any?): UtTracker = on("tracer", a)
    fun tracerFor(vararg a: Any?): UtTracker = on("tracerFor", a)
    /**
     * track() and track(...) both send: empty through SEND_NAMES, with arguments through the track
     * prefix.
     */
    fun track(vararg a: Any?): UtTracker = on("track", a)
    fun trackArticle(vararg a: Any?): UtTracker = on("trackArticle", a)
    /**
     * From the hub this starts a click, reads the values and sends; trackClick("btn") names the
     * hit "btn" because the name contains "click".
     */
    fun trackClick(vararg a: Any?): UtTracker = on("trackClick", a)
    fun trackComment(vararg a: Any?): UtTracker = on("trackComment", a)
    fun trackControl(vararg a: Any?): UtTracker = on("trackControl", a)
    fun trackControlOnPage(vararg a: Any?): UtTracker = on("trackControlOnPage", a)
    fun trackControlWithPageProps(vararg a: Any?): UtTracker = on("trackControlWithPageProps", a)
    fun trackCustomEvent(vararg a: Any?): UtTracker = on("trackCustomEvent", a)
    fun trackEvent(vararg a: Any?): UtTracker = on("trackEvent", a)
    fun trackExpose(vararg a: Any?): UtTracker = on("trackExpose", a)
    fun trackPage(vararg a: Any?): UtTracker = on("trackPage", a)
    fun trackSelectSchedule(vararg a: Any?): UtTracker = on("trackSelectSchedule", a)
    fun trackShareUrl(vararg a: Any?): UtTracker = on("trackShareUrl", a)
    fun trackView(vararg a: Any?): UtTracker = on("trackView", a)
    fun tracker(vararg a: Any?): UtTracker = on("tracker", a)
    fun u(vararg a: Any?): UtTracker = on("u", a)
    fun uniqueId(vararg a: Any?): UtTracker = on("uniqueId", a)
    fun uniqueKey(vararg a: Any?): UtTracker = on("uniqueKey", a)
    fun updateNextPageProperties(vararg a: Any?): UtTracker = on("updateNextPageProperties", a)
    fun updateNextSpm(vararg a: Any?): UtTracker = on("updateNextSpm", a)
    /**
     * On the hub this is a page enter that returns the hub, as UTPageTracker uses through
     * UtTracker.instance for both pageEnter and pageLeave; on a hit it only sets that hit's page
     * through read().
     */
    fun updatePageName(vararg a: Any?): UtTracker = on("updatePageName", a)
    fun updatePageProperties(vararg a: Any?): UtTracker = on("updatePageProperties", a)
    fun updateSpm(vararg a: Any?): UtTracker = on("updateSpm", a)
    fun uploadStatus(vararg a: Any?): UtTracker = on("uploadStatus", a)
    fun v(vararg a: Any?): UtTracker = on("v", a)
    fun value(vararg a: Any?): UtTracker = on("value", a)
    fun view(vararg a: Any?): UtTracker = on("view", a)
    fun viewClick(vararg a: Any?): UtTracker = on("viewClick", a)
    fun viewClickCat(vararg a: Any?): UtTracker = on("viewClickCat", a)
    fun viewExposure(vararg a: Any?): UtTracker = on("viewExposure", a)
    fun w(vararg a: Any?): UtTracker = on("w", a)
    /**
     * with(map) merges arguments; with(view) makes the hit an exposure of that view while it is
     * still custom.
     */
    fun with(vararg a: Any?): UtTracker = on("with", a)
    fun withArea(vararg a: Any?): UtTracker = on("withArea", a)
    fun withArg(vararg a: Any?): UtTracker = on("withArg", a)
    fun withArgs(vararg a: Any?): UtTracker = on("withArgs", a)
    fun withDmtr(vararg a: Any?): UtTracker = on("withDmtr", a)
    fun withKey(vararg a: Any?): UtTracker = on("withKey", a)
    fun viewInfo(vararg a: Any?): UtTracker = on("viewInfo", a)
    fun withBlock(vararg a: Any?): UtTracker = on("withBlock", a)
    fun withClickSpm(vararg a: Any?): UtTracker = on("withClickSpm", a)
    fun withControlName(vararg a: Any?): UtTracker = on("withControlName", a)
    fun withEnable(vararg a: Any?): UtTracker = on("withEnable", a)
    fun withEventId(vararg a: Any?): UtTracker = on("withEventId", a)
    fun withEventName(vararg a: Any?): UtTracker = on("withEventName", a)
    fun withExposeName(vararg a: Any?): UtTracker = on("withExposeName", a)
    fun withExposeSpm(vararg a: Any?): UtTracker = on("withExposeSpm", a)
    fun withExposure(vararg a: Any?): UtTracker = on("withExposure", a)
    fun withFlag(vararg a: Any?): UtTracker = on("withFlag", a)
    fun withId(vararg a: Any?): UtTracker = on("withId", a)
    fun withItem(vararg a: Any?): UtTracker = on("withItem", a)
    fun withName(vararg a: Any?): UtTracker = on("withName", a)
    fun withValue(vararg a: Any?): UtTracker = on("withValue", a)
    fun withNextPageUpdate(vararg a: Any?): UtTracker = on("withNextPageUpdate", a)
    fun withOpenNewPage(vararg a: Any?): UtTracker = on("withOpenNewPage", a)
    fun withPage(vararg a: Any?): UtTracker = on("withPage", a)
    fun withPageName(vararg a: Any?): UtTracker = on("withPageName", a)
    fun withPageProps(vararg a: Any?): UtTracker = on("withPageProps", a)
    fun withParam(vararg a: Any?): UtTracker = on("withParam", a)
    fun withParams(vararg a: Any?): UtTracker = on("withParams", a)
    fun withSection(vararg a: Any?): UtTracker = on("withSection", a)
    fun withSpm(vararg a: Any?): UtTracker = on("withSpm", a)
    fun withSpmC(vararg a: Any?): UtTracker = on("withSpmC", a)
    fun withSpmD(vararg a: Any?): UtTracker = on("withSpmD", a)
    fun withUniqueId(vararg a: Any?): UtTracker = on("withUniqueId", a)
    fun withView(vararg a: Any?): UtTracker = on("withView", a)
    /**
     * y is in SPM_NAMES and so takes spm parts, while z is in PAGE_SPM_NAMES and sets the page
     * first.
     */
    fun y(vararg a: Any?): UtTracker = on("y", a)
    fun z(vararg a: Any?): UtTracker = on("z", a)

    /**
     * Shared state of the hub and of every hit: the current page, page and view spms, the pending
     * click spm, delegates and recent hits live here once for the class, so all instances see each
     * other's changes.
     */
    companion object {
        private const val TAG = "UtTracker"
        // Cap on recentHits; send() drops the oldest entries beyond it.
        private const val MAX_HITS = 200
        // The single hub, built with isHub true; every alias field, getInstance and companion
        // forwarder below returns it or calls on() on it.
        private val HUB = UtTracker(true)
        // Names that send when called without arguments, compared as written; isSendName adds any
        // lowercased send, commit, report or submit prefix.
        private val SEND_NAMES = setOf("send", "commit", "report", "submit", "build", "n", "k", "a", "export",
            "end", "track", "exposeOnce", "trackExpose", "replace")
        // Single-letter names routed to the page branch of read(), compared as written.
        private val PAGE_SPM_NAMES = setOf("v", "r", "B", "z")
        // Names routed to the spm branch of read(), compared as written.
        private val SPM_NAMES = setOf("A", "C", "y")
        // Names whose lone value becomes the hit's name.
        private val NAME_NAMES = setOf("o", "j", "b", "name", "id", "t")
        /** Calls on the hub that make a page the current one (with its spm when given). */
        private val PAGE_ENTER_NAMES = setOf("updatepagename", "enterpage", "registerpage", "startpage", "pageappear")

        // Set by page enters on the hub and by any Activity argument; hits without their own page
        // take it at send time.
        private var currentPageName: String? = null
        // Spm of the last sent click or recordClick; it stays set after being consumed and is
        // reported as spm-url by getSpmParams.
        private var lastSpm: String? = null
        // Starts true, so before any click getSpm on the hub is null and isSpmConsumed reports
        // true.
        private var lastSpmConsumed = true
        // Written by setUserAccount on the hub from its first plain value; the second goes to
        // userId.
        private var userNick: String? = null
        private var userId: String? = null
        // Page name to spm, filled by page enters with two values and by setPageSpm with exactly
        // two; a later registration for the same page replaces the earlier one.
        private val pageSpms = HashMap<String, String>()
        // Weak keys, so binding a view through setSpm does not keep it in memory; every access
        // locks on the map.
        private val viewSpms = java.util.WeakHashMap<View, String>()
        // One delegate per class, replaced on re-creation; every access locks on the map.
        private val delegates = HashMap<Class<*>, Any>()

        /** The latest hits, oldest first. */
        @JvmField val recentHits: MutableList<Map<String, String>> = ArrayList()

        // Application context of the last Activity or Context passed to on(); null until then, and
        // the Activity itself is never stored.
        @JvmField var context: Context? = null

        // All these fields name the same hub object, so Java code such as
        // UtTracker.instance.updatePageName(...) or UtTracker.INSTANCE.click() calls the instance
        // methods on the hub, where each non-page-enter call starts a new hit.
        @JvmField val CLICK_EVENT_ID: UtTracker = HUB
        @JvmField val DEFAULT: UtTracker = HUB
        @JvmField val DEFAULT_PAGE: UtTracker = HUB
        @JvmField val INSTANCE: UtTracker = HUB
        @JvmField val PAGE: UtTracker = HUB
        @JvmField val SALES_ORDER: UtTracker = HUB
        @JvmField val builder: UtTracker = HUB
        @JvmField val current: UtTracker = HUB
        @JvmField val currentPage: UtTracker = HUB
        @JvmField val defaultPage: UtTracker = HUB
        @JvmField val expose: UtTracker = HUB
        @JvmField val exposure: UtTracker = HUB
        @JvmField val g: UtTracker = HUB
        @JvmField val hub: UtTracker = HUB
        @JvmField val instance: UtTracker = HUB
        @JvmField val page: UtTracker = HUB
        // Despite its name this field is the hub; the current page name comes from
        // getCurrentPageName.
        @JvmField val pageName: UtTracker = HUB
        @JvmField val shared: UtTracker = HUB
        @JvmField val sharedInstance: UtTracker = HUB
        @JvmField val spmTracker: UtTracker = HUB
        @JvmField val statsHub: UtTracker = HUB
        @JvmField val trackTarget: UtTracker = HUB
        @JvmField val tracker: UtTracker = HUB
        // Companion forwarders for Kotlin calls written as UtTracker.name(...): each calls on() on
        // the hub, so it starts a new hit just like the instance method on the hub. Without
        // @JvmStatic, Java reaches them only through UtTracker.Companion.
        fun bindTo(vararg a: Any?): UtTracker = HUB.on("bindTo", a)
        fun builder(vararg a: Any?): UtTracker = HUB.on("builder", a)
        // UtTracker.click() starts a click hit; UtTracker.click("btn", "k", "v") also sends it at
        // once.
        fun click(vararg a: Any?): UtTracker = HUB.on("click", a)
        fun clickBuilder(vararg a: Any?): UtTracker = HUB.on("clickBuilder", a)
        fun clickCat(vararg a: Any?): UtTracker = HUB.on("clickCat", a)
        fun clickEvent(vararg a: Any?): UtTracker = HUB.on("clickEvent", a)
        fun clickTracker(vararg a: Any?): UtTracker = HUB.on("clickTracker", a)
        fun clickView(vararg a: Any?): UtTracker = HUB.on("clickView", a)
        fun customEvent(vararg a: Any?): UtTracker = HUB.on("customEvent", a)
        fun event(vararg a: Any?): UtTracker = HUB.on("event", a)
        fun expose(vararg a: Any?): UtTracker = HUB.on("expose", a)
        fun exposeBuilder(vararg a: Any?): UtTracker = HUB.on("exposeBuilder", a)
        fun exposeEvent(vararg a: Any?): UtTracker = HUB.on("exposeEvent", a)
        fun exposeView(vararg a: Any?): UtTracker = HUB.on("exposeView", a)
        fun exposure(vararg a: Any?): UtTracker = HUB.on("exposure", a)
        fun exposureCat(vararg a: Any?): UtTracker = HUB.on("exposureCat", a)
        fun exposureDog(vararg a: Any?): UtTracker = HUB.on("exposureDog", a)
        fun exposureOf(vararg a: Any?): UtTracker = HUB.on("exposureOf", a)
        fun exposureView(vararg a: Any?): UtTracker = HUB.on("exposureView", a)
        fun from(vararg a: Any?): UtTracker = HUB.on("from", a)
        fun getTracker(vararg a: Any?): UtTracker = HUB.on("getTracker", a)
        fun newBuilder(vararg a: Any?): UtTracker = HUB.on("newBuilder", a)
        fun newClick(vararg a: Any?): UtTracker = HUB.on("newClick", a)
        fun newClickCat(vararg a: Any?): UtTracker = HUB.on("newClickCat", a)
        fun newClickEvent(vararg a: Any?): UtTracker = HUB.on("newClickEvent", a)
        fun newCustomEvent(vararg a: Any?): UtTracker = HUB.on("newCustomEvent", a)
        fun newEvent(vararg a: Any?): UtTracker = HUB.on("newEvent", a)
        fun newExposureDog(vararg a: Any?): UtTracker = HUB.on("newExposureDog", a)
        fun newViewExposureDog(vararg a: Any?): UtTracker = HUB.on("newViewExposureDog", a)
        fun pageClick(vararg a: Any?): UtTracker = HUB.on("pageClick", a)
        fun pageExposure(vararg a: Any?): UtTracker = HUB.on("pageExposure", a)
        fun record(vararg a: Any?): UtTracker = HUB.on("record", a)
        fun setExposeParams(vararg a: Any?): UtTracker = HUB.on("setExposeParams", a)
        fun setExposeTag(vararg a: Any?): UtTracker = HUB.on("setExposeTag", a)
        fun trackClick(vararg a: Any?): UtTracker = HUB.on("trackClick", a)
        fun trackControl(vararg a: Any?): UtTracker = HUB.on("trackControl", a)
        fun trackCustomEvent(vararg a: Any?): UtTracker = HUB.on("trackCustomEvent", a)
        fun trackPage(vararg a: Any?): UtTracker = HUB.on("trackPage", a)
        fun viewClick(vararg a: Any?): UtTracker = HUB.on("viewClick", a)
        fun viewClickCat(vararg a: Any?): UtTracker = HUB.on("viewClickCat", a)
        fun viewExposure(vararg a: Any?): UtTracker = HUB.on("viewExposure", a)
        fun with(vararg a: Any?): UtTracker = HUB.on("with", a)
        fun withView(vararg a: Any?): UtTracker = HUB.on("withView", a)
        // Fixed-arity @JvmStatic versions, callable from Java as UtTracker.name(...) with plain
        // arguments passed to on() in order; UserTracker.setUser reaches setUserAccount(null,
        // trackingId) this way.
        @JvmStatic fun a(a0: Any?, a1: Any?): UtTracker = HUB.on("a", arrayOf<Any?>(a0, a1))
        @JvmStatic fun addProperty(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("addProperty", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun attach(a0: Any?): UtTracker = HUB.on("attach", arrayOf<Any?>(a0))
        // Three values on the hub: a0 becomes the name and a1=a2 an argument (odd list), and the
        // click is sent at once, so click("buy", "id", "7") logs a click named buy with id=7.
        @JvmStatic fun click(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("click", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun clickArticleComment(a0: Any?, a1: Any?): UtTracker = HUB.on("clickArticleComment", arrayOf<Any?>(a0, a1))
        @JvmStatic fun clickArticleDetail(a0: Any?, a1: Any?): UtTracker = HUB.on("clickArticleDetail", arrayOf<Any?>(a0, a1))
        @JvmStatic fun clickArticleLike(a0: Any?, a1: Any?): UtTracker = HUB.on("clickArticleLike", arrayOf<Any?>(a0, a1))
        // Four values pair up as a0=a1 and a2=a3 with no name, then the click prefix sends it from
        // the hub.
        @JvmStatic fun clickEvent(a0: Any?, a1: Any?, a2: Any?, a3: Any?): UtTracker = HUB.on("clickEvent", arrayOf<Any?>(a0, a1, a2, a3))
        @JvmStatic fun clickShowBuy(a0: Any?, a1: Any?): UtTracker = HUB.on("clickShowBuy", arrayOf<Any?>(a0, a1))
        @JvmStatic fun clickShowDetail(a0: Any?, a1: Any?): UtTracker = HUB.on("clickShowDetail", arrayOf<Any?>(a0, a1))
        @JvmStatic fun register(a0: Any?): UtTracker = HUB.on("register", arrayOf<Any?>(a0))
        // Four values become two pairs on a fresh custom hit, which is then sent.
        @JvmStatic fun send(a0: Any?, a1: Any?, a2: Any?, a3: Any?): UtTracker = HUB.on("send", arrayOf<Any?>(a0, a1, a2, a3))
        // kindOf gives "click"; two values make one pair, three make a name plus one pair, and the
        // send prefix sends either.
        @JvmStatic fun sendClickEvent(a0: Any?, a1: Any?): UtTracker = HUB.on("sendClickEvent", arrayOf<Any?>(a0, a1))
        @JvmStatic fun sendClickEvent(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("sendClickEvent", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun sendControlHit(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("sendControlHit", arrayOf<Any?>(a0, a1, a2))
        // A leading View is taken out before reading, so setExposeArgs(view, "k", "v") leaves the
        // pair k=v on an exposure hit; the hit is not sent here.
        @JvmStatic fun setExposeArgs(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposeArgs", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposeArgs(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("setExposeArgs", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun setExposeArgs(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?): UtTracker = HUB.on("setExposeArgs", arrayOf<Any?>(a0, a1, a2, a3, a4, a5, a6, a7, a8))
        @JvmStatic fun setExposeParams(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposeParams", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposeTag(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposeTag", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposureArgs(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposureArgs", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposureId(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposureId", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposureName(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposureName", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setExposureTag(a0: Any?, a1: Any?): UtTracker = HUB.on("setExposureTag", arrayOf<Any?>(a0, a1))
        @JvmStatic fun setPageArgs(a0: Any?): UtTracker = HUB.on("setPageArgs", arrayOf<Any?>(a0))
        // With a View first this binds the view's spm in viewSpms; otherwise a0 becomes the new
        // hit's page and a1 its spm. Either way the hit is returned unsent.
        @JvmStatic fun setSpm(a0: Any?, a1: Any?): UtTracker = HUB.on("setSpm", arrayOf<Any?>(a0, a1))
        // Stores a0 as the user nick and a1 as the user id through the hub intercept in on().
        @JvmStatic fun setUserAccount(a0: Any?, a1: Any?): UtTracker = HUB.on("setUserAccount", arrayOf<Any?>(a0, a1))
        // Six values become three pairs on a new hit, sent by the track prefix.
        @JvmStatic fun trackArticle(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?): UtTracker = HUB.on("trackArticle", arrayOf<Any?>(a0, a1, a2, a3, a4, a5))
        @JvmStatic fun trackClick(a0: Any?, a1: Any?): UtTracker = HUB.on("trackClick", arrayOf<Any?>(a0, a1))
        @JvmStatic fun trackClick(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("trackClick", arrayOf<Any?>(a0, a1, a2))
        // Seven values: the first names the hit, the other six form three pairs, and the track
        // prefix sends it.
        @JvmStatic fun trackComment(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?): UtTracker = HUB.on("trackComment", arrayOf<Any?>(a0, a1, a2, a3, a4, a5, a6))
        // kindOf finds no pattern in "trackcontrol", so the hit stays custom; the lone value
        // becomes the name because the name contains "control", and the track prefix sends it.
        @JvmStatic fun trackControl(a0: Any?): UtTracker = HUB.on("trackControl", arrayOf<Any?>(a0))
        @JvmStatic fun trackControl(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("trackControl", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun trackControlOnPage(a0: Any?, a1: Any?): UtTracker = HUB.on("trackControlOnPage", arrayOf<Any?>(a0, a1))
        @JvmStatic fun trackControlOnPage(a0: Any?, a1: Any?, a2: Any?): UtTracker = HUB.on("trackControlOnPage", arrayOf<Any?>(a0, a1, a2))
        @JvmStatic fun trackControlOnPage(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?): UtTracker = HUB.on("trackControlOnPage", arrayOf<Any?>(a0, a1, a2, a3, a4, a5, a6, a7))
        @JvmStatic fun trackControlWithPageProps(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?): UtTracker = HUB.on("trackControlWithPageProps", arrayOf<Any?>(a0, a1, a2, a3, a4, a5, a6, a7))
        // Eleven values: the first names the hit and the other ten form five pairs; sent by the
        // track prefix.
        @JvmStatic fun trackCustomEvent(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?): UtTracker = HUB.on("trackCustomEvent", arrayOf<Any?>(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10))
        // Five values: a0 names the hit, a1=a2 and a3=a4 are its arguments, and it is sent.
        @JvmStatic fun trackEvent(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?): UtTracker = HUB.on("trackEvent", arrayOf<Any?>(a0, a1, a2, a3, a4))
        @JvmStatic fun trackSelectSchedule(a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?): UtTracker = HUB.on("trackSelectSchedule", arrayOf<Any?>(a0, a1, a2, a3, a4))
        @JvmStatic fun trackShareUrl(a0: Any?, a1: Any?): UtTracker = HUB.on("trackShareUrl", arrayOf<Any?>(a0, a1))

        // Vararg companion forwarders for the remaining builder names; same rules as the instance
        // methods, always run on the hub, so each returns a new hit, or the hub itself for a page
        // enter.
        fun A(vararg a: Any?): UtTracker = HUB.on("A", a)
        fun B(vararg a: Any?): UtTracker = HUB.on("B", a)
        fun C(vararg a: Any?): UtTracker = HUB.on("C", a)
        fun a(vararg a: Any?): UtTracker = HUB.on("a", a)
        fun aSPMAndTracker(vararg a: Any?): UtTracker = HUB.on("aSPMAndTracker", a)
        fun add(vararg a: Any?): UtTracker = HUB.on("add", a)
        fun addArg(vararg a: Any?): UtTracker = HUB.on("addArg", a)
        fun addArgs(vararg a: Any?): UtTracker = HUB.on("addArgs", a)
        fun addBooleanArg(vararg a: Any?): UtTracker = HUB.on("addBooleanArg", a)
        fun addExposeArg(vararg a: Any?): UtTracker = HUB.on("addExposeArg", a)
        fun addExposureArg(vararg a: Any?): UtTracker = HUB.on("addExposureArg", a)
        fun addParam(vararg a: Any?): UtTracker = HUB.on("addParam", a)
        fun addParams(vararg a: Any?): UtTracker = HUB.on("addParams", a)
        fun addProperties(vararg a: Any?): UtTracker = HUB.on("addProperties", a)
        fun addProperty(vararg a: Any?): UtTracker = HUB.on("addProperty", a)
        fun addProps(vararg a: Any?): UtTracker = HUB.on("addProps", a)
        fun arg(vararg a: Any?): UtTracker = HUB.on("arg", a)
        fun args(vararg a: Any?): UtTracker = HUB.on("args", a)
        fun asExpose(vararg a: Any?): UtTracker = HUB.on("asExpose", a)
        fun attach(vararg a: Any?): UtTracker = HUB.on("attach", a)
        fun attachTo(vararg a: Any?): UtTracker = HUB.on("attachTo", a)
        fun autoExpose(vararg a: Any?): UtTracker = HUB.on("autoExpose", a)
        fun autoSend(vararg a: Any?): UtTracker = HUB.on("autoSend", a)
        fun autoSpm(vararg a: Any?): UtTracker = HUB.on("autoSpm", a)
        fun autoTrack(vararg a: Any?): UtTracker = HUB.on("autoTrack", a)
        fun b(vararg a: Any?): UtTracker = HUB.on("b", a)
        fun begin(vararg a: Any?): UtTracker = HUB.on("begin", a)
        fun bind(vararg a: Any?): UtTracker = HUB.on("bind", a)
        fun bindTrack(vararg a: Any?): UtTracker = HUB.on("bindTrack", a)
        fun bindView(vararg a: Any?): UtTracker = HUB.on("bindView", a)
        fun block(vararg a: Any?): UtTracker = HUB.on("block", a)
        fun blockAndControl(vararg a: Any?): UtTracker = HUB.on("blockAndControl", a)
        fun build(vararg a: Any?): UtTracker = HUB.on("build", a)
        fun buildExposure(vararg a: Any?): UtTracker = HUB.on("buildExposure", a)
        fun buildParams(vararg a: Any?): UtTracker = HUB.on("buildParams", a)
        fun category(vararg a: Any?): UtTracker = HUB.on("category", a)
        fun clickArg(vararg a: Any?): UtTracker = HUB.on("clickArg", a)
        fun clickArgs(vararg a: Any?): UtTracker = HUB.on("clickArgs", a)
        fun clickArticleComment(vararg a: Any?): UtTracker = HUB.on("clickArticleComment", a)
        fun clickArticleDetail(vararg a: Any?): UtTracker = HUB.on("clickArticleDetail", a)
        fun clickArticleLike(vararg a: Any?): UtTracker = HUB.on("clickArticleLike", a)
        fun clickCommit(vararg a: Any?): UtTracker = HUB.on("clickCommit", a)
        fun clickName(vararg a: Any?): UtTracker = HUB.on("clickName", a)
        fun clickPage(vararg a: Any?): UtTracker = HUB.on("clickPage", a)
        fun clickParam(vararg a: Any?): UtTracker = HUB.on("clickParam", a)
        fun clickShowBuy(vararg a: Any?): UtTracker = HUB.on("clickShowBuy", a)
        fun clickShowDetail(vararg a: Any?): UtTracker = HUB.on("clickShowDetail", a)
        fun clickSpm(vararg a: Any?): UtTracker = HUB.on("clickSpm", a)
        fun clickable(vararg a: Any?): UtTracker = HUB.on("clickable", a)
        fun commit(vararg a: Any?): UtTracker = HUB.on("commit", a)
        fun commitExpose(vararg a: Any?): UtTracker = HUB.on("commitExpose", a)
        fun commonArgs(vararg a: Any?): UtTracker = HUB.on("commonArgs", a)
        fun control(vararg a: Any?): UtTracker = HUB.on("control", a)
        fun controlLocation(vararg a: Any?): UtTracker = HUB.on("controlLocation", a)
        fun controlName(vararg a: Any?): UtTracker = HUB.on("controlName", a)
        fun create(vararg a: Any?): UtTracker = HUB.on("create", a)
        fun createClick(vararg a: Any?): UtTracker = HUB.on("createClick", a)
        fun createEvent(vararg a: Any?): UtTracker = HUB.on("createEvent", a)
        fun createExposureDog(vararg a: Any?): UtTracker = HUB.on("createExposureDog", a)
        fun customBuilder(vararg a: Any?): UtTracker = HUB.on("customBuilder", a)
        fun d(vararg a: Any?): UtTracker = HUB.on("d", a)
        fun e(vararg a: Any?): UtTracker = HUB.on("e", a)
        fun enable(vararg a: Any?): UtTracker = HUB.on("enable", a)
        fun enableClick(vararg a: Any?): UtTracker = HUB.on("enableClick", a)
        fun enableTrack(vararg a: Any?): UtTracker = HUB.on("enableTrack", a)
        fun enabled(vararg a: Any?): UtTracker = HUB.on("enabled", a)
        fun end(vararg a: Any?): UtTracker = HUB.on("end", a)
        // A page enter: enterPage("detail") sets the current page, and enterPage("detail",
        // "a2o4t.detail") also registers its spm; it returns the hub.
        fun enterPage(vararg a: Any?): UtTracker = HUB.on("enterPage", a)
        fun eventBuilder(vararg a: Any?): UtTracker = HUB.on("eventBuilder", a)
        fun eventId(vararg a: Any?): UtTracker = HUB.on("eventId", a)
        fun eventName(vararg a: Any?): UtTracker = HUB.on("eventName", a)
        fun export(vararg a: Any?): UtTracker = HUB.on("export", a)
        fun exposeArgs(vararg a: Any?): UtTracker = HUB.on("exposeArgs", a)
        fun exposeDog(vararg a: Any?): UtTracker = HUB.on("exposeDog", a)
        fun exposeKey(vararg a: Any?): UtTracker = HUB.on("exposeKey", a)
        fun exposeName(vararg a: Any?): UtTracker = HUB.on("exposeName", a)
        fun exposeOn(vararg a: Any?): UtTracker = HUB.on("exposeOn", a)
        fun exposeOnce(vararg a: Any?): UtTracker = HUB.on("exposeOnce", a)
        fun exposePage(vararg a: Any?): UtTracker = HUB.on("exposePage", a)
        fun exposeProperty(vararg a: Any?): UtTracker = HUB.on("exposeProperty", a)
        fun exposeSpm(vararg a: Any?): UtTracker = HUB.on("exposeSpm", a)
        fun exposureArg(vararg a: Any?): UtTracker = HUB.on("exposureArg", a)
        fun exposureArgs(vararg a: Any?): UtTracker = HUB.on("exposureArgs", a)
        fun exposureBuilder(vararg a: Any?): UtTracker = HUB.on("exposureBuilder", a)
        fun exposureBuilderFor(vararg a: Any?): UtTracker = HUB.on("exposureBuilderFor", a)
        fun exposureCommit(vararg a: Any?): UtTracker = HUB.on("exposureCommit", a)
        fun exposureId(vararg a: Any?): UtTracker = HUB.on("exposureId", a)
        fun exposureName(vararg a: Any?): UtTracker = HUB.on("exposureName", a)
        fun exposureSpm(vararg a: Any?): UtTracker = HUB.on("exposureSpm", a)
        fun exposureTracker(vararg a: Any?): UtTracker = HUB.on("exposureTracker", a)
        fun exposures(vararg a: Any?): UtTracker = HUB.on("exposures", a)
        fun extra(vararg a: Any?): UtTracker = HUB.on("extra", a)
        fun extraParam(vararg a: Any?): UtTracker = HUB.on("extraParam", a)
        fun forEvent(vararg a: Any?): UtTracker = HUB.on("forEvent", a)
        fun forExposure(vararg a: Any?): UtTracker = HUB.on("forExposure", a)
        fun forView(vararg a: Any?): UtTracker = HUB.on("forView", a)
        fun fullSpm(vararg a: Any?): UtTracker = HUB.on("fullSpm", a)
        fun getClick(vararg a: Any?): UtTracker = HUB.on("getClick", a)
        fun getClickCat(vararg a: Any?): UtTracker = HUB.on("getClickCat", a)
        fun getExposure(vararg a: Any?): UtTracker = HUB.on("getExposure", a)
        fun i(vararg a: Any?): UtTracker = HUB.on("i", a)
        fun id(vararg a: Any?): UtTracker = HUB.on("id", a)
        fun immediate(vararg a: Any?): UtTracker = HUB.on("immediate", a)
        fun j(vararg a: Any?): UtTracker = HUB.on("j", a)
        fun jump(vararg a: Any?): UtTracker = HUB.on("jump", a)
        fun jumpable(vararg a: Any?): UtTracker = HUB.on("jumpable", a)
        fun k(vararg a: Any?): UtTracker = HUB.on("k", a)
        fun kvArgs(vararg a: Any?): UtTracker = HUB.on("kvArgs", a)
        fun location(vararg a: Any?): UtTracker = HUB.on("location", a)
        fun n(vararg a: Any?): UtTracker = HUB.on("n", a)
        fun name(vararg a: Any?): UtTracker = HUB.on("name", a)
        fun needCount(vararg a: Any?): UtTracker = HUB.on("needCount", a)
        fun needLogin(vararg a: Any?): UtTracker = HUB.on("needLogin", a)
        fun newCat(vararg a: Any?): UtTracker = HUB.on("newCat", a)
        fun newClickBuilder(vararg a: Any?): UtTracker = HUB.on("newClickBuilder", a)
        fun newDog(vararg a: Any?): UtTracker = HUB.on("newDog", a)
        fun newEventBuilder(vararg a: Any?): UtTracker = HUB.on("newEventBuilder", a)
        fun newEventWithPage(vararg a: Any?): UtTracker = HUB.on("newEventWithPage", a)
        fun newExpose(vararg a: Any?): UtTracker = HUB.on("newExpose", a)
        fun newExposeBuilder(vararg a: Any?): UtTracker = HUB.on("newExposeBuilder", a)
        fun newExposeCat(vararg a: Any?): UtTracker = HUB.on("newExposeCat", a)
        fun newExposeEvent(vararg a: Any?): UtTracker = HUB.on("newExposeEvent", a)
        fun newExposure(vararg a: Any?): UtTracker = HUB.on("newExposure", a)
        fun newExposureEvent(vararg a: Any?): UtTracker = HUB.on("newExposureEvent", a)
        fun newHomePage(vararg a: Any?): UtTracker = HUB.on("newHomePage", a)
        fun newUpdateBuilder(vararg a: Any?): UtTracker = HUB.on("newUpdateBuilder", a)
        fun o(vararg a: Any?): UtTracker = HUB.on("o", a)
        fun obtainBuilder(vararg a: Any?): UtTracker = HUB.on("obtainBuilder", a)
        fun p(vararg a: Any?): UtTracker = HUB.on("p", a)
        fun page(vararg a: Any?): UtTracker = HUB.on("page", a)
        // A page enter like updatePageName; pageDisappear is not one and only sets the page of a
        // new hit.
        fun pageAppear(vararg a: Any?): UtTracker = HUB.on("pageAppear", a)
        fun pageDisappear(vararg a: Any?): UtTracker = HUB.on("pageDisappear", a)
        fun pageName(vararg a: Any?): UtTracker = HUB.on("pageName", a)
        fun pageSpm(vararg a: Any?): UtTracker = HUB.on("pageSpm", a)
        fun pageSpmC(vararg a: Any?): UtTracker = HUB.on("pageSpmC", a)
        fun pageTracker(vararg a: Any?): UtTracker = HUB.on("pageTracker", a)
        fun param(vararg a: Any?): UtTracker = HUB.on("param", a)
        fun params(vararg a: Any?): UtTracker = HUB.on("params", a)
        fun position(vararg a: Any?): UtTracker = HUB.on("position", a)
        fun prop(vararg a: Any?): UtTracker = HUB.on("prop", a)
        fun property(vararg a: Any?): UtTracker = HUB.on("property", a)
        fun put(vararg a: Any?): UtTracker = HUB.on("put", a)
        fun putArg(vararg a: Any?): UtTracker = HUB.on("putArg", a)
        fun putArgs(vararg a: Any?): UtTracker = HUB.on("putArgs", a)
        fun putExposeArg(vararg a: Any?): UtTracker = HUB.on("putExposeArg", a)
        fun r(vararg a: Any?): UtTracker = HUB.on("r", a)
        fun realtime(vararg a: Any?): UtTracker = HUB.on("realtime", a)
        fun register(vararg a: Any?): UtTracker = HUB.on("register", a)
        fun registerPage(vararg a: Any?): UtTracker = HUB.on("registerPage", a)
        fun replace(vararg a: Any?): UtTracker = HUB.on("replace", a)
        fun report(vararg a: Any?): UtTracker = HUB.on("report", a)
        fun reportExpose(vararg a: Any?): UtTracker = HUB.on("reportExpose", a)
        fun s(vararg a: Any?): UtTracker = HUB.on("s", a)
        // UtTracker.send() with no arguments logs a custom hit with an empty name on the current
        // page.
        fun send(vararg a: Any?): UtTracker = HUB.on("send", a)
        fun sendClick(vararg a: Any?): UtTracker = HUB.on("sendClick", a)
        fun sendClickEvent(vararg a: Any?): UtTracker = HUB.on("sendClickEvent", a)
        fun sendControlHit(vararg a: Any?): UtTracker = HUB.on("sendControlHit", a)
        fun sendCustomMap(vararg a: Any?): UtTracker = HUB.on("sendCustomMap", a)
        fun sendExpose(vararg a: Any?): UtTracker = HUB.on("sendExpose", a)
        fun sendExposure(vararg a: Any?): UtTracker = HUB.on("sendExposure", a)
        fun set(vararg a: Any?): UtTracker = HUB.on("set", a)
        fun setAction(vararg a: Any?): UtTracker = HUB.on("setAction", a)
        fun setArea(vararg a: Any?): UtTracker = HUB.on("setArea", a)
        fun setArg(vararg a: Any?): UtTracker = HUB.on("setArg", a)
        fun setArg1(vararg a: Any?): UtTracker = HUB.on("setArg1", a)
        fun setArgs(vararg a: Any?): UtTracker = HUB.on("setArgs", a)
        fun setArgs1(vararg a: Any?): UtTracker = HUB.on("setArgs1", a)
        fun setAutoExpose(vararg a: Any?): UtTracker = HUB.on("setAutoExpose", a)
        fun setAutoJump(vararg a: Any?): UtTracker = HUB.on("setAutoJump", a)
        fun setCategory(vararg a: Any?): UtTracker = HUB.on("setCategory", a)
        fun setClick(vararg a: Any?): UtTracker = HUB.on("setClick", a)
        fun setClickControlName(vararg a: Any?): UtTracker = HUB.on("setClickControlName", a)
        fun setClickEvent(vararg a: Any?): UtTracker = HUB.on("setClickEvent", a)
        fun setClickParams(vararg a: Any?): UtTracker = HUB.on("setClickParams", a)
        fun setClickSpm(vararg a: Any?): UtTracker = HUB.on("setClickSpm", a)
        fun setControlAndButtonName(vararg a: Any?): UtTracker = HUB.on("setControlAndButtonName", a)
        fun setControlArgs(vararg a: Any?): UtTracker = HUB.on("setControlArgs", a)
        fun setControlName(vararg a: Any?): UtTracker = HUB.on("setControlName", a)
        fun setControlSpm(vararg a: Any?): UtTracker = HUB.on("setControlSpm", a)
        fun setDmtr(vararg a: Any?): UtTracker = HUB.on("setDmtr", a)
        fun setDmtrPageLevel(vararg a: Any?): UtTracker = HUB.on("setDmtrPageLevel", a)
        fun setEnable(vararg a: Any?): UtTracker = HUB.on("setEnable", a)
        fun setEnabled(vararg a: Any?): UtTracker = HUB.on("setEnabled", a)
        fun setEvenid(vararg a: Any?): UtTracker = HUB.on("setEvenid", a)
        fun setEvent(vararg a: Any?): UtTracker = HUB.on("setEvent", a)
        fun setEventId(vararg a: Any?): UtTracker = HUB.on("setEventId", a)
        fun setEventName(vararg a: Any?): UtTracker = HUB.on("setEventName", a)
        fun setEventWithPage(vararg a: Any?): UtTracker = HUB.on("setEventWithPage", a)
        fun setExposeArgs(vararg a: Any?): UtTracker = HUB.on("setExposeArgs", a)
        fun setExposeControlName(vararg a: Any?): UtTracker = HUB.on("setExposeControlName", a)
        fun setExposeId(vararg a: Any?): UtTracker = HUB.on("setExposeId", a)
        fun setExposeKey(vararg a: Any?): UtTracker = HUB.on("setExposeKey", a)
        fun setExposeName(vararg a: Any?): UtTracker = HUB.on("setExposeName", a)
        fun setExposePage(vararg a: Any?): UtTracker = HUB.on("setExposePage", a)
        fun setExposeSpm(vararg a: Any?): UtTracker = HUB.on("setExposeSpm", a)
        fun setExposureArgs(vararg a: Any?): UtTracker = HUB.on("setExposureArgs", a)
        fun setExposureEvent(vararg a: Any?): UtTracker = HUB.on("setExposureEvent", a)
        fun setExposureId(vararg a: Any?): UtTracker = HUB.on("setExposureId", a)
        fun setExposureName(vararg a: Any?): UtTracker = HUB.on("setExposureName", a)
        fun setExposureSpm(vararg a: Any?): UtTracker = HUB.on("setExposureSpm", a)
        fun setExposureTag(vararg a: Any?): UtTracker = HUB.on("setExposureTag", a)
        fun setFixedArgs(vararg a: Any?): UtTracker = HUB.on("setFixedArgs", a)
        fun setFlag(vararg a: Any?): UtTracker = HUB.on("setFlag", a)
        fun setFullSpm(vararg a: Any?): UtTracker = HUB.on("setFullSpm", a)
        fun setImmediate(vararg a: Any?): UtTracker = HUB.on("setImmediate", a)
        fun setImmediately(vararg a: Any?): UtTracker = HUB.on("setImmediately", a)
        fun setItemId(vararg a: Any?): UtTracker = HUB.on("setItemId", a)
        fun setJump(vararg a: Any?): UtTracker = HUB.on("setJump", a)
        fun setName(vararg a: Any?): UtTracker = HUB.on("setName", a)
        fun setNavEnabled(vararg a: Any?): UtTracker = HUB.on("setNavEnabled", a)
        fun setNavigate(vararg a: Any?): UtTracker = HUB.on("setNavigate", a)
        fun setNeedCommit(vararg a: Any?): UtTracker = HUB.on("setNeedCommit", a)
        fun setNeedSpm(vararg a: Any?): UtTracker = HUB.on("setNeedSpm", a)
        fun setOnce(vararg a: Any?): UtTracker = HUB.on("setOnce", a)
        fun setPage(vararg a: Any?): UtTracker = HUB.on("setPage", a)
        fun setPageArgs(vararg a: Any?): UtTracker = HUB.on("setPageArgs", a)
        fun setPageInfo(vararg a: Any?): UtTracker = HUB.on("setPageInfo", a)
        fun setPageJump(vararg a: Any?): UtTracker = HUB.on("setPageJump", a)
        fun setPageLevel(vararg a: Any?): UtTracker = HUB.on("setPageLevel", a)
        fun setPageName(vararg a: Any?): UtTracker = HUB.on("setPageName", a)
        fun setPageSpm(vararg a: Any?): UtTracker = HUB.on("setPageSpm", a)
        fun setParam(vararg a: Any?): UtTracker = HUB.on("setParam", a)
        fun setParams(vararg a: Any?): UtTracker = HUB.on("setParams", a)
        fun setPending(vararg a: Any?): UtTracker = HUB.on("setPending", a)
        fun setPosition(vararg a: Any?): UtTracker = HUB.on("setPosition", a)
        fun setProperties(vararg a: Any?): UtTracker = HUB.on("setProperties", a)
        fun setRealtime(vararg a: Any?): UtTracker = HUB.on("setRealtime", a)
        fun setReport(vararg a: Any?): UtTracker = HUB.on("setReport", a)
        fun setReportNow(vararg a: Any?): UtTracker = HUB.on("setReportNow", a)
        fun setRnPage(vararg a: Any?): UtTracker = HUB.on("setRnPage", a)
        fun setSampling(vararg a: Any?): UtTracker = HUB.on("setSampling", a)
        fun setScmAndSpm(vararg a: Any?): UtTracker = HUB.on("setScmAndSpm", a)
        fun setSendImmediately(vararg a: Any?): UtTracker = HUB.on("setSendImmediately", a)
        fun setSlide(vararg a: Any?): UtTracker = HUB.on("setSlide", a)
        fun setSpm(vararg a: Any?): UtTracker = HUB.on("setSpm", a)
        fun setSpmA(vararg a: Any?): UtTracker = HUB.on("setSpmA", a)
        fun setSpmB(vararg a: Any?): UtTracker = HUB.on("setSpmB", a)
        fun setSpmBC(vararg a: Any?): UtTracker = HUB.on("setSpmBC", a)
        fun setSpmBlock(vararg a: Any?): UtTracker = HUB.on("setSpmBlock", a)
        fun setSpmC(vararg a: Any?): UtTracker = HUB.on("setSpmC", a)
        fun setSpmCD(vararg a: Any?): UtTracker = HUB.on("setSpmCD", a)
        fun setSpmD(vararg a: Any?): UtTracker = HUB.on("setSpmD", a)
        fun setSpmEnabled(vararg a: Any?): UtTracker = HUB.on("setSpmEnabled", a)
        fun setSpmId(vararg a: Any?): UtTracker = HUB.on("setSpmId", a)
        fun setSpmItem(vararg a: Any?): UtTracker = HUB.on("setSpmItem", a)
        fun setTrackInfo(vararg a: Any?): UtTracker = HUB.on("setTrackInfo", a)
        fun setTrackParams(vararg a: Any?): UtTracker = HUB.on("setTrackParams", a)
        fun setUniqueId(vararg a: Any?): UtTracker = HUB.on("setUniqueId", a)
        fun setUniqueKey(vararg a: Any?): UtTracker = HUB.on("setUniqueKey", a)
        fun setUseSpm(vararg a: Any?): UtTracker = HUB.on("setUseSpm", a)
        // Vararg form of the hub account store: the first two plain values become nick and id.
        fun setUserAccount(vararg a: Any?): UtTracker = HUB.on("setUserAccount", a)
        fun setWithPage(vararg a: Any?): UtTracker = HUB.on("setWithPage", a)
        fun setWithPageProps(vararg a: Any?): UtTracker = HUB.on("setWithPageProps", a)
        fun spm(vararg a: Any?): UtTracker = HUB.on("spm", a)
        fun spmCD(vararg a: Any?): UtTracker = HUB.on("spmCD", a)
        fun spmCd(vararg a: Any?): UtTracker = HUB.on("spmCd", a)
        fun spmEventBuilder(vararg a: Any?): UtTracker = HUB.on("spmEventBuilder", a)
        fun spmId(vararg a: Any?): UtTracker = HUB.on("spmId", a)
        fun spmInPage(vararg a: Any?): UtTracker = HUB.on("spmInPage", a)
        fun spmParts(vararg a: Any?): UtTracker = HUB.on("spmParts", a)
        fun spmPrefix(vararg a: Any?): UtTracker = HUB.on("spmPrefix", a)
        fun spmWithPage(vararg a: Any?): UtTracker = HUB.on("spmWithPage", a)
        fun spmb(vararg a: Any?): UtTracker = HUB.on("spmb", a)
        fun spmcd(vararg a: Any?): UtTracker = HUB.on("spmcd", a)
        fun startPage(vararg a: Any?): UtTracker = HUB.on("startPage", a)
        fun submit(vararg a: Any?): UtTracker = HUB.on("submit", a)
        fun t(vararg a: Any?): UtTracker = HUB.on("t", a)
        fun target(vararg a: Any?): UtTracker = HUB.on("target", a)
        fun timer(vararg a: Any?): UtTracker = HUB.on("timer", a)
        fun tracer(vararg a: Any?): UtTracker = HUB.on("tracer", a)
        fun tracerFor(vararg a: Any?): UtTracker = HUB.on("tracerFor", a)
        fun track(vararg a: Any?): UtTracker = HUB.on("track", a)
        fun trackArticle(vararg a: Any?): UtTracker = HUB.on("trackArticle", a)
        fun trackComment(vararg a: Any?): UtTracker = HUB.on("trackComment", a)
        fun trackControlOnPage(vararg a: Any?): UtTracker = HUB.on("trackControlOnPage", a)
        fun trackControlWithPageProps(vararg a: Any?): UtTracker = HUB.on("trackControlWithPageProps", a)
        fun trackEvent(vararg a: Any?): UtTracker = HUB.on("trackEvent", a)
        fun trackExpose(vararg a: Any?): UtTracker = HUB.on("trackExpose", a)
        fun trackSelectSchedule(vararg a: Any?): UtTracker = HUB.on("trackSelectSchedule", a)
        fun trackShareUrl(vararg a: Any?): UtTracker = HUB.on("trackShareUrl", a)
        fun trackView(vararg a: Any?): UtTracker = HUB.on("trackView", a)
        fun tracker(vararg a: Any?): UtTracker = HUB.on("tracker", a)
        fun u(vararg a: Any?): UtTracker = HUB.on("u", a)
        fun uniqueId(vararg a: Any?): UtTracker = HUB.on("uniqueId", a)
        fun uniqueKey(vararg a: Any?): UtTracker = HUB.on("uniqueKey", a)
        fun updateNextPageProperties(vararg a: Any?): UtTracker = HUB.on("updateNextPageProperties", a)
        fun updateNextSpm(vararg a: Any?): UtTracker = HUB.on("updateNextSpm", a)
        fun updatePageName(vararg a: Any?): UtTracker = HUB.on("updatePageName", a)
        fun updatePageProperties(vararg a: Any?): UtTracker = HUB.on("updatePageProperties", a)
        /** The spm of a spot of a page: the app's spm a ("a2o4t"), the page name, then the spot ("top.tab_2"). */
        fun buildSpm(spot: String, pageName: String): String = "a2o4t.$pageName.$spot"
        // Spm branch only: the values go onto a new unsent hit, and neither lastSpm nor the page
        // spm table changes.
        fun updateSpm(vararg a: Any?): UtTracker = HUB.on("updateSpm", a)
        fun uploadStatus(vararg a: Any?): UtTracker = HUB.on("uploadStatus", a)
        fun v(vararg a: Any?): UtTracker = HUB.on("v", a)
        fun view(vararg a: Any?): UtTracker = HUB.on("view", a)
        fun w(vararg a: Any?): UtTracker = HUB.on("w", a)
        fun withArea(vararg a: Any?): UtTracker = HUB.on("withArea", a)
        fun withArg(vararg a: Any?): UtTracker = HUB.on("withArg", a)
        fun withArgs(vararg a: Any?): UtTracker = HUB.on("withArgs", a)
        fun withBlock(vararg a: Any?): UtTracker = HUB.on("withBlock", a)
        fun withClickSpm(vararg a: Any?): UtTracker = HUB.on("withClickSpm", a)
        fun withControlName(vararg a: Any?): UtTracker = HUB.on("withControlName", a)
        fun withEnable(vararg a: Any?): UtTracker = HUB.on("withEnable", a)
        fun withEventId(vararg a: Any?): UtTracker = HUB.on("withEventId", a)
        fun withEventName(vararg a: Any?): UtTracker = HUB.on("withEventName", a)
        fun withExposeName(vararg a: Any?): UtTracker = HUB.on("withExposeName", a)
        fun withExposeSpm(vararg a: Any?): UtTracker = HUB.on("withExposeSpm", a)
        fun withExposure(vararg a: Any?): UtTracker = HUB.on("withExposure", a)
        fun withFlag(vararg a: Any?): UtTracker = HUB.on("withFlag", a)
        fun withId(vararg a: Any?): UtTracker = HUB.on("withId", a)
        fun withItem(vararg a: Any?): UtTracker = HUB.on("withItem", a)
        fun withName(vararg a: Any?): UtTracker = HUB.on("withName", a)
        fun withNextPageUpdate(vararg a: Any?): UtTracker = HUB.on("withNextPageUpdate", a)
        fun withOpenNewPage(vararg a: Any?): UtTracker = HUB.on("withOpenNewPage", a)
        fun withPage(vararg a: Any?): UtTracker = HUB.on("withPage", a)
        fun withPageName(vararg a: Any?): UtTracker = HUB.on("withPageName", a)
        fun withPageProps(vararg a: Any?): UtTracker = HUB.on("withPageProps", a)
        fun withParam(vararg a: Any?): UtTracker = HUB.on("withParam", a)
        fun withParams(vararg a: Any?): UtTracker = HUB.on("withParams", a)
        fun withSection(vararg a: Any?): UtTracker = HUB.on("withSection", a)
        fun withSpm(vararg a: Any?): UtTracker = HUB.on("withSpm", a)
        fun withSpmC(vararg a: Any?): UtTracker = HUB.on("withSpmC", a)
        fun withSpmD(vararg a: Any?): UtTracker = HUB.on("withSpmD", a)
        fun withUniqueId(vararg a: Any?): UtTracker = HUB.on("withUniqueId", a)
        fun y(vararg a: Any?): UtTracker = HUB.on("y", a)
        fun z(vararg a: Any?): UtTracker = HUB.on("z", a)

        // The hub, for Java callers of getInstance().
        @JvmStatic fun getInstance(): UtTracker = HUB

        // Read by UTPageTracker before a page enter so pageLeave can restore it; null until the
        // first page enter or Activity argument.
        @JvmStatic fun getCurrentPageName(): String? = currentPageName

        /** The spm of the page and of the last click. */
        @JvmStatic fun getSpmParams(): Map<String, String>? {
            // A new map each call, with keys only for known values: after updatePageName("home",
            // "a2o4t.home") and a sent click with spm "a2o4t.home.top.1" it holds
            // spm-cnt=a2o4t.home and spm-url=a2o4t.home.top.1. The used flag is not checked, so
            // spm-url stays until another click replaces it; an empty map means neither is known.
            val m = LinkedHashMap<String, String>()
            spmOfPage(currentPageName)?.let { m["spm-cnt"] = it }
            lastSpm?.let { m["spm-url"] = it }
            return m
        }

        // Null for a null page or one with no registered spm; the name must match exactly.
        private fun spmOfPage(page: String?): String? = page?.let { pageSpms[it] }

        private fun isHubName(lower: String): Boolean = lower == "setspm"

        // Send test for calls without arguments: SEND_NAMES as written, or a lowercased send,
        // commit, report or submit prefix. It has no track or record prefix, so trackView() does
        // not send while trackView(x) does.
        private fun isSendName(name: String, lower: String): Boolean =
            name in SEND_NAMES || lower.startsWith("send") || lower.startsWith("commit") || lower.startsWith("report")
                || lower.startsWith("submit")

        // First match wins: "click" anywhere gives click, then expos, dog, view or bind give
        // expose, then cat or the bare name e give click, then event, custom or the bare name i
        // give custom; otherwise the old kind stays. So viewClick is a click, category a click and
        // trackCustomEvent custom.
        private fun kindOf(lower: String, old: String): String = when {
            lower.contains("click") -> "click"
            // Tested before "cat", so a name holding both, such as exposureCat or newExposeCat, is
            // an exposure.
            lower.contains("expos") || lower.contains("dog") || lower.contains("view") || lower.contains("bind") -> "expose"
            lower.contains("click") || lower.contains("cat") || lower == "e" -> "click"
            lower.contains("event") || lower.contains("custom") || lower == "i" -> "custom"
            else -> old
        }
    }
}
