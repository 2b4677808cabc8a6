/*
 * Initializes the video cache during launch. After onStage, VideoCacheManager is initialized with
 * the application and the VideoInitUtils.videoCacheOrange setting, and then onStageStart is
 * called. If the static $surgeonFlag hook supports index "2", initVideoCache hands over to it and
 * skips all three steps.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.app.home.util.VideoInitUtils
import com.taobao.movie.android.videocache.manager.VideoCacheManager
import me.ele.altriax.launcher.biz.bridge.delegate.TppVideoCacheDelegate

class TppVideoCacheDelegateX(private val application: Application) : ApplicationContextDelegate(application), TppVideoCacheDelegate {
    override fun initVideoCache() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppVideoCacheDelegateX")
        VideoCacheManager.getInstance().init(application, VideoInitUtils.videoCacheOrange)
        onStageStart()
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
