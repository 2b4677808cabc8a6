/*
 * Handles loads of items shown from a plain image URL, whose size is not known before loading. A
 * failure is only logged. On success it reads the pixel size from the returned Bitmap or Drawable
 * and resizes the holder's ratio layout to fit it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.imgtextpart

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

import unnamed.ImgSplitLog

/**
 * 兜底图片加载监听
 */
class FallbackLoadListener(private val imgUrl: String, private val holder: VhCreatorImage.ImageViewHolder) :
    MoImageView.SimpleRequestListener {
    /**
     * When this ISurgeon is set and InstrumentAPI.support accepts a callback's id, the callback
     * returns surgeon$dispatch's result instead of running its own body.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
    override fun onLoadFailed(e: Exception?, url: String?): Boolean {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this, e, url)) as Boolean
            }
        }
        ImgSplitLog.log("图片加载失败 兜底IMG_URL: imgUrl=$imgUrl ,msg=${e?.message}")
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        finalUrl: String?,
        resWidth: Int,
        resHeight: Int
    ): Boolean {
        `$surgeonFlag`?.let { surgeon ->
            if (InstrumentAPI.support(surgeon, "2")) {
                return surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, resource, finalUrl, resWidth, resHeight)) as Boolean
            }
        }
        // -1 means the size is unknown. A recycled Bitmap, or a resource of any other type, leaves
        // both values at -1.
        var imgW = -1
        var imgH = -1
        when(resource){
            is Bitmap -> {
                if (!resource.isRecycled){
                    imgW = resource.width
                    imgH = resource.height
                }
            }
            is Drawable -> {
                imgW = resource.intrinsicWidth
                imgH = resource.intrinsicHeight
            }
        }
        // A Drawable with no intrinsic size reports -1, so both sides must be positive before
        // resizing. Otherwise the ratio layout is left as it is.
        if (imgW > 0 && imgH > 0){
            holder.setImgViewHByRatio(imgW, imgH)
        }
        ImgSplitLog.log("图片加载完毕 兜底IMG_URL: imgUrl=$imgUrl ,imgW=$imgW imgH=$imgH")
        return false
    }
}
