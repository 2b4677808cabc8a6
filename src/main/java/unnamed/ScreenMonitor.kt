/*
 * Global holder for a tag and a monitor listener; report constructs a MonitorPoint from the
 * platform, module and point strings.
 */
package unnamed

import com.alibaba.yymidservice.appmonitor.base.IMonitorPointListener

object ScreenMonitor {

    var tag : String = ""

    var listener: IMonitorPointListener? = null

    fun report(
        platform: String,
        module: String,
        point: String
    ) {
        MonitorPoint(
            platform,
            module,
            point
        )
    }
}
