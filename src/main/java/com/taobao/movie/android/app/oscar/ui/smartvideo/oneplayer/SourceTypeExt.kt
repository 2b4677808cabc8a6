/*
 * Maps player source types between the video base library's SourceType and the app's MVSrcType in
 * both directions, and each function first hands its call to the ISurgeon dispatcher when
 * InstrumentAPI supports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer

import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType

@Transient
private var `$surgeonFlag`: ISurgeon? = null
/**
 * Extension functions converting between [SourceType] and [MVSrcType]. Values without a
 * direct counterpart map to the VID type.
 */

fun SourceType.toMVSrcType(): MVSrcType {
    if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
        return `$surgeonFlag`!!.`surgeon$dispatch`(
           "2",
            arrayOf<Any?>(this)
        ) as MVSrcType
    }

    // Only VIDEO_VID and VIDEO_URL pair up with YOUKU_VID and TPP_URL, so only those values
    // round-trip unchanged.
    return when (this) {
        SourceType.VIDEO_VID -> MVSrcType.YOUKU_VID
        SourceType.VIDEO_URL -> MVSrcType.TPP_URL
        else -> MVSrcType.YOUKU_VID
    }
}

@Suppress("NewApi") fun MVSrcType.toSourceType(): SourceType {
    if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
        return `$surgeonFlag`!!.`surgeon$dispatch`(
           "1",
            arrayOf<Any?>(this)
        ) as SourceType
    }

    // Any other MVSrcType becomes VIDEO_VID here and converts back as YOUKU_VID.
    return when (this) {
        MVSrcType.YOUKU_VID -> SourceType.VIDEO_VID
        MVSrcType.TPP_URL -> SourceType.VIDEO_URL
        else -> SourceType.VIDEO_VID
    }
}
