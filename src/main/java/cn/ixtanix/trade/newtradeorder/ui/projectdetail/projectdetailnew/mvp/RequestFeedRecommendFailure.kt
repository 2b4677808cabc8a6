/*
 * Failure callback for a paged feed recommendation request that reports an empty, failed page to
 * the more-listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IProjectMoreListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import com.alibaba.pictures.dolores.response.DoloresResponse
import java.util.ArrayList
import kotlin.jvm.functions.Function1

class RequestFeedRecommendFailure(private val listener: IProjectMoreListener, private val projectModel: ProjectModel) : Function1<DoloresResponse<ProjectAllRecommendDetailModel.ContentModel>, Unit> {
    override fun invoke(response: DoloresResponse<ProjectAllRecommendDetailModel.ContentModel>) {
        // The load result is marked unsuccessful with an empty view list and carries the
        // response's return code and message, so the listener gets the server's reason.
        LoadResult(
            false,
            ArrayList<ViewData<*>>()
        ).apply {
            returnCode = response.returnCode
            returnMsg = response.returnMsg
            // True goes in the same slot that the success path fills from model.hasNext.
            listener.finishMore(
                this,
                true
            )
        }
    }
}
