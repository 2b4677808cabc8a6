/*
 * Extends the library's simple video view controller, adding center-crop scaling and a top margin
 * after each superclass step runs.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video

import android.content.Context
import android.view.ViewGroup
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.videobase.controller.SimpleVideoViewController
import com.alibaba.pictures.videobase.player.VideoAspectRatio

class ProjectDetailVideoViewController(context: Context) : SimpleVideoViewController(context) {
    override fun e() {
        super.e()
        i().setVideoAspectRatio(VideoAspectRatio.CENTER_CROP)
    }

    override fun b() {
        super.b()
        (o().layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // shr 1 halves the value, e.g. 200 gives 100; layout params without margins are
            // skipped by the safe cast.
            it.topMargin = DisplayHepler.a.h() shr 1
        }
    }
}
