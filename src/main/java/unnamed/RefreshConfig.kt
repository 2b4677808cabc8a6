package unnamed

/**
 * Defaults are a 15 s timeout and a 5 min refresh interval.
 */
class RefreshConfig {
    /** 是否自动刷新，默认true */
    var isAutoRefresh: Boolean = true

    /** 超时时间 */
    var timeoutMillis: Long = 15000

    /** 刷新间隔 */
    var intervalMillis: Long = 300000

    /** 是否强制刷新 */
    var isForceRefresh: Boolean = false

    // 刷新策略，默认default
    var strategy: String = "default"

    // Names the cinema list presenter uses: the label (what setStrategy takes elsewhere), the
    // timeout, and a single fix instead of auto refresh.
    fun setTag(tag: String) {
        strategy = tag
    }

    fun setTimeout(timeout: Long) {
        timeoutMillis = timeout
    }

    fun setOnceLocation(once: Boolean) {
        isAutoRefresh = !once
    }
}
