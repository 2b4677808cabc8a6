/*
 * Turns the recommended notes in provider.projectAllRecommendDetailModel into feed items, one per
 * card, rewriting each note's hwRatio on the way. create only supplies the type and content; the
 * companion function does the work and can be called directly with other data.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IModelResProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewData
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata.ViewDataFeedNoteRecommend

import com.alibaba.pictures.bricks.bean.NoteBean

class ViewDataCreatorFeedNoteRecommend : ViewDataCreator<NoteBean> {

    override fun sortName() = "footer"

    override fun create(provider: IModelResProvider): MutableList<ViewData<NoteBean>>? {
        // With no model the type defaults to 2, but the content is then null as well, so the
        // result is null.
        return createNoteItems(
            provider.projectAllRecommendDetailModel?.type ?: 2,
            provider.projectAllRecommendDetailModel?.content
        )
    }

    companion object {
        fun createNoteItems(type: Int, content: ProjectAllRecommendDetailModel.ContentModel?): MutableList<ViewData<NoteBean>>? {
            val viewData = mutableListOf<ViewData<NoteBean>>()
            // Only type 2 yields items; any other type, or a null card list, returns null.
            when (type) {
                2 -> {
                    if (content?.card != null) {
                        content.card?.forEachIndexed { index, noteBean ->
                            // Every fifth square note is shown taller
                            if (index % 5 == 0 && noteBean.hwRatio == 1f) {
                                noteBean.hwRatio = 4f / 3f
                            } else {
                                noteBean.hwRatio = 1f
                            }
                            viewData.add(ViewDataFeedNoteRecommend(37, noteBean))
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
