/*
 * Shows a one-time discovery guide overlay and preloads its image, both driven by a config object
 * read under "contentGuide". A boolean flag stored in the default MovieCacheSet under iconKey
 * records that the guide was shown. preloadGuideImage reads that flag to skip work, while
 * showDiscoveryGuide sets it before building a BannerMo and starting DiscoveryGuideActivity. Each
 * method first checks whether ipChange supports its key and, if so, forwards the call there and
 * skips its own body.
 */
package com.taobao.movie.android.app.ui.common

import android.text.TextUtils
import com.alibaba.pictures.moimage.MoImageHelper
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.ui.article.DiscoveryGuideActivity
import com.taobao.movie.android.common.orangemodel.ContentGuideOrangeModel
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo

object DiscoveryGuideUtil {
    /**
     * When non-null and supported for a method's key, each method here hands its call to this
     * object instead of running its own body.
     */
    @JvmField
    var ipChange: IpChange? = null

    /**
     * Cache key of the shown flag; a missing entry reads as false, so the guide counts as unseen.
     */
    private const val iconKey = "discovery_new_guide_682"

    private fun isNewGuideShown() : Boolean{
        val ipChangeInner = ipChange

        if (AndroidInstantRuntime.support(ipChangeInner, "1522166084")) {
            return ipChangeInner!!.`ipc$dispatch`("1522166084", arrayOf()) as Boolean
        }
        return MovieCacheSet.getDefaultInstance().getBoolean(iconKey, false)
    }

    /**
     * 下载引导浮层图片
     */
    @JvmStatic
    fun preloadGuideImage(){
        val ipChangeInner = ipChange

        if (AndroidInstantRuntime.support(ipChangeInner, "-1786127872")) {
            ipChangeInner!!.`ipc$dispatch`("-1786127872", arrayOf())
            return
        }
        var isNewShown = isNewGuideShown()

        if (!isNewShown){
            var model = ConfigUtil.getConfigCenterObj(ContentGuideOrangeModel::class.java, "contentGuide")
            // Nothing is preloaded when the config is absent or has no image; the image URL is
            // first converted to the CDN default size.
            if (model != null && !TextUtils.isEmpty(model.image)) {
                MoImageHelper.preload(
                    mutableListOf<String>(CDNHelper.getInstance().getDefaultSizeUrl(
                        MovieAppInfo.getInstance().getContext(),
                        model.image))
                )
            }

        }
    }

    /**
     *  新引导浮层
     */
    @JvmStatic
    fun showDiscoveryGuide(context: BaseActivity?){
        val ipChangeInner = ipChange

        if (AndroidInstantRuntime.support(ipChangeInner, "-1491733930")) {
            ipChangeInner!!.`ipc$dispatch`("-1491733930", arrayOf( context))
            return
        }
        if (context == null || context.isFinishing){
            return
        }
        // Non-gray users return before the flag is set, so a later call can still show them the
        // guide.
        if (!UserProfileWrapper.getInstance().isGrayUser()) {
            return
        }
        var isNewShown = isNewGuideShown()
        if (!isNewShown) {
            // The flag is set before the config is checked, so a config lacking image or schema
            // still marks the guide shown for good.
            setNewGuideShown()

            val model = ConfigUtil.getConfigCenterObj(ContentGuideOrangeModel::class.java, "contentGuide")
            // Both fields are needed: the schema becomes the banner's action URL and the image its
            // picture.
            if (model != null && !TextUtils.isEmpty(model.image) && !TextUtils.isEmpty(model.schema)){
                val banner = BannerMo()
                banner.actionUrl = model.schema
                banner.smallPicUrl2 = model.image
                DiscoveryGuideActivity.start(context, banner)
            }
        }
    }

    private fun setNewGuideShown() {
        val ipChangeInner = ipChange

        if (AndroidInstantRuntime.support(ipChangeInner, "-241227762")) {
            ipChangeInner!!.`ipc$dispatch`("-241227762", arrayOf())
            return
        }
        // Nothing in this object resets the flag back to false.
        MovieCacheSet.getDefaultInstance().putBoolean(iconKey, true)
    }
}
