/*
 * Keeps the most recent UT analytics lines for event ids 2001 and 2101 so they can be attached to
 * Java crash reports. reportUtInfo checks the feature flag, builds one separator-joined line
 * through formatLog with the params serialized as filtered JSON, then stores it in the shared
 * UtLogTracker and writes it to the log. When the crash reporter calls onCrashCaught, the
 * tracker's buffers are serialized into the returned map under "MoUTInfo". Lines for the crash
 * code 2101 also go into a small priority buffer, so they outlive the flood of 2001 lines in the
 * main buffer.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.PropertyFilter
import com.alibaba.motu.crashreporter.IUTCrashCaughtListener
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object CrashUtReporter: IUTCrashCaughtListener {

    /**
     * Read once when the object is first initialized, so a later change to this group value is not
     * seen until the process restarts.
     */
    private val utInfoEnabled = AppEntry.getNotifyGroups().isExpected("crash_with_ut_info", "on", true)

    // Unit separator placed between the fields of a log line
    private val separator = String(byteArrayOf(31))

    /**
     * One tracker is shared by the reporting path and the crash path.
     */
    private val utTracker = UtLogTracker()

    /**
     * Passed to JSON.toJSONString so that these keys are left out of the serialized params.
     */
    private val logJSONPropertyFilter = object : PropertyFilter {

        private val excludedKeys = arrayOf(
            "SDKTYPE",
            "UTPVID_T",
            "ARG1",
            "device_level",
            "APPKEY",
            "EVENTID",
            "curLevelName",
            "_priority",
            "device_score",
            "utpvid",
            "utpvid-b",
            "RECORD_TIMESTAMP"
        )

        override fun apply(
            `object`: Any?,
            name: String?,
            value: Any?
        ): Boolean {
            // A property is kept only when its name is absent from the list, and a null name is
            // never in the list, so it is kept.
            return excludedKeys.indexOf(name) < 0
        }
    }

    /**
     * Gives each formatted line a sequence number, so their order can be rebuilt from the
     * slot-ordered buffers, and it wraps to negative after Int.MAX_VALUE.
     */
    private var callSeq = 0

    /**
     * Synchronized so that concurrent callers each read and increment callSeq without getting
     * duplicate numbers.
     */
    @Synchronized
    fun formatLog(
        level: String,
        time: Long,
        category: String,
        pageName: String,
        eventName: String,
        module: String,
        tag: String,
        msg: String
    ): String {
        // Nine fields joined by eight separators: for example level "D", time 1000, category "5"
        // and callSeq 0 give D␟1000␟5␟0␟ followed by page, event, module, tag and msg.
        return StringBuilder().apply {
            append(level)
            append(separator)
            append(time)
            append(separator)
            append(category)
            append(separator)
            append(callSeq++)
            append(separator)
            append(pageName)
            append(separator)
            append(eventName)
            append(separator)
            append(module)
            append(separator)
            append(tag)
            append(separator)
            append(msg)
        }.toString()
    }

    fun reportUtInfo(
        handle: String?,
        eventId: Int,
        category: String?,
        page: String?,
        obj: String?,
        paramsMap: MutableMap<String, String>?
    ) {
        if (!utInfoEnabled) {
            return
        }
        // Any other event id is ignored, and 2101 matches getCrashCode, so those lines also reach
        // the priority buffer.
        if (eventId == 2001 || eventId == 2101) {
            try {
                // The handle fills the pageName slot, the category fills the eventName slot and
                // the event id fills the tag slot, and null handle or category become empty
                // strings.
                val line = formatLog(
                    "D",
                    System.currentTimeMillis(),
                    "5",
                    handle ?: "",
                    category ?: "",
                    "UT",
                    eventId.toString(),
                    JSON.toJSONString(paramsMap, logJSONPropertyFilter)
                )
                utTracker.track(eventId, line)
                Logger4.j(line)
            } catch (e: Exception) {
                // Errors are logged and swallowed so that analytics reporting never throws into
                // the caller.
                Logger4.d(getTag(), e)
            }
        }
    }

    fun getTag(): String {
        return "MovieCrashCaughtCustomManager"
    }

    /**
     * Also used by UtLogTracker.track to decide which lines go into the priority buffer.
     */
    fun getCrashCode(): Int {
        return 2101
    }

    override fun onCrashCaught(
        thread: Thread?,
        ex: Throwable?
    ): Map<String, Any> {
        // If fetchAll throws, the map comes back empty rather than failing the crash report.
        val result = HashMap<String, Any>()
        Logger4.a("[JavaCrash]" + ex.toString())
        try {
            result["MoUTInfo"] = utTracker.fetchAll()
        } catch (e: Exception) {
            Logger4.d(getTag(), e)
        }
        return result
    }

    // Ring buffers keeping the most recent UT log lines
    class UtLogTracker {
        /**
         * Size 64 is a power of two, so masking with size − 1 works as a modulo.
         */
        private val utLogList = arrayOfNulls<String>(64)
        private val logIndex = AtomicInteger(0)
        private val priorityBuffer = arrayOfNulls<String>(8)
        private val priorityIndex = AtomicInteger(0)

        fun track(eventId: Int, info: String): Boolean {
            // Each call takes a new slot, for example counter 65 and 63 gives slot 1, and because
            // of the mask even a negative counter after overflow lands in 0..63.
            val index = logIndex.getAndIncrement().and(utLogList.size - 1)
            if (eventId == getCrashCode()) {
                // Eight slots with mask 7; only crash-code lines are written here.
                val prIndex = priorityIndex.getAndIncrement().and(priorityBuffer.size - 1)
                priorityBuffer[prIndex] = info
            }
            // Every tracked line goes into the main buffer, so crash-code lines end up in both
            // buffers.
            utLogList[index] = info

            return true
        }

        fun fetchAll(): String {
            return try {
                if (utLogList.isEmpty()) {
                    return "empty ut tracker"
                }
                // Serialized in slot order, not time order, once the buffer has wrapped, followed by
                // the priority buffer slots. Slots not yet written appear as null.
                JSON.toJSONString(utLogList + priorityBuffer)
            } catch (e: Exception) {
                // If serialization fails, a fixed marker string is returned in place of the data.
                Logger4.d(getTag(), e)
                "empty ut tracker-fetchAll error"
            }
        }
    }

}
