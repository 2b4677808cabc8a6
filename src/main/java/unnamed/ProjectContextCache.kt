package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import java.util.concurrent.ConcurrentHashMap

/**
 * The detail last loaded for each project id, while its page is open (the page puts it after a
 * load and removes it when it closes); the page's helpers read it for their reports.
 */
object ProjectContextCache {
    private val details = ConcurrentHashMap<String, ProjectDetailNewBean>()

    @JvmStatic
    fun put(itemId: String, detail: ProjectDetailNewBean) {
        details[itemId] = detail
    }

    @JvmStatic
    fun remove(itemId: String) {
        details.remove(itemId)
    }

    @JvmStatic
    fun getContextInfo(itemId: String?): ProjectDetailNewBean? {
        return if (itemId == null) null else details[itemId]
    }
}
