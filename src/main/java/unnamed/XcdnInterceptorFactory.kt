package unnamed

import android.app.Application
import com.alibaba.pictures.moimage.IImageUrlFixer
import com.alibaba.pictures.moimage.ImgResExtraInfo
import com.alibaba.pictures.moimage.ImgResQuality
import com.taobao.movie.android.utils.CDNHelper

/**
 * The image url rewriting of the image library: relative paths get the CDN address in front, and
 * urls are sized and given a quality for the view by [CDNHelper].
 */
class XcdnInterceptorFactory(private val application: Application) : IImageUrlFixer {

    override fun addPrefixIfNeeded(url: String?): String? =
        CDNHelper.getInstance().prependCdnAddress(url)

    override fun autoFix(
        url: String?, height: Int, width: Int, imgResQuality: ImgResQuality?, imgResExtraInfo: ImgResExtraInfo?
    ): String? = CDNHelper.getInstance().getImageUrlWithQuality(application, height, width, url, imgResQuality, imgResExtraInfo)
}
