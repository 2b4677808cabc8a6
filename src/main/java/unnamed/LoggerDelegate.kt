package unnamed

import com.alibaba.pictures.cornerstone.protocol.ILogger

/**
 * Any ILogger can be installed in place of DefaultLogger; every call below is forwarded to
 * whichever logger is set at that moment.
 */
object LoggerDelegate : ServiceProxy<ILogger>(), ILogger {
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
     * If no service is set, DefaultLogger is reinstalled first, so the non-null assertion below
     * holds.
     */
    protected fun getLogger(): ILogger {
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
}
