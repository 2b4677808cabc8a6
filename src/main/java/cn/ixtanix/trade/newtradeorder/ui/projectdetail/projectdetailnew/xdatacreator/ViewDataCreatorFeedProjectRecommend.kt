/*
 * Turns recommended projects from provider.projectAllRecommendDetailModel into feed items, one per
 * entry of itemList.recommends, stamping each project with its list position. It shares the sort
 * name footer with the note creator; the model type decides which of the two yields items, 1 for
 * projects and 2 for notes.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataFeedProjectRecommend

class ViewDataCreatorFeedProjectRecommend : ViewDataCreator<ProjectItemBean> {

    override fun sortName() = "footer"

    override fun create(provider: IModelResProvider): MutableList<ViewData<ProjectItemBean>>? {
        // With no model the type defaults to 2, which this creator does not handle, so it returns
        // null.
        return createProjectItems(
            provider.projectAllRecommendDetailModel?.type ?: 2,
            provider.projectAllRecommendDetailModel?.itemList
        )
    }

    companion object {
        fun createProjectItems(type: Int, model: ProjectAllRecommendDetailModel.ProjectModel?): MutableList<ViewData<ProjectItemBean>>? {
            val viewData = mutableListOf<ViewData<ProjectItemBean>>()
            when (type) {
                // Only type 1 builds items; other types or a null recommends list give null.
                1 -> {
                    if (model?.recommends != null) {
                        model.recommends?.forEachIndexed { index, projectItemBean ->

                            projectItemBean.project?.pos = index
                            viewData.add(
                                ViewDataFeedProjectRecommend(
                                    57,
                                    projectItemBean.project
                                )
                            )
                        }
                        return viewData
                    }
                }
                else -> {
                    return null
                }
            }
            return null
        }
    }
}
