/*
 * Adapts a SmartVideoMo to VideoSrcData, always as a direct URL source. It passes the id, cover
 * and youkuVid straight through.
 */
package com.taobao.movie.android.app.community.biz

import com.alibaba.pictures.videobase.controller.VideoSrcData
import com.alibaba.pictures.videobase.player.SourceType
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.NetworkUtil

open class SmartVideo4VideoSrcData(private val smartVideo: SmartVideoMo) : VideoSrcData {
    override fun getId(): String {
       return  smartVideo.id
    }


    override fun getSourceType(): SourceType {
        return SourceType.VIDEO_URL
    }

    override fun getVideoSrcCover(): String? {
        return smartVideo.coverUrl
    }

    override fun getVideoSrcId(): String? {
        return smartVideo.youkuVid
    }

    /**
     * The URL is chosen on each call from whether a mobile connection is active, so two calls can
     * return different URLs after a network change.
     */
    override fun getVideoSrcUrl(): String? {
        return smartVideo.getVideoUrl(NetworkUtil.isMobileConnected())
    }
}
