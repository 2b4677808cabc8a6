/*
 * Reads two GaiaX debug system properties on first use and caches the result; only the value "1"
 * enables a flag, and a missing property defaults to "0".
 */
package unnamed

/**
 * GaiaX调试开关
 */
object DebugFlags {
    private var logEnabled: Boolean? = null

    @JvmStatic
    fun isLogEnabled(): Boolean {
        // After the first read, later changes to the property are not picked up by this process.
        if (logEnabled == null) {
            logEnabled = "1" == SystemPropertyUtil.getSystemProperty(
                "debug.com.alibaba.gaiax.log", "0")
        }
        return logEnabled ?: false
    }

    private var traceEnabled:  Boolean? = null
    @JvmStatic
    fun isTraceEnabled(): Boolean {
        if (traceEnabled == null) {
            traceEnabled = "1" == SystemPropertyUtil.getSystemProperty(
                "debug.com.alibaba.gaiax.trace", "0")
        }
        return traceEnabled ?: false
    }
}
