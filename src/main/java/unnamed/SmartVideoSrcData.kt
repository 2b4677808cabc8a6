/*
 * Adapts a SmartVideoMo to VideoSrcData, always reports a URL source type and passes id, cover and
 * video id through.
 */
package unnamed

import com.alibaba.pictures.videobase.controller.VideoSrcData
import com.alibaba.pictures.videobase.player.SourceType
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo

open class SmartVideoSrcData(private val smartVideo: SmartVideoMo) : VideoSrcData {

    override fun getId(): String {
        return smartVideo.id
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

    override fun getVideoSrcUrl(): String? {
        // The URL is picked on each call from whether the network is metered, so it can change
        // between calls.
        return smartVideo.getVideoUrl(NetworkUtils2.isMetered())
    }

}
