/*
 * Failure callback for a want/follow toggle request that reports a failed WantResult to the
 * listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.dolores.response.DoloresResponse
import kotlin.jvm.functions.Function1

class ReqWantFollowFailure
(
    private val listener: BizListener<WantResult>,
    private val thisApply: ProjectWantSeeBean
) : Function1<DoloresResponse<FollowStateBean>, Unit> {
    override fun invoke(response: DoloresResponse<FollowStateBean>) {
        // The result carries false and thisApply's current isSubFlag, which this path never
        // changes, so the caller sees the flag as it was before the request; failWith is then
        // given the error response.
        listener.bizFinish(WantResult(false, thisApply.isSubFlag).apply {
            failWith(response)
        })
    }
}
