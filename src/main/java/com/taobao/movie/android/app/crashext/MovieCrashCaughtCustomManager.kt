/*
 * Keeps a short in-memory trail of UT tracking events and attaches it to Java crash reports.
 * record() accepts only event ids 2001 and 2101, and only while the cloud switch is on. Each
 * accepted event is formatted by createLogLine, stored in the LogCacheQueue rings and forwarded to
 * LogUtil.trackUt. onCrashCaught later serializes those rings into the crash map under "MoUTInfo".
 * Each method, including those of the nested filter and queue, first offers its call to a
 * surgeonFlag via InstrumentAPI.support and surgeon$dispatch.
 */
package com.taobao.movie.android.app.crashext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.PropertyFilter
import com.alibaba.motu.crashreporter.IUTCrashCaughtListener
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.utils.LogUtil
import java.util.concurrent.atomic.AtomicInteger

object MovieCrashCaughtCustomManager : IUTCrashCaughtListener {
    private var surgeonFlag: ISurgeon? = null

    private val logTag = MovieCrashCaughtCustomManager::class.java.simpleName

    fun getLogTag(): String {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as String
        } else logTag
    }

    //ut record key
    private val utInfoKey = "MoUTInfo"

    //ut record event id
    private val utEventIdPrimary =
        2101
    private val utEventIdSecondary = 2001

    //ut record switch
    private val utInfoEnabled =
        Cornerstone.getCloudConfigProxy().isExpected("crash_with_ut_info", "on", true)

    fun getPrimaryEventId(): Int {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this)) as Int
        } else utEventIdPrimary
    }

    /**
     * The lock makes logSeq++ give every line a distinct, increasing sequence number even when
     * several threads log at once.
     */
    @Synchronized
    fun createLogLine(
        level: String,
        createTime: Long,
        category: String,
        pageName: String,
        eventName: String,
        module: String,
        tag: String,
        msg: String
    ): String {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "15")) {
            surgeon!!.`surgeon$dispatch`(
                "15",
                arrayOf(
                    this,
                    level,
                    createTime,
                    category,
                    pageName,
                    eventName,
                    module,
                    tag,
                    msg
                )
            ) as String
        } else {
            // Fields are joined by separator in the order level, time, category, sequence, page,
            // event, module, tag and message. For example, record("Home", 2101, ...) yields D,
            // now, 5, seq, Home, the event name, UT, 2101 and the filtered JSON.
            StringBuilder()
                .append(level)
                .append(separator)
                .append(createTime)
                .append(separator)
                .append(category)
                .append(separator)
                .append(logSeq++)
                .append(separator)
                .append(pageName)
                .append(separator)
                .append(eventName)
                .append(separator)
                .append(module)
                .append(separator)
                .append(tag)
                .append(separator)
                .append(msg)
                .toString()
        }
    }

    private val separator: String

    /**
     * separator has no initializer of its own, so it is assigned here from a single byte decoded
     * as UTF-8, which gives one character.
     */
    init {
        val charset = Charsets.UTF_8
        val splitter1 = String(byteArrayOf(1), charset)
        val splitter2 = String(byteArrayOf(3), charset)
        separator = String(byteArrayOf(31), charset)
    }

    /**
     * This is the shared line counter; only createLogLine changes it, under the object's lock.
     */
    private var logSeq = 0

    fun record(
        pageName: String?,
        eventId: Int,
        eventName: String?,
        arg1: String?,
        arg2: String?,
        paramsMap: Map<String, String>?
    ) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`(
                "14",
                arrayOf(this, pageName, eventId, eventName, arg1, arg2, paramsMap)
            )
            return
        }
        // utInfoEnabled is read once when the object initializes, so later changes to the cloud
        // switch are not seen here.
        if (!utInfoEnabled) {
            return
        }
        try {
            if (eventId == utEventIdSecondary
                || eventId == utEventIdPrimary
            ) {
                //说明是ut事件,
                val now = System.currentTimeMillis()
                // createLogLine takes non-null strings, so null page and event names become empty
                // strings first.
                val safeEventName = if (eventName == null) "" else eventName
                var safePageName = pageName
                if (safePageName == null) {
                    safePageName = ""
                }
                val strEventId = eventId.toString()
                // paramsMap is serialized with logJSONPropertyFilter, which drops the listed keys;
                // the rest becomes the message field.
                val args =
                    JSON.toJSONString(paramsMap, logJSONPropertyFilter)
                //构造本次日志记录数据: LogLevel@SystemCreateTime@ExtraInfoType@Seq@PageName@EventName@DomainID@SematicID@ExtraInfoDetail

                val record = createLogLine(
                    "D",
                    now,
                    "5",
                    safePageName,
                    safeEventName,
                    "UT",
                    strEventId,
                    args
                )

                logCache.addLog(eventId, record)
                LogUtil.trackUt(record)
            }
        } catch (e: Exception) {
            // Failures while formatting or caching are logged and swallowed, so this path does not
            // throw to the caller.
            LogUtil.logException(logTag, e)
        }
    }

    override fun onCrashCaught(thread: Thread?, throwable: Throwable?): MutableMap<String, Any> {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf(this, thread, throwable)) as MutableMap<String, Any>
        } else {
            val map: MutableMap<String, Any> = HashMap()
            // A null throwable is logged as "[JavaCrash]null", because Kotlin's toString on a null
            // reference yields "null".
            LogUtil.trackAppState("[JavaCrash]" + throwable.toString())
            try {
                val utInfos = logCache.fetchAll()
                map[utInfoKey] = utInfos
            } catch (e: Exception) {
                LogUtil.logException(logTag, e)
            }
            map
        }
    }

    private val logCache: LogCacheQueue = LogCacheQueue()
    private val logJSONPropertyFilter = object : PropertyFilter {
        private val filterArgus = arrayOf(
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

        // fastjson keeps a property when apply returns true, so only keys absent from filterArgus
        // are written. A null key is not in the list and is kept.
        override fun apply(obj: Any?, key: String?, value: Any?): Boolean {
            val surgeon = propertySurgeonFlag
            return if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this, obj, key, value)) as Boolean
            } else filterArgus.indexOf(key) < 0
        }

        private var propertySurgeonFlag: ISurgeon? = null
    }

    /**
     * Holds two fixed rings of recent lines: 64 slots for every cached event and 8 more for
     * primary-id events only. The primary events therefore survive longer when many secondary ones
     * arrive. Slots are claimed through AtomicInteger counters without a lock.
     */
    class LogCacheQueue {
        private val utLogList = arrayOfNulls<String>(64)
        private val idx = AtomicInteger(0)
        private val heads = arrayOfNulls<String>(8)
        private val hidx = AtomicInteger(0)

        fun addLog(utEventId: Int, value: String): Boolean {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf(this, utEventId, value)) as Boolean
            } else {
                // The mask works because both sizes are powers of two: counter 64 gives slot 0 and
                // counter 70 gives slot 6. After overflow, Int.MAX_VALUE maps to 63 and
                // Int.MIN_VALUE to 0, so the ring order continues.
                val index = idx.getAndIncrement() and utLogList.size - 1
                // The comparison goes through getPrimaryEventId(), so a dispatched answer there
                // also changes which lines reach heads.
                if (utEventId == getPrimaryEventId()) {
                    val prim = hidx.getAndIncrement() and heads.size - 1
                    heads[prim] = value
                }
                utLogList[index] = value
                true
            }
        }

        fun fetchAll(): String {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf(this)) as String
            } else {
                try {
                    // The 64 slots are followed by the 8 primary-event slots. Unfilled slots appear
                    // as null, and once a ring wraps, entries are in slot order, not time order.
                    if (utLogList.isNullOrEmpty()) {
                        return "empty ut tracker"
                    }
                    // The + copies both arrays, so the JSON comes from a snapshot that later
                    // addLog calls do not change.
                    JSON.toJSONString(utLogList + heads)
                } catch (e: Exception) {
                    // Errors are logged under getLogTag(), and a fixed message is returned instead
                    // of throwing.
                    LogUtil.logException(getLogTag(), e)
                    "empty ut tracker-fetchAll error"
                }
            }
        }

        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }
}
