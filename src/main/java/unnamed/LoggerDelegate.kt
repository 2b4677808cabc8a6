/*
 * Sends every logging call, including the alias names, through getLogger to the ILogger registered
 * on the ServiceProxy base. A DefaultLogger is installed at init, and again whenever no service is
 * set.
 */
package unnamed

import com.alibaba.pictures.cornerstone.protocol.ILogger

object LoggerDelegate : ServiceProxy<ILogger>(), ILogger {
    /** This object, for callers that read LoggerDelegate.instance. */
    @JvmField
    val instance: LoggerDelegate = this

    init {
        setService(DefaultLogger())
    }
    override fun d(str: String?) {
        getLogger().d(str)
    }

    override fun e(str: String?) {
        getLogger().e(str)
    }

    /**
     * The check runs on every call, not only at init, so a missing service is replaced before it
     * is used.
     */
    fun getLogger(): ILogger {
        if (!hasService()) {
            setService(DefaultLogger())
        }
        return getService()!!
    }

    override fun w(str: String?) {
        getLogger().w(str)
    }

    override fun d(tag: String, str2: String?) {
        getLogger().d(tag, str2)
    }

    override fun e(tag: String, str2: String?) {
        getLogger().e(tag, str2)
    }

    override fun w(tag: String, str2: String?) {
        getLogger().w(tag, str2)
    }

    /** The same levels under the names some callers use: debug is d, error is e. */
    fun debug(tag: String, msg: String?) = d(tag, msg)

    fun error(tag: String, msg: String?) = e(tag, msg)

    fun log(msg: String?) = d(msg)

    fun log(tag: String, msg: String?) = d(tag, msg)

    fun logError(msg: String?) = e(msg)
}
