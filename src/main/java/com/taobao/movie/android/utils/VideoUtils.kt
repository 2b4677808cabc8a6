package com.taobao.movie.android.utils

import android.content.Context
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo

/**
 * Routes video playback and pre-download requests to a single IVideoHelper injected at runtime.
 * setVideoHelper must run first. Until then, playVodVideo and preDownloadVideo do nothing, because
 * both call through a null-safe reference. Each method can instead be dispatched to the
 * `$surgeonFlag` handler, with the object itself as the first argument.
 */
object VideoUtils {
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
    private var videoHelper: IVideoHelper? = null
    fun setVideoHelper(videoHelper: IVideoHelper) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "1")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "1",
                arrayOf(this, videoHelper)
            )
            return
        }
        // A later call replaces the helper, and nothing here clears it back to null.
        this.videoHelper = videoHelper
    }

    fun playVodVideo(context: Context, showMo: TppMovieMo) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "3")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "3",
                arrayOf(this, context, showMo)
            )
            return
        }
        videoHelper?.gotoPlayVodVideo(context, showMo)
    }

    fun preDownloadVideo(smartVideo: SmartVideoMo?) {
        val proxyResult =
            InstrumentAPI.support(`$surgeonFlag`, "2")
        if (proxyResult) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "2",
                arrayOf(this, smartVideo)
            )
            return
        }
        videoHelper?.preDownLoadVideo(smartVideo)
    }
}
