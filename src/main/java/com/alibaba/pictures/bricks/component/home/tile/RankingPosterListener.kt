/*
 * Handles a downloaded ranking poster. It extracts the poster's dominant colours asynchronously
 * and passes the first one to the holder's setGradientBg, together with the container read from
 * the ref and the two shadow views.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.graphics.Bitmap
import android.view.View
import com.alibaba.pictures.bricks.util.ImageDominantColor
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import kotlin.jvm.internal.Ref

class RankingPosterListener(val holder: PioneerHomeTileTypeRankingViewHolder,
                            val container: Ref.ObjectRef<View>,
                            val v1: View,
                            val v2: View): DownloadImgListener<Any>{

    override fun onDownloaded(url: String?, bmp: Any) {
        (bmp as Bitmap).let {
            ImageDominantColor.extractDominantColorsAsync(it, 255) {
                // A null or empty colour list means no gradient is applied.
                it?.getOrNull(0)?.let {
                    holder.setGradientBg(it, container.element, v1, v2)
                }
            }
        }
    }

    /**
     * A failed download leaves all the views' backgrounds as they were.
     */
    override fun onFail(e: MoImageLoadException, url: String?) {
    }
}
