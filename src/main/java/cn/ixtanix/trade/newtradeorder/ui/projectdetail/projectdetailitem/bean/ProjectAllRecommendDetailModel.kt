/*
 * Serializable holder for one recommendation detail page, carrying either a project feed
 * (itemList, item) or a content feed of notes (content), with type choosing which one paging
 * reads. Only the content feed decides whether more pages exist.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean

import cn.ixtanix.commonbusiness.wannasee.bean.RecommendProjects
import com.alibaba.pictures.bricks.bean.NoteBean
import java.io.Serializable

class ProjectAllRecommendDetailModel : Serializable {
    var content: ContentModel? = null
        get
        set(value) {
            field = value
        }
    var item: RecommendProjects? = null
        get
        set(value) {
            field = value
        }
    var itemList: ProjectModel? = null
        get
        set(value) {
            field = value
        }
    /**
     * Defaults to TYPE_FEED_PROJECT, and any value other than the two constants makes hasNextPage
     * return false.
     */
    var type: Int = TYPE_FEED_PROJECT
        get
        set(value) {
            field = value
        }
    /**
     * Example: type 2 with content.hasNext true gives true, and type 2 with null content or null
     * hasNext gives false. Type 1 always gives false, whatever itemList.hasNext holds.
     */
    fun hasNextPage(): Boolean {
        var hasNext = false
        when (type) {
            TYPE_FEED_PROJECT -> {
            }
            TYPE_FEED_CONTENT -> {
                hasNext = content?.hasNext ?: false
            }
        }
        return hasNext
    }
    class ProjectModel : Serializable {
        var hasNext: Boolean? = null
            get
            set(value) {
                field = value
            }
        var recommends: List<ProjectItemBeanWrapper>? = null
            get
            set(value) {
                field = value
            }
    }
    class ContentModel : Serializable {
        var hasNext: Boolean? = null
            get
            set(value) {
                field = value
            }
        var card: List<NoteBean>? = null
            get
            set(value) {
                field = value
            }
    }
    companion object {
        const val TYPE_FEED_PROJECT = 1
        const val TYPE_FEED_CONTENT = 2
    }
}
