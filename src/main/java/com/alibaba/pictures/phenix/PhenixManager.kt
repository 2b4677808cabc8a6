/*
 * Configures the Phenix image pipeline with the application: it picks an HTTP loader by the
 * fade-in setting, brings up the alivfs adapter and a disk cache supplier, then hands
 * SystemDecoder, APngDecoder and WebpDecoder instances to Pexode and adds network monitoring and a
 * local file scheme handler. Failures while preparing the disk cache are logged and do not stop
 * the later steps, so the decoder, monitor and scheme handler steps still run without that cache.
 */
package com.alibaba.pictures.phenix

import android.app.Application
import android.os.Build
import com.alibaba.pictures.moimage.MoImageLogger
import com.alibaba.pictures.moimage.MoImageManager
import com.alibaba.youku.webp4pexode.WebpDecoder
import com.taobao.alivfsadapter.AVFSAdapterManager
import com.taobao.pexode.Pexode
import com.taobao.pexode.decoder.APngDecoder
import com.taobao.pexode.decoder.SystemDecoder
import com.taobao.phenix.common.UnitedLog
import com.taobao.phenix.compat.StatMonitor4Phenix
import com.taobao.phenix.compat.TBNetwork4Phenix
import com.taobao.phenix.compat.TBScheduler4Phenix
import com.taobao.phenix.compat.alivfs.AlivfsDiskCacheSupplier
import com.taobao.phenix.intf.Phenix

object PhenixManager {
    fun release() {
        Phenix.k().d()
    }

    /**
     * Setup phenix
     *
     * @param application Android application
     */
    fun setup(application: Application) {
        // Android Pie 上打开这两个开关
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // These flags are set only when the device runs exactly API 28; later Android versions
            // leave them untouched.
            Phenix.r = true
            Pexode.f = true
        }

        Phenix.k().s(application)

        // The fade-in setting decides the loader: XcdnLoader when it is enabled, the
        // TBNetwork4Phenix default otherwise.
        if (MoImageManager.isFadeInEnabled()) {
            Phenix.k().httpLoaderBuilder().b(XcdnLoader(application))
            MoImageLogger.log("setupHttpLoader-use-xcdn")
        } else {
            TBNetwork4Phenix.a(application)
            MoImageLogger.log("setupHttpLoader-use-default-httplaoder")
        }

        val supplier = AlivfsDiskCacheSupplier()
        // Any Throwable here, including a ClassCastException from the cast to Application, is only
        // logged, so disk cache setup below is still attempted.
        try {
            if (!AVFSAdapterManager.g().i()) {
                AVFSAdapterManager.g().c(Phenix.k().applicationContext() as Application)
            }
        } catch (e: Throwable) {
            UnitedLog.c("DiskCache", "alivfs inited error=%s", e)
        }

        // Only RuntimeException is caught here; any other exception leaves setup unfinished.
        try {
            Phenix.k().diskCacheBuilder().b(supplier)
            UnitedLog.e("Alivfs4Phenix", "disk cache setup, top1=%s top2=%s top3=%s top4=%s top5=%s", null, null, null, null, null)
        } catch (ree: RuntimeException) {
            UnitedLog.c("Alivfs4Phenix", "disk cache setup error=%s", ree)
        }
        TBScheduler4Phenix.a(true, true)
        Phenix.k().b()
        Pexode.f(SystemDecoder())
        Pexode.f(APngDecoder())
        Pexode.f(WebpDecoder())
        Pexode.l(Phenix.k().c().build())
        Pexode.j(application)
        StatMonitor4Phenix.b(application, MoNetworkAnalyzer(), 20, 200 * 1024)
        TBNetwork4Phenix.b()

        // 增加原生的file支持
        Phenix.k().p(MoLocalSchemeHandler())
    }
}
