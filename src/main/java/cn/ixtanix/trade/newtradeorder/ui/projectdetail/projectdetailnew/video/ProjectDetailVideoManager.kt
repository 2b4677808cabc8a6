/*
 * Overrides checkVisible to return false when there is no RecyclerView, or once the list's
 * vertical scroll offset exceeds 60dp converted to pixels.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import androidx.lifecycle.LifecycleOwner
import com.alibaba.pictures.videobase.manager.SimpleVideoManager
import unnamed.DisplayHelper

/**
 * 详情投放图片视频轮播管理者
 */
class ProjectDetailVideoManager(lifecycleOwner: LifecycleOwner) : SimpleVideoManager(lifecycleOwner) {

    override fun checkVisible(): Boolean {
        if (recyclerView == null) {
            return false
        }

        //列表滚动超过60dp时视为不可见
        return recyclerView!!.computeVerticalScrollOffset() <= DisplayHelper.dpToPxInt(60f)
    }

}
