/*
 * Receives the result of a bitmap download and passes a successful image to the helper it was
 * built with, through HomeEnvironmentBannerHelper.applyBitmap. Each callback first asks
 * InstrumentAPI whether surgeonFlag supports its key; if so, the call and its arguments go to
 * surgeonFlag instead.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment

import android.graphics.Bitmap
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * <pre>
 *  加载背景图
 * </pre>
 */
class BannerImageListener internal constructor(private val bannerHelper: HomeEnvironmentBannerHelper): DownloadImgListener<Bitmap> {

    override fun onDownloaded(uriStr: String?, source: Bitmap) {
        if (!InstrumentAPI.support(surgeonFlag, "1")) {
            HomeEnvironmentBannerHelper.applyBitmap(bannerHelper, source)
        } else {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, uriStr, source))
        }
    }

    /**
     * Unless forwarded, a failed load has no local handling and no bitmap is applied.
     */
    override fun onFail(exception: MoImageLoadException, uriStr: String?) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, exception, uriStr))
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
