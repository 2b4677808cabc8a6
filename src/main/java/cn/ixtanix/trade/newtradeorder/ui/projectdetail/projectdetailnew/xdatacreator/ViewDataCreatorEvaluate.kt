/*
 * Builds the comment section of the project detail list from provider.comments: an optional label
 * header, one row per visible comment, and a trailing total row. The current user's first comment
 * is merged into moduleComments at the front before any row is built, so positions and commentNum
 * are taken from the merged list. Every holder copies the same project fields from
 * provider.detailNew, and rows come back in display order: header, comments, total.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.evaluate.EvaluateDeleteManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataEvaluate
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataEvaluateHeader

import com.alibaba.pictures.bricks.util.NumberUtil
import cn.ixtanix.commonbusiness.util.SetUtil

class ViewDataCreatorEvaluate : ViewDataCreator<ProjectDataHolder> {

    override fun sortName() = "comment"

    /**
     * Returns null when comments are missing or the merged list is empty; otherwise the list may
     * still hold only the header and total rows if every comment is marked deleted.
     */
    override fun create(provider: IModelResProvider): List<ViewData<ProjectDataHolder>>? {
        val comments = provider.comments ?: return null
        val userComments = comments.userComments
        if (!userComments.isNullOrEmpty()) {
            val comment = userComments[0]
            if (comment != null) {
                // A null or empty list is replaced with a fresh mutable one so the filter below
                // always has a list to work on.
                if (SetUtil.isNullOrEmpty(comments.moduleComments)) {
                    comments.moduleComments = mutableListOf()
                }
                // The user's own comment goes first, without duplicating it further down
                comments.moduleComments =
                    comments.moduleComments.filter { it.commentId != comment.commentId }.toMutableList()
                        .apply {
                            add(0, comment)
                        }
            }
        }
        val moduleComments = comments.moduleComments
        if (moduleComments.isNullOrEmpty()) {
            return null
        }
        // The total is parsed with 0 as the fallback, and only a value above 0 adds the total row
        // at the end.
        val evaluateTotalNum = NumberUtil.parseInt(comments.total, 0)
        val evaluateData = mutableListOf<ViewData<ProjectDataHolder>>()
        val contentLabelInfo = comments.contentLabelInfo
        // The label header is added only when contentLabelInfo has entries, and always ahead of
        // the comment rows.
        if (!contentLabelInfo.isNullOrEmpty()) {
            val projectDataHolder = ProjectDataHolder(16).apply {
                this.contentLabelInfo = contentLabelInfo
                this.projectId = provider.detailNew?.item?.itemId.toString()
                ipId = provider.detailNew?.item?.ipId
                tourId = provider.detailNew?.itemTourId
                projectName = provider.detailNew?.item?.itemName
                projectUrl = ToolP.getFirstItemPicUrl(provider.detailNew)
            }
            evaluateData.add(ViewDataEvaluateHeader(50, projectDataHolder))
        }
        // index and commentNum come from the whole merged list, deleted entries included, so a
        // list of 4 where entry 1 is deleted yields rows at positions 0, 2 and 3, each with
        // commentNum 4.
        moduleComments.forEachIndexed { index, moduleComment ->
            if (!EvaluateDeleteManager.isDeleted(moduleComment.commentId)) {
                val projectDataHolder = ProjectDataHolder(9).apply {
                    commentPosition = index
                    this.moduleComment = moduleComment
                    commentNum = moduleComments.size
                    projectId = provider.detailNew?.item?.itemId.toString()
                    ipId = provider.detailNew?.item?.ipId
                    tourId = provider.detailNew?.itemTourId
                    projectName = provider.detailNew?.item?.itemName
                    projectUrl = ToolP.getFirstItemPicUrl(provider.detailNew)
                }
                evaluateData.add(
                    ViewDataEvaluate(
                        23,
                        projectDataHolder
                    )
                )
            }
        }
        if (evaluateTotalNum > 0) {
            val projectDataHolder = ProjectDataHolder(7).apply {
                this.commentTotalNum = evaluateTotalNum
                this.projectId = provider.detailNew?.item?.itemId.toString()
                ipId = provider.detailNew?.item?.ipId
                tourId = provider.detailNew?.itemTourId
                projectName = provider.detailNew?.item?.itemName
                projectUrl = ToolP.getFirstItemPicUrl(provider.detailNew)
            }
            evaluateData.add(
                ViewDataEvaluateHeader(
                    51,
                    projectDataHolder
                )
            )
        }
        return evaluateData
    }
}
