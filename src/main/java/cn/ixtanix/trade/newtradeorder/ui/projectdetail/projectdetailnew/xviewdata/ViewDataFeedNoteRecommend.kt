/*
 * Wraps a recommended note under a caller-chosen type and compares the two NoteBean values with
 * ==.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xviewdata

import com.alibaba.pictures.bricks.bean.NoteBean

class ViewDataFeedNoteRecommend(viewType:Int, viewItem: NoteBean) : ViewData<NoteBean>(viewType, viewItem) {
    override fun isContentSame(data: ViewData<NoteBean>): Boolean {
        return data.viewItem == viewItem
    }
}
