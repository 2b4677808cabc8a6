package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.RealNameBean

/** The detail page's real-name helpers; see [ProjectItemHelper]. */
object RealNameUtil {

    @JvmStatic
    fun buildIdCardTypes(realName: RealNameBean?) = ProjectItemHelper.buildIdCardTypes(realName)
}
