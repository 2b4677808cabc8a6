package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils

import android.content.Context
import cn.ixtanix.common.app.xflush.XFlushUtil
import cn.ixtanix.common.util.JsonUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import unnamed.AppEnvironment

/**
 * Reports a detail whose signature (extra.cid) did not match, under the given alarm code: the item
 * id and the detail's cid and timestamp. A failing report is dropped, except in debug builds.
 */
class ProjectPrettyLogO1(
    private val detailBean: ProjectDetailNewBean,
    private val alarmCode: String,
    private val context: Context?
) : Runnable {

    override fun run() {
        try {
            val xFlushMap = LinkedHashMap<String, String>()
            if (detailBean.item != null) {
                xFlushMap["itemId"] = detailBean.item.itemId.toString()
            }
            if (detailBean.extra != null) {
                xFlushMap["project_detail_enable_log"] = "" + detailBean.isCidValid
                xFlushMap["project_detail_cid"] = "" + detailBean.extra.cid
                xFlushMap["project_detail_timestamp"] = detailBean.extra.timestamp.toString()
            }
            XFlushUtil.commitAlarm("", "mtop_data", JsonUtil.toJson(xFlushMap), alarmCode, "")
        } catch (throwable: Throwable) {
            if (AppEnvironment.debugable()) {
                throw throwable
            }
        }
    }
}
