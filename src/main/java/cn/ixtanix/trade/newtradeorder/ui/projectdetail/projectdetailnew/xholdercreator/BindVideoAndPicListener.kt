/*
 * Handles a finished image download for the project info header. The drawable is scaled uniformly
 * through the image matrix of the holder's containerBgDefault, set on that view, and faded in over
 * 400 ms. A failed load leaves the view as it was.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import cn.ixtanix.common.util.DevicesUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo.ProjectInfoViewHolder
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException

class BindVideoAndPicListener(private val holder: ProjectInfoViewHolder) : DownloadImgListener<Drawable> {
    override fun onDownloaded(url: String?, source: Drawable) {
        val screenWidth = DevicesUtil.a().toFloat()
        // One factor, the width ratio, is used for both axes, so the height grows by the same
        // amount. For example, 1080 / 540 gives 2.0.
        val scale = screenWidth * 1.0f / source.intrinsicWidth.toFloat()
        holder.containerBgDefault.imageMatrix = Matrix().apply {
            setScale(scale, scale)
        }
        holder.containerBgDefault.setImageDrawable(source)
        // 背景图渐显
        ValueAnimator.ofFloat(0f, 1f).also { animator ->
            animator.duration = 400L
            animator.addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Float)?.let { holder.containerBgDefault.alpha = it }
            }
        }.start()
    }

    override fun onFail(exception: MoImageLoadException, url: String?) {
        // don't do
    }
}
