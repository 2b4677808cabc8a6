package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.ProjectDetailCommentBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.request.SubProjectDetailCheckRequest
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentsResultBean
import com.alibaba.pictures.picturesbiz.page.comment.request.EvaluateListRequest
import unnamed.DoloresRequestBuilder
import unnamed.RepositoryCallback

/** The detail page's SKU check and its first page of comments. */
class ProjectItemRepository {
    fun getSubProjectDetailCheckData(projectId: String?, privilegeId: String?, callback: RepositoryCallback<SkuBean>) {
        val request = SubProjectDetailCheckRequest()
        request.itemId = projectId
        request.privilegeId = privilegeId
        DoloresRequestBuilder.instance.newRequest(request)
            .executeAsync()
            .doOnKTSuccess { bean: SkuBean -> callback.onSuccess(bean) }
            .doOnKTFail { callback.onError(it.code, it.message) }
    }

    /**
     * The comments of the project (and of its ip / tour) through the comment list's request; the
     * page's bean takes the list as its module comments. categoryId, channel, type and flag have no
     * field in that request and are not sent.
     */
    fun retrieveEvaluatesNew(
        itemId: Long, categoryId: Long, ipId: String?, channel: Int, type: Int, pageIndex: Int, pageSize: Int,
        flag: Boolean, tourId: String?, callback: RepositoryCallback<ProjectDetailCommentBean>
    ) {
        val request = EvaluateListRequest()
        request.itemId = itemId.toString()
        request.ipId = ipId
        request.tourId = tourId
        request.pageIndex = pageIndex
        request.pageSize = pageSize
        DoloresRequestBuilder.instance.newRequest(request)
            .executeAsync()
            .doOnKTSuccess { result: CommentsResultBean ->
                val bean = ProjectDetailCommentBean()
                bean.moduleComments = result.comments
                bean.contentLabelInfo = result.contentLabelInfo
                bean.total = result.total
                callback.onSuccess(bean)
            }
            .doOnKTFail { callback.onError(it.code, it.message) }
    }
}
