/*
 * Image download callback bound to one ImageView: a loaded bitmap is shown directly, and a failed
 * load puts the gradient placeholder drawable in its place.
 */
package com.alibaba.pictures.bricks.component.reservation

import android.graphics.Bitmap
import android.widget.ImageView
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException

class ImageBindListener(private val imgView: ImageView) : DownloadImgListener<Bitmap> {

    override fun onDownloaded(url: String?, source: Bitmap) {
        imgView.setImageBitmap(source)
    }

    override fun onFail(exception: MoImageLoadException, urlStr: String?) {
        imgView.setImageResource(R.drawable.bricks_uikit_default_image_bg_gradient)
    }

}
