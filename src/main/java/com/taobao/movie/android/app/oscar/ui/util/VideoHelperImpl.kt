/*
 * Implements IVideoHelper by handing work to app singletons. It opens the video-on-demand page for
 * a movie and preloads a smart video's play URL.
 */
package com.taobao.movie.android.app.oscar.ui.util

import android.content.Context
import com.taobao.movie.android.common.scheme.NavigatorUtil
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.TppMovieMo
import com.taobao.movie.android.utils.IVideoHelper
import com.taobao.movie.android.video.model.MVideoConfigCache
import com.taobao.movie.android.videocache.manager.VideoPreloadManager

class VideoHelperImpl : IVideoHelper {
  override fun gotoPlayVodVideo(context: Context, showMo: TppMovieMo) {
    NavigatorUtil.openVodVideo(context, showMo)
  }

  /**
   * A null model does nothing. Otherwise the preload list holds exactly one URL, resolved from the
   * video config cache.
   */
  override fun preDownLoadVideo(mo: SmartVideoMo?) {
    mo?.let {
      val list = ArrayList<String>()
      list.add(MVideoConfigCache.getInstance().getPlayUrl(it))
      VideoPreloadManager.getInstance().preDownload(list)
    }
  }
}
