/*
 * Success callback for a want/follow toggle: it writes the server's follow state into wantBean,
 * moves its want count to match and reports success.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import kotlin.jvm.functions.Function1

class ReqWantFollowSuccess
(private val wantBean: ProjectWantSeeBean,
 private val listener: BizListener<WantResult>,
 private val thisApply: ProjectWantSeeBean) : Function1<FollowStateBean, Unit> {
    override fun invoke(data: FollowStateBean) {
        wantBean.isSubFlag = data.isFollowed
        if (wantBean.isSubFlag) {
            wantBean.wantNum++
        } else {
            // On unfollow the count drops by one but is floored at zero, so a wantNum of 0 stays 0
            // instead of becoming -1.
            wantBean.wantNum = if (wantBean.wantNum - 1 >= 0) wantBean.wantNum - 1 else 0
        }
        wantBean.subFlagIndex = if (data?.index != null) data?.index else -1

        // isSubFlag is read from thisApply rather than wantBean, so it shows the new state only
        // when both are the same object.
        listener.bizFinish(
            WantResult(
                true,
                thisApply.isSubFlag
            )
        )
    }

}
