/*
 * Builds the comment section of a project detail list from the provider's comment bean. It first
 * moves the first user comment to the head of moduleComments and removes any module entry with the
 * same commentId. It then emits an optional label item, one item per comment not marked deleted,
 * and a total-count item. The result is null when provider.comments is null or moduleComments ends
 * up empty. The bean is changed in place, and each method first forwards to surgeonFlag when
 * InstrumentAPI supports its key.
 */
package unnamed

import cn.ixtanix.comment.bean.CommentsItemBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.ViewDataCreator
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class ProjectCommentDataCreator : ViewDataCreator<ProjectDataHolder> {
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
    override fun sortName(): String {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag?.`surgeon$dispatch`("1", arrayOf(this)) as String
        }
        return "comment"
    }

    override fun create(provider: IModelResProvider): MutableList<TypedItem<ProjectDataHolder>>? {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            return surgeonFlag?.`surgeon$dispatch`(
                "2",
                arrayOf(this, provider)
            ) as MutableList<TypedItem<ProjectDataHolder>>?
        }
        val items = provider.comments?.let { mainCommentBean ->
            mainCommentBean.userComments?.takeIf { it.isNotEmpty() }?.let { userComment ->
                if (userComment[0] != null) {
                    // An empty moduleComments is replaced by a fresh mutable list so that the
                    // filter below has a list to work on.
                    if (CollectionUtils.isCollectionEmpty(mainCommentBean.moduleComments)) {
                        mainCommentBean.moduleComments = mutableListOf()
                    }
                    val finalUserComment = userComment[0]
                    //防止userComment和moduleComments有值重合且有序判断问题
                    val moduleList: MutableList<CommentsItemBean> = mainCommentBean.moduleComments
                            .filterNot { it.commentId == finalUserComment.commentId }.toMutableList()
                    moduleList.add(0, finalUserComment)
                    mainCommentBean.moduleComments = moduleList
                }
            }
            //防止接口数据moduleComments为空
            mainCommentBean.moduleComments?.takeIf { it.isNotEmpty() }?.let { commentList ->
                val commentCount = FansCountFormatter.valueOrDefault(mainCommentBean.total?.toIntOrNull(), 0)
                mutableListOf<TypedItem<ProjectDataHolder>>().apply {
                    // The label item is added first and only when contentLabelInfo is non-empty.
                    mainCommentBean.contentLabelInfo?.takeIf { it.isNotEmpty() }?.let {
                        add(
                            ProjectDataItem(
                                    50,
                                    ProjectDataHolder(16).apply {
                                        contentLabelInfo = it
                                        projectId = provider.getDetailNew()?.item?.itemId.toString()
                                        ipId = provider.getDetailNew()?.item?.ipId
                                        tourId = provider.getDetailNew()?.getItemTourId()
                                        projectName = provider.getDetailNew()?.item?.itemName
                                        projectUrl = ProjectDetailHelper.instance.getFirstPicUrl(provider.getDetailNew())
                                    }
                            )
                        )
                    }
                    // The index and commentNum come from the full list, including deleted entries;
                    // with three comments and the middle one deleted, the two items get
                    // commentPosition 0 and 2, each with commentNum 3.
                    commentList.forEachIndexed { index, item ->
                        if (!DeletedIdStore.isDeleted(item.commentId)) {
                            add(
                                ProjectDataDiffItem(
                                        23,
                                        ProjectDataHolder(9).apply {
                                            commentPosition = index
                                            moduleComment = item
                                            commentNum = commentList.size
                                            projectId = provider.getDetailNew()?.item?.itemId.toString()
                                            ipId = provider.getDetailNew()?.item?.ipId
                                            tourId = provider.getDetailNew()?.getItemTourId()
                                            projectName = provider.getDetailNew()?.item?.itemName
                                            projectUrl = ProjectDetailHelper.instance.getFirstPicUrl(provider.getDetailNew())
                                        }
                                )
                            )
                        }
                    }

                    // The count item is added only for a positive total, whatever number of
                    // comment items was added above.
                    if (commentCount > 0) {
                        add(
                            ProjectDataItem(
                                    51,
                                    ProjectDataHolder(7).apply {
                                        commentTotalNum = commentCount
                                        projectId = provider.getDetailNew()?.item?.itemId.toString()
                                        ipId = provider.getDetailNew()?.item?.ipId
                                        tourId = provider.getDetailNew()?.getItemTourId()
                                        projectName = provider.getDetailNew()?.item?.itemName
                                        projectUrl = ProjectDetailHelper.instance.getFirstPicUrl(provider.getDetailNew())
                                    }
                            )
                        )
                    }
                }
            }
        }
        // Null when there are no comments, or when moduleComments is still empty after the merge.
        return items
    }
}
