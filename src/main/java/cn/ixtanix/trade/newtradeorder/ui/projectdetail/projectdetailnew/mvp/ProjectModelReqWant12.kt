/*
 * Handles a failed want-to-see request by building an unsuccessful WantResult that carries
 * applyBean's current flag. It lets failWith take details from the response and passes the result
 * to the listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.Unit

class ProjectModelReqWant12 internal constructor(
    private val listener: BizListener<WantResult>,
    private val applyBean: ProjectWantSeeBean
) : Function1<DoloresResponse<FollowStateBean>, Unit> {
    override fun invoke(it: DoloresResponse<FollowStateBean>) {
        // No bean is changed on this path, so the want count and flag keep their values from
        // before the request.
        val result = WantResult(false, applyBean.isSubFlag)
        result.failWith(it)
        listener.bizFinish(result)
    }
}
