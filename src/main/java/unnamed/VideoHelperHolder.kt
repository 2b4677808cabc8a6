/*
 * Holds one optional video helper and forwards pre-download and playback requests to it; calls
 * made while no helper is set do nothing.
 */
package unnamed

import android.content.Context
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.taobao.movie.android.utils.IVideoHelper

object VideoHelperHolder {
    /** This object, for callers that read VideoHelperHolder.instance. */
    @JvmField
    val instance: VideoHelperHolder = this

    /**
     * Each setVideoHelper call replaces the helper, and nothing here sets it back to null.
     */
    private var videoHelper: IVideoHelper? = null

    fun setVideoHelper(videoHelper: IVideoHelper) {
        this.videoHelper = videoHelper
    }

    fun preDownload(smartVideoMo: SmartVideoMo?) {
        videoHelper?.preDownLoadVideo(smartVideoMo)
    }

    fun playVod(context: Context, showMo: TppMovieMo) {
        videoHelper?.gotoPlayVodVideo(context, showMo)
    }
}
