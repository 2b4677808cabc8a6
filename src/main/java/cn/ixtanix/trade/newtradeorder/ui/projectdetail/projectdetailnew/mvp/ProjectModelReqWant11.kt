/*
 * Applies a successful want-to-see toggle to the project's bean. It copies the server's follow
 * state, moves the want count by one and stores the returned index, then reports success to the
 * listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import kotlin.Unit

class ProjectModelReqWant11 internal constructor(
    private val wantBean: ProjectWantSeeBean,
    private val listener: BizListener<WantResult>,
    private val applyBean: ProjectWantSeeBean
) : Function1<FollowStateBean, Unit> {
    override fun invoke(it: FollowStateBean) {
        wantBean.isSubFlag = it.isFollowed
        if (wantBean.isSubFlag) {
            wantBean.wantNum++
        } else {
            // The count is clamped at zero, so 0 stays 0 instead of becoming -1.
            wantBean.wantNum = (wantBean.wantNum - 1).coerceAtLeast(0)
        }
        // A missing index is stored as -1.
        wantBean.subFlagIndex = it.index ?: -1
        // The reported flag is read from applyBean, not from wantBean.
        listener.bizFinish(
            WantResult(true, applyBean.isSubFlag)
        )
    }
}
