/*
 * Listens to a poster image request. A failure is reported with the poster URL and the panel's
 * project id. A successful load makes the panel's poster image clickable and passes a bitmap
 * result to the panel's listener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.graphics.Bitmap
import android.view.View

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil

import com.alibaba.pictures.moimage.MoImageView

/**
 * 海报图片加载监听器
 * 处理海报图片的加载成功和失败回调
 */
class PosterLoadListener internal constructor(
    val posterUrl: String,
    val panel: ConcertInfoPanel
) : MoImageView.SimpleRequestListener {

    companion object {
        @JvmStatic
        fun handlePosterClick(panel: ConcertInfoPanel, view: View) {
            panel.listener.onPosterClick()
        }
    }

    /**
     * 图片加载失败
     */
    override fun onLoadFailed(e: Exception?, url: String?): Boolean {
        // A null exception is reported with an empty message, and the fixed posterUrl is sent
        // instead of the callback's url argument.
        ProjectDetailXFlushUtil.reportPosterLoadError(if (e != null) e.message else "", posterUrl, panel.projectId.toString())
        return false
    }

    /**
     * 图片加载成功并准备就绪
     */
    override fun onResourceReady(resource: Any?, url: String?, width: Int, height: Int): Boolean {
        if (resource != null) {
            val panel = this.panel
            // The click handler is attached only once a non-null resource arrives, so a poster
            // that never loads never gets one.
            panel.posterImage.setOnClickListener { view -> handlePosterClick(panel, view) }
        }
        if(resource is Bitmap){
            panel.listener.onLoadedPosterPic(posterUrl, resource)
        }
        return false
    }
}
