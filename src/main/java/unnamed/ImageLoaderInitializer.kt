/*
 * Sets up the image loading and decoding stack for the application. It attaches the config to the
 * application, chooses an HTTP loader, prepares the disk cache and monitors, and only then builds
 * the config and registers decoders. release tears the same config down.
 */
package unnamed

import android.app.Application
import android.os.Build

import com.alibaba.youku.webp4pexode.WebpDecoder
import com.taobao.alivfsadapter.AVFSAdapterManager
import com.taobao.pexode.Pexode
import com.taobao.pexode.decoder.a_2
import com.taobao.pexode.decoder.d

object ImageLoaderInitializer {

    fun init(application: Application) {
        // Only on API level 28 are these compatibility flags set, and they are set before the
        // config is attached.
        if (Build.VERSION.SDK_INT == 28) {
            PhenixConfig.androidPCompat = true
            Pexode.f = true
        }
        PhenixConfig.instance().attach(application)
        setupHttpLoader(application)
        val diskCacheConfig = AlivfsDiskCache()
        try {
            // The storage adapter is initialised only if it is not already. Any Throwable is
            // logged, and setup goes on to the disk cache builder.
            if (!AVFSAdapterManager.g().i()) {
                AVFSAdapterManager.g().c(PhenixConfig.instance().applicationContext() as Application)
            }
        } catch (throwable: Throwable) {
            PhenixLog.error("DiskCache", "alivfs inited error=%s", throwable)
        }
        try {
            // Only a RuntimeException is caught here, so other errors from the builder propagate
            // out of init.
            PhenixConfig.instance().diskCacheBuilder().with(diskCacheConfig)
            PhenixLog.debug("Alivfs4Phenix", "disk cache setup, top1=%s top2=%s top3=%s top4=%s top5=%s", null, null, null, null, null)
        } catch (e: RuntimeException) {
            PhenixLog.error("Alivfs4Phenix", "disk cache setup error=%s", e)
        }
        ImageStatsMonitor.init(initForTBMovie = true, turnOnIPC = true)
        // build() comes after the HTTP loader and disk cache builders have been configured.
        PhenixConfig.instance().build()
        // Three decoders are registered before the built decode config and the application are
        // handed to Pexode.
        Pexode.f(d())
        Pexode.f(a_2())
        Pexode.f(WebpDecoder())
        Pexode.l(PhenixConfig.instance().decodeBuilder().build())
        Pexode.j(application)
        ImageStrategyConfig.init(application, ImageStrategySupplier(), 20, 200 * 1024)
        DefaultHttpLoader.start()
        PhenixConfig.instance().setImageFlowMonitor(ImageFlowMonitor())
    }

    private fun setupHttpLoader(application: Application) {
        // The fade-in flag chooses between NetworkCallbackHandler and the default loader, and each
        // branch logs which one was taken.
        if (MoImageGlobals.instance.isFadeInEnabled()) {
            PhenixConfig.instance().httpLoaderBuilder().with(NetworkCallbackHandler(application))
            BitmapLogger.instance.log("setupHttpLoader-use-xcdn")
        } else {
            DefaultHttpLoader.setup(application)
            BitmapLogger.instance.log("setupHttpLoader-use-default-httplaoder")
        }
    }

    fun release() {
        PhenixConfig.instance().release()
    }
}
