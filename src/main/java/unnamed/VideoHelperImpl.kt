/*
 * Implements IVideoHelper by handing the work to other helpers. preDownLoadVideo resolves one URL
 * for a video model through VideoConfigCache and passes it to VideoPreloadManager, and
 * gotoPlayVodVideo opens the movie through UrlHelper. Each method first checks InstrumentAPI for
 * its id; when that check passes, it gives itself and its arguments to surgeon$dispatch and
 * returns without running its own body.
 */
package unnamed

import android.content.Context
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.taobao.movie.android.utils.IVideoHelper
import com.taobao.movie.android.videocache.manager.VideoPreloadManager
import java.util.ArrayList

class VideoHelperImpl : IVideoHelper {
    override fun preDownLoadVideo(model: SmartVideoMo?) {
        val iSurgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon?.`surgeon$dispatch`("1", arrayOf(this, model))
            return
        }
        val urls = ArrayList<String>()
        // A null model does nothing. Otherwise the list handed to preDownload holds only this
        // single resolved URL.
        if (model != null) {
            urls.add(VideoConfigCache.getInstance().resolveUrl(model))
            VideoPreloadManager.getInstance().preDownload(urls)
        }
    }

    override fun gotoPlayVodVideo(context: Context, showMo: TppMovieMo) {
        val iSurgeon: ISurgeon? = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon?.`surgeon$dispatch`("2", arrayOf(this, context, showMo))
            return
        }
        UrlHelper.openTppMovie(context, showMo)
    }

    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }
}
