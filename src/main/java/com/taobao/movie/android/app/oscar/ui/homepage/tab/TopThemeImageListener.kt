/*
 * Receives a downloaded bitmap for a MaskView and applies it on the view's own message queue: the
 * bitmap is scaled to cover the screen width, then shown. Failed downloads are ignored.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.tab

import android.graphics.Bitmap

import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView

import unnamed.DensityUtil4
import unnamed.ImageScaleUtils

class TopThemeImageListener(val view:MaskView) : DownloadImgListener<Bitmap> {
    override fun onDownloaded(s: String?, source: Bitmap) {
//根据使用场景是否需要在消息队列中进行bitmap操作
        view.post  { applyBitmap(view,source)}
    }

    fun applyBitmap(view: MaskView, bitmap: Bitmap){
        ImageScaleUtils.setCoverMatrix(
            view, bitmap, DensityUtil4.getScreenWidth()
        )
        view.setImageBitmap(bitmap)
    }

    override fun onFail(exception: MoImageLoadException, s: String?) {
    }

}
